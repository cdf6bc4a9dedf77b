/*
 * Home-page search entry for standard-cost change worksheets; its title comes from a localized
 * key, and each search opens a new ChangeStdCostListUI.
 */
package bb.gui.ware.inventory.changestdcost;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

public class ChangeStdCostHomePageSearchPane extends HomePageBaseSearchPane {

    public ChangeStdCostHomePageSearchPane() {
        super(WareHouseUtil.getString("ChangeStdCostHomePageSearchPane.2SearchChangeStdCostWorkSheet"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // A new list UI is created per search, so results are not shared between searches.
        return new ChangeStdCostListUI();
    }
}
