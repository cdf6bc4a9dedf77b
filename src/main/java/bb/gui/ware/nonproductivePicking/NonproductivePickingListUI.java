/*
 * Abstract base for list screens of nonproductive pickings. It tells the AbstractListUI framework
 * which VO class the rows hold, creates an action manager bound to this screen, builds the list
 * table's columns, and runs the quick search against the warehouse server. Quick search fetches
 * one page of matching pickings and, through a separate call, their total count, using identical
 * filter values in both calls.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingVO;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.NonproductivePickingRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class NonproductivePickingListUI extends AbstractListUI{


    protected Class getVOClass() {
        return NonproductivePickingVO.class;
    }

    protected AbstractActionManager createActionManager() {
        return new NonproductivePickingActionManager(this);
    }

    /**
     * Follows the same pattern as the item table: attributes are registered first, then extension
     * columns are initialized on the new table. The department column header reuses a form label
     * string with its last colon removed by StringUtil.removeLastColon, so it reads as a column
     * title.
     */
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        String prefix = "bb2.";

        attributes.add(HyperElementTable.createClientProperty(prefix + "pickingNumber", WareHouseUtil.getString("NonproductivePickingListUI.PickingNumber"),
                false, new NonproductivePickingRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "departmentId", StringUtil.removeLastColon(WareHouseUtil.getString("NonproductivePickingAddPane.AddressId")),
                false, new CVAddressRenderer()));


        attributes
                .add(HyperElementTable.createClientProperty(prefix + "orderType", WareHouseUtil.getString("NonproductivePickingListUI.OrderType"), false, new LanguageRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty(prefix + "requester", PurchasingUtil.getString("RequestForQuoteItemInfoVO.Requester"), false));
        attributes
                .add(HyperElementTable.createClientProperty(prefix + "project", WareHouseUtil.getString("NonproductivePickingListUI.Project"), false));
        
        attributes.add(HyperElementTable.createClientProperty(prefix + "accountNumber", WareHouseUtil.getString("NonproductivePickingListUI.AccountNumber"),
                false));
        
        attributes.add(HyperElementTable.createClientProperty(prefix + "companyUnitId", WareHouseUtil.getString("NonproductivePickingListUI.companyUnitId"),
                false));
        
        attributes.add(HyperElementTable.createClientProperty(prefix + "comments", GeneralUtil.getString("General.Comments"), false, true));
        
        attributes.add(HyperElementTable.createClientProperty(prefix + "status", GeneralUtil.getString("General.Status"), false,
                new StatusRenderer()));
        table.registerElementClassAttributes(attributes);

        table.initExtendColumn();
        return table;
    }

    /**
     * Passes the search text with a fixed status of "OPEN" and fixed empty or null values for the
     * remaining filters. getCountOnQuickSearch passes the same values, so the count agrees with
     * the pages returned here. firstIndex and length are forwarded unchanged.
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findNonproductivePickings(searchText, "OPEN", "", "", null, null, "", "", 
                firstIndex, length);
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getNonproductivePickingsCount(searchText, "OPEN",
                "", "", null, null, "", "");
    }

    /**
     * The title is the same for every search; searchText is not used.
     */
    public String getQuickSearchTitle(String searchText) {
        return WareHouseUtil.getString("NonproductivePickingHomePageSearchNPToShipPane.2SearchNPicking");
    }
}
