package bb.gui.wo.workorder;

import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemPartDetailResult;
import bb.common.WorkOrderItemTimeDetailResult;
import bb.common.WorkOrderListResult;
import bb.common.WorkOrderVO;
import bb.common.WorkOrderWorkInstructionVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ActionDialog;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.wowi.UpdateWOWorkInstructionUI;

import java.awt.Component;

/**
 * List actions for work orders, as for their items, plus the entry points other screens use to
 * open a work order, its item part or time detail, its work instruction, and to review an item's
 * over cost.
 */
public class WorkOrderActionManager extends WorkOrderItemActionManager {

	public WorkOrderActionManager(AbstractListUI ui) {
		super(ui);
	}

	/**
	 * A work order row (WorkOrderListResult, the open work order lists) opens its work order; an
	 * item row as for items.
	 */
	protected ClientUI getDetailUI(Object o) {
		if (!(o instanceof WorkOrderListResult)) {
			return super.getDetailUI(o);
		}
		try {
			WorkOrderUI ui = new WorkOrderUI();
			ui.setVO(WorkOrderServerActionManager.getInstance().getWorkOrderByWo(((WorkOrderListResult) o).getWoNumber()));
			return ui;
		} catch (ServerActionException ex) {
			ClientUtil.showException(getListUI(), ex);
		}
		return null;
	}

	protected ClientUI getEditUI(Object o) {
		if (!(o instanceof WorkOrderListResult)) {
			return super.getEditUI(o);
		}
		return createUpdateUI(getListUI(), ((WorkOrderListResult) o).getWoNumber());
	}

	public static void showWorkOrder(Component parent, String woNumber) {
		try {
			WorkOrderVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(woNumber);
			if (vo == null) {
				CommonUI.showNoData(parent);
				return;
			}
			WorkOrderUI ui = new WorkOrderUI();
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
		}
	}

	/**
	 * Opens the update wizard of the work order; nothing opens when it cannot be built.
	 */
	public static void showAddUpdateUI(Component parent, String woNumber) {
		ClientUI ui = createUpdateUI(parent, woNumber);
		if (ui != null) {
			AbstractMainUI.getInstance().showTab(ui);
		}
	}

	public static void showWorkOrderItemPartDetailUI(Component parent, WorkOrderItemPK pk) {
		try {
			WorkOrderItemPartDetailResult result = WorkOrderServerActionManager.getInstance().getPartDetailResult(pk);
			if (result == null) {
				CommonUI.showNoData(parent);
				return;
			}
			WorkOrderItemPartDetailUI ui = new WorkOrderItemPartDetailUI();
			ui.setVO(result);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
		}
	}

	public static void showWorkOrderItemTimeDetailUI(Component parent, WorkOrderItemPK pk) {
		try {
			WorkOrderItemTimeDetailResult result = WorkOrderServerActionManager.getInstance().getTimeDetailResult(pk);
			if (result == null) {
				CommonUI.showNoData(parent);
				return;
			}
			WorkOrderItemTimeDetailUI ui = new WorkOrderItemTimeDetailUI();
			ui.setVO(result);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
		}
	}

	/**
	 * Opens the work instruction of the work order item; an item without one gets the no-data
	 * notice.
	 */
	public static void showWorkOrderWI(Component parent, WorkOrderItemPK pk) {
		try {
			WorkOrderWorkInstructionVO vo = WorkOrderServerActionManager.getInstance()
					.getWorkOrderWorkInstructionByWoItemPk(pk);
			if (vo == null) {
				CommonUI.showNoData(parent);
				return;
			}
			UpdateWOWorkInstructionUI ui = new UpdateWOWorkInstructionUI();
			ui.setUIData(vo);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
		}
	}

	/**
	 * Marks the over cost of the item as reviewed with the description; an empty description is
	 * asked for first. Returns whether the review was saved.
	 */
	public static boolean reviewOverCostWOItem(String description, WorkOrderItemPK pk, Component parent) {
		String desc = description;
		if (desc == null || desc.trim().equals("")) {
			ActionDialog dlg = ActionDialog.createUI(new ReviewWorkOrderOverCostDescriptionPane(),
					ClientUtil.getWindowForComponent(parent),
					WorkOrderUtil.getString("WorkOrderActionManager.ReviewOverCost"));
			dlg.setVisible(true);
			desc = (String) dlg.getValue();
			if (desc == null || desc.trim().equals("")) {
				return false;
			}
		}
		try {
			WorkOrderServerActionManager.getInstance().reviewWorkOrderItemOverCost(pk, desc);
			return true;
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
			return false;
		}
	}
}
