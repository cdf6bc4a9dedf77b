/*
 * Abstract list screen for parts with on-loan quantities, backed by PartWithOnLoanQtyListResult
 * rows and built without quick search. createTable builds a HyperElementTable whose columns come
 * from the public static createTableColumns, so other screens can build the same column set. Each
 * column binds a bb2.-prefixed property of BB2Node elements to a localized header.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithOnLoanQtyListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.OnLoanRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartsWithOnLoanListUI extends AbstractListUI {

    public PartsWithOnLoanListUI() {
        super(false);
    }

    @Override
    protected Class getVOClass() {
        return PartWithOnLoanQtyListResult.class;
    }

    @Override
    public TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        // The column set is registered for BB2Node elements first, and initExtendColumn then runs
        // on a table that already has those columns.
        table.registerElementClassAttributes(BB2Node.class, createTableColumns(false));
        table.initExtendColumn();
        return table;
    }

    /**
     * Builds a new list on each call, in display order: part, description, on-loan quantity, then
     * average cost and standard cost, each followed by its total.
     */
    public static ArrayList<ElementAttribute> createTableColumns(boolean total) {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.partPk", WareHouseUtil.getString("PartsWithOnLoanListUI.Part"), false,
                new PartRenderer(), 10));
        // Description is the only column given a boolean instead of a renderer object.
        attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("PartsWithOnLoanListUI.Description"),
                false, true, 40));
        attributes.add(HyperElementTable.createClientProperty("bb2.onLoanQty", WareHouseUtil.getString("PartsWithOnLoanListUI.OnLoanQty"),
                false, new OnLoanRenderer(), 15));
        // Per-unit costs use CostControlledDecimalRenderer, while the total columns use
        // CostNumberwithTwoRenderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.avgCost", WareHouseUtil.getString("PartsWithOnLoanListUI.AvgCost"),
                false, new CostControlledDecimalRenderer(), 15));
        attributes.add(HyperElementTable.createClientProperty("bb2.totalAvgCost", WareHouseUtil.getString("PartsWithOnLoanListUI.TotalAvgCost"),
                false, new CostNumberwithTwoRenderer(), 15));
        attributes.add(HyperElementTable.createClientProperty("bb2.stdCost", WareHouseUtil.getString("PartsWithOnLoanListUI.StdCost"),
                false, new CostControlledDecimalRenderer(), 15));
        attributes.add(HyperElementTable.createClientProperty("bb2.totalStdCost", WareHouseUtil.getString("PartsWithOnLoanListUI.TotalStdCost"),
                false, new CostNumberwithTwoRenderer(), 15));
        return attributes;
    }

}
