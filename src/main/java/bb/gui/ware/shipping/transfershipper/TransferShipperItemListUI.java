/*
 * Base for list screens of transfer shipper items. It names TransferShipperItemListResult as the
 * row class, binds a new TransferShipperActionManager to this UI, and builds a HyperElementTable
 * whose columns come from getAttributes. Each column is declared by a "bb2."-prefixed property
 * path, a localized header, a boolean flag, and optionally a renderer. The class is abstract, so
 * only a subclass is ever instantiated.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.TransferShipperItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TransferShipperItemListUI extends AbstractListUI {

    @Override
    protected Class getVOClass() {
        return TransferShipperItemListResult.class;
    }

    @Override
    protected AbstractActionManager createActionManager() {
        // The action manager gets this instance, so each list built from a subclass has its own
        // manager.
        return new TransferShipperActionManager(this);
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        // Columns are registered before initExtendColumn runs on the same table, the same order
        // the item table in this package uses.
        table.registerElementClassAttributes(getAttributes());
        table.initExtendColumn();
        return table;
    }

    /**
     * The method is static and builds a new list on every call, so callers can change the result
     * without affecting other tables. The list order is the order in which attributes are
     * registered.
     */
    protected static ArrayList<ElementAttribute> getAttributes() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The prefix is joined to each property name. The part column instead uses an "Object:"
        // path that names BB2Part and three of its fields joined by "+", shown through
        // BB2PartRenderer.
        String prefix = "bb2.";
        //出运运输单号码
        attributes.add(HyperElementTable.createClientProperty(prefix + "transferShipperNumber", WareHouseUtil.getString("TransferShipperListUI.TransferShipperNumber"), false, new ShipperRenderer()));
        //Item
        attributes.add(HyperElementTable.createClientProperty(prefix + "transferShipperItemNumber", GeneralUtil.getString("General.Item"), false));
        //代码
        attributes.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("TransferOrderItemsTable.PartNumber"), false, new BB2PartRenderer()));
        //零件摘要
        attributes.add(HyperElementTable.createClientProperty(prefix + "description", GeneralUtil.getString("PartDescription"), false, true));
        //移转数量
        attributes.add(HyperElementTable.createClientProperty(prefix + "transferQty", WareHouseUtil.getString("TransferOrderItemsTable.TransferQty"), false, new ControlledDecimalRenderer()));
        //出运数量
        attributes.add(HyperElementTable.createClientProperty(prefix + "shippedQty", WareHouseUtil.getString("TransferOrderItemsTable.ShippedQty"), false, new ControlledDecimalRenderer()));
        //收货数量
        attributes.add(HyperElementTable.createClientProperty(prefix + "receivedQty", WareHouseUtil.getString("TransferOrderItemsTable.ReceivedQty"), false, new ControlledDecimalRenderer()));
        //平均成本
        attributes.add(HyperElementTable.createClientProperty(prefix + "avgCost", GeneralUtil.getString("General.AvgCost"), false, new CostControlledDecimalRenderer()));
        //标准成本
        attributes.add(HyperElementTable.createClientProperty(prefix + "stdCost", GeneralUtil.getString("General.StdCost"), false, new CostControlledDecimalRenderer()));
        //备注
        attributes.add(HyperElementTable.createClientProperty(prefix + "itemComments", GeneralUtil.getString("General.Comments"), false, true));
        //状态
        attributes.add(HyperElementTable.createClientProperty(prefix + "status", GeneralUtil.getString("General.Status"), false, new StatusRenderer()));
        return attributes;
    }
}
