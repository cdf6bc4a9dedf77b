/*
 * Declares the table for a list of parts with quantity in SIP, with PartWithSipQtyListResult as
 * the row type. createTable registers the seven columns from createTableColumns(false) for BB2Node
 * elements, then calls initExtendColumn and turns on editing. The class is abstract, and the
 * public static column factory lets other views reuse the columns. Its total flag changes the part
 * and reference-document columns.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithSipQtyListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.InSipRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartWithSipQtyListUI extends AbstractListUI {

	public PartWithSipQtyListUI() {
		super(false);
	}
	
	protected Class getVOClass() {
		return PartWithSipQtyListResult.class;
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		table.registerElementClassAttributes(BB2Node.class, createTableColumns(false));
		table.initExtendColumn();
		table.setEditable(true);
		return table;
	}

	/**
	 * Returns seven columns in display order; every key except the part and reference-document
	 * keys keeps the "bb2." prefix whatever total is.
	 */
	public static ArrayList<ElementAttribute> createTableColumns(boolean total) {
		String prefix = "bb2.";
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		// Total true gives bare "partPk" and a null renderer; false gives the composite BB2Part
		// key with BB2PartRenderer.
		att.add(HyperElementTable.createClientProperty(total ? "partPk" : prefix + "Object:bb.common.BB2Part:partPk+partFrom", WareHouseUtil.getString("PartWithWipQtyListResult.Part"), false, total ? null : new BB2PartRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil.getString("PartWithWipQtyListResult.Description"), false, true));
		// The SIP quantity is drawn by InSipRenderer; the other labels come from the
		// PartWithWipQtyListResult key group.
		att.add(HyperElementTable.createClientProperty(prefix + "inSipQty", WareHouseUtil.getString("PartWithSipQtyListUI.InSIP"), false, new InSipRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "avgCost", WareHouseUtil.getString("PartWithWipQtyListResult.AvgCost"), false, new CostControlledDecimalRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "stdCost", WareHouseUtil.getString("PartWithWipQtyListResult.StdCost"), false, new CostControlledDecimalRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "listPrice", WareHouseUtil.getString("PartWithWipQtyListResult.ListPrice"), false,new PriceControlledDecimalRenderer()));
		// With total false, this column binds to "bb2.refDoc2:refDocDetails" with
		// BB2RefdocRenderer and the BB2RefDocEditor class name. With total true, it binds to
		// "refDocDetails" with a null renderer and editor. It is the only column passed true as
		// the third argument, and its value type is null.
		att.add(HyperElementTable.createClientProperty(total ? "refDocDetails" : prefix + "refDoc2:refDocDetails", WareHouseUtil.getString("PartWithWipQtyListResult.RefDoc"), true, null, total ? null : new BB2RefdocRenderer(), total ? null : BB2RefDocEditor.class.getName()));
		return att;
	}

}
