/*
 * Searches job process sheets by a single text input and returns a JobProcessSheetListUI whose
 * paging and count both query the server with that input. The input also becomes the list's search
 * text and is placed in the header title.
 */
package bb.gui.man.shopfloor;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ShopFloorHomePageJobProcessSheetByWOSearchPane extends HomePageSingleTextFieldSearchPane {
    public ShopFloorHomePageJobProcessSheetByWOSearchPane() {
        super(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Setup2Search"), true);
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // Only paging and the total count are overridden, so quick search inside the list follows
        // JobProcessSheetListUI's own behaviour.
        JobProcessSheetListUI jobSetUpListUI = new JobProcessSheetListUI(){
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findJobProcessSheetListResults(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getJobProcessSheetListResultsCount(input);
            }
        };
        jobSetUpListUI.setSearchText(input);
        jobSetUpListUI.setTitle(ManufacturingUtil.getString("ShopFloorHomePageJobProcessSheetByWOSearchPane.Title"));
        jobSetUpListUI.setHeaderTitle(ManufacturingUtil.getString("ShopFloorHomePageJobProcessSheetByWOSearchPane.HeaderTitle",input));
        return jobSetUpListUI;
    }

}
