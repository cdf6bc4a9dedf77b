/*
 * Abstract base for shipper lists whose rows are ShipperListResult objects handled by
 * ShipperActionManager. Its quick search matches shipper numbers through the warehouse server,
 * fetching one page of results at a time and the total count separately.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public abstract class ShipperListUI extends AbstractListUI
{
    public AbstractActionManager createActionManager()
    {
        return new ShipperActionManager(this);
    }

    public String getHeaderTitle()
    {
        return WareHouseUtil.getString("ShipperListUI.ReturnText");
    }

    public Class getVOClass()
    {
        return ShipperListResult.class;
    }

    public Collection getDataOnQuickSearch(String searchText,int firstIndex,int length) throws ServerActionException
    {
        // firstIndex and length are passed to the server unchanged to fetch one page; server
        // errors reach the caller as ServerActionException.
        return WarehouseServerActionManager.getInstance().findShipperListResultsByShipperNumber(searchText, firstIndex,
                length);
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException
    {
        // Gives the total number of matches for the same search text, which is used alongside the
        // paged results.
        return WarehouseServerActionManager.getInstance().getShipperListResultsCountByShipperNumber(searchText);
    }

    public String getQuickSearchTitle(String searchText)
    {
        // The search text is placed into the localized header title.
        return WareHouseUtil.getString("ShipperHomePageByShipperSearchPane.HeaderTitle", searchText);
    }
}
