/*
 * Search pane that lists sales orders by SO number. It prefills the field with S plus the last two
 * digits of the current year from a calendar in the client locale. The result list queries
 * findSalesOrdersBySoNumber and its count with the entered text.
 */
package bb.gui.sales.ccp;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ContractPriceHomePageSearchContractPane extends HomePageSingleTextFieldSearchPane {

  /**
   * Field initializers run before the constructor body, so cal is ready when the prefix is built.
   */
  java.util.Calendar cal = java.util.Calendar.getInstance(ClientContext.getLocale());
  public ContractPriceHomePageSearchContractPane() {
    super(SalesUtil.getString("SalesOrderHomePageBySOSearchPane.Super"), true);
    // substring(2) drops the first two digits of the four-digit year, leaving S followed by two
    // digits.
    getTextField().setText("S" + String.valueOf(cal.get(java.util.Calendar.YEAR)).substring(2));
  }

  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
    ContractPriceListUI ui = new ContractPriceListUI() {
      public Collection queryFromServer(int start, int length) throws ServerActionException {
        return SalesServerActionManager.getInstance().findSalesOrdersBySoNumber(input, start, length);
      }

      public int getTotalCount() throws ServerActionException {
        return SalesServerActionManager.getInstance().getSalesOrdersBySoNumberCount(input);
      }
    };
    ui.setTitle(SalesUtil.getString("SalesOrderHomePageBySOSearchPane.Title"));
    ui.setHeaderTitle(SalesUtil.getString("SalesOrderHomePageBySOSearchPane.HeaderTitle", input));
    return ui;
  }
}
