/*
 * A paged inventory list filled from the server's min-and-max quantity queries, built on
 * InventoryListListUI with its own column set. The row count and row pages both come from
 * WarehouseServerActionManager calls that take no min or max argument, so both modes list the same
 * rows. The min flag set in the constructor chooses only the total returned as info pane data and
 * the header title. The info pane is a BB2DoubleCostListUIInfoPane taken from
 * PartWithQtyListResultListUI.
 */
package bb.gui.ware.inventory;

import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.InWipRenderer;
import bb.gui.swing.renderer.MRPRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.InventoryListListUI;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class MinAndMaxInventoryListListUI extends InventoryListListUI {

    /**
     * true selects the minimum-quantity total and title, false the maximum ones; the constructor
     * always overwrites this default.
     */
    private boolean min = true;

    public MinAndMaxInventoryListListUI(boolean min) {
	super(false);
	this.min = min;
    }

    /**
     * The count comes from the same server family as queryFromServer and does not depend on min.
     */
    public int getTotalCount() throws ServerActionException {

	return WarehouseServerActionManager.getInstance()
		.getInventoryListResultWithMinAndMaxQtyCount();
    }

    /**
     * firstIndex and maxLength go straight to the server, so the server cuts the page; for
     * example, 40 and 20 ask for the 20 rows starting at index 40.
     */
    public Collection queryFromServer(int firstIndex, int maxLength)
	    throws ServerActionException {
	return WarehouseServerActionManager.getInstance()
		.findInventoryListResultWithMinAndMaxQty(firstIndex, maxLength);
    }

    /**
     * Returns the minimum total when min is true and the maximum total otherwise; the rows listed
     * stay the same either way.
     */
    public Object getInfoPaneData() throws ServerActionException {
	if (min)
	    return WarehouseServerActionManager.getInstance()
		    .getPartWithMinQtyTotalAmount();
	return WarehouseServerActionManager.getInstance()
		.getPartWithMaxQtyTotalAmount();
    }

    protected boolean hasInfoPane() {
	return true;
    }

    /**
     * A new pane instance is built on each call.
     */
    public ListUIInfoPane getInfoPane() {
	return new PartWithQtyListResultListUI.BB2DoubleCostListUIInfoPane();
    }

    public TTable createTable() {
	HyperElementTable table = new HyperElementTable();
	// The columns come from initTableAttribute and are registered for BB2Node elements before
	// initExtendColumn runs.
	table.registerElementClassAttributes(BB2Node.class, initTableAttribute());
	table.initExtendColumn();
	return table;
    }

    /**
     * Builds the columns in display order: part, type, description, codes, quantities, min and
     * max, WIP, MRP, costs, list price and dates. It is static and keeps no state, so each call
     * returns a fresh list.
     */
    private static ArrayList<ElementAttribute> initTableAttribute() {
	ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
	attributes.add(HyperElementTable.createClientProperty(
		"bb2.part", WareHouseUtil.getString("InventoryListResu.Part"),
		false, new BB2PartWithoutPARenderer()));
	attributes.add(HyperElementTable.createClientProperty(
		"bb2.part.partPk.partType",
		WareHouseUtil.getString("InventoryListResult.PartType"), false));
	ElementAttribute elementAttribute = HyperElementTable
		.createClientProperty("bb2.description", WareHouseUtil
			.getString("InventoryListResu.Description"), false, true);
	// Only the description column in this list is marked to take extra width.
	elementAttribute.setExtraWidthAssignable(true);
	attributes.add(elementAttribute);
	attributes.add(HyperElementTable.createClientProperty("bb2.buyercode",
		WareHouseUtil.getString("InventoryListResu.BuyerCode"), false));
	attributes.add(HyperElementTable.createClientProperty(
		"bb2.commodityCode", WareHouseUtil
			.getString("InventoryListResu.CommodityCode"), false));
	attributes.add(HyperElementTable.createClientProperty("bb2.productCode",
		WareHouseUtil.getString("InventoryListResu.ProductCode"), false));
	attributes.add(HyperElementTable.createClientProperty("bb2.onhand",
		WareHouseUtil.getString("InventoryListResu.OnHand"), false,
		new OnHandRenderer()));
	attributes.add(HyperElementTable.createClientProperty("bb2.onOrder",
		GeneralUtil.getString("OnOrder"), false, new OnOrderRenderer()));
	attributes.add(HyperElementTable.createClientProperty("bb2.onDemand",
		GeneralUtil.getString("OnDemand"), false, new OnDemandRenderer()));
	attributes.add(HyperElementTable.createClientProperty("bb2.minQty",
		WareHouseUtil.getString("InventoryListResu.MinQty"), false, new RightRenderer()));
	attributes.add(HyperElementTable.createClientProperty("bb2.maxQty",
		WareHouseUtil.getString("InventoryListResu.MaxQty"), false, new RightRenderer()));
	attributes.add(HyperElementTable.createClientProperty("bb2.inWip",
		WareHouseUtil.getString("InventoryListResu.InWIP"), false, new InWipRenderer()));
	// This column uses the overload with two more boolean flags, and its "text:" key differs from
	// the plain property paths used by the other columns.
	attributes.add(HyperElementTable.createClientProperty("bb2.text:MRP",
		WareHouseUtil.getString("InventoryListResu.MRP"), false,
		new MRPRenderer(), false, true));
	attributes.add(HyperElementTable.createClientProperty("bb2.cost",
		WareHouseUtil.getString("InventoryListResu.Cost"), false,
		new CostControlledDecimalRenderer()));
	attributes.add(HyperElementTable
		.createClientProperty("bb2.standardCost", WareHouseUtil
			.getString("InventoryListResu.StandardCost"), false,
			new CostControlledDecimalRenderer()));
	attributes.add(HyperElementTable.createClientProperty("bb2.listPrice",
		WareHouseUtil.getString("InventoryListResu.ListPrice"), false,
		new PriceControlledDecimalRenderer()));
	attributes.add(HyperElementTable.createClientProperty("bb2.lastInDate",
		WareHouseUtil.getString("InventoryListResu.lastInDate"), false,
		new DateRenderer()));
	attributes
		.add(HyperElementTable.createClientProperty("bb2.lastOutDate",
			WareHouseUtil
				.getString("InventoryListResu.lastOutDate"),
			false, new DateRenderer()));
	return attributes;
    }

    /**
     * Chooses the title by the same min flag as getInfoPaneData, so the header always matches the
     * total shown.
     */
    public String getHeaderTitle() {
	if (min) {
	    return WareHouseUtil.getString("MinAndMaxInventoryListListUI.PartwithMinCostTotal");
	}
	return WareHouseUtil.getString("MinAndMaxInventoryListListUI.PartWithMaxCostTotal");
    }
}
