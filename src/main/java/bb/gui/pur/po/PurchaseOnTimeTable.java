/*
 * Builds the fixed column layout of a table of monthly purchase-delivery statistics for BB2Node
 * rows: amounts and item counts due, received on time and not yet received. Amount columns use
 * CostControlledDecimalRenderer, and count columns use the table's default rendering. The
 * not-received amount column depends on the user's cost permission when the table is constructed.
 * With permission it gets a RightRenderer and a QtyperQtyEditor; without it, only a
 * cost-controlled renderer.
 */
package bb.gui.pur.po;

import bb.gui.base.BB2Node;
import bb.gui.base.QtyperQty;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.MonthRenderer;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.QtyperQtyEditor;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PurchaseOnTimeTable extends HyperElementTable{
    public PurchaseOnTimeTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        String prefix = "bb2.";
        // 时间
        attributes.add(HyperElementTable.createClientProperty(
                prefix + "month",  PurchasingUtil.getString("PurchaseOnTimeTable.Time"), false, new MonthRenderer()));
        // 待交货采购单总金额
        attributes.add(HyperElementTable.createClientProperty(
                prefix + "purTotal",  PurchasingUtil.getString("PurchaseOnTimeTable.PurchaseOrdersDue"), false, new CostControlledDecimalRenderer()));
        // 待交货采购单明细数
        attributes.add(HyperElementTable.createClientProperty(
                prefix + "purItemCount",  PurchasingUtil.getString("PurchaseOnTimeTable.POItemsDue"), false));
        // 按时收货采购单总金额
        attributes.add(HyperElementTable.createClientProperty(
                prefix + "recTotalOnTime",  PurchasingUtil.getString("PurchaseOnTimeTable.POReceivedOnTime"), false, new CostControlledDecimalRenderer()));
        // 按时收货采购单明细数
        attributes.add(HyperElementTable.createClientProperty(
                prefix + "recItemsOnTimeCount",  PurchasingUtil.getString("PurchaseOnTimeTable.POReceivedItemsOnTime"), false));
        
        
        // 未关闭的且余量大于0的采购单金额（按时）以及超期天数
        if (PermissionPanel.haveCostPermission()){
            // Both branches use the same property string and QtyperQty value class; only the
            // renderer and editor differ. The editor is named by class with an "@" suffix holding
            // a "|"-separated argument list.
            attributes.add(HyperElementTable.createClientProperty(
                    prefix + "Object:bb.gui.base.QtyperQty:notRecTotalOnTime+days",  PurchasingUtil.getString("PurchaseOnTimeTable.NotReceivedTotalOnTimeDays"), false, QtyperQty.class, new RightRenderer(), QtyperQtyEditor.class.getName()
                            + "@" + "true" + "|" + "false" + "|" + "notShippedOnTimeQty" + "|" + "days"));
           
        }else{
            // Without cost permission no editor is given, and the value goes through
            // CostControlledDecimalRenderer.
            attributes.add(HyperElementTable.createClientProperty(
                    prefix + "Object:bb.gui.base.QtyperQty:notRecTotalOnTime+days",  PurchasingUtil.getString("PurchaseOnTimeTable.NotReceivedTotalOnTimeDays"), false, QtyperQty.class, new CostControlledDecimalRenderer()));
        }
        // 未关闭的且余量大于0的采购单明细条数（按时）
        attributes.add(HyperElementTable.createClientProperty(
                prefix + "notRecItemsOnTimeQty",  PurchasingUtil.getString("PurchaseOnTimeTable.NotReceivedItemsOnTimeQty"), false));
        
        // The columns are registered for BB2Node before initExtendColumn is called, the same order
        // the contract list table uses.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }
}
