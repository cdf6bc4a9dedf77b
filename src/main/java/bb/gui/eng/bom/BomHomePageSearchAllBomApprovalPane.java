/*
 * Home-page pane with no inputs that opens a paged list of every BOM approval. getSearchResultUI
 * returns a BomApprovalListUI whose queryFromServer fetches one page, from a start index up to a
 * maximum length, and whose getTotalCount returns the full count. Both calls go through the
 * engineering server manager, and the list header reuses the pane's title text.
 */
package bb.gui.eng.bom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class BomHomePageSearchAllBomApprovalPane extends HomePageBaseSearchPane {
    public BomHomePageSearchAllBomApprovalPane() {
        super(EngineeringUtil.getString("BomHomePageSearchAllBomApprovalPane.title"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        BomApprovalListUI ui = new BomApprovalListUI() {

			// firstIndex and maxLength are passed straight to the server, so paging is decided
			// entirely by the list UI that calls this.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return EngServerActionManager.getInstance().findAllBomApprovals(firstIndex, maxLength);
			}

			public int getTotalCount() throws ServerActionException {
				return EngServerActionManager.getInstance().getAllBomApprovalsCount();
			}

			public String getHeaderTitle() {           
				return EngineeringUtil.getString("BomHomePageSearchAllBomApprovalPane.title");
			}

        };
        return ui;
    }

}
