/*
 * Base list view for tool list search results, with rows of ToolListWithToolInfoResult and actions
 * supplied by a ToolListActionManager. It adds hyperlink behaviour to the table: clicking a value
 * in the first column opens that tool list in a new tab, while the third and fourth columns fire
 * the action manager's revision and drawing actions. Its quick search uses the fixed type P/A for
 * both the page query and the count.
 */
package bb.gui.man.toollist;

import bb.common.BillPK;
import bb.common.ToolListWithToolInfoResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

public abstract class ToolListListUI
    extends AbstractListUI {

  public ToolListListUI() {
  }

  protected AbstractActionManager createActionManager() {
    return new ToolListActionManager(this);
  }

  public String getHeaderTitle() {
    return ManufacturingUtil.getString("ToolListListUI.ReturnText");
  }

  protected Class getVOClass() {
    return ToolListWithToolInfoResult.class;
  }

  public TTable createTable() {
    BaseListTable table = (BaseListTable) super.createTable();
    table.setHyperAction(0, new HyperLinkAction() {
      public void hyperLinkClicked(int row, int col, Object value) {
        String pn = value.toString();
        // The type is read from the column right after the clicked one; clicking T100 in row 4
        // with P/A in column 1 of that row opens BillPK(T100, P/A).
        String pa = table.getValueAt(row, col + 1).toString();

        ClientUI ui = ToolListActionManager.createToolList(
            ToolListListUI.this,
            new BillPK(pn, pa));
        AbstractMainUI.getInstance().showTab(ui);
      }
    });

    table.setHyperAction(2, new HyperLinkAction() {
      public void hyperLinkClicked(int row, int col, Object value) {
        // Neither the clicked row nor its value is passed on; the revision action is fired with a
        // null event.
        ToolListActionManager actionManager = (ToolListActionManager) getActionManager();
        actionManager.getRevisionAction().actionPerformed(null);
      }
    });

    table.setHyperAction(3, new HyperLinkAction() {
      public void hyperLinkClicked(int row, int col, Object value) {
        ToolListActionManager actionManager = (ToolListActionManager) getActionManager();
        actionManager.getDrawingAction().actionPerformed(null);
      }
    });

    return table;
  }

  public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                         int length) throws
      ServerActionException {

      // The language code goes only to this page query; the count below takes just the text and
      // the type.
      return ManServerActionManager.getInstance().
          findToolListswithToolInfoByBillNumberLike(searchText,"P/A", ClientContext.
          getLanguageCode(), firstIndex, length);

  }

  public int getCountOnQuickSearch(String searchText) throws
      ServerActionException {

      return ManServerActionManager.getInstance().
          getToolListsCountByBillNumberLike(searchText,"P/A");

  }

  public String getQuickSearchTitle(String searchText) {
    return ManufacturingUtil.getString("ToolListListUI.ToolListwhosetoolnumbersstartwith") + " " + searchText;
  }
}
