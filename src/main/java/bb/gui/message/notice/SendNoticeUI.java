/*
 * Builds a dialog for composing a short notice, either blank or as a forward or reply of an
 * existing MessageVO, and sends it to the server. The constructor runs init to lay out the form,
 * then initValues to prefill subject, receivers and a quoted copy of the original, and finally
 * shows the current user's name as sender. The send button runs send, which checks subject,
 * receivers and visible content and picks the receivers: every user when the checkbox is ticked,
 * else the picker text. It then posts a MessageAgent, closes the dialog and triggers a notice
 * check. The type is compared with ==, so callers must pass the TYPE_ constants themselves.
 */
package bb.gui.message.notice;

import bb.common.BizboxUserVO;
import bb.common.MessageAgent;
import bb.common.MessageVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.main.MainTaskManager;
import bb.gui.message.MessageUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.CancelwithWarnButton;
import bb.gui.swing.OKWithoutCloseButton;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class SendNoticeUI extends ClientUI {

	private JTextField txtSubject = new JTextField();

	private JTextField txtUserName = new JTextField();

	/**
	 * Holds receivers as one semicolon-separated text such as "A<a>;B<b>"; ticking cbAllUser
	 * disables its pick button, and send then ignores this text.
	 */
	private ReceiverPickPane txtReceiver = new ReceiverPickPane();
	private JCheckBox cbAllUser = new JCheckBox(
			MessageUtil.getString("SendNoticeUI.AllUser"));

	private JTextPane txtContent = new JTextPane();

	private JScrollPane scrollContent = new JScrollPane(txtContent);

	private JButton btnOK = new OKWithoutCloseButton();

	private JButton btnCancel = new CancelwithWarnButton();

	/**
	 * Null means a new blank notice: initValues then fills nothing, and the shown handler always
	 * focuses the content.
	 */
	private MessageVO vo = null;
	// 类别，默认为转发
	private String type = TYPE_FORWARD;

	/**
	 * 向同事转发短消息
	 */
	public static final String TYPE_FORWARD = "TYPE_FORWARD";
	/**
	 * 向发送者回复短消息
	 */
	public static final String TYPE_REPLY = "TYPE_REPLY";

	/**
	 * 向所有人回复短消息
	 */
	public static final String TYPE_REPLY_ALL = "TYPE_REPLAY_ALL";

	/**
	 * Opens an empty notice with no original message, so the type falls back to forward and
	 * nothing is prefilled.
	 */
	public SendNoticeUI(AbstractNoticeListUI parent) {
		this(parent, null);
	}

	public SendNoticeUI(AbstractNoticeListUI parent, MessageVO vo) {
		this(parent, vo, TYPE_FORWARD);
	}

	/**
	 * init must come before initValues because initValues writes into the fields that init places;
	 * setupWindow runs last, after the title is set.
	 */
	public SendNoticeUI(AbstractNoticeListUI parent, MessageVO vo, String type) {
		this.vo = vo;
		this.type = type;
		init();
		initValues();
		if (ClientContext.getUserName() != null)
			txtUserName.setText(ClientContext.getUserName());
		setTitle(MessageUtil.getString("SendNoticeUI.Title"));
		ClientUtil.setupWindow(this);
	}

	private void init() {
		JPanel pane = new JPanel(new BorderLayout());

		// -2.0 = 首选大小, -1.0 = 填充剩余空间
		double rows[] = { -2.0, -2.0,
				-2.0, -2.0,
				-1.0, };
		// Row 3 gets no component and stays empty as a spacer; only row 4, the content, takes the
		// remaining height.
		double columns[] = { -2.0, -1.0 };
		TableLayoutEx layout = new TableLayoutEx(columns, rows);
		layout.setVGap(5);
		layout.setHGap(10);

		JPanel mainPane = new JPanel(layout);

		JLabel label = new JLabel(MessageUtil.getString("SendNoticeUI.From"));
		mainPane.add(label, "0, 0");
		mainPane.add(txtUserName, "1, 0");

		label = new JLabel(MessageUtil.getString("SendNoticeUI.Receiver"));
		ClientUtil.setRequisiteLabel(label);
		mainPane.add(label, "0, 1");

		JPanel receiverPane = new JPanel(new BorderLayout(5, 0));
		receiverPane.add(txtReceiver);
		receiverPane.add(cbAllUser, BorderLayout.EAST);
		mainPane.add(receiverPane, "1, 1");

		label = new JLabel(MessageUtil.getString("SendNoticeUI.Subject"));
		ClientUtil.setRequisiteLabel(label);
		mainPane.add(label, "0, 2");
		mainPane.add(txtSubject, "1, 2");

		// "0, 4, 1, 4" makes the content pane span both columns on row 4.
		mainPane.add(scrollContent, "0, 4, 1, 4");
		// HTML mode lets the quoted original render with its markup; it also makes getText return
		// markup, which is why isContentEmpty reads the Document instead.
		txtContent.setContentType("text/html");
		txtContent.setMargin(new Insets(10, 10, 10, 10));

		txtUserName.setEditable(false);
		pane.add(mainPane, BorderLayout.CENTER);
		pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));
		buttonPane.add(btnOK);
		buttonPane.add(btnCancel);

		btnOK.setText(MessageUtil.getString("SendNoticeUI.2Send"));
		btnOK.setMnemonic('S');

		add(pane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);

		// A validation failure in send returns early and leaves the dialog open; only a successful
		// send reaches dispose.
		btnOK.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				send();
			}
		});

		cbAllUser.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				txtReceiver.getButton().setEnabled(
						!cbAllUser.isSelected());
			}
		});

		addComponentListener(new ComponentAdapter() {

			@Override
			public void componentShown(ComponentEvent e) {
				// 转发时焦点在收件人，否则在内容
				if (vo != null && type == SendNoticeUI.TYPE_FORWARD) {
					txtReceiver.getRecieverTextField().requestFocus();
				} else {
					txtContent.requestFocus();

					if (txtContent.getDocument().getLength() > 0) {
						// With prefilled text the caret goes to offset 1 instead of 0; an empty
						// document only allows offset 0.
						txtContent.setCaretPosition(1);
					} else {
						txtContent.setCaretPosition(0);
					}
				}
				// Runs after the caret moves so the view starts at the top of the content.
				ClientUtil.scrollOnTop(scrollContent);
			}
		});
		btnOK.setIcon(IconStore.ADD_NOTICE_ICON);
	}

	/**
	 * For both reply types the receiver starts as "sendFrom<sendUsername>"; reply-all adds all
	 * original receivers and prefixes the sender only when the receiver string does not already
	 * contain that text.
	 */
	private void initValues() {
		if (vo != null) {

			// 转发主题
			if (type == SendNoticeUI.TYPE_FORWARD) {
				txtSubject.setText("Fw:" + vo.getSubject());
			} else {
				// 回复主题
				txtSubject.setText("Re:" + vo.getSubject());
				// 处理接收人
				// 拼装回复帐号
				String sender = vo.getSendFrom() + "<" + vo.getSendUsername()
						+ ">";

				// 回复发信人
				txtReceiver.getRecieverTextField().setText(sender);
				// 回复全部

				if (type == SendNoticeUI.TYPE_REPLY_ALL) {
					// contains is a substring test on the whole semicolon-separated receiver
					// string, not a per-entry comparison.
					if (vo.getAllReceiver().contains(sender)) {
						txtReceiver.getRecieverTextField().setText(vo.getAllReceiver());
					} else {
						txtReceiver.getRecieverTextField().setText(
								sender + ";" + vo.getAllReceiver());
					}
				}
			}
			
			// 查找收件人中的当前用户
			String recever = txtReceiver.getRecieverTextField().getText();
			// Example: "A<a>;Me<me>;B<b>" with own user name "me" selects "Me<me>", leaves
			// "A<a>;;B<b>", and the ";;" collapse gives "A<a>;B<b>".
			String[] receivers = recever.split("\\;");
			String replaceChar = "";

			String selfUerName = "";
			try {
				BizboxUserVO userVO = SecurityServerActionManager.getInstance()
						.getUserBySelf();
				selfUerName = userVO.getUserName();
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}

			// Only the first entry ending in "<own name>" is chosen, but replace then removes
			// every occurrence of that exact text.
			for (int i = 0; i < receivers.length; i++) {
				if (receivers[i].endsWith("<" + selfUerName + ">")) {
					replaceChar = receivers[i];
					break;
				}
			}
			// 去掉收件人中的自己和多余的 ";" 号
			recever = recever.replace(replaceChar, "").replaceAll("\\;\\;",	"\\;");

			// Covers the case where the own entry came first: "Me<me>;A<a>" becomes ";A<a>" and
			// then "A<a>".
			if (recever.startsWith(";")) {
				recever = recever.replaceFirst(";", "");
			}
			
			txtReceiver.getRecieverTextField().setText(recever);

			// 设置短消息内容
			String content = " <p style=\"margin-top: 0\"></p><br><br><b>----- Original Message -----</b><br>";
			// Header fields are escaped so names such as "Tom<tom>" show literally; the original
			// body is not escaped, only stripped of its html, head and body tags so it can sit
			// inside the new document.
			content += "<b>From:</b>" + encodeHTML(vo.getSendFrom());
			content += "<br><b>To:</b>" + encodeHTML(vo.getAllReceiver());
			content += "<br><b>Sent:</b>"
					+ encodeHTML(ClientUtil.getTimeLocalString(vo.getSendDate()));
			content += "<br><b>Subject:</b>" + encodeHTML(vo.getSubject());
			content += "<br><br>"
					+ vo.getContext().replaceAll("<html>", "")
							.replaceAll("</html>", "").replaceAll("<head>", "")
							.replaceAll("</head>", "").replaceAll("<body>", "")
							.replaceAll("</body>", "");

			txtContent.setText(content);
		}
	}

	/**
	 * Only angle brackets are replaced, e.g. "Tom<tom>" becomes "Tom&lt;tom&gt;"; neither
	 * replacement adds a bracket, so the order of the two steps does not change the result.
	 */
	private String encodeHTML(String html) {
		html = ClientUtil.replaceStringNew(html, ">", "&gt;");
		html = ClientUtil.replaceStringNew(html, "<", "&lt;");
		return html;
	}

	private boolean isContentEmpty() {
		Document doc = txtContent.getDocument();
		try {
			// Reads the document's plain text, so an HTML body with tags but no visible characters
			// counts as empty; a BadLocationException counts as not empty and lets send go on.
			return doc.getText(0, doc.getLength()).trim().equals("");
		} catch (BadLocationException e) {
			return false;
		}
	}

	private void send() {
		try {
			// Trimming first makes a subject of only spaces fail the empty check below.
			ClientUtil.trimWindowTextFields(this);
			if (txtSubject.getText().equals("")) {
				CommonUI.showMessage(this,
						MessageUtil.getString("SendNoticeUI.InputSubject"));
				txtSubject.requestFocus();
				return;
			}
			// The receiver is required only when "all users" is not ticked.
			if (txtReceiver.getReceiver().equals("") && !cbAllUser.isSelected()) {
				CommonUI.showMessage(this,
						MessageUtil.getString("SendNoticeUI.InputReceiver"));
				txtReceiver.requestFocus();
				return;
			}
			// The pane holds HTML, so getText returns the markup even when nothing is visible;
			// this check looks at the visible text of the document instead.
			if (isContentEmpty()) {
				CommonUI.showMessage(this,
						MessageUtil.getString("SendNoticeUI.EmptyNotice"));
				txtContent.requestFocus();
				return;
			}

			String receiver = "";
			if (cbAllUser.isSelected()) {
				// Fetches every user in one call, from index 0 with Integer.MAX_VALUE as the
				// length, and turns the list into one receiver string.
				Collection list = SecurityServerActionManager.getInstance().findAllUsersEmployeeInfo("",
						"", false, 0, Integer.MAX_VALUE);
				receiver = MessageUtil.getReceiver(list, false);
			} else {
				receiver = txtReceiver.getReceiver();
			}

			MessageAgent agent = new MessageAgent();
			// The context is the pane's full HTML markup, quoted original included.
			agent.setContext(txtContent.getText());
			agent.setSubject(txtSubject.getText());
			agent.setReceivers(receiver);
			CompanySettingServerActionManager.getInstance().addMessage(agent);
			dispose();
			MainTaskManager.getInstance().getNoticeCheckTask().check();
		} catch (ServerActionException ex) {
			// A failure in the user lookup or in addMessage shows the error and keeps the dialog
			// open with its input.
			ClientUtil.showException(this, ex);
		}
	}

}
