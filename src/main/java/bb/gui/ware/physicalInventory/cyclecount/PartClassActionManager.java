/*
 * Supplies the add, detail and edit screens for part classes listed in PartClassListUI, plus
 * static helpers used elsewhere in this package. Every edit path goes through createUpdateUI: from
 * the list, from the detail view, or right after adding a class. It reloads the class by id from
 * WarehouseServerActionManager and wraps one UWPartClassPane step in an update wizard. The static
 * helpers show server failures to the user and return null or an empty list instead of throwing.
 */
package bb.gui.ware.physicalInventory.cyclecount;

import bb.common.PartClassVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class PartClassActionManager extends AbstractActionManager {

	public PartClassActionManager(PartClassListUI listui) {
		super(listui);
	}


	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new PartClassAddPane(),WareHouseUtil.getString("PhysicalInventoryHomePage.AddPartClass"));
	}


	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		PartClassDetailUI ui=new PartClassDetailUI();
		ui.setVO((PartClassVO)vo);
		return ui;
	}


	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		final PartClassVO o=(PartClassVO)vo;

		// Only the id of the row is used, because createUpdateUI fetches the class again so the
		// editor starts from the server's current state.
		return createUpdateUI(getListUI(),o.getId());
	}

	public static ClientUI createUpdateUI(Component parent, String id) {
		try {
			final PartClassVO vo = WarehouseServerActionManager.getInstance().
			getPartClassByID(id);
			Vector<UpdateStep> v=new Vector<UpdateStep>();
			final UWPartClassPane pane = new UWPartClassPane(vo);
			v.add(pane);

			// The finish action submits the VO it holds together with the pane's auto-set flag,
			// then reloads by id so the new detail view shows what the server stored.
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
				public Object submitToServer() throws ServerActionException {
					WarehouseServerActionManager.getInstance().updatePartClass((PartClassVO) this.vo,pane.isAutoSet());
					return WarehouseServerActionManager.getInstance().getPartClassByID(id);
				}

				public ClientUI getDetailUI() {
					return new PartClassDetailUI();
				}
			};
			return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("PartClassActionManager.UpdatePartClass")+vo.getId(), v, finishAction);
		} catch (ServerActionException e) {
			// Callers get null after the error is shown and must check it before calling
			// setVisible, as PartClassDetailUI does.
			ClientUtil.showException(e);
			return null;
		}
	}

	public static Collection<String> getPartClassString() {
		try {
			return WarehouseServerActionManager.getInstance().getPartClassesList();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			// An empty list still lets PartClassComboBox build, holding only its blank entry.
			return new ArrayList<String>();
		}
	}

	public static void showDetailUI(String id) {
		try {
			PartClassVO vo = WarehouseServerActionManager.getInstance().getPartClassByID(id);
			PartClassDetailUI ui=new PartClassDetailUI();
			ui.setVO(vo);
			ui.setVisible();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

}
