/*
 * Supplies the actions of the ship list table: it builds the add, detail and edit screens for a
 * row, deletes a row's ship list, and opens the owner of the selected row. Rows arrive as
 * ShipListInfoVO summaries, so each action except add first reloads the full ShipListVO from
 * PlanningServerActionManager by its ship list number. Detail and edit stop with a message when no
 * ship list is found. Editing goes through the static showUpdateUI, which other screens can also
 * call with just a number: it builds a one-step update wizard whose finish action saves the record
 * and reads it back.
 */
package bb.gui.plan.shiplist;

import bb.common.ShipListInfoVO;
import bb.common.ShipListVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class ShipListActionManager extends AbstractActionManager {

	/**
	 * Built once in the constructor and handed out by getOwnerAction. It ignores its event and
	 * acts only when exactly one row is selected, so zero or several selected rows do nothing.
	 */
	private ActionListener ownerAction = null;

	public ShipListActionManager(ShipListListUI ui) {
		super(ui);

		ownerAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractListUI ui = getListUI();
				int current = ui.getTable().getSelectedRowCount();
				if (current == 1) {
					Vector currentRow = (Vector) getListUI().getTable()
							.getTableModel().getSelectedRows().get(0);
					// The row vector is expected to carry its ShipListInfoVO in the last slot, and
					// that object, not a displayed cell, supplies the owner name.
					Object o = currentRow.get(currentRow.size() - 1);

					ShipListInfoVO vo = (ShipListInfoVO) o;
					String owner = vo.getOwnerName();
					ShipOwnerActionManager.showOwner(ui, owner);

				}
			}
		};
	}

	protected ClientUI getAddUI() {
		return new AddShipListUI();
	}

	/**
	 * The list hands over whatever object it holds for the row, which is cast to ShipListInfoVO here,
	 * as in the other actions; the full ship list is then fetched by its number and deleted.
	 */
	protected void deleteVO(Object vo) throws ServerActionException {
		ShipListVO shipList = PlanningServerActionManager.getInstance()
				.getShipListByShipListNumber(((ShipListInfoVO) vo).getShipList());
		if (shipList != null) {
			PlanningServerActionManager.getInstance().deleteShipList(shipList);
		}
	}

	protected ClientUI getDetailUI(Object o) {
		ShipListInfoVO infoVO = (ShipListInfoVO) o;
		try {
			ShipListVO vo = PlanningServerActionManager.getInstance()
					.getShipListByShipListNumber(infoVO.getShipList());
			// A number with no ship list on the server gives a message and returns null, so no
			// detail screen opens; a server failure is shown and also yields null.
			if (vo == null) {
				CommonUI.showMessage(getListUI(),
						"ShipList " + infoVO.getShipList()
								+ " doesn't exist.");
				return null;
			}
			ShipListUI ui = new ShipListUI();
			ui.setVO(vo);
			return ui;
		} catch (Exception ex) {
			ClientUtil.showException(ex);
			return null;
		}
	}

	protected ClientUI getEditUI(Object vo) {
		// The row's number is passed on, so the edit wizard works on a freshly loaded ShipListVO
		// rather than on the row summary.
		return showUpdateUI(getListUI(), ((ShipListInfoVO) vo).getShipList());
	}

	public ActionListener getOwnerAction() {
		return this.ownerAction;
	}

	public static ClientUI showUpdateUI(Component parent, String shipListNumber) {
		try {
			ShipListVO vo = PlanningServerActionManager.getInstance()
					.getShipListByShipListNumber(shipListNumber);
			if (vo == null) {
				CommonUI.showMessage(parent, "ShipList " + shipListNumber
						+ " doesn't exist.");
				return null;
			}
			Vector<UpdateStep> steps = new Vector();

			UpdateStep pane = new UWShipListPane(vo); // step 1

			steps.add(pane);

			UpdateFinishAction finishAction = new AbstractFinishAction(vo,
					parent) {
				// Saves the edited VO, then fetches it again by the number that updateShipList
				// returns, so the result reflects what the server stored.
				public Object submitToServer() throws ServerActionException {
					String shipListNumber = PlanningServerActionManager
							.getInstance().updateShipList((ShipListVO)this.vo);
					return PlanningServerActionManager.getInstance()
							.getShipListByShipListNumber(shipListNumber);
				}

				public ClientUI getDetailUI() throws Exception {
					return new ShipListUI();
				}
			};

			// The localized title is filled in with the ship list number, and the wizard is shown
			// as a tab before it is returned.
			ClientUI ui = UpdateUIFactory.createUpdateUI(PlanningUtil.getString("ShipListActionManager.UpdateShipList",shipListNumber),
					steps, finishAction);
			AbstractMainUI.getInstance().showTab(ui);
			return ui;
		}

		catch (ServerActionException se) {
			ClientUtil.showException(parent,se);
			return null;
		}
	}
}
