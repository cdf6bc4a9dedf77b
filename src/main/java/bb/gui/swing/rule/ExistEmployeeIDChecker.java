/*
 * Requires the employee ID field to be non-empty and passes its text to
 * EmployeeActionManager.isEmployeeExist; a false result fails the check.
 */
package bb.gui.swing.rule;

import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;

import javax.swing.text.JTextComponent;

public class ExistEmployeeIDChecker extends NotEmptyChecker {
	public ExistEmployeeIDChecker(String name, JTextComponent textField) {
		super(name, textField);
	}

	public void check() throws CheckException {
		// The inherited check trims the text first, so the lookup and the message use trimmed,
		// non-empty text.
		super.check();
		if (!EmployeeActionManager.isEmployeeExist(this.getTextField().getText())) {
			throw new CheckException(this.getName() + " '" + this.getTextField().getText() + GeneralUtil.getString("ExistEmployeeIDChecker.doentexist"));
		}
	}
}
