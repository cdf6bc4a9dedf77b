/*
 * Sets up a table of transfer-shipper items for a transfer order. It registers nine columns, each
 * bound to a "bb2."-prefixed property key with a localized header, and most have a renderer. The
 * attribute list is built in full, registered, and then initExtendColumn runs.
 */
package bb.gui.ware.inventory.transferorder;

import bb.gui.base.GeneralUtil;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class TransferOrderTsItemsTable extends HyperElementTable{
    public TransferOrderTsItemsTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

       
        // Put in front of every property key below; the keys must match the properties set on the
        // table's elements.
        String prefix = "bb2.";
        
        attributes.add(HyperElementTable.createClientProperty(prefix+"transferShipperItemNumber", GeneralUtil.getString("General.Item"),false));
        // The part column uses a compound key that names several part fields, and BB2PartRenderer
        // shows them in one cell.
        attributes.add(HyperElementTable.createClientProperty(prefix+"Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("TransferOrderItemsTable.PartNumber"),false,new BB2PartRenderer()));
        // Shipper numbers are drawn by ShipperRenderer.
        attributes.add(HyperElementTable.createClientProperty(prefix+"transferShipperNumber", WareHouseUtil.getString("TransferShipperListUI.TransferShipperNumber"),false,new ShipperRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix+"transferQty", WareHouseUtil.getString("TransferOrderItemsTable.TransferQty"),false,new NumberRenderer()));

        attributes.add(HyperElementTable.createClientProperty(prefix+"shippedQty", WareHouseUtil.getString("TransferOrderItemsTable.ShippedQty"),false,new NumberRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix+"receivedQty", WareHouseUtil.getString("TransferOrderItemsTable.ReceivedQty"),false,new NumberRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix+"avgCost", GeneralUtil.getString("General.AvgCost"),false,new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix+"stdCost", GeneralUtil.getString("General.StdCost"),false,new CostControlledDecimalRenderer()));
       
        attributes.add(HyperElementTable.createClientProperty(prefix+"status", GeneralUtil.getString("General.Status"),false,new StatusRenderer()));

        // The columns appear in the order they were added to the list, so reordering the add calls
        // reorders the table.
        registerElementClassAttributes(attributes);
        
        initExtendColumn();

    }
}
