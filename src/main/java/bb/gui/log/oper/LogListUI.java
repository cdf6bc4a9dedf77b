package bb.gui.log.oper;

import bb.common.OperationLogVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.server.LogServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

/**
 * <p>
 * Purpose: show operation log list.
 * </p>
 */
public abstract class LogListUI extends AbstractListUI {

  protected AbstractActionManager createActionManager() {
    return new LogActionManager(this);
  }

  /**
   * GUI title of log list.
   *
   * @return the title
   */
  public String getHeaderTitle() {
    return LogUtil.getString("LogListUI.HeaderTitle");
  }

  /**
   * Get the log ui class data vo type.
   *
   * @return OperationLogVO class.
   */
  protected Class getVOClass() {
    return OperationLogVO.class;
  }

  /**
   * create display log table.
   *
   * @return TTable component.
   */
  public TTable createTable() {
    // Column 0 opens the detail action and column 1 opens the user action. Both act on the action
    // manager's current selection, and the clicked row is not used.
    BaseListTable table = (BaseListTable) super.createTable();
    table.getColumnByIndex(0).setRenderer(new CenteredHyperRenderer(false));
    table.setHyperAction(0, new HyperLinkAction() {
      public void hyperLinkClicked(int row, int col, Object value) {
        // The cast holds because createActionManager always returns a LogActionManager.
        LogActionManager actionManager = (LogActionManager) LogListUI.this.getActionManager();
        actionManager.getDetailAction().actionPerformed(null);
      }
    });
    table.setHyperAction(1, new HyperLinkAction() {
          public void hyperLinkClicked(int row, int col, Object value) {
            LogActionManager actionManager = (LogActionManager) LogListUI.this.getActionManager();
            actionManager.getUserAction().actionPerformed(null);
          }
        });
    return table;
  }

  /**
   * Get display data on quick search result.
   * @param searchText search text
   * @param firstIndex the first index
   * @param length the max count
   * @return Collection
   */
  public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                         int length) throws ServerActionException {
    // Default quick search matches by user name. Subclasses that search another field override
    // this, the count, and the title together so they stay consistent.
    return LogServerActionManager.getInstance().findLogsByUserName(searchText,firstIndex,length);
  }

  /**
   * Get display count on quick search.
   * @param searchText search text
   * @return int
   */
  public int getCountOnQuickSearch(String searchText) throws ServerActionException{
    return LogServerActionManager.getInstance().getLogsCountByUserName(searchText);
  }

  /**
   * Get quick search title.
   * @param searchText search text
   * @return String
   */
  public String getQuickSearchTitle(String searchText){
    return LogUtil.getString("LogTitle.UserName", searchText);
  }

}
