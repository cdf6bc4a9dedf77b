/*
 * Builds a window for emailing a request-for-quote notice to one vendor contact and then saving
 * the RFQ message's new comments. The constructor fills the read-only header fields and loads the
 * vendor's contacts into the recipient table, ticking those flagged for RFQ mail. jinit lays out
 * the form and wires the buttons. Attachments come from the drawing list pane or from local files,
 * and each is kept as a table node that carries the file bytes. Sending checks the Cc list and the
 * chosen contact on the UI thread. A worker thread then builds a BB2Notice, sends it, saves the
 * comments unless the parent's status is PENDING, and closes the windows.
 */
package bb.gui.pur.rfq;

import bb.common.BB2AttachFile;
import bb.common.BB2Notice;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorContactVO;
import bb.common.EmployeeCardVO;
import bb.common.PartDwfAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.BB2POPartDwfListPane;
import bb.gui.pur.po.POMessageUI;
import bb.gui.pur.po.POSendMailTable;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CancelButton;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.WaitingUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class RfqEmailUI extends ClientUI {

    /**
     * RFQ order number, shown read-only; it tags the notice and is the key for fetching the
     * drawings of every RFQ item.
     */
    private String orderNumber = null;

    /**
     * Not shown on screen; passed unchanged into the notice.
     */
    private String validateCode = null;

    /**
     * RFQ message this email belongs to, shown read-only; it is also the key when new comments are
     * saved after sending.
     */
    private String messageNumber = null;

    /**
     * Vendor address id; the contact list is loaded from it on open and again on each refresh.
     */
    private String addressID = null;

    JLabel lbID = new JLabel();

    JTextField txtID = new JTextField();

    BrowserPane vendorPane = new BrowserPane();

    JTextField txtMessageID = new JTextField();

    CancelButton btnCancel = new CancelButton();

    JTextArea txtComment = new JTextArea();

    JTextField txtSubject = new JTextField();

    JLabel lbSendFrom = new JLabel(PurchasingUtil
            .getString("EmailUI.SendFrom"));

    JTextField txtSendFrom = new JTextField();

    JTextField txtCc = new JTextField();

    BorderLayout layout = new BorderLayout();

    JPanel mainPane = new JPanel();

    ButtonPane buttonPane = ButtonPaneFactory
            .createButtonPane("help,refresh|okWithoutClose,cancel");

    /**
     * Taken from the "okWithoutClose" slot, so pressing it leaves the window open; only the
     * success path of doEmail disposes it.
     */
    BB2UIButton btnOK = (BB2UIButton) buttonPane.getOkButton();

    BB2UIButton btnRefreshContact = (BB2UIButton) buttonPane.getRefreshButton();

    JPanel tableOprationPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10,
            0));

    BB2UIButton btnRefVendor = new BB2UIButton();

    BrowserButton btnVendor = new BrowserButton();

    /**
     * Must be an RfqMessageUI for a send to succeed, because getNewComments, getItemNewComments
     * and doEmail cast it to that type without checking.
     */
    ClientUI parent = null;

    /**
     * Contact set from the most recent load; null when the server lookup failed.
     */
    Set vendorContact;

    BB2UIButton btnShowAllDwf = new BB2UIButton();

    BB2UIButton btnAddDoc = new BB2UIButton();

    JPanel attachButtonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

    /**
     * Rows are BB2Nodes with name, extension, size and drawing (the file bytes) properties; only
     * rows whose HyperElementTable.Select property is true are attached.
     */
    POSendMailTable attachmentTable = new POSendMailTable();

    HyperElementTable emailtoTable = new HyperElementTable(
            "/bb/gui/conf/resource/CustomerVendorContactVO.xml") {

        // Replaces every row: it clears the box and wraps each item in a BB2Node. Only a
        // CustomerVendorContactVO with isRfqMail set starts ticked, so several rows may start
        // ticked; getSelectedEmail uses the first of them.
        protected void setData(Object data) {
            Iterator items = ((Collection) data).iterator();
            getDataBox().clear();
            while (items.hasNext()) {
                Object vo = items.next();
                BB2Node element = new BB2Node();
                element.setUserObject(vo);
                if (vo instanceof CustomerVendorContactVO) {
                    CustomerVendorContactVO contactVo = (CustomerVendorContactVO) vo;
                    if (contactVo.isRfqMail()) {
                        element.putClientProperty("select",
                                true);
                    } else {
                        element.putClientProperty("select",
                                false);
                    }
                } else {
                    element.putClientProperty("select", false);
                }
                getDataBox().addElement(element);
            }
        }
    };

    /**
     * Fields are stored before jinit builds the layout. The contacts are loaded last; if that
     * lookup fails, the recipient table stays empty.
     */
    public RfqEmailUI(ClientUI parent, String orderNumber, String messageNumber,
            String validateCode, String addressID) {
        setTitle(PurchasingUtil.getString("EmailUI.SendRFQtoVendor"));
        lbID.setText(PurchasingUtil.getString("EmailUI.RFQ"));
        this.parent = parent;
        this.orderNumber = orderNumber;
        this.messageNumber = messageNumber;
        this.validateCode = validateCode;
        this.addressID = addressID;
        txtID.setText(orderNumber);
        txtMessageID.setText(messageNumber);
        txtMessageID.setEditable(false);
        vendorPane.setText(addressID);
        // Subject is the localized prefix, a space and the order number; for order R100 this gives
        // "<prefix> R100".
        txtSubject.setText(PurchasingUtil
                .getString("RfqEmailUI.RequestingForQuote")
                + " " + orderNumber);
        // Pre-fills the sender with the current employee's email; a server failure is reported but
        // the window still opens with the field blank.
        try {
            EmployeeCardVO vo = HRServerActionManager.getInstance()
                    .getEmployeeSelf();
            if (vo != null) {
                txtSendFrom.setText(vo.getEmail());
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        ClientUtil.setRequisiteLabel(lbSendFrom);
        jinit();
        vendorContact = getContactFromVendor(addressID);
        if (vendorContact != null) {
            emailtoTable.installTableData(vendorContact);
        }
    }

    /**
     * Returns the contacts of the vendor address, or null after showing the error when the server
     * call throws.
     */
    private Set getContactFromVendor(String addressId) {
        try {
            CustomerVendorAddressVO vo = CVAddressActionManager.getAddressVO(
                    this, Constant.CVAddressType.VENDOR, addressId);
            return vo.getContacts();
        } catch (ServerActionException e) {
            CommonUI.showException(this, e);
        }
        return null;
    }

    private void jinit() {
        txtID.setEditable(false);
        vendorPane.getTextField().setEditable(false);
        vendorPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opens the vendor address view only when the id is non-blank.
                String customerID = vendorPane.getText();
                if (customerID != null && !customerID.trim().equals(""))
                    CVAddressActionManager.showCustomerVendorAddress(
                            RfqEmailUI.this, customerID, false);
            }
        });
        this.setLayout(layout);
        this.setLayout(new BorderLayout());
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);

        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        // Both tables are editable so that their tick boxes can be toggled.
        emailtoTable.setEditable(true);
        attachmentTable.setEditable(true);

        btnShowAllDwf.setText(PurchasingUtil
                .getString("EmailUI.ShowAllDWF"));

        btnAddDoc.setText(PurchasingUtil
                .getString("EmailUI.AddotherDocuments"));

        attachButtonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
        attachButtonPane.add(btnShowAllDwf);
        attachButtonPane.add(btnAddDoc);

        JPanel attachmentPane = new JPanel(new BorderLayout());
        attachmentPane.add(attachButtonPane, BorderLayout.SOUTH);
        
        JScrollPane tablePane = new JScrollPane(emailtoTable);

        txtComment.setLineWrap(true);
        txtComment.setWrapStyleWord(false);
        JScrollPane CommentPane = new JScrollPane(txtComment);

        JPanel vendoePane = new JPanel(new BorderLayout());
        vendoePane.add(vendorPane, BorderLayout.CENTER);
        vendoePane.add(btnVendor, BorderLayout.EAST);

        btnRefreshContact.setText(PurchasingUtil
                .getString("EmailUI.RefreshContact"));
        btnRefreshContact.setMnemonic('R');
        btnRefreshContact.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refreshContact();
            }
        });

        // -2.0 = preferred size, -1.0 = fill
        double[] rowSizes = { -2.0, -2.0 };
        // Six columns hold label and field pairs for RFQ id, message id and vendor; each field
        // column takes the spare width.
        double[] columnSizes = { -2.0, -1.0,
                -2.0, -1.0, -2.0,
                -1.0 };

        TableLayoutEx tableLayout = new TableLayoutEx(columnSizes, rowSizes);
        tableLayout.setVGap(5);
        
         // Keeps the natural width but fixes the preferred height at 100 pixels, so a long
         // attachment list scrolls instead of enlarging the form.
         JScrollPane attachmentTablePane = new JScrollPane(){
            @Override
            public Dimension getPreferredSize() 
            {
                Dimension size = super.getPreferredSize();
                return new Dimension(size.width, 100);
            }
        };
         
        attachmentPane.add(attachmentTablePane);
        attachmentTablePane.getViewport().add(attachmentTable);

        JPanel topPane = new JPanel(tableLayout);
        topPane.add(lbID, "0,0");
        topPane.add(txtID, "1,0");
        topPane
                .add(
                        new JLabel(PurchasingUtil
                                .getString("EmailUI.MessageID")), "2,0");

        topPane.add(txtMessageID, "3,0");
        topPane
                .add(
                        new JLabel(PurchasingUtil
                                .getString("EmailUI.VendorID")), "4,0");

        topPane.add(vendorPane, "5,0");

        // main layout
        double[] rows = { -2.0, -2.0,
                -1.0, -2.0, -2.0,
                -1.0 };

        // One column and six rows; only row 2 (the contact table) and row 5 (the comment area)
        // take spare height, and the others keep their preferred size.
        double[] columns = { -1.0 };
        TableLayoutEx layout = new TableLayoutEx(columns, rows);
        mainPane.setLayout(layout);
        mainPane.add(topPane, "0,0");
        mainPane.add(
                new JLabel(PurchasingUtil
                        .getString("EmailUI.Pleasepickacontacttosend")),
                "0,1");
        mainPane.add(tablePane, "0,2");

        // Two columns (labels, then fields) and four rows, with gaps of 5; the fields take the
        // spare width.
        JPanel subjectAndCcPane = new JPanel(new TableLayoutEx(new double[] {
                -2.0, -1.0 }, new double[] {
                -2.0, -2.0,
                -2.0, -2.0 }, 5, 5));

        subjectAndCcPane.add(lbSendFrom, "0,0");
        subjectAndCcPane.add(txtSendFrom, "1,0");
        subjectAndCcPane.add(
                new JLabel(PurchasingUtil.getString("EmailUI.Subject")), "0,1");
        subjectAndCcPane.add(txtSubject, "1,1");
        subjectAndCcPane.add(
                new JLabel(PurchasingUtil.getString("EmailUI.Cc")), "0,2");
        subjectAndCcPane.add(txtCc, "1,2");
        subjectAndCcPane.add(new JLabel(PurchasingUtil
                .getString("RfqEmailUI.Attachment")), "0,3");
        subjectAndCcPane.add(attachmentPane, "1,3");

        mainPane.add(subjectAndCcPane, "0,3");

        mainPane.add(new JLabel(PurchasingUtil
                .getString("EmailUI.Inputcomments")), "0,4");
        mainPane.add(CommentPane, "0,5");

        btnVendor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CVAddressActionManager.showCustomerVendorAddress(
                        RfqEmailUI.this, vendorPane.getText().trim(), false);
            }
        });

        btnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doEmail();
            }
        });

        // Fetches the drawings of all items on this RFQ order and opens them in a new tab, passing
        // the attachment table to that pane; a server error is shown and no tab opens.
        btnShowAllDwf.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String title = PurchasingUtil
                        .getString("BB2POPartDwfListPane.AllRFQItemsMFGDrawing");
                BB2POPartDwfListPane dwfPane = new BB2POPartDwfListPane(
                        RfqEmailUI.this, attachmentTable, title);
                try {
                    Collection<PartDwfAgent> collecVO = PurchasingServerActionManager
                            .getInstance().getRfqOrderItemDwf(
                                    RfqEmailUI.this.orderNumber);
                    dwfPane.setVO(collecVO);
                    AbstractMainUI.getInstance().showTab(dwfPane);
                } catch (ServerActionException ex) {
                    ClientUtil.showException(ex);
                }
            }
        });

        // Reads the whole chosen file into memory and adds it as a row. Cancelling the chooser
        // gives null and does nothing; a read failure shows the error and adds no row.
        btnAddDoc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                File selectedFile = FileChooserManager
                        .getSelectedFile(RfqEmailUI.this);
                if (selectedFile != null) {
                    String fileName = selectedFile.getName();
                    long fileSize = selectedFile.length();
                    BB2Node node = new BB2Node();
                    node.putClientProperty("name", fileName);
                    node.putClientProperty("extension", ClientUtil
                            .getFileExtension(selectedFile));
                    node.putClientProperty("size", Long.valueOf(fileSize));
                    try {
                        FileInputStream fin = new FileInputStream(selectedFile);
                        // available() is used as the file length and readFully() fills the buffer.
                        byte[] content;
                        try {
                            content = new byte[fin.available()];
                            new DataInputStream(fin).readFully(content);
                        } finally {
                            // The finally block closes the stream even when the read throws,
                            // before the IOException reaches the handler below.
                            fin.close();
                        }
                        node.putClientProperty("drawing", content);
                        attachmentTable.getDataBox().addElement(node);
                    } catch (IOException ioe) {
                        ClientUtil.showException(ioe);
                    }
                }
            }
        });

        btnOK.setText(PurchasingUtil.getString("EmailUI.Send"));

        btnOK.setMnemonic('s');

        ClientUtil.setupWindow(this);
    }

    /**
     * Called on the worker thread. Cc entries are split on ";" and were already cleaned by
     * doEmail. The parent's new "wrote" comments follow the typed text after a "<br>", with each
     * newline turned into "<br>"; for text "Hi" and notes "a\nb" this gives "Hi<br>a<br>b". The
     * recipient is read again from the contact table, and the host is set as server:port.
     */
    private BB2Notice getBB2Notice() throws Exception {
        BB2Notice notice = new BB2Notice();
        notice.setNeedReply(true);
        notice.setOrderNumber(orderNumber);
        notice.setMessageNumber(messageNumber);
        notice.setValidateCode(validateCode);
        notice.setSendFrom(txtSendFrom.getText());
        if (!ClientUtil.isNullObject(txtCc.getText())) {
            notice.setCopyTo(txtCc.getText().split(";"));
        }

        String notes = null;
        notes = getNewComments("wrote");
        notice.setNoticeText(txtComment.getText().trim() + (notes == null ? "" : "<br>" + notes.replaceAll("\n", "<br>")));
        notice.setSentTo(new String[] { getSelectedEmail() });
        ArrayList<BB2AttachFile> attachments = new ArrayList<BB2AttachFile>();
        // The select property is unboxed directly, so each attachment row must carry a Boolean
        // there; unticked rows are left out.
        for (Object o : attachmentTable.getDataBox().getAllElements()) {
            BB2Node node = (BB2Node) o;
            if (((Boolean) node.getClientProperty("HyperElementTable.Select"))
                    .booleanValue()) {
                BB2AttachFile file = new BB2AttachFile();
                byte[] content = (byte[]) node.getClientProperty("drawing");
                String name = (String) node.getClientProperty("name");
                file.setFile(content);
                file.setFilename(name);
                attachments.add(file);
            }
        }
        notice.setAttach(attachments);
        notice.setHostName(ClientContext.getServer() + ":"
                + ClientContext.getPort());
        notice.setSubject(txtSubject.getText());
        return notice;
    }

    /**
     * Delegates to the parent message window, which holds the comments; the type "wrote" is the
     * only value used in this class.
     */
    private String getNewComments(String type) {
        return ((RfqMessageUI) parent).getNewComments(type);
    }

    private Hashtable getItemNewComments(String type) {
        return ((RfqMessageUI) parent).getItemNewComments(type);
    }

    protected void doEmail() {
        if (getSelectedEmail() == null) {
            return;
        }
        String ccEmail = "";
        if (!ClientUtil.isNullObject(txtCc.getText())) {
            String[] cc = txtCc.getText().split(";");
            for (String email : cc) {
                if (ClientUtil.isNullObject(email.trim())) {
                    continue;
                }
                // check if cc email has valid email address
                if (!StringUtil.isValidEmailAddress(email.trim(), this)) {
                    txtCc.requestFocus();
                    return;
                }
                ccEmail = ccEmail + email.trim() + ";";
            }
        }
        if (!ClientUtil.isNullObject(ccEmail)) {
            // Each kept address was appended with a trailing ";", so one character is dropped from
            // the end.
            ccEmail = ccEmail.substring(0, ccEmail.length() - 1);
            txtCc.setText(ccEmail);
        }
        // The notice is built, sent and saved off the Swing thread so the window stays responsive;
        // every UI change goes back through invokeLater.
        Thread thread = new Thread() {
            public void run() {
                try {
                    final BB2Notice notice = getBB2Notice();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            WaitingUI
                                    .getInstance()
                                    .setHeadTitle(
                                            PurchasingUtil
                                                    .getString("EmailUI.Sendingemail"));
                            WaitingUI.getInstance().setVisible(true);
                        }
                    });
                    CompanySettingServerActionManager.getInstance()
                            .sendRfqNotice(notice);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            WaitingUI
                                    .getInstance()
                                    .setHeadTitle(
                                            PurchasingUtil
                                                    .getString("EmailUI.Savenewcommentstodatabase"));
                        }
                    });
                    // Comments are saved only when the parent's status text is not exactly
                    // "PENDING".
                    if (!((RfqMessageUI) parent).txtStatus.getText().equals(
                            "PENDING")) {
                        PurchasingServerActionManager.getInstance()
                                .saveRfqMessage(
                                        messageNumber,
                                        getNewComments("wrote"),
                                        getItemNewComments("wrote"));
                    }
                    // On success it confirms the send and closes this window. When the parent is
                    // an RfqMessageUI or a POMessageUI, it also disposes and refreshes that
                    // parent.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            WaitingUI.getInstance().setVisible(false);
                            CommonUI
                                    .showMessage(
                                            RfqEmailUI.this,
                                            PurchasingUtil
                                                    .getString("EmailUI.SendEmailsuccess"));
                            dispose();
                            if (parent instanceof RfqMessageUI) {
                                parent.dispose();
                                ((RfqMessageUI) parent).refreshParent();
                            }
                            if (parent instanceof POMessageUI) {
                                parent.dispose();
                                ((POMessageUI) parent).refreshParent();
                            }
                        }
                    });
                } catch (final Exception ex) {
                    // Any exception from building, sending or saving hides the wait dialog and
                    // shows the error; this window stays open so the send can be retried.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            WaitingUI.getInstance().setVisible(false);
                            ClientUtil.showException(RfqEmailUI.this, ex);
                        }
                    });
                }
            }
        };
        thread.start();
    }

    private String getSelectedEmail() {
        for (int i = 0; i < emailtoTable.getRowCount(); i++) {
            if (Boolean.TRUE.equals(emailtoTable.getElementByRowIndex(i)
                    .getClientProperty("select"))) {
                final String email = (String) emailtoTable
                        .getElementByRowIndex(i).getClientProperty("bb2.email");
                if (email != null && email
                        .matches("^([a-z0-9A-Z]+[-_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$")) {
                    return email;
                } else {
                    ClientUtil
                            .showMessage(
                                    this,
                                    "\""
                                            + (String) emailtoTable
                                                    .getElementByRowIndex(i)
                                                    .getClientProperty(
                                                            "bb2.name")
                                            + PurchasingUtil
                                                    .getString("EmailUI.hasnolegalemailaddress"));
                    return null;
                }
            }
        }
        ClientUtil.showMessage(this,PurchasingUtil.getString("EmailUI.Pleaseselectcontacttosendemail"));
        return null;
    }

    /**
     * Joins the array with ";" and no trailing separator, so {"a","b"} gives "a;b"; an empty array
     * gives null.
     */
    String getEmailAddr(String[] emails) {
        if (emails.length < 1) {
            return null;
        }
        String result = emails[0];
        for (int i = 1; i < emails.length; i++) {
            result = result + ";";
            result = result + emails[i];
        }
        return result;
    }

    /**
     * Reloads the contacts from the server and replaces all rows, so ticks reset to each contact's
     * RFQ mail flag; if the lookup fails, the current rows are kept.
     */
    private void refreshContact() {
        vendorContact = getContactFromVendor(addressID);
        if (vendorContact != null) {
            emailtoTable.installTableData(vendorContact);
        }
    }
}
