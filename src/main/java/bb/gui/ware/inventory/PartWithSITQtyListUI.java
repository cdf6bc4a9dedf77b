/*
 * Declares the table for a list of parts with quantity in SIT, with PartWithSITQtyListResult as
 * the row type. createTable registers the six columns from createTableColumns(false) for BB2Node
 * elements, then calls initExtendColumn and turns on editing. The class is abstract, and the
 * column factory is public and static so other views can reuse it.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithSITQtyListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.InSitRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartWithSITQtyListUI extends AbstractListUI {

	public PartWithSITQtyListUI() {
		super(false);
	}
	
	protected Class getVOClass() {
		return PartWithSITQtyListResult.class;
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		table.registerElementClassAttributes(BB2Node.class, createTableColumns(false));
		table.initExtendColumn();
		table.setEditable(true);
		return table;
	}

	/**
	 * Returns six columns in display order. Only the part column depends on total: true binds it
	 * to plain "partPk" with no renderer, false binds it to the composite
	 * "bb2.Object:bb.common.BB2Part:partPk+partFrom" key with BB2PartRenderer.
	 */
	public static ArrayList<ElementAttribute> createTableColumns(boolean total) {
		String prefix = "bb2.";
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		att.add(HyperElementTable.createClientProperty(total ? "partPk" : prefix + "Object:bb.common.BB2Part:partPk+partFrom", WareHouseUtil.getString("PartWithWipQtyListResult.Part"), false, total ? null : new BB2PartRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil.getString("PartWithWipQtyListResult.Description"), false, true));
		// The SIT quantity is drawn by InSitRenderer. Its label key is in the PartWithSipQtyListUI
		// group, and the average cost label below is in the PartsWithOnLoanListUI group.
		att.add(HyperElementTable.createClientProperty(prefix + "inSITQty", WareHouseUtil.getString("PartWithSipQtyListUI.InSIT"), false, new InSitRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "avgCost", WareHouseUtil.getString("PartsWithOnLoanListUI.AvgCost"), false, new CostControlledDecimalRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "stdCost", WareHouseUtil.getString("PartWithWipQtyListResult.StdCost"), false, new CostControlledDecimalRenderer()));
		// List price uses PriceControlledDecimalRenderer, and the two cost columns use
		// CostControlledDecimalRenderer.
		att.add(HyperElementTable.createClientProperty(prefix + "listPrice", WareHouseUtil.getString("PartWithWipQtyListResult.ListPrice"), false,new PriceControlledDecimalRenderer()));
		return att;
	}
}
