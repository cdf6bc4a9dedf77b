package bb.gui.ware.loan;

import bb.common.OnLoanItemListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public abstract class OnLoanOpenDueListUI
    extends
    AbstractListUI {
  public OnLoanOpenDueListUI() {
    // this list has no Quick Search pane
    this.getOperationPane().deleteQuickSearchPane();
  }

  protected AbstractActionManager createActionManager() {
    return new OnLoanItemActionManager(this);
  }

  protected Class getVOClass() {
    return OnLoanItemListResult.class;
  }

  public String getConfFileName() {
    return "OnLoanOpenDueConf.xml";
  }

  /**
   * Fetches all due loan items; the search text is not used.
   *
   * @param searchText String
   * @param start int
   * @param range int
   * @throws ServerActionException
   * @return Collection
   */
  public Collection getDataOnQuickSearch(String searchText, int start, int range) throws
      ServerActionException {
    // The search text is ignored, so every quick search returns the same due-loan page for the
    // given start and range.
    return WarehouseServerActionManager.getInstance().findAllDueLoan(start, range);
  }

  /**
   * Counts all due loan items; the search text is not used.
   *
   * @param searchText String
   * @throws ServerActionException
   * @return int
   */
  public int getCountOnQuickSearch(String searchText) throws ServerActionException {
    // Must count the same set findAllDueLoan returns, or paging shows empty or missing pages.
    return WarehouseServerActionManager.getInstance().getAllDueLoanCount();
  }

  /**
   * Title of the Quick Search panel for the given search text.
   *
   * @param quickSearchText String
   * @return String
   */
  public String getQuickSearchTitle(String quickSearchText) {
    // The search text is handed to the localized string as an argument rather than concatenated.
    return WareHouseUtil.getString("OnLoanOpenDueListUI.super", quickSearchText);
  }
}
