/*
 * Form for SMTP account settings: setVO copies an SmtpServerVO into the fields, and getVO
 * validates the fields and writes them back into that same object. The editable flag, fixed at
 * construction, decides whether fields can change and whether the confirm-password row appears. A
 * read-only pane fills that row with blank labels to keep the grid. The authentication checkbox
 * toggles editing of the user name and both password fields. setVO must run before getVO, because
 * getVO writes into the stored vo.
 */
package bb.gui.company;

import bb.common.SmtpServerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.commons.lang.NumberUtils;

public class MailSettingGeneralPane extends JPanel {

	private JTextField txtServer = new JTextField();

	private JTextField txtPort = new JTextField();

	private JTextField txtDisplayName = new JTextField();

	private JTextField txtSystemMailAccount = new JTextField();

	private JTextField txtUserName = new JTextField();

	private JPasswordField txtPassword = new JPasswordField();

	private JPasswordField txtPasswordConfirm = new JPasswordField();

	private JCheckBox txtRequireAuth = new JCheckBox(CompanySettingsUtil
			.getString("MailSettingDialog.Myoutgoingserverrequiresauthentication"));

	private JTextArea txtComments = new JTextArea();

	/**
	 * Set by setVO and written by getVO; it stays null until setVO runs.
	 */
	SmtpServerVO vo;

	/**
	 * Sets up nine rows of preferred height except the last, which stretches for the comments
	 * area. Column 0 holds labels and column 1 holds fields.
	 */
	MailSettingGeneralPane(boolean editable) {
		// -2.0 = preferred size, -1.0 = fill remaining space
		double[] rows = new double[] { -2.0,
				-2.0, -2.0,
				-2.0, -2.0,
				-2.0, -2.0,
				-2.0, -1.0 };
		double[] columns = new double[] { -2.0,
				-1.0 };
		TableLayoutEx layout = new TableLayoutEx(columns, rows);
		layout.setVGap(10);
		layout.setHGap(5);
		JPanel pane = new JPanel(layout);
		pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JLabel lbServer = new JLabel(CompanySettingsUtil
				.getString("MailSettingDialog.Outgoingmailserver"));
		pane.add(lbServer, "0,0");
		pane.add(txtServer, "1,0");

		JLabel lbPort = new JLabel(CompanySettingsUtil
				.getString("MailSettingDialog.Portnumber"));
		pane.add(lbPort, "0,1");
		pane.add(txtPort, "1,1");

		pane.add(new JLabel(CompanySettingsUtil
				.getString("MailSettingDialog.DisplayName")), "0,2");
		pane.add(txtDisplayName, "1,2");

		JLabel lbSystemMail = new JLabel(CompanySettingsUtil
				.getString("MailSettingDialog.SystemMailAccount"));

		pane.add(lbSystemMail, "0,3");
		pane.add(txtSystemMailAccount, "1,3");

		// The checkbox spans both columns, from cell 0,4 to 1,4.
		pane.add(txtRequireAuth, "0,4,1,4");

		pane.add(new JLabel(CompanySettingsUtil
				.getString("MailSettingDialog.UserName")), "0,5");
		pane.add(txtUserName, "1,5");

		pane.add(new JLabel(CompanySettingsUtil
				.getString("MailSettingDialog.Password")), "0,6");
		pane.add(txtPassword, "1,6");

		if (editable) {
			pane.add(new JLabel(CompanySettingsUtil
					.getString("MailSettingDialog.ConfirmPassword")), "0,7");
			pane.add(txtPasswordConfirm, "1,7");
			pane.add(new JLabel(CompanySettingsUtil
					.getString("MailSettingDialog.Comments")), "0,8");
			pane.add(new JScrollPane(txtComments), "1,8");
			// Marks the server, port and system-account labels as required, only in edit mode.
			ClientUtil.setRequisiteLabel(new JLabel[] { lbServer, lbPort,
					lbSystemMail });
		} else {
			pane.add(new JLabel(""), "0,7");
			pane.add(new JLabel(""), "1,7");
			pane.add(new JLabel(CompanySettingsUtil
					.getString("MailSettingDialog.Comments")), "0,8");
			pane.add(new JScrollPane(txtComments), "1,8");
		}

		txtDisplayName.setEditable(editable);
		txtPassword.setEditable(editable);
		txtPort.setEditable(editable);
		txtServer.setEditable(editable);
		txtUserName.setEditable(editable);
		txtRequireAuth.setEnabled(editable);
		txtComments.setEditable(editable);
		txtSystemMailAccount.setEditable(editable);

		// Only the checkbox's action events reach this listener. setSelected in setVO fires none,
		// so loading a vo does not change these fields' editability.
		txtRequireAuth.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				txtUserName.setEditable(txtRequireAuth.isSelected());
				txtPassword.setEditable(txtRequireAuth.isSelected());
				txtPasswordConfirm.setEditable(txtRequireAuth.isSelected());
			}
		});

		JTabbedPane tab = new JTabbedPane();
		tab.addTab(CompanySettingsUtil.getString("MailSettingDialog.General"),
				pane);
		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		this.add(tab, BorderLayout.CENTER);
	}

	/**
	 * vo must be non-null. A null port shows the default 25.
	 */
	public void setVO(SmtpServerVO vo) {
		this.vo = vo;
		txtDisplayName.setText(vo.getDisplayName());
		txtSystemMailAccount.setText(vo.getSendFrom());
		txtPassword.setText(vo.getPassword());
		txtPasswordConfirm.setText(vo.getPassword());
		if (!ClientUtil.isNullObject(vo.getPort())) {
			txtPort.setText("" + vo.getPort());
		} else {
			txtPort.setText("25");
		}
		txtServer.setText(vo.getHost());
		txtUserName.setText(vo.getUserName());
		txtRequireAuth.setSelected(vo.isRequireAuth());
		txtComments.setText(vo.getComments());
	}

	/**
	 * Returns false at the first failing check, after showing a message and focusing the field.
	 * The checks run in order: passwords differ, port is not an integer, system account is empty,
	 * or authentication is on with a blank user name. Only when every check passes are the fields
	 * copied into vo and true returned.
	 */
	public boolean getVO() {

		if (!new String(txtPasswordConfirm.getPassword())
				.equals(new String(txtPassword.getPassword()))) {
			CommonUI
					.showMessage(this, CompanySettingsUtil
							.getString("MailSettingDialog.PasswordandConfirmPassworddoesnmatch"));
			txtPassword.requestFocus();
			return false;
		}

		if (!ClientUtil.isInteger(CompanySettingsUtil
				.getString("MailSettingDialog.PortNumber"), txtPort, this)) {
			return false;
		}

		// This is an exact empty-string test, while the user-name check below trims first.
		if ("".equalsIgnoreCase(txtSystemMailAccount.getText())) {
			CommonUI
					.showMessage(this, CompanySettingsUtil
							.getString("MailSettingDialog.SystemMailAccountrequired"));
			txtSystemMailAccount.requestFocus();
			return false;
		}

		if (txtRequireAuth.isSelected()
				&& ClientUtil.isNullObject((txtUserName.getText().trim()))) {
			CommonUI
					.showMessage(this, CompanySettingsUtil
							.getString("MailSettingDialog.UserNameRequired"));
			txtUserName.requestFocus();
			return false;
		}

		vo.setComments(txtComments.getText());
		vo.setDisplayName(txtDisplayName.getText());
		vo.setHost(txtServer.getText());
		vo.setPassword(new String(txtPassword.getPassword()));
		// The port text has already passed ClientUtil.isInteger above.
		vo.setPort(NumberUtils.stringToInt(txtPort.getText()));
		vo.setRequireAuth(txtRequireAuth.isSelected());
		vo.setUserName(txtUserName.getText());
		vo.setSendFrom(txtSystemMailAccount.getText());
		return true;
	}
}
