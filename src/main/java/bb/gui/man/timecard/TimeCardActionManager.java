/*
 * Backs the time-card list's add, delete, detail and edit actions for the shared action-manager
 * base. Adding opens a dialog around TimeCardAddPane, and deleting sends the selected
 * WorkOrderTimeCardVO to the server. Detail and edit both open an UpdateTimeCardUI keyed by the
 * selected card's employee id rather than by the card itself.
 */
package bb.gui.man.timecard;

import bb.common.WorkOrderTimeCardVO;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;

import java.awt.Component;

public class TimeCardActionManager extends AbstractActionManager {
	public TimeCardActionManager(TimeCardListUI ui) {
		super(ui);
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new TimeCardAddPane(), ManufacturingUtil.getString("TimeCardActionManager.LoginTimeCard"));
	}

	protected void deleteVO(Object obj)
	throws bb.gui.ServerActionException {
		ManServerActionManager.getInstance().deleteTimeCard(
			(WorkOrderTimeCardVO)obj);
	}

	protected ClientUI getDetailUI(Object obj) {
		UpdateTimeCardUI ui = new UpdateTimeCardUI();
		// The screen is loaded by employee id, so a detail view shows that employee's cards rather
		// than the one row that was picked.
		ui.setVO(((WorkOrderTimeCardVO)obj).getEmployeeId());

		return ui;
	}

	protected ClientUI getEditUI(Object obj) {
		UpdateTimeCardUI ui = new UpdateTimeCardUI();
		ui.setVO(((WorkOrderTimeCardVO)obj).getEmployeeId());

		return ui;
	}
	
	/**
	 * Opens the same update screen as a main-window tab for an employee id given directly, with no
	 * list selection involved.
	 */
	public static void showUpdateUI(Component c, String empId) {
		UpdateTimeCardUI ui = new UpdateTimeCardUI();
		ui.setVO(empId);
		AbstractMainUI.getInstance().showTab(ui);
	}	
}
