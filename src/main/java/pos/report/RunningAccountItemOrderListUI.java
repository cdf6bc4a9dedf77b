/*
 * Holds two collections that subclasses set: the page of items and the subset whose sale drove the
 * on-hand quantity negative. installData runs the base install and then, for every row node,
 * stores whether the node's item is in the negative subset under the property that the checkbox
 * column renders. setNegativeResult therefore has to be called before the page is installed for
 * the flags to show. The info pane pairs five total labels with five total property keys by
 * position.
 */
package pos.report;

import bb.common.RunningAccountOrderItemResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.homepage.AbstractListUIInfoPane;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import pos.swing.PosCheckBoxRenderer;

import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.table.TTable;

/**
 * Paged list of the items sold on POS receipts (running account orders), with the money totals
 * of the search in the info pane. Subclasses run the queries and hand each page to setResult; the
 * items of that page that drove the on-hand quantity below zero are handed to setNegativeResult
 * and are checked in the Negative On Hand column.
 */
public abstract class RunningAccountItemOrderListUI extends AbstractListUI {

	/**
	 * Only stored here and handed back by getResult.
	 */
	private Collection<RunningAccountOrderItemResult> result = null;

	/**
	 * Rows are matched against this collection with contains, so the item class's equals decides
	 * which rows are flagged.
	 */
	private Collection<RunningAccountOrderItemResult> negativeResult = null;

	public RunningAccountItemOrderListUI() {
		super(false);
	}

	protected Class getVOClass() {
		return RunningAccountOrderItemResult.class;
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		// The screen table always includes the Negative On Hand column.
		table.registerElementClassAttributes(BB2Node.class, getElementAttributes(true));
		table.initExtendColumn();
		return table;
	}

	/**
	 * The columns of the list; withNegative adds the Negative On Hand column.
	 */
	public ArrayList<ElementAttribute> getElementAttributes(boolean withNegative) {
		// The order of the adds is the column order; false gives the same ten columns without the
		// eleventh.
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(createAttribute("runningAccountOrderNumber", new CenteredRenderer()));
		attributes.add(createAttribute("salesDate", new DateRenderer()));
		attributes.add(createAttribute("customerId", new CenteredRenderer()));
		attributes.add(createAttribute("partNumber", new LeftRenderer()));
		attributes.add(createAttribute("description", new LeftRenderer()));
		attributes.add(createAttribute("qty", new NumberwithTwoRenderer()));
		attributes.add(createAttribute("unitPrice", new NumberwithTwoRenderer()));
		attributes.add(createAttribute("discount", new NumberwithTwoRenderer()));
		attributes.add(createAttribute("extPrice", new NumberwithTwoRenderer()));
		attributes.add(createAttribute("payableMethod", new CenteredRenderer()));
		if (withNegative) {
			// The checkbox renderer shows the Boolean that installData stores on each node.
			attributes.add(createAttribute("negativeOnhand", new PosCheckBoxRenderer()));
		}
		return attributes;
	}

	private ElementAttribute createAttribute(String key, javax.swing.table.TableCellRenderer renderer) {
		// For key "qty" the property is "bb2.qty" and the header text is looked up under
		// "RunningAccountItemOrderListUI.qty".
		return HyperElementTable.createClientProperty("bb2." + key, AccountingUtil.getString("RunningAccountItemOrderListUI." + key), false, renderer);
	}

	public void setResult(Collection<RunningAccountOrderItemResult> result) {
		this.result = result;
	}

	public Collection<RunningAccountOrderItemResult> getResult() {
		return result;
	}

	public void setNegativeResult(Collection<RunningAccountOrderItemResult> negativeResult) {
		this.negativeResult = negativeResult;
	}

	public Collection<RunningAccountOrderItemResult> getNegativeResult() {
		return negativeResult;
	}

	public void installData(TTable table, Collection data) {
		super.installData(table, data);
		// With no negative items, or a table of another type, no row gets a flag from this method.
		if (negativeResult == null || negativeResult.isEmpty() || !(table instanceof HyperElementTable)) {
			return;
		}
		TDataBox box = ((HyperElementTable) table).getDataBox();
		// Every element of the box is cast to BB2Node; any other element type throws here.
		for (Iterator it = box.getAllElements().iterator(); it.hasNext();) {
			BB2Node node = (BB2Node) it.next();
			// Each row gets true or false: for a page of three items whose second is in the
			// negative subset, the flags are false, true, false.
			node.putClientProperty("bb2.negativeOnhand", Boolean.valueOf(negativeResult.contains(node.getUserObject())));
		}
	}

	protected boolean hasInfoPane() {
		return true;
	}

	/**
	 * Labels and keys pair by position, so the first label shows "unitTotal" and the last
	 * "stdMargin"; these are the same five totals the printed page header shows.
	 */
	public ListUIInfoPane getInfoPane() {
		return new AbstractListUIInfoPane(new String[] { AccountingUtil.getString("ARHomePageByDateSearchPane.UnitTotal"),
				AccountingUtil.getString("ARHomePageByDateSearchPane.TotalDiscount"), AccountingUtil.getString("ARHomePageByDateSearchPane.GrandTotal"),
				AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.AvgMargin"), AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.StdMargin") },
				new String[] { "unitTotal", "discountTotal", "grandTotal", "avgMargin", "stdMargin" }, false);
	}
}
