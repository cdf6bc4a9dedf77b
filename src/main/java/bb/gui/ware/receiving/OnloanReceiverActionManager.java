/*
 * Supplies the list screen's detail and edit views for on-loan receivers, each built from a fresh
 * fetch of the receiver record by its number from the warehouse server. Adding is switched off, so
 * there is no add view. Editing runs a four-step wizard over the fetched record, and its finish
 * action saves the record and then reads it back. Detail views open either from a list row or,
 * through the static helper, straight from a receiver number into a main-window tab.
 */
package bb.gui.ware.receiving;

import bb.common.OnloanReceiverListResult;
import bb.common.OnloanReceiverVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.Vector;

public class OnloanReceiverActionManager extends AbstractActionManager {

	public OnloanReceiverActionManager(OnloanReceiverListUI listUI) {
		super(listUI);
	}

	protected boolean isAddable() {
		return false;
	}

	protected ClientUI getAddUI() {
		return null;
	}

	/**
	 * The row object must be an OnloanReceiverListResult. Only its receiver number is used, and
	 * the full record is re-read from the server instead of being built from the row's columns.
	 */
	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		OnloanReceiverListResult result = (OnloanReceiverListResult)vo;
		OnLoanReceiverUI ui = new OnLoanReceiverUI();
		OnloanReceiverVO o = WarehouseServerActionManager.getInstance().getOnloanReceiver(result.getReceiverNumber());
		ui.setVO(o);
		return ui;
	}

	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		return createUpdateUI(getListUI(), ((OnloanReceiverListResult)vo).getReceiverNumber());
	}
	
	/**
	 * Static, so other screens can open the editor from just a receiver number. On a server error
	 * it shows the exception and returns null, so callers must cope with a null view. The order in
	 * which the panes are added is the order of the wizard steps.
	 */
	public static ClientUI createUpdateUI(Component parent, final String onloanReceiverNumber) {
		try {
			final OnloanReceiverVO vo = WarehouseServerActionManager.getInstance().getOnloanReceiver(onloanReceiverNumber);
			Vector steps = new Vector();
			steps.add(new UWOnLoanReceiverOverviewPane(vo));
			steps.add(new UWOnLoanReceiverGeneralPane(vo));
			steps.add(new UWOnLoanReceiverItemPane(vo));
			steps.add(new UWOnLoanReceiverDescriptionPane(vo));
			// The finish action holds the fetched record. submitToServer sends it as an update,
			// then re-reads it by the same number, so the returned object is what the server holds
			// after the save.
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
				public Object submitToServer() throws ServerActionException {
					WarehouseServerActionManager.getInstance().updateOnloanReceiver((OnloanReceiverVO)this.vo);
					return WarehouseServerActionManager.getInstance().getOnloanReceiver(onloanReceiverNumber);
				}
				public ClientUI getDetailUI() {
					return new OnLoanReceiverUI();
				}			
			};
			return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("OnloanReceiverActionManager.UpdateOnloanReceiver", onloanReceiverNumber),steps,finishAction);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return null;
		}
	}
	
	/**
	 * A null record produces a message naming the number instead of an empty tab. Server errors
	 * are shown against the given parent component.
	 */
	public static void showDetailUI(Component parent, String onloanReceiverNumber) {
		try {
			OnloanReceiverVO vo = WarehouseServerActionManager.getInstance().getOnloanReceiver(onloanReceiverNumber);
			if (vo ==null)
				CommonUI.showMessage(parent, WareHouseUtil.getString("OnLoanActionManager.OnLoandoesnotexist", onloanReceiverNumber));
			else {
				OnLoanReceiverUI ui = new OnLoanReceiverUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}
}
