/*
 * Provides a home-page search form for work-order receiving, with seven input rows: a date range,
 * project, part number, part type, part source and a department address. Its result UI is an
 * anonymous work-order receiver list whose getters read the form values by index and send them,
 * together with the stored work-order number, to the warehouse server for both the count and each
 * page. Work-order item, account and company unit are always sent as empty strings.
 */
package bb.app.lite2.ware.receiving;

import bb.gui.ware.receiving.WOReceiverItemListUI;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * a search pane to query inventory receiving by date
 */
public class ReceivingWOHomePageByDateSearchPane extends
		HomePageMultiRowSearchPane {

	/**
	 * Starts as an empty string, so passing null to the constructor still leaves a non-null
	 * work-order number for the queries.
	 */
	private String woNumber = "";

	public ReceivingWOHomePageByDateSearchPane() {
		this(null);
	}

	public ReceivingWOHomePageByDateSearchPane(
			final String woNumber) {
		// The title is set by the superclass before the rows are added.
		super(
				WareHouseUtil
						.getString("ReceivingWOHomePageByDateSearchPane.2SearchInventoryReceiving"));
		final String[] labels = new String[] {
				GeneralUtil.getString("General.FromDateSemicolon"),
				GeneralUtil.getString("General.ToDateSemicolon"),
				WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.Project"),
				WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.Part"),
				WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.Type"),
				WareHouseUtil.getString("InvoiceItemUI.PartFrom"),
				WareHouseUtil.getString("AddInventoryShippingPane.DepartmentID"), };
		// Components pair with labels by position, and that position is the getValue index read by
		// the result list. The from-date picker defaults to the first day of the current month.
		final JComponent[] components = new JComponent[] {
				new JDatePicker(ClientUtil.getMonthFirstDay()),
				new JDatePicker(),
				new JTextField(),
				new PartNumberBrowsePane(),
				new PartTypeWithAllComboBox(),
				new PartFromComboBox(),
				new AddressBrowserPickPane(
						new String[] { Constant.CVAddressType.DEPARTMENT })
				}; 

		// The row list is built here, and the work-order number is assigned after that.
		initComponent(labels, components);
		
		if(woNumber != null){
			this.woNumber = woNumber;
		}
		
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// The anonymous list reads woNumber from this pane each time a query runs, so later
		// changes to the field affect later queries.
		WOReceiverItemListUI woiml = new WOReceiverItemListUI() {
			private String getWONumber() {
				return woNumber;
			}

			private String getWOINumber() {
				return "";
			}

			private Date getFromDate() {
				return (Date) getValue(0);
			}

			private Date getToDate() {
				return (Date) getValue(1);
			}

			private String getProject() {
				return (String) getValue(2);
			}

			private String getPartNumber() {
				return (String) getValue(3);
			}

			private String getPartType() {
				return (String) getValue(4);
			}

			private String getPartFrom() {
				return (String) getValue(5);
			}

			// Index 6 is the department address picker, so the vendor argument carries the
			// selected department.
			private String getVendorID() {
				return (String) getValue(6);
			}

			private String getAccountNumber() {
				return "";
			}

			private String getCompanyUnit() {
				return "";
			}

			private String[] getWarehousesLike(){
				// The company setting is checked on each call. When branch warehouses are used,
				// index 7 is read as a String array; otherwise an empty array sends no warehouse
				// filter.
				if 	(CompanySettingServerActionManager.getInstance()
						.isUseBranchWarehouse()) {
					return (String[]) getValue(7);
				}
				return new String[0]; 
			
			}
			public int getTotalCount() throws ServerActionException {
				// The count and the page query take the same arguments in the same order, with
				// project last, so the total matches the rows that are paged.
				return WarehouseServerActionManager.getInstance().getWOReceiverItemsCount(
						getWONumber(), getWOINumber(), getVendorID(),
						getPartNumber(), getPartType(), getPartFrom(),
						getFromDate(), getToDate(), getAccountNumber(),
						getCompanyUnit(), getWarehousesLike(), false, getProject());
			}

			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findWOReceiverItems(
						getWONumber(), getWOINumber(), getVendorID(),
						getPartNumber(), getPartType(), getPartFrom(),
						getFromDate(), getToDate(), getAccountNumber(),
						getCompanyUnit(), getWarehousesLike(), false, getProject(), firstIndex, length);
			}

			public String getHeaderTitle() {
				// Only the date range, part number and department are appended, each only when not
				// a null object; project, type and part source never appear in the title.
				String headerTitle = WareHouseUtil.getString(
						"ReceivingWOHomePageByDateSearchPane.InventoryReceiving");
				if (!ClientUtil.isNullObject(getFromDate()))
					headerTitle += " " + GeneralUtil.getString("General.FromDateSemicolon")
							+ " "
							+ ClientUtil.getDateLocalString(getFromDate());
				if (!ClientUtil.isNullObject(getToDate()))
					headerTitle += " " + GeneralUtil.getString("General.ToDateSemicolon")
							+ " "
							+ ClientUtil.getDateLocalString(getToDate());
				if (!ClientUtil.isNullObject(getPartNumber()))
					headerTitle += " " + WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.Part")
							+ " " + getPartNumber();
				if (!ClientUtil.isNullObject(getVendorID()))
					headerTitle += " " + WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.VendorID")
							+ " " + getVendorID();
				return headerTitle;
			}
		};
		return woiml;
	}
}
