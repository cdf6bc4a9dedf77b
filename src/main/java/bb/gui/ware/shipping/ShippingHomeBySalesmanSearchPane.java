/*
 * Builds a home-page search pane that lists shippers matched by salesman text. When a search runs,
 * getSearchResultUI wraps the typed text in an anonymous ShipperListUI and titles it. That list UI
 * sends its paging calls (queryFromServer with an offset and length, and getTotalCount) to the
 * warehouse server. Its quick-search hooks run the same two server queries with new text.
 */
package bb.gui.ware.shipping;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class ShippingHomeBySalesmanSearchPane extends HomePageSingleTextFieldSearchPane {

	public ShippingHomeBySalesmanSearchPane() {
		super(WareHouseUtil.getString("ShippingHomeBySalesmanSearchPane.2SearcbySalesman"),
				true);
	}
    @Override
    protected ClientUI getSearchResultUI(final String input)
    throws ServerActionException {

        // The anonymous subclass captures input, which is why the parameter is final; each page
        // request goes back to the server with that text instead of holding the rows locally.
        ShipperListUI ui=new ShipperListUI() {

        @Override
        public Collection queryFromServer(int firstIndex, int length)
        throws ServerActionException {
            return WarehouseServerActionManager.getInstance().findShipperListResultsBySalesman(
                            input, firstIndex, length);
        }


        @Override
        public int getTotalCount() throws ServerActionException {
            return WarehouseServerActionManager.getInstance().getShipperListResultsCountBySalesman(input);
        }


        @Override
        public int getCountOnQuickSearch(String searchText)
                throws ServerActionException {
            // Quick search counts by the new searchText, not the captured input, so its total
            // matches the rows getDataOnQuickSearch returns for that same text.
            return WarehouseServerActionManager.getInstance().getShipperListResultsCountBySalesman(searchText);
        }


        @Override
        public Collection getDataOnQuickSearch(String searchText,
            int firstIndex, int length)
                throws ServerActionException {
         return     WarehouseServerActionManager.getInstance().findShipperListResultsBySalesman(searchText, firstIndex, length);
        }
        @Override
        public String getQuickSearchTitle(String searchText) {
            return WareHouseUtil.getString("ShippingHomeBySalesmanSearchPane.AllShippersthatSalesmanstarts")+ searchText + "\".";

        }
    };

// Title and header get the same text: the localized prefix, then the input, then a closing quote
// and a period, so for input SM the text ends with SM followed by a quote and a period.
ui.setTitle(WareHouseUtil.getString("ShippingHomeBySalesmanSearchPane.AllShippersthatSalesmanstarts")+ input + "\".");

ui.setHeaderTitle(WareHouseUtil.getString("ShippingHomeBySalesmanSearchPane.AllShippersthatSalesmanstarts")+ input + "\".");

return ui;

	}
}
