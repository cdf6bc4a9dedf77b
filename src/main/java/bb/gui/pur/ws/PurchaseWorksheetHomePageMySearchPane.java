/*
 * Defines the home page search that lists only the current user's worksheets, reusing the
 * worksheet list screen.
 */
package bb.gui.pur.ws;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class PurchaseWorksheetHomePageMySearchPane extends HomePageBaseSearchPane{

	public PurchaseWorksheetHomePageMySearchPane() {
		super(PurchasingUtil.getString("WorksheetHomePage.MyWorkSheet"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		PurchaseWorksheetListUI ui = new PurchaseWorksheetListUI(){
			{
				// The quick search pane is removed because this list has fixed "my worksheets"
				// criteria.
				getOperationPane().deleteQuickSearchPane();
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// Paging uses the current user's query, and getTotalCount uses the matching count
				// so that the pages line up with the total.
				return PurchasingServerActionManager.getInstance().findMyPurchaseWorkSheet(firstIndex, maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance().getMyPurchaseWorkSheetByCount();
			}

			@Override
			public String getHeaderTitle() {
				return PurchasingUtil.getString("WorksheetHomePage.MyWorkSheet");
			}   
		};
		    
		return ui;
	}

}
