/*
 * A home page lookup box for one ship list owner by name. Empty input and an unknown name each
 * give a message, a server failure is shown, and all three cases return null. Otherwise it returns
 * a ShipOwnerUI filled with the owner that was found.
 */
package bb.gui.plan.shiplist;

import bb.common.ShipListOwnerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class ShipListOwnerHomePageLookupSearchPane extends
		HomePageSingleTextFieldSearchPane {

	public ShipListOwnerHomePageLookupSearchPane() {
		super(PlanningUtil.getString("ShipListOwnerHomePageLookupSearchPane.2LookupShipListOwner"), false);
	}

	protected ClientUI getSearchResultUI(String input)
			throws ServerActionException {
		// This check runs before any server call, so an empty box never queries the server.
		if (input.equals("")) {
			CommonUI.showMessage(this, PlanningUtil.getString("ShipListOwnerHomePageLookupSearchPane.Pleaseinputownername"));
			return null;
		}

		try {
			ShipListOwnerVO vo = PlanningServerActionManager.getInstance()
					.getShipListOwnerByName(input);

			if (vo == null) {
				CommonUI.showMessage(this,
						PlanningUtil.getString("ShipListOwnerHomePageLookupSearchPane.ShipListOwner0notfound",input));
				return null;
			}

			ShipOwnerUI ui = new ShipOwnerUI();
			ui.setVO(vo);
			return ui;
		}

		catch (ServerActionException re) {
			ClientUtil.showException(re);
			return null;
		}
	}
}
