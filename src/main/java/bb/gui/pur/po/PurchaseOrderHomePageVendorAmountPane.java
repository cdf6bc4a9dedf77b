/*
 * Searches purchase orders by a chosen date type, a date range, a vendor and a status, and lists a
 * total amount per vendor. The count and the page query get the same five criteria, read by index
 * from the search components. Opening a row builds a vendor item pane with the same criteria and
 * the row's ID as vendor, then runs its search at once.
 */
package bb.gui.pur.po;

import bb.common.Constant;
import bb.common.VendorTotalAmountInPO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

import twaver.table.TTable;

public class PurchaseOrderHomePageVendorAmountPane extends HomePageMultiRowSearchPane {
	
	/**
	 * The component order fixes the getValue indexes 0 to 4 used below. The from-date defaults to
	 * the first day of the current month.
	 */
	public PurchaseOrderHomePageVendorAmountPane() {
		super(new String[]{PurchasingUtil.getString("PurchaseOrderHomePageVendorAmountPane.DateType"),
					   GeneralUtil.getString("General.FromDateSemicolon"),
					   GeneralUtil.getString("General.ToDateSemicolon"),
					   PurchasingUtil.getString("PurchaseOrderHomePageVendorAmountPane.VendorID"),
					   PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Status")},
			
			new JComponent[] {new DateTypeComboBox(new String[] {"PO DATE", 
													 "ARRIVAL DATE",
													 "SHIP DATE"}), 
							  new JDatePicker(ClientUtil.getMonthFirstDay()),
							  new JDatePicker(), 
							  new AddressBrowserPickPane(Constant.CVAddressType.VENDOR), 
							  new GeneralStatusComboBox(new String[] {"OPEN",  
							  										  "CLOSED",
							  										  "NOT APPROVED",
							  										  "ALL"})},		
							  	PurchasingUtil.getString("PurchaseOrderHomePageVendorAmountPane.2SearchVendorPOAmountByDate"));
	}
	public ClientUI getSearchResultUI() throws ServerActionException {
		AbstractListUI ui = new AbstractListUI() {
			// The date type is the string picked in the first combo box and is passed to the
			// server as is.
			final String getDateType(){
		        return (String) super.getValue(0);
			}
			public java.util.Date getFrom() {
				return (java.util.Date) getValue(1);
			}
			public java.util.Date getTo() {
				return (java.util.Date) getValue(2);
			}	
			public String getVendorId() {
				return (String) getValue(3);
			}
			
			public String getStatus() {
				return (String) getValue(4);
			}
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance()
					.getVendorPurchaseOrderByDateCount(getVendorId(), getFrom(), getTo(), getDateType(), getStatus());
			}			
			public Collection queryFromServer(int first, int length) throws bb.gui.ServerActionException {
				return PurchasingServerActionManager.getInstance()
							.findVendorPurchaseOrderByDate(getVendorId(), getFrom(), getTo(), getDateType(), getStatus(), first, length);
			}
			
			protected Class getVOClass() {
				return VendorTotalAmountInPO.class;
			}
			public String getHeaderTitle() {
				return PurchasingUtil.getString("PurchaseOrderHomePageVendorAmountPane.Title");
			}

			protected TTable createTable() {
				return new POWithVendorAmountTable() {
					// The row ID is passed in the vendor position. doClick fires the new pane's
					// search button as if a user had pressed it, so results show without more
					// input.
					protected void showDetail(String id) {
						PurchaseOrderHomePagePOItemByVendorPane pane = new PurchaseOrderHomePagePOItemByVendorPane(
									 getDateType(), getFrom(), getTo(), id, getStatus());
						pane.getSearchButton().doClick();
					}			
				};			
			}
		};
		return ui;
	}
}
