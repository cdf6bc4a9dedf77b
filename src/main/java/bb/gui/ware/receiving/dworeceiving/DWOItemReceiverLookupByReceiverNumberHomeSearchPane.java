/*
 * Runs a single-text-field home page search that lists disassemble work order items matching the
 * entered number and lets the user open an item's receiving record. getSearchResultUI wraps the
 * typed input in an anonymous DisassembleWorkOrderItemListUI. Both its count query and its paged
 * query send that same input to WarehouseServerActionManager, so the total and the pages stay in
 * step. The list's table comes from initShipTable, which defines the columns, a description row
 * for comments and notes, a strikethrough rule and a hyperlink on the work order number column.
 * Clicking that link fetches the receiving result for the row's item key and opens it through
 * AbstractMainUI.showTab, or shows a no-data message when the server returns null.
 */
package bb.gui.ware.receiving.dworeceiving;

import bb.common.DisassembleWorkOrderItemListResult;
import bb.common.DisassembleWorkOrderItemPK;
import bb.common.DisassembleWorkOrderReceivingResult;
import bb.common.WorkOrderItemListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.StrikethroughFilter;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.receiving.DisassembleWorkOrderReceiveUI;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.disassembleworkorder.DisassembleWorkOrderItemListUI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class DWOItemReceiverLookupByReceiverNumberHomeSearchPane extends HomePageSingleTextFieldSearchPane {

	/**
	 * The same localized string is this pane's title and, in getSearchResultUI, the result list's
	 * title.
	 */
	public DWOItemReceiverLookupByReceiverNumberHomeSearchPane() {
		super(WorkOrderUtil.getString("DiassembleWorkOrderHomePageByDWOSearchOpenPane.AllDWO"), true);
	}

	/**
	 * Builds a new list UI on each search. The anonymous subclass captures input as final, so
	 * every later count or page request reuses the text typed at search time.
	 */
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		DisassembleWorkOrderItemListUI listUI = new DisassembleWorkOrderItemListUI() {
			{
				// This instance initializer runs once the superclass constructor has finished, and
				// copies the searched text into the list's own operation pane.
				getOperationPane().setSearchText(input);
			}

			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getDWOReceiverListResultsCountByDwoNumber(input);
			}

			// The firstIndex/maxLength window from the list's pager goes to the server unchanged.
			// getTotalCount must filter on the same input, or the page count would not match the
			// pages returned here.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
			 
				return WarehouseServerActionManager.getInstance().getDWOReceiverListResultsByDwoNumber(input, firstIndex, maxLength);
			}

			// Delegates to the outer pane, so the hyperlink action's no-data and exception dialogs
			// are parented to this search pane.
			protected TTable createTable() {
				return DWOItemReceiverLookupByReceiverNumberHomeSearchPane.this.initShipTable();
			}
		};
		listUI.setTitle(WorkOrderUtil.getString("DiassembleWorkOrderHomePageByDWOSearchOpenPane.AllDWO"));
		return listUI;
	}

	/**
	 * Each row node carries a DisassembleWorkOrderItemListResult as its user object, and the
	 * description callback and the hyperlink action both cast to it.
	 */
	private HyperElementWithDescriptionTable initShipTable() { 
		HyperElementWithDescriptionTable table = new HyperElementWithDescriptionTable() {
			// Adds comments and notes only when ClientUtil.isNullObject does not flag them, under
			// the table's comments and notes keys. An item with neither gets an empty map.
			public Map<String, String> getDescriptionForRow(BB2Node node) {
				DisassembleWorkOrderItemListResult itemVo = (DisassembleWorkOrderItemListResult) node.getUserObject();
				Map<String, String> result = new HashMap<String, String>();

				if (!ClientUtil.isNullObject(itemVo.getComments())) {
					result.put(comments, itemVo.getComments());
				}
				if (!ClientUtil.isNullObject(itemVo.getNotes())) {
					result.put(notes, itemVo.getNotes());
				}
				return result;
			}
		};
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Columns are registered in display order. Only the DWO number column uses
		// CenteredHyperRenderer, because it is the one property given a HyperLinkAction below; the
		// two keys must stay identical.
		attributes.add(HyperElementTable.createClientProperty("bb2.dwoItemPk.disassembleWorkOrderNumber", WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.DWORed"), false, new CenteredHyperRenderer(),
				8));
		attributes.add(HyperElementTable.createClientProperty("bb2.dwoItemPk.disassembleWorkOrderItemNumber", WorkOrderUtil.getString("WorkOrderItemListResult.WOItem"), false, new CenteredRenderer(),
				5));
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part(bb.common.PartPK,java.lang.String):partPk+partFrom", WorkOrderUtil.getString("WorkOrderItemListResult.PartNumber"), false, new BB2PartRenderer(),
				12));
		attributes.add(HyperElementTable.createClientProperty("bb2.partDesc", WorkOrderUtil.getString("WorkOrderItemListResult.Description"), false, true,
				30));
		attributes.add(HyperElementTable.createClientProperty("bb2.qty", WorkOrderUtil.getString("WorkOrderItemListResult.Qty"), false, new RightRenderer(), 
				8));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityShipped", WorkOrderUtil.getString("DisassembleWorkOrderItemsTable.QtyShipped"), false, new RightRenderer(), 
				8));
		attributes.add(HyperElementTable.createClientProperty("bb2.vendorId", WorkOrderUtil.getString("WorkOrderItemListResult.Vendor"), false, new VendorRenderer(),
				7));
		attributes.add(HyperElementTable.createClientProperty("bb2.priority", WorkOrderUtil.getString("WorkOrderItemListResult.Priority"), false, 10));
		attributes.add(HyperElementTable.createClientProperty("bb2.project", WorkOrderUtil.getString("WorkOrderItemListResult.Project"), false, 10));
		ElementAttribute attribute = HyperElementTable.createClientProperty("bb2.originator", WorkOrderUtil.getString("WorkOrderItemListResult.Originator"), false,10);
		attributes.add(attribute);
		attributes.add(HyperElementTable.createClientProperty("bb2.orderRelatedDoc", WorkOrderUtil.getString("WorkOrderItemsTable.OrderRelateDoc"), false, 10));
		attributes.add(HyperElementTable.createClientProperty("bb2.relatedDoc", WorkOrderUtil.getString("WorkOrderItemsTable.RelateDoc"), false, 10));
		attributes.add(HyperElementTable.createClientProperty("bb2.status", WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.Status"), false, new StatusRenderer(),
				9));
		attributes.add(HyperElementTable.createClientProperty("bb2.mfgStatus", WorkOrderUtil.getString("WorkOrderItemListResult.ManStatus"), false, new StatusRenderer(),
				9));
		// The attributes are registered for BB2Node, the node type whose user object the callbacks
		// in this table read.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		table.setEditable(true);
		StrikethroughFilter filter = new StrikethroughFilter() {
			@Override
			public boolean needStrikethrough(Object obj) {
				// Only WorkOrderItemListResult values whose status equals "CANCELLED" are struck
				// through. Any other object type or status renders normally.
				if (obj instanceof WorkOrderItemListResult) {
					WorkOrderItemListResult result = (WorkOrderItemListResult) obj;
					if (result.getStatus().equals("CANCELLED")) {
						return true;
					}
				}
				return false;
			}
		};
		table.setStrikethroughFilter(filter);
		table.setHyperAction("bb2.dwoItemPk.disassembleWorkOrderNumber", new HyperLinkAction() {
			@Override
			public void hyperLinkClicked(int row, int column, Object value) {
				DisassembleWorkOrderItemPK itemPk = null;
				if (value instanceof DisassembleWorkOrderItemListResult) {
					DisassembleWorkOrderItemListResult result = (DisassembleWorkOrderItemListResult) value;
					itemPk = result.getDwoItemPk();

				}
				try {
					// A null result is reported with showNoData rather than opening an empty
					// receive tab. A ServerActionException is shown as an exception dialog on this
					// pane.
					DisassembleWorkOrderReceivingResult vo = WarehouseServerActionManager.getInstance().getDisassembleWorkOrderReceivingResult(itemPk, false);
					if (vo != null) {
						DisassembleWorkOrderReceiveUI ui = new DisassembleWorkOrderReceiveUI();
						ui.setVO(vo);
						AbstractMainUI.getInstance().showTab(ui);
					} else {
						CommonUI.showNoData(DWOItemReceiverLookupByReceiverNumberHomeSearchPane.this);
					}
				} catch (ServerActionException e) {
					ClientUtil.showException(DWOItemReceiverLookupByReceiverNumberHomeSearchPane.this, e);
				}
			}
		});
		return table;

	}
}
