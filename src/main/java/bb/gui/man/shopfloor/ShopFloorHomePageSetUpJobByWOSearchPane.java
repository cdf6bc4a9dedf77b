/*
 * Searches job process sheets by a work order lookup value and returns a JobSetUpListUI whose
 * paging and count both call the lookup queries with that value. The input is also set as the
 * search text and appended to the header title.
 */
package bb.gui.man.shopfloor;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ShopFloorHomePageSetUpJobByWOSearchPane extends HomePageSingleTextFieldSearchPane {
    public ShopFloorHomePageSetUpJobByWOSearchPane() {
        super(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.SetupSetupJobbyWO"), true);
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // Only paging and the count are overridden; quick search inside the list is left to
        // JobSetUpListUI.
        JobSetUpListUI jobSetUpListUI = new JobSetUpListUI() {
                public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                    return ManServerActionManager.getInstance().findJobProcessSheetListResultsByLookup(input, firstIndex, length);
                }

                public int getTotalCount() throws ServerActionException {
                    return ManServerActionManager.getInstance().getJobProcessSheetListResultsCountByLookup(input);
                }
            };
        jobSetUpListUI.setSearchText(input);
        jobSetUpListUI.setTitle(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.JobProcessSheetSetup"));
        jobSetUpListUI.setHeaderTitle(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.JobProcessSheetSetupByWO ") + input);
        return jobSetUpListUI;
    }

}
