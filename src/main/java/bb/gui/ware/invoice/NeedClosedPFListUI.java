/*
 * List screen for rows of type ProformaInvoiceListResult, shown in a checkable paging table. The
 * table has a selection column followed by PF number, ship date, customer, bill-to and ship-to
 * addresses, customer PO, comments, notes and status. Rows count as equal when their PF numbers
 * match. Both paging methods here return fixed values, zero for the count and null for the query,
 * whatever their arguments.
 */
package bb.gui.ware.invoice;

import bb.common.ProformaInvoiceListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PagingCheckHyperElementTable;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.PFRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class NeedClosedPFListUI extends AbstractListUI {

	public NeedClosedPFListUI() {
		super();
	}

	/**
	 * The row value type handed to the AbstractListUI base class.
	 */
	@Override
	protected Class getVOClass() {
		return ProformaInvoiceListResult.class;
	}

	@Override
	protected TTable createTable() {
		PagingCheckHyperElementTable table=new PagingCheckHyperElementTable(){

			public ArrayList<ElementAttribute> getElementAttribute() {
				// Every column property name carries this prefix, for example "bb2.pfnumber".
				String prefix="bb2.";
				// The selection attributes are created first, so the check column comes before the
				// data columns.
				ArrayList<ElementAttribute> att=this.getSelectableAttributes(WareHouseUtil.getString("CloseProformaInvoiceListUI.Check"), true, false);
				att.add(HyperElementTable.createClientProperty(prefix+"pfnumber",WareHouseUtil
						.getString("CloseProformaInvoiceListUI.PF"), false, new PFRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix+"dateShipped",WareHouseUtil
						.getString("CloseProformaInvoiceListUI.ShipDate"), false, new DateRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix+"customerId",WareHouseUtil
						.getString("CloseProformaInvoiceListUI.CustomerId"), false, new CVAddressRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix+"billToId",WareHouseUtil
						.getString("CloseProformaInvoiceListUI.BillTo"), false,new CVAddressRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix+"shipToId",WareHouseUtil
						.getString("CloseProformaInvoiceListUI.ShipTo"), false,new CVAddressRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix+"customerPo",WareHouseUtil
						.getString("CloseProformaInvoiceListUI.CustomerPo"), false));
				att.add(HyperElementTable.createClientProperty(prefix+"comments",WareHouseUtil
						.getString("CloseProformaInvoiceListUI.Comments"), false));
				att.add(HyperElementTable.createClientProperty(prefix+"privateNotes",WareHouseUtil
						.getString("CloseProformaInvoiceListUI.Notes"), false));
				att.add(HyperElementTable.createClientProperty(prefix+"status",WareHouseUtil
						.getString("CloseProformaInvoiceListUI.Status"), false));				
				return att;
			}

			// Both objects are cast to ProformaInvoiceListResult, so any other type fails with
			// ClassCastException. If the first result's PF number is null, the equals call throws
			// NullPointerException.
			@Override
			public boolean equal(Object obj1, Object obj2) {
				ProformaInvoiceListResult result1=(ProformaInvoiceListResult)obj1;
				ProformaInvoiceListResult result2=(ProformaInvoiceListResult)obj2;
				return result1.getPfnumber().equals(result2.getPfnumber());
			}
			
		};
		return table;
	}

	/**
	 * Returns 0 regardless of data.
	 */
	@Override
	public int getTotalCount() throws ServerActionException {
		return 0;
	}

	/**
	 * Returns null for every firstIndex and maxLength.
	 */
	@Override
	public Collection queryFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
		return null;
	}

}
