/*
 * Abstract list screen for swap receivers. It gives AbstractListUI the row class, a
 * SwapReceiverActionManager bound to this screen, and a table built inline here. The table's
 * columns cover the receiver and shipper numbers, shipping terms, comments, vendor, receive date,
 * receiving user and status, all under the "bb2." prefix.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.SwapReceiverListResult;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class SwapReceiverListUI extends AbstractListUI {

    @Override
    protected Class getVOClass() {
        return SwapReceiverListResult.class;
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new SwapReceiverActionManager(this);
    }

    @Override
    protected TTable createTable() {
        // A plain HyperElementTable is configured from outside instead of through a dedicated
        // subclass, so its columns are registered on the instance below.
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<>();
        String pf = "bb2.";

        // Receiver number uses ReceiverRenderer and shipper number ShipperRenderer, the same kind
        // of renderer objects used by the item tables.
        attributes.add(HyperElementTable.createClientProperty(pf + "swapReceiverNumber",
                WareHouseUtil.getString("SwapReceiverListUI.SwapReceiverNumber"),
                false, new ReceiverRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty(pf + "swapShipperNumber",
                WareHouseUtil.getString("SwapShipperListUI.SwapShipperNumber"),
                false, new ShipperRenderer()));
        
        // These four headers reuse the resource keys that SwapReceiverGeneralPane uses for its
        // form labels, passed through StringUtil.removeLastColon before becoming column titles.
        attributes.add(HyperElementTable.createClientProperty(pf + "carrier",
                StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")),
                false));
        
        attributes.add(HyperElementTable.createClientProperty(pf + "carrierAccount",
                StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")),
                false));
        
        attributes.add(HyperElementTable.createClientProperty(pf + "incoterm",
                StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")),
                false));
        
        attributes.add(HyperElementTable.createClientProperty(pf + "incotermPlacePort",
                StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")),
                false));

        // Unlike the carrier and incoterm columns, this header and the ones after it, except the
        // two vendor ones, are used as fetched, without removeLastColon.
        attributes.add(HyperElementTable.createClientProperty(pf + "shipVia",
                WareHouseUtil.getString("ReceiverUIPrintWarehouseGenerator.ShipVia"),
                false));

        // Passing true as the last argument selects the same overload used for the description
        // columns of the item list table.
        attributes.add(HyperElementTable.createClientProperty(pf + "comments",
                WareHouseUtil.getString("TransferReceiverListUI.ReceiverComments"),
                false, true));

        attributes.add(HyperElementTable.createClientProperty(pf + "vendorId",
                StringUtil.removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.VendId")),
                false, new VendorRenderer()));

        // The only column here that passes false as the last argument.
        attributes.add(HyperElementTable.createClientProperty(pf + "vendorName",
                StringUtil.removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.VendName")),
                false, false));

        // The renderer is given as a class name string with an "@false" suffix rather than as a
        // renderer object.
        attributes.add(HyperElementTable.createClientProperty(pf + "receivedDate",
                WareHouseUtil.getString("TransferReceiverListUI.ReceiveDate"),
                false, TimeRenderer.class.getName() + "@false"));

        attributes.add(HyperElementTable.createClientProperty(pf + "receivedBy",
                WareHouseUtil.getString("TransferReceiverListUI.ReceivedBy"),
                false));

        attributes.add(HyperElementTable.createClientProperty(pf + "status",
                GeneralUtil.getString("General.Status"),
                false, new StatusRenderer()));


        // Columns are registered before initExtendColumn, and the fully set-up table is what
        // AbstractListUI receives.
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        return table;
    }

}
