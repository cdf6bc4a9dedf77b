/*
 * Abstract list screen for inventory total cost results: it passes false to the superclass
 * constructor, reports InventoryTotalCostResult as its row type, and displays rows in a
 * HistoricalInventoryTotalTable.
 */
package bb.gui.ware.inventory;

import bb.common.InventoryTotalCostResult;
import bb.gui.base.AbstractListUI;

import twaver.table.TTable;

public abstract class HistoricalInventoryTotalListUI extends AbstractListUI {

    public HistoricalInventoryTotalListUI() {
        super(false);
    }

    @Override
    protected Class getVOClass() {
        return InventoryTotalCostResult.class;
    }

    @Override
    protected TTable createTable() {
        return new HistoricalInventoryTotalTable();
    }
}
