/*
 * Modal dialog that asks for the current password, a new one and its confirmation, then writes the
 * new password into the field it was opened for. That field is both the source of the expected
 * current password and the target of the change. On OK, changePassword checks in order that the
 * current password matches, the new one is non-empty and the confirmation matches; the dialog
 * disposes itself only when all three pass.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.quality.QualityUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class ChangePasswordEditDialog extends JDialog {
	JPanel pane = new JPanel();

	/**
	 * The OK listener below calls dispose itself, and only after changePassword succeeds.
	 */
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
			"help|okWithoutClose,addCancel");

	JLabel lbCurrentPassword = new JLabel();

	JPasswordField txtCurrentPassword = new JPasswordField(10);

	JLabel lbNewPassword = new JLabel();

	JPasswordField txtNewPassword = new JPasswordField(10);

	JLabel lbConfirmPassword = new JLabel();

	JPasswordField txtConfirmPassword = new JPasswordField(10);

	public ChangePasswordEditDialog(JPasswordField txtpassword) {
		// The owner is the window containing the field being changed.
		super(ClientUtil.getWindowForComponent(txtpassword));
		setModal(true);
		init(txtpassword);
		setSize(300, 200);
		ClientUtil.setupWindow(this);
	}

	private void init(final JPasswordField txtpassword) {
		setTitle(QualityUtil
				.getString("UWQgUserGeneralPane.SetUserPassword"));
		setLocationRelativeTo(getOwner());
		setLayout(new BorderLayout());

		pane.setLayout(new TableLayout(10, 10));

		lbCurrentPassword.setText(QualityUtil
				.getString("QgUserHomepage.Password"));
		lbNewPassword.setText(QualityUtil
				.getString("UWQgUserGeneralPane.ChooseNewPassword"));
		lbConfirmPassword.setText(QualityUtil
				.getString("UWQgUserGeneralPane.ConfirmNewPassword"));
		pane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		add(pane, BorderLayout.CENTER);
		pane.add(lbCurrentPassword);
		pane.add(txtCurrentPassword);
		pane.add(lbNewPassword);
		pane.add(txtNewPassword);
		pane.add(lbConfirmPassword);
		pane.add(txtConfirmPassword);
		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getOkButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (changePassword(txtpassword))
					dispose();
			}
		});
	}

	/**
	 * Returns true only after writing the new password into txtpassword. Each failed check shows a
	 * message, moves focus to the field to retype and returns false, leaving txtpassword
	 * unchanged.
	 */
	public boolean changePassword(JPasswordField txtpassword) {
		String password = QualityUtil.getPassword(txtpassword);
		String currentPassword = "";
		currentPassword = QualityUtil.getPassword(txtCurrentPassword);
		String newPassword = QualityUtil.getPassword(txtNewPassword);
		String confirmPassword = QualityUtil
				.getPassword(txtConfirmPassword);
		// Comparison ignores case, so the current password matches regardless of letter case; the
		// confirmation must match the new password exactly.
		if (!password.equalsIgnoreCase(currentPassword)) {
			CommonUI.showMessage(
					this,
					QualityUtil
							.getString("UWQgUserGeneralPane.PasswordErrorPleaseRemodification"));
			txtCurrentPassword.requestFocus();
			return false;
		}
		// An empty new password is rejected before the confirmation check, so a blank new password
		// cannot be set even when both entries are blank.
		if (newPassword.equals(("")))
		{
			CommonUI
					.showInputRequied(this,
							QualityUtil
									.getString("UWQgUserGeneralPane.NewPassword"));
			txtNewPassword.requestFocus();
			return false;
		}
		// On a mismatch, focus goes to the new-password field so both entries can be retyped.
		if (!newPassword.equals(confirmPassword)) {
			CommonUI
					.showMessage(this,
							QualityUtil
									.getString("UWQgUserGeneralPane.Yournewpasswordentriesdidnotmatch"));
			txtNewPassword.requestFocus();
			return false;
		}
		txtpassword.setText(newPassword);
		return true;
	}
}
