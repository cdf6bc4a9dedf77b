/*
 * Home-page search entry with a localized title that opens a new audit-on-demand window each time
 * its result view is requested.
 */
package bb.gui.pur.mrp;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class MRPHomePageOnDemandSearchPane extends HomePageBaseSearchPane {
    public MRPHomePageOnDemandSearchPane() {
        super(PurchasingUtil.getString("AuditOnDemandUI.AuditWIPYrUsage"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        return new AuditOnDemandUI();
    }
}
