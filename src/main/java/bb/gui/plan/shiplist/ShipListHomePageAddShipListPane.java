/*
 * A home page tile for adding a ship list. It uses the add background and icon, and its button
 * returns a new AddShipListUI each time it is used.
 */
package bb.gui.plan.shiplist;

import bb.gui.ColorStore;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class ShipListHomePageAddShipListPane extends HomePageBaseSearchPane {

	public ShipListHomePageAddShipListPane() {
		super(PlanningUtil.getString("ShipListHomePageAddShipListPane.2AddShipListcolor"));
		this.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		this.getSearchButton().setIcon(IconStore.ADD_ICON);

	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		return new AddShipListUI();
	}
}
