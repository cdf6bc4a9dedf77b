/*
 * Home-page search by customer ID that returns a credit memo list for that customer.
 * getSearchResultUI builds an anonymous CMListUI. Its paging methods, queryFromServer and
 * getTotalCount, always use the ID entered here. Its quick-search methods use whatever ID is
 * passed to them later. The view's title and header are localized labels with the entered ID
 * appended.
 */
package bb.gui.acc.cm;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class CMHomePageByIDSearchPane extends HomePageSingleTextFieldSearchPane{
  public CMHomePageByIDSearchPane() {
    super(AccountingUtil.getString("CMHomePageByIDSearchPane.SearchCMByID"), true);
  }

  public ClientUI getSearchResultUI(final String input) throws ServerActionException {
    // The anonymous subclass carries two lookups: the fixed ID captured from this search, and the
    // ID that any later quick search passes in.
    CMListUI detail = new CMListUI() {
      {
        // An instance initializer runs after the CMListUI constructor returns, so the operation
        // pane already exists here and shows the entered ID as its search text.
        super.getOperationPane().setSearchText(input);
      }

      public Collection getDataOnQuickSearch(String customerId,int firstIndex,
          int length) throws ServerActionException {
        return AccountingServerActionManager.getInstance()
            .findCMsByCustomerId(customerId,firstIndex,length);
      }

      public int getCountOnQuickSearch(String customerId) throws ServerActionException {
        return AccountingServerActionManager.getInstance()
            .getCMsByCustomerIdCount(customerId);
      }
      // The captured input is used here, not a parameter, so paging through the results stays on
      // the ID from the original search.
      public Collection queryFromServer(int firstResult,int maxLength) throws
          ServerActionException {
        return AccountingServerActionManager.getInstance()
            .findCMsByCustomerId(input,firstResult,maxLength);
      }

      public int getTotalCount() throws ServerActionException {
        return AccountingServerActionManager.getInstance()
            .getCMsByCustomerIdCount(input);
      }
      // For ID "C100" the title is the localized label, two spaces, then "C100.".
      public String getQuickSearchTitle(String customerId){
        return AccountingUtil.getString("CMHomePageByIDSearchPane.CMofID")+ "  "
            + customerId + ".";
      }
    };

    detail.setTitle(AccountingUtil.getString("CMHomePageByIDSearchPane.CM") + input);
    detail.setHeaderTitle(AccountingUtil.getString("CMHomePageByIDSearchPane.CreditMemo")+input);
    return detail;
  }
}
