/*
 * Home-page search entry whose result is a new worksheet list UI; it makes no server call itself.
 */
package bb.gui.ware.inventory.rollupcost;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

public class RollUpBomStdCostHomePageSearchPane extends HomePageBaseSearchPane {

    public RollUpBomStdCostHomePageSearchPane() {
        super(WareHouseUtil.getString("RollUpBomStdCostHomePageSearchPane.2SearchRollUpStdCostWorkSheet"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        return new RollUpBomStdCostListUI();
    }
}
