/*
 * Handles the actions of the work order item list: the add dialog, the detail view and the edit
 * wizard for an item's whole work order. It also offers static helpers that search panes call
 * directly. These open a list of open items for a part, with a button that widens it to all work
 * orders, open the parts-issue screen, and check whether a part is in use. Server errors are shown
 * to the user, and the helper then returns null or false, or simply returns, instead of throwing.
 */
package bb.gui.wo.workorder;

import bb.common.IssuingResult;
import bb.common.PartPK;
import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.WorkOrderIssueUI;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

public class WorkOrderItemActionManager extends AbstractActionManager {
	public WorkOrderItemActionManager(AbstractListUI ui) {
		super(ui);
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new WorkOrderAddPane(), WorkOrderUtil.getString("WorkOrderItemActionManager.AddWorkOrder"));
	}

	/**
	 * Loads the full work order; a server error is shown to the user, and on any exception null is
	 * returned, so no detail UI opens.
	 */
	protected ClientUI getDetailUI(Object o) {
		// The row object must be a WorkOrderItemListResult. Only its work order number is used, so
		// the detail shows the whole work order, not the single item.
		WorkOrderItemListResult itemInfoVO = (WorkOrderItemListResult) o;
		String woNumber = itemInfoVO.getWoItemPk().getWorkOrderNumber();
		try {
			WorkOrderVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(woNumber);
			WorkOrderUI ui = new WorkOrderUI();
			ui.setVO(vo);
			return ui;
		} catch (ServerActionException se) {
			CommonUI.showException(getListUI(), se);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	protected void deleteVO(Object o) throws ServerActionException {
	}

	/**
	 * Editing any item opens the update wizard for its entire work order.
	 */
	protected ClientUI getEditUI(Object vo) {
		return createUpdateUI(getListUI(), ((WorkOrderItemListResult) vo).getWoItemPk().getWorkOrderNumber());
	}

	/**
	 * The work order is loaded once, and the four wizard steps share that VO in the order
	 * overview, general, items, description. On a server error the exception is shown and null is
	 * returned, so no wizard opens.
	 */
	public static ClientUI createUpdateUI(final Component parent, String woNumber) {
		try {
			WorkOrderVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(woNumber);
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.add(new UWWorkOrderOverviewPane(vo));
			steps.add(new UWWorkOrderGeneralPane(vo));
			steps.add(new UWWorkOrderItemPane(vo));
			steps.add(new UWWorkOrderDescriptionPane(vo));
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
				public Object submitToServer() throws ServerActionException {
					// The update returns the work order number, which is then used to reload the
					// work order, so the detail UI gets the state the server saved rather than the
					// submitted VO.
					String woNumber = WorkOrderServerActionManager.getInstance().updateWorkOrder((WorkOrderVO) this.vo);
					return WorkOrderServerActionManager.getInstance().getWorkOrderByWo(woNumber);
				}

				public ClientUI getDetailUI() {
					return new WorkOrderUI();
				}

			};
			return UpdateUIFactory.createUpdateUI(WorkOrderUtil.getString("WorkOrderItemActionManager.Wizard", woNumber), steps, finishAction);
		} catch (ServerActionException se) {
			se.printStackTrace();
			CommonUI.showException(parent, se);
		}
		return null;
	}

	/**
	 * Opens a tab of open items for the exact part. Its relation button opens a second tab that
	 * instead matches part numbers by a like search, without the open filter.
	 */
	public static void showWorkOrderItemsOfPart(final PartPK partPk) {
		WorkOrderItemListUI ui = new WorkOrderItemListUI() {
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return WorkOrderServerActionManager.getInstance().findOpenWorkOrderItemListResultsByPartPK(partPk, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return WorkOrderServerActionManager.getInstance().getOpenWorkOrderItemListResultsByPartPkCount(partPk);
			}

			// The title is a localized prefix followed by the number, a comma, the part type and
			// "]". For example, number P1 and type T give a title ending in "P1,T]".
			public String getQuickSearchTitle(String searchText) {
				return WorkOrderUtil.getString("WorkOrderItemActionManager.OpenWorkOrdersSearchbyPN") + searchText + "," + partPk.getPartType()
						+ "]";
			}

			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				// Quick search keeps the original part type and replaces only the part number with
				// the typed text.
				return WorkOrderServerActionManager.getInstance().getOpenWorkOrderItemListResultsByPartPkCount(new PartPK(searchText, partPk.getPartType()));
			}

			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
				return WorkOrderServerActionManager.getInstance().findOpenWorkOrderItemListResultsByPartPK(
						new PartPK(searchText, partPk.getPartType()), firstIndex, length);
			}

		};
		// The quick-search box starts with the part number, matching the initial query.
		ui.setSearchText(partPk.getPartNumber());
		ui.setTitle(WorkOrderUtil.getString("WorkOrderItemActionManager.OpenWorkOrdersSearchbyPN") + partPk.getPartNumber() + ","
				+ partPk.getPartType() + "]");
		ui.setHeaderTitle(WorkOrderUtil.getString("WorkOrderItemActionManager.OpenWorkOrdersSearchbyPN") + partPk.getPartNumber() + ","
				+ partPk.getPartType() + "]");

		ListUIOperationButton btn = new ListUIOperationButton(WorkOrderUtil.getString("WorkOrderItemActionManager.AllWO"));
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A new list is built on each click. Its titles reuse the open-work-order text
				// even though its queries are the like-based ones.
				WorkOrderItemListUI ui = new WorkOrderItemListUI() {
					public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
						return WorkOrderServerActionManager.getInstance().findWorkOrderItemListResultsByPartNumberLike(partPk.getPartNumber(),
								partPk.getPartType(), firstIndex, length);
					}

					public int getTotalCount() throws ServerActionException {
						return WorkOrderServerActionManager.getInstance().getWorkOrderItemListResultsCountByPartNumberLike(partPk.getPartNumber(),
								partPk.getPartType());
					}

					public String getQuickSearchTitle(String searchText) {
						return WorkOrderUtil.getString("WorkOrderItemActionManager.OpenWorkOrdersSearchbyPN") + searchText + ","
								+ partPk.getPartType() + "]";
					}

					public int getCountOnQuickSearch(String searchText) throws ServerActionException {
						return WorkOrderServerActionManager.getInstance().getWorkOrderItemListResultsCountByPartNumberLike(searchText,
								partPk.getPartType());
					}

					public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
						return WorkOrderServerActionManager.getInstance().findWorkOrderItemListResultsByPartNumberLike(searchText, partPk.getPartType(),
								firstIndex, length);
					}
				};
				ui.setSearchText(partPk.getPartNumber());
				ui.setTitle(WorkOrderUtil.getString("WorkOrderItemActionManager.OpenWorkOrdersSearchbyPN") + partPk.getPartNumber() + ","
						+ partPk.getPartType() + "]");
				ui.setHeaderTitle(WorkOrderUtil.getString("WorkOrderItemActionManager.OpenWorkOrdersSearchbyPN") + partPk.getPartNumber() + ","
						+ partPk.getPartType() + "]");
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		// The button sits in the operation pane of the first list, so it is available only from
		// that tab.
		ui.getOperationPane().addRelationButton(btn);
		AbstractMainUI.getInstance().showTab(ui);
	}

	/**
	 * The issuing result is fetched before the work order is checked for hold. A held order stops
	 * with a message even when an issuing result exists. When there is no result, the user sees
	 * "no data" if both key fields were filled, and a fill-in prompt if either was empty.
	 */
	public static void showWorkOrderIssueUI(final Component parent, final WorkOrderItemPK woItemPk, boolean withOtherLocation) {
		try {
			IssuingResult vo = WarehouseServerActionManager.getInstance().getWorkOrderItemIssuingResult(woItemPk, withOtherLocation);
			String woNumber = woItemPk.getWorkOrderNumber();
			String woItemNumber = woItemPk.getWorkOrderItemNumber();
			WorkOrderVO woVO = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(woNumber);
			// A null work order skips the hold check and falls through to the issuing-result
			// handling.
			if (woVO != null && woVO.isHold()) {
				CommonUI.showMessage(parent, WareHouseUtil.getString("ReceivingHomeReceiveFromPOPane.Orderishold"));
				return;
			}
			if (vo == null) {
				// equalsIgnoreCase against "" behaves like equals here, so only an exactly empty
				// string counts as blank.
				if (woNumber != null && !"".equalsIgnoreCase(woNumber) && woItemNumber != null && !"".equalsIgnoreCase(woItemNumber)) {
					CommonUI.showNoData(parent);
				} else {
					ClientUtil.showMessage(parent, WorkOrderUtil.getString("WorkOrderItemActionManager.Pleasefilltheblank"));
				}
			} else {
				WorkOrderIssueUI ui = new WorkOrderIssueUI();
				// withOtherLocation is carried into the issue VO, so the issue screen knows which
				// location set was loaded.
				ui.setVO(new WOIssueVO(vo, withOtherLocation));
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
		}
	}

	/**
	 * This overload always uses false, so parts from other locations are left out.
	 */
	public static void showWorkOrderIssueUI(final Component parent, final WorkOrderItemPK woItemPk) {
		showWorkOrderIssueUI(parent, woItemPk, false);
	}

	/**
	 * A false return means either that the part is not in use or that the server call failed after
	 * the error was shown.
	 */
	public static boolean isExistPartInUseType(final Component parent, final PartPK pk) {
		try {
			return WorkOrderServerActionManager.getInstance().isExistPartInUseType(pk);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
			return false;
		}
	}
}
