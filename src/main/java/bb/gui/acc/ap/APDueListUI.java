/*
 * Abstract list of AccountsPayableInfoVO records that names its configuration file, VO class,
 * action manager and info pane. Its quick search pages through open APs matched by AP number on
 * the accounting server.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableInfoVO;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;

import java.util.Collection;

/**
 * List UI of AccountsPayableInfoVO that are due.
 */
public abstract class APDueListUI extends AbstractListUI {
  protected String getConfFileName() {
    return "AccountsPayableInfoVODue.xml";
  }

  protected AbstractActionManager createActionManager() {
    return new APActionManager(this);
  }

  public String getHeaderTitle() {
    return AccountingUtil.getString("APListUI.HeaderTitle");
  }

  protected Class getVOClass() {
    return AccountsPayableInfoVO.class;
  }

  public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
    // firstIndex and length choose the page of open APs to fetch for the search text.
    return AccountingServerActionManager.getInstance().findOpenAPsByApNumber(searchText, firstIndex, length);
  }

  public int getCountOnQuickSearch(String searchText) throws ServerActionException {
    // Returns the total count for the same search, which paging relies on.
    return AccountingServerActionManager.getInstance().getOpenAPsCountByApNumber(searchText);
  }

  public String getQuickSearchTitle(String searchText) {
    // The title is the resource text followed by the search text and a period.
    return AccountingUtil.getString("APListUI.APofAPNumberstart") + searchText + ".";
  }

  public ListUIInfoPane getInfoPane() {
    // A new info pane is built on every call.
    return new APDueListUIInfoPane();
  }
}
