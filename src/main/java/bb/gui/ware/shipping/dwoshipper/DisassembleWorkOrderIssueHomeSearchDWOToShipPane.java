/*
 * Shows a home-page search box that lists disassemble work order items for shipping, matched by
 * DWO number. getSearchResultUI wraps the typed text in a list view whose page queries and total
 * count both go to WarehouseServerActionManager with that same text. initShipTable builds the
 * table for that view and wires its DWO-number link. Clicking the link fetches the order's issuing
 * result and opens it in a new DisassembleWorkOrderIssueUI tab, or shows a no-data notice if
 * nothing can be issued.
 */
package bb.gui.ware.shipping.dwoshipper;

import bb.common.DisassembleWorkOrderIssuingResult;
import bb.common.DisassembleWorkOrderItemListResult;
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
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.disassembleworkorder.DisassembleWorkOrderItemListUI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class DisassembleWorkOrderIssueHomeSearchDWOToShipPane extends
		HomePageSingleTextFieldSearchPane {

	public DisassembleWorkOrderIssueHomeSearchDWOToShipPane() {
		super(WorkOrderUtil
				.getString("DiassembleWorkOrderHomePageByDWOSearchOpenPane.AllDWO"),
				true);
	}

	/**
	 * The returned list view captures input as a final value, so its paging query, its count and
	 * its title all use the exact text the user searched for.
	 */
	protected ClientUI getSearchResultUI(final String input)
			throws ServerActionException {
		final DisassembleWorkOrderItemListUI p = new DisassembleWorkOrderItemListUI() {
			{
				// Instance initializer. It runs after the superclass constructor, so the operation
				// pane already exists and can be pre-filled with the search text.
				super.getOperationPane().setSearchText(input);
			}

			// Server-side paging: index and max are passed straight through, so each page is
			// fetched with the same DWO-number filter.
			public Collection queryFromServer(int index, int max)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getDWOIssueListResultsByDwoNumber(input, index, max);
			}

			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getDWOIssueListResultsCountByDwoNumber(input);
			}

			public String getQuickSearchTitle(final String searchText) {
				return WorkOrderUtil.getString(
						"DisassembleWorkOrderItemListUI.HeaderTitle",
						new Object[] { searchText });
			}

			protected TTable createTable() {
				// The outer-class qualifier is needed because this anonymous subclass would
				// otherwise look for initShipTable on itself.
				return DisassembleWorkOrderIssueHomeSearchDWOToShipPane.this.initShipTable();
			}
		};
		p.setTitle(WorkOrderUtil
				.getString("DiassembleWorkOrderHomePageByDWOSearchOpenPane.AllDWO"));
		return p;
	}

	private HyperElementWithDescriptionTable initShipTable() {
		HyperElementWithDescriptionTable table = new HyperElementWithDescriptionTable() {
			// Builds the hover description for a row from the item's comments and notes. Each
			// entry is added only when ClientUtil.isNullObject rejects it, so a row with neither
			// yields an empty map.
			public Map<String, String> getDescriptionForRow(BB2Node node) {
				DisassembleWorkOrderItemListResult vo = (DisassembleWorkOrderItemListResult) node
						.getUserObject();
				Map<String, String> descriptions = new HashMap<String, String>();

				if (!ClientUtil.isNullObject(vo.getComments())) {
					descriptions.put(comments, vo.getComments());
				}

				if (!ClientUtil.isNullObject(vo.getNotes())) {
					descriptions.put(notes, vo.getNotes());
				}
				return descriptions;
			}
		};

		ArrayList<ElementAttribute> list = new ArrayList();

		// The column descriptors are added in this order before they are registered, and the first
		// descriptor's key is reused below to attach the hyperlink action.
		list.add(HyperElementTable.createClientProperty(
				"bb2.dwoItemPk.disassembleWorkOrderNumber", WorkOrderUtil
						.getString("DisassembleWorkOrderItemListUI.DWORed"),
				false, new CenteredHyperRenderer(), Integer.valueOf(8)));

		list.add(HyperElementTable.createClientProperty(
				"bb2.dwoItemPk.disassembleWorkOrderItemNumber", WorkOrderUtil
						.getString("WorkOrderItemListResult.WOItem"), false,
				new CenteredRenderer(), Integer.valueOf(5)));

		list.add(HyperElementTable
				.createClientProperty(
						"bb2.Object:bb.common.BB2Part(bb.common.PartPK,java.lang.String):partPk+partFrom",
						WorkOrderUtil
								.getString("WorkOrderItemListResult.PartNumber"),
						false, new BB2PartRenderer(), Integer.valueOf(12)));
		list.add(HyperElementTable.createClientProperty("bb2.partDesc",
				WorkOrderUtil
						.getString("WorkOrderItemListResult.Description"),
				false, true, Integer.valueOf(30)));
		list.add(HyperElementTable.createClientProperty("bb2.qty", WorkOrderUtil
				.getString("WorkOrderItemListResult.Qty"), false,
				new RightRenderer(), Integer.valueOf(8)));

		list.add(HyperElementTable
				.createClientProperty("bb2.quantityShipped", WorkOrderUtil
						.getString("DisassembleWorkOrderItemsTable.QtyShipped"),
						false, new RightRenderer(), Integer.valueOf(8)));

		list.add(HyperElementTable.createClientProperty("bb2.vendorId",
				WorkOrderUtil.getString("WorkOrderItemListResult.Vendor"),
				false, new VendorRenderer(), Integer.valueOf(7)));

		list.add(HyperElementTable.createClientProperty("bb2.priority", WorkOrderUtil
				.getString("WorkOrderItemListResult.Priority"), false, 10));
		list.add(HyperElementTable.createClientProperty("bb2.project", WorkOrderUtil
				.getString("WorkOrderItemListResult.Project"), false, 10));
		ElementAttribute originatorAttribute = HyperElementTable.createClientProperty(
				"bb2.originator", WorkOrderUtil
						.getString("WorkOrderItemListResult.Originator"),
				false, 10);
		list.add(originatorAttribute);
		list.add(HyperElementTable.createClientProperty("bb2.orderRelatedDoc", WorkOrderUtil
				.getString("WorkOrderItemsTable.OrderRelateDoc"), false, 10));
		list.add(HyperElementTable.createClientProperty("bb2.relatedDoc", WorkOrderUtil
				.getString("WorkOrderItemsTable.RelateDoc"), false, 10));

		list
				.add(HyperElementTable.createClientProperty("bb2.status",
						WorkOrderUtil
								.getString("DisassembleWorkOrderItemListUI.Status"),
						false, new StatusRenderer(), Integer.valueOf(9)));

		list
				.add(HyperElementTable.createClientProperty("bb2.mfgStatus",
						WorkOrderUtil
								.getString("WorkOrderItemListResult.ManStatus"),
						false, new StatusRenderer(), Integer.valueOf(9)));
		// The descriptors are registered for BB2Node rows, which are the nodes whose user object
		// getDescriptionForRow casts to DisassembleWorkOrderItemListResult.
		table.registerElementClassAttributes(BB2Node.class, list);
		table.initExtendColumn();
		table.setEditable(true);

		// A row is struck through only when its object is a WorkOrderItemListResult whose status
		// equals "CANCELLED" exactly, case included. Objects of any other type are never struck
		// through.
		StrikethroughFilter strikethroughFilter = new StrikethroughFilter() {
			public boolean needStrikethrough(Object obj) {
				if ((obj instanceof WorkOrderItemListResult)) {
					WorkOrderItemListResult vo = (WorkOrderItemListResult) obj;
					if (vo.getStatus().equals("CANCELLED"))
						return true;
				}
				return false;
			}
		};
		table.setStrikethroughFilter(strikethroughFilter);

		table.setHyperAction("bb2.dwoItemPk.disassembleWorkOrderNumber",
				new HyperLinkAction() {
					public void hyperLinkClicked(int row, int column,
							Object value) {
						// The cell value's text is the default DWO number. When the value is the
						// whole result object, the number is read from its dwoItemPk instead, so
						// both kinds of cell value resolve to an order number.
						String dwoNumber = value.toString();
						if ((value instanceof DisassembleWorkOrderItemListResult)) {
							DisassembleWorkOrderItemListResult dwoResult = (DisassembleWorkOrderItemListResult) value;
							dwoNumber = dwoResult.getDwoItemPk()
									.getDisassembleWorkOrderNumber();
						}
						try {
							DisassembleWorkOrderIssuingResult result = WarehouseServerActionManager
									.getInstance()
									.getDisassembleWorkOrderItemIssuingResult(
											dwoNumber);
							// A tab opens only when the server returns a result with at least one
							// issuing item. A null result and an empty item list are both reported
							// the same way, as no data.
							if ((result != null)
									&& (!result.getDisassembleIssuingItems()
											.isEmpty())) {
								DisassembleWorkOrderIssueUI orderPane = new DisassembleWorkOrderIssueUI();
								orderPane.setVO(result);
								AbstractMainUI.getInstance().showTab(orderPane);
							} else {
								CommonUI
										.showNoData(DisassembleWorkOrderIssueHomeSearchDWOToShipPane.this);
							}
						} catch (ServerActionException ex) {
							ClientUtil
									.showException(
											DisassembleWorkOrderIssueHomeSearchDWOToShipPane.this,
											ex);
						}
					}
				});
		return table;
	}
}
