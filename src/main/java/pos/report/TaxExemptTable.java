package pos.report;

import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberwithTwoRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import twaver.ElementAttribute;
import twaver.TDataBox;

/**
 * Tree table of the sales tax exemption schedule: two sections, the exempt sales and the sales
 * for resale, each holding one row per invoice. The ten columns (the tree column, which shows the
 * section and the customer ID of each invoice, and nine others) match the widths used by
 * TaxExemptionPrintGenerator.
 */
public class TaxExemptTable extends HyperTTreeTable {

	private TDataBox box = new TDataBox();

	public TaxExemptTable() {
		this(false);
	}

	/**
	 * The printed table (isPrint true) is never shown, so its rows are not given the screen row
	 * height.
	 */
	public TaxExemptTable(boolean isPrint) {
		setDataBox(box);
		registerElementClassAttributes(BB2Node.class, getAttributes());
		getColumnByName("table.column.tree").setDisplayName(CompanySettingsUtil.getString("TaxExemptTable.CustomerID"));
		if (!isPrint) {
			setRowHeight(20);
		}
	}

	private ArrayList<ElementAttribute> getAttributes() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.invoiceNumber", CompanySettingsUtil.getString("TaxExemptTable.Invoice"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.customerName", CompanySettingsUtil.getString("TaxExemptTable.CustomerName"), false, new LeftRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.exemptionNumber", CompanySettingsUtil.getString("TaxExemptTable.ExemptionNumber"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.address", CompanySettingsUtil.getString("TaxExemptTable.Address"), false, new LeftRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.invoiceDate", CompanySettingsUtil.getString("TaxExemptTable.InvoiceDate"), false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.zipCode", CompanySettingsUtil.getString("TaxExemptTable.ZipCode"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.subTotal", CompanySettingsUtil.getString("TaxExemptTable.SubTotal"), false, new NumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.exemptAmount", CompanySettingsUtil.getString("TaxExemptTable.ExemptAmount"), false, new NumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.grandTotal", CompanySettingsUtil.getString("TaxExemptTable.GrandTotal"), false, new NumberwithTwoRenderer()));
		return attributes;
	}

	/**
	 * Replaces the rows with the two sections: exempt sales first, then sales for resale.
	 */
	public void setTableData(Collection exemptSales, Collection resaleSales) {
		box.clear();
		addSection(CompanySettingsUtil.getString("TaxExemptTable.ExemptSales"), exemptSales);
		addSection(CompanySettingsUtil.getString("TaxExemptTable.ResaleSales"), resaleSales);
	}

	private void addSection(String name, Collection items) {
		BB2Node section = new BB2Node();
		section.setName(name);
		box.addElement(section);
		if (items == null) {
			return;
		}
		for (Iterator it = items.iterator(); it.hasNext();) {
			BB2Node node = new BB2Node();
			node.setUserObject(it.next());
			Object customerId = node.getClientProperty("bb2.customerId");
			node.setName(customerId == null ? "" : customerId.toString());
			section.addChild(node);
			box.addElement(node);
		}
	}
}
