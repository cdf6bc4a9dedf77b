/*
 * Configures an abstract list view of transfer receiver items. getVOClass names
 * TransferReceiverItemListResult as the row type, and createActionManager binds a
 * TransferReceiverActionManager to this list. createTable builds a HyperElementTable whose columns
 * come from the static getAttributes, so a subclass can reuse the same column set.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.TransferReceiverItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TransferReceiverItemListUI extends AbstractListUI {

    @Override
    protected Class getVOClass() {
        return TransferReceiverItemListResult.class;
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new TransferReceiverActionManager(this);
    }

    @Override
    protected TTable createTable() {
        // The columns are registered on the table before initExtendColumn is called, and the
        // configured table is returned as a TTable.
        HyperElementTable table = new HyperElementTable();
        table.registerElementClassAttributes(getAttributes());
        table.initExtendColumn();
        return table;
    }

    /**
     * Each call builds a new list in a fixed column order, so the on-screen order of the columns
     * follows the order of the add calls below.
     */
    protected static ArrayList<ElementAttribute> getAttributes() {
        ArrayList<ElementAttribute> attributes = new ArrayList();
        // Every property path starts with this prefix; for example, the transfer quantity column
        // binds to "bb2.transferQty".
        String prefix = "bb2.";
        attributes.add(HyperElementTable.createClientProperty(prefix + "fromAddressId", WareHouseUtil.getString("TransferOrderItemsTable.FromAddressID"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "toAddressId", WareHouseUtil.getString("TransferOrderItemsTable.ToAddressID"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "transferReceiverNumber", WareHouseUtil.getString("TransferReceiverListUI.TransferReceiverNumber"), false, new ReceiverRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "transferReceiverItemNumber", GeneralUtil.getString("General.Item"), false));
        // A single column covers the part. Its key names the class bb.common.BB2Part and three
        // properties joined by '+', and BB2PartRenderer draws them together.
        attributes.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("TransferOrderItemsTable.PartNumber"), false, new BB2PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "description", GeneralUtil.getString("PartDescription"), false, true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "productCode", WareHouseUtil.getString("TransferReceiverGeneralPane.ProductCodeText"), false, true));
        // The three quantity columns use ControlledDecimalRenderer, while the two cost columns
        // that follow use CostControlledDecimalRenderer.
        attributes.add(HyperElementTable.createClientProperty(prefix + "transferQty", WareHouseUtil.getString("TransferOrderItemsTable.TransferQty"), false, new ControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "shippedQty", WareHouseUtil.getString("TransferOrderItemsTable.ShippedQty"), false, new ControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "receivedQty", WareHouseUtil.getString("TransferOrderItemsTable.ReceivedQty"), false, new ControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "avgCost", GeneralUtil.getString("General.AvgCost"), false, new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "stdCost", GeneralUtil.getString("General.StdCost"), false, new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "itemComments", GeneralUtil.getString("General.Comments"), false, true));
        // Status is the last column and is drawn by StatusRenderer.
        attributes.add(HyperElementTable.createClientProperty(prefix + "status", GeneralUtil.getString("General.Status"), false, new StatusRenderer()));
        return attributes;
    }

}
