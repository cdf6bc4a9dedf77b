/*
 * Searches received purchase-order items together with their PA links, using twelve criteria rows:
 * a date range, part, part type, part source, vendor, receiver number, receiver status, currency,
 * PA number, PA status and a company-unit/account pick. The result is a ReceiverItemListUI
 * subclass whose private getters read those rows back by position. Its count and page query pass
 * the same criteria to the warehouse server, so the page totals and the pages agree. A sort map
 * turns the list's sort keys into server column expressions, and createTable defines the displayed
 * columns. Labels, components and getter indices must stay in the same order.
 */
package bb.gui.acc.pa;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.CompanyUnitRenderer;
import bb.gui.swing.renderer.CurrencyExchangeRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.ReceiverItemListUI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class PAHomePageSearchReceiverWithNotPAPane extends HomePageMultiRowSearchPane {
	public PAHomePageSearchReceiverWithNotPAPane() {
		// Labels and components pair by position; index i here is what getValue(i) returns in the
		// result UI, so reordering either array breaks the getters.
		super(new String[] {	
			GeneralUtil.getString("General.FromDateSemicolon"), 
			GeneralUtil.getString("General.ToDateSemicolon"),
			WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Part"), 
			WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Type"),
			WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.PartFrom"),
			WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.VendorID"),
			WareHouseUtil.getString("ReceiverPrintSettingPane.ReceiverNumber"), 
			WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Status"),
			WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.Currency"),
			AccountingUtil.getString("APDetailUIGeneralPane.epNumber"),
			AccountingUtil.getString("PAHomePageSearchReceiverWithNotWriteOffedPAPane.PAStatus"),
			WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.ACCT")}, 
                      	new JComponent[] {
                      		new JDatePicker( ClientUtil.getMonthFirstDay() ),
                      		new JDatePicker(),		
                      		new PartNumberBrowsePane(),
                      		new PartTypeWithAllComboBox(),
                      		new PartFromComboBox(),
                      		new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
                      		new JTextField(), 
                      		new GeneralStatusComboBox(new String[] { "ALL","RECEIVED", "CLOSED" }),
                      		new CurrencyComboBox(),
                      		new JTextField(),	
                      		new GeneralStatusComboBox(new String[] { "ALL","NOTWRITEOFFED", "OPEN", "CLOSED"} ),
                      		new CompanyUnitAccountPickPane()                      		
                      		}, 
                      		AccountingUtil.getString("PAHomePageSearchReceiverWithNotPAPane.2SearchbyDate"));
	}

@Override
public ClientUI getSearchResultUI() throws ServerActionException {
	// Each getter below casts the value of one criteria row, in the order set by the constructor.
	ReceiverItemListUI ui = new ReceiverItemListUI(false){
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

		private String getPartFrom() {
			return (String) getValue(4);
		}

		private String getVendorId() {
			return (String) getValue(5);
		}

		private String getReceiverNumber() {
			return (String) getValue(6);
		}

		private String getStatus() {
			return (String) getValue(7);
		}

		private String getCurrency() {
			return (String) getValue(8);
		}
		
		// Normalizes the typed PA number: empty or null becomes "PA", "123" becomes "PA123", and
		// any input already starting with "P" (e.g. "PA123" or "P0001") passes unchanged.
		private String getAPNumber() {
			String paNumber = (String) getValue(9);
			if(paNumber == null || paNumber.isEmpty()){
				paNumber = "PA";
			}else if( !paNumber.startsWith("PA") && !paNumber.startsWith("P") ){
				paNumber = "PA" + paNumber;
			}
			return paNumber;
		}
		
		private String getAPStatus() {
			return (String) getValue(10);
		}
		
		// Row 11 yields a String array from the company-unit/account picker, with the account at
		// position 1.
		private String getAccountNumber() {
			return ((String[]) getValue(11))[1];
		}
		
		private String getCompanyUnit() {
			// The company unit is at position 0 of the same array.
			return ((String[]) getValue(11))[0];
		}
		
		// Maps each sort key to the server-side column expression it orders by; the aliases poir,
		// api and por prefix columns, and part number sorts by two columns, pn and then pa.
		protected Map<String, Object> getSortMap() throws Exception {
			Map<String, Object> sortMap = new HashMap<String, Object>();
			sortMap.put("ORDER_BY_RECEIVERNUMBER", "poir.rn");
			sortMap.put("ORDER_BY_ITEMNUMBER", "poir.pi");
			sortMap.put("ORDER_BY_STATUS", "poir.status");
			sortMap.put("ORDER_BY_APNUMBER", "api.ap");
			sortMap.put("ORDER_BY_APITEMNUMBER", "api.pi");
			sortMap.put("ORDER_BY_APITEMSTATUS", "api.status");
			sortMap.put("ORDER_BY_BUYER", "por.buyor");
			sortMap.put("ORDER_BY_PARTNUMBER", "poir.pn,poir.pa");
			sortMap.put("ORDER_BY_DESCRIPTION", "poir.description");
			sortMap.put("ORDER_BY_RECEIVEDDATE", "por.date_received");
			sortMap.put("ORDER_BY_PONUMBER", "poir.po");
			sortMap.put("ORDER_BY_VENDORID", "por.id");			
			sortMap.put("ORDER_BY_VENDORSHIPDATE", "por.vendor_ship_date");
			sortMap.put("ORDER_BY_VENDORPACKAGE", "por.vendor_package");
			sortMap.put("ORDER_BY_QTYRECEIVED", "poir.qty_rcv");						
			sortMap.put("ORDER_BY_COSTPERUNIT", "poir.cost");
			sortMap.put("ORDER_BY_TAXRATE", "poir.taxr");
			sortMap.put("ORDER_BY_DISCOUNT", "poir.discount");			
			sortMap.put("ORDER_BY_CURRENCY", "por.currency");
			sortMap.put("ORDER_BY_EXCHANGE", "por.exchange");
			sortMap.put("ORDER_BY_ACCOUNTNUMBER", "por.dacct1");
			return sortMap;
		}
		
		// Defines the displayed columns as "bb2."-prefixed properties with optional renderers;
		// unlike the variance list, no widths are given.
		protected TTable createTable()
		{
			ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
			String prefix = "bb2.";
			attributes.add(HyperElementTable.createClientProperty(prefix + "receiverNumber", WareHouseUtil.getString("ReceiverItemVO.Receiver"), false, new ReceiverRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "itemNumber", WareHouseUtil.getString("ReceiverItemVO.Item"), false, new CenteredRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "status", WareHouseUtil.getString("ReceiverItemVO.Status"), false, new StatusRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "apNumber", AccountingUtil.getString("MakeAPCheckRunPrintGenarator.apNumber"), false, new APaymentRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "apItemNumber", AccountingUtil.getString("ReceiverItemVO.ApItemNumber"), false, new CenteredRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "apItemStatus", AccountingUtil.getString("ReceiverItemVO.ApItemStatus"), false, new StatusRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "buyer", WareHouseUtil.getString("ReceiverItemVO.Buyer"), false));
			// The part column binds a composite property built from partNumber, partType and
			// partFrom of bb.common.BB2Part and shows it through BB2PartRenderer.
			attributes.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("ReceiverItemVO.Part"), false, new BB2PartRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil.getString("ReceiverItemVO.Description"), false));
			attributes.add(HyperElementTable.createClientProperty(prefix + "receivedDate", WareHouseUtil.getString("ReceiverItemVO.ReceivedDate"), false, new DateRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "poNumber", WareHouseUtil.getString("ReceiverItemVO.PO"), false, new PoRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "vendorId", WareHouseUtil.getString("ReceiverItemVO.ID"), false, new VendorRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "vendorPackage", WareHouseUtil.getString("ReceiverItemVO.ID"), false));
			attributes.add(HyperElementTable.createClientProperty(prefix + "vendorShipDate", WareHouseUtil.getString("ReceiverItemVO.VendorShipDate"), false, new DateRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "qtyReceived", WareHouseUtil.getString("ReceiverItemVO.TotalQty"), false, new RightRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "costPerUnit", WareHouseUtil.getString("ReceiverItemVO.CostUnit"), false, new CostControlledDecimalRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "taxRate", WareHouseUtil.getString("ReceiverItemTable.Tax"), false, new CostControlledDecimalRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "discount", WareHouseUtil.getString("POReceiverItemListResultbyDate.Discount"), false, new NumberRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "currency", WareHouseUtil.getString("ReceiverItemVO.Currency"), false, new CenteredRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "exchangeRate", WareHouseUtil.getString("ReceiverItemVO.ExchangeRate"), false, new CurrencyExchangeRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "accountNumber", WareHouseUtil.getString("ReceiverItemVO.AccountNumber"), false, new ChartOfAccountRenderer()));
			attributes.add(HyperElementTable.createClientProperty(prefix + "companyUnitId", WareHouseUtil.getString("ReceiverItemVO.CompanyUnit"), false, new CompanyUnitRenderer()));
			HyperElementTable table = new HyperElementTable();
			
			// Attributes are registered without naming a row class.
			table.registerElementClassAttributes(attributes);
			table.initExtendColumn();
			return table;
		}
		
		// Criteria are passed in the server's own argument order, which differs from the row order
		// on screen, followed by the paging bounds firstIndex and maxLength.
		@Override
		public Collection queryFromServer(int firstIndex, int maxLength)
				throws ServerActionException {
			return WarehouseServerActionManager.getInstance().findPoReceiverItemWithAPListResultsByDate(
					getReceiverNumber(), getVendorId(), getPartNumber(), getPartType(), getPartFrom(), getFromDate(), getToDate(), getStatus(), getCurrency(), getAccountNumber(), getCompanyUnit(),getAPNumber(), getAPStatus(), firstIndex, maxLength);
		}
		
		// Takes the same criteria as queryFromServer without paging, so the count matches the rows
		// the query can return.
		@Override
		public int getTotalCount() throws ServerActionException {
			return WarehouseServerActionManager.getInstance().getPoReceiverItemWithAPListResultByDateCount(
					getReceiverNumber(), getVendorId(), getPartNumber(), getPartType(), getPartFrom(), getFromDate(), getToDate(), getStatus(), getCurrency(), getAccountNumber(), getCompanyUnit(), getAPNumber(), getAPStatus());
		}
		
		public String getHeaderTitle() {
			// The header title reuses the search button's text.
			return AccountingUtil.getString("PAHomePageSearchReceiverWithNotPAPane.2SearchbyDate");
		}
	};
	
	return ui;
}
}
