/*
 * Base list screen showing parts together with their part class. It declares PartClassInfoResult
 * as the row type and builds a table with part number, part class and description columns.
 * Subclasses supply the remaining list behaviour.
 */
package bb.gui.ware.physicalInventory.cyclecount;

import bb.common.PartClassInfoResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.PartClassRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartClassInfoListUI extends AbstractListUI{
	public PartClassInfoListUI(){
		super(false);
	}

	protected  Class getVOClass(){
		return PartClassInfoResult.class;
	}

	protected TTable createTable(){
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Each column reads the BB2Node client property named "bb2." plus the field, for example
		// "bb2.partClass".
		String prefix = "bb2.";
		
		// Part and part class columns get their own renderers; description uses the overload with
		// a boolean flag instead.
		attributes.add(HyperElementTable.createClientProperty(prefix + "part", WareHouseUtil.getString("PartClassInfoListUI.PartNumber"), false,new BB2PartRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "partClass", WareHouseUtil.getString("PartClassInfoListUI.PartClass"), false,new PartClassRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil.getString("PartClassInfoListUI.Description"), false, true));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		return table;
	}


}
