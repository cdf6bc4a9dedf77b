/*
 * A home page lookup box for a single ship list by number. It gives a DetailThread a new
 * ShipListUI together with a query that fetches the ship list for the typed number, and starts the
 * thread at once.
 */
package bb.gui.plan.shiplist;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class ShipListHomePageLookupSearchPane extends
		HomePageSingleTextFieldSearchPane {

	public ShipListHomePageLookupSearchPane() {
		super(PlanningUtil.getString("ShipListHomePageLookupSearchPane.2LookupShipList"), false);
	}

	protected ClientUI getSearchResultUI(String input)
			throws ServerActionException {
		final String input2 = input;
		new DetailThread(this, new ShipListUI()) {

			
			public Object queryFromServer() throws ServerActionException {
				return PlanningServerActionManager.getInstance()
						.getShipListByShipListNumber(input2);

			}
		}.execute();
		// The method returns null so that the home page opens nothing itself; showing the result
		// is left to the thread.
		return null;

	}
}
