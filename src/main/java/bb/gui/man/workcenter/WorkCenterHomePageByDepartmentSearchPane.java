/*
 * Offers a single text field for searching work centers by department. Running the search only
 * shows a "not supported" message and returns null instead of a result screen.
 */
package bb.gui.man.workcenter;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/**
 *  用 Department 查询 WorkCenter的部分
 */
public class WorkCenterHomePageByDepartmentSearchPane extends HomePageSingleTextFieldSearchPane {
	public WorkCenterHomePageByDepartmentSearchPane() {
        super(ManufacturingUtil.getString("WorkCenterHomePageByDepartmentSearchPane.Super"), true);
	}

	@Override
    protected ClientUI getSearchResultUI(final String dept) throws ServerActionException {
        CommonUI.showMessage(this, ManufacturingUtil.getString("WorkCenterHomePageByDepartmentSearchPane.itsmethodsarentsupported"));
        return null;

	}

}
