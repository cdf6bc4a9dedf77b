/*
 * A home page search box that lists ship list owners by name. The typed text opens an anonymous
 * ShipOwnerListUI. Its first paged load and total count use that text as a fixed name filter. Its
 * own quick search box is prefilled with the same text and searches owners by name again with
 * whatever is typed there later.
 */
package bb.gui.plan.shiplist;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ShipListOwnerHomePageByOwnerSearchPane extends
		HomePageSingleTextFieldSearchPane {

	public ShipListOwnerHomePageByOwnerSearchPane() {
		super(PlanningUtil.getString("ShipListOwnerHomePageByOwnerSearchPane.Super"), true);
	}

	protected ClientUI getSearchResultUI(String input)
			throws ServerActionException {
		final String input2 = input;
		ShipOwnerListUI ui = new ShipOwnerListUI() {

			{
				// This instance initializer runs after the ShipOwnerListUI constructor has
				// finished, and it places the typed text in the list's search field.
				super.getOperationPane().setSearchText(input2);
			}

			
			public Collection getDataOnQuickSearch(String searchText,
					int firstIndex, int length) throws ServerActionException {
				// Quick search goes to the owner name query, with the list's own firstIndex and
				// length as the page window.
				return PlanningServerActionManager.getInstance()
						.findShipListOwnersByName(searchText, firstIndex,
								length);

			}

			
			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException {
				return PlanningServerActionManager.getInstance()
						.getShipListOwnersCountByName(searchText);

			}

			
			// Count and page queries both use input2, so paging covers the same name match that
			// the title shows.
			public int getTotalCount() throws ServerActionException {
				return PlanningServerActionManager.getInstance()
						.getShipListOwnersCountByName(input2);
			}

			
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return PlanningServerActionManager.getInstance()
						.findShipListOwnersByName(input2, firstIndex, length);
			}

		};
		ui.setTitle(PlanningUtil.getString("ShipListOwnerHomePageByOwnerSearchPane.Title") + input);
		ui.setHeaderTitle(PlanningUtil.getString("ShipListOwnerHomePageByOwnerSearchPane.HeaderTitle") + input);
		return ui;
	}
}
