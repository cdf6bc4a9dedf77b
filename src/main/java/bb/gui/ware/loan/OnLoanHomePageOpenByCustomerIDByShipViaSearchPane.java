/*
 * Shows a two-field customer ID and ship-via search on the loan home page, but running it performs
 * no query. getSearchResultUI only shows a localized message and returns null, so no result UI
 * opens.
 */
package bb.gui.ware.loan;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JTextField;

public class OnLoanHomePageOpenByCustomerIDByShipViaSearchPane extends HomePageDoubleRowSearchPane {

  public OnLoanHomePageOpenByCustomerIDByShipViaSearchPane() {
    // The field labels reuse the sales module's resource strings, and only the pane title comes
    // from the warehouse bundle.
    super(SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDByShipViaSearchPane.CustomerID"),
        SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDByShipViaSearchPane.ShipVia"), new JTextField(),
        new JTextField(), WareHouseUtil.getString("OnLoanHomePageOpenByCustomerIDByShipViaSearchPane.2SearchOpenbyIDShipVia"));
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {
    CommonUI.showMessage(this, SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDByShipViaSearchPane.Norightmethodstosupply"));
    return null;
  }

}
