/*
 * Defines the column layout of a table of nonproductive picking items, supplies per-row
 * description text, and highlights one cell based on two other cells in the same row. The
 * constructor registers the column attributes for BB2Node rows and only then initializes the
 * extension columns, so the attribute list is in place before that step runs. Each attribute pairs
 * a "bb2."-prefixed property key with a localized header and, for most columns, a renderer. Rows
 * are expected to carry a NonproductivePickingItemVO as their user object, which
 * getDescriptionForRow casts without a check.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

public class NonproductivePickingItemTable extends HyperElementWithDescriptionTable{
    public NonproductivePickingItemTable(){
        registerElementClassAttributes(BB2Node.class, getAttributes());
        initExtendColumn();
    }

    /**
     * Builds fifteen columns in display order. That order fixes the column indices that
     * prepareRenderer reads by number, and the fifteen-entry width array used when the table is
     * printed.
     */
    private List<ElementAttribute> getAttributes() {
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        String prefix = "bb2.";
        attributes.add(HyperElementTable.createClientProperty(prefix + "pk.pickingItemNumber", GeneralUtil
                .getString("General.Item"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom",
                WareHouseUtil.getString("TransferOrderItemsTable.PartNumber"), false, new BB2PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "unit",
                WareHouseUtil.getString("NonproductivePickingItemTable.unit"), false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "revision", EngineeringUtil
                .getString("PartDocumentTable.Revision"), false, new RightRenderer()));
       
        attributes.add(HyperElementTable.createClientProperty(prefix + "quantity",
                WareHouseUtil.getString("NonproductivePickingItemTable.quantity"), false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "location", WareHouseUtil
                .getString("WarehouseMonthlyAmountHistoryReportUI.Location"),false, new RightRenderer()));
        
        
        attributes.add(HyperElementTable.createClientProperty(prefix + "onHand", ManufacturingUtil
                .getString("AuditResultOnDemandItemsTable.OnHand"),false, new RightRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty(prefix + "onDemand", ManufacturingUtil
                .getString("AuditResultOnDemandUI.OnDemand"),false, new RightRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty(prefix + "onOrder", ManufacturingUtil
                .getString("AuditResultOnDemandItemsTable.OnOrder"),false, new RightRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty(prefix + "issuedQuantity",
                WareHouseUtil.getString("NonproductivePickingItemTable.ShippedQty"), false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "cost", GeneralUtil
                .getString("General.AvgCost"), false, new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "stdCost", GeneralUtil
                .getString("General.StdCost"), false, new CostControlledDecimalRenderer()));



        // The key names a DeliveryAndOriginalDate object made from the deliveryDate, delayDays and
        // original fields, so one column carries all three. The minimum width of 135 keeps the
        // column from being squeezed below that size.
        ElementAttribute attribute = HyperElementTable.createClientProperty("bb2."
                        + "Object:bb.gui.base.DeliveryAndOriginalDate(java.util.Date,java.lang.Integer,java.util.Date):deliveryDate+delayDays+original",

                SalesUtil.getString("SalesOrderItemsTable.Delivery"), false);
        attribute.setRowPackParticipable(true);
        attribute.setMinWidth(135);
        attributes.add(attribute);


        attribute = HyperElementTable.createClientProperty("bb2." + "arriveDate",
                PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"), false, new DateRenderer());
        attributes.add(attribute);

        attribute = HyperElementTable.createClientProperty("bb2." + "status", GeneralUtil
                .getString("General.Status"),false, new StatusRenderer());


        attributes.add(attribute);
        return attributes;
    }

    /**
     * Always puts the description, even when it is null. Comments and notes are added only when
     * ClientUtil.isNullObject reports them as present. The map keys are the description, comments
     * and notes values inherited from the superclass.
     */
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        NonproductivePickingItemVO itemVo = (NonproductivePickingItemVO)node.getUserObject();
        Map<String, String> result = new HashMap<String, String>();
        result.put(description, itemVo.getDescription());
        if (!ClientUtil.isNullObject(itemVo.getComments())) {
            result.put(comments, itemVo.getComments());
        }
        if (!ClientUtil.isNullObject(itemVo.getNotes())) {
            result.put(notes, itemVo.getNotes());
        }
        return result;
    }
    /**
     * Only view column 4 gets extra handling. The values in columns 6 and 7 of the same row are
     * compared, and the cell turns red when column 7 is larger. For example, 10 in column 6 and 12
     * in column 7 gives red, while 12 and 12 does not. Both cells must hold non-null BigDecimal
     * values, otherwise the cast or compareTo throws.
     */
    public Component prepareRenderer(TableCellRenderer renderer, int row, int col){
        Component prepareRenderer = super.prepareRenderer(renderer, row, col);
        if(col==4){
            BigDecimal onHand =(BigDecimal)getValueAt(row, 6);
            BigDecimal onOrder =(BigDecimal)getValueAt(row, 7);
            if(onOrder.compareTo(onHand)>0){
                prepareRenderer.setBackground(Color.RED);
            }
        }
        return prepareRenderer;
    }
}
