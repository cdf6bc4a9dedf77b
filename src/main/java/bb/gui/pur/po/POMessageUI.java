/*
 * Shows one purchase-order message in a detail window with header fields, the stored comment
 * history, a box for new comments and a scrollable column of per-item panes. setVO fills every
 * field from a PoMessageVO, rebuilds the item column, and uses the status string to enable Accept
 * and Send and to unlock the comment editors. Accept asks for confirmation, then sends the message
 * number, the merged header comment and the per-item comments to the server on a background
 * thread, with Swing work handed back to the event thread. Send opens an e-mail tab, optionally
 * carrying a PDF of the purchase order printed through its settings dialog. The vo field is shared
 * by all of these paths, so setVO has to run before Accept, Send or the vendor button is used.
 */
package bb.gui.pur.po;

import bb.common.BB2TimeFactory;
import bb.common.PoMessageItemPK;
import bb.common.PoMessageItemVO;
import bb.common.PoMessageVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.WaitingUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class POMessageUI extends ClientUI implements DetailUI, PrintableDetailUI {
    BorderLayout layout = new BorderLayout();
    TableLayoutEx tableLayout = new TableLayoutEx();
    JPanel topPane = new JPanel(tableLayout);
    
    /**
     * The refresh button of this pane is clicked programmatically after a successful accept so the
     * message is reloaded.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh@false,print,lookup|close");
    private DisplayTextField txtPOMessageNumber = new DisplayTextField();
    private DisplayTextField txtPONumber = new DisplayTextField();
    private DisplayTextField txtValidateCode = new DisplayTextField();
    private DisplayTextField txtVendorApprovedBy = new DisplayTextField();
    private DisplayTextField txtVendorApprovedDate = new DisplayTextField();
    private DisplayTextField txtVendorId = new DisplayTextField();
    private StatusTextField txtStatus = new StatusTextField();
    private JLabel lbOldComments = new JLabel(PurchasingUtil.getString("POMessageUI.Comments"));
    private BrowserButton btnPO = new BrowserButton();
    private BrowserButton btnVendor = new BrowserButton();
    private DisplayTextField txtPOMessageDate = new DisplayTextField();
    private JTextAreaLabel txtComments = new JTextAreaLabel();
    private JScrollPane commentScroll = new JScrollPane();
    private JTextArea txtNewComments = new JTextArea();
    /**
     * Message currently displayed; null until setVO, and dereferenced by accept, sendMail,
     * getNewComments, getItemNewComments and resetEditable.
     */
    private PoMessageVO vo;
    private JButton btnAccept = new BB2UIButton(PurchasingUtil.getString("POMessageUI.2Accept"));
    private JButton btnSend = new BB2UIButton(PurchasingUtil.getString("POMessageUI.2Send"));
    private JPanel commentPane = new JPanel(new VerticalLayout());
    // small fixed preferred width; the height follows the item panes
    private JPanel itemsPane =
        new JPanel(new VerticalLayout(10)) {
                @Override
                public Dimension getPreferredSize(){
                    Dimension size = super.getPreferredSize();
                    // Only the width is replaced, so a preferred size of 640x900 becomes 100x900
                    // and the vertical extent still drives vertical scrolling.
                    Dimension s = new Dimension(100, size.height);
                    return s;
                }
            };
    private JScrollPane itemsScrollPane = new JScrollPane(itemsPane);
    private JPanel itemsMainPane = new JPanel();
    private JScrollPane newCommentPane = new JScrollPane(txtNewComments);
    private JLabel lbNewComments = new JLabel(PurchasingUtil.getString("POMessageUI.Pleaseaddyournewcommentshere"));
    /**
     * Window or component that opened this one; refreshParent uses it, and it stays null when the
     * no-argument constructor is used.
     */
    private Component parent = null;

    public POMessageUI() {
        this(null);
    }

    public POMessageUI(Component parent) {
        this.parent = parent;
        // Components must be laid out before the title is set and the window is configured by
        // ClientUtil.setupWindow.
        jinit();
        setTitle(PurchasingUtil.getString("POMessageUI.POMessage"));
        ClientUtil.setHighlightComponent(txtPOMessageNumber);
        ClientUtil.setHighlightComponent(txtPONumber);
        ClientUtil.setupWindow(this);
    }

    private void jinit() {
        // -2.0 = preferred size, -1.0 = fill
        double[] rows = {-2.0, -2.0, -1.0};
        // Four label/field pairs: each label column takes its preferred width and the four field
        // columns share the rest.
        double[] columns =
        { -2.0, -1.0, 
            -2.0, -1.0, 
            -2.0, -1.0,
            -2.0, -1.0 }; 
        tableLayout.setColumn(columns);
        tableLayout.setRow(rows);
        tableLayout.setHGap(5);
        itemsPane.setBackground(Color.lightGray);
        itemsPane.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

        // Read-only history text; new text is typed into txtNewComments and only merged with this
        // history by getNewComments.
        commentScroll.getViewport().add(txtComments, null);
        txtNewComments.setRows(3);
        txtNewComments.setLineWrap(true);
        txtNewComments.setWrapStyleWord(false);
        itemsMainPane.setLayout(new BorderLayout());
        itemsMainPane.add(new JLabel(PurchasingUtil.getString("POMessageUI.Items")));
        // Each click on a scroll arrow moves the item list by 100 pixels, roughly one item pane,
        // instead of the default few pixels.
        itemsScrollPane.getVerticalScrollBar().setUnitIncrement(100);
        itemsMainPane.add(itemsScrollPane);

        this.setLayout(layout);
        this.add(topPane, BorderLayout.NORTH);
        topPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // Wraps the item scroll pane with a side margin and a heading, and takes the centre of the
        // window.
        JPanel scrollParent =new JPanel(new BorderLayout());
        scrollParent.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));  
        scrollParent.add(itemsScrollPane,BorderLayout.CENTER);
        scrollParent.add(new JLabel(PurchasingUtil.getString("POMessageUI.POItems")),BorderLayout.NORTH);      
        this.add(scrollParent, BorderLayout.CENTER);

        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getLeftButtonPane().add(btnAccept);
        buttonPane.getLeftButtonPane().add(btnSend);

        topPane.add(new JLabel(PurchasingUtil.getString("POMessageUI.Message")), "0,0");
        topPane.add(txtPOMessageNumber, "1,0");
        topPane.add(new JLabel(PurchasingUtil.getString("POMessageUI.PO")), "2,0");
        
        JPanel poPane = new JPanel(new BorderLayout());
        poPane.add(txtPONumber, BorderLayout.CENTER);
        poPane.add(btnPO, BorderLayout.EAST);
        topPane.add(poPane, "3,0");

        topPane.add(new JLabel(PurchasingUtil.getString("POMessageUI.Status")), "4,0");
        topPane.add(txtStatus, "5,0");
        topPane.add(new JLabel(PurchasingUtil.getString("POMessageUI.MessageDate")), "6,0");
        topPane.add(txtPOMessageDate, "7,0");

        topPane.add(new JLabel(PurchasingUtil.getString("POMessageUI.VendorID")), "0,1");
        
        JPanel vendorPane = new JPanel(new BorderLayout());
        vendorPane.add(txtVendorId, BorderLayout.CENTER);
        vendorPane.add(btnVendor, BorderLayout.EAST);
        // The vendor field and its browse button span columns 1 to 3 of the second row.
        topPane.add(vendorPane, "1,1,3,1");
        
        topPane.add(new JLabel(PurchasingUtil.getString("POMessageUI.VendorApprovedBy")), "4,1");
        topPane.add(txtVendorApprovedBy, "5,1");
        topPane.add(new JLabel(PurchasingUtil.getString("POMessageUI.VendorApprovedDate")), "6,1");
        topPane.add(txtVendorApprovedDate, "7,1");
        // Comments span all eight columns of the fill row, so they grow with the window.
        topPane.add(commentPane, "0,2,7,2");

        commentPane.add(lbOldComments);
        commentPane.add(commentScroll);
        commentPane.add(lbNewComments);
        commentPane.add(newCommentPane);

        btnPO.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opens the purchase order by the number shown in the field, not by vo.
                PurchaseOrderActionManager.showPurchaseOrder(POMessageUI.this, txtPONumber.getText());
            }
        });

        btnVendor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A blank vendor field skips the lookup; otherwise the id is taken from vo, which
                // setVO filled from the same value.
                if (!"".equalsIgnoreCase(txtVendorId.getText().trim())) {
                    CVAddressActionManager.
                       showCustomerVendorAddress(POMessageUI.this, vo.getVendorId(), false);
                }
            }
        });

        btnAccept.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                accept();
            }
        });

        btnSend.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                sendMail();
            }
        });
    }

    /**
     * Does nothing unless the user answers Yes, and the server call then runs off the event thread
     * so the window keeps repainting.
     */
    protected void accept() {
        int answer =
            CommonUI.showWarningConfirm(this, PurchasingUtil.getString("POMessageUI.AcceptthisPOmessage"),
                                        JOptionPane.YES_NO_OPTION);
        if (answer != JOptionPane.YES_OPTION) {
            return;
        }
        Thread thread = new Thread() {
                public void run() {
                    try {
                        // The waiting dialog is shown through invokeLater, so it can appear after
                        // the server call has already started.
                        SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    WaitingUI.getInstance();
                                    WaitingUI.getInstance().setHeadTitle(PurchasingUtil.getString("POMessageUI.AcceptingPOmessage"));
                                    WaitingUI.getInstance().setVisible(true);
                                }
                            });
                        // The action word "accepted" is stamped into the header comment and passed
                        // to every item pane when its comment text is built.
                        PurchasingServerActionManager.
                          getInstance().acceptPoMessage(vo.getPoMessageNumber(), getNewComments("accepted"),
                                                        getItemNewComments("accepted"));
                        SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                     WaitingUI.getInstance().setVisible(false);
                                    // Reloads the message so the fields, status and button states
                                    // reflect what the server stored.
                                    buttonPane.getRefreshButton().doClick();
                                }
                            });
                    } catch (final Exception ex) {
                        // Any failure from the server call, or from building the comments, hides
                        // the waiting dialog before the exception is shown.
                        SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    WaitingUI.getInstance().setVisible(false);
                                    CommonUI.showException(POMessageUI.this, ex);
                                }
                            });
                    }
                }
            };
        thread.start();
    }

    /**
     * Builds the e-mail tab from the message identifiers, then tries to add the purchase order PDF
     * before showing the tab.
     */
    private void sendMail() {
        POEmailUI ui = 
            new POEmailUI(this, 
                          vo.getPoNumber(), 
                          vo.getPoMessageNumber(), 
                          vo.getStatus(), 
                          vo.getValidateCode(), 
                          vo.getVendorId());
        byte[] poAttachment = null;
        // The client locale is saved here and restored in finally, so it is reset whether PDF
        // generation succeeds, throws or is cancelled.
        Locale oldLocal = ClientContext.getLocale();
        try {
            poAttachment = getPdfAttachment();
        } catch (Exception e) {
            ClientUtil.showException(e);
        } finally {
            ClientContext.setLocale(oldLocal);
        }
        // A null attachment, from a cancelled print dialog or a caught exception, still opens the
        // e-mail tab, just without the PDF.
        if (poAttachment != null) {
            BB2Node node = new BB2Node();
            // These keys and the Long size match the columns POSendMailTable declares, so the row
            // shows and can open the PDF; the name is the PO number plus ".pdf".
            node.putClientProperty("name", vo.getPoNumber() + ".pdf");
            node.putClientProperty("size", Long.valueOf(poAttachment.length));
            node.putClientProperty("extension", "pdf");
            node.putClientProperty("drawing", poAttachment);
            ui.attachmentTable.getDataBox().addElement(node);
        }
        AbstractMainUI.getInstance().showTab(ui);
    }
    
    /**
     * Loads the purchase order into its own detail UI and reuses that UI's print settings and
     * generator, so the PDF matches a normal PO printout.
     */
    private byte[] getPdfAttachment() throws Exception {
        PurchaseOrderUI ui = PurchasingUtil.getPurchaseOrderUI(vo.getPoNumber());
        ui.setVO(PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(vo.getPoNumber()));
        PrintSettingPane settingPane = ui.getConcretSettingPane();
        PrintDetailSettingUI settingUI = new PrintDetailSettingUI(this, true);
        settingUI.setPrintSettingPane(settingPane);
        settingUI.setVisible(true);
        // The choice is read as soon as setVisible returns; only a click on Print produces bytes,
        // and every other way of closing the dialog returns null.
        if (settingUI.isPrintButtonClicked()) {
           TemplateGenerator generator = ui.getConcretGenerator();
           generator.generate(ui, true);
           ui.dispose();
           byte[] b = generator.getBytePdf();
           return b;
        } else return null;
    }

    /**
     * Callers may call this again to refresh, for example through retrieveVO and the refresh
     * button; every field, the item list and the enabled states are rebuilt from the new value
     * object.
     */
    public void setVO(PoMessageVO vo) {
        this.vo = vo;
        txtValidateCode.setText(vo.getValidateCode());
        txtVendorApprovedBy.setText(vo.getVendorApprovedBy());
        txtVendorApprovedDate.setText(ClientUtil.getDateLocalString(vo.getVendorApproved()));
        String comments = vo.getComments();
        // A null comment history is shown as empty text rather than failing on trim.
        if (comments == null) {
            comments = "";
        }
        txtComments.setText(comments.trim());
        txtComments.setRows(4);
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(false);
        commentPane.revalidate();
        txtPOMessageDate.setText(ClientUtil.getDateLocalString(vo.getPoMessageDate()));
        txtPOMessageNumber.setText(vo.getPoMessageNumber());
        txtPONumber.setText(vo.getPoNumber());
        txtStatus.setText(vo.getStatus());
        txtVendorId.setText(vo.getVendorId());
        // Clearing first keeps repeated calls from stacking duplicate item panes.
        itemsPane.removeAll();
        if (vo.getItems() != null) {
            if (vo.getItems().size() > 0) {
                for (Iterator iterator = vo.getItems().iterator(); iterator.hasNext(); ) {
                    Object itemVo = iterator.next();
                    PoMessageItemVO item = (PoMessageItemVO)itemVo;
                    // Items without a linked PO item get a plain label naming the item number
                    // instead of an editable pane; getItemNewComments and resetEditable skip these
                    // labels.
                    if (item.getPoItem() != null) {
                        POMessageItemPane itemPane = new POMessageItemPane((PoMessageItemVO)itemVo);
                        ClientUtil.setTextFieldBorderAndTextAreaAction(itemPane);
                        itemsPane.add(itemPane);
                        ClientUtil.setTextFieldBorder(itemPane);
                    } else {
                        String text =PurchasingUtil.getString("POMessageUI.cannot",new String[]{item.getPk().getItemNumber()});
                        JLabel label = new JLabel(text);
                        itemsPane.add(label);
                        WindowUtil.setBackground(itemsPane);
                    }
                }
            }
        }
        // Send is enabled for WAITING, NEW and PENDING, and Accept only for PENDING. For example,
        // VENDOR APPROVED disables both buttons, although resetEditable still lets comments be
        // typed.
        btnSend.setEnabled(vo.getStatus().equals("WAITING") || vo.getStatus().equals("NEW") ||
                           vo.getStatus().equals("PENDING"));
        btnAccept.setEnabled(vo.getStatus().equals("PENDING"));
        resetEditable();
    }

    /**
     * The typed lookup text is itself the key that retrieveVO receives.
     */
    public Object getLookUpPK(String text) {
        return text;
    }

    /**
     * A null key reloads the message number currently shown; the number is trimmed in both cases
     * before the server lookup.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        if (key == null) {
            return PurchasingServerActionManager.getInstance().getPoMessage(txtPOMessageNumber.getText().trim());
        } else {
            return PurchasingServerActionManager.getInstance().getPoMessage(((String)key).trim());
        }
    }
    
    private void resetEditable() {
        // The editable statuses are the three Send statuses plus VENDOR APPROVED; any other status
        // hides the new-comment box and locks every item pane.
        boolean editable = vo.getStatus().equals("NEW") || vo.getStatus().equals("PENDING")
        					|| vo.getStatus().equals("WAITING") || vo.getStatus().equals("VENDOR APPROVED");
        newCommentPane.setVisible(editable);
        lbNewComments.setVisible(editable);
        
        Component[] coms = itemsPane.getComponents();
        // With no item panes there is nothing to lock or unlock beyond the header comment box.
        if (coms == null || coms.length == 0) return;
        for (int i = 0 ; i < coms.length; i++) {
        	if (coms[i] instanceof POMessageItemPane) {
        		((POMessageItemPane)coms[i]).setEditable(editable);
        	}
        }
    }

    public PoMessageVO getVO() {
        return vo;
    }

    /**
     * Maps each item pane's primary key to the comment text that pane builds for the given action;
     * the map is empty when the message has no items, and label rows are not included.
     */
    public Hashtable getItemNewComments(String action) {
        Hashtable<PoMessageItemPK, String> result = new Hashtable<PoMessageItemPK, String>();
        if (vo.getItems() != null && vo.getItems().size() > 0) {
            for (int i = 0; i < itemsPane.getComponentCount(); i++) {
                // items without a PO item are shown as plain labels
                if (!(itemsPane.getComponent(i) instanceof POMessageItemPane)) {
                    continue;
                }
                POMessageItemPane itemPane = (POMessageItemPane)itemsPane.getComponent(i);
                result.put(itemPane.getVO().getPk(), itemPane.getNewComments(action));
            }
        }
        return result;
    }

    /**
     * Builds the full history that replaces the old one, with the newest entry on top: a header
     * line ending in "]", the new text, then the old history.
     */
    public String getNewComments(String action) {
        String old = vo.getComments();
        if (old == null) {
            old = "";
        }
        old = old.trim();
        String newComments = txtNewComments.getText().trim();
        String result = old;
        // Worked example: old "  x  " and new "hi" give header + "\n" + "hi\n\n" + "x\n". With no
        // new text the header is followed directly by "x\n", and with both empty only the header
        // line remains.
        if (!old.equals("")) {
            result += "\n";
        }
        if (!newComments.equals("")) {
            newComments += "\n\n";
        }
        result =
                PurchasingUtil.getString("POMessageUI.At") +" " + ClientUtil.getTimeLocalString(BB2TimeFactory.getBB2Time()) +
            ", " + ClientContext.getCompany() + " " + action + "]" + "\n" + newComments + result;
        return result;
    }

    /**
     * Refreshes the window that opened this one, but only while it is showing: a purchase order
     * window gets its refresh button clicked, and a list window reloads.
     */
    public void refreshParent() {
        if (parent != null) {
            ClientUI win = ClientUtil.getClientUIForComponent(parent);
            if (win.isShowing()) {
                if (win instanceof PurchaseOrderUI) {
                    PurchaseOrderUI ui = (PurchaseOrderUI)parent;
                    ui.windowButtonPane.getRefreshButton().doClick();
                }
                if (win instanceof AbstractListUI) {
                    AbstractListUI ui = (AbstractListUI)parent;
                    ui.refresh();
                }
            }
        }
    }
    
    /**
     * Created lazily by getConcretSettingPane; getConcretGenerator passes this field as it stands,
     * so the settings pane has to be requested before the generator.
     */
    private POMessagePrintSettingPane settingPane;

	public PrintSettingPane getConcretSettingPane() {
		if (settingPane == null) {
			settingPane = new POMessagePrintSettingPane(this);
		}
		return settingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		return new POMessagePrintGenerator(settingPane, this, vo);
	}

	public JPanel getItemsPane() {
		return itemsPane;
	}

	/**
	 * The template receives only the current message value object, which is null before setVO.
	 */
	@Override
	public Object[] getTemplatePrintData() {
		return new Object[]{vo};
	}
}
