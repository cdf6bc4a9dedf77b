/*
 * Backs WOWorksheetListUI with worksheet operations. Add, detail and edit all open a
 * WorkOrderSheetDetailUI: add on a worksheet the server creates at once, detail and edit on a copy
 * reloaded by primary key. Delete goes through only for the worksheet's creator. An extra listener
 * opens the creator's employee card for the selected row. Server errors are shown to the user and
 * the UI getters then return null.
 */
package bb.gui.wo.wws;

import bb.common.WorkOrderWorkSheetVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class WOWorksheetActionManager extends AbstractActionManager {
	/**
	 * Built in the constructor and handed out through getEmployeeAction for the list's column-1
	 * link.
	 */
	private ActionListener employeeAction = null;

	public WOWorksheetActionManager(WOWorksheetListUI ui) {
		super(ui);
		initActions(ui);
	}

	private void initActions(final AbstractListUI ui) {
		this.employeeAction = new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Reads the first selected row and treats its last cell as that row's worksheet
				// VO; the ActionEvent is not used, so callers may pass null.
				Vector currentRow = (Vector) (getListUI().getTable().getTableModel().getSelectedRows()).get(0);
				Object o = currentRow.get(currentRow.size() - 1);
				WorkOrderWorkSheetVO vo = (WorkOrderWorkSheetVO) o;
				String employeeId = vo.getPk().getEmployeeId();
				EmployeeActionManager.showEmployeeCard(ui, employeeId);
			}
		};
	}

	protected ClientUI getAddUI() {
		try {
			// The no-argument server call creates the worksheet before any input is taken, unlike
			// the AddWOWorkSheetPane path.
			WorkOrderWorkSheetVO vo = WorkOrderServerActionManager.getInstance().addWorkOrderWorkSheet();
			WorkOrderSheetDetailUI ui = new WorkOrderSheetDetailUI();
			ui.setVO(vo);
			return ui;
		} catch (ServerActionException e1) {
			ClientUtil.showException(this.getListUI(), e1);
			return null;
		}
	}

	protected ClientUI getDetailUI(Object o) {
		WorkOrderWorkSheetVO vo = (WorkOrderWorkSheetVO) o;
		WorkOrderSheetDetailUI ui = new WorkOrderSheetDetailUI();
		try {
			// Reloads by primary key so the detail screen shows server data rather than the list
			// row's copy.
			WorkOrderWorkSheetVO obj = WorkOrderServerActionManager.getInstance().getWorkOrderWorkSheetByPk(vo.getPk());
			ui.setVO(obj);
			return ui;
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return null;
		}
	}

	protected ClientUI getEditUI(Object vo) {
		WorkOrderWorkSheetVO o = (WorkOrderWorkSheetVO) vo;
		WorkOrderSheetDetailUI ui = new WorkOrderSheetDetailUI();
		try {
			// Same reload as getDetailUI; edit and detail open the same screen type.
			WorkOrderWorkSheetVO obj = WorkOrderServerActionManager.getInstance().getWorkOrderWorkSheetByPk(o.getPk());
			ui.setVO(obj);
			return ui;
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return null;
		}
	}

	protected void deleteVO(Object o) throws ServerActionException {
		WorkOrderWorkSheetVO vo = (WorkOrderWorkSheetVO) o;
		String refId = SecurityServerActionManager.getInstance().getUserBySelf().getRefId();
		// Only the creator, matched by employee id against the current user's ref id, may delete;
		// anyone else gets a message and no exception is thrown.
		if (vo.getPk().getEmployeeId().equals(refId)) {
			WorkOrderServerActionManager.getInstance().deleteWorkOrderWorkSheet(vo);
		} else {
			CommonUI.showMessage(getListUI(), GeneralUtil.getString("WorkSheet.WorkSheetcanonlybedeletedbycreator"));
		}
	}

	public ActionListener getEmployeeAction() {
		return employeeAction;
	}

	/**
	 * Delete is always offered; the creator check lives in deleteVO.
	 */
	protected boolean isDeletable() {
		return true;
	}
}
