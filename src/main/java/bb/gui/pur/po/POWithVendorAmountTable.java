/*
 * Lays out a vendor totals table with eight value columns plus a Detail link column. A click on a
 * Detail cell goes through POAmountByVendorRenderer, which calls showDetail with that row's vendor
 * id. showDetail does nothing here unless a subclass overrides it.
 */
package bb.gui.pur.po;

import bb.common.VendorTotalAmountInPO;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTable;

import twaver.ElementAttribute;

/**
 * Table of purchase order amount totals per vendor, with a detail link in each row.
 */
public abstract class POWithVendorAmountTable extends HyperElementTable {

	public POWithVendorAmountTable() {
		String prefix = "bb2.";
		ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "vendorId", PurchasingUtil
				.getString("POWithVendorAmountListUI.VendorId"), false,
				new VendorRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix + "name",
				PurchasingUtil.getString("POWithVendorAmountListUI.name"),
				false, true));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "subTotal", PurchasingUtil
				.getString("POWithVendorAmountListUI.subTotal"), false,
				new CostNumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalDiscount", PurchasingUtil
				.getString("POWithVendorAmountListUI.POTotalDiscount"), false,
				new CostNumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalTax", PurchasingUtil
				.getString("POWithVendorAmountListUI.POTotalTax"), false,
				new CostNumberwithTwoRenderer()));
		attribute
				.add(HyperElementTable.createClientProperty(
						prefix + "grandTotal", PurchasingUtil
								.getString("POWithVendorAmountListUI.grandTotal"),
						false, new CostNumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalReceived", PurchasingUtil
				.getString("POWithVendorAmountListUI.totalReceived"), false,
				new CostNumberwithTwoRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "totalOpen", PurchasingUtil
				.getString("POWithVendorAmountListUI.totalOpen"), false,
				new CostNumberwithTwoRenderer()));
		// The Detail column's property name is the text: prefix plus the localized Detail label,
		// and the same label is used as the header.
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "text:"
				+ PurchasingUtil.getString("POWithVendorAmountListUI.Detail"),
				PurchasingUtil.getString("POWithVendorAmountListUI.Detail"),
				false, new POAmountByVendorRenderer(), false, true));
		registerElementClassAttributes(attribute);
		initExtendColumn();
	}

	/**
	 * actionPerformed receives only the parent component and the cell value, so the renderer keeps
	 * the last table it rendered into in order to reach showDetail.
	 */
	public static class POAmountByVendorRenderer extends CenteredHyperRenderer
			implements CustomRenderer {

		POWithVendorAmountTable table;

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			// The reference is only updated when the table is a POWithVendorAmountTable; otherwise
			// the previous value stays.
			if (table instanceof POWithVendorAmountTable) {
				this.table = (POWithVendorAmountTable) table;
			}
			return super.getTableCellRendererComponent(table, value, isSelected,
					hasFocus, row, column);
		}

		@Override
		public void actionPerformed(Component parent, Object value) {
			// Only VendorTotalAmountInPO values trigger the detail call; any other value is
			// ignored.
			if (value instanceof VendorTotalAmountInPO) {
				table.showDetail(((VendorTotalAmountInPO)value).getVendorId());
			}
		}

	}

	/**
	 * Hook that receives the vendor id from a Detail click; it is empty by default.
	 */
	protected void showDetail(String id) {

	}

}
