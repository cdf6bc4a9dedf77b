/*
 * Shows a paged list of parts with quantity in STO, with PartWithSTOQtyListResult as the row type.
 * Unlike the abstract classes beside it, this class is concrete and fetches its own rows.
 * getTotalCount and queryFromServer call WarehouseServerActionManager with empty strings and false
 * flags, and only the paging values change between calls. createTable registers the six columns
 * from createTableColumns(false) for BB2Node elements, then calls initExtendColumn and turns on
 * editing.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithSTOQtyListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class PartWithSTOQtyListUI extends AbstractListUI{
	
	public PartWithSTOQtyListUI(){
		super(false);
	}
	
	public int getTotalCount() throws ServerActionException {
		// These three arguments match the first three of the find call in queryFromServer, so both
		// calls get the same criteria.
		return WarehouseServerActionManager.getInstance().getPartWithSTOQtyListResultsCount("", "", false);
	}
	
	protected Class getVOClass() {
		return PartWithSTOQtyListResult.class;
	}

	@Override
	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
		// The find call takes one more boolean than the count call, false here, followed by
		// firstIndex and maxLength passed through unchanged.
		return WarehouseServerActionManager.getInstance().findPartWithSTOQtyListResults("", "", false, false, firstIndex, maxLength);
	}
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		table.registerElementClassAttributes(BB2Node.class, createTableColumns(false));
		table.initExtendColumn();
		table.setEditable(true);
		return table;
	}
	
	/**
	 * Returns six columns. With total true, the part column binds to plain "partPk" with no
	 * renderer; every other key keeps the "bb2." prefix.
	 */
	public static ArrayList<ElementAttribute> createTableColumns(boolean total){
		String prefix = "bb2.";
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		att.add(HyperElementTable.createClientProperty(total ? "partPk" : prefix + "Object:bb.common.BB2Part:partPk+partFrom", WareHouseUtil.getString("PartWithWipQtyListResult.Part"), false, total ? null : new BB2PartRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil.getString("PartWithWipQtyListResult.Description"), false, true));
		// The STO quantity column is the only column here given no renderer argument.
		att.add(HyperElementTable.createClientProperty(prefix + "inTOQty", WareHouseUtil.getString("InventoryListResu.InSTO"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "avgCost", WareHouseUtil.getString("PartsWithOnLoanListUI.AvgCost"), false, new CostControlledDecimalRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "stdCost", WareHouseUtil.getString("PartWithWipQtyListResult.StdCost"), false, new CostControlledDecimalRenderer()));
		// List price uses PriceControlledDecimalRenderer, and the cost columns above use
		// CostControlledDecimalRenderer.
		att.add(HyperElementTable.createClientProperty(prefix + "listPrice", WareHouseUtil.getString("PartWithWipQtyListResult.ListPrice"), false,new PriceControlledDecimalRenderer()));
		return att;
	}
}
