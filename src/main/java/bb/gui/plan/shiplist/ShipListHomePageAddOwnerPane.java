/*
 * A home page tile for adding a ship list owner. It takes the add background and icon, and its
 * button opens an add dialog built around a new AddShipListOwnerActionPane.
 */
package bb.gui.plan.shiplist;

import bb.gui.ColorStore;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class ShipListHomePageAddOwnerPane extends HomePageBaseSearchPane {

	public ShipListHomePageAddOwnerPane() {
		super(PlanningUtil.getString("ShipListHomePageAddOwnerPane.2AddShipListOwnercolor"));
		this.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		this.getSearchButton().setIcon(IconStore.ADD_ICON);

	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// A new pane and a new dialog are built on every call.
		return AddUI.createAddDialog(new AddShipListOwnerActionPane(),PlanningUtil.getString("ShipListHomePageAddOwnerPane.2AddShipListOwner"));
	}
}
