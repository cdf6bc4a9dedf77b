/*
 * Abstract list screen for customer feedback records. It supplies the record class, an action
 * manager and a table. Clicking column 0 of that table opens the feedback whose number is in that
 * cell, and columns 2 and 3 sit under a shared customer header. Quick search finds feedback by
 * number through the server manager, fetching `length` rows from `firstIndex`, while a separate
 * count call gives the total that paging needs.
 */
package bb.gui.cs.feedback;

import bb.common.CustomerFeedbackVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

public abstract class FeedbackListUI extends AbstractListUI{

  /**
   * Creates the FeedbackListUI
   */
   public FeedbackListUI()
   {
      super();
   }

/**
   * Creates the FeedbackListUI
   *
   * @param needQuickSearch boolean
   */
  public FeedbackListUI(boolean needQuickSearch)
  {
    super(needQuickSearch);
  }

   protected AbstractActionManager createActionManager()
   {
      return new FeedbackActionManager(this);
   }
   public String getHeaderTitle() {
      // An empty header title, kept as the base list's header text.
      return "";
   }

   protected Class getVOClass()
   {
      return CustomerFeedbackVO.class;
   }

   public TTable createTable()
   {
      BaseListTable table = (BaseListTable) super.createTable();
      // The cell value in column 0 is read as the feedback number through toString and handed to
      // the action manager, which opens that record with this list as parent.
      table.setHyperAction(0, new HyperLinkAction()
      {
         public void hyperLinkClicked(int row, int col, Object value)
         {
            String cfbNumber = value.toString();
            FeedbackActionManager.showFeedback(FeedbackListUI.this, cfbNumber);
         }
      });
      // Columns 2 and 3 share one group header drawn from the customer label resource.
      ClientUtil.setGroupColumnForTable(table,new int[]{2,3},CustomerServiceUtil.getString("FeedbackListUI.Customer"));
      return table;
   }

  /**
   * getDataOnQuickSearch
   *
   * @param searchText String
   * @param firstIndex int
   * @param length int
   * @return Collection
   * @throws ServerActionException
   */
  public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws
    ServerActionException {
    return CSServerActionManager.getInstance().findCustomerFeedbacksByFeedBackNumber(searchText,
      firstIndex, length);
  }

  /**
   * getCountOnQuickSearch
   *
   * @param searchText String
   * @return int
   * @throws ServerActionException
   */
  public int getCountOnQuickSearch(String searchText) throws ServerActionException {
    return CSServerActionManager.getInstance().getCustomerFeedbacksCountByFeedBackNumber(
      searchText);
  }

  public String getQuickSearchTitle(String searchText) {
    // The title is the localized prefix, a space, the search text and a full stop, for example
    // prefix + " CF01.".
    return CustomerServiceUtil.getString("FeedbackListUI.CustomerFeedBacksofcfbNumberstart") + " " + searchText +
      ".";
  }

}
