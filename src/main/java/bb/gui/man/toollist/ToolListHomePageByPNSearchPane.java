/*
 * Provides the home page search that lists tool lists whose bill numbers match a typed pattern,
 * narrowed by the chosen tool type. When a search runs, the trimmed text and the selected type are
 * read once and captured by an anonymous list UI. That UI's paging query and its total count both
 * send the same pair to the server, so the pages and the count describe one result set.
 */
package bb.gui.man.toollist;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolTypeWithAllComboBox;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class ToolListHomePageByPNSearchPane
    extends HomePageDoubleRowSearchPane {

  public ToolListHomePageByPNSearchPane() {
    super(ManufacturingUtil.getString("ToolListHomePageByPNSearchPane.Tool"),
          ManufacturingUtil.getString("ToolListHomePageByPNSearchPane.Type"),
          new ToolPickPane(), new ToolTypeWithAllComboBox(),
          ManufacturingUtil.getString("ToolListHomePageByPNSearchPane.2SearchTLbyPN"));

  }

  public ClientUI getSearchResultUI() throws
      ServerActionException {
    // Captured as final locals, so the anonymous list UI keeps these values and later edits to the
    // pick field do not change a result already opened.
    final String billNumberRegex = ( (ToolPickPane) getComponentOne()).getText().trim();
    final String billType = ( (ToolTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
    ToolListListUI ui = new ToolListListUI() {
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
          return ManServerActionManager.getInstance().
              findToolListswithToolInfoByBillNumberLike(
                  billNumberRegex,
                  billType,
                  ClientContext.getLanguageCode(), firstIndex, length);
      }

      public int getTotalCount() throws
          ServerActionException {
          return ManServerActionManager.getInstance().
              getToolListsCountByBillNumberLike(
                  billNumberRegex,
                  billType);
      }
    };

    ui.setSearchText(billNumberRegex);
    ui.setTitle(ManufacturingUtil.getString("ToolListHomePageByPNSearchPane.SearchTLsbyPN"));
    // With input '  AB12 ' trimmed to 'AB12', the header reads the localized prefix followed by
    // AB12'.
    ui.setHeaderTitle(ManufacturingUtil.getString("ToolListHomePageByPNSearchPane.AllTLswhosenumbersstartwith") +
                      billNumberRegex + "'.");


    return ui;
  }
}
