/*
 * Carries out list actions for ship-list owners: opening a detail tab, an add dialog, an update
 * wizard, and deleting on the server. Owners are keyed by name; the detail view and both static
 * helpers fetch the owner again by that name instead of using the list row's object. The static
 * helpers also let other screens open an owner's tab or update wizard, and they report failures in
 * the UI instead of throwing.
 */
package bb.gui.plan.shiplist;

import bb.common.ShipListOwnerVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class ShipOwnerActionManager extends AbstractActionManager {

	ShipOwnerActionManager(ShipOwnerListUI ui) {
		super(ui);
	}

	public ClientUI getDetailUI(Object o) throws ServerActionException {
		// The list row is used only for its name; the detail tab shows the owner as fetched again
		// from the server.
		ShipListOwnerVO vo = (ShipListOwnerVO) o;

		vo = PlanningServerActionManager.getInstance().getShipListOwnerByName(
				vo.getOwnerName());

		ShipOwnerUI ui = new ShipOwnerUI();
		ui.setVO(vo);
		return ui;
	}

	public ClientUI getAddUI() {
		return AddUI.createAddDialog(new AddShipListOwnerActionPane(),
				PlanningUtil.getString("ShipOwnerActionManager.AddNewShipOwner"));
	}

	protected ClientUI getEditUI(Object o) {
		// Opens the update wizard as its own tab and returns null, since no separate edit UI is
		// built here.
		ShipListOwnerVO vo = (ShipListOwnerVO) o;
		showUpdateUI(getListUI(), vo.getOwnerName());
		return null;
	}

	protected void deleteVO(Object o) throws ServerActionException {
		PlanningServerActionManager.getInstance().deleteShipListOwner(
				(ShipListOwnerVO) o);
	}

	public static void showOwner(Component parent, String owner) {
		// A missing owner gives a not-found message, and any other exception is shown; neither
		// propagates to the caller.
		try {
			ShipListOwnerVO vo = PlanningServerActionManager.getInstance()
					.getShipListOwnerByName(owner);
			if (vo == null) {
				CommonUI.showMessage(parent, PlanningUtil
						.getString("ShipOwnerActionManager.Owner0notfound", owner));
				return;
			} else {
				ShipOwnerUI ui = new ShipOwnerUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
			return;
		}
	}

	public static void showUpdateUI(final Component parent, String ownerName) {
		// Builds a one-step wizard around the fetched owner; finishing sends the finish action's
		// VO to the server as an update. Only ServerActionException is caught and shown here.
		try {
			final ShipListOwnerVO vo = PlanningServerActionManager
					.getInstance().getShipListOwnerByName(ownerName);

			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.add(new UWShipListOwnerGeneralPane(vo));
			UpdateFinishAction finishAction = new AbstractFinishAction(vo,
					parent) {
				public Object submitToServer() throws ServerActionException {
					return PlanningServerActionManager.getInstance()
							.updateShipListOwner((ShipListOwnerVO) this.vo);
				}

				public ClientUI getDetailUI() throws Exception {
					// After the update, a new empty owner detail screen is handed back.
					return new ShipOwnerUI();
				}

			};
			ClientUI ui = UpdateUIFactory.createUpdateUI(PlanningUtil.getString(
					"ShipOwnerActionManager.UpdateShipListowner", ownerName),
					steps, finishAction);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException se) {
			ClientUtil.showException(parent, se);
		}
	}
}
