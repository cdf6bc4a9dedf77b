/*
 * Supplies the list actions for purchase worksheets: add, open, edit, delete, and showing the
 * creator's employee card. Adding needs no form; a worksheet is created on the server at once and
 * opened in a new tab. Opening and editing both reload the worksheet by its key. Deletion goes
 * through only for the worksheet's creator.
 */
package bb.gui.pur.ws;

import bb.common.PurchaseWorkSheetVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.RefreshAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class PurchaseWorksheetActionManager extends AbstractActionManager {

	public PurchaseWorksheetActionManager(PurchaseWorksheetListUI ui) {
		super(ui);
		initActions(ui);
	}

	private ActionListener employeeAction = null;

	private void initActions(final AbstractListUI ui) {

		employeeAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Takes the first selected row; its last cell holds the PurchaseWorkSheetVO, whose
				// employee id picks the card to show.
				Vector currentRow = (Vector) getListUI().getTable()
						.getTableModel().getSelectedRows().get(0);
				Object o = currentRow.get(currentRow.size() - 1);

				PurchaseWorkSheetVO vo = (PurchaseWorkSheetVO) o;
				String employeeId = vo.getPk().getEmployeeId();
				EmployeeActionManager.showEmployeeCard(ui, employeeId); 
			}
		};
	}

	@Override
	protected ClientUI getAddUI() {
		try {
			if(!ClientUtil.isEmployee()){
				CommonUI.showMessage(getListUI(), PurchasingUtil.getString("PurchaseWorksheetActionManager.OnlyEmployeecanaddWorkSheet"));
				return null;
			}
			final PurchaseWorkSheetVO vo = PurchasingServerActionManager.getInstance().addPurchaseWorkSheet();
			// The new worksheet's screen is opened in a tab by this refresh callback rather than
			// through the return value.
			ClientUtil.invokeRefresh(getListUI().getOperationPane(),
					new RefreshAction() {
						public void actionPerformed() {
							PurchaseWorkSheetUI ui = new PurchaseWorkSheetUI();
							ui.setVO(vo);
							AbstractMainUI.getInstance().showTab(ui);
						}
					});
			return null;
		} catch (ServerActionException se) {
			CommonUI.showException(getListUI(), se);
			return null;
		}

	}

	@Override
	protected ClientUI getDetailUI(Object o) {
		PurchaseWorkSheetVO vo = (PurchaseWorkSheetVO) o;
		// The full worksheet is reloaded by its key. If that fails, the error is shown and no
		// screen is opened.
		try {
			vo = PurchasingServerActionManager.getInstance()
					.getPurchaseWorkSheetByPk(vo.getPk());
		} catch (ServerActionException e) {
			CommonUI.showException(getListUI(), e);
			return null;
		}
		PurchaseWorkSheetUI ui = new PurchaseWorkSheetUI();
		ui.setVO(vo);
		return ui;
	}

	@Override
	protected ClientUI getEditUI(Object vo) {
		return getDetailUI(vo);
	}

	@Override
	protected void deleteVO(Object o) throws ServerActionException {
		PurchaseWorkSheetVO vo = (PurchaseWorkSheetVO) o;
		String refId = SecurityServerActionManager.getInstance()
				.getUserBySelf().getRefId();
		if (vo.getPk().getEmployeeId().equals(refId)) {
			PurchasingServerActionManager.getInstance()
					.deletePurchaseWorkSheet(vo);
		} else
			CommonUI
					.showMessage(
							getListUI(),
							GeneralUtil
									.getString("WorkSheet.WorkSheetcanonlybedeletedbycreator"));

	}

	@Override
	protected boolean isDeletable() {
		return true;
	}

	public ActionListener getEmployeeAction() {
		return employeeAction;
	}

}
