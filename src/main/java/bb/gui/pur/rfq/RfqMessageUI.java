/*
 * Shows one RFQ message: a header grid, old and new comment areas, and a scrolling list with one
 * pane per message item. setVO stores the message, fills the header and rebuilds the item list. It
 * then sets the Send button and comment editability from the status string. retrieveVO loads a
 * message by the given key or by the number on screen. getNewComments and getItemNewComments build
 * comment text from the new input for a given action, and refreshParent refreshes the window that
 * opened this one.
 */
package bb.gui.pur.rfq;

import bb.common.BB2TimeFactory;
import bb.common.RfqMessageItemPK;
import bb.common.RfqMessageItemVO;
import bb.common.RfqMessageVO;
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
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Read-only detail view of one RFQ message: the header fields, the old comments, a box for new
 * comments and one pane per message item. Send is enabled by the message status.
 */
public class RfqMessageUI extends ClientUI implements DetailUI {
    /**
     * The layout of the whole window: header in the north, items in the centre, buttons in the
     * south.
     */
    BorderLayout layout = new BorderLayout();
    /**
     * The grid for the header; its rows and columns are set in jinit.
     */
    TableLayoutEx tableLayout = new TableLayoutEx();
    JPanel topPane = new JPanel(tableLayout);
    
    /**
     * The Send button is added to this pane's left side in jinit.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh@false,lookup|close");
    private DisplayTextField txtRfqMessageNumber = new DisplayTextField();
    private DisplayTextField txtRfqNumber = new DisplayTextField();
    private DisplayTextField txtValidateCode = new DisplayTextField();
    private DisplayTextField txtVendorApprovedBy = new DisplayTextField();
    private DisplayTextField txtVendorApprovedDate = new DisplayTextField();
    private DisplayTextField txtVendorId = new DisplayTextField();
    StatusTextField txtStatus = new StatusTextField();
    private JLabel lbOldComments = new JLabel(PurchasingUtil.getString("RfqMessageUI.Comments"));
    private BrowserButton btnRfq = new BrowserButton();
    private BrowserButton btnVendor = new BrowserButton();
    private DisplayTextField txtRfqMessageDate = new DisplayTextField();
    private JTextAreaLabel txtComments = new JTextAreaLabel();
    private JScrollPane commentScroll = new JScrollPane();
    private JTextArea txtNewComments = new JTextArea();
    /**
     * Set by setVO. sendMail, resetEditable, getNewComments, getItemNewComments and the vendor
     * button all read it, so setVO must run first.
     */
    private RfqMessageVO vo;
    /**
     * Enabled by setVO only for the statuses WAITING, NEW and PENDING.
     */
    private JButton btnSend = new bb.gui.swing.BB2UIButton(PurchasingUtil.getString("RfqMessageUI.2Send"));
    /**
     * Stacks the old comments label and text above the new comments label and input.
     */
    private JPanel commentPane = new JPanel(new VerticalLayout());
    // small fixed preferred width; the height follows the item panes
    private JPanel itemsPane =
        new JPanel(new VerticalLayout(10)) {
                @Override
                public Dimension getPreferredSize(){
                    Dimension size = super.getPreferredSize();
                    Dimension s = new Dimension(100, size.height);
                    return s;
                }
            };
    /**
     * Holds the item list; its scroll increment is set in jinit.
     */
    private JScrollPane itemsScrollPane = new JScrollPane(itemsPane);
    private JPanel itemsMainPane = new JPanel();
    private JScrollPane newCommentPane = new JScrollPane(txtNewComments);
    private JLabel lbNewComments = new JLabel(PurchasingUtil.getString("RfqMessageUI.Pleaseaddyournewcommentshere"));
    /**
     * The component that opened this window; refreshParent uses it, and it is null with the
     * no-argument constructor.
     */
    private Component parent = null;

    public RfqMessageUI() {
        // With a null parent, refreshParent does nothing.
        this(null);
    }

    public RfqMessageUI(Component parent) {
        this.parent = parent;
        // The components are laid out before the title and window setup are applied.
        jinit();
        setTitle(PurchasingUtil.getString("RfqMessageUI.RfqMessage"));
        ClientUtil.setHighlightComponent(txtRfqMessageNumber);
        ClientUtil.setHighlightComponent(txtRfqNumber);
        ClientUtil.setupWindow(this);
    }

    private void jinit() {
        // -2.0 = preferred size, -1.0 = fill
        double[] rows = {-2.0, -2.0, -1.0};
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

        // The old comments sit inside commentScroll's viewport.
        commentScroll.getViewport().add(txtComments, null);
        txtNewComments.setRows(3);
        txtNewComments.setLineWrap(true);
        txtNewComments.setWrapStyleWord(false);
        itemsMainPane.setLayout(new BorderLayout());
        itemsMainPane.add(new JLabel(PurchasingUtil.getString("RfqMessageUI.Items")));
        // Each scroll-bar arrow step moves the item list 100 pixels.
        itemsScrollPane.getVerticalScrollBar().setUnitIncrement(100);
        itemsMainPane.add(itemsScrollPane);

        this.setLayout(layout);
        this.add(topPane, BorderLayout.NORTH);
        topPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        JPanel scrollParent =new JPanel(new BorderLayout());
        scrollParent.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));  
        // Adding itemsScrollPane here takes it out of itemsMainPane, because a Swing component has
        // only one parent; the window shows it through scrollParent.
        scrollParent.add(itemsScrollPane,BorderLayout.CENTER);
        scrollParent.add(new JLabel(PurchasingUtil.getString("RfqMessageUI.RfqItems")),BorderLayout.NORTH);      
        this.add(scrollParent, BorderLayout.CENTER);

        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getLeftButtonPane().add(btnSend);

        // Constraints read "column,row". Row 0 holds the message number, the RFQ with its browse
        // button, the status and the date.
        topPane.add(new JLabel(PurchasingUtil.getString("RfqMessageUI.Message")), "0,0");
        topPane.add(txtRfqMessageNumber, "1,0");
        topPane.add(new JLabel(PurchasingUtil.getString("RfqMessageUI.RFQ")), "2,0");
        
        JPanel poPane = new JPanel(new BorderLayout());
        poPane.add(txtRfqNumber, BorderLayout.CENTER);
        poPane.add(btnRfq, BorderLayout.EAST);
        topPane.add(poPane, "3,0");

        topPane.add(new JLabel(PurchasingUtil.getString("RfqMessageUI.Status")), "4,0");
        topPane.add(txtStatus, "5,0");
        topPane.add(new JLabel(PurchasingUtil.getString("RfqMessageUI.MessageDate")), "6,0");
        topPane.add(txtRfqMessageDate, "7,0");

        topPane.add(new JLabel(PurchasingUtil.getString("RfqMessageUI.VendorID")), "0,1");
        
        JPanel vendorPane = new JPanel(new BorderLayout());
        vendorPane.add(txtVendorId, BorderLayout.CENTER);
        vendorPane.add(btnVendor, BorderLayout.EAST);
        // The span "1,1,3,1" runs the vendor field across columns 1 to 3, so its browse button
        // lines up under the RFQ button.
        topPane.add(vendorPane, "1,1,3,1");
        
        topPane.add(new JLabel(PurchasingUtil.getString("RfqMessageUI.VendorApprovedBy")), "4,1");
        topPane.add(txtVendorApprovedBy, "5,1");
        topPane.add(new JLabel(PurchasingUtil.getString("RfqMessageUI.VendorApprovedDate")), "6,1");
        topPane.add(txtVendorApprovedDate, "7,1");
        // The comment pane spans all eight columns of row 2, the row that fills the remaining
        // height.
        topPane.add(commentPane, "0,2,7,2");

        commentPane.add(lbOldComments);
        commentPane.add(commentScroll);
        commentPane.add(lbNewComments);
        commentPane.add(newCommentPane);

        btnRfq.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opens the RFQ whose number is shown in the header.
                RfqActionManager.showRfq(RfqMessageUI.this, txtRfqNumber.getText());
            }
        });

        btnVendor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Nothing happens when the vendor field is blank. Otherwise the vendor id is taken
                // from vo, not from the text field.
                if (!"".equalsIgnoreCase(txtVendorId.getText().trim())) {
                    CVAddressActionManager.
                       showCustomerVendorAddress(RfqMessageUI.this, vo.getVendorId(), false);
                }
            }
        });

        btnSend.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                sendMail();
            }
        });
    }

    /**
     * Opens the e-mail tab that sends this RFQ message to the vendor.
     */
    private void sendMail() {
        // The tab gets the RFQ number, message number, validate code and vendor id from the
        // current message.
        RfqEmailUI ui = new RfqEmailUI(this, vo.getRfqNumber(), vo.getRfqMessageNumber(),
                vo.getValidateCode(), vo.getVendorId());
        AbstractMainUI.getInstance().showTab(ui);
    }

    public void setVO(RfqMessageVO vo) {
        this.vo = vo;
        // vo is dereferenced at once, and its status is later compared with no null check, so
        // neither may be null.
        txtValidateCode.setText(vo.getValidateCode());
        txtVendorApprovedBy.setText(vo.getVendorApprovedBy());
        txtVendorApprovedDate.setText(ClientUtil.getDateLocalString(vo.getVendorApproved()));
        String comments = vo.getComments();
        // Null comments become empty text so trim does not fail.
        if (comments == null) {
            comments = "";
        }
        txtComments.setText(comments.trim());
        txtComments.setRows(4);
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(false);
        // Revalidate makes the comment pane lay out again after its text and row count change.
        commentPane.revalidate();
        txtRfqMessageDate.setText(ClientUtil.getDateLocalString(vo.getRfqMessageDate()));
        txtRfqMessageNumber.setText(vo.getRfqMessageNumber());
        txtRfqNumber.setText(vo.getRfqNumber());
        txtStatus.setText(vo.getStatus());
        txtVendorId.setText(vo.getVendorId());
        // Old item panes are removed so that calling setVO again does not stack them.
        itemsPane.removeAll();
        // A null or empty item list leaves the item list empty.
        if (vo.getItems() != null) {
            if (vo.getItems().size() > 0) {
                for (Iterator iterator = vo.getItems().iterator(); iterator.hasNext(); ) {
                    Object itemVo = iterator.next();
                    RfqMessageItemVO item = (RfqMessageItemVO)itemVo;
                    // An item without an RFQ item gets a message label instead of an editable pane.
                    // getItemNewComments and resetEditable skip these labels by type.
                    if (item.getRfqItem() != null) {
                        RfqMessageItemPane itemPane = new RfqMessageItemPane((RfqMessageItemVO)itemVo);
                        ClientUtil.setTextFieldBorderAndTextAreaAction(itemPane);
                        itemsPane.add(itemPane);
                        ClientUtil.setTextFieldBorder(itemPane);
                    } else {
                        // The item number is passed into the resource text that explains why this
                        // item cannot be shown.
                        String text =PurchasingUtil.getString("RfqMessageUI.cannot",new String[]{item.getPk().getItemNumber()});
                        JLabel label = new JLabel(text);
                        itemsPane.add(label);
                        WindowUtil.setBackground(itemsPane);
                    }
                }
            }
        }
        btnSend.setEnabled(vo.getStatus().equals("WAITING") || vo.getStatus().equals("NEW") ||
                           vo.getStatus().equals("PENDING"));
                // This must come after the items are added, because it walks the item panes.
                resetEditable();
    }

    public Object getLookUpPK(String text) {
        // The lookup key is the typed text itself.
        return text;
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        // A null key falls back to the message number shown, trimmed.
        if (key == null) {
            return PurchasingServerActionManager.getInstance().getRfqMessage(txtRfqMessageNumber.getText().trim());
        } else {
            return PurchasingServerActionManager.getInstance().getRfqMessage(((String)key).trim());
        }
    }
    
    private void resetEditable() {
        // The same three statuses as Send, plus VENDOR APPROVED. A vendor-approved message
        // therefore takes comments but cannot be sent.
        boolean editable = vo.getStatus().equals("NEW") || vo.getStatus().equals("PENDING")
        					|| vo.getStatus().equals("WAITING") || vo.getStatus().equals("VENDOR APPROVED");
        // Hiding the input and its label removes new comments from view when the status does not
        // allow editing.
        newCommentPane.setVisible(editable);
        lbNewComments.setVisible(editable);
        
        Component[] coms = itemsPane.getComponents();
        if (coms == null || coms.length == 0) return;
        for (int i = 0 ; i < coms.length; i++) {
        	if (coms[i] instanceof RfqMessageItemPane) {
        		((RfqMessageItemPane)coms[i]).setEditable(editable);
        	}
        }
    }

    public RfqMessageVO getVO() {
        return vo;
    }

    public Hashtable getItemNewComments(String action) {
        // Maps each shown item's pk to that pane's new comments for the action. The map is empty
        // when there are no items.
        Hashtable<RfqMessageItemPK, String> result = new Hashtable<RfqMessageItemPK, String>();
        if (vo.getItems() != null && vo.getItems().size() > 0) {
            for (int i = 0; i < itemsPane.getComponentCount(); i++) {
                // items without an RFQ item are shown as plain labels
                if (!(itemsPane.getComponent(i) instanceof RfqMessageItemPane)) {
                    continue;
                }
                RfqMessageItemPane itemPane = (RfqMessageItemPane)itemsPane.getComponent(i);
                result.put(itemPane.getVO().getPk(), itemPane.getNewComments(action));
            }
        }
        return result;
    }

    public String getNewComments(String action) {
        // Example: old "Price ok" and new "Please confirm" give a header line, then "Please
        // confirm", a blank line, and then "Price ok" followed by a newline. The newest entry
        // comes first.
        String old = vo.getComments();
        if (old == null) {
            old = "";
        }
        old = old.trim();
        String newComments = txtNewComments.getText().trim();
        String result = old;
        // The old text gets a trailing newline only when it is not empty.
        if (!old.equals("")) {
            result += "\n";
        }
        // A blank line is added only after non-empty new text. With nothing old or new, the result
        // is just the header line.
        if (!newComments.equals("")) {
            newComments += "\n\n";
        }
        // The header line is the "At" text, local time, company, the action and a closing bracket.
        result =
                PurchasingUtil.getString("RfqMessageUI.At") +" " + ClientUtil.getTimeLocalString(BB2TimeFactory.getBB2Time()) +
            ", " + ClientContext.getCompany() + " " + action + "]" + "\n" + newComments + result;
        return result;
    }

    public void refreshParent() {
        if (parent != null) {
            // Finds the client window that holds parent and acts only while that window is
            // showing.
            ClientUI win = ClientUtil.getClientUIForComponent(parent);
            if (win.isShowing()) {
                if (win instanceof RfqUI) {
                    ((RfqUI) win).windowButtonPane.getRefreshButton().doClick();
                }
                if (win instanceof AbstractListUI) {
                    // The cast is of parent, not win, so this branch needs parent itself to be the
                    // list UI.
                    AbstractListUI ui = (AbstractListUI)parent;
                    ui.refresh();
                }
            }
        }
    }
    
	/**
	 * Gives callers the item list, whose children are item panes or plain labels.
	 */
	public JPanel getItemsPane() {
		return itemsPane;
	}

}
