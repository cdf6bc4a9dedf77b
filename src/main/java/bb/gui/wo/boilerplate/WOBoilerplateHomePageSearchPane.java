/*
 * A single-field home-page search that returns a paged WOBoilerPlateListUI of boilerplates matched
 * by the entered id text. The anonymous list subclass supplies two pairs of server calls.
 * getTotalCount and queryFromServer use the captured input for the initial listing. The
 * quick-search methods use whatever text they are given for later searches. The header and window
 * title are built in the same format as the quick-search title.
 */
package bb.gui.wo.boilerplate;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

public class WOBoilerplateHomePageSearchPane extends HomePageSingleTextFieldSearchPane{
  public WOBoilerplateHomePageSearchPane() {
    super(WorkOrderUtil.getString("WorkOrderHomePage.2SearchWOBP"),true);
	}

  /**
   * input is final so that the anonymous subclass can capture it for the initial count and page
   * queries.
   */
  protected ClientUI getSearchResultUI(final String input) throws ServerActionException{

    WOBoilerPlateListUI ui = new WOBoilerPlateListUI(){
      public String getQuickSearchTitle(String searchText) {
        // The title is the localized prefix, then the search text, then a closing double quote.
        // For "AB" it is the prefix followed by AB".
        return WorkOrderUtil.getString("WorkOrderHomePage.AllWOBoilerPlatesthatstartwith") + searchText + "\"";
      }
      // firstRecord and recordPerPage go to the server unchanged, so paging is done by the server.
      public Collection getDataOnQuickSearch(String searchText, int firstRecord, int recordPerPage) throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().findWorkOrderBPByBPId(searchText,firstRecord,recordPerPage);
      }

      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().getWorkOrderBPCountByBPId(searchText);
      }

      // The count and the page query both use the original input, which keeps the page total
      // consistent with the rows returned.
      public int getTotalCount() throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().getWorkOrderBPCountByBPId(input);
      }

      public Collection queryFromServer(int firstRecord, int recordPerPage) throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().findWorkOrderBPByBPId(input, firstRecord, recordPerPage);
      }
    };
    // The header and the title get the same string that getQuickSearchTitle would build for this
    // input.
    ui.setHeaderTitle(WorkOrderUtil.getString("WorkOrderHomePage.AllWOBoilerPlatesthatstartwith") + input + "\"");
    ui.setTitle(WorkOrderUtil.getString("WorkOrderHomePage.AllWOBoilerPlatesthatstartwith") + input + "\"");
    return ui;
  }

}
