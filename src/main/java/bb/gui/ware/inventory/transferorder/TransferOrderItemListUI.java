/*
 * Abstract paged list of TransferOrderItemListResult rows. It fixes the row class, the action
 * manager and the table columns, and leaves the server queries to subclasses; the item search pane
 * supplies them as an anonymous class. Each column is declared as a property path starting with
 * "bb2.", together with a localized header and, for most columns, a renderer. The order of the
 * attributes list gives the order of the columns.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.TransferOrderRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TransferOrderItemListUI extends AbstractListUI {

    @Override
    protected Class getVOClass() {
        return TransferOrderItemListResult.class;
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new TransferOrderActionManager(this);
    }

    @Override
    protected TTable createTable() {
        final HyperElementTable table = new HyperElementTable();
        final ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Every property path below starts with this prefix, so a column added without it breaks
        // the pattern shared by all the others.
        final String prefix = "bb2.";
        // The order-number column uses TransferOrderRenderer, unlike the plain item-number column
        // after it.
        attributes.add(HyperElementTable.createClientProperty(prefix + "transferOrderNumber", WareHouseUtil.getString("TransferOrderListUI.TransferOrderNumber"), false, new TransferOrderRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "transferOrderItemNumber", GeneralUtil.getString("General.Item"), false));
        // This column's key names bb.common.BB2Part and the three properties partNumber, partType
        // and partFrom. HyperElementTable interprets that key, and BB2PartRenderer draws the cell.
        attributes.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("TransferOrderItemsTable.PartNumber"), false, new BB2PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "description", GeneralUtil.getString("PartDescription"), false, true));
        // The three quantity columns (transfer, shipped, received) all use
        // ControlledDecimalRenderer. The two cost columns below use CostControlledDecimalRenderer
        // instead.
        attributes.add(HyperElementTable.createClientProperty(prefix + "transferQty", WareHouseUtil.getString("TransferOrderItemsTable.TransferQty"), false, new ControlledDecimalRenderer()));  
        attributes.add(HyperElementTable.createClientProperty(prefix + "shippedQty", WareHouseUtil.getString("TransferOrderItemsTable.ShippedQty"), false, new ControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "receivedQty", WareHouseUtil.getString("TransferOrderItemsTable.ReceivedQty"), false, new ControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "avgCost", GeneralUtil.getString("General.AvgCost"), false, new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "stdCost", GeneralUtil.getString("General.StdCost"), false, new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "deliveryDate", WareHouseUtil.getString("TransferOrderItemsTable.DeliveryDate"), false, new DateRenderer()));
        // delayDays is shown with NumberRenderer. The two date columns around it use DateRenderer.
        attributes.add(HyperElementTable.createClientProperty(prefix + "delayDays", WareHouseUtil.getString("TransferOrderItemsTable.DelayDays"), false, new NumberRenderer()));
        // The property desiredDate is shown under the ArrivalDate header key, so the header and
        // the property name differ here.
        attributes.add(HyperElementTable.createClientProperty(prefix + "desiredDate", WareHouseUtil.getString("TransferOrderItemsTable.ArrivalDate"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "fromLocation", WareHouseUtil.getString("TransferOrderItemsTable.FromLocation"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "toLocation", WareHouseUtil.getString("TransferOrderItemsTable.ToLocation"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "status", GeneralUtil.getString("General.Status"), false, new StatusRenderer()));
        // Columns are registered in list order before initExtendColumn is called, and the finished
        // table is returned.
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        return table;
    }
}
