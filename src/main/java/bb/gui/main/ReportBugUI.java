/*
 * Shows a form for reporting a bug by mail and sends it to the server as a BB2BugNotice. The
 * constructor lays out the fields, then fills the user name, the user's own address and the
 * company's bug-report address from the server. An attached file is read wholly into memory and
 * kept in filename and data until sending. On Send, the form checks the required fields and each
 * recipient address, builds an HTML body and posts the notice from a background thread. The window
 * closes only after the server accepts the notice.
 */
package bb.gui.main;

import bb.common.BB2AttachFile;
import bb.common.BB2BugNotice;
import bb.common.BB2TimeFactory;
import bb.common.CompanyVO;
import bb.common.VersionInformation;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.WaitingUI;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.lang.StringEscapeUtils;

public class ReportBugUI extends ClientUI {

    /**
     * The OK button of this pane is relabelled as Send in init and wired to send().
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");
    JTextField txtTitle = new JTextField();
    JTextField txtUserName = new JTextField();
    JTextField txtAddress = new JTextField();
    JTextField txtSendTo = new JTextField();
    JTextArea txtMessage = new JTextArea();
    JTextField txtFileName = new DisplayTextField();
    OpenFileButton btnAttachment = new OpenFileButton();
    JPanel attachmentPane = new JPanel();
    /**
     * filename and data are set together, only after a successful read, so send() uses data only
     * when filename is non-null.
     */
    String filename = null;
    byte[] data = null;

    /**
     * Prefilling runs only when ClientContext knows a user name; otherwise the read-only user name
     * field stays empty and send() stops at its check. Both server reads share one try, so if the
     * email lookup fails the company address is not fetched either, and parent is only the owner
     * of the error dialog.
     */
    public ReportBugUI(JFrame parent) {
        super();
        init();
        if (ClientContext.getUserName() != null) {
            txtUserName.setText(ClientContext.getUserName());

            try {
                String mail = CompanySettingServerActionManager.getInstance().getEmailForUserSelf();
                if (mail != null) {
                    txtAddress.setText(mail.trim());
                }

                CompanyVO company = CompanySettingServerActionManager.getInstance().getCompanySettings();
                if (company.getReportBugEmail() != null) {
                    txtSendTo.setText(company.getReportBugEmail().trim());
                }

            } catch (ServerActionException ex) {
                ClientUtil.showException(parent, ex);
            }
        }

        setTitle(BB2Translator.getString("MainUIToolBar.ReportBug"));

        ClientUtil.setupWindow(this);
    }

    private void init() {
        JPanel pane = new JPanel(new BorderLayout());

        // Seven rows: six single-line rows for the labels and fields, and a last row that holds
        // the message area and uses a different size value.
        double[] rows = {-2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -1};
        double[] columns = {-2.0, -1};
        TableLayoutEx layout = new TableLayoutEx(columns, rows);
        layout.setVGap(5);
        layout.setHGap(10);
        JPanel mainPane = new JPanel(layout);

        JLabel label = new JLabel(BB2Translator.getString("SendMailUI.YourUserName"));
        mainPane.add(label, "0,0");
        mainPane.add(txtUserName, "1,0");

        label = new JLabel(BB2Translator.getString("SendMailUI.BugTitle"));
        // Title, your address, send-to address and content are marked as required; send() checks
        // these four plus the user name.
        ClientUtil.setRequisiteLabel(label);
        mainPane.add(label, "0,1");
        mainPane.add(txtTitle, "1,1");

        JLabel lbAddress = new JLabel(BB2Translator.getString("SendMailUI.YourEmailAddress"));
        ClientUtil.setRequisiteLabel(lbAddress);
        mainPane.add(lbAddress, "0,2");
        mainPane.add(txtAddress, "1,2");

        JLabel lbReportBug = new JLabel(BB2Translator.getString("SendMailUI.SendToAddress"));
        ClientUtil.setRequisiteLabel(lbReportBug);
        mainPane.add(lbReportBug, "0,3");
        mainPane.add(txtSendTo, "1,3");

        mainPane.add(new JLabel(BB2Translator.getString("SendMailUI.Attachment")), "0,4");
        attachmentPane.setLayout(new BorderLayout());
        mainPane.add(attachmentPane, "1,4");

        label = new JLabel(BB2Translator.getString("SendMailUI.BugContent"));
        ClientUtil.setRequisiteLabel(label);
        // The content label and the message area take four-part constraints that cover columns 0
        // and 1, so they run the full width instead of sitting beside a label.
        mainPane.add(label, "0,5,1,5");
        mainPane.add(new JScrollPane(txtMessage), "0,6,1,6");

        attachmentPane.add(txtFileName, BorderLayout.CENTER);
        attachmentPane.add(btnAttachment, BorderLayout.EAST);
        btnAttachment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                getAttachment();
            }
        });

        txtMessage.setLineWrap(true);
        txtMessage.setWrapStyleWord(false);
        // The user name comes only from ClientContext and cannot be typed in.
        txtUserName.setEditable(false);
        pane.add(mainPane, BorderLayout.CENTER);
        pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        buttonPane.getOkButton().setText(BB2Translator.getString("SendMailUI.2Send"));
        buttonPane.getOkButton().setMnemonic('S');
        add(pane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);

        // The window is disposed only on the success path in send(), so a failed check or a server
        // error leaves the form filled in for another try.
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                send();
            }
        });
    }

    /**
     * Reads the whole chosen file into memory. available() sets the buffer size and readFully()
     * fills it, so the file is taken to be small and local. A failed read is only printed,
     * and then filename and data keep the earlier attachment.
     */
    private void getAttachment() {
        File file = FileChooserManager.getSelectedFile(this);
        if (file != null && file.exists()) {
            try {
                FileInputStream fin = new FileInputStream(file);
                byte[] buf;
                try {
                    buf = new byte[fin.available()];
                    new DataInputStream(fin).readFully(buf, 0, buf.length);
                } finally {
                    fin.close();
                }
                filename = file.getName();
                txtFileName.setText(file.getAbsolutePath());
                data = buf;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Each check shows its own message through ClientUtil.isNullString and returns early, so the
     * first empty field in the order title, user name, content, your address, send-to is the one
     * reported.
     */
    private void send() {
        ClientUtil.trimWindowTextFields(this);

        if (ClientUtil.isNullString(BB2Translator.getString("SendMailUI.BugTitle"), txtTitle, this)) {
            return;
        }
        if (ClientUtil.isNullString(BB2Translator.getString("SendMailUI.YourUserName"), txtUserName, this)) {
            return;
        }
        if (ClientUtil.isNullString(BB2Translator.getString("SendMailUI.BugContent"), txtMessage, this)) {
            return;
        }
        if (ClientUtil.isNullString(BB2Translator.getString("SendMailUI.YourEmailAddress"), txtAddress, this)) {
            return;
        }
        if (ClientUtil.isNullString(BB2Translator.getString("SendMailUI.SendToAddress"), txtSendTo, this)) {
            return;
        }

        String csrReceiverEmail = "";

        if (!ClientUtil.isNullObject(txtSendTo.getText())) {
            for (String email : txtSendTo.getText().split(";")) {
                if (!ClientUtil.isNullObject(email)) {
                    // The first address that fails validation puts focus back on the field and
                    // ends send() before anything is built or sent.
                    if (!StringUtil.isValidEmailAddress(email, this)) {
                        txtSendTo.requestFocus();
                        return;
                    }
                    csrReceiverEmail += email + ";";
                }
            }
        }

        // Values typed by the user are HTML-escaped; the server, company, version and time values
        // are concatenated as they come.
        String message = "<html><font size=2><ul>";
        message += "<li>Bug Title: <b>" + StringEscapeUtils.escapeHtml(txtTitle.getText().trim()) + "</b></li>";
        message += "<li>Server IP: " + ClientContext.getServer() + "</li>";
        message += "<li>Company: " + ClientContext.getCompany() + "</li>";
        message += "<li>Version: " + VersionInformation.getVersionString() + "</li>";
        message += "<li>Reporter User Name: " + StringEscapeUtils.escapeHtml(txtUserName.getText().trim()) + "</li>";
        message += "<li>Reporter Email: <a href=\"mailto:" + StringEscapeUtils.escapeHtml(txtAddress.getText().trim())
                + "\">" + StringEscapeUtils.escapeHtml(txtAddress.getText().trim()) + "</a></li>";
        message += "<li>Report Time: " + ClientUtil.getTimeLocalString(BB2TimeFactory.getBB2Time()) + "</li></ul>";
        String content = txtMessage.getText();

        // The content is escaped first and its spaces and line breaks replaced afterwards. In the
        // other order the added &nbsp; and <br> would be escaped again and shown as text.
        message += "<p>" + StringEscapeUtils.escapeHtml(content).replaceAll(" ", "&nbsp;") .replaceAll("\n", "<br>") + "</p></font></html>";
        // The subject is the raw title text, while the HTML body carries the escaped and trimmed
        // copy.
        final BB2BugNotice notice = new BB2BugNotice();
        notice.setSubject(txtTitle.getText());
        notice.setContent(message);
        notice.setSendFrom(txtAddress.getText() == null ? "" : txtAddress.getText());
        notice.setSendTo(csrReceiverEmail);
        // setAttach is called only when a file was attached, so a notice without an attachment
        // never gets a list, not even an empty one.
        ArrayList<BB2AttachFile> fileList = new ArrayList<>();
        if (filename != null) {
            BB2AttachFile attachFile = new BB2AttachFile();
            attachFile.setFile(data);
            attachFile.setFilename(filename);
            fileList.add(attachFile);
            notice.setAttach(fileList);
        }

        // The server call runs off the Swing thread. Showing and hiding the waiting dialog, and the
        // result, are posted back to it with invokeLater. Both the success path and the failure
        // path hide it before the result is shown.
        Thread thread = new Thread() {
            @Override
            public void run() {

                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        WaitingUI.getInstance();
                        WaitingUI.getInstance().setHeadTitle("Sending message, please wait...");
                        WaitingUI.getInstance().setVisible(true);
                    }
                });

                try {
                    // This call blocks the background thread until the server answers; notice is
                    // final so the anonymous thread can use it.
                    CompanySettingServerActionManager.getInstance().sendBugNotice(notice);
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            WaitingUI.getInstance().setVisible(false);
                            CommonUI.showSuccess(ReportBugUI.this);
                            ReportBugUI.this.dispose();
                        }
                    });
                } catch (final ServerActionException ex) {
                    // On failure the form stays open, so the user can correct the fields and send
                    // again.
                    ex.printStackTrace();
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            WaitingUI.getInstance().setVisible(false);
                            CommonUI.showException(ReportBugUI.this, ex);
                        }
                    });
                }
            }
        };
        thread.start();
    }
}
