/*
 * Search pane that takes a manufacturer part number and opens a tool-with-manufacturer list of
 * matching tools. The anonymous subclass uses the captured input for the initial find and count,
 * and the typed text for quick search. The same two server calls serve both, so the count matches
 * the rows paged in. The search text is set to the original input, and the header and quick-search
 * title share one message key.
 */
package bb.gui.man.toolroom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ToolHomePageByMfrPNSearchPane extends HomePageSingleTextFieldSearchPane{
  public ToolHomePageByMfrPNSearchPane() {
    super(ManufacturingUtil.getString("ToolHomePageByMfrPNSearchPane.Super"), true);
  }

  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
    ToolWithMfrListUI ui = new ToolWithMfrListUI() {

      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return ManServerActionManager.getInstance().findToolsByManufacturerPn(input,
            firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return ManServerActionManager.getInstance().
            getToolsCountByManufacturerPn(input);
      }

      // A quick search replaces the original input entirely; it does not narrow the earlier result
      // set.
      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws
          ServerActionException {
        return ManServerActionManager.getInstance().findToolsByManufacturerPn(searchText,firstIndex, length);
      }

      public int getCountOnQuickSearch(String searchText) throws ServerActionException{
        return ManServerActionManager.getInstance().getToolsCountByManufacturerPn(searchText);
      }

      public String getQuickSearchTitle(String searchText) {
        return ManufacturingUtil.getString("ToolHomePageByMfrPNSearchPane.HeaderTitle",searchText);
      }

    };
    ui.setSearchText(input);
    ui.setTitle(ManufacturingUtil.getString("ToolHomePageByMfrPNSearchPane.Title"));
    ui.setHeaderTitle(ManufacturingUtil.getString("ToolHomePageByMfrPNSearchPane.HeaderTitle",
                                                  input));
    return ui;
  }
}
