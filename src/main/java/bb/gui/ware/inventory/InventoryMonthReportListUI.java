/*
 * Defines the shared table layout for month-end inventory report lists; the class is abstract, so
 * the data queries come from subclasses. createTable builds a HyperElementTable with 22 columns
 * bound to "bb2." property paths. These are the part key; opening, incoming, outgoing and closing
 * quantity, cost and amount; a description; and opening and closing QA and WIP quantity and
 * amount. The columns are registered for BB2Node elements before the table's extend columns are
 * set up. getVOClass names InventoryMonthReport as the row value type.
 */
package bb.gui.ware.inventory;

import bb.common.InventoryMonthReport;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class InventoryMonthReportListUI extends AbstractListUI {
    public InventoryMonthReportListUI() {
        super(false);

    }
    @Override
    protected Class getVOClass() {
        // Rows are handled as InventoryMonthReport objects by the base list.
        return InventoryMonthReport.class;
    }

      @Override
      protected TTable createTable() {
           HyperElementTable table = new HyperElementTable();
           ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
           // Each property path below starts with this prefix; a new column should build its path
           // the same way to match the others.
           String prefix = "bb2.";
           // The first column uses an Object path that joins partNumber and partType from the part
           // key into one cell, drawn by PartRenderer.
           att.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.PartPK:partNumber+partType",
                                                          WareHouseUtil.getString("InventoryMonthReportListUI.PartNumber"),
                                                          false, new PartRenderer()));
           // Each of the start, in, out and end groups follows one pattern: quantity with
           // NumberRenderer, cost with ControlledDecimalRenderer, amount with
           // NumberwithTwoRenderer.
           att.add(HyperElementTable.createClientProperty(prefix + "startQty", WareHouseUtil.getString("InventoryMonthReportListUI.StartQty"), false, new NumberRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "startCost", WareHouseUtil.getString("InventoryMonthReportListUI.StartCost"), false, new ControlledDecimalRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "startAmount", WareHouseUtil.getString("InventoryMonthReportListUI.StartAmount"), false, new NumberwithTwoRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "inQty", WareHouseUtil.getString("InventoryMonthReportListUI.InQty"), false, new NumberRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "inCost", WareHouseUtil.getString("InventoryMonthReportListUI.InCost"), false, new ControlledDecimalRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "inAmount", WareHouseUtil.getString("InventoryMonthReportListUI.InAmount"), false, new NumberwithTwoRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "outQty", WareHouseUtil.getString("InventoryMonthReportListUI.OutQty"), false, new NumberRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "outCost", WareHouseUtil.getString("InventoryMonthReportListUI.OutCost"), false, new ControlledDecimalRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "outAmount", WareHouseUtil.getString("InventoryMonthReportListUI.OutAmount"), false, new NumberwithTwoRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "endQty", WareHouseUtil.getString("InventoryMonthReportListUI.EndQty"), false, new NumberRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "endCost", WareHouseUtil.getString("InventoryMonthReportListUI.EndCost"), false, new ControlledDecimalRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "endAmount", WareHouseUtil.getString("InventoryMonthReportListUI.EndAmount"), false, new NumberwithTwoRenderer()));
           // Description is the only column using LeftRenderer and the only one passing an extra
           // trailing true.
           att.add(HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil.getString("InventoryMonthReportListUI.Description"), false, new LeftRenderer(), true));
           // The QA and WIP columns carry only quantity and amount, and only for start and end,
           // with no cost or in/out columns.
           att.add(HyperElementTable.createClientProperty(prefix + "startQaQty", WareHouseUtil.getString("InventoryMonthReportListUI.StartQaQty"), false, new NumberRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "startQaAmount", WareHouseUtil.getString("InventoryMonthReportListUI.StartQaAmount"), false, new NumberwithTwoRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "endQaQty", WareHouseUtil.getString("InventoryMonthReportListUI.EndQaQty"), false, new NumberRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "endQaAmount", WareHouseUtil.getString("InventoryMonthReportListUI.EndQaAmount"), false, new NumberwithTwoRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "startWipQty", WareHouseUtil.getString("InventoryMonthReportListUI.StartWipQty"), false, new NumberRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "startWipAmount", WareHouseUtil.getString("InventoryMonthReportListUI.StartWipAmount"), false, new NumberwithTwoRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "endWipQty", WareHouseUtil.getString("InventoryMonthReportListUI.EndWipQty"), false, new NumberRenderer()));
           att.add(HyperElementTable.createClientProperty(prefix + "endWipAmount", WareHouseUtil.getString("InventoryMonthReportListUI.EndWipAmount"), false, new NumberwithTwoRenderer()));

           // All 22 attributes are registered against BB2Node in list order.
           table.registerElementClassAttributes(BB2Node.class, att);
           // Runs after registration, once the attribute columns exist.
           table.initExtendColumn();
           return table;
       }





}
