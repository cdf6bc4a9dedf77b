/*
 * A home-page search box that finds shippers by customer ID. getSearchResultUI returns a
 * ShipperListUI whose paged queries are fixed to the text typed here. The list's quick-search
 * methods instead use whatever text the list's own quick search passes in. Titles append the input
 * and a closing quote to localized text, so input AC ends in AC".
 */
package bb.gui.ware.shipping;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class ShippingHomeByCustomerSearchPane extends HomePageSingleTextFieldSearchPane{

  public ShippingHomeByCustomerSearchPane() {
    super(WareHouseUtil.getString("ShippingHomeByCustomerSearchPane.2SearchbyCustomer"),true);
  }

  protected ClientUI getSearchResultUI(final String input)throws ServerActionException{
    ShipperListUI ui = new ShipperListUI() {
      // Page fetch and total count both use the captured input, so the row count and the pages
      // always describe the same customer filter.
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findShipperListResultsByCustomerId(input, firstIndex, length);
      }
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getShipperListResultsCountByCustomerId(input);
      }
      // Quick search takes its own text, so narrowing inside the list does not change the original
      // input.
      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getShipperListResultsCountByCustomerId(searchText);
      }
      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws
          ServerActionException {
        return WarehouseServerActionManager.getInstance().findShipperListResultsByCustomerId(searchText,
            firstIndex, length);
      }
      public String getQuickSearchTitle(String searchText) {
        return WareHouseUtil.getString("ShippingHomeByCustomerSearchPane.AllShippersthatcustomerIDstart")+searchText+"\".";
      }
    };
    // Title and header share one string, built from a different key than the quick-search title.
    ui.setTitle(WareHouseUtil.getString("ShippingHomeByCustomerSearchPane.AllShippersthatcustomerIDstartswith")+input+"\".");
    ui.setHeaderTitle(WareHouseUtil.getString("ShippingHomeByCustomerSearchPane.AllShippersthatcustomerIDstartswith")+input+"\".");
    return ui;
  }

}
