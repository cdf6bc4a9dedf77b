/*
 * Search pane that takes one text and opens a list of tools whose description contains it. The
 * anonymous ToolListUI runs the first query and count with the captured input. Quick search runs
 * the same two server calls with newly typed text, so the count always matches the rows being
 * paged. setSearchText seeds the list with the original input. The title and header are localized,
 * and the header carries the input.
 */
package bb.gui.man.toolroom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ToolHomePageByDescSearchPane extends HomePageSingleTextFieldSearchPane{

  public ToolHomePageByDescSearchPane() {
    super(ManufacturingUtil.getString("ToolHomePageByDescSearchPane.Super"), true);
  }

  /**
   * input is final so the anonymous list can keep querying with it on every page request after
   * this method returns.
   */
  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
    ToolListUI ui = new ToolListUI() {

      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return ManServerActionManager.getInstance().findToolsByDescriptionInside(input,
            firstIndex, length);
      }
      public int getTotalCount() throws ServerActionException {
        return ManServerActionManager.getInstance().
            getToolsCountByDescriptionInside(input);
      }
      public int getCountOnQuickSearch(String searchText) throws ServerActionException{
        return ManServerActionManager.getInstance().getToolsCountByDescriptionInside(searchText);
      }
      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws
          ServerActionException {
        return ManServerActionManager.getInstance().findToolsByDescriptionInside(searchText,firstIndex, length);
      }
      public String getQuickSearchTitle(String searchText) {
        return ManufacturingUtil.getString("ToolHomePageByDescSearchPane.HeaderTitle",searchText);
      }
    };
    ui.setSearchText(input);
    ui.setTitle(ManufacturingUtil.getString("ToolHomePageByDescSearchPane.Title"));
    ui.setHeaderTitle(ManufacturingUtil.getString("ToolHomePageByDescSearchPane.HeaderTitle",
                                                  input));
    return ui;
  }
}
