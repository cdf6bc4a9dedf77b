/*
 * Builds the searchable list view of transfer shippers, which lists result rows of
 * TransferShipperListResult and hands row actions to a TransferShipperActionManager bound to this
 * view. Most of the work is in createTable, which declares every column as an element attribute
 * keyed by a "bb2."-prefixed property name, with a localized header and, where needed, a renderer.
 * The class is abstract, so a concrete subclass must supply whatever AbstractListUI still leaves
 * open.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.TransferShipperListResult;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.DepartmentRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.swing.renderer.TransferOrderRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TransferShipperListUI extends AbstractListUI {

    @Override
    protected Class getVOClass() {
        return TransferShipperListResult.class;
    }

    @Override
    protected AbstractActionManager createActionManager() {
        // A new action manager is made on each call and given this view, so actions can reach back
        // to the list they came from.
        return new TransferShipperActionManager(this);
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Each column key is this prefix plus the result's property name, e.g. "bb2." + "carrier"
        // gives "bb2.carrier"; the same prefix is used for item keys in the print generator.
        String prefix = "bb2.";
        // Columns are added to the list in display order: shipper number, order number, date,
        // carrier data, incoterm data, language, ship via, from and to addresses, shipped date,
        // comments and status, 16 in all.
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "transferShipperNumber",
                WareHouseUtil
                        .getString("TransferShipperListUI.TransferShipperNumber"),
                false, new ShipperRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "transferOrderNumber",
                WareHouseUtil
                        .getString("TransferOrderListUI.TransferOrderNumber"),
                false, new TransferOrderRenderer()));
        // A renderer can also be passed as the class name joined to a flag by "@", here
        // TimeRenderer with false, instead of an instance.
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "adate",
                WareHouseUtil.getString("TransferShipperListUI.Adate"),
                false, TimeRenderer.class.getName() + "@" + false));
        // Headers borrowed from the transfer order form pass through removeLastColon, so a form
        // label that ends in a colon loses that colon as a column title.
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "carrier",
                StringUtil.removeLastColon(WareHouseUtil
                        .getString("TransferOrderGeneralPane.Carrier")),
                false));
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "carrierAccount",
                StringUtil.removeLastColon(WareHouseUtil
                        .getString("TransferOrderGeneralPane.CarrierAccount")),
                false));
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "incoterm",
                StringUtil.removeLastColon(WareHouseUtil
                        .getString("TransferOrderGeneralPane.Incoterm")),
                false));
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "incotermPlacePort",
                StringUtil.removeLastColon(WareHouseUtil
                        .getString("TransferOrderGeneralPane.IncotermPlacePort")),
                false));
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "language",
                GeneralUtil.getString("General.Language"), false,
                new LanguageRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "shipVia",
                WareHouseUtil
                        .getString("ReceiverUIPrintWarehouseGenerator.ShipVia"),
                false));
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "fromAddressId",
                StringUtil.removeLastColon(WareHouseUtil
                        .getString("TransferOrderAddPane.FromAddressId")),
                false, new DepartmentRenderer()));
        // Name columns pass true instead of a renderer, which selects a different
        // createClientProperty overload from the renderer ones.
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "fromAddressName",
                StringUtil.removeLastColon(WareHouseUtil
                        .getString("UWTransferOrderOverViewPane.FromAddressName")),
                false, true));
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "toAddressId",
                StringUtil.removeLastColon(WareHouseUtil
                        .getString("TransferOrderAddPane.ToAddressId")),
                false, new DepartmentRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "toAddressName",
                StringUtil.removeLastColon(WareHouseUtil
                        .getString("UWTransferOrderOverViewPane.ToAddressName")),
                false, true));
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "shippedDate",
                WareHouseUtil.getString("TransferShipperListUI.ShippedDate"),
                false, TimeRenderer.class.getName() + "@" + false));
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "shipperComments",
                WareHouseUtil.getString("TransferShipperListUI.ShipperComments"),
                false, true));
        attributes.add(HyperElementTable.createClientProperty(prefix
                        + "status",
                GeneralUtil.getString("General.Status"), false,
                new StatusRenderer()));
        // Registration must happen before initExtendColumn, which is called once every column from
        // the list above is already known to the table.
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        return table;
    }
}
