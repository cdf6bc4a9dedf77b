/*
 * Home-page search that takes a vendor ID and opens a paged list of all pro-forma receivers for
 * that vendor. An anonymous PRListUI subclass sends the input to the purchasing server's by-vendor
 * count and page calls and removes its quick-search pane. The input is final so the anonymous
 * class can read it on every later request.
 */
package bb.gui.pur.vg;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.pr.PRListUI;

import java.util.Collection;

public class VgHomePageSearchPRbyVendorPane extends HomePageSingleTextFieldSearchPane
{

    public VgHomePageSearchPRbyVendorPane()
    {
        super(PurchasingUtil.getString("VgHomePageSearchPRbyVendorPane.2SearchbyVendor"), true);
    }

    public ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        PRListUI ui = new PRListUI()
        {
            {
                getOperationPane().deleteQuickSearchPane();
            }

            public String getHeaderTitle()
            {
                return PurchasingUtil.getString("VgHomePageSearchPRbyVendorPane.AllProformaReceiversforvendor") + input + "'.";
            }

            public int getTotalCount() throws ServerActionException
            {
                // The count and the page query use the same vendor ID, so the pager total matches
                // the rows.
                return PurchasingServerActionManager.getInstance().getPfReceiversCountByVendorId(input);
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance().findPfReceiversByVendorId(input, firstIndex, length);
            }
        };
        // The window title uses the "ProformaReceiversforvendor" text, while both headers use the
        // "AllProformaReceiversforvendor" text.
        ui.setTitle(PurchasingUtil.getString("VgHomePageSearchPRbyVendorPane.ProformaReceiversforvendor") + input + "'");
        ui.setHeaderTitle(PurchasingUtil.getString("VgHomePageSearchPRbyVendorPane.AllProformaReceiversforvendor") + input + "'");
        return ui;
    }
}
