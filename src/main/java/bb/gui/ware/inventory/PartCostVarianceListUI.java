/*
 * An abstract list screen for PartCostVarianceListResult rows. It fixes the value class and a
 * table comparing standard and average cost, with the variance as an amount and as a percent,
 * followed by last-purchase details. createTable registers eleven columns for BB2Node elements. It
 * then gathers the four last-purchase columns under one shared group header. Subclasses inherit
 * the value class and this table.
 */
package bb.gui.ware.inventory;

import bb.common.PartCostVarianceListResult;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PercentRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.MakeBuyRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.List;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartCostVarianceListUI extends AbstractListUI {

    public PartCostVarianceListUI() {
        super(false);
    }

    @SuppressWarnings("unchecked")
    protected Class getVOClass() {
        return PartCostVarianceListResult.class;
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();

        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // This key builds a bb.common.PartPK from partNumber and partType and shows it through
        // PartRenderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType", WareHouseUtil.getString("PartCostVarianceListUI.PartNumber"), false, new PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partDescription",
                WareHouseUtil.getString("PartCostVarianceListUI.Description"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.makeBuy", WareHouseUtil.getString("PartCostVarianceListUI.MakeBuy"), false, new MakeBuyRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.standardCost",
                WareHouseUtil.getString("PartCostVarianceListUI.StandardCost"), false, new ControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.averageCost",
                WareHouseUtil.getString("PartCostVarianceListUI.AverageCost"), false, new ControlledDecimalRenderer()));
        // The variance amount is shown with RightRenderer, unlike the cost columns, which use
        // ControlledDecimalRenderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.variance",
                WareHouseUtil.getString("PartCostVarianceListUI.Variance"), false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.variancePercent",
                WareHouseUtil.getString("PartCostVarianceListUI.VariancePercent"), false, new PercentRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.lastPurchasePrice",
                WareHouseUtil.getString("PartCostVarianceListUI.LastPurchasePrice"), false, new ControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.lastPurchaseOrderNumberAndItemNumber",
                WareHouseUtil.getString("PartCostVarianceListUI.LastPurchaseOrderNumberAndItemNumber"), false, new PoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.lastPurchaseOrderVendorID",
                WareHouseUtil.getString("PartCostVarianceListUI.LastPurchaseOrderVendorID"), false, new VendorRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.lastPurchaseOrderVendorName",
                WareHouseUtil.getString("PartCostVarianceListUI.LastPurchaseOrderVendorName"), false, true));

        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        // Counting the eleven columns above from zero, indices 7 to 10 are last purchase price,
        // order and item number, vendor ID and vendor name. If columns are inserted, removed or
        // reordered above or among these, the indices must be changed to match. This call runs
        // after registration and initExtendColumn.
        ClientUtil.setGroupColumnForTable(table, new int[]{7, 8, 9, 10}, WareHouseUtil.getString("PartCostVarianceListUI.LastPurchase"));
        return table;
    }

}
