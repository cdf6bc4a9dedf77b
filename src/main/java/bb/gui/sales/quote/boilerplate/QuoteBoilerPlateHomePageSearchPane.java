/*
 * Home-page search that returns a list of boilerplates matched by id against the entered text. An
 * anonymous subclass of the list supplies the server calls. The first load and the total count use
 * the captured input, while later quick searches inside the list use the text typed there.
 */
package bb.gui.sales.quote.boilerplate;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class QuoteBoilerPlateHomePageSearchPane extends
    HomePageSingleTextFieldSearchPane {
  public QuoteBoilerPlateHomePageSearchPane() {
    super(SalesUtil.getString("QuoteBoilerPlateHomePageSearchPane.2SearchBP"), true);
  }

  @SuppressWarnings("unchecked")
  protected ClientUI getSearchResultUI(final String input) throws
      ServerActionException {
    QuoteBoilerPlateListUI ui = new QuoteBoilerPlateListUI() {
      @SuppressWarnings("unchecked")
      public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                             int length) throws
          ServerActionException {
        // Quick search inside the list filters by the text typed there, not by the home-page
        // input.
        return SalesServerActionManager.getInstance().findQuoteBPByBPId(searchText,firstIndex,length);
      }


      public int getCountOnQuickSearch(String searchText) throws
          ServerActionException {
        return SalesServerActionManager.getInstance().getQuoteBPCountByBPId(
            searchText);
      }

      // The total count and the paging query below both use input, so the page count matches the
      // rows listed.
      public int getTotalCount() throws ServerActionException {
        return SalesServerActionManager.getInstance().
            getQuoteBPCountByBPId(input);
      }

      @SuppressWarnings("unchecked")
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return SalesServerActionManager.getInstance().
            findQuoteBPByBPId(input, firstIndex, length);
      }
    };

    ui.setHeaderTitle(SalesUtil.getString("QuoteBoilerPlateHomePageSearchPane.AllQuoteBoilerPlateswithboilerplateidlike") +
                      input);
    ui.setHeaderTitle(SalesUtil.getString("QuoteBoilerPlateHomePageSearchPane.AllQuoteBoilerPlates"));
    return ui;
  }


}
