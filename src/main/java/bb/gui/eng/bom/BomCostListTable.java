/*
 * Table of BOM cost rows held as BB2Node elements. getColumnDefination builds the column list, and
 * the constructor takes that list, registers it and then sorts by the first column.
 * covertBillToBillItem turns a bill's cost result into one item-shaped row, so the bill itself can
 * be shown in the same columns as its lines.
 */
package bb.gui.eng.bom;

import bb.common.BillDetailCostResult;
import bb.common.BillItemPK;
import bb.common.BillItemSalesCostResult;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartTypeComparator;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.PartOnlyWithPARenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.TraceableRenderer;
import bb.gui.swing.renderer.WIRenderer;

import java.util.ArrayList;
import java.util.List;

import twaver.ElementAttribute;

public class BomCostListTable extends HyperElementTable {

    public BomCostListTable(List<ElementAttribute> attributes) {
        // Attributes are registered before init so the column setup and sort in init see them.
        registerElementClassAttributes(BB2Node.class, attributes);

        init();
    }

    private void init() {
        this.setElementClass(BB2Node.class);
        initExtendColumn();
        // Column 0 is the item number when the list from getColumnDefination is used.
        this.getTableModel().sortColumn(0, false);
    }

    /**
     * The list holds thirteen columns, and its order gives the column order: item number first,
     * then part, quantity, BOM, drawing, revision, detection standard, WI, unit, description and
     * the three price/cost columns.
     */
    public static List<ElementAttribute> getColumnDefination() {
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(createClientProperty("bb2.billItemPk.billItemNumber",
                EngineeringUtil.getString("BomTreeTableModel.Column.Item"),
                false, new CenteredRenderer()));
        // The part column sorts with PartTypeComparator instead of the table's default ordering.
        attributes.add(createClientProperty("bb2.partPk",
                EngineeringUtil.getString("BomTreeTableModel.Column.PartType"),
                false, new PartOnlyWithPARenderer(), new PartTypeComparator()));
        attributes.add(createClientProperty("bb2.qty",
                EngineeringUtil.getString("BomTreeTableModel.Column.Qty"),
                false, new NumberRenderer()));
        attributes
                .add(createClientProperty("bb2.bill",
                        EngineeringUtil.getString("BomTreeTableModel.Column.BOM"),
                        false, new BOMRenderer()));
        attributes
                .add(createClientProperty("bb2.drawing",
                        EngineeringUtil.getString("BomTreeTableModel.Column.DWG"),
                        false, new DwgRenderer()));
        attributes
                .add(createClientProperty("bb2.revision",
                        EngineeringUtil.getString("BomTreeTableModel.Column.Revision"),
                        false, new RevRenderer()));
        attributes.add(createClientProperty("bb2.detectionStandard",
                EngineeringUtil.getString("PartBasicInfo.DetectionStandard"),
                false, new TraceableRenderer()));
        attributes
                .add(createClientProperty("bb2.wi",
                        EngineeringUtil.getString("BomTreeTableModel.Column.WI"),
                        false, new WIRenderer()));
        attributes
                .add(createClientProperty("bb2.partUnit",
                        EngineeringUtil.getString("BomTreeTableModel.Column.Unit"),
                        false, new CenteredRenderer()));
        // Description is the only column here without a renderer; it passes a trailing true flag
        // instead.
        attributes
                .add(createClientProperty("bb2.description",
                        EngineeringUtil.getString("BomTreeTableModel.Column.Description"),
                        false, true));
        // List price, standard cost and average cost are all right-aligned by RightRenderer.
        attributes.add(createClientProperty("bb2.listPrice",
                EngineeringUtil.getString("BomTreeTableModel.ListPrice"),
                false, new RightRenderer()));
        attributes.add(createClientProperty("bb2.standardCost",
                EngineeringUtil.getString("BomTreeTableModel.StdCost"), false,
                new RightRenderer()));
        attributes.add(createClientProperty("bb2.averageCost",
                EngineeringUtil.getString("BomTreeTableModel.AvgCost"), false,
                new RightRenderer()));
        return attributes;
    }

    /**
     * Every field is copied from bom.getBillInfo(), so both bom and its bill info must be
     * non-null.
     */
    public static BillItemSalesCostResult covertBillToBillItem(BillDetailCostResult bom) {
        BillItemSalesCostResult bill = new BillItemSalesCostResult();
        bill.setPartPk(bom.getBillInfo().getPartPk());
        bill.setRevision(bom.getBillInfo().getRevision());
        bill.setHold(bom.getBillInfo().getHold());
        bill.setDrawing(bom.getBillInfo().getDrawing());
        // The BOM column gets the fixed text "BOM" for this row.
        bill.setBill("BOM");
        bill.setTraceable(bom.getBillInfo().getTraceable());
        bill.setDescription(bom.getBillInfo().getDescription());
        bill.setWi(bom.getBillInfo().getWi());
        bill.setPartUnit(bom.getBillInfo().getPartUnit());
        bill.setMakeBuy(bom.getBillInfo().getMakeBuy());
        bill.setWeight(bom.getBillInfo().getWeight());
        bill.setWeightUnit(bom.getBillInfo().getWeightUnit());
        bill.setVolume(bom.getBillInfo().getVolume());
        bill.setVolumeUnit(bom.getBillInfo().getVolumeUnit());
        bill.setBuyerCode(bom.getBillInfo().getBuyerCode());
        bill.setMaterial(bom.getBillInfo().getMaterial());
        bill.setModelNumber(bom.getBillInfo().getModelNumber());
        bill.setCommodityCode(bom.getBillInfo().getCommodityCode());
        bill.setDetectionStandard(bom.getBillInfo().getDetectionStandard());
        // This row stands for the whole bill, so its item key reuses the bill's number and type
        // and leaves the third part empty.
        bill.setBillItemPk(new BillItemPK(bom.getBillInfo().getBillPk().getBillNumber(),
                bom.getBillInfo().getBillPk().getBillType(), ""));
        // Quantity and spare part are set to null because the bill row has no line of its own.
        bill.setQty(null);
        bill.setSparePart(null);
        // The three cost values come from the bill info, so the row shows the bill's own list
        // price, average cost and standard cost.
        bill.setListPrice(bom.getBillInfo().getListPrice());
        bill.setAverageCost(bom.getBillInfo().getAverageCost());
        bill.setStandardCost(bom.getBillInfo().getStandardCost());
        return bill;

    }
}
