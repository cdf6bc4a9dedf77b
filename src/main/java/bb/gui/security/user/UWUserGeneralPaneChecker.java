/*
 * Validates the general user pane in two stages, and returns false at the first stage whose
 * CheckerBuilder check fails and true otherwise.
 */
package bb.gui.security.user;

import bb.gui.security.SecurityUtil;
import bb.gui.swing.rule.CheckerBuilder;
import bb.gui.swing.rule.ExistEmployeeIDChecker;
import bb.gui.swing.rule.NotEmptyChecker;
import bb.gui.swing.rule.TrimTextChecker;

public class UWUserGeneralPaneChecker {
	public UWUserGeneralPaneChecker() {
	}

	public static boolean check(UWUserGeneralPane ui) {
		if (!new CheckerBuilder(ui)
				.append(new TrimTextChecker(ui.txtComment))
				.check()) {
			return false;
		}

		// Employee ID checks run only for employee users: the field must be non-empty and must
		// then pass ExistEmployeeIDChecker, with both checks labelled by the same localized name.
		if (ui.rbEmployee.isSelected()) {
			if (!new CheckerBuilder(ui).append(
					new NotEmptyChecker(SecurityUtil.getString(
							"UWUserGeneralPaneChecker.EmployeeID"),
							ui.txtEmployeeID.getTextField()))
					.append(new ExistEmployeeIDChecker(SecurityUtil.getString(
							"UWUserGeneralPaneChecker.EmployeeID"),
							ui.txtEmployeeID.getTextField())).check()) {
				return false;
			}
		}

		return true;
	}
}
