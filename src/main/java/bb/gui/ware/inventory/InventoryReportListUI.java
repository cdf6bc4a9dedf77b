/*
 * Abstract base for the monthly inventory report lists: rows are InventoryReportListResult
 * objects, shown in an InventoryReportTable under a fixed localized header.
 */
package bb.gui.ware.inventory;

import bb.common.InventoryReportListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.ware.WareHouseUtil;

import twaver.table.TTable;

public abstract class InventoryReportListUI extends AbstractListUI {

    public InventoryReportListUI() {
        super(false);
    }

    @Override
    protected Class getVOClass() {
        return InventoryReportListResult.class;
    }

    @Override
    public String getHeaderTitle() {
        return WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.2Seachmonthlyinventoryreport");
    }

    @Override
    protected TTable createTable() {
        return new InventoryReportTable();
    }
}
