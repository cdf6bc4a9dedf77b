/*
 * Dialog that emails account statements to customer contacts. It builds a contact table from every
 * contact attached to the statement rows supplied by the parent and pre-ticks the contacts flagged
 * for statement mail. It also fills in the subject, attachment name, sender and Cc. On Send it
 * checks the ticked contacts, the sender and each Cc address. It then sends one notice per contact
 * id on a background thread, attaching that id's files from filesMap. Progress updates and closing
 * are passed back to the Swing event thread, and the dialog disposes itself only after every send
 * succeeds.
 */
package bb.gui.acc.ar;

import bb.common.AllStatementsListResult;
import bb.common.BB2AttachFile;
import bb.common.BB2Notice;
import bb.common.Constant;
import bb.common.CustomerVendorContactVO;
import bb.common.EmployeeCardVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.renderer.CVAddressRenderer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import twaver.ElementAttribute;

public class AllCustomerStatementEmailUI extends ClientUI {

    /**
     * Keyed by the id that getSelectedEmails() takes from each contact's getPk(); getBB2Notice()
     * attaches whatever this holds for that key, which is null when the key is absent. The
     * constructor replaces this initial empty map.
     */
    private HashMap<String, ArrayList<BB2AttachFile>> filesMap = new HashMap<String, ArrayList<BB2AttachFile>>();

    /**
     * Only decides whether the attachment field shows "statement.pdf"; the files themselves come
     * from filesMap.
     */
    private boolean isHasAttachment = false;

    // NORTH PANE
    private HyperElementTable emailtoTable = new HyperElementTable(getAttributes()){
        // Clears the table, then adds one node per contact. The "select" property follows
        // isStatementMail(), so statement contacts start ticked. A refresh runs this again and
        // discards any ticks the user changed.
        @Override
        protected void setData(Object data) {
            Iterator it = ((Collection) data).iterator();
            getDataBox().clear();
            while (it.hasNext()) {
                Object o = it.next();
                CustomerVendorContactVO vo = (CustomerVendorContactVO) o;
                BB2Node element = new BB2Node();
                element.setUserObject(vo);
                if(vo.isStatementMail()){
                    element.putClientProperty("select", true);
                }else{
                    element.putClientProperty("select", false);
                }
                getDataBox().addElement(element);
            }
        }
    };

    // CENTER PANE
    private JLabel lbSubject = new JLabel(AccountingUtil.getString("CustomerStatementEmailUI.Subject"));

    private JTextField txtSubject = new JTextField();

    private JLabel lbCc = new JLabel(AccountingUtil.getString("CustomerStatementEmailUI.Cc"));

    private JTextField txtCc = new JTextField();

    private JLabel lbAttatchment = new JLabel(AccountingUtil.getString("CustomerStatementEmailUI.Attachment"));

    private JTextField txtAttatchment = new DisplayTextField();

    private JLabel lbComments = new JLabel(AccountingUtil.getString("CustomerStatementEmailUI.Comments"));

    private JLabel lbSendFrom = new JLabel(AccountingUtil.getString("CustomerStatementEmailUI.SendFrom"));

    private JTextField txtSendFrom = new JTextField();

    private JTextPane txtComments = new JTextPane();

    // SOUTH PANE
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|okWithoutClose,close");

    private JPanel northPane = new JPanel(new BorderLayout());

    private JPanel centerPane = new JPanel();

    private JPanel mainPane = new JPanel(new BorderLayout());

    /**
     * Statement rows from the parent; getContacts() casts each node's user object to
     * AllStatementsListResult.
     */
    private List<BB2Node> data;

    /**
     * Hidden until a send starts. Its maximum is then set to the number of contact ids being
     * mailed.
     */
    private JProgressBar progress = new JProgressBar();

    private AllCustomerStatementsUI parent = null;

    /**
     * init() must run before setupWindow so the dialog is fully built when the window is set up.
     */
    public AllCustomerStatementEmailUI(AllCustomerStatementsUI parent,HashMap<String, ArrayList<BB2AttachFile>> filesMap, List<BB2Node> data,boolean isHasAttachment) {
        this.parent = parent;
        this.isHasAttachment = isHasAttachment;
        this.filesMap = filesMap;
        this.data = data;
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setLayout(new BorderLayout());
        this.add(mainPane);
        this.setTitle(AccountingUtil.getString("CustomerStatementEmailUI.SendMailToCustomer"));
        progress.setVisible(false);
        progress.setString("0");
        progress.setStringPainted(true);
        progress.setMinimum(0);
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        mainPane.add(northPane, BorderLayout.NORTH);
        // The four single-line rows (sender, subject, Cc, attachment) share one sizing value, and
        // the comments row uses a different one.
        double[] rows = {-2.0, -2.0, -2.0, -2.0,
                -1.0,};
        double[] columns = {-2.0, -1.0};
        centerPane.setLayout(new TableLayoutEx(columns, rows, 5, 5));
        mainPane.add(centerPane);
        JPanel southPane = new JPanel(new BorderLayout());
        southPane.add(progress, BorderLayout.CENTER);
        southPane.add(buttonPane, BorderLayout.SOUTH);
        this.add(southPane, BorderLayout.SOUTH);
        // Keeps the natural width but fixes the preferred height at 300 pixels, so a long contact
        // list does not push the fields below out of view.
        JScrollPane scrollPane = new JScrollPane() {
            @Override
            public Dimension getPreferredSize() {
                Dimension size = super.getPreferredSize();
                return new Dimension(size.width, 300);
            }
        };
        scrollPane.getViewport().add(emailtoTable);
        northPane.add(new JScrollPane(scrollPane));

        //**********write to text field
        emailtoTable.setEditable(true);
        centerPane.add(lbSendFrom, "0,0");
        centerPane.add(txtSendFrom, "1,0");
        centerPane.add(lbSubject, "0,1");
        centerPane.add(txtSubject, "1,1");
        centerPane.add(lbCc, "0,2");
        centerPane.add(txtCc, "1,2");
        centerPane.add(lbAttatchment, "0,3");
        centerPane.add(txtAttatchment, "1,3");
        centerPane.add(lbComments, "0,4");
        centerPane.add(new JScrollPane(txtComments), "1,4");
        txtComments.setContentType("text/html");
        txtComments.setMargin(new Insets(10, 10, 10, 10));

        //********set send button
        buttonPane.getOkButton().setText(AccountingUtil.getString("CustomerStatementEmailUI.Send"));
        // The OK button is relabelled Send. Because the button is the okWithoutClose kind, the
        // dialog stays open until the send thread disposes it.
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                send_mail();
            }
        });
        // Runs after the table and fields are built, because it writes into them.
        setData();
        // add action listener to refresh button of button pane
        buttonPane.getRefreshButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Rebuilds the rows from the statement data, so every tick goes back to its
                // isStatementMail() default.
                emailtoTable.installTableData(getContacts());
            }
        });
        ClientUtil.setRequisiteLabel(lbSendFrom);
    }

    private void setData(){
        String compayName = CompanySettingServerActionManager.getInstance().getCompanyName();
        String subject = "";
        // Only a detail statement gets the month of the chosen period in front. Such a subject
        // reads month, blank, the statement text, blank, company name; other types start at the
        // statement text.
        if(parent != null && parent.settingPane != null  && Constant.StatementType.DetailStatement.equalsIgnoreCase(parent.settingPane.getStatementType())){
            subject += ClientUtil.getMonth(parent.settingPane.getPeriod());
            subject += GeneralUtil.getBlank();
        }
        subject += AccountingUtil.getString("CustomerStatementEmailUI.KCustomerStatement");
        subject+=GeneralUtil.getBlank();
        subject+= compayName;
        txtSubject.setText(subject);
        if(isHasAttachment){
            txtAttatchment.setText("statement.pdf");
        }
        emailtoTable.installTableData(getContacts());
        EmployeeCardVO vo;
        try {
            // Sender and Cc both start with the current employee's email. If the server call
            // fails, the error is shown and both fields stay empty.
            vo = HRServerActionManager.getInstance().getEmployeeSelf();
            if(vo != null){
                txtSendFrom.setText(vo.getEmail());
                txtCc.setText(vo.getEmail());
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * Collects the contacts of all statement rows
     *
     * @return contacts
     */
    private HashSet<CustomerVendorContactVO> getContacts() {
        // A set, so a contact found on several statement rows appears once, as far as
        // CustomerVendorContactVO's equals and hashCode allow. Rows with a null item or no
        // contacts are skipped.
        HashSet<CustomerVendorContactVO> contacts = new HashSet<CustomerVendorContactVO>();
        Iterator it = data.iterator();
        while(it.hasNext()){
            BB2Node element = (BB2Node)it.next();
            AllStatementsListResult item = (AllStatementsListResult)element.getUserObject();
            if(item != null && item.getContacts()!= null && item.getContacts().size()>0){
                contacts.addAll(item.getContacts());
            }
        }
        return contacts;
    }

    private HashMap<String,ArrayList<String>> getSelectedEmails(){
        HashMap<String,ArrayList<String>> emailsMap = new HashMap<String,ArrayList<String>>();
        // Walks every row and keeps only rows whose "select" property is exactly Boolean.TRUE.
        // Addresses are grouped by the contact's getPk().getId(); if two ticked rows share that
        // id, both addresses land in one list and receive one notice.
        for(int i=0;i<emailtoTable.getRowCount();i++){
            if(Boolean.TRUE.equals(emailtoTable.getElementByRowIndex(i).getClientProperty("select"))){
                CustomerVendorContactVO contact = (CustomerVendorContactVO)emailtoTable.getElementByRowIndex(i).getUserObject();
                String email = contact.getEmail();
                // A single invalid address aborts the whole selection: a message names the row and
                // null is returned, so nothing is sent.
                if(!StringUtil.isValidEmailAddress(email)){
                    ClientUtil.showMessage(this, "\"" + (String) emailtoTable.getElementByRowIndex(i).getClientProperty(
                            "bb2." + PurchasingUtil.getString("EmailUI.name")) + PurchasingUtil.getString("EmailUI.hasnolegalemailaddress"));
                    return null;
                }
                ArrayList<String> emails = emailsMap.get(contact.getPk().getId());
                if(emails == null){
                    emails = new ArrayList<String>();
                }
                emails.add(email);
                emailsMap.put(contact.getPk().getId(), emails);
            }
        }
        // Null also signals that nothing was ticked; callers treat every null as already reported
        // to the user.
        if(emailsMap.isEmpty()){
            ClientUtil.showMessage(this, PurchasingUtil.getString("EmailUI.Pleaseselectcontacttosendemail"));
            return null;
        }
        return emailsMap;
    }

    private BB2Notice getBB2Notice(String customerId,ArrayList<String> emails){
        BB2Notice notice = new BB2Notice();
        notice.setNeedReply(true);
        if(!ClientUtil.isNullObject(txtCc.getText())){
            // Split on ';' as it stands; send_mail() has already rewritten the field into a
            // trimmed, validated list.
            notice.setCopyTo(txtCc.getText().split(";"));
        }
        notice.setNoticeText(txtComments.getText());
        notice.setSentTo(emails.toArray(new String[emails.size()]));
        notice.setHostName(ClientContext.getServer() + ":" + ClientContext.getPort());
        // The key is appended to the subject unless the locale language is EN or US. For example,
        // language "fr" with key "C001" gives the subject text followed directly by "C001".
        if (!ClientContext.getLocale().getLanguage().equalsIgnoreCase("EN") && !ClientContext.getLocale().getLanguage().equalsIgnoreCase("US")) {
            notice.setSubject(txtSubject.getText()+customerId);
        } else {
            notice.setSubject(txtSubject.getText());
        }
        notice.setOrderNumber(customerId);
        notice.setSendFrom(txtSendFrom.getText());
        // Attachments are looked up with the same key used to group the recipients.
        notice.setAttach(filesMap.get(customerId));
        return notice;
    }

    /**
     * send Email
     */
    private void send_mail() {

        // A null result means a message has already been shown.
        final HashMap<String,ArrayList<String>> mailsMap = getSelectedEmails();

        if (mailsMap == null) {
            return;
        }

        String sendFrom = txtSendFrom.getText();
        if (!StringUtil.isValidEmailAddress(sendFrom, this)) {
            txtSendFrom.requestFocus();
            txtSendFrom.selectAll();
            return;
        }
        String ccEmail = "";
        if (!ClientUtil.isNullObject(txtCc.getText())) {
            String[] emails = txtCc.getText().split(";");
            for (String email : emails) {
                if(!ClientUtil.isNullObject(email.trim())){
                    if (!StringUtil.isValidEmailAddress(email.trim(), this)) {
                        txtCc.requestFocus();
                        return;
                    } else {
                        ccEmail += email.trim()+";";
                    }
                }
            }
        }

        if (!ClientUtil.isNullObject(ccEmail)) {
            // Drops the trailing ';' and writes the cleaned list back, because getBB2Notice()
            // reads the field, not this local.
            ccEmail = ccEmail.substring(0, ccEmail.length() - 1);
            txtCc.setText(ccEmail);
        }

        // Send stays disabled while the thread runs so a second click cannot start a parallel
        // send; the finally block enables it again.
        buttonPane.getOkButton().setEnabled(false);
        progress.setMaximum(mailsMap.size());
        progress.setVisible(true);
        // The blocking server calls run off the event thread; every component update is queued
        // with invokeLater.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    int i = 0;
                    Set<String> keys = mailsMap.keySet();
                    for(final String customerId:keys){
                        i++;
                        // A final copy of the counter for the progress Runnable; i itself changes
                        // on each pass.
                        final int j = i;
                        ArrayList<String> emails = mailsMap.get(customerId);
                        BB2Notice notice = getBB2Notice(customerId,emails);
                        SwingUtilities.invokeLater(new Runnable(){
                            @Override
                            public void run() {
                                progress.setString(AccountingUtil.getString("AllCustomerStatementEmailUI.SendEmailTo",customerId));
                            }

                        });

                        // Blocking send for one contact id. An exception ends the loop, so later
                        // ids are not mailed while earlier ones stay sent.
                        CompanySettingServerActionManager.getInstance().sendARStatement(notice);
                        SwingUtilities.invokeLater(new Runnable(){
                            @Override
                            public void run() {
                                progress.setString(AccountingUtil.getString("AllCustomerStatementEmailUI.SentTo",customerId));
                                progress.setValue(j);
                            }
                        });
                    }
                    // Queued only after every id has been sent, so a failure leaves the dialog
                    // open.
                    SwingUtilities.invokeLater(new Runnable(){
                        @Override
                        public void run() {
                            dispose();
                        }
                    });
                }
                catch(Exception ex){
                    // The early return still runs the finally block, which hides the progress bar
                    // and enables Send again.
                    ClientUtil.showException(AllCustomerStatementEmailUI.this, ex);
                    return;
                }
                finally{
                    // Queued to the event thread, and after a failure as well
                    // as after success.
                    SwingUtilities.invokeLater(new Runnable(){
                        @Override
                        public void run() {
                            progress.setVisible(false);
                            buttonPane.getOkButton().setEnabled(true);
                        }
                    });
                }
            }
        };
        thread.start();

    }


    /**
     * getAttributes method
     *
     * @return List
     */
    private List<ElementAttribute> getAttributes() {
        // The "select" column is the only one created with true as its third argument; it holds
        // the property that the table's setData sets and getSelectedEmails reads. Every other
        // column shows a contact property under the "bb2." prefix.
        final List<ElementAttribute> attrs = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        attrs.add(HyperElementTable.createClientProperty("select", getI18n("Select"), true, Boolean.class));
        attrs.add(HyperElementTable.createClientProperty(prefix+"pk.id", AddressUtil.getString("CustomerVendorAddressInfoVO.ID"), false, new CVAddressRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix+"name", getI18n("Name"), false, new LeftRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix+"title", AddressUtil.getString("AddressEmailTable.Title"), false, new LeftRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix+"email", getI18n("Email"), false, new LeftRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix+"soMail", getI18n("SO"), false,new BooleanRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix+"poMail", getI18n("PO"), false,new BooleanRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix+"accountingMail", getI18n("Acc"), false,new BooleanRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix+"statementMail", getI18n("Statement"), false,new BooleanRenderer()));

        attrs.add(HyperElementTable.createClientProperty(prefix + "Comments", getI18n("Comments"), false, new LeftRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix + "Fax", getI18n("Fax"), false, new LeftRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix + "Mobile", getI18n("Mobile"), false, new LeftRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix + "Phone", getI18n("Phone"), false, new LeftRenderer()));

        return attrs;
    }

    /**
     * Header texts for the contact columns come from keys prefixed with "AddressContactsTable.".
     */
    private String getI18n(String key){
        return AddressUtil.getString("AddressContactsTable."+key);
    }

}
