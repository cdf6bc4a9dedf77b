/*
 * Lists receivable items by part and date, and defines the result class, table columns and header
 * title. Each column is declared to a HyperElementTable as a property path under the "bb2."
 * prefix, with a localized header, a sortable flag of false and a renderer. The column order is
 * set by the order in which attributes are added to the list.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableItemResult;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.ARItemByPartAndDateDetilRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class ARInvoiceItemBYPartAndDateListUI extends AbstractListUI {

	public int getTotalCount() throws ServerActionException {
		return 1;
	}

	protected Class getVOClass() {
		return AccountsReceivableItemResult.class;
	}

	public Collection queryFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
		return null;
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";

		// This column is built from three String properties, partNumber, partType and partFrom,
		// which form a BB2Part object drawn by BB2PartRenderer.
		att.add(HyperElementTable
				.createClientProperty(
						prefix
								+ "Object:bb.common.BB2Part(java.lang.String,java.lang.String,java.lang.String):partNumber+partType+partFrom",
						AccountingUtil
								.getString("ARInvoiceItemBYPartAndDateListUI.PartNumber"),
						false, new BB2PartRenderer()));

		// Description is left-aligned, and the quantity shipped is right-aligned.
		att.add(HyperElementTable.createClientProperty(prefix
				+ "description", AccountingUtil
				.getString("ARInvoiceItemBYPartAndDateListUI.Description"), false,
				new LeftRenderer(),  true));

		att.add(HyperElementTable.createClientProperty(prefix
				+ "qtyShipped", AccountingUtil
				.getString("ARInvoiceItemBYPartAndDateListUI.QtyShipped"), false,
				new RightRenderer()));

		// Average cost, standard cost, subtotal and grand total all use the two-decimal number
		// renderer.
		att.add(HyperElementTable.createClientProperty(prefix
				+ "avgCost", AccountingUtil
				.getString("ARInvoiceItemBYPartAndDateListUI.AvgCost"), false,
				new NumberwithTwoRenderer()));

		att.add(HyperElementTable.createClientProperty(prefix
				+ "stdCost", AccountingUtil
				.getString("ARInvoiceItemBYPartAndDateListUI.StdCost"), false,
				new NumberwithTwoRenderer()));

		att.add(HyperElementTable.createClientProperty(prefix
				+ "subTotal", AccountingUtil.getString("ARInvoiceItemBYPartAndDateListUI.SubTotal"), false, new NumberwithTwoRenderer()));

		att.add(HyperElementTable.createClientProperty(prefix
				+ "grandTotal", AccountingUtil.getString("ARInvoiceItemBYPartAndDateListUI.GrandTotal"), false, new NumberwithTwoRenderer()));

		// The detail column uses a "text:" property whose key is also the column title, and it is
		// drawn by ARItemByPartAndDateDetilRenderer.
		att.add(HyperElementTable.createClientProperty(prefix
				+ "text:"
				+ AccountingUtil.getString("ARInvoiceItemBYPartAndDateListUI.Detail"),
				AccountingUtil.getString("ARInvoiceItemBYPartAndDateListUI.Detail"), false,
				new ARItemByPartAndDateDetilRenderer(), false,true));
		// All attributes are registered at once, and initExtendColumn then runs on the complete
		// set.
		table.registerElementClassAttributes(att);
		table.initExtendColumn();
		return table;
	}

	public String getHeaderTitle() {
		return AccountingUtil.getString("ARHomePageARItemByPartAndDateSearchPane.2SearchARItemByPartAndDate");
	}

}
