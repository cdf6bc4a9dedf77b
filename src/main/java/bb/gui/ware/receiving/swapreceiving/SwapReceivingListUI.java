/*
 * Abstract list screen showing swap shipper list results in a table. getVOClass gives the base
 * list its row type, SwapShipperActionManager handles actions on the rows, and createTable defines
 * the thirteen columns. Each column binds a "bb2."-prefixed property name to a localized header,
 * and some also to a renderer. Concrete subclasses provide whatever else AbstractListUI leaves
 * abstract.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.SwapShipperListResult;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.SwapOrderRenderer;
import bb.gui.swing.renderer.SwapReceiveRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.SwapShipper.SwapShipperActionManager;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class SwapReceivingListUI extends AbstractListUI {

    @Override
    protected Class getVOClass() {
        return SwapShipperListResult.class;
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new SwapShipperActionManager(this);
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Each column's property name is this prefix plus the field name, for example
        // "bb2.carrier".
        String prefix = "bb2.";
        // The shipper and order number columns get SwapReceiveRenderer and SwapOrderRenderer
        // instances.
        attributes.add(HyperElementTable.createClientProperty(
                prefix + "swapShipperNumber",
                WareHouseUtil.getString("OnloanReceivingListUI.OnloanShipper"), false,
                new SwapReceiveRenderer()));
        attributes.add(HyperElementTable.createClientProperty(
                prefix + "swapOrderNumber",
                WareHouseUtil.getString("SwapShipperListUI.SwapOrderNumber"), false,
                new SwapOrderRenderer()));
        // Date columns give their renderer as a class name string with an "@false" suffix instead
        // of as an instance. The shippedDate column below uses the same form.
        attributes.add(HyperElementTable.createClientProperty(prefix + "adate",
                WareHouseUtil.getString("SwapShipperListUI.Adate"), false,
                TimeRenderer.class.getName() + "@false"));
        // removeLastColon strips the trailing colon from the label, so it reads as a column
        // header.
        attributes.add(HyperElementTable.createClientProperty(prefix + "carrier",
                StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")),
                false));
        attributes.add(HyperElementTable.createClientProperty(
                prefix + "carrierAccount",
                StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")),
                false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "incoterm",
                StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")),
                false));
        attributes.add(HyperElementTable.createClientProperty(
                prefix + "incotermPlacePort",
                StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")),
                false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "shipVia",
                WareHouseUtil.getString("ReceiverUIPrintWarehouseGenerator.ShipVia"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "vendorId",
                StringUtil.removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.VendId")),
                false, new VendorRenderer()));
        // vendorName and comments pass an extra true argument that no other column passes.
        attributes.add(HyperElementTable.createClientProperty(prefix + "vendorName",
                StringUtil.removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.VendName")),
                false, true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "shippedDate",
                WareHouseUtil.getString("TransferShipperListUI.ShippedDate"), false,
                TimeRenderer.class.getName() + "@false"));
        attributes.add(HyperElementTable.createClientProperty(prefix + "comments",
                GeneralUtil.getString("General.Comments"), false, true));
        // Status values are shown through StatusRenderer.
        attributes.add(HyperElementTable.createClientProperty(prefix + "status",
                GeneralUtil.getString("General.Status"), false, new StatusRenderer()));
        // All thirteen attributes are registered before initExtendColumn runs.
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        return table;
    }
}
