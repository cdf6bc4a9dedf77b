/*
 * Connects the approval list to detail, add, edit and delete actions, each of which casts the row
 * object to WorkOrderApprovalVO. It also provides an action that opens the selected approval's
 * employee card. Deletion is sent to the server by employee id.
 */
package bb.gui.wo.approval;

import bb.common.WorkOrderApprovalVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.wo.WorkOrderUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class WOApprovalActionManager extends AbstractActionManager {

	private ActionListener employeeAction = null;

	public WOApprovalActionManager(WOApprovalListUI ui) {
		super(ui);
		// Acts only when exactly one row is selected. The approval object is read from the last
		// cell of that row, and its employee id opens the employee card.
		employeeAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractListUI ui = getListUI();
				if (ui.getTable().getSelectedRowCount() == 1) {
					Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
					Object o = currentRow.get(currentRow.size() - 1);
					WorkOrderApprovalVO vo = (WorkOrderApprovalVO) o;
					String id = vo.getEmployeeId();
					EmployeeActionManager.showEmployeeCard(ui, id);
				}
			}
		};
	}

	protected ClientUI getDetailUI(Object vo) {
		WorkOrderApprovalVO incoterm = (WorkOrderApprovalVO) vo;
		WOApprovalUI ui = new WOApprovalUI();
		ui.setVO(incoterm);
		return ui;
	}

	protected ClientUI getAddUI() {
		// The add dialog wraps an employee picker pane. After a successful add, that pane's
		// getFollowingUI supplies an edit window for the new approval.
		return AddUI.createAddDialog(new WOApprovalAddPane(), WorkOrderUtil.getString("WOApprovalUI.AddWOApproval"));
	}

	protected ClientUI getEditUI(Object vo) {
		// Passing the list window lets the edit window refresh it after a save.
		WOApprovalListUI listUI = (WOApprovalListUI) getListUI();
		WorkOrderApprovalVO sorVO = (WorkOrderApprovalVO) vo;
		return new WOApprovalEditUI(listUI, sorVO);
	}

	protected void deleteVO(Object o) throws ServerActionException {
		WorkOrderServerActionManager.getInstance().deleteWorkOrderApproval(((WorkOrderApprovalVO) o).getEmployeeId());
	}

	/**
	 * Deletion is always enabled for approvals.
	 */
	protected boolean isDeletable() {
		return true;
	}

	public ActionListener getEmployeeAction() {
		return employeeAction;
	}

}
