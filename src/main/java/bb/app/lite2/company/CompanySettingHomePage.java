package bb.app.lite2.company;

import bb.app.lite2.Lite2MainUI;
import bb.app.lite2.ware.inventory.InventoryHomePageSearchPartOnHandLessThanMinQty;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.AccountParameterSetupSearchPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

/**
 * Company setting home page of the Lite2 window: the standard page, where the accounting
 * parameters open the Lite2 setup and the parts below their minimum quantity are searched by the
 * Lite2 pane.
 */
public class CompanySettingHomePage extends bb.gui.company.CompanySettingHomePage {

    public CompanySettingHomePage() {
        super();
        Lite2MainUI.usePane(this, AccountParameterSetupSearchPane.class, new HomePageBaseSearchPane(CompanySettingsUtil.getString("AccountParameterSetupSearchPane.Super")) {
            public ClientUI getSearchResultUI() throws ServerActionException {
                return new Lite2SetupUI();
            }
        });
        Lite2MainUI.usePane(this, bb.gui.ware.inventory.InventoryHomePageSearchPartOnHandLessThanMinQty.class, new InventoryHomePageSearchPartOnHandLessThanMinQty());
    }
}
