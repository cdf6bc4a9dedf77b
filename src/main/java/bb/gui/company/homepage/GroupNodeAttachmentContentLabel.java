package bb.gui.company.homepage;

import bb.common.AllPartDocumentsPK;
import bb.common.AllPartDocumentsVO;
import bb.common.PartDwfPK;
import bb.common.PartDwfWithPartInfoResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.doc.DocumentUtil;
import bb.gui.eng.drawing.DwfDrawingActionManager;
import bb.gui.server.DocumentServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractDetailThread;

import free.FreeUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.TWaverUtil;

public class GroupNodeAttachmentContentLabel extends JTextArea {
    /**
     * Client property key under which the clicked label is stored on the parent node's network.
     */
    public static String FLAG = "FocusLabel";
    public static String DOC_SPLIT = "/&/";

    /**
     * The title icon is tiled as the background in paintComponent; the prefix icon is drawn at the
     * left edge as a bullet.
     */
    private ImageIcon notice_title_icon = FreeUtil.getImageIcon("home_notice_title.png");
    private ImageIcon notice_prefix_icon = FreeUtil.getImageIcon("notice_prefix.png");

    /**
     * Hover and press flags set by the mouse listener and read in paintComponent to choose the
     * underline colour and the pressed offset.
     */
    private boolean mouseEntered = false;
    private boolean mouseClicked = false;
    /**
     * Empty by default, so a new label is not a link until setUrl is given a non-empty value.
     */
    private String url = "";


    public GroupNodeAttachmentContentLabel(GroupNodeAttachment parent) {
        this("", parent);
    }

    /**
     * parent may be null; every use of it below is guarded, so a detached label still works but
     * never removes itself or revalidates anything.
     */
    public GroupNodeAttachmentContentLabel(String text, GroupNodeAttachment parent) {
        setBackground(new Color(237, 237, 237, 255));
        setForeground(new Color(92, 95, 95));
        // border is an instance field; Java runs field initializers before the constructor body,
        // so it is already assigned here.
        setBorder(border);
        setText(text);

        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Editable labels never open their link, so clicking into a link label while
                // editing only hands it to the network below.
                if (!isEditable() && isLink()) {
                    try {
                        openURL(GroupNodeAttachmentContentLabel.this);
                    } catch (Exception ex) {
                        ClientUtil.showException(ex);
                    }
                } else {
                    // Plain clicks select the node, store this label on the network under FLAG,
                    // then call setEnalbeAll(true) and getUrl(this) on that network, in that
                    // order.
                    if (parent != null && parent.node != null && parent.node.getNetwork() != null) {
                        parent.node.setSelected(true);
                        parent.node.getNetwork().putClientProperty(FLAG, GroupNodeAttachmentContentLabel.this);
                        parent.node.getNetwork().setEnalbeAll(true);
                        parent.node.getNetwork().getUrl(GroupNodeAttachmentContentLabel.this);
                    }
                }
            }

            public void mousePressed(MouseEvent e) {
                // The pressed state matters only for links; the repaint shifts the text by one
                // pixel until release.
                if (isLink() && !isEditable()) {
                    mouseClicked = true;
                    repaint();
                }
            }

            public void mouseReleased(MouseEvent e) {
                if (isLink() && !isEditable()) {
                    mouseClicked = false;
                    repaint();
                }
            }

            public void mouseEntered(MouseEvent e) {
                // Hover turns link text red; mouseExited restores the default grey whether or not
                // the label is a link.
                if (isLink() && !isEditable()) {
                    setForeground(Color.red);
                }
                mouseEntered = true;
            }

            public void mouseExited(MouseEvent e) {
                setForeground(new Color(92, 95, 95));
                mouseEntered = false;
            }
        });

        addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (!isEditable()) {
                    return;
                }

            }

            @Override
            public void focusLost(FocusEvent e) {
                // Finishing an edit with empty text deletes the label from its parent, so empty
                // labels do not linger.
                if (getText().isEmpty() && parent != null) {
                    parent.remove(GroupNodeAttachmentContentLabel.this);
                }
                if (parent != null) {
                    parent.revalidate();
                }
            }
        });

        // Any insert, removal or attribute change can alter the wrapped height, so the parent is
        // revalidated to lay the labels out again.
        getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void changedUpdate(DocumentEvent e) {
                GroupNodeAttachmentContentLabel.this.repaint();
                if (parent != null) {
                    parent.revalidate();
                }
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                GroupNodeAttachmentContentLabel.this.repaint();
                if (parent != null) {
                    parent.revalidate();
                }
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                GroupNodeAttachmentContentLabel.this.repaint();
                if (parent != null) {
                    parent.revalidate();
                }
            }
        });

    }

    public void setEditable(boolean b) {
        super.setEditable(b);
    }

    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        Paint oldPaint = g2d.getPaint();

        // The background texture is rebuilt on every paint by copying the title icon into an ARGB
        // image.
        BufferedImage bi = new BufferedImage(
                notice_title_icon.getIconWidth(),
                notice_title_icon.getIconHeight(),
                BufferedImage.TYPE_INT_ARGB);
        Graphics biGraphics = bi.createGraphics();
        biGraphics.drawImage(notice_title_icon.getImage(), 0, 0, null);
        biGraphics.dispose();

        // The anchor is one icon wide and as tall as the component, so TexturePaint stretches the
        // image to full height and repeats it across; for example, a 20 px icon on a 100 px label
        // gives five tiles.
        TexturePaint paint = new TexturePaint(bi, new Rectangle(0, 0, notice_title_icon
                .getIconWidth(), getHeight()));
        g2d.setPaint(paint);
        g2d.fill(new Rectangle(0, 0, getWidth(), getHeight()));

        g2d.drawImage(notice_prefix_icon.getImage(), 1, 1, null);
        g2d.setPaint(oldPaint);
        // A one-pixel shift gives the pressed look while the mouse button is held on a link.
        if (isLink() && mouseClicked && !isEditable()) {
            g.translate(1, 1);
        }
        g.setColor(Color.red);
        super.paintComponent(g);
        // The underline sits 2 px above the bottom edge and runs from the left inset (15) to the
        // width minus the right inset (10). It is red while hovered and blue otherwise; non-links
        // and editable labels get none.
        if (isLink() && mouseEntered && !isEditable()) {
            g2d.setColor(Color.red);
            g2d.setStroke(TWaverUtil.createStroke(1));
            g2d.drawLine(getBorder().getBorderInsets(null).left, getHeight() - 2, getWidth()
                    - getBorder().getBorderInsets(null).right, getHeight() - 2);
        } else if (isLink() && !isEditable()) {
            g2d.setColor(Color.blue);
            g2d.setStroke(TWaverUtil.createStroke(1));
            g2d.drawLine(getBorder().getBorderInsets(null).left, getHeight() - 2, getWidth()
                    - getBorder().getBorderInsets(null).right, getHeight() - 2);
        }

    }

    public Dimension getPreferredSize() {
        return super.getPreferredSize();
    }

    /**
     * Both null and "" count as no link.
     */
    public boolean isLink() {
        return url != null && !url.isEmpty();
    }

    /**
     * The insets reserve 15 px on the left for the bullet and 10 px on the right. paintBorder
     * draws the prefix icon at x + 7 (15 / 2 in integer division) and 6 px down.
     */
    private Border border = new Border() {

        @Override
        public Insets getBorderInsets(Component c) {
            return new Insets(0, 15, 0, 10);
        }

        @Override
        public boolean isBorderOpaque() {
            return false;
        }

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            g.drawImage(notice_prefix_icon.getImage(), x + getBorderInsets(null).left / 2, y + 6, null);
        }
    };

    public String getUrl() {
        return url;
    }


    // Document links look like "doc://number/&/type/&/language/&/revision/&/description".
    public AllPartDocumentsPK getAllPartDocumentsPK() {
        if (url != null && url.startsWith("doc://")) {
            String t = url;
            t = t.replaceFirst("doc://", "");
            String[] texts = t.split(DOC_SPLIT);
            if (texts.length == 5) {
                String pn = texts[0];
                String pa = texts[1];
                String languange = texts[2];
                String rev = texts[3];
                AllPartDocumentsPK pk = new AllPartDocumentsPK(pn, pa, languange, rev);
                return pk;
            }
        }
        return null;
    }

    public PartDwfWithPartInfoResult getPartDwfWithPartInfoResult() {
        if (url != null && url.startsWith("dwfdoc://")) {
            String t = url;
            t = t.replaceFirst("dwfdoc://", "");
            String[] texts = t.split(DOC_SPLIT);
            if (texts.length == 5) {
                String pn = texts[0];
                String pa = texts[1];
                String language = texts[2];
                String rev = texts[3];
                PartDwfWithPartInfoResult dwfInfo = new PartDwfWithPartInfoResult();
                dwfInfo.setPartNumber(pn);
                dwfInfo.setPartType(pa);
                dwfInfo.setRevision(rev);
                dwfInfo.setLanguage(language);
                return dwfInfo;
            }
        }
        return null;
    }

    public String getPartDocumentDescription() {
        if (url != null && url.startsWith("doc://")) {
            String t = url;
            t = t.replaceFirst("doc://", "");
            String[] texts = t.split(DOC_SPLIT);
            if (texts.length == 5) {
                return texts[4];
            }
        } else if (url != null && url.startsWith("dwfdoc://")) {
            String t = url;
            t = t.replaceFirst("dwfdoc://", "");
            String[] texts = t.split(DOC_SPLIT);
            if (texts.length == 5) {
                return texts[4];
            }
        }
        return null;
    }

    public void setUrl(String url) {
        // The tooltip changes only for a non-empty url with a known scheme; in every other case
        // the previous tooltip stays.
        this.url = url;
        if (url != null && !url.isEmpty()) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                setToolTipText(url);
            } else if (url.startsWith("doc://") || url.startsWith("dwfdoc://")) {
                if (getAllPartDocumentsPK() != null) {
                    String t = getAllPartDocumentsPK().toString();
                    if (t.indexOf("[") != -1) {
                        t = t.substring(t.indexOf("[") + 1, t.length() - 1);
                        setToolTipText(t);
                    }
                } else if (getPartDwfWithPartInfoResult() != null) {
                    String t = getPartDwfWithPartInfoResult().toString();
                    if (t.indexOf("[") != -1) {
                        t = t.substring(t.indexOf("[") + 1, t.length() - 1);
                        setToolTipText(t);
                    }
                }
            }
        }
    }

    /**
     * parent owns any browser call, download or no-data dialog started here; urls with other
     * schemes do nothing.
     */
    public void openURL(Component parent) throws Exception {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            if (url == null || "".equalsIgnoreCase(url.trim())) {
                return;
            }
            ClientUtil.openHttpUrl(parent, url);
        } else if (url != null && url.startsWith("doc://")) {
            final AllPartDocumentsPK documentPK = getAllPartDocumentsPK();
            // queryFromServer fetches the document record by the parsed key. actionPerformed
            // downloads the record it receives, taking the zip path when the extension is zip in
            // any case, or shows no data when it is null.
            new AbstractDetailThread(parent, false) {

                @Override
                public void actionPerformed(Object vo) throws Exception {
                    AllPartDocumentsVO docVo = (AllPartDocumentsVO) vo;
                    if (docVo != null) {
                        if (docVo.getExtension() != null && "zip".equalsIgnoreCase(docVo.getExtension())) {
                            DocumentUtil.downloadInsideZipDocument(this.parent, docVo);
                        } else {
                            DocumentUtil.downloadDocument(this.parent, docVo);
                        }
                    } else {
                        CommonUI.showNoData(this.parent);
                    }
                }

                @Override
                public Object queryFromServer() throws ServerActionException {
                    AllPartDocumentsVO docVo = DocumentServerActionManager.getInstance().getPartDocumentInfo(documentPK);
                    return docVo;
                }
            }.execute();
        } else if (url != null && url.startsWith("dwfdoc://")) {

            // Parsed before the thread starts; a malformed url leaves it null, and queryFromServer
            // then returns null without calling the server.
            final PartDwfWithPartInfoResult dwfInfo = getPartDwfWithPartInfoResult();

            new AbstractDetailThread(parent, false) {

                @Override
                public void actionPerformed(Object vo) throws Exception {
                    PartDwfWithPartInfoResult dwfInfo = (PartDwfWithPartInfoResult) vo;
                    if (dwfInfo != null) {

                        // The download key is rebuilt from the server's result, so partFrom comes
                        // from the server rather than from the parsed url, which never sets it.
                        PartDwfPK partDwfPk = new PartDwfPK();
                        partDwfPk.setPartNumber(dwfInfo.getPartNumber());
                        partDwfPk.setPartType(dwfInfo.getPartType());
                        partDwfPk.setLanguage(dwfInfo.getLanguage());
                        partDwfPk.setPartFrom(dwfInfo.getPartFrom());

                        DwfDrawingActionManager.downLoadDwf(this.parent, partDwfPk);

                    } else {
                        CommonUI.showNoData(this.parent);
                    }
                }

                @Override
                public Object queryFromServer() throws ServerActionException {

                    if (dwfInfo == null) {
                        return null;
                    }

                    PartDwfPK partDwfPk = new PartDwfPK();
                    partDwfPk.setPartFrom(dwfInfo.getPartFrom());
                    partDwfPk.setPartNumber(dwfInfo.getPartNumber());
                    partDwfPk.setPartType(dwfInfo.getPartType());
                    partDwfPk.setLanguage(dwfInfo.getLanguage());

                    PartDwfWithPartInfoResult info = EngServerActionManager.getInstance().getPartDwfWithPartInfoResult(partDwfPk);
                    return info;
                }
            }.execute();
        }

    }

}
