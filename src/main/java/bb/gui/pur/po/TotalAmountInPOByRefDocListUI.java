/*
 * Abstract list view whose rows are TotalAmountInPOByRefDoc values, shown as a hyperlink table
 * with one column per amount. createTable registers each column by its property name under the
 * "bb2." prefix, with a localized header and a renderer. It adds a last Detail column whose link
 * passes the row's related document to showDetail. showDetail does nothing here, so only a
 * subclass that overrides it makes the link open anything.
 */
package bb.gui.pur.po;

import bb.common.TotalAmountInPOByRefDoc;
import bb.gui.base.AbstractListUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.NumberwithTwoRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TotalAmountInPOByRefDocListUI extends AbstractListUI{

	public TotalAmountInPOByRefDocListUI() {
		super(false);
	}

	@Override
	protected Class getVOClass() {
		return TotalAmountInPOByRefDoc.class;
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		// Every property name starts with this prefix, and the Detail link action is registered
		// under the same full name.
		String prefix = "bb2.";
		ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();
		// The related document column is centered; the amount columns below all use
		// NumberwithTwoRenderer.
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "relatedDoc", PurchasingUtil
				.getString("POWithVendorAmountListUI.Refdoc"), false,
				new CenteredRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "subTotal", PurchasingUtil
				.getString("POWithVendorAmountListUI.subTotal"), false,
				new NumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalDiscount", PurchasingUtil
				.getString("POWithVendorAmountListUI.totalDiscount"), false,
				new NumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalTax", PurchasingUtil
				.getString("POWithVendorAmountListUI.totalTax"), false,
				new NumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalFreight", PurchasingUtil
				.getString("POWithVendorAmountListUI.totalFreight"), false,
				new NumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "grandTotal", PurchasingUtil
				.getString("POWithVendorAmountListUI.grandTotal"), false,
				new NumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalReceived", PurchasingUtil
				.getString("POWithVendorAmountListUI.totalReceived"), false,
				new NumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalOpen", PurchasingUtil
				.getString("POWithVendorAmountListUI.totalOpen"), false,
				new NumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalDue", PurchasingUtil
				.getString("POWithVendorAmountListUI.totalDue"), false,
				new NumberwithTwoRenderer()));
		// The Detail column's name is "text:" plus the localized Detail string, so it varies with
		// the locale; the identical expression passed to setHyperAction below names the same
		// column.
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "text:" + PurchasingUtil.getString("POWithVendorAmountListUI.Detail"),
				PurchasingUtil.getString("POWithVendorAmountListUI.Detail"), false,
				new CenteredHyperRenderer(), false, true)); 
		
		table.registerElementClassAttributes(attribute);
		table.setHyperAction(prefix
				+ "text:" + PurchasingUtil.getString("POWithVendorAmountListUI.Detail"), new HyperLinkAction() {
			
			@Override
			public void hyperLinkClicked(int row, int column, Object value) {
				// The handler treats value as the whole row element rather than a cell string, and
				// passes on only its related document.
				TotalAmountInPOByRefDoc refDoc = (TotalAmountInPOByRefDoc)value;
				showDetail(refDoc.getRelatedDoc());
			}
		});
		table.initExtendColumn();
		return table;
	}

	/**
	 * Empty by default, so Detail clicks have no effect unless a subclass overrides this.
	 */
	protected void showDetail(String refdoc) {
	}
}
