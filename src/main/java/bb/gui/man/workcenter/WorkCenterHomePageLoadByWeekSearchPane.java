/*
 * Home-page pane that reads a day count from one text field, with 7 as the default, and opens the
 * load view for that many days.
 */
package bb.gui.man.workcenter;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class WorkCenterHomePageLoadByWeekSearchPane extends HomePageSingleTextFieldSearchPane {
    public WorkCenterHomePageLoadByWeekSearchPane() {
        super(ManufacturingUtil.getString("WorkCenterHomePageLoadByWeekSearchPane.WorkCenterLoadofThisWeek"),
                true);
        getTextField().setText("7");
    }

    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        try {
            // Parsing the trimmed text turns "abc", "" or a number beyond int range into a
            // NumberFormatException. A count of 0 or below, such as "-3", gets its own message.
            // Both cases fall through to return null.
            int i = new Integer(input.trim()).intValue();
            if (i > 0) {
                return new WorkCenterLoadByWeekUI(i);
            } else {
                CommonUI.showMessage(this, "Day count must bigger than 0.");
            }
        } catch (NumberFormatException e) {
            CommonUI.showMessage(this, "Invalid day count input.");
        }
        return null;
    }
}
