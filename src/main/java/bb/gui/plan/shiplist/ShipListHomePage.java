/*
 * Builds the ship list home page. The first group of the first tab gathers the ship list panes
 * (add, lookup, search by number, search by owner), and its second group holds the owner panes
 * (add, lookup, search by name). A title row heads each group and is added before the panes.
 */
package bb.gui.plan.shiplist;

import bb.gui.base.BaseHomePage;
import bb.gui.plan.PlanningUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class ShipListHomePage extends BaseHomePage {

	public ShipListHomePage() {
		// The value 2 is passed to BaseHomePage; only tab 0 and its groups 0 and 1 are filled
		// here.
		super(2);
		HomePageGroupPane group = this.getTabPane(0).getGroupPane(0);
		// add title
		group.addSearchPane(null, PlanningUtil.getString("ShipListHomePage.ShipList"));
		JPanel pane = new ShipListHomePageAddShipListPane();
		group.addSearchPane(pane);
		pane = new ShipListHomePageLookupSearchPane();
		group.addSearchPane(pane);
		pane = new ShipListHomePageByShipListSearchPane();
		group.addSearchPane(pane);
		pane = new ShipListHomePageByOwnerSearchPane();
		group.addSearchPane(pane);

		group = this.getTabPane(0).getGroupPane(1);
		// add title
		group.addSearchPane(null, PlanningUtil.getString("ShipListHomePage.Owner"));
		pane = new ShipListHomePageAddOwnerPane();
		group.addSearchPane(pane);
		pane = new ShipListOwnerHomePageLookupSearchPane();
		group.addSearchPane(pane);
		pane = new ShipListOwnerHomePageByOwnerSearchPane();
		group.addSearchPane(pane);
		setTitle(PlanningUtil.getString("ShipListHomePage.Title"));
	}
}
