/*
 * Adds a homepage entry that opens AddCustomDepartmentPane for a new department. The window title
 * and the button text come from one resource key, so both change together.
 */
package bb.gui.hr.custom;

import bb.gui.base.AddActionPane;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class SynthesisManageAddDepartmentPane extends HomePageAddPane {
	@Override
	public AddActionPane getAddActionPane() {
		return new AddCustomDepartmentPane();
	}

	@Override
	public String getAddUiTitle() {
		return HumanResourceUtil.getString("CustomDepartmentActionManager.2AddDepartment");
	}

	@Override
	public String getButtonText() {
		return HumanResourceUtil.getString("CustomDepartmentActionManager.2AddDepartment");
	}
}
