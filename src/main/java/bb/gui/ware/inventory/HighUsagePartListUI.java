/*
 * Defines the columns of a list showing high-usage part results: part number, a yearly quantity,
 * four quarterly quantities, description and vendors. The table shows nodes of type BB2Node, and
 * each column reads a client property of the node whose key starts with "bb2.". Subclasses supply
 * the rest of the list behavior.
 */
package bb.gui.ware.inventory;

import bb.common.HighUsagePartResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.MultiAddressRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class HighUsagePartListUI extends AbstractListUI {
	
	public HighUsagePartListUI() {
		super(false);
	}

	@Override
	protected Class getVOClass() {
		// Rows in this list are HighUsagePartResult values.
		return HighUsagePartResult.class;
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();

		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();

		// Every column key gets this prefix, so "ytrQty" becomes the property "bb2.ytrQty" on each
		// node.
		String prefix = "bb2.";
		// The part key column uses PartRenderer and the vendors column uses MultiAddressRenderer;
		// the other columns use the default renderer.
		att.add(HyperElementTable.createClientProperty(prefix + "part.partPk",
				WareHouseUtil.getString("HighUsagePartListUI.PartNumber"), false,
				new PartRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "ytrQty",
				WareHouseUtil.getString("HighUsagePartListUI.YtrQty"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "qtr1Qty",
				WareHouseUtil.getString("HighUsagePartListUI.Qtr1Qty"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "qtr2Qty",
				WareHouseUtil.getString("HighUsagePartListUI.Qtr2Qty"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "qtr3Qty",
				WareHouseUtil.getString("HighUsagePartListUI.Qtr3Qty"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "qtr4Qty",
				WareHouseUtil.getString("HighUsagePartListUI.Qtr4Qty"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "description",
				WareHouseUtil.getString("HighUsagePartListUI.Description"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "vendors",
				WareHouseUtil.getString("HighUsagePartListUI.Vendors"), false,
				new MultiAddressRenderer()));

		// The columns apply only to BB2Node rows, and initExtendColumn runs after registration so
		// it sees the full column list.
		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();

		return table;
	}
}
