/*
 * An abstract list screen of tax totals per vendor and zip code. It gives AbstractListUI the
 * result class and the table columns, and removes the quick-search pane; subclasses provide the
 * rest.
 */
package bb.gui.acc.ap;

import bb.common.APTaxForZipcodeListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class APZipCodeTaxListUI extends AbstractListUI{
	
	public APZipCodeTaxListUI(){
		super();
		// Runs after the base constructor has built the operation pane, so the quick-search pane
		// exists to be removed.
		getOperationPane().deleteQuickSearchPane();
	}

	@Override
	protected Class getVOClass() {
		return APTaxForZipcodeListResult.class;
	}

	/**
	 * Each column reads the bb2-prefixed property of the row's BB2Node user object; the vendor ID
	 * column uses a vendor renderer, and the property named acount is kept as spelled.
	 */
	@Override
	protected TTable createTable() {
		HyperElementTable  table = new HyperElementTable();
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		
		att.add(HyperElementTable.createClientProperty(prefix + "vendorId", AccountingUtil.getString("APZipCodeTaxListUI.VendorID"), false,new VendorRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "vendorName", AccountingUtil.getString("APZipCodeTaxListUI.VendorName"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "zipcode", AccountingUtil.getString("APZipCodeTaxListUI.ZipCode"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "currency", AccountingUtil.getString("APZipCodeTaxListUI.Currency"), false));

		att.add(HyperElementTable.createClientProperty(prefix + "acount", AccountingUtil.getString("APZipCodeTaxListUI.count"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "totaltax", AccountingUtil.getString("APZipCodeTaxListUI.TotalTax"), false));
		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();
		
		return table;
	}	
}
