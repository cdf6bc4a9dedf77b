/*
 * Supplies the warehouse list screen with its add, detail, edit and delete behaviour, and each of
 * these goes through the shared warehouse server manager singleton. Detail and edit take only the
 * prefix from the row object and fetch the full record again from the server. The static factories
 * are also called from elsewhere: the add pane opens the update dialog through createUpdateUI
 * after a successful insert. A company setting gates deletion. When branch warehouses are
 * initialised, a warehouse still in use is not deleted, and the user gets a message instead.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.common.WarehouseVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.inventory.InventoryHomePageSearchInventoryByLocationPane;

import java.awt.Component;
import java.util.Vector;

public class WarehouseActionManager extends AbstractActionManager {
	public WarehouseActionManager(WarehouseListUI ui) {
		super(ui);
	}

	protected ClientUI getAddUI() {
		return createAddUI();
	}

	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		// Only the prefix of the passed row is used here, and the record shown is the one the
		// server returns for that key.
		WarehouseVO result = WarehouseServerActionManager.getInstance().getWarehouseByPK(((WarehouseVO)vo).getWarehousePrefix());
		WarehouseUI ui = new WarehouseUI();
		ui.setVO(result);
		return ui;
	}

	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		return createUpdateUI(getListUI(), ((WarehouseVO)vo).getWarehousePrefix());
	}

	protected void deleteVO(Object vo) throws ServerActionException {
		String warehousePrefix = ((WarehouseVO)vo).getWarehousePrefix();
		boolean canDelete = false;
		// With the branch-warehouse setting off, deletion goes ahead without any usage check. With
		// it on, deletion is allowed only when the server reports the warehouse is not in use.
		if (!CompanySettingServerActionManager.getInstance().getCompanySettings().isInitBranchWarehouse())
			canDelete = true;
		else {
			canDelete = !WarehouseServerActionManager.getInstance().isWarehouseUsing(warehousePrefix);
		}
		if (canDelete) {
			WarehouseServerActionManager.getInstance().deleteWarehouse(warehousePrefix);
		} else {
			// A refused delete shows a message that names the prefix, then runs a search on a new
			// inventory-by-location pane.
			CommonUI.showMessage(getListUI(), WareHouseUtil.getString("WarehouseHomepageAddWarehousePane.DeleteMessage", warehousePrefix));
            new InventoryHomePageSearchInventoryByLocationPane().getSearchButton().doClick();
	    }

	}

	protected boolean isDeletable() {
		return true;
	}

	public static ClientUI createAddUI() {
		return AddUI.createAddDialog(new WarehouseAddPane(), WareHouseUtil.getString("WarehouseHomepageAddWarehousePane.Title"));
	}

	/**
	 * If the lookup fails, the error is shown and null is returned, so callers must cope with a
	 * null UI.
	 */
	public static ClientUI createDetailUI(Component parent, final String warehousePrefix) {
		try {
			WarehouseVO vo = WarehouseServerActionManager.getInstance().getWarehouseByPK(warehousePrefix);
			WarehouseUI ui = new WarehouseUI();
			ui.setVO(vo);
			return ui;
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
			return null;
		}
	}

	/**
	 * Builds a one-step update wizard around the fetched record. The same record object is handed
	 * to both the general pane step and the finish action. On a lookup failure it returns null
	 * after showing the error.
	 */
	public static ClientUI createUpdateUI(Component parent, final String warehousePrefix) {
		try {
			final WarehouseVO vo = WarehouseServerActionManager.getInstance().getWarehouseByPK(warehousePrefix);
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.add(new UWWarehouseGeneralPane(vo));
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent){
				// Saves the record, then re-reads it by the original prefix so that the returned
				// value is what the server now holds.
				public Object submitToServer() throws Exception {
					WarehouseServerActionManager.getInstance().updateWarehouse((WarehouseVO) this.vo);
					return WarehouseServerActionManager.getInstance().getWarehouseByPK(warehousePrefix);
				}
				// Returns a new detail view with no record set on it.
				public ClientUI getDetailUI() throws Exception {
					return new WarehouseUI();
				}};
			return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("WarehouseActionManager.UpdateWarehouse", warehousePrefix), steps, finishAction);
		} catch (ServerActionException se) {
			ClientUtil.showException(parent, se);
			return null;
		}
	}
}
