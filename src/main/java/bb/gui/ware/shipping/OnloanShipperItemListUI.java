/*
 * Shows on-loan shipper item rows in a read-only table whose rows must be supplied from outside.
 * The list does not page from the server: getTotalCount returns 0 and queryFromServer returns
 * null. createTable binds thirteen columns. Each column reads a BB2Node client property named
 * "bb2." plus a field name, takes its header text from the WareHouseUtil resource bundle and may
 * have its own renderer. Several headers reuse keys from the shipper list and receiver item
 * screens, so changing those bundle entries changes this table too.
 */
package bb.gui.ware.shipping;

import bb.common.LnShipperItemListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CVAddressWithAllTypeRenderer;
import bb.gui.swing.renderer.LNRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class OnloanShipperItemListUI extends AbstractListUI {
    public OnloanShipperItemListUI() {
        // The false flag is passed to AbstractListUI and holds for every instance.
        super(false);
    }

    /**
     * A zero count, together with the null query result below, means this list never loads rows
     * itself.
     */
    public int getTotalCount() throws ServerActionException {
        return 0;
    }

    protected Class getVOClass() {
        return LnShipperItemListResult.class;
    }

    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return null;
    }

    public String getHeaderTitle() {
        return WareHouseUtil.getString("OnloanShipperItemListUI.OnloanShipperItem");
    }

    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Every property key gets this prefix. It must match the way BB2Node exposes row fields,
        // or the column stays empty.
        String prefix = "bb2.";
        att.add(HyperElementTable.createClientProperty(prefix + "lnShipperNumber", WareHouseUtil.getString("OnloanShipperListUI.OnloanShipperNumber"), false, new ShipperRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "lnShipperItemNumber", WareHouseUtil.getString("OnloanShipperItemListUI.Item"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "loanNumber", WareHouseUtil.getString("OnloanReceiverItemListUI.Onloan"), false, new LNRenderer()));
        // The key names the class bb.common.BB2Part and the fields partNumber, partType and
        // partFrom joined by '+'. BB2PartRenderer shows them together in a single column.
        att.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("OnloanShipperItemListUI.PartNumber"), false, new BB2PartRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil.getString("OnloanShipperListUI.Description"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "serialNumber", WareHouseUtil.getString("OnloanShipperItemListUI.SerialNumber"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "quantity", WareHouseUtil.getString("OnloanShipperItemListUI.Quantity"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "quantityShip", WareHouseUtil.getString("OnloanShipperItemListUI.QuantityShip"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "dateShipped", WareHouseUtil.getString("OnloanShipperListUI.DateShipped"), false, new DateRenderer()));
        // List price uses the cost-controlled renderer, unlike the other numeric columns here.
        att.add(HyperElementTable.createClientProperty(prefix + "listPrice", WareHouseUtil.getString("OnloanShipperListUI.ListPrice"), false,
                new CostControlledDecimalRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "customerId", WareHouseUtil.getString("OnloanShipperListUI.CustomerId"), false, new CVAddressWithAllTypeRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "customerName", WareHouseUtil.getString("OnloanShipperListUI.CustomerName"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "status", WareHouseUtil.getString("OnloanShipperListUI.Status"), false, new StatusRenderer()));
        // The columns take effect only once they are registered for BB2Node. initExtendColumn runs
        // after registration, so it sees the full set.
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        return table;
    }
}
