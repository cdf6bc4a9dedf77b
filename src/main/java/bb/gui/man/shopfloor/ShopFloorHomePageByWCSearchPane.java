/*
 * Offers a single text field that searches work centers by number. The text is captured by an
 * anonymous WorkCenterListUI, whose paging and count use it directly, while quick search inside
 * the list uses the newly typed text instead; both paths call the same pair of
 * ManServerActionManager lookups. The text also becomes the list's search text and fills the
 * header title.
 */
package bb.gui.man.shopfloor;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.workcenter.WorkCenterListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ShopFloorHomePageByWCSearchPane extends HomePageSingleTextFieldSearchPane {
    public ShopFloorHomePageByWCSearchPane() {
        super(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Super"), true);
    }

    /**
     * input is final so the anonymous list can keep using it on every later page request, long
     * after this method returns.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        WorkCenterListUI ui = new WorkCenterListUI(){
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return ManServerActionManager.getInstance().findWorkCenterByWcNumber(input, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getWorkCenterByWcNumber(input);
            }

            // This is the same count call as getTotalCount, but with the quick search text rather
            // than the original input.
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return ManServerActionManager.getInstance().getWorkCenterByWcNumber(searchText);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findWorkCenterByWcNumber(searchText, firstIndex, length);
            }

            public String getQuickSearchTitle(String searchText) {
                return ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.HeaderTitle", searchText);
            }
        };
        ui.setSearchText(input);
        ui.setTitle(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Title"));
        ui.setHeaderTitle(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.HeaderTitle",input));
        return ui;
    }

}
