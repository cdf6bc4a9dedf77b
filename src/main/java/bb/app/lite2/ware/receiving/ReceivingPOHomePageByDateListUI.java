/*
 * Lists purchase-order receiver items that match the criteria typed into a date-based search pane,
 * and adds currency totals to the screen and to spreadsheet output. Each query getter reads one
 * slot of the pane's values by fixed index, and the count, the row and the totals calls all pass
 * the same filter arguments in the same order, so paging and totals describe the same set of rows.
 * Project, part source and warehouse filters are fixed to empty values. For spreadsheet export,
 * the totals block is written as a header row followed by one row per currency result.
 */
package bb.app.lite2.ware.receiving;

import bb.gui.ware.receiving.ReceiverItemListUI;
import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import jxl.write.WritableSheet;

/**
 * a UI to query PO result by Date
 */
final class ReceivingPOHomePageByDateListUI extends ReceiverItemListUI {
	/**
	 * Holds the search pane that created this list.
	 */
	final ReceivingPOHomePageByDateSearchPane pane;

	ReceivingPOHomePageByDateListUI(
			final ReceivingPOHomePageByDateSearchPane pane,
			final boolean enableSearchPane) {
		super(enableSearchPane);
		this.pane = pane;
	}

	/**
	 * Value indices 0 to 8 follow the order of the search pane's input rows; a value must have the
	 * type cast here or a ClassCastException is thrown.
	 */
	private Date getFromDate() {
		return (Date) getValue(0);
	}

	private Date getToDate() {
		return (Date) getValue(1);
	}

	private String getPartNumber() {
		return (String) getValue(2);
	}

	private String getPartType() {
		return (String) getValue(3);
	}

	/**
	 * Part source is not a criterion in this search, so an empty string is always sent.
	 */
	private String getPartFrom() {
		return "";
	}

	private String getVendorId() {
		return (String) getValue(4);
	}

	private String getPoNumber() {
		return (String) getValue(5);
	}

	private String getProject() {
		return "";
	}

	private String getStatus() {
		return (String) getValue(6);
	}

	private String getCurrency() {
		return (String) getValue(7);
	}

	/**
	 * Slot 8 holds a two-element String array: the company unit at index 0 and the account number
	 * at index 1.
	 */
	private String getAccountNumber() {
		return ((String[]) getValue(8))[1];
	}

	private String getCompanyUnit() {
		return ((String[]) getValue(8))[0];
	}

	/**
	 * An empty array sends no warehouse filter.
	 */
	private String[] getWarehousesLike() {
		return new String[0];
	}

	protected String getConfFileName() {
		return "POReceiverItemListResultbyDate.xml";
	}

	public Collection queryFromServer(int firstIndex, int length)
			throws ServerActionException {
		// The arguments must stay in this exact order because they are positional; getTotalCount
		// and getInfoPaneData pass the same list without paging.
		return WarehouseServerActionManager.getInstance().findPOReceiverItems(
				getPoNumber(), getProject(), getVendorId(), getPartNumber(),
				getPartType(), getPartFrom(), getFromDate(), getToDate(),
				getStatus(), getCurrency(), getAccountNumber(),
				getCompanyUnit(), getWarehousesLike(), firstIndex, length);
	}

	public int getTotalCount() throws ServerActionException {
		return WarehouseServerActionManager.getInstance().getPOReceiverItemsCount(
				getPoNumber(), getProject(), getVendorId(), getPartNumber(),
				getPartType(), getPartFrom(), getFromDate(), getToDate(),
				getStatus(), getCurrency(), getAccountNumber(),
				getCompanyUnit(), getWarehousesLike());
	}

	public ListUIInfoPane getInfoPane() {
		// The five labels and the five property keys are paired by position; each key ends in
		// "@c", and "currency" names the property that holds each total's currency.
		return new AbstractListUIInfoPane(new String[] { PurchasingUtil
				.getString("PurchaseOrderByDateInfoPane.SubTotal"),
				PurchasingUtil
						.getString("PurchaseOrderByDateInfoPane.TotalReceived"),
				PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalOpen"),
				PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax"),
				PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal") },
				new String[] { "subTotal@c",
						"totalRecOrShip@c",
						"totalOpen@c", "totalTax@c",
						"grandTotal@c" }, "currency");
	}

	public Object getInfoPaneData() throws ServerActionException {
		return WarehouseServerActionManager.getInstance().getTotalPOReceiverResult(
				getPoNumber(), getProject(), getVendorId(), getPartNumber(),
				getPartType(), getPartFrom(), getFromDate(), getToDate(),
				getStatus(), getCurrency(), getAccountNumber(),
				getCompanyUnit(), getWarehousesLike());
	}

	public PrintPageEvents getPageEvent() throws Exception {
		// Passes this list and the built title; the meaning of true is defined by the print-events
		// class.
		return new ReceivingPOHomePageByDatePrintEvents(
				this, getHeaderTitle(), true);
	}

	/**
	 * Adds 12 points per totals row plus one for the header, and 4 more points. For example, 3
	 * total rows give super margin + 12 × 4 + 4 = super + 52; with no rows only 4 is added. The
	 * value from getPrintTotalData must be a Collection.
	 */
	public int getTopMargin() {
		int topMargin = 0;
		int totalRows = ((Collection) getPrintTotalData()).size();
		if (totalRows != 0) {
			topMargin = super.getTopMargin() + 12 * (totalRows + 1) + 4;
		} else {
			topMargin = super.getTopMargin() + 4;
		}
		return topMargin;
	}

	/**
	 * Returns the next free sheet row. With null or empty data, one row is skipped and initialRow
	 * + 1 is returned. Otherwise the label row goes at initialRow and each result takes one row,
	 * with one blank row left after them. For example, initialRow 10 with two results writes
	 * labels at 10, data at 11 and 12, and returns 14.
	 */
	public int printTotalXLS(
			final int initialRow, final WritableSheet sheet, final Object data,
			final PrintJobSwingWorker printWorker) throws Exception {
		int index = initialRow;
		Collection totalData = (Collection) data;
		if (totalData == null || totalData.size() <= 0) {
			return ++index;
		}
		int col = 1;
		// Subtotal spans merged columns 1 and 2, so the next columns begin at 3; data rows use the
		// same layout so values line up under labels.
		sheet.mergeCells(col, index, col + 1, index);
		// removeLastColon strips the trailing colon that the on-screen labels carry.
		printWorker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil
				.getString("PurchaseOrderByDateInfoPane.SubTotal")), index,
				col, sheet);
		col = col + 2;
		printWorker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil
				.getString("PurchaseOrderByDateInfoPane.TotalReceived")), index,
				col, sheet);
		col++;
		printWorker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil
				.getString("PurchaseOrderByDateInfoPane.TotalOpen")), index,
				col, sheet);
		col++;
		printWorker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil
				.getString("PurchaseOrderByDateInfoPane.TotalTax")), index,
				col, sheet);
		col++;
		printWorker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil
				.getString("PurchaseOrderByDateInfoPane.GrandTotal")), index,
				col, sheet);
		index++;
		for (Iterator i = totalData.iterator(); i.hasNext();) {
			TotalByDateResult result = (TotalByDateResult) i.next();
			col = 1;
			sheet.mergeCells(col, index, col + 1, index);
			printWorker.addXLSCell(PermissionPanel.getCost(result.getSubTotal()
					.toString()), index, col, sheet);
			col = col + 2;
			printWorker.addXLSCell(PermissionPanel.getCost(result
					.getTotalRecOrShip().toString()), index, col, sheet);
			col++;
			printWorker.addXLSCell(PermissionPanel.getCost(result
					.getTotalOpen().toString()), index, col, sheet);
			col++;
			printWorker.addXLSCell(PermissionPanel.getCost(result
					.getTotalTax().toString()), index, col, sheet);
			col++;
			// The grand total is formatted to two decimals and prefixed with its currency code,
			// because the rows can be in different currencies.
			printWorker
					.addXLSCell(
							result.getCurrency()
									+ " "
									+ PermissionPanel.getCost(ClientUtil
											.getNumberStringWithTwoDigits(result
													.getGrandTotal())), index,
							col, sheet);
			col++;
			// Both branches write one empty cell in column 7 after the grand total.
			if (i.hasNext()) {
				printWorker.addXLSCell("", index, col, sheet);
				col++;
			} else {
				printWorker.addXLSCell("", index, col, sheet);
				col++;
			}
			index++;
		}
		index++;
		return index;
	}

	protected boolean hasInfoPane() {
		return true;
	}

	/**
	 * Starts from the base title and appends a label and value for each filter that is not a null
	 * object, in the order vendor, PO, part, type, from date, to date, status. The status is left
	 * out when it is "ALL", because that value applies no filter.
	 */
	public String getHeaderTitle() {
		String headerTitle = WareHouseUtil.getString(
				"ReceivingPOHomePageByDateSearchPane.POReceiver");
		if (!ClientUtil.isNullObject(getVendorId()))
			headerTitle += " "
					+ WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.VendorID") + " "
					+ getVendorId();
		if (!ClientUtil.isNullObject(getPoNumber()))
			headerTitle += " " + PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PO")
					+ " " + getPoNumber();
		if (!ClientUtil.isNullObject(getPartNumber()))
			headerTitle += " "
					+ WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Part")
					+ " " + getPartNumber();
		if (!ClientUtil.isNullObject(getPartType()))
			headerTitle += " " + WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Type")
					+ " "
					+ getPartType();
		if (!ClientUtil.isNullObject(getFromDate()))
			headerTitle += " " + GeneralUtil.getString("General.FromDateSemicolon")
					+ " "
					+ ClientUtil.getDateLocalString(getFromDate());
		if (!ClientUtil.isNullObject(getToDate()))
			headerTitle += " " + GeneralUtil.getString("General.ToDateSemicolon")
					+ " "
					+ ClientUtil.getDateLocalString(getToDate());
		if (!ClientUtil.isNullObject(getStatus())
				&& !"ALL".equals(getStatus()))
			headerTitle += " " + WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Status")
					+ " "
					+ StatusTextField.getShowingText(getStatus());
		return headerTitle;
	}
}
