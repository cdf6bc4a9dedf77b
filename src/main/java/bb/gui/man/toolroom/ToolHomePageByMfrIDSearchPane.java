/*
 * Search pane that takes a manufacturer id and opens a tool-with-manufacturer list of matching
 * tools. The anonymous subclass queries and counts by the captured input for the first load, and
 * by the typed text for quick search. The same server calls serve both, so page counts and rows
 * agree. The search text is set to the original input, and the header and quick-search title share
 * one message key.
 */
package bb.gui.man.toolroom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ToolHomePageByMfrIDSearchPane extends HomePageSingleTextFieldSearchPane{

  public ToolHomePageByMfrIDSearchPane() {
    super(ManufacturingUtil.getString("ToolHomePageByMfrIDSearchPane.Super"), true);
  }

  /**
   * The anonymous list keeps the final input and reuses it each time it fetches another page or
   * recounts.
   */
  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
    ToolWithMfrListUI ui = new ToolWithMfrListUI() {

      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return ManServerActionManager.getInstance().findToolsByManufacturerId(input,
            firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return ManServerActionManager.getInstance().
            getToolsCountByManufacturerId(input);
      }

      public int getCountOnQuickSearch(String searchText) throws ServerActionException{
        return ManServerActionManager.getInstance().getToolsCountByManufacturerId(searchText);
      }

      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws
          ServerActionException {
        return ManServerActionManager.getInstance().findToolsByManufacturerId(searchText,firstIndex, length);
      }

      public String getQuickSearchTitle(String searchText) {
        return ManufacturingUtil.getString("ToolHomePageByMfrIDSearchPane.HeaderTitle",searchText);
      }

    };
    ui.setSearchText(input);
    ui.setTitle(ManufacturingUtil.getString("ToolHomePageByMfrIDSearchPane.Title"));
    ui.setHeaderTitle(ManufacturingUtil.getString("ToolHomePageByMfrIDSearchPane.HeaderTitle",
                                                  input));
    return ui;
  }
}
