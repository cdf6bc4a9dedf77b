/*
 * Home-page search pane whose five inputs select work-order items that can still be issued: part
 * source, start or due date type, a date range starting on the month's first day, and a
 * show-all-issued checkbox. getSearchResultUI opens a WorkOrderIssueListUI whose paged query and
 * total count read those inputs by index. Both pass the same filters to
 * WorkOrderServerActionManager, so a page and the total always use one filter. Index positions 0
 * to 4 must follow the order of the label and component arrays.
 */
package bb.gui.ware.shipping;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class WorkOrderHomePageAllOpenPOSearchPane extends HomePageMultiRowSearchPane
{
  public WorkOrderHomePageAllOpenPOSearchPane()
  {
    super(new String[]
            {
                WorkOrderUtil.getString("WorkOrderHomePageAllOpenPOSearchPane.PartFrom"),
                WorkOrderUtil.getString("WorkOrderHomePageAllOpenPOSearchPane.DateType"),
                WorkOrderUtil.getString("WorkOrderHomePageAllOpenPOSearchPane.DateFrom"),
                WorkOrderUtil.getString("WorkOrderHomePageAllOpenPOSearchPane.DateTo"),
                WorkOrderUtil.getString("ShippingHomeSearchWOIssuePane.ShowAllIssued"),
            },
            new JComponent[]
                    {
                        new PartFromComboBox(),
                        new DateTypeComboBox(new String[]{"STARTDATE", "DUEDATE"}),
                        new JDatePicker(ClientUtil.getMonthFirstDay()),
                        new JDatePicker(),
                        new JCheckBox(),
                    },
    		WareHouseUtil.getString("WorkOrderHomePageAllOpenPOSearchPane.SearchAllWOItemCanIssue"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException
  {
    // Anonymous subclass; its instance initializer removes the quick search pane, leaving this
    // pane's inputs as the only filter.
    WorkOrderIssueListUI ui = new WorkOrderIssueListUI()
    {
      {
        // Delete quick search pane
        getOperationPane().deleteQuickSearchPane();
      }

      private String getPartFrom()
        {
            return ((String)getValue(0));
        }

        private boolean isDueDate()
        {
            // Any value other than "DUEDATE", null included, filters on start date.
            String dateType = (String)getValue(1);
            return "DUEDATE".equals(dateType);
        }

        private Date getDateFrom()
        {
            return ((Date)getValue(2));
        }

        private Date getDateTo()
        {
            return ((Date)getValue(3));
        }

      public boolean isShowAllIssued() {
    	  return ((Boolean)getValue(4)).booleanValue();
      }
      
      // firstIndex and maxLength select one page. getTotalCount sends the same filters without
      // paging so the list can size itself.
      public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
      {
        return WorkOrderServerActionManager.getInstance().findWOItemsCanIssue(getPartFrom(), isDueDate(), getDateFrom(), getDateTo(), isShowAllIssued(), firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException
        {
            return WorkOrderServerActionManager.getInstance().getWOItemsCanIssueCount(getPartFrom(), isDueDate(), getDateFrom(), getDateTo(), isShowAllIssued());
        }

    };
    // The same text serves as both window title and header title.
    ui.setTitle(WareHouseUtil.getString("WorkOrderHomePageAllOpenPOSearchPane.OpenWorkOrderItem"));
    ui.setHeaderTitle(WareHouseUtil.getString("WorkOrderHomePageAllOpenPOSearchPane.OpenWorkOrderItem"));
    return ui;
  }
}
