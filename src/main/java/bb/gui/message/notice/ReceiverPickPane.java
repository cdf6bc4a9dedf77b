/*
 * Lets the user build a semicolon-separated receiver list in a read-only wrapping text area by
 * picking users, with a button that clears the list. If an email field has been attached, each
 * pick also appends the picked users' emails to it with the same separator rule. The nested
 * RecieverTextField is a typing-lookup field that queries users from the server and writes each
 * match as "systemName<userName>", split on the same ';'.
 */
package bb.gui.message.notice;

import bb.common.BizBoxUserEmployeeResult;
import bb.gui.IconStore;
import bb.gui.message.MessageUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.NoteTextField;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.picker.PickerUI;
import bb.gui.swing.renderer.UserTypeRenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import twaver.ElementAttribute;

@SuppressWarnings("serial")
public class ReceiverPickPane extends JPanel {

	private JTextArea txtReceiver = new JTextArea(1, 1);
	/**
	 * This field stays null until setEmailTextField is called, and while it is null, picks update
	 * only the receiver list.
	 */
	private JTextComponent txtEmail = null;
	private BrowserButton btnPickUser = new BrowserButton(IconStore.PICK_PN_ICON);
	private DeleteButton btnClear = new DeleteButton();
	private JPanel buttonPane = new JPanel(new BorderLayout());

	public ReceiverPickPane() {
		// The no-argument form passes false for the userName flag.
		this(false);
	}

	/**
	 * userName is only forwarded to MessageUtil.getReceiver, which formats the picked entries.
	 */
	public ReceiverPickPane(final boolean userName) {
		setLayout(new BorderLayout());
		// The area is not editable, so its text changes only through picks, the clear button,
		// setText and removeSelect.
		txtReceiver.setEditable(false);
		txtReceiver.setBorder(UnderlineBorder.INSTANCE);
		JScrollPane sp = new JScrollPane();
		sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		sp.getViewport().add(txtReceiver);
		txtReceiver.setWrapStyleWord(true);
		txtReceiver.setLineWrap(true);
		add(sp, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.EAST);
		buttonPane.add(btnPickUser, BorderLayout.CENTER);
		buttonPane.add(btnClear, BorderLayout.EAST);
		btnClear.setText("");
		btnPickUser.setToolTipText(MessageUtil.getString("ReceiverPickPane.PickReceiver"));
		btnPickUser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ArrayList list = MessageUtil.pickReceiver(btnPickUser);
				if (list == null || list.isEmpty()) {
					return;
				}
				// append the picked receivers, separated by ';'
				String receiver = MessageUtil.getReceiver(list, userName);
				if (receiver != null && !receiver.trim().equals("")) {
					// The separator is added only when needed: existing "a;b" plus "c" gives
					// "a;b;c", while "a;" plus "c" gives "a;c". An empty area takes the new text
					// as is.
					if (txtReceiver.getText().trim().length() > 0) {
						String text = txtReceiver.getText().trim();
						if (text.endsWith(";")) {
							txtReceiver.setText(txtReceiver.getText().trim() + receiver);
						} else {
							txtReceiver.setText(txtReceiver.getText().trim() + ";" + receiver);
						}
					} else {
						txtReceiver.setText(receiver);
					}
				}
				if (txtEmail != null) {
					String email = MessageUtil.getEmail(list);
					if (email != null && !email.trim().equals("")) {
						// Emails are appended with the same rules as receivers, independently of
						// whether any receiver text was added.
						if (txtEmail.getText().trim().length() > 0) {
							String emails = txtEmail.getText().trim();
							if (emails.endsWith(";")) {
								txtEmail.setText(txtEmail.getText().trim() + email);
							} else {
								txtEmail.setText(txtEmail.getText().trim() + ";" + email);
							}
						} else {
							txtEmail.setText(email);
						}
					}
				}
			}
		});
		txtReceiver.setToolTipText(MessageUtil.getString("ReceiverPickPane.ToolTipTextForTxtReceiver"));
		btnClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clearing empties only the receiver list, and an attached email field keeps its
				// text.
				txtReceiver.setText("");
			}
		});
	}

	public void onClick() {

	}

	public BrowserButton getButton() {
		return btnPickUser;
	}

	public JTextArea getRecieverTextField() {
		return txtReceiver;
	}

	public String getReceiver() {
		return txtReceiver.getText().trim();
	}

	public void setText(String s) {
		txtReceiver.setText(s);
	}

	public void setEmailTextField(JTextComponent txtEmail) {
		this.txtEmail = txtEmail;
	}

	public void removeSelect() {
		String txt = txtReceiver.getText();
		String select = txtReceiver.getSelectedText();
		// With no selection, or an empty one, the text is left as it is.
		if (select == null || "".equals(select)) {
			return;
		}
		// The cut position comes from indexOf on the selected string, so the first occurrence of
		// that string in the whole text is what gets removed.
		int offs = txt.indexOf(select);
		int len = select.length();
		int length = txt.length();
		txtReceiver.setText(txt.substring(0, offs) + txt.substring(offs + len, length));
	}

	public static class RecieverTextField extends NoteTextField {

		public RecieverTextField() {
			super(true);
		}

		public ArrayList<ElementAttribute> getAttribute() {
			ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
			columns.add(PickerUI.createColumn("bb2.userName", MessageUtil.getString("ReceiverTarget.UserName"), false));
			columns.add(PickerUI.createColumn("bb2.systemUserName", MessageUtil.getString("ReceiverTarget.SystemUserName"), false));
			ElementAttribute attribute = PickerUI.createColumn("bb2.type", MessageUtil.getString("ReceiverTarget.Type"), false);
			attribute.setRendererClass(UserTypeRenderer.class.getName());
			columns.add(attribute);
			columns.add(PickerUI.createColumn("bb2.department", MessageUtil.getString("ReceiverTarget.Department"), false));
			columns.add(PickerUI.createColumn("bb2.mobile", MessageUtil.getString("ReceiverTarget.Mobile"), false));
			columns.add(PickerUI.createColumn("bb2.email", MessageUtil.getString("ReceiverTarget.EMail"), false));
			// The comment column is the only one created with true as the last argument.
			columns.add(PickerUI.createColumn("bb2.comment", MessageUtil.getString("ReceiverTarget.Comment"), true));
			return columns;
		}

		@SuppressWarnings("unchecked")
		public Collection getObjects(String input, int count) throws Exception {
			// input is the search text, "" fills the second filter, and the rows start at index 0
			// and are limited to count.
			return SecurityServerActionManager.getInstance().findAllUsersEmployeeInfo(input, "", 0, count);
		}

		public String getResults(Object obj) {
			BizBoxUserEmployeeResult user = (BizBoxUserEmployeeResult) obj;
			// A null system user name yields an empty prefix. For example, system name "Ann" and
			// user "ann01" give "Ann<ann01>", and a null system name gives "<ann01>".
			return (user.getSystemUserName() == null ? "" : user.getSystemUserName()) + "<" + user.getUserName() + ">";
		}

		protected String getSplitString() {
			// The split string matches the ';' separator that ReceiverPickPane uses when it
			// appends picks.
			return ";";
		}

	}
}
