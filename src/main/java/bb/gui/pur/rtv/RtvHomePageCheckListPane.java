/*
 * Adds a home-page search pane that shows the RTV check list, taking both its row count and its
 * pages of rows from the purchasing server action manager. The pane title and the list's title and
 * header title come from localized strings.
 */
package bb.gui.pur.rtv;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class RtvHomePageCheckListPane extends HomePageBaseSearchPane {
	public RtvHomePageCheckListPane()
	{
		super(PurchasingUtil.getString("RtvHomePageCheckListPane.Super"));
	}
	
	public ClientUI getSearchResultUI() throws ServerActionException {
		RtvCheckListUI ui = new RtvCheckListUI()
		{
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance().getAllRtvCheckListResultsCount();
			}

			// The start index and page length are passed to the server query unchanged.
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return PurchasingServerActionManager.getInstance().findAllRtvCheckListResults(firstIndex, length);
			}
			

		};
		ui.setTitle(PurchasingUtil.getString("RtvHomePageCheckListPane.Title"));
		ui.setHeaderTitle(PurchasingUtil.getString("RtvHomePageCheckListPane.HeaderTitle"));
		return ui;
	}
}
