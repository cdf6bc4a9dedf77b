/*
 * Home-page search that takes a vendor ID and opens a paged list of that vendor's open pro-forma
 * receivers. The count and page queries both send the typed text to the purchasing server's
 * open-by-vendor calls, so the pager total and the rows come from the same filter. The input is
 * final so the anonymous list class can read it on every later request.
 */
package bb.gui.pur.vg;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.pr.PRListUI;

import java.util.Collection;

public class VgHomePageSearchPROpenbyVendorPane extends HomePageSingleTextFieldSearchPane
{

    public VgHomePageSearchPROpenbyVendorPane()
    {
        super(PurchasingUtil.getString("VgHomePageSearchPROpenbyVendorPane.2SearchOpenbyVendor"), true);
    }

    public ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        PRListUI ui = new PRListUI()
        {
            {
                // Runs after the PRListUI constructor, when the operation pane already exists.
                getOperationPane().deleteQuickSearchPane();
            }

            public String getHeaderTitle()
            {
                // For input V1, the header is the localized text, then "V1'." with a full stop;
                // the titles set below end with "V1'" and no full stop.
                return PurchasingUtil.getString("VgHomePageSearchPROpenbyVendorPane.AllopenProformaReceiversforvendor") + input + "'.";
            }

            public int getTotalCount() throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance().getPfReceiversOpenCountByVendorId(input);
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
            {
                // Each page is fetched by the vendor ID plus a start index and length.
                return PurchasingServerActionManager.getInstance().findPfReceiversOpenByVendorId(input, firstIndex, length);
            }
        };
        ui.setTitle(PurchasingUtil.getString("VgHomePageSearchPROpenbyVendorPane.AllopenProformaReceiversforvendor") + input + "'");
        ui.setHeaderTitle(PurchasingUtil.getString("VgHomePageSearchPROpenbyVendorPane.AllopenProformaReceiversforvendor") + input + "'");
        return ui;
    }
}
