/*
 * Base for on-loan shipper search result lists. It is abstract, so subclasses decide how rows are
 * queried. Each row is an LnShipperListResult. Opening and editing a row is handed to
 * OnloanShipperActionManager, which casts rows to that type. createTable defines eight columns,
 * each keyed by "bb2." plus a row field name. The header and quick-search titles use the same
 * resource text.
 */
package bb.gui.ware.shipping;

import bb.common.LnShipperListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.CVAddressWithAllTypeRenderer;
import bb.gui.swing.renderer.LNRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class OnloanShipperListUI extends AbstractListUI {
    protected AbstractActionManager createActionManager() {
        // The manager is given this list so that edit wizards opened from it use the list as their
        // parent component.
        return new OnloanShipperActionManager(this);
    }

    protected Class getVOClass() {
        return LnShipperListResult.class;
    }

    public String getHeaderTitle() {
        return WareHouseUtil.getString("ShippingHomepageOnloanShipperSearchPane.OnloanShipper");
    }

    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        att.add(HyperElementTable.createClientProperty(prefix + "lnShipperNumber", WareHouseUtil.getString("OnloanShipperListUI.OnloanShipperNumber"), false, new ShipperRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "loanNumber", WareHouseUtil.getString("OnloanShipperListUI.loanNumber"), false, new LNRenderer()));
        // Unlike the other columns, this renderer is given as a class-name string ending in
        // "@false" instead of as an instance.
        att.add(HyperElementTable.createClientProperty(prefix + "dateShipped", WareHouseUtil.getString("OnloanShipperListUI.DateShipped"), false, TimeRenderer.class.getName() + "@false"));
        att.add(HyperElementTable.createClientProperty(prefix + "customerId", WareHouseUtil.getString("OnloanShipperListUI.CustomerId"), false, new CVAddressWithAllTypeRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "customerName", WareHouseUtil.getString("OnloanShipperListUI.CustomerName"), false, new CenteredRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "salesman", WareHouseUtil.getString("OnloanShipperListUI.Lender"), false, new CenteredRenderer()));
        // The comments column is the only one here that passes an extra true flag.
        att.add(HyperElementTable.createClientProperty(prefix + "comments", WareHouseUtil.getString("OnloanShipperListUI.Comments"), false, true));
        att.add(HyperElementTable.createClientProperty(prefix + "status", WareHouseUtil.getString("OnloanShipperListUI.Status"), false));
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        return table;
    }

    /**
     * searchText is ignored, so every quick search gets the same title as the list header.
     */
    public String getQuickSearchTitle(String searchText) {
        return WareHouseUtil.getString("ShippingHomepageOnloanShipperSearchPane.OnloanShipper");
    }
}
