/*
 * Describes the table for a list of parts whose inventory is marked as excessive, with
 * PartWithExcessiveInventoryListResult as the row value-object type. The constructor passes false
 * to AbstractListUI, and createTable builds a HyperElementTable whose columns come from the static
 * createTableColumns(false). The class is abstract, so a subclass or AbstractListUI supplies the
 * rest of the list behaviour. createTableColumns is public and static so other screens can reuse
 * the column set. Passing true as its argument changes only the part and MRP column keys and the
 * part renderer.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithExcessiveInventoryListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.MRPRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartWithExcessiveInventroyListUI extends AbstractListUI {

	public PartWithExcessiveInventroyListUI() {
		super(false);
	}

	/**
	 * Gives the base class the value-object type that rows of this list hold.
	 */
	protected Class getVOClass() {
		return PartWithExcessiveInventoryListResult.class;
	}

	/**
	 * Columns are registered for BB2Node elements before initExtendColumn and setEditable are
	 * called, the same order every list UI in this package follows.
	 */
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		table.registerElementClassAttributes(BB2Node.class, createTableColumns(false));
		table.initExtendColumn();
		table.setEditable(true);

		return table;
	}

	/**
	 * Builds the fifteen columns in display order. With total false, the part column binds to the
	 * composite key built from the prefix and "Object:bb.common.BB2Part:partPk+partFrom" and is
	 * drawn by BB2PartRenderer. With total true, it binds to plain "partPk" with a null renderer,
	 * and the MRP column binds to "MRP" instead of "bb2.text:MRP".
	 */
	public static ArrayList<ElementAttribute> createTableColumns(boolean total) {
		// Prepended to every column key except the part and MRP keys when total is true; for
		// example, "onHand" becomes "bb2.onHand".
		String prefix = "bb2.";
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		att.add(HyperElementTable.createClientProperty(total ? "partPk" : prefix + "Object:bb.common.BB2Part:partPk+partFrom", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.Part"), false, total ? null : new BB2PartRenderer()));
		// Description is the only column here given a boolean, not a renderer, as its last
		// argument.
		att.add(HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.Description"), false, true));
		att.add(HyperElementTable.createClientProperty(prefix + "onHand", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.Onhand"), false, new OnHandRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "OnOrder", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.OnOrder"), false, new OnOrderRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "onDemand", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.OnDemand"), false, new OnDemandRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "excessiveQty", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.ExcessiveInventory"), false, new NumberRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "minQty", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.MinQty"), false, new NumberRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "maxQty", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.MaxQty"), false, new NumberRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "qrQty", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.QrUsage"), false, new NumberRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "yrQty", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.YrUsage"), false, new NumberRenderer()));
		// Unit costs use CostControlledDecimalRenderer, the two excessive-total columns below use
		// CostNumberwithTwoRenderer, and the quantities above use NumberRenderer.
		att.add(HyperElementTable.createClientProperty(prefix + "avgCost", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.AvgCost"), false, new CostControlledDecimalRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "stdCost", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.StdCost"), false, new CostControlledDecimalRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "excessiveTotalAvgCost", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.TotalAvgCost"), false, new CostNumberwithTwoRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "excessiveTotalStdCost", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.TotalStdCost"), false, new CostNumberwithTwoRenderer()));
		// The MRP key switches with total, like the part key, but MRPRenderer is attached in both
		// cases.
		att.add(HyperElementTable.createClientProperty(total ? "MRP" : prefix + "text:MRP", WareHouseUtil.getString("PartWithExcessiveInventoryListResult.MRP"), false, new MRPRenderer()));
		return att;
	}

}
