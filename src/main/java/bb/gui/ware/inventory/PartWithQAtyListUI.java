/*
 * Declares the table for a list of parts with quantity held in QA, with PartWithQAQtyListResult as
 * the row type. createTable registers the six columns from createTableColumns(false) for BB2Node
 * elements, then calls initExtendColumn and turns on editing. The class is abstract, and its
 * column factory is public and static so other views can reuse the columns.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithQAQtyListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.InQaRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartWithQAtyListUI extends AbstractListUI {

	public PartWithQAtyListUI() {
		super(false);
	}

	protected Class getVOClass() {
		return PartWithQAQtyListResult.class;
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		table.registerElementClassAttributes(BB2Node.class, createTableColumns(false));
		table.initExtendColumn();
		table.setEditable(true);
		return table;
	}

	/**
	 * Most labels come from the PartWithWipQtyListResult key group; only the QA quantity label
	 * uses a PartWithQAtyListUI key.
	 */
	public static ArrayList<ElementAttribute> createTableColumns(boolean total) {
		String prefix = "bb2.";
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		// When total is true, the part column binds to bare "partPk" and gets a null renderer.
		// Otherwise it binds to the composite "bb2.Object:..." key and is drawn by
		// BB2PartRenderer.
		att.add(HyperElementTable.createClientProperty(total ? "partPk" : prefix + "Object:bb.common.BB2Part:partPk+partFrom", WareHouseUtil.getString("PartWithWipQtyListResult.Part"), false, total ? null : new BB2PartRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil.getString("PartWithWipQtyListResult.Description"), false, true));
		// The QA quantity is drawn by InQaRenderer; all other keys after the part column keep the
		// "bb2." prefix whatever total is.
		att.add(HyperElementTable.createClientProperty(prefix + "inQAQty", WareHouseUtil.getString("PartWithQAtyListUI.InQA"), false, new InQaRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "avgCost", WareHouseUtil.getString("PartWithWipQtyListResult.AvgCost"), false, new CostControlledDecimalRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "stdCost", WareHouseUtil.getString("PartWithWipQtyListResult.StdCost"), false, new CostControlledDecimalRenderer()));
		// List price uses PriceControlledDecimalRenderer, unlike the two cost columns above, which
		// use CostControlledDecimalRenderer.
		att.add(HyperElementTable.createClientProperty(prefix + "listPrice", WareHouseUtil.getString("PartWithWipQtyListResult.ListPrice"), false,new PriceControlledDecimalRenderer()));
		return att;
	}
}
