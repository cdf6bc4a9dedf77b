/*
 * Builds a window for emailing a purchase order to one vendor contact and then saving the order
 * message's new comments on the server. The constructor fills the read-only fields, builds the
 * layout through jinit, and loads the vendor's contacts into emailtoTable. The first contact
 * marked for PO mail is preselected. The Send button runs doEmail, which checks the recipient,
 * sender and Cc on the Swing thread. A background thread then builds a BB2Notice from the form,
 * the parent's new comments and the checked attachments, tests SMTP, sends the notice, and calls
 * the refuse, save or accept action that matches messageStatus. Attachments come from a file
 * chooser or from a DWF list pane that writes into the same attachmentTable.
 */
package bb.gui.pur.po;

import bb.common.BB2AttachFile;
import bb.common.BB2Notice;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorContactVO;
import bb.common.EmployeeCardVO;
import bb.common.PartDwfAgent;
import bb.common.SmtpServerVO;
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

public class POEmailUI extends ClientUI {


    /**
     * Order number shown in the ID field. It is used in the default subject, the DWF lookup and
     * the notice.
     */
    public String orderNumber = null;
    private String validateCode = null;
    private String messageNumber = null;
    private String addressID = null;
    /**
     * Decides which kind of new comments are mailed and which server action saves them. It is
     * compared with equals in getBB2Notice and doEmail, so it must be non-null when a message is
     * sent.
     */
    private String messageStatus = null;


    JLabel lbID = new JLabel();
    JTextField txtID = new JTextField();
    JLabel lbSendFrom = new JLabel(PurchasingUtil.getString("EmailUI.SendFrom"));
    JTextField txtSendFrom = new JTextField();
    BrowserPane vendorPane = new BrowserPane();
    JTextField txtMessageID = new JTextField();
    JTextField txtValidateCode = new JTextField();
    CancelButton btnCancel = new CancelButton();
    JTextArea txtComment = new JTextArea();
    JTextField txtSubject = new JTextField();
    JTextField txtCc = new JTextField();
    JPanel attachmentPane = new JPanel();
    JPanel attachButtonPane = new JPanel();
    BB2UIButton btnShowAllDwf = new BB2UIButton();
    BB2UIButton btnAddDoc = new BB2UIButton();
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    /**
     * btnOK is taken from this pane, so the Send text and listener set in jinit apply to the
     * pane's own OK button.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|okWithoutClose,cancel");
    BB2UIButton btnOK = (BB2UIButton) buttonPane.getOkButton();
    BB2UIButton btnRefreshContact = new BB2UIButton();
    JPanel tableOprationPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 0));
    BB2UIButton btnRefVendor = new BB2UIButton();
    BrowserButton btnVendor = new BrowserButton();

    /**
     * When messageStatus is one of the handled values, this is cast to POMessageUI to read new
     * comments. After a successful send it is disposed and refreshed if it is a POMessageUI.
     */
    ClientUI parent = null;
    /**
     * Holds the last file picked with the add-document button and is overwritten on each pick.
     */
    File selectedFile = null;

    /**
     * Contact set taken from the vendor address. It is reloaded by refreshContact and is null if
     * the lookup failed.
     */
    Set vendorContact;
    /**
     * Rows are BB2Node objects. getBB2Notice reads each row's Boolean "HyperElementTable.Select"
     * flag, its "name" and its "drawing" bytes.
     */
    POSendMailTable attachmentTable = new POSendMailTable();


    /**
     * @param parent   ClientUI
     * @param orderNumber String
     */
    public POEmailUI(final ClientUI parent, String orderNumber, String messageNumber, String messageStatus, String validateCode, String addressID) {

        this.setTitle(PurchasingUtil.getString("EmailUI.MailPOtoVendor"));
        lbID.setText(PurchasingUtil.getString("EmailUI.PO"));
        this.parent = parent;
        this.orderNumber = orderNumber;
        this.messageNumber = messageNumber;
        this.validateCode = validateCode;
        this.addressID = addressID;
        this.messageStatus = messageStatus;
        // The validation code and message number are display-only; the notice takes them from the
        // fields set just above, not from these text fields.
        txtValidateCode.setText(validateCode);
        txtValidateCode.setEditable(false);
        txtID.setText(orderNumber);
        txtMessageID.setText(messageNumber);
        txtMessageID.setEditable(false);
        vendorPane.setText(addressID);
        // The default subject is the localized purchase-order word, a space, then the number; for
        // order PO100 it reads "<word> PO100".
        txtSubject.setText(PurchasingUtil.getString("EmailUI.PurchaseOrder") + " " + orderNumber);

        // The layout is built before the contacts load. A failed lookup shows its error and leaves
        // the contact table empty.
        jinit();
        vendorContact = getContactFromVendor(addressID);
        if (vendorContact != null) {
            emailtoTable.installTableData(vendorContact);
        }


    }

    /**
     * Fetches the vendor address by ID and returns its contacts. On a server error it shows the
     * exception and returns null, which callers treat as no data to install.
     */
    private Set getContactFromVendor(String addressId) {

        try {
            CustomerVendorAddressVO vo = CVAddressActionManager.getAddressVO(null, Constant.CVAddressType.VENDOR, addressId);
            return vo.getContacts();
        } catch (ServerActionException e) {
            CommonUI.showException(this, e);
        }
        return null;
    }


    /**
     * Lays out the form, wires every button, and prefills the sender from the logged-in employee.
     */
    private void jinit() {


        txtID.setEditable(false);
        vendorPane.getTextField().setEditable(false);
        // Clicking the vendor field opens that vendor's address; a blank or whitespace-only ID is
        // ignored.
        vendorPane.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String customerID = vendorPane.getText();
                if (customerID == null || customerID.trim().equals("")) return;
                CVAddressActionManager.showCustomerVendorAddress(POEmailUI.this, customerID, false);
            }

        });

        this.setLayout(layout);
        this.setLayout(new BorderLayout());

        this.add(mainPane, BorderLayout.CENTER);
        buttonPane.getLeftButtonPane().add(btnRefreshContact);
        this.add(buttonPane, BorderLayout.SOUTH);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        emailtoTable.setEditable(true);//添加表格编辑功能以后CheckBox才能点击
        attachmentTable.setEditable(true);
        JScrollPane tablePane = new JScrollPane(emailtoTable);
        // Fixes the attachment list's preferred height at 100 pixels and keeps its natural width,
        // so the list does not push the comment area away.
        JScrollPane attachmentTablePane = new JScrollPane() {
            @Override
            public Dimension getPreferredSize() {
                Dimension size = super.getPreferredSize();
                return new Dimension(size.width, 100);
            }
        };
        attachmentTablePane.getViewport().add(attachmentTable);

        txtComment.setLineWrap(true); //自动换行
        txtComment.setWrapStyleWord(false); //是否按单词换行

        JPanel commentPane = new JPanel(new BorderLayout());
        commentPane.add(new JLabel(PurchasingUtil.getString("EmailUI.Inputcomments")), BorderLayout.NORTH);
        commentPane.add(new JScrollPane(txtComment));

        JPanel vendoePane = new JPanel(new BorderLayout());
        vendoePane.add(vendorPane, BorderLayout.CENTER);
        vendoePane.add(btnVendor, BorderLayout.EAST);

        btnRefreshContact.setText(PurchasingUtil.getString("EmailUI.RefreshContact"));
        btnRefreshContact.setMnemonic('R');
        btnRefreshContact.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refreshContact();
            }
        });

        // -2.0 = preferred size, -1.0 = fill
        double[] r = {-2.0, -2.0
        };
        // Three label and field pairs in one row: labels get their preferred width, and the three
        // fields share the remaining width.
        double[] c = {-2.0, -1.0,
                      -2.0, -1.0,
                      -2.0, -1.0
        };
        TableLayoutEx l = new TableLayoutEx(c, r);
        l.setVGap(5);
        JPanel topPane = new JPanel(l);

        topPane.add(lbID, "0,0");
        topPane.add(txtID, "1,0");
        topPane.add(new JLabel(PurchasingUtil.getString("EmailUI.MessageID")), "2,0");
        topPane.add(txtMessageID, "3,0");
        topPane.add(new JLabel(PurchasingUtil.getString("EmailUI.VendorID")), "4,0");
        topPane.add(vendorPane, "5,0");
        topPane.add(new JLabel(PurchasingUtil.getString("EmailUI.ValidateCode")), "0,1");
        // The constraint spans columns 1 to 5 of row 1, so the validation code field runs under
        // all three top fields.
        topPane.add(txtValidateCode, "1,1,5,1");


        // Rows 2 and 5 fill, so spare height is split between the contact table and the comment
        // area; the other rows keep their preferred height.
        double[] rows = {-2.0, -2.0,
                         -1.0, -2.0, -2.0,
                         -1.0
        };
        double[] columns = {
                -1.0
        };
        TableLayoutEx layout = new TableLayoutEx(columns, rows);
        mainPane.setLayout(layout);

        mainPane.add(topPane, "0,0");


        mainPane.add(new JLabel(PurchasingUtil.getString("EmailUI.Pleasepickacontacttosend")), "0,1");
        mainPane.add(tablePane, "0,2");

        JPanel subjectAndCcPane = new JPanel(new TableLayoutEx(new double[]{-2.0, -1.0},
                new double[]{-2.0, -2.0, -2.0, -2.0, -2.0}, 5, 5));
        subjectAndCcPane.add(lbSendFrom, "0,0");
        ClientUtil.setRequisiteLabel(lbSendFrom);
        subjectAndCcPane.add(txtSendFrom, "1,0");
        subjectAndCcPane.add(new JLabel(PurchasingUtil.getString("EmailUI.Subject")), "0,1");
        subjectAndCcPane.add(txtSubject, "1,1");
        subjectAndCcPane.add(new JLabel(PurchasingUtil.getString("EmailUI.Cc")), "0,2");
        subjectAndCcPane.add(txtCc, "1,2");
        // Left and top alignment keeps the label beside the top of the taller attachment panel.
        subjectAndCcPane.add(new JLabel(PurchasingUtil.getString("EmailUI.Attachment")), "0,3,l,t");
        subjectAndCcPane.add(attachmentPane, "1,3");

        attachmentPane.setLayout(new BorderLayout());
        btnShowAllDwf.setText(PurchasingUtil.getString("EmailUI.ShowAllDWF"));
        btnAddDoc.setText(PurchasingUtil.getString("EmailUI.AddotherDocuments"));
        attachButtonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
        attachButtonPane.add(btnShowAllDwf);
        attachButtonPane.add(btnAddDoc);
        attachmentPane.add(attachButtonPane, BorderLayout.SOUTH);
        attachmentPane.add(attachmentTablePane, BorderLayout.CENTER);

        mainPane.add(subjectAndCcPane, "0,4");
        mainPane.add(commentPane, "0,5");



        btnVendor.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Opens the same address view as clicking the vendor field, using the trimmed
                // vendor ID.
                CVAddressActionManager.showCustomerVendorAddress(POEmailUI.this, vendorPane.getText().trim(), false);
            }
        });

        btnOK.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                doEmail();
            }
        });


        // The DWF list pane gets attachmentTable, so drawings picked there land in the same table
        // that getBB2Notice reads. It is filled with this order's item DWFs and opened as a tab. A
        // server error is shown and no tab opens.
        btnShowAllDwf.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                BB2POPartDwfListPane dwfPane = new BB2POPartDwfListPane(POEmailUI.this, attachmentTable);
                try {
                    Collection<PartDwfAgent> collecVO = PurchasingServerActionManager.getInstance().getPurchaseOrderItemDwf(orderNumber);
                    dwfPane.setVO(collecVO);
                    AbstractMainUI.getInstance().showTab(dwfPane);
                } catch (ServerActionException ex) {
                    ClientUtil.showException(ex);
                }
            }
        });

        btnAddDoc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Returns null when the chooser is cancelled, and then nothing is added.
                selectedFile = FileChooserManager.getSelectedFile(POEmailUI.this);
                if (selectedFile != null) {
                    String fileName = selectedFile.getName();
                    long fileSize = selectedFile.length();
                    // getBB2Notice uses "name" as the attachment file name and "drawing" as its
                    // content; "extension" and "size" are for display.
                    final BB2Node node = new BB2Node();
                    node.putClientProperty("name", fileName);
                    node.putClientProperty("extension", ClientUtil.getFileExtension(selectedFile));
                    node.putClientProperty("size", fileSize);

                    //read the file content into the attachment list
                    try {
                        // available() is used as the file length, and readFully() fills the
                        // buffer. The stream is closed also if the read throws.
                        FileInputStream fin = new FileInputStream(selectedFile);
                        byte[] content;
                        try {
                            content = new byte[fin.available()];
                            new DataInputStream(fin).readFully(content);
                        } finally {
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

        // Prefills the sender with the current employee's email. If this fails, the field stays
        // empty and must be typed, because doEmail requires it.
        try {
            EmployeeCardVO vo = HRServerActionManager.getInstance().getEmployeeSelf();
            if (vo != null)
                txtSendFrom.setText(vo.getEmail());
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }


    }

    /**
     * Assembles the outgoing notice from the form. It runs on doEmail's worker thread after
     * doEmail has already checked and rewritten the Cc field.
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


        // PENDING maps to "refuse", NEW and WAITING map to "wrote", and VENDOR APPROVED maps to
        // "accept". Any other status leaves notes null, so only the typed comment is sent.
        if (messageStatus.equals("PENDING")) {
            notes = getNewComments("refuse");
        }

        if (messageStatus.equals("NEW") || messageStatus.equals("WAITING")) {
            notes = getNewComments("wrote");
        }

        if (messageStatus.equals("VENDOR APPROVED")) {
            notes = getNewComments("accept");
        }


        // The typed comment is trimmed and followed by a break and the notes, with newlines turned
        // into HTML breaks. A comment "Hi" with notes "a\nb" becomes "Hi<br>a<br>b".
        notice.setNoticeText(txtComment.getText().trim() + (notes == null ? "" : "<br>" + notes.replaceAll("\n", "<br>")));
        // The notice always has exactly one recipient: the address from the selected contact row.
        notice.setSentTo(new String[]{getSelectedEmail()});
        // With server "srv" and port 8080, the host name becomes "srv:8080".
        notice.setHostName(ClientContext.getServer() + ":" + ClientContext.getPort());
        notice.setSubject(txtSubject.getText());
        ArrayList<BB2AttachFile> attachFile = new ArrayList<BB2AttachFile>();
        // Only rows whose select flag is true become attachments. Each row must carry that Boolean
        // because it is unboxed directly.
        for (Object o : attachmentTable.getDataBox().getAllElements()) {
            BB2Node node = (BB2Node) o;
            if ((Boolean) node.getClientProperty("HyperElementTable.Select")) {
                BB2AttachFile file = new BB2AttachFile();
                byte[] content = (byte[]) node.getClientProperty("drawing");
                String name = (String) node.getClientProperty("name");
                file.setFile(content);
                file.setFilename(name);
                attachFile.add(file);
            }
        }
        notice.setAttach(attachFile);
        return notice;
    }


    /**
     * Delegates to the parent window; the type is "refuse", "wrote" or "accept", chosen from
     * messageStatus.
     */
    private String getNewComments(String type) {
        return ((POMessageUI) parent).getNewComments(type);
    }

    private Hashtable getItemNewComments(String type) {

        return ((POMessageUI) parent).getItemNewComments(type);

    }


    /**
     * Runs the checks on the calling thread and stops at the first failure, so nothing is sent.
     * The network work is then handed to a background thread.
     */
    protected void doEmail() {


        // getSelectedEmail has already shown its own message when it returns null.
        if (getSelectedEmail() == null) {
            return;
        } else if (!CommonUI.showInputRequired(new JTextField[]{txtSendFrom}, new String[]{PurchasingUtil.getString("EmailUI.SendFrom")})) {

            txtSendFrom.requestFocus();
            return;
        } else {
            if (!StringUtil.isValidEmailAddress(txtSendFrom, this)) {
                return;
            }
        }

        // Every non-blank Cc entry is trimmed and checked; the first invalid one aborts the send
        // and focuses the Cc field.
        String ccEmail = "";
        if (!ClientUtil.isNullObject(txtCc.getText())) {
            for (String email : txtCc.getText().split(";")) {
                if (!ClientUtil.isNullObject(email.trim())) {
                    if (!StringUtil.isValidEmailAddress(email.trim(), this)) {
                        txtCc.requestFocus();
                        return;
                    } else {
                        ccEmail += email.trim() + ";";
                    }
                }
            }
        }
        if (!ClientUtil.isNullObject(ccEmail)) {
            ccEmail = ccEmail.substring(0, ccEmail.length() - 1);
            txtCc.setText(ccEmail);
        }


        // Server calls run off the Swing thread, and all waiting-dialog updates are posted back
        // with invokeLater.
        Thread thread = new Thread() {
            @Override
            public void run() {

                try {
                    // The notice is built first, so an error reading the form or the parent's
                    // comments lands in the catch block below before anything is shown or sent.
                    final BB2Notice notice = getBB2Notice();

                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            WaitingUI.getInstance().setHeadTitle(PurchasingUtil.getString("EmailUI.Sendingemail"));
                            WaitingUI.getInstance().setVisible(true);

                        }
                    });
                    // The company SMTP settings are fetched and a connection is tested before
                    // sending. If the test fails, the waiting dialog closes, a warning is shown,
                    // and no comments are saved.
                    SmtpServerVO vo = CompanySettingServerActionManager.getInstance().getSmtpServer();
                    boolean smtpConnect = CompanySettingServerActionManager.getInstance().testSmtpConnect(vo.getHost(), vo.getPort(),
                            vo.isRequireAuth(), vo.getUserName(), vo.getPassword());

                    if (!smtpConnect) {
                        WaitingUI.getInstance().dispose();
                        CommonUI.showWarning(POEmailUI.this, PurchasingUtil.getString("POEmailUI.pleasecheckmailsetting"));
                        return;
                    }


                    // The mail goes out before the comments are saved, so if a save call below
                    // throws, the email has already been sent and only the error is shown.
                    CompanySettingServerActionManager.getInstance().sendPoNotice(notice);

                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            WaitingUI.getInstance().setHeadTitle(PurchasingUtil.getString("EmailUI.Savenewcommentstodatabase"));
                        }
                    });

                    // Uses the same status-to-type mapping as getBB2Notice. The comments are read
                    // again from the parent and passed to the matching server action.
                    if (messageStatus.equals("PENDING")) {

                        PurchasingServerActionManager.getInstance().refusePoMessage(messageNumber, getNewComments("refuse"), getItemNewComments("refuse"), false);
                    }
                    if (messageStatus.equals("NEW") || messageStatus.equals("WAITING")) {
                        PurchasingServerActionManager.getInstance().savePoMessage(messageNumber, getNewComments("wrote"), getItemNewComments("wrote"));
                    }
                    if (messageStatus.equals("VENDOR APPROVED")) {
                        PurchasingServerActionManager.getInstance().acceptPoMessage(messageNumber, getNewComments("accept"), getItemNewComments("accept"));
                    }

                    // On success the waiting dialog hides, a confirmation appears, this window
                    // closes, and a POMessageUI parent is closed and its own parent refreshed.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            WaitingUI.getInstance().setVisible(false);
                            CommonUI.showMessage(POEmailUI.this, PurchasingUtil.getString("EmailUI.SendEmailsuccess"));
                            POEmailUI.this.dispose();
                            if (POEmailUI.this.parent instanceof POMessageUI) {
                                POEmailUI.this.parent.dispose();
                                ((POMessageUI) POEmailUI.this.parent).refreshParent();
                            }
                        }
                    });

                } catch (final Exception ex) {
                    // Any failure from building, testing, sending or saving is reported on the
                    // Swing thread after the waiting dialog is hidden.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            WaitingUI.getInstance().setVisible(false);
                            ClientUtil.showException(POEmailUI.this, ex);
                        }
                    });
                }
            }
        };
        thread.start();


    }

    //Gets the selected email,If no selection or Email address is invalid return null
    private String getSelectedEmail() {

        // Rows are scanned in order, and the first row whose select flag is true decides the
        // outcome. If none is selected, a prompt is shown and null is returned.
        for (int i = 0; i < emailtoTable.getRowCount(); i++) {
            if (Boolean.TRUE.equals(emailtoTable.getElementByRowIndex(i).getClientProperty("select"))) {
                // The address must match the pattern. It allows letter or digit runs joined by
                // single "-", "_", "|" or "." characters and ending in a letter or digit, then
                // "@", then labels that may contain one hyphen, each followed by a dot, and a
                // final part of at least two letters.
                String email = (String) emailtoTable.getElementByRowIndex(i).getClientProperty("bb2.email");
                //Determine the email address meets the requirements of a regular expression
                if (email != null && email.matches("^([a-z0-9A-Z]+[-_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$")
                        ) {
                    return email;
                } else {
                    // A missing or non-matching address shows the contact's name after a leading
                    // double quote, followed by the localized message, and the send stops.
                    ClientUtil.showMessage(this, '\"' + (String) emailtoTable.getElementByRowIndex(i).getClientProperty("bb2.name") + PurchasingUtil.getString("EmailUI.hasnolegalemailaddress"));
                    return null;
                }

            }
        }
        ClientUtil.showMessage(this, PurchasingUtil.getString("EmailUI.Pleaseselectcontacttosendemail"));
        return null;
    }

    /**
     * Joins the array with ";" and returns null for an empty array; {"a","b","c"} gives "a;b;c".
     */
    String getEmailAddr(String[] str) {
        if (str.length < 1) {
            return null;
        }
        String result = str[0];
        for (int i = 1; i < str.length; i++) {
            result += ";";
            result += str[i];
        }
        return result;
    }

    /**
     * Reloads the vendor's contacts and resets the selection. On a lookup error the table keeps
     * its previous rows.
     */
    private void refreshContact() {
        vendorContact = getContactFromVendor(addressID);
        if (vendorContact != null) {
            emailtoTable.installTableData(vendorContact);
        }
    }

    /**
     * Instance field initializers run before the constructor body, so this table already exists
     * when jinit wraps it in a scroll pane, even though it is declared last.
     */
    HyperElementTable emailtoTable = new HyperElementTable("/bb/gui/conf/resource/CustomerVendorContactVO.xml") {

        @Override
        protected void setData(Object data) {
            // The data must be a Collection of CustomerVendorContactVO. The table is cleared
            // first, so each install replaces the rows instead of appending.
            Iterator items = ((Collection) data).iterator();
            this.getDataBox().clear();
            boolean set = false;
            while (items.hasNext()) {
                Object o = items.next();
                CustomerVendorContactVO vo = (CustomerVendorContactVO) o;
                BB2Node element = new BB2Node();
                element.setUserObject(vo);
                // Only the first contact flagged for PO mail is preselected. For contacts A (not
                // flagged), B (flagged) and C (flagged), only B is selected, and getSelectedEmail
                // then sends to B unless the user changes the choice.
                if (vo.isPoMail() && !set) {
                    element.putClientProperty("select", true);
                    set = true;
                } else {
                    element.putClientProperty("select", false);
                }

                this.getDataBox().addElement(element);
            }

        }


    }


            ;


}
