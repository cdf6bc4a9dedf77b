/*
 * Lists open on-loan shippers that can be received and serves as the base for concrete list
 * screens. It declares LnShipperListResult as the row type and builds a hyperlinked table of six
 * columns read from "bb2."-prefixed node properties. Quick searches go to the warehouse server:
 * one call returns a page of rows and a separate call returns the total count.
 */
package bb.gui.ware.receiving;

import bb.common.LnShipperListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.CVAddressWithAllTypeRenderer;
import bb.gui.swing.renderer.ReceiveOnloanShipperRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class OnloanReceivingListUI extends AbstractListUI {

    @Override
    protected Class getVOClass() {
        return LnShipperListResult.class;
    }

    @Override
    protected TTable createTable() {
        // Each attribute maps a "bb2."-prefixed property name to a localized header, with an
        // optional renderer. The whole list is registered for BB2Node elements.
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        att.add(HyperElementTable.createClientProperty(prefix + "lnShipperNumber",
                WareHouseUtil.getString("OnloanReceivingListUI.OnloanShipper"), false, new ReceiveOnloanShipperRenderer()));
        // The date renderer is given as a class name with an "@false" suffix, not as a renderer
        // instance.
        att.add(HyperElementTable.createClientProperty(prefix + "dateShipped",
                WareHouseUtil.getString("OnloanShipperListUI.DateShipped"), false,
                TimeRenderer.class.getName() + "@false"));
        att.add(HyperElementTable.createClientProperty(prefix + "customerId",
                WareHouseUtil.getString("OnloanShipperListUI.CustomerId"), false, new CVAddressWithAllTypeRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "customerName",
                WareHouseUtil.getString("OnloanShipperListUI.CustomerName"), false));

        att.add(HyperElementTable.createClientProperty(prefix + "comments",
                WareHouseUtil.getString("OnloanShipperListUI.Comments"), false, true));
        att.add(HyperElementTable.createClientProperty(prefix + "status",
                WareHouseUtil.getString("OnloanShipperListUI.Status"), false, new StatusRenderer()));
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        return table;
    }

    /**
     * Passes the search text and the paging window (firstIndex, length) unchanged to the warehouse
     * server's open on-loan shipper query.
     */
    @Override
    public Collection getDataOnQuickSearch(String searchText, int firstIndex,
            int length) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findOpenOnloanShipperForReceiver(searchText, firstIndex, length);
    }

    /**
     * The total comes from a different server call than the page query, keyed on the same search
     * text.
     */
    @Override
    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getOnloanReceiverListResultsCountByLnShipperNumber(searchText);
    }

    /**
     * Joins the localized prefix, a space, the search text and a period; for "LN7" the title ends
     * in " LN7.".
     */
    @Override
    public String getQuickSearchTitle(String searchText) {
        return WareHouseUtil.getString("RmaReceivingListUI.RMAsofrmaNumberstart") + " " + searchText + ".";
    }
}
