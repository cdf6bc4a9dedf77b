/*
 * A home page entry that lists every non-productive picking approval in a paged list screen. An
 * anonymous NonproPickingApprovalListUI gets the total count and each page from the warehouse
 * server, and supplies fixed titles.
 */
package bb.gui.ware.nonproductivePicking;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class NonproductivePickingHomePageSearchByNonproPickingApprovalPane extends
        HomePageBaseSearchPane {

    public NonproductivePickingHomePageSearchByNonproPickingApprovalPane() {
        super(WareHouseUtil.getString("NonproductivePickingHomePageSearchByNonproPickingApprovalPane.AllNonproPickingApproval"));
    }

    /**
     * @see bb.gui.swing.homepage.HomePageBaseSearchPane#getSearchResultUI()
     */
    public ClientUI getSearchResultUI() throws ServerActionException {        
        NonproPickingApprovalListUI ui = new NonproPickingApprovalListUI() {

            // Reports the full number of approvals on the server, regardless of which page is
            // shown.
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getAllNonproductivePickingApprovalsCount();
            }

            // Returns up to maxLength approvals starting at firstIndex. For example, firstIndex 20
            // and maxLength 10 asks for at most ten approvals beginning at position 20.
            public Collection queryFromServer(int firstIndex, int maxLength)
                    throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findAllNonproductivePickingApprovals(
                        firstIndex, maxLength);
            }

            // The search text is ignored, so the quick search and the header show the same title.
            public String getQuickSearchTitle(String searchText) {
                return WareHouseUtil.getString("NonproductivePickingHomePageSearchByNonproPickingApprovalPane.AllNonproPickingApproval");
            }

            public String getHeaderTitle() {
                return WareHouseUtil.getString("NonproductivePickingHomePageSearchByNonproPickingApprovalPane.AllNonproPickingApproval");
            }
        };
        return ui;
    }

}
