/*
 * A home-page search pane whose button opens a paged list of every accounts-receivable invoice.
 * getSearchResultUI builds an anonymous ARInvoiceListUI whose total count and page queries both go
 * to AccountingServerActionManager. It then sets the list's window title and header text from
 * localized strings and returns the list.
 */
package bb.gui.acc.ar;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class ARHomePageAllSearchPane extends HomePageBaseSearchPane {

  public ARHomePageAllSearchPane() {
      super(AccountingUtil.getString("ARHomePageAllSearchPane.SearchButton")); //$NON-NLS-1$
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    final ARInvoiceListUI arInvoiceListUI = new ARInvoiceListUI() {

      public int getTotalCount() throws ServerActionException {
        return AccountingServerActionManager.getInstance()
            .getAllAccountsReceivablesCount();
      }

      // Each call asks the server for the page of length invoices that starts at firstIndex, not
      // for the whole invoice set.
      public Collection queryFromServer(int firstIndex, int length)
          throws ServerActionException {
        return AccountingServerActionManager.getInstance().findAllARInvoicces(
          firstIndex, length);
      }
    };

    arInvoiceListUI.setTitle(AccountingUtil.getString("ARHomePageAllSearchPane.Title")); //$NON-NLS-1$
    arInvoiceListUI.setHeaderTitle(AccountingUtil.getString("ARHomePageAllSearchPane.HeaderTitle")); //$NON-NLS-1$
    return arInvoiceListUI;
  }
}
