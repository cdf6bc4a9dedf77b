/*
 * Lists purchase order items filtered by a date range and other search criteria, and adds
 * per-currency totals. Each filter getter reads a fixed slot of the search values by index. The
 * same ordered filter list goes to three server calls: the paged item query, the item count and
 * the totals query. The totals feed the on-screen info pane and the printed and spreadsheet
 * output. For that output, getTopMargin reserves space for the totals and printTotalXLS writes
 * them as a label row plus one row per result.
 */
package bb.app.lite2.pur.po;

import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.AbstractListUIInfoPane;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import jxl.write.WritableSheet;

final class PurchaseOrderHomePageByDateListUI extends PurchaseOrderItemListUI
{
	final PurchaseOrderHomePageByDateSearchPane homePane;
	PurchaseOrderHomePageByDateListUI(PurchaseOrderHomePageByDateSearchPane pane)
	{
		super();
		this.homePane = pane;
		this.getOperationPane().deleteQuickSearchPane();
	}

	/**
	 * getValue slots 0 to 11 hold, in order, date type, from date, to date, part number, part
	 * type, vendor, buyer, related doc, product code, currency, status and a two-element array; a
	 * slot holding another type makes the cast throw ClassCastException.
	 */
	private String getDateType()
	{
		return (String) this.getValue(0);
	}

	private Date getFromDate()
	{
		return (Date) this.getValue(1);
	}

	private Date getToDate()
	{
		return (Date) this.getValue(2);
	}

	private String getPartNumber()
	{
		return (String) this.getValue(3);
	}

	private String getPartType()
	{
		return (String) this.getValue(4);
	}

	/**
	 * Ship to, project and requester are not read from any slot and always go to the server as
	 * empty strings.
	 */
	private String getShipTo()
	{
		return "";
	}

	private String getVendorID()
	{
		return (String) this.getValue(5);
	}

	private String getProject()
	{
		return "";
	}

	private String getRequester()
	{
		return "";
	}

	private String getBuyer()
	{
		return (String) this.getValue(6);
	}

	private String getRelatedDoc()
	{
		return (String) this.getValue(7);
	}

	private String getProductCode()
	{
		return (String) this.getValue(8);// product code
	}

	private String getCurrency()
	{
		return (String) this.getValue(9);
	}

	private String getStatus()
	{
		return (String) this.getValue(10);
	}

	/**
	 * Slot 11 is a String array with the company unit at index 0 and the account number at index
	 * 1; a null value or an array shorter than two throws.
	 */
	private String getAccountNumber()
	{
		return ((String[]) this.getValue(11))[1];
	}

	private String getCompanyUnit()
	{
		return ((String[]) this.getValue(11))[0];
	}

	private boolean getHold()
	{
		if (CompanySettingsUtil.isUseChangedApproval(null)) return false;
		else return false;
	}

	public ListUIInfoPane getInfoPane()
	{
		// The five labels pair by position with the five property names, so both arrays must keep
		// the same length and order.
		return new AbstractListUIInfoPane(new String[] { PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal"), PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalReceived"), PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalOpen"), PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax"), PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal") }, new String[] { "subTotal@c", "totalRecOrShip@c", "totalOpen@c", "totalTax@c", "grandTotal@c" }, "currency");
	}

	/**
	 * Passes the same criteria, in the same order, as queryFromServer and getTotalCount, so the
	 * totals describe the listed items; a new filter must be added to all three calls.
	 */
	public Object getInfoPaneData() throws ServerActionException
	{
		return PurchasingServerActionManager.getInstance().findPoTotalByDateResults(this.getDateType(), this.getFromDate(), this.getToDate(), this.getStatus(), this.getPartNumber(), this.getPartType(), this.getShipTo(), this.getVendorID(), this.getProject(), this.getRequester(), this.getBuyer(), this.getCurrency(), this.getRelatedDoc(), this.getAccountNumber(), this.getCompanyUnit(), this.getHold(), getProductCode());
	}

	protected boolean hasInfoPane()
	{
		return true;
	}

	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
	{
		return PurchasingServerActionManager.getInstance().findPurchaseOrderItemByDate(this.getDateType(), this.getFromDate(), this.getToDate(), this.getStatus(), this.getPartNumber(), this.getPartType(), this.getShipTo(), this.getVendorID(), this.getProject(), this.getRequester(), this.getBuyer(), this.getCurrency(), this.getRelatedDoc(), this.getAccountNumber(), this.getCompanyUnit(), this.getHold(), getProductCode(), firstIndex, maxLength);
	}

	public int getTotalCount() throws ServerActionException
	{
		return PurchasingServerActionManager.getInstance().getPurchaseOrderItemCountByDate(this.getDateType(), this.getFromDate(), this.getToDate(), this.getStatus(), this.getPartNumber(), this.getPartType(), this.getShipTo(), this.getVendorID(), this.getProject(), this.getRequester(), this.getBuyer(), this.getCurrency(), this.getRelatedDoc(), this.getAccountNumber(), this.getCompanyUnit(), this.getHold(), getProductCode());
	}

	public PrintPageEvents getPageEvent() throws Exception
	{
		return new PurchaseOrderHomePageByDatePrintEvents(this, this.getHeaderTitle(), true);
	}

	/**
	 * Reserves 12 units for each totals row plus one more row for the labels, then adds 4; for
	 * example, two totals rows add 12 * 3 + 4 = 40 to the parent margin, and no rows add only 4.
	 * getPrintTotalData must return a non-null Collection, or the cast or the size call fails.
	 */
	public int getTopMargin()
	{
		int row = ((Collection) this.getPrintTotalData()).size();
		int move = 0;
		if (row != 0)
		{
			move = move + 12 * (row + 1);
		}
		return super.getTopMargin() + move + 4;
	}
	/**
	 * Writes a label row and then one row per TotalByDateResult, starting at currentRow, and
	 * returns the next free row. For example, currentRow 10 with two results puts the labels at 10
	 * and the totals at 11 and 12, and returns 13. A null or empty result writes nothing and
	 * returns currentRow unchanged.
	 */
	public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception
	{
		int i;
		Collection result = (Collection) data;
		
    	if (result!= null && result.size()>0)
    	{
    		i=1;
    		// Subtotal spans merged columns 1 and 2, so the other four labels fall in columns 3,
    		// 4, 5 and 6; each data row below repeats this layout.
    		sheet.mergeCells(i, currentRow, i+1, currentRow);    	
    		worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal")), currentRow,i, sheet);
    		i=i+2;
    		worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalReceived")), currentRow,i, sheet);
    		i=i+1;
    		worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalOpen")), currentRow,i, sheet);
    		i=i+1;
    		worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")), currentRow,i, sheet);
    		i=i+1;
    		worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")), currentRow,i, sheet);
    		currentRow++;
    		for (Iterator it = result.iterator(); it.hasNext();)
    		{
    			TotalByDateResult total = (TotalByDateResult) it.next();

    			i=1;
    			sheet.mergeCells(i, currentRow, i+1, currentRow);    
    			worker.addXLSCell(PermissionPanel.getCost(total.getSubTotal().toString()), currentRow,i, sheet);
    			i=i+2;
    			worker.addXLSCell(PermissionPanel.getCost(total.getTotalRecOrShip().toString()), currentRow,i, sheet);
    			i=i+1;
    			worker.addXLSCell(PermissionPanel.getCost(total.getTotalOpen().toString()), currentRow,i, sheet);
    			i=i+1;
    			worker.addXLSCell(PermissionPanel.getCost(total.getTotalTax().toString()), currentRow,i, sheet);
    			i=i+1;
    			// Only the grand total cell is prefixed with the result's currency code and a
    			// space.
    			worker.addXLSCell(total.getCurrency() + " " + PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), currentRow,i, sheet);
    			i=i+1;
    			currentRow++;
    		}
    	}
    	return currentRow; 
	}
	/**
	 * Appends vendor, from date, to date and status in that order, each only when
	 * ClientUtil.isNullObject reports it as set. Dates use the local date string, and status uses
	 * its combo-box label.
	 */
	public String getHeaderTitle()
	{
		String title = PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.PurchaseOrdersItems");
		if (!ClientUtil.isNullObject(this.getVendorID()))
		{
			title = title + " " + PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ForVendor") + " " + this.getVendorID();
		}

		if (!ClientUtil.isNullObject(this.getFromDate()))
		{
			title = title + " " + GeneralUtil.getString("General.FromDateSemicolon") + " " + ClientUtil.getDateLocalString(this.getFromDate());
		}

		if (!ClientUtil.isNullObject(this.getToDate()))
		{
			title = title + " " + GeneralUtil.getString("General.ToDateSemicolon") + " " + ClientUtil.getDateLocalString(this.getToDate());
		}

		if (!ClientUtil.isNullObject(this.getStatus()))
		{
			title = title + " " + PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Status") + " " + GeneralStatusComboBox.getLabelString(this.getStatus());
		}

		return title;
	}
}
