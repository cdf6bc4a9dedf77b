/*
 * Lists every swap order approval with no filter, as a paged list loaded from the purchasing
 * server.
 */
package bb.gui.pur.swap;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class SwapOrderHomepageSearchBySWOApprovalPane extends HomePageBaseSearchPane {

	public SwapOrderHomepageSearchBySWOApprovalPane () {
		super ( PurchasingUtil.getString ( "SwapOrderHomepageSearchBySWOApprovalPane.AllSwapOrderApproval" ) );
	}

	public ClientUI getSearchResultUI () throws ServerActionException {
		// The anonymous list drops its quick search pane when it is built. It loads each page by
		// startIndex and maxLength, takes the total from a separate count call, and uses one title
		// key for both the header and the quick search title, whatever key is passed.
		SwapOrderApprovalListUI ui = new SwapOrderApprovalListUI (){
			{
				getOperationPane().deleteQuickSearchPane();
			}

			public Collection queryFromServer ( int startIndex, int maxLength )
					throws ServerActionException {
				return PurchasingServerActionManager.getInstance ().findAllSwapOrderApproval(
						startIndex, maxLength );
			}

			public int getTotalCount () throws ServerActionException {
				return  PurchasingServerActionManager.getInstance().getAllSwapOrderApprovalCount();
			}

			public String getQuickSearchTitle(String key) {
				return PurchasingUtil.getString ( "SwapOrderHomepageSearchBySWOApprovalPane.AllSwapOrderApproval" );
			}

			public String getHeaderTitle () {
				return PurchasingUtil.getString ( "SwapOrderHomepageSearchBySWOApprovalPane.AllSwapOrderApproval" );
			}

		};

		return ui;
	}

}
