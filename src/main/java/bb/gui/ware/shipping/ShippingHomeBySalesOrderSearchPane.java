/*
 * A home-page search box that finds shippers by sales order number, built the same way as the
 * customer search. getSearchResultUI returns a ShipperListUI whose paging and total count are
 * bound to the entered text. Its quick-search count, data and title use the text supplied by the
 * list's own quick search. Window title and header get the same string: localized text, the input,
 * then a closing quote.
 */
package bb.gui.ware.shipping;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class ShippingHomeBySalesOrderSearchPane extends HomePageSingleTextFieldSearchPane{
  public ShippingHomeBySalesOrderSearchPane() {
    super(WareHouseUtil.getString("ShippingHomeBySalesOrderSearchPane.2SearchbySalesOrder"),true);
  }

  protected ClientUI getSearchResultUI(final String input)throws ServerActionException{
    ShipperListUI ui = new ShipperListUI() {
      // Count and data for quick search both take searchText, so the list can size and fill its
      // pages for the narrowed search consistently.
      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getShipperListResultsCountBySalesOrderNumber(searchText);
      }

      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws
          ServerActionException {
        return WarehouseServerActionManager.getInstance().findShipperListResultsBySalesOrderNumber(searchText,
            firstIndex, length);
      }

      public String getQuickSearchTitle(String searchText) {
        return WareHouseUtil.getString("ShippingHomeBySalesOrderSearchPane.AllShippersthatSalesOrderstarts")+searchText+"\".";
      }

      // Uses the input captured when the list was created, matching getTotalCount so paging stays
      // within the reported total.
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findShipperListResultsBySalesOrderNumber(input, firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return  WarehouseServerActionManager.getInstance().getShipperListResultsCountBySalesOrderNumber(input);
      }
    };
    // The title uses the result description text followed by the input and a closing quote.
    ui.setTitle(WareHouseUtil.getString("ShippingHomeBySalesOrderSearchPane.AllShippersthatSalesOrderstarts")+input+"\".");
    // The header repeats the title string so both show the same search description.
    ui.setHeaderTitle(WareHouseUtil.getString("ShippingHomeBySalesOrderSearchPane.AllShippersthatSalesOrderstarts")+input+"\".");
    return ui;
  }
}
