/*
 * A home page search box that lists ship lists by owner. The typed text opens an anonymous
 * ShipListListUI. Its first paged load and total count use that text as a fixed owner filter. Its
 * own quick search box is prefilled with the same text and searches by owner again with whatever
 * is typed there later.
 */
package bb.gui.plan.shiplist;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ShipListHomePageByOwnerSearchPane extends HomePageSingleTextFieldSearchPane {

	public ShipListHomePageByOwnerSearchPane() {
		super(PlanningUtil.getString("ShipListHomePageByOwnerSearchPane.Super"), true);
	}

	protected ClientUI getSearchResultUI(String input) throws ServerActionException {
		final String input2 = input;
		ShipListListUI ui = new ShipListListUI() {

			{
				// This instance initializer runs after the ShipListListUI constructor has
				// finished, and it places the typed text in the list's search field.
				super.getOperationPane().setSearchText(input2);
			}

			
			public Collection getDataOnQuickSearch(String searchText,
					int firstIndex, int length) throws ServerActionException {
				// Quick search is overridden to match by owner, so it agrees with this pane
				// instead of the base list's search by number.
				return PlanningServerActionManager.getInstance()
						.findShipListsByOwner(searchText, firstIndex, length);

			}

			
			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException {
				return PlanningServerActionManager.getInstance()
						.getShipListsCountByOwer(searchText);

			}

			
			// Count and page queries both use input2, so paging covers the same owner match that
			// the title shows.
			public int getTotalCount() throws ServerActionException {
				return PlanningServerActionManager.getInstance()
						.getShipListsCountByOwer(input2);
			}

			
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return PlanningServerActionManager.getInstance()
						.findShipListsByOwner(input2, firstIndex, length);
			}

		};
		ui.setTitle(PlanningUtil.getString("ShipListHomePageByOwnerSearchPane.Title") + input);
		ui.setHeaderTitle(PlanningUtil.getString("ShipListHomePageByOwnerSearchPane.HeaderTitle") + input);
		return ui;
	}
}
