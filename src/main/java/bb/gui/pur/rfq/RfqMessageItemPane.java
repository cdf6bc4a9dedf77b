/*
 * Shows one RFQ message item read-only as the only tab of a tabbed pane. init lays out fields for
 * part, price, shipping, manufacturer and dates plus a box of earlier comments, and setVO fills
 * them from an RfqMessageItemVO and names the tab after the item number. When the pane is
 * editable, a box for new comments is added below, and getNewComments appends its text to the
 * stored comment history under a heading with the time, company and action. A resize listener
 * sizes both comment boxes once, based on the old comments' preferred size.
 */
package bb.gui.pur.rfq;

import bb.common.BB2Part;
import bb.common.BB2TimeFactory;
import bb.common.PartPK;
import bb.common.RfqMessageItemVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.WindowUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartRevDwgPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * This class is for one single RFQ Message Item detail pane
 * 
 *  
 */
public class RfqMessageItemPane extends JTabbedPane {

    private TableLayoutEx tableLayout = new TableLayoutEx();

    private JPanel mainPane = new JPanel();

    private PartRevDwgPane partRevDwgPane = new PartRevDwgPane();

    private JTextField txtDescription = new DisplayTextField();

    private JTextField txtQty = new DisplayTextField();

    private JTextField txtCostPerUnit = new DisplayTextField();

    private JTextField txtDisc = new DisplayTextField();

    private JTextField txtDatereq = new DisplayTextField();

    private JTextField txtTaxRate = new DisplayTextField();

    private JTextField txtStatus = new DisplayTextField();

    private JTextField txtLeadTime = new DisplayTextField();

    private JTextField txtMfg = new DisplayTextField();

    private JTextField txtMpn = new DisplayTextField();

    private JTextField txtRfqItemComments = new DisplayTextField();

    private JTextField txtRfqItemPrivateNotes = new DisplayTextField();

    private JTextArea txtNewComments = new JTextArea();

    private JEditorPane txtOldComments = new JEditorPane();

    private JScrollPane oldCommentScroll = new JScrollPane(txtOldComments);

    private JScrollPane newCommentScroll = new JScrollPane(txtNewComments);

    private JPanel oprationPane = new JPanel(new VerticalLayout());

    private JPanel oldCommentsPane = new JPanel(new BorderLayout());

    private JPanel newCommentsPane = new JPanel(new BorderLayout());

    private JLabel lbOldComments = new JLabel(PurchasingUtil
            .getString("RfqMessageItemPane.Comments"));

    // The RFQ message item value object
    private RfqMessageItemVO vo = null;

    /** ship via */
    private JTextField txtShipVia = new DisplayTextField();

    /** freight */
    private JTextField txtFreight = new DisplayTextField();

    /**
     * Turns true on the first resize in which the old-comments scroll pane and its editor differ
     * in preferred size. After that the listener never changes either comment box again, even when
     * setVO later loads longer comments.
     */
    private boolean done = false;

    /**
     * Constructor
     * 
     * @param vo
     * @param isEditable
     */
    public RfqMessageItemPane(RfqMessageItemVO vo, boolean isEditable) {
        // init must run first. It adds mainPane as tab 0, which setVO renames with setTitleAt(0,
        // ...), and it sets the layout that setEditable adds into.
        init();
        setEditable(isEditable);
        setVO(vo);
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                // The first resize after the old comments are laid out sizes the scroll pane to
                // fit them, with 5 pixels of slack. The new-comments box keeps that width and is
                // fixed at a height of 80.
                if (!oldCommentScroll.getPreferredSize().equals(
                        txtOldComments.getPreferredSize())) {
                    if (!done) {
                        int width = txtOldComments.getPreferredSize().width;
                        int height = txtOldComments.getPreferredSize().height;
                        oldCommentScroll
                                .setPreferredSize(new Dimension(width,
                                        height + 5));
                        newCommentScroll.setPreferredSize(new Dimension(width,
                                80));
                        RfqMessageItemPane.this.revalidate();
                    }
                    done=true;
                }
            }
        });
    }

    /**
     * Set the hide old comment
     * 
     * @param hide
     *            set true to show, false to hide
     */
    public void setHideOldComment(boolean hide) {
        // The old-comments panel itself stays in the layout; only its label and scroll pane change
        // visibility.
        lbOldComments.setVisible(hide);
        oldCommentScroll.setVisible(hide);
    }

    /**
     * Set the editable
     * 
     * @param isEditable
     *            set true if the detail pane is editable, false otherwise
     */
    public void setEditable(boolean isEditable) {
        // init leaves row 4 empty. The new-comments box fills it across all twelve columns only
        // while the pane is editable, and removing it is harmless when it was never added.
        if (isEditable) {
            mainPane.add(newCommentsPane, "0,4,11,4,f,f");
        } else {
            mainPane.remove(newCommentsPane);
        }

        WindowUtil.setBackground(this);
    }

    /**
     * Set the vo
     * 
     * @param vo
     *            the value object
     */
    public void setVO(RfqMessageItemVO vo) {
        this.vo = vo;
        // A null VO is stored, but every field keeps its earlier text and the tab title is
        // unchanged.
        if (vo == null) {
            return;
        }
        setTitleAt(0, vo.getPk().getItemNumber());
        // Without an RFQ item, only the tab title is updated, and the item fields keep their
        // previous text.
        if (vo.getRfqItem() == null) {
            return;
        }
        // The part key combines the part number and type. partFrom is passed to BB2Part
        // separately, and the drawing label comes from the engineering bundle.
        PartPK partPK = new PartPK(vo.getRfqItem().getPartNumber(), vo
                .getRfqItem().getPartType());
        String rev = vo.getRfqItem().getRevision();

        partRevDwgPane.setData(new BB2Part(partPK, vo.getRfqItem()
                .getPartFrom()), rev, EngineeringUtil
                .getString("AddDrawingPane.DWF"));

        txtDescription.setText(vo.getRfqItem().getDescription());
        txtQty.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getRfqItem()
                .getQuantity()));

        // The cost and its unit are shown as one string: the formatted cost, a slash, then the
        // unit from the RFQ item. In init this field sits inside PermissionPanel.getCostPanel.
        txtCostPerUnit.setText(ClientUtil.getNumberStringControlledDecimal(vo
                .getCostPerUnit())
                + "/" + vo.getRfqItem().getUnit());
        txtDisc.setText(ClientUtil.getNumberString(vo.getDiscount()));

        // Date Req reads as the localized required date, ' + ', the delay and the days label. For
        // example, a delay of 7 shows the date followed by ' + 7' and the label.
        txtDatereq.setText(ClientUtil.getDateLocalString(vo.getRfqItem().getDateRequired())
                + " + "
                + ClientUtil.getNumberString(Integer.valueOf(vo.getDelay()))
                + " "
                + PurchasingUtil.getString("RfqMessageItemPane.Days"));

        // set the status from status message
        txtStatus.setText(vo.getStatus());
        txtLeadTime.setText(ClientUtil.getNumberString(Integer.valueOf(vo.getLeadTime())) + " "
                + PurchasingUtil.getString("RfqMessageItemPane.Days"));
        txtMpn.setText(vo.getRfqItem().getMpn());
        txtMfg.setText(vo.getRfqItem().getMfg());

        txtRfqItemComments.setText(vo.getRfqItem().getRfqItemComments());
        txtRfqItemPrivateNotes.setText(vo.getRfqItem()
                .getRfqItemPrivateNotes());

        String comments = vo.getComments();

        // A missing comment history becomes empty so the trim below cannot fail.
        if (comments == null) {
            comments = "";
        }

        // The old comments are shown as plain text, so markup in the stored text is shown literally
        // and line breaks are kept.
        txtOldComments.setContentType("text/plain");
        txtOldComments.setText(comments.trim());

        // Freight is the only value formatted with an explicit 4 passed to getNumberString;
        // discount and tax rate use the one-argument form.
        txtFreight.setText(ClientUtil.getNumberString(vo.getFreight(), 4));
		txtTaxRate.setText(ClientUtil.getNumberString(vo.getTaxRate()));

        txtShipVia.setText(vo.getShipVia());

        WindowUtil.setBackground(this);
    }

    /**
     * Constructor
     * 
     * @param vo
     */
    public RfqMessageItemPane(RfqMessageItemVO vo) {
        this(vo, false);
    }

    /**
     * Constructor
     */
    public RfqMessageItemPane() {
        this(null);
    }

    /**
     * Initialization
     */
    private void init() {
        mainPane.setBorder(new EmptyBorder(0, 10, 10, 10));

        // Five rows of one kind and twelve columns alternating between two kinds. Even columns
        // hold labels and odd columns hold the fields beside them, as the constraint strings below
        // show, where two numbers name one cell and four numbers name a range such as columns 5 to
        // 11 of row 0.
        double[] rows = { -2.0, -2.0,
                -2.0, -2.0,
                -2.0 };
        double[] columns = { -2.0,
                -1.0, -2.0,
                -1.0, -2.0,
                -1.0, -2.0,
                -1.0, -2.0,
                -1.0, -2.0,
                -1.0 };
        tableLayout.setColumn(columns);
        tableLayout.setRow(rows);
        tableLayout.setHGap(5);

        add(mainPane);

        JPanel statusPane = new JPanel(new BorderLayout());

        newCommentsPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.Pleaseaddyournewcommentshere")),
                BorderLayout.NORTH);
        newCommentsPane.add(newCommentScroll, BorderLayout.CENTER);
        oldCommentsPane.add(lbOldComments, BorderLayout.NORTH);
        txtOldComments.setEditable(false);
        // Before any text is set, the scroll pane starts 100 pixels wide and at least 25 high. The
        // resize listener later replaces this with the editor's own size.
        int height = txtOldComments.getPreferredSize().height;
        int width = 100;
        height = Math.max(25, height);
        oldCommentScroll.setPreferredSize(new Dimension(width, height));
        oldCommentsPane.add(oldCommentScroll, BorderLayout.CENTER);
        // Because setWrapStyleWord is false, new comments wrap at any character, not only at word
        // boundaries.
        txtNewComments.setLineWrap(true);
        txtNewComments.setWrapStyleWord(false);
        statusPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.Status")), BorderLayout.WEST);
        statusPane.add(txtStatus, BorderLayout.CENTER);
        oprationPane.add(statusPane);

        mainPane.setLayout(tableLayout);

        // First row
        mainPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.Part")), "0,0");
        mainPane.add(partRevDwgPane, "1,0,3,0");
        mainPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.Description")), "4,0");
        mainPane.add(txtDescription, "5,0,11,0");

        // 2nd row
        mainPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.CostUnit")), "0,1");
        mainPane.add(PermissionPanel.getCostPanel(txtCostPerUnit), "1,1");
        mainPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.Qty")), "2,1");
        mainPane.add(txtQty, "3,1");
        mainPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.Disc")), "4,1");
        mainPane.add(txtDisc, "5,1");
        mainPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.TaxRate")), "6,1");
        mainPane.add(txtTaxRate, "7,1");
        mainPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.ShipVia")), "8,1");
        mainPane.add(txtShipVia, "9,1");

        // 3rd row
        mainPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.Freight")), "0,2");
        mainPane.add(txtFreight, "1,2");

        mainPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.MfrName")), "2,2");
        mainPane.add(txtMfg, "3,2");
        mainPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.MPN")), "4,2");
        mainPane.add(txtMpn, "5,2");
        mainPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.LeadTime")), "6,2");
        mainPane.add(txtLeadTime, "7,2");
        mainPane.add(new JLabel(PurchasingUtil
                .getString("RfqMessageItemPane.DateReq")), "8,2");
        mainPane.add(txtDatereq, "9,2,11,2");

        // 4th row
        mainPane.add(oldCommentsPane, "0,3,11,3,f,f");

    }

    /**
     * Get the RFQ message item's value object
     * 
     * @return rfq message item value object
     */
    public RfqMessageItemVO getVO() {
        return vo;
    }

    /**
     * This will show the final comments user input
     * 
     * @return the final comments which will be added to the server
     * @param action
     *            the user's action
     */
    public String getNewComments(String action) {
        // vo must be non-null here. The result is the whole comment history plus the new entry,
        // not only the new text.
        String old = vo.getComments();
        if (old == null) {
            old = "";
        }
        old = old.trim();
        String newComments = txtNewComments.getText().trim();
        String result = old;
        // A blank line separates the new entry from earlier history only when history exists, so a
        // first comment starts at the top.
        if (!old.equals("")) {
            result = result + "\n\n";
        }

        // The heading is the 'At' label, the current time from BB2TimeFactory, the company from
        // ClientContext and the action, closed by ']' and a line break, followed by the trimmed
        // new text. For example, empty history, action 'Reply' and input ' ok ' give a heading
        // ending in 'Reply]' and then a line reading 'ok'. An empty input still adds the heading.
        result = result
                + PurchasingUtil.getString("RfqMessageUI.At")
                + " "
                + ClientUtil.getTimeLocalString(BB2TimeFactory.getBB2Time())
                + ", "
                + ClientContext.getCompany()
                + " " + action + "]\n" + newComments;
        return result;
    }

}
