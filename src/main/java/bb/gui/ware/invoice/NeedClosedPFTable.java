/*
 * Plain table showing the same nine proforma invoice columns as the closing list screen, without a
 * selection column. Here the status column uses a StatusRenderer. The columns are registered for
 * BB2Node elements, so rows are expected to be nodes whose client properties carry the
 * "bb2."-prefixed names.
 */
package bb.gui.ware.invoice;

import bb.gui.base.BB2Node;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.PFRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class NeedClosedPFTable extends HyperElementTable {

	/**
	 * The attribute list is built in display order and registered for BB2Node before
	 * initExtendColumn is called.
	 */
	public NeedClosedPFTable() {
		super();
		String prefix="bb2.";
		ArrayList<ElementAttribute> att=new ArrayList<ElementAttribute>();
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
		// Unlike the list screen's status column, this one is drawn by a StatusRenderer.
		att.add(HyperElementTable.createClientProperty(prefix+"status",WareHouseUtil
				.getString("CloseProformaInvoiceListUI.Status"), false,new StatusRenderer()));
		this.registerElementClassAttributes(BB2Node.class, att);
		this.initExtendColumn();
	}

}
