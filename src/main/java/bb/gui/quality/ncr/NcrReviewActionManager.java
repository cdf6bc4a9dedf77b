/*
 * Drives the NCR approver list: view, add, edit and delete, plus opening the employee card for the
 * selected row. View and edit fetch a fresh approval from the server by the selected row's key;
 * delete sends only that key.
 */
package bb.gui.quality.ncr;

import bb.common.NcrApprovalVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class NcrReviewActionManager extends AbstractActionManager {
	private ActionListener employeeAction = null;
	public NcrReviewActionManager(NcrReviewListUI ui) {
		super(ui);
		// Acts only when exactly one row is selected. It takes the last cell of that row's vector
		// as the NcrApprovalVO and opens the card for its employee id.
		employeeAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractListUI ui = NcrReviewActionManager.this.getListUI();
				if (ui.getTable().getSelectedRowCount() == 1) {
					Vector currentRow = (Vector)NcrReviewActionManager.this.getListUI().getTable().getTableModel().getSelectedRows().get(0);
					Object o = currentRow.get(currentRow.size() - 1);
					NcrApprovalVO vo = (NcrApprovalVO) o;
					String id = vo.getPk().getEmployeeId();
					EmployeeActionManager.showEmployeeCard(ui, id);
				}
			}
		};
	}
	
	protected ClientUI getDetailUI(Object vo)
			throws ServerActionException {
		NcrApprovalVO approveVo = (NcrApprovalVO)vo;
		// Reloaded by key; a null result means the approval no longer exists, so a no-data message
		// is shown and no detail UI opens.
		approveVo = QualityServerActionManager.getInstance().getNcrApprovalByEmployeeId(approveVo.getPk());
		if (approveVo == null) {
			CommonUI.showNoData(getListUI());
			return null;
		}
		NcrReviewUI ui = new NcrReviewUI();
		ui.setVO(approveVo);
		return ui;
	}
	
	/**
	 * Wraps NcrReviewAddPane in the shared add dialog; the pane's add does the validation and
	 * saving.
	 */
	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new NcrReviewAddPane(), QualityUtil
				.getString("NcrHomePageAddReviewPane.AddNcrApprovalTitle"));
	}
	
	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		NcrReviewListUI listUI = (NcrReviewListUI) this.getListUI();
		NcrApprovalVO approvalVO = (NcrApprovalVO) vo;
		// Also reloaded by key, and the list UI is passed so the edit UI can work with the list.
		approvalVO = QualityServerActionManager.getInstance()
				.getNcrApprovalByEmployeeId(approvalVO.getPk());
		return new NcrReviewEditUI(listUI, approvalVO);
	}
	
	/**
	 * Deletes by primary key only; the rest of the VO is not sent.
	 */
	protected void deleteVO(Object o) throws ServerActionException {
		NcrApprovalVO vo = (NcrApprovalVO) o;
		QualityServerActionManager.getInstance().deleteNcrApproval(vo.getPk());
	}
	
	protected boolean isDeletable() {
		return true;
	}

	public ActionListener getEmployeeAction() {
		return employeeAction;
	}

}
