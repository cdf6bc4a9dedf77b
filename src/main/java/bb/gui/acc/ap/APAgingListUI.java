/*
 * Abstract base for a list screen of accounts-payable aging rows, built from
 * CustomerStatementTotalResult objects. The constructor strips the operation pane's buttons. A
 * totals info pane is attached below the list. The table's columns come from a public static
 * builder whose isTotal flag changes only the first and last columns, so a totals table can share
 * the same column order.
 */
package bb.gui.acc.ap;

import bb.common.CustomerStatementTotalResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.APVenderStatementRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class APAgingListUI extends AbstractListUI {

	public APAgingListUI() {
		// Takes the search button and then all remaining buttons off the operation pane.
		getOperationPane().getSearchButton().removeSearchButton();
		getOperationPane().removeAllButton();
	}
	
	protected Class getVOClass() {
		return CustomerStatementTotalResult.class;
	}
	
	protected boolean hasInfoPane() {
		return true;
	}
	
	public ListUIInfoPane getInfoPane() {
		// A new totals pane is built on each call and linked back to this list.
		return new APAgingTotalTablePane(this);
	}
	
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		// Registers the non-total layout for BB2Node rows, so the ID column uses VendorRenderer
		// and the last column reads the detail text property.
		table.registerElementClassAttributes(BB2Node.class, initAPAgingTableAttributes(false));
		table.initExtendColumn();
		return table;
	}
	
	protected AbstractActionManager createActionManager() {
		return new APAgingActionManager(this);
	}
	
	public boolean hasTitlePane() {
		return false;
	}
	
	/**
	 * Builds the columns in display order: ID, vendor name, currency, total balance, current,
	 * seven aging buckets from 1–30 up to over 365 days, then detail. With isTotal true, the ID
	 * column is centered and the detail column's property name is empty.
	 */
	public static ArrayList<ElementAttribute> initAPAgingTableAttributes(boolean isTotal) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.customerId", AccountingUtil.getString("APAgingListUI.ID"), false, isTotal?new CenteredRenderer():new VendorRenderer()));
        ElementAttribute att = HyperElementTable.createClientProperty("bb2.customerName", AccountingUtil.getString("APAgingListUI.Vendor"), false, true);
        attributes.add(att);
        
        // The currency, balance and bucket headings reuse AR aging resource keys, while the ID,
        // vendor and detail headings use AP keys.
        attributes.add(HyperElementTable.createClientProperty("bb2.currency", AccountingUtil.getString("ARAgingListUI.Currency"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.totalBalance", AccountingUtil.getString("ARAgingListUI.TotalBalance"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.current", AccountingUtil.getString("ARAgingListUI.Current"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.due1To30Total", AccountingUtil.getString("ARAgingListUI.30Days"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.due31To60Total", AccountingUtil.getString("ARAgingListUI.60Days"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.due61To90Total", AccountingUtil.getString("ARAgingListUI.90Days"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.due91To120Total", AccountingUtil.getString("ARAgingListUI.120Days"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.due121To180Total", AccountingUtil.getString("ARAgingListUI.180Days"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.due181To365Total", AccountingUtil.getString("ARAgingListUI.365Days"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.due366Total", AccountingUtil.getString("ARAgingListUI.366moreDays"), false));
		attributes.add(HyperElementTable.createClientProperty(isTotal?"":"bb2.text:Detail", AccountingUtil.getString("APAgingListUI.Detail"), false, new APVenderStatementRenderer(), false, true));
        return attributes;
	}

}
