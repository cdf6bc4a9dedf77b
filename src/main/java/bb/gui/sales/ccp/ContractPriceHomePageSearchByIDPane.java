/*
 * Searches contract prices by a customer address ID taken from an AddressBrowserPickPane. The
 * no-argument getSearchResultUI reads the pick pane's text and passes it to the overload, which
 * builds a ContractPriceByIDListUI. That list's paging and count overrides are bound to this fixed
 * input, while its quick-search overrides use whatever text they are given.
 */
package bb.gui.sales.ccp;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class ContractPriceHomePageSearchByIDPane extends HomePageMultiRowSearchPane {

  public ContractPriceHomePageSearchByIDPane() {
    super(new String[] {
        ""}, new JComponent[] {
        new AddressBrowserPickPane(
        Constant.CVAddressType.CUSTOMER)
    }, SalesUtil.getString("ContractPriceHomePage.2SearchbyID"));
    this.setLayout(new TableLayout(2, 0));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    // Child index 1 is cast to the pick pane, so the components passed to super and their order
    // must keep it at that index or this cast fails.
    String txtInput = ((AddressBrowserPickPane) getComponent(1)).getText();
    return getSearchResultUI(txtInput);
  }

  /**
   * input is final so the anonymous list can capture it; the same text is also appended to both
   * the window and header titles.
   */
  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {

    ContractPriceByIDListUI ui = new ContractPriceByIDListUI() {

      // The quick-search methods query with the text passed in at the time, not with input.
      public int getCountOnQuickSearch(String text) throws ServerActionException {
        return SalesServerActionManager.getInstance().getContractsByAddressIdCount(text);

      }

      public Collection getDataOnQuickSearch(String text, int start, int length) throws ServerActionException {
        return SalesServerActionManager.getInstance().findContractsByAddressId(text, start, length);

      }

      public String getQuickSearchTitle(String text) {
        return SalesUtil.getString("ContractPriceHomePage.AllContractPricesthatCustomerIDstartwith") + text;
      }

      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return SalesServerActionManager.getInstance().findContractsByAddressId(input, firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return SalesServerActionManager.getInstance().getContractsByAddressIdCount(input);
      }
    };
    ui.setTitle(SalesUtil.getString("ContractPriceHomePage.AllContractPricesthatCustomerIDstartwith") + input);
    ui.setHeaderTitle(SalesUtil.getString("ContractPriceHomePage.AllContractPricesthatCustomerIDstartwith") + input);
    return ui;
  }
}
