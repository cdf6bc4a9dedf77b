/*
 * Lists shipper items matching a search, using filter values read by position from the inherited
 * value array, and asks the warehouse server manager for the row count, one page of rows and the
 * per-currency totals. getTotalCount, queryFromServer and getInfoPaneData all pass the same
 * positional getters, so results, count and totals follow one filter set, though the totals call
 * takes no project value. The totals feed the on-screen info pane, the extra top margin of printed
 * pages and the block written by printTotalXLS. getHeaderTitle builds a title from whichever
 * filters are set.
 */
package bb.app.lite2.ware.shipping;

import bb.gui.ware.shipping.ShipperItemListUI;
import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import jxl.write.WritableSheet;

final class ShippingHomePageByDateListUI extends ShipperItemListUI
{
	/**
	 * Search pane this list was built for; assigned once in the constructor.
	 */
	final ShippingHomePageByDateSearchPane pane;
	
	ShippingHomePageByDateListUI(ShippingHomePageByDateSearchPane pane)
	{
		this.pane=pane;
	}
		
	public int getTotalCount() throws ServerActionException
	{
		return WarehouseServerActionManager.getInstance().getShipperItemListResultsCount(getDateFrom(),getDateTo(),getShipperNumber(), getSoNumber(),getSalesMan(), getProject(),
										getPartNumber(),getPartType() , getCustomerID(),getStatus(),
										getAccountNumber(), getCompanyUnit(), getWarehousesLike());
	}
	
	/**
	 * firstIndex and length select the page; the filter arguments match getTotalCount so page
	 * contents and the total agree.
	 */
	public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
	{
		return WarehouseServerActionManager.getInstance().findShipperItemListResults(getDateFrom(),getDateTo(),getShipperNumber(), getSoNumber(),getSalesMan(), getProject(),
										getPartNumber(),getPartType() , getCustomerID(),getStatus(),
										getAccountNumber(), getCompanyUnit(), getWarehousesLike(),
										firstIndex, length);
	}
	
	protected boolean hasInfoPane()
	{
		return true;
	}
	
	/**
	 * Labels and result keys are paired by position, so the TotalNet label shows the totalOpen
	 * value; reordering one array without the other mislabels the columns.
	 */
	public ListUIInfoPane getInfoPane()
	{
		return new AbstractListUIInfoPane(
				new String[] {
					WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SubTotal"),
					WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalDiscount"),
					WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalNet"),
					WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalTax"),
					WareHouseUtil.getString("ShippingHomePageByDateSearchPane.GrandTotal")},
				new String[] {
					"subTotal@p",
					"totalDiscount@p",
					"totalOpen@p",
					"totalTax@p",
                    "grandTotal@p"
				},"currency");
	}
	
	public Object getInfoPaneData() throws ServerActionException
	{
		//		get resultsTotal
		return WarehouseServerActionManager.getInstance().findShipperItemListResultsTotal(getDateFrom(),getDateTo(),getShipperNumber(), getSoNumber(),getSalesMan(),
						getPartNumber(),getPartType() , getCustomerID(),getStatus(),
						getAccountNumber(), getCompanyUnit(), getWarehousesLike());
	}
	
	public PrintPageEvents getPageEvent() throws Exception
	{
		return new ShippingHomePageByDatePrintEvents(this, getHeaderTitle(),true);
	}
	
	/**
	 * Reserves room above the rows for the totals block, 12 units per total row plus one for its
	 * label row; with two currency rows that is 12*(2+1)=36, plus the base margin and 4. With no
	 * totals only the 4 is added.
	 */
	public int getTopMargin()
	{
		int move=0;
		// print total data
		int row=((Collection)getPrintTotalData()).size();
		if(row!=0)
			move=12*(row+1);	
		return super.getTopMargin()+move+4;
	}
	
	/**
	 * Writes one label row and then one row per TotalByDateResult in data, starting at column 2,
	 * and returns the next free row. Tracing i: subtotal at 2, column 3 left blank, discount at 4,
	 * net at 5, tax at 6, grand total at 7 merged with 8. An empty collection still writes the
	 * label row and returns currentRow+1.
	 */
	public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception
	{
		Collection result=(Collection)data;
		int i=2;
		worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SubTotal")), currentRow, i++,  sheet);
		
		i++;
		worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalDiscount")), currentRow, i++,  sheet);
		worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalNet")), currentRow, i++,  sheet);
		worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalTax")), currentRow, i++,  sheet);
		sheet.mergeCells( i, currentRow, i+1, currentRow);			
		worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.GrandTotal")), currentRow, i++,  sheet);
		
		currentRow++;
		Iterator it=result.iterator();
		while(it.hasNext())
		{
			TotalByDateResult total=(TotalByDateResult)it.next();
			i=2;
			
			worker.addXLSCell(PermissionPanel.getPrice(total.getSubTotal().toString()), currentRow,i++, sheet);
			// Skips column 3 so the values stay under their labels in the header row.
			i++;
			worker.addXLSCell(PermissionPanel.getPrice(total.getTotalDiscount().toString()), currentRow,i++, sheet);
			worker.addXLSCell(PermissionPanel.getPrice(total.getTotalOpen().toString()), currentRow,i++, sheet);			
			worker.addXLSCell(PermissionPanel.getPrice(total.getTotalTax().toString()), currentRow,i++, sheet);			
			
			sheet.mergeCells( i, currentRow, i+1, currentRow);
			// Only the grand total gets the currency prefix and two-digit formatting before the
			// price check.
			worker.addXLSCell(total.getCurrency()+" "+PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), currentRow,i++, sheet);
			
			currentRow++;
		}
		return currentRow;
	}
	
	/**
	 * Starts from the base title and appends a label and value for each filter that ClientUtil
	 * does not treat as null, in a fixed order; status is shown through its display text and dates
	 * in local format.
	 */
	public String getHeaderTitle()
	{
		String title=WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Shipper1");
		if(!ClientUtil.isNullObject(getShipperNumber()))
			title+=" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Startingwith")+" "+getShipperNumber();
		
		if(!ClientUtil.isNullObject(getSoNumber()))
			title+=" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SO")+" "+getSoNumber();
		
		if(!ClientUtil.isNullObject(getPartNumber()))
			title+=" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.PN")+" "+getPartNumber();
		
		if(!ClientUtil.isNullObject(getCustomerID()))
			title+=" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.CustID")+" "+getCustomerID();
		
		if(!ClientUtil.isNullObject(getStatus()))
			title+=" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Status")+" "+StatusTextField.getShowingText(getStatus());
		
		if(!ClientUtil.isNullObject(getDateFrom()))
			title+=" "+GeneralUtil.getString("General.FromDate")+" "+ClientUtil.getDateLocalString(getDateFrom());
		
		if(!ClientUtil.isNullObject(getDateTo()))
			title+=" "+GeneralUtil.getString("General.ToDate")+" "+ClientUtil.getDateLocalString(getDateTo());
		
		return title;
	}
	
	private Date getDateFrom()
	{
		return (Date) getValue(0);
	}
	
	private Date getDateTo()
	{
		return (Date) getValue(1);
	}
	
	private String getShipperNumber()
	{
		return (String) getValue(2);
	}
	
	private String getSoNumber()
	{
		return (String) getValue(3);
	}
	
	/**
	 * Salesman and project are not searched here; both always send an empty string.
	 */
	private String getSalesMan()
	{
		return "";
	}
	
	private String getProject()
	{
		return "";
	}
	
	private String getPartNumber()
	{
		return (String) getValue(4);
	}
	
	private String getPartType()
	{
		return (String) getValue(5);
	}
	
	private String getCustomerID()
	{
		return (String) getValue(6);
	}
	
	private String getStatus()
	{
		return (String) getValue(7);
	}
	
	/**
	 * Value 8 is a two-element array holding company unit at index 0 and account number at index
	 * 1.
	 */
	private String getAccountNumber()
	{
		return ((String[]) getValue(8))[1];
	}
	
	private String getCompanyUnit()
	{
		return ((String[]) getValue(8))[0];
	}
	
	/**
	 * Only when branch warehouses are enabled is value 9 read; otherwise an empty array is passed,
	 * so the slot is never touched.
	 */
	private String[] getWarehousesLike()
	{
		if(CompanySettingServerActionManager.getInstance().isUseBranchWarehouse())
			return (String[]) getValue(9);
		else
			return new String[]{};
	}
}
