/*
 * Configures an abstract list view of transfer receivers. getVOClass names
 * TransferReceiverListResult as the row type, and createActionManager binds a
 * TransferReceiverActionManager to the list. createTable registers one column per receiver
 * property, in the order added, before it calls initExtendColumn.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.TransferReceiverListResult;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.DepartmentRenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TransferReceiverListUI extends AbstractListUI {

    @Override
    protected Class getVOClass() {
        return TransferReceiverListResult.class;
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new TransferReceiverActionManager(this);
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList();
        String prefix = "bb2.";
        // The receiver and shipper number columns are drawn by ReceiverRenderer and
        // ShipperRenderer.
        attributes.add(HyperElementTable.createClientProperty(prefix + "transferReceiverNumber", WareHouseUtil.getString("TransferReceiverListUI.TransferReceiverNumber"), false, new ReceiverRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "transferShipperNumber", WareHouseUtil.getString("TransferShipperListUI.TransferShipperNumber"), false, new ShipperRenderer()));
        // These headers reuse label strings from the form panes, and StringUtil.removeLastColon
        // strips the trailing colon from each so the column header has none.
        attributes.add(HyperElementTable.createClientProperty(prefix + "carrier", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "carrierAccount", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "incoterm", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "incotermPlacePort", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "language", GeneralUtil.getString("General.Language"), false, new LanguageRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "shipVia", WareHouseUtil.getString("ReceiverUIPrintWarehouseGenerator.ShipVia"), false));
        // Receiver comments take a fourth argument of true instead of a renderer, the same form as
        // the other free-text columns in these tables.
        attributes.add(HyperElementTable.createClientProperty(prefix + "receiverComments", WareHouseUtil.getString("TransferReceiverListUI.ReceiverComments"), false, true));
        // Both address IDs are drawn by DepartmentRenderer.
        attributes.add(HyperElementTable.createClientProperty(prefix + "fromAddressId", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderAddPane.FromAddressId")), false, new DepartmentRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "toAddressId", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderAddPane.ToAddressId")), false, new DepartmentRenderer()));

        // The received date renderer is given as a class name string with "@false" appended, not
        // as a renderer instance.
        attributes.add(HyperElementTable.createClientProperty(prefix + "receivedDate", WareHouseUtil.getString("TransferReceiverListUI.ReceiveDate"), false, TimeRenderer.class.getName() + "@false"));
        attributes.add(HyperElementTable.createClientProperty(prefix + "receivedBy", WareHouseUtil.getString("TransferReceiverListUI.ReceivedBy"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "status", GeneralUtil.getString("General.Status"), false, new StatusRenderer()));

        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        return table;
    }
}
