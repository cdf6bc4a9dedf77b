/*
 * Customer tax-by-zip-code list screen that fixes the row class to ARTaxForZipcodeListResult and
 * removes the quick-search pane. It builds its own six-column table for customer ID, name, zip
 * code, currency, count and total tax.
 */
package bb.gui.acc.ar;

import bb.common.ARTaxForZipcodeListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.CVAddressRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class ARZipCodeTaxListUI extends AbstractListUI {
	public  ARZipCodeTaxListUI() {
		
		// The quick-search pane is deleted when the screen is built, so this list offers no quick
		// search.
		getOperationPane().deleteQuickSearchPane();

	}
	@Override
	protected Class getVOClass() {
		return ARTaxForZipcodeListResult.class;
	}

	@Override
	protected TTable createTable() {
		// A new table is built here instead of using the superclass table, so these columns are
		// the only ones registered.
		HyperElementTable table=new HyperElementTable();
		ArrayList<ElementAttribute>att=new ArrayList<ElementAttribute>();
		String prefix="bb2.";
		// Only the customer ID column has a special renderer, the address renderer; the other five
		// use the table's default.
		att.add(HyperElementTable.createClientProperty(prefix
				+ "customerId",
				AccountingUtil.getString("ARZipCodeTaxListUI.CustomerID"),false, new CVAddressRenderer()));		
		att.add(HyperElementTable.createClientProperty(prefix
				+ "customerName",
				AccountingUtil.getString("ARZipCodeTaxListUI.CustomerName"),false));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "zipcode",
				AccountingUtil.getString("APZipCodeTaxListUI.ZipCode"),false));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "currency",
				AccountingUtil.getString("APZipCodeTaxListUI.Currency"),false));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "acount",
				AccountingUtil.getString("APZipCodeTaxListUI.count"),false));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "totaltax",
				AccountingUtil.getString("APZipCodeTaxListUI.TotalTax"),false));
			
		// The attributes are registered for BB2Node, so each row must be a BB2Node carrying the
		// result object.
		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();
		return table;
	}
}
