/*
 * Column layout for the monthly inventory report table. Each column reads a bb2.-prefixed client
 * property from a BB2Node row. The columns follow the part and its description, then the new and
 * old SIT, LN and QA quantities with their onhand and cost totals, and finally the issued and
 * received totals with their money amounts.
 */
package bb.gui.ware.inventory;

import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class InventoryReportTable extends HyperElementTable {

    public InventoryReportTable() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Every key uses this prefix; in the min/max report list, keys that start with it are left
        // out of column-number sorting.
        String prefix = "bb2.";
        // The part column's key names PartPK with partNumber and partType, and PartRenderer draws
        // its cells.
        att.add(createClientProperty(prefix + "Object:bb.common.PartPK:partNumber+partType",
                StringUtil.removeLastColon(WareHouseUtil.getString("InventoryReportTable.Part")),
                false, new PartRenderer()));

        att.add(createClientProperty(prefix + "partDescription",
                WareHouseUtil.getString("AuditInventoryReportTable.PartDescription"), false));

        att.add(createClientProperty(prefix + "newSitQty", WareHouseUtil.getString("InventoryReportTable.NewSITQty"), false));
        att.add(createClientProperty(prefix + "newLnQty", WareHouseUtil.getString("InventoryReportTable.NewLNQty"), false));
        att.add(createClientProperty(prefix + "newQaQty", WareHouseUtil.getString("InventoryReportTable.NewQAQty"), false));
        att.add(createClientProperty(prefix + "totalNewOnhand",
                WareHouseUtil.getString("InventoryReportTable.TotNewOnhand"), false));
        // The cost and money columns use CostControlledDecimalRenderer; the quantity columns get
        // no renderer argument.
        att.add(createClientProperty(prefix + "totalNewCost",
                WareHouseUtil.getString("InventoryReportTable.TotNewCost"),
                false, new CostControlledDecimalRenderer()));

        att.add(createClientProperty(prefix + "oldSitQty", WareHouseUtil.getString("InventoryReportTable.OldSITQty"), false));
        att.add(createClientProperty(prefix + "oldLnQty", WareHouseUtil.getString("InventoryReportTable.OldLNQty"), false));
        att.add(createClientProperty(prefix + "oldQaQty", WareHouseUtil.getString("InventoryReportTable.OldQAQty"), false));
        att.add(createClientProperty(prefix + "totalOldOnhand",
                WareHouseUtil.getString("InventoryReportTable.TotOldOnhand"), false));
        att.add(createClientProperty(prefix + "totalOldCost",
                WareHouseUtil.getString("InventoryReportTable.TotOldCost"),
                false, new CostControlledDecimalRenderer()));

        att.add(createClientProperty(prefix + "totalIssued", WareHouseUtil.getString("InventoryReportTable.TotIssued"), false));
        att.add(createClientProperty(prefix + "totalIssuedMoney",
                WareHouseUtil.getString("InventoryReportTable.TotIssuedMoney"),
                false, new CostControlledDecimalRenderer()));

        att.add(createClientProperty(prefix + "totalReceived", WareHouseUtil.getString("InventoryReportTable.TotRec"), false));
        att.add(createClientProperty(prefix + "totalRecMoney",
                WareHouseUtil.getString("InventoryReportTable.TotRecMoney"),
                false, new CostControlledDecimalRenderer()));

        // The attributes are registered for BB2Node rows before initExtendColumn is called.
        registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();
    }
}
