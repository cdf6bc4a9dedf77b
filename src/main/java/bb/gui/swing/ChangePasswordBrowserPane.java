/*
 * Shows a password in an uneditable password field whose only change path is the side button. The
 * button opens a ChangePasswordEditDialog on that same field, and the dialog writes the new
 * password directly into it, so getPassword afterwards returns the changed value.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.quality.QualityUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class ChangePasswordBrowserPane extends JPanel {

	JPasswordField txtPassword = new JPasswordField(10);;

	BrowserButton btnPassword = new BrowserButton();

	public ChangePasswordBrowserPane() {
		setLayout(new BorderLayout());
		add(txtPassword, BorderLayout.CENTER);
		add(btnPassword, BorderLayout.EAST);
		// Not editable, so the password changes only through the dialog.
		txtPassword.setEditable(false);

		btnPassword.setToolTipText(QualityUtil
				.getString("UWQgUserGeneralPane.PasswordTip"));

		btnPassword.setIcon(IconStore.UPDATE_ICON);
		btnPassword.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				ChangePasswordEditDialog pwUI = new ChangePasswordEditDialog(
						txtPassword);
				pwUI.setVisible(true);

			}
		});
	}

	public JPasswordField getTxtPassword() {
		return txtPassword;
	}

	public void setText(String password) {
		txtPassword.setText(password);
	}

	/**
	 * Returns "" for an empty field and otherwise the field's characters as a String.
	 */
	public String getPassword() {
		String password = "";
		if (txtPassword.getPassword().length == 0)
			password = "";
		else
			password = new String(txtPassword.getPassword());
		return password;
	}

}
