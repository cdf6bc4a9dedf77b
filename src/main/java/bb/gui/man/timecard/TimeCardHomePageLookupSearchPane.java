/*
 * Looks up one employee's open time cards from the id typed into the pane. getSearchResultUI
 * checks the id, and when it is empty or unknown it shows a message and returns null. Otherwise it
 * loads the employee's open cards into a fresh UpdateTimeCardUI.
 */
package bb.gui.man.timecard;

import bb.common.EmployeeTimeCardResult;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class TimeCardHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

    public TimeCardHomePageLookupSearchPane() {
        super(ManufacturingUtil.getString("TimeCardHomePageLookupSearchPane.Super"), false);
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // A null id and an empty id both get the missing-id message; the existence check runs only
        // after that, so the employee lookup never sees blank input.
        if ((input == null) || "".equalsIgnoreCase(input)) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("TimeCardAddPane.MissingEmployeeIDMessage"));
            return null;
        } else if (!EmployeeActionManager.isEmployeeExist(input)) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("TimeCardAddPane.EmployeeIDNotExist"));
            return null;
        } else {
            UpdateTimeCardUI ui = new UpdateTimeCardUI();
            EmployeeTimeCardResult result = ManServerActionManager.getInstance().findOpenTimeCardsById(input);
            ui.setVO(result);
            return ui;
        }
    }

}
