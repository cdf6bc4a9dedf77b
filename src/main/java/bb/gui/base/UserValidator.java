/*
 * Validates a user-pick field. Empty text reports the input as required, and otherwise a server
 * call checks that the user name exists. Each failure shows a message tied to the field and
 * returns false.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.security.user.UserPickPane;
import bb.gui.server.SecurityServerActionManager;

import javax.swing.JTextField;

/**
 * Checks that the picked user name is filled in and exists.
 */
public class UserValidator implements DataValidator {

	private UserPickPane txtUser = null;

	private String property = "";
	
	public UserValidator (UserPickPane txtUser, String property) {
		this.txtUser = txtUser;
		this.property = property;
	}

	public boolean isValidate() throws Exception {
		JTextField txtField = txtUser.getTextField();
		String text = txtField.getText();
		if (text.isEmpty()) {
			CommonUI.showInputRequied(txtField, property);
			return false;
		}
		try {
			if (SecurityServerActionManager.getInstance()
					.isBizBoxUserExistByUserName(text)) {
				return true;
			} else {
				// Focus and select the text before the message, so the user can retype the name
				// straight away.
				txtField.requestFocus();
				txtField.selectAll();
				CommonUI.showNotExist(txtField, property);
				return false;
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return true;
		}
	}

}
