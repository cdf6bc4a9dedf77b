package bb.gui.ware.loan;

import bb.common.OnLoanListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public abstract class OnLoanListUI extends AbstractListUI {
  /**
   * Each list gets its own action manager bound to this instance.
   */
  protected AbstractActionManager createActionManager() {
    return new OnLoanActionManager(this);
  }

  public String getHeaderTitle() {
    return WareHouseUtil.getString("OnLoanListUI.SearchOnLoan");
  }

  protected Class getVOClass() {
    return OnLoanListResult.class;
  }

  /**
   * Fetches the loans whose loan number starts with the search text.
   *
   * @param searchText String
   * @param start int
   * @param range int
   * @throws ServerActionException
   * @return Collection
   */
  public Collection getDataOnQuickSearch(String searchText, int start, int range) throws
      ServerActionException {
    // Paging is passed through unchanged; start and range must match the count from
    // getCountOnQuickSearch so the list pages consistently.
    return WarehouseServerActionManager.getInstance().findOnLoansByLoanNumber(
        searchText, start, range);
  }

  /**
   * Counts the loans whose loan number starts with the search text.
   *
   * @param searchText String
   * @throws ServerActionException
   * @return int
   */
  public int getCountOnQuickSearch(String searchText) throws ServerActionException {
    return WarehouseServerActionManager.getInstance().getOnLoansByLoanNumberCount(searchText);
  }

  /**
   * Title of the Quick Search panel for the given search text.
   *
   * @param quickSearchText String
   * @return String
   */
  public String getQuickSearchTitle(String quickSearchText) {
    // The localized prefix is expected to end with an opening quote, which the appended "\"."
    // closes; for text "LN12" the title ends with LN12".
    return WareHouseUtil.getString("OnLoanListUI.OnLoansthatstartwith") + quickSearchText + "\".";
  }
}
