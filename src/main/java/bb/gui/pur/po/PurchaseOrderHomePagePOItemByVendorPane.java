/*
 * Builds the search pane that finds purchase order items for one vendor within a date range, with
 * a date type (PO, arrival or ship date) and a status filter. The constructor lays out five
 * labelled inputs and preloads them with the given values. getSearchResultUI returns a paged item
 * list whose count and page queries both go to PurchasingServerActionManager. Both queries get the
 * same five values, so the total and the pages describe the same filter.
 */
package bb.gui.pur.po;

import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class PurchaseOrderHomePagePOItemByVendorPane extends HomePageMultiRowSearchPane {

	/**
	 * The no-argument form preselects nothing for date type, vendor and status, and sets the range
	 * from ClientUtil.getMonthFirstDay() up to the current BB2 time.
	 */
	public PurchaseOrderHomePagePOItemByVendorPane() {
		this("", ClientUtil.getMonthFirstDay(), BB2TimeFactory.getBB2Time(), "", "");
	}
	
	/**
	 * Label i goes with component i: 0 date type, 1 from, 2 to, 3 vendor, 4 status. The casts
	 * after super depend on that order, so reordering the arrays breaks them. The from picker is
	 * built with the month's first day, but setSelectedDate then replaces it with dateFrom.
	 */
	public PurchaseOrderHomePagePOItemByVendorPane(String dateType, Date dateFrom, Date dateTo, String vendorId, String status) {
		super(new String[]{PurchasingUtil.getString("PurchaseOrderHomePageVendorAmountPane.DateType"),
				PurchasingUtil.getString("PurchaseOrderHomePageVendorAmountPane.From"),
				PurchasingUtil.getString("PurchaseOrderHomePageVendorAmountPane.To"),
				PurchasingUtil.getString("PurchaseOrderHomePageVendorAmountPane.VendorID"), 
				PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Status")},
				new JComponent[] { 
				new DateTypeComboBox(new String[]{"PO DATE", "ARRIVAL DATE", "SHIP DATE"}),
				new JDatePicker(ClientUtil.getMonthFirstDay()),
				new JDatePicker(),
				new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
				new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "NOT APPROVED", "ALL"})
				},  
				PurchasingUtil.getString("PurchaseOrderHomePageVendorAmountPane.2SearchVendorPOAmountByDate"));
		
		((JComboBox) getInputComponent(0)).setSelectedItem(dateType);
		((JDatePicker) getInputComponent(1)).setSelectedDate(dateFrom);
		((JDatePicker) getInputComponent(2)).setSelectedDate(dateTo);
		((AddressBrowserPickPane) getInputComponent(3)).setText(vendorId);
		((GeneralStatusComboBox) getInputComponent(4)).setSelectedItem(status);
	}
	
	/**
	 * Builds a new list UI on each call. Paging works through getTotalCount for the row count and
	 * queryFromServer for each slice.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		PurchaseOrderItemListUI ui = new PurchaseOrderItemListUI(false, false) {
			// Swaps in a DefaultActionManager for this list, in place of the one
			// PurchaseOrderItemListUI would otherwise create.
			protected AbstractActionManager createActionManager() {
				return new DefaultActionManager(this);
			}
			
			// The casts in these getters assume getValue returns a String at 0, 3 and 4 and a Date
			// at 1 and 2, the same order as the constructor's components.
			private String getDateType() {
				return (String) getValue(0);
			}
			
			private Date getFrom() {
				return (Date) getValue(1);				
			}
			
			private Date getTo() {
				return (Date) getValue(2);
			}
			
			private String getVendorId() {
				return (String) getValue(3);
			}
			
			public String getStatus() {
				return (String) getValue(4);
			}
			
			public String getTitle() {
				// The title shows only the vendor id. The dates and status appear nowhere in it.
				return PurchasingUtil.getString("PurchaseOrderHomePagePOItemByVendorPane.vendorTitle", getVendorId());
			}
			
			public int getTotalCount() throws ServerActionException {
				// Argument order here is vendor, from, to, date type, status; it must match the
				// server method's signature.
				return PurchasingServerActionManager.getInstance().getVendorPurchaseOrderItemCountByDate(getVendorId(), getFrom(), getTo(), getDateType(), getStatus());
			}

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// firstIndex and maxLength pass through unchanged, so the slice size is whatever
				// the list UI asks for.
				return PurchasingServerActionManager.getInstance().findVendorPurchaseOrderItemsByDate(getVendorId(), getFrom(), getTo(), getDateType(), getStatus(), firstIndex, maxLength);
			}
		};
		
		return ui;
	}

}
