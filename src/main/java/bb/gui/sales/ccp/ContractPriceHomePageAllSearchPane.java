/*
 * Home-page pane whose result is a paged list of every contract. The anonymous ContractPriceListUI
 * fetches each page from the server with findAllContracts, passing the first index and maximum
 * length it is given. It asks getAllContractsCount for the total, and its window and header titles
 * are set before it is returned.
 */
package bb.gui.sales.ccp;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class ContractPriceHomePageAllSearchPane extends HomePageBaseSearchPane {
  public ContractPriceHomePageAllSearchPane() {
    super(SalesUtil.getString("ContractPriceHomePageAllSearchPane.Super"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    ContractPriceListUI ui = new ContractPriceListUI() {
      public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return SalesServerActionManager.getInstance().findAllContracts(firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException {
        return SalesServerActionManager.getInstance().getAllContractsCount();
      }
    };
    ui.setTitle(SalesUtil.getString("ContractPriceHomePageAllSearchPane.Title"));
    ui.setHeaderTitle(SalesUtil.getString("ContractPriceHomePageAllSearchPane.HeaderTitle"));
    return ui;
  }

}
