/*
 * The base list screen for warehouses; subclasses supply the count, the page query and the title.
 * It wires in the warehouse action manager for add, edit, detail and delete. It also builds a
 * three-column table of ID, name and comments, registered for BB2Node elements.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.common.WarehouseVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.WarehouseRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class WarehouseListUI extends AbstractListUI {
	public WarehouseListUI() {
		// Passes false to the base list constructor.
		super(false);
	}

	protected AbstractActionManager createActionManager() {
		return new WarehouseActionManager(this);
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// The ID column is drawn with a warehouse renderer; the name and comments columns use the
		// table's defaults.
		attributes.add(HyperElementTable.createClientProperty("bb2.warehousePrefix", WareHouseUtil.getString("WarehouseListUI.WarehouseID"), false, new WarehouseRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.name", WareHouseUtil.getString("WarehouseListUI.Name"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.comments", WareHouseUtil.getString("WarehouseListUI.Comments"), false, true));
		// The attributes are registered against BB2Node, so these columns apply to elements of
		// that class.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		return table;
	}
	protected Class getVOClass() {
		return WarehouseVO.class;
	}
}
