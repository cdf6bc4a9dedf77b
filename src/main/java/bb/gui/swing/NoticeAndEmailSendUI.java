/*
 * Composes a message about the record in the parent window and sends it as an in-app notice, an
 * email, or both. The constructor puts a subject and comments area above a send-options area. It
 * fills the subject from the parent's order ID and the sender field from the user's own email
 * address. It also wires the two checkboxes so OK is disabled while neither is ticked. OK runs
 * sendNoticeAndMail, which checks the inputs, stores the notice through the server action manager,
 * then builds an email with a PDF of the parent attached and sends it on a background thread.
 * getContent builds the HTML body for both, with hyperlinks only in the notice form.
 */
package bb.gui.swing;

import bb.common.BB2AttachFile;
import bb.common.BB2Notice;
import bb.common.BB2Part;
import bb.common.MessageAgent;
import bb.common.SmtpServerVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.NoticeableUI;
import bb.gui.base.NoticeableWithContentUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecn.EcnUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.main.MainTaskManager;
import bb.gui.message.MessageUtil;
import bb.gui.message.notice.ReceiverPickPane;
import bb.gui.message.notice.VendorPickPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.CompanySettingServerActionManager;

import free.FreeUnderlineBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class NoticeAndEmailSendUI extends ClientUI
{
    private JTextField txtSubject = new JTextField();
    private JTextArea txtContents = new JTextArea();

    private JSplitPane splitPane = new JSplitPane();

    private JPanel contentPane = new JPanel(new TableLayout(5, 5, true));
    private JPanel sendOptionPane = new JPanel(new TableLayout(5, 5));

    private ButtonPane buttonPane = ButtonPaneFactory
            .createStandardEditWithoutCloseUIButtonPane();
    private JTextField txtSendFrom = new DisplayTextField();
    /**
     * Receivers of the in-app notice; its trimmed getReceiver() text becomes the MessageAgent's
     * receivers, and it must be non-empty whenever a notice is sent.
     */
    private ReceiverPickPane txtReceiver = new ReceiverPickPane();
    private OKWithoutCloseButton btnOK = (OKWithoutCloseButton) buttonPane
            .getOkButton();
    private JCheckBox jrbSendNotice = new JCheckBox(
            GeneralUtil.getString("NoticeAndEmailSendUI.SendNotice"));
    private JCheckBox jrbSendEmail = new JCheckBox(
            BB2Translator.getString("NoticeButton.SendEmail"));


    /**
     * Overwritten from the two checkboxes each time sendNoticeAndMail runs; the starting values
     * match the starting checkbox states, with email off and notice on.
     */
    private boolean sendMail = false;

    private boolean sendNotice = true;
    private ClientUI parent = null;
    private String defaultSendFrom = "";
    /**
     * Email recipients; getEmails turns its text into the notice's address array, and its text
     * field must be non-blank before any email is sent.
     */
    private VendorPickPane sendTo = new VendorPickPane(true);

    /**
     * The parent drives several defaults: the subject comes from its order ID, a contact list
     * parent supplies the pick pane ID, and at send time it supplies the body content and the PDF
     * attachment.
     */
    public NoticeAndEmailSendUI(ClientUI parent)
    {
        this.setTitle(GeneralUtil.getString("NoticeAndEmailSendUI.Title"));
        this.parent = parent;

        this.setLayout(new BorderLayout());

        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));

        this.add(mainPanel);

        mainPanel.add(splitPane);
        this.add(buttonPane, BorderLayout.SOUTH);

        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setTopComponent(contentPane);
        splitPane.setBottomComponent(sendOptionPane);
        splitPane.setContinuousLayout(false);
        splitPane.setOneTouchExpandable(true);
        splitPane.setBorder(null);
        // Gives 60% of any extra height to the subject and comments area and 40% to the send
        // options when the dialog is resized.
        splitPane.setResizeWeight(0.6f);

        Border border = ClientUtil.createTitleBorder(
                GeneralUtil.getString("NoticeAndEmailSendUI.Content"), new Insets(
                        10, 10, 10, 10));



        contentPane
                .add(new JLabel(BB2Translator.getString("NoticeButton.NoticeSubject")));
        contentPane.add(txtSubject);
        contentPane
                .add(new JLabel(BB2Translator.getString("NoticeButton.NoticeComments")));
        contentPane.add(new JScrollPane(txtContents));
        contentPane.setBorder(border);

        sendOptionPane.add(jrbSendNotice);
        sendOptionPane.add(new JLabel(" "));

        sendOptionPane.add(new JLabel(BB2Translator.getString("NoticeButton.Receiver")));
        sendOptionPane.add(this.txtReceiver);

        sendOptionPane.add(jrbSendEmail);
        sendOptionPane.add(new JLabel(" "));

        sendOptionPane.add(new JLabel(
                BB2Translator.getString("NoticeAndEmailSendUI.SendFrom")));

        sendOptionPane.add(txtSendFrom);

        sendOptionPane.add(new JLabel(
                BB2Translator.getString("NoticeButton.EmailAddress")));
        sendOptionPane.add(sendTo);
        Border mailPaneBorder = ClientUtil
                .createTitleBorder(
                        GeneralUtil.getString("NoticeAndEmailSendUI.SendOption"), new Insets(
                                10, 10, 10, 10));
        sendOptionPane.setBorder(mailPaneBorder);

        // Email is still unticked here, so the pick button starts disabled and the sender and
        // address fields start read-only until the email checkbox listener turns them on.
        sendTo.getButton().setEnabled(jrbSendEmail.isSelected());
        txtSendFrom.setEditable(jrbSendEmail.isSelected());
        sendTo.getRecieverTextField().setEditable(jrbSendEmail.isSelected());

        // Notice is ticked by default, so at least one option is on and OK starts enabled without
        // waiting for a listener event.
        jrbSendNotice.setSelected(true);

        this.txtReceiver.setEmailTextField(sendTo.getRecieverTextField());

        // Only a contact list parent shows the pick button and hands the pane its ID; for every
        // other parent the button is hidden.
        if (parent instanceof CustomerVendorContactListUI)
        {
            this.sendTo.getButton().setVisible(true);
            sendTo.setID(((CustomerVendorContactListUI) parent).getID());
        }
        else
        {
            this.sendTo.getButton().setVisible(false);
        }
        // If loading the user's own email fails, the error is shown but the dialog still opens,
        // with the sender field left empty.
        try
        {
            defaultSendFrom = CompanySettingServerActionManager
                    .getInstance().getEmailForUserSelf();
        }
        catch (ServerActionException se)
        {
            ClientUtil.showException(se);
        }
        this.txtSendFrom.setText(defaultSendFrom);
        jrbSendEmail.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                boolean b = jrbSendEmail.isSelected();
                sendTo.getButton().setEnabled(jrbSendEmail.isSelected());
                txtSendFrom.setEditable(b);
                sendTo.getRecieverTextField().setEditable(b);

                // Ticking restores the editable look with a line border and white background;
                // unticking gives the sender and address fields the panel background, and the
                // address field an underline border, so they read as display-only.
                if (b == true)
                {
                    ClientUtil.setTextFieldBorder(sendTo);
                    ClientUtil.setTextFieldBorder(sendTo.getRecieverTextField());
                    sendTo
                            .getRecieverTextField()
                            .setBorder(
                                    BorderFactory
                                            .createLineBorder(new Color(158, 159, 160)));
                    sendTo.getRecieverTextField().setBackground(Color.white);
                }
                else
                {
                    txtSendFrom.setBackground(sendOptionPane.getBackground());
                    sendTo.getRecieverTextField().setBackground(sendOptionPane.getBackground());
                    sendTo.getRecieverTextField().setBorder(new FreeUnderlineBorder());
                }
                // OK stays enabled only while at least one of the two options is ticked; the
                // notice checkbox listener below applies the same rule, so unticking either one
                // can disable it.
                if (jrbSendEmail.isSelected() == false
                        && jrbSendNotice.isSelected() == false)
                {
                    btnOK.setEnabled(false);
                }
                else
                {
                    btnOK.setEnabled(true);
                }
            }
        });

        jrbSendNotice.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (jrbSendEmail.isSelected() == false
                        && jrbSendNotice.isSelected() == false)
                {
                    btnOK.setEnabled(false);
                }
                else
                {
                    btnOK.setEnabled(true);
                }
            }
        });

        this.btnOK.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                sendNoticeAndMail();
            }

        });

        // Default subject: an ID of the form "{...}rest" shows only the text after the first "}",
        // so "{7}PO-100" becomes "PO-100"; any other ID is used as it stands.
        if (parent instanceof NoticeableUI)
        {
            NoticeableUI ui = (NoticeableUI) parent;
            String id = ui.getOrderID();
            String displayName = "";
            if (id.startsWith("{") && id.contains("}"))
            {
                displayName = id.substring(id.indexOf("}") + 1, id.length());
                txtSubject.setText(displayName);
            }
            else
            {
                txtSubject.setText(id);
            }
        }

        ClientUtil.setupWindow(this);


    }



    /**
     * Sends whichever outputs are ticked. A notice needs a receiver; an email needs a sender and
     * an address. Each failed check shows a prompt and returns, leaving the dialog open. The
     * dialog is disposed only after the notice step succeeds and any email thread has been
     * started.
     */
    private void sendNoticeAndMail()
    {
        this.sendNotice = this.jrbSendNotice.isSelected();
        this.sendMail = this.jrbSendEmail.isSelected();
        String receiver = this.txtReceiver.getReceiver().trim();
        // The checkbox listeners normally keep OK disabled in this state, but the check guards the
        // send anyway.
        if (this.sendNotice == false && this.sendMail == false)
        {
            CommonUI.showMessage(this, BB2Translator
                    .getString("NoticeAndEmailSendUI.SelecttheOption"));
            return;
        }

        // A receiver is required only when a notice is sent; with email only, an empty receiver
        // still passes. A failed check falls through to the receiver prompt at the end of the
        // method.
        if (receiver != null && (!"".equals(receiver) || this.sendNotice == false))
        {
            String subject = this.txtSubject.getText();
            String id = "";
            ClientUI ui = this.parent;
            String content = "";
            // For a parent that is not a NoticeableUI, the content and order ID stay empty
            // strings.
            if (ui instanceof NoticeableUI)
            {
                content = getContent((NoticeableUI) ui, true);
                id = ((NoticeableUI) ui).getOrderID();
            }

            if (this.sendNotice == true)
            {
                // When both outputs are ticked, the email inputs are checked before the notice is
                // stored, so a missing email field aborts before any notice is created; the same
                // checks run again in the email step below.
                if (this.sendMail)
                {
                    boolean run = CommonUI
                            .showInputRequired(
                                    new JComponent[] {
                                            this.txtSendFrom,
                                            this.sendTo },
                                    new String[] {
                                            StringUtil.removeLastColon(BB2Translator
                                                    .getString("NoticeAndEmailSendUI.SendFrom")),
                                            StringUtil.removeLastColon(BB2Translator
                                                    .getString("NoticeButton.EmailAddress")) });
                    // A false result from the required-input prompt stops the whole send and
                    // leaves the dialog open.
                    if (!run)
                    {
                        return;
                    }

                    String addressText = sendTo.getRecieverTextField().getText().trim();

                    if (addressText.isEmpty() || addressText.equalsIgnoreCase(""))
                    {
                        CommonUI.showWarning(null, EngineeringUtil
                                .getString("NoticeAndEmailSendUI.MailAddressEmpty"));
                        return;
                    }

                }

                // The notice carries the hyperlinked HTML body built by getContent with withHyper
                // true.
                MessageAgent agent = new MessageAgent();
                agent.setContext(content);
                agent.setSubject(subject);
                agent.setReceivers(receiver);
                try
                {
                    CompanySettingServerActionManager.getInstance().addMessage(agent);
                    // After the notice is stored, the main notice check task is asked to run a
                    // check at once.
                    MainTaskManager.getInstance().getNoticeCheckTask().check();
                    // When an email follows, the success message is shown once, later, by the
                    // email thread, so it is skipped here.
                    if (!this.sendMail)
                    {
                        CommonUI
                                .showMessage(
                                        this,
                                        BB2Translator
                                                .getString("NoticeButton.Noticehasbeensentout"));
                    }
                }
                catch (ServerActionException ex)
                {
                    // If storing the notice fails, the email is not attempted and the dialog stays
                    // open.
                    ClientUtil.showException(this, ex);
                    return;
                }
            }

            if (this.sendMail)
            {
                boolean run = CommonUI
                        .showInputRequired(
                                new JComponent[] {
                                        this.txtSendFrom,
                                        this.sendTo },
                                new String[] {
                                        StringUtil.removeLastColon(BB2Translator
                                                .getString("NoticeAndEmailSendUI.SendFrom")),
                                        StringUtil.removeLastColon(BB2Translator
                                                .getString("NoticeButton.EmailAddress")) });
                if (!run)
                {
                    return;
                }

                String addressText = sendTo.getRecieverTextField().getText().trim();

                if (addressText.isEmpty() || addressText.equalsIgnoreCase(""))
                {
                    CommonUI.showWarning(null, EngineeringUtil
                            .getString("NoticeAndEmailSendUI.MailAddressEmpty"));
                    return;
                }

                // SMTP settings are read on the UI thread before the worker starts; if reading
                // fails, the send is aborted and the dialog stays open.
                SmtpServerVO svo = null;
                try
                {
                    svo = CompanySettingServerActionManager
                            .getInstance().getSmtpServer();
                }
                catch (ServerActionException ex)
                {
                    ClientUtil.showException(ex);
                    return;
                }
                // The anonymous Thread can only capture final locals, hence this final copy of the
                // settings.
                final SmtpServerVO vo = svo;

                final BB2Notice notice = new BB2Notice();
                notice.setNeedReply(true);
                notice.setOrderNumber(id);
                notice.setMessageNumber("");
                notice.setValidateCode("");
                notice.setSendFrom(this.txtSendFrom.getText());
                // The email body is the plain form of getContent, without hyperlinks.
                notice.setNoticeText(this.getContent((NoticeableUI) ui, false));
                notice.setSentTo(getEmails(sendTo));
                notice.setHostName(ClientContext.getServer());
                notice.setSubject(this.txtSubject.getText());

                ArrayList<BB2AttachFile> attachFile = new ArrayList<BB2AttachFile>();
                BB2AttachFile file = new BB2AttachFile();
                // Attaches a PDF of the parent window, named after the order ID with any "{...}"
                // prefix removed, so "{7}PO-100" becomes "PO-100.PDF".
                byte[] pdfContent = ClientUtil.getPdfAttachment(this.parent);
                file.setFile(pdfContent);
                file.setFilename(id.replaceAll("\\{.+\\}", "") + ".PDF");
                attachFile.add(file);
                notice.setAttach(attachFile);

                // The SMTP test and the send run off the event thread so the UI does not freeze.
                // Every dialog change, including showing and hiding the waiting dialog, is posted
                // back with invokeLater.
                Thread thread = new Thread()
                {
                    public void run()
                    {
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                WaitingUI.getInstance().setVisible(true);
                            }
                        });
                        try
                        {
                            boolean smtpConnect = CompanySettingServerActionManager
                                    .getInstance()
                                    .testSmtpConnect(
                                            vo.getHost(),
                                            vo.getPort(),
                                            vo.isRequireAuth(),
                                            vo.getUserName(),
                                            vo.getPassword());
                            // If the SMTP test returns false, nothing is sent and a warning is
                            // shown instead of the success message.
                            if (smtpConnect)
                            {
                                CompanySettingServerActionManager.getInstance().sendNotice(
                                        notice);
                            }
                            else
                            {
                                SwingUtilities.invokeLater(new Runnable()
                                {
                                    public void run()
                                    {
                                        WaitingUI.getInstance().setVisible(false);
                                        CommonUI.showWarning(null, PurchasingUtil
                                                .getString("POEmailUI.pleasecheckmailsetting"));
                                    }
                                });
                                return;
                            }
                        }
                        catch (final ServerActionException e)
                        {
                            SwingUtilities.invokeLater(new Runnable()
                            {
                                public void run()
                                {
                                    WaitingUI.getInstance().setVisible(false);
                                    ClientUtil.showException(e);
                                }
                            });
                            return;
                        }
                        // Reached only after sendNotice returned without throwing.
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                WaitingUI.getInstance().setVisible(false);
                                CommonUI
                                        .showMessage(
                                                NoticeAndEmailSendUI.this,
                                                BB2Translator
                                                        .getString("NoticeButton.Noticehasbeensentout"));
                            }
                        });
                    }
                };
                thread.start();
            }

            // The dialog closes as soon as the worker starts, before the email has gone out; the
            // worker reports the result afterwards.
            this.dispose();
            return;
        }
        // Reached only when a notice was requested with a blank receiver, so the prompt points at
        // the receiver field.
        CommonUI
                .showInputRequied(
                        this.txtReceiver.getRecieverTextField(),
                        StringUtil
                                .removeLastColon(BB2Translator
                                        .getString("NoticeButton.Receiver")));
    }


    public VendorPickPane getVendorPickPane()
    {
        return this.sendTo;
    }

    /**
     * Builds an HTML body from the current subject and comments and the parent's order data. With
     * withHyper true it adds a notice hyperlink to the order, any extra content from a
     * NoticeableWithContentUI, and for an ECN parent links to the part's on-hand and on-order
     * views. With false it writes the same details as plain text. The body ends with the comments.
     */
    public String getContent(NoticeableUI noticeableUI, boolean withHyper)
    {
        String content = "<html>";
        String subject = txtSubject.getText();
        content += "<b>" + subject + "</b>" + "<br>";
        String orderDisplayName = noticeableUI.getOrderDisplayName();
        content += orderDisplayName + " - ";

        String id = noticeableUI.getOrderID();
        String displayName = "";
        // Same "{...}" prefix stripping as the default subject in the constructor.
        if (id.startsWith("{") && id.contains("}"))
        {
            displayName = id.substring(id.indexOf("}") + 1, id.length());
        }
        else
        {
            displayName = id;
        }
        // The link target uses the ID with each "." turned into "@", so "PO.1" becomes "PO@1",
        // while the visible display name keeps the dots.
        id = id.replace(".", "@");

        String comments = txtContents.getText();


        if (withHyper)
        {
            content += MessageUtil.createNoticeHyperLink(id, displayName) + " ";


            // Extra content from the parent is added only in the hyperlinked form and is skipped
            // when it is null.
            if (noticeableUI instanceof NoticeableWithContentUI)
            {
                String text = ((NoticeableWithContentUI) noticeableUI).getContent();
                if (text != null)
                {
                    content += text;
                }
            }

            if (parent instanceof EcnUI)
            {

                // Index 0 of the array holds the part, index 1 the on-hand quantity and index 2
                // the on-order quantity; a null quantity is shown as zero.
                Object[] values = ((EcnUI) parent).getPartOnhandAndOnorder();
                BB2Part part = (BB2Part) values[0];
                BigDecimal onhand = (BigDecimal) (values[1] == null ? BigDecimal.ZERO
                        : values[1]);
                BigDecimal onorder = (BigDecimal) (values[2] == null ? BigDecimal.ZERO
                        : values[2]);

                // The part key is "number,type,from"; prefixed with "Onhand-" or "Onorder-", it
                // forms each link's target.
                String partString = part.getPartNumber() + "," + part.getPartType()
                        + "," + part.getPartFrom();

                String onhandString = MessageUtil.createNoticeHyperLink("Onhand-"
                        + partString, EngineeringUtil
                        .getString("EcnUIActionsPane.PartsInInventory")
                        + partString + " : " + ClientUtil.getNumberString(onhand));

                String onorderString = MessageUtil.createNoticeHyperLink("Onorder-"
                        + partString, EngineeringUtil
                        .getString("EcnUIActionsPane.CheckforOrders")
                        + " : "
                        + partString + " : " + ClientUtil.getNumberString(onorder));

                String description = PartActionManager.getPartDescription(part, ClientContext.getLanguageCode());
                // Falls back to the description for an empty language code when the user's
                // language gives none or only blanks.
                if (description == null || "".equals(description.trim()))
                {
                    description = PartActionManager.getPartDescription(part, "");
                }
                String partDescription = EngineeringUtil
                        .getString("EcnUIActionsPane.PartDescription")
                        + description;
                content += "<br>" + onhandString + "<br>" + onorderString + "<br>"
                        + partDescription;
            }

        }
        else
        {
            // The plain form shows the display name as text, without the link.
            content += displayName + "<br>";

            if (parent instanceof EcnUI)
            {

                Object[] values = ((EcnUI) parent).getPartOnhandAndOnorder();
                BB2Part part = (BB2Part) values[0];
                String partString = EngineeringUtil.getString("AddPartUI.part")
                        + part.getPartNumber() + "," + part.getPartType() + ","
                        + part.getPartFrom();

                String description = PartActionManager.getPartDescription(part, ClientContext.getLanguageCode());
                if (description == null || "".equals(description.trim()))
                {
                    description = PartActionManager.getPartDescription(part, "");
                }
                String partDescription = EngineeringUtil
                        .getString("EcnUIActionsPane.PartDescription")
                        + description;
                content += "<br>" + partString + "<br>" + partDescription;
            }
        }

        // Comments are added only when they hold something besides whitespace, with each newline
        // turned into an HTML line break.
        if (comments.trim().length() > 0)
        {
            comments = ClientUtil.replaceStringNew(comments, "\n", "<br>");

            String i18nComments = BB2Translator.getString("NoticeButton.Comments");
            content += "<br><br><b>" + i18nComments + "</b><br>" + comments;

            subject = orderDisplayName + " " + id + " - " + subject;
        }
        content += "</html>";
        return content;
    }

    /**
     * Turns the pick pane's receiver text into an address array: angle brackets become spaces and
     * the text is split on ";". Entries are not trimmed, so "A <B>;C" gives "A  B " and "C".
     */
    public static String[] getEmails(VendorPickPane txtEmail)
    {
        String text = txtEmail.getReceiver();
        text = text.replace("<", " ");
        text = text.replace(">", " ");

        return text.split(";");
    }

}
