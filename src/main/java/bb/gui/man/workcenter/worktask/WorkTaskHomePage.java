/*
 * Search pane for work center load, in one of two modes. In period mode the inputs are a from
 * date, a to date and a work center. In single-date mode they are a date and a work center.
 * getSearchResultUI reads the inputs for the mode and fetches the matching work centers. It packs
 * them with the date range into a WCLoadAgent; in single-date mode the from and to dates are
 * equal. The WorkCenterLoadListUI it returns fetches load results for that agent and recalculates
 * each one over the agent's range. Its column 6 link opens one work center's run time detail in a
 * tab.
 */
package bb.gui.man.workcenter.worktask;

import bb.common.BB2TimeFactory;
import bb.common.BB2Util;
import bb.common.WCLoadAgent;
import bb.common.WorkCenterAgent;
import bb.common.WorkCenterLoadListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BaseListTable;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.mps.ScheduleUtil;
import bb.gui.man.workcenter.WorkCenterLoadListUI;
import bb.gui.man.workcenter.WorkCenterRunTimeNewListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.table.TTable;

public class WorkTaskHomePage
    extends HomePageMultiRowSearchPane
{
  /**
   * this is period, have fDate and tDate
   */
  private boolean isPeriod = false;

  /**
   * @param isPeriod boolean
   */
  public WorkTaskHomePage(boolean isPeriod)
  {
    super(new String[] {
        ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.DateFrom"),
        ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.To"),
        ManufacturingUtil.getString(
        "WorkCenterHomePageLoadSearchPane.WorkCenter")
    },
          new JComponent[] {
          new JDatePicker(),
          new JDatePicker(BB2Util.getDateAfter(BB2TimeFactory.getBB2Time(), 6)),
          new JTextField()
    },
          ManufacturingUtil.getString(
        "WorkCenterHomePageLoadSearchPane.2CheckWCLoad"));
    this.isPeriod = isPeriod;
  }

  public WorkTaskHomePage()
  {
    super(new String[] {
        ManufacturingUtil.getString("WorkTaskHomePage.Date"),
        ManufacturingUtil.getString(
        "WorkCenterHomePageLoadSearchPane.WorkCenter")
    },
          new JComponent[] {
          new JDatePicker(),
          new JTextField()
    },
          ManufacturingUtil.getString(
        "WorkCenterHomePageLoadSearchPane.2CheckWCLoad"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException
  {
    String workCenterID = "";
    Date fDate = null;
    Date tDate = null;
    if (isPeriod)
    {
      // Period mode: 0 is the from date, 1 is the to date, and 2 is the trimmed work center text.
      workCenterID = ( (JTextField) getInputComponent(2)).getText().trim();
      fDate = ( (JDatePicker) getInputComponent(0)).getDate();
      tDate = ( (JDatePicker) getInputComponent(1)).getDate();
    }
    else
    {
      fDate = ( (JDatePicker) getInputComponent(0)).getDate();
      // Single-date mode: 0 is the date and 1 is the trimmed work center text.
      workCenterID = ( (JTextField) getInputComponent(1)).getText().trim();

    }
    Collection<WorkCenterAgent> wcIDlist =
        ManServerActionManager.getInstance().getWCLoadIDs(
        workCenterID, "");
    WCLoadAgent agent = new WCLoadAgent();
    if (wcIDlist.size() == 0)
    {
      // Returns null and shows no list when no work center matches the entered text.
      return null;
    }

    agent.addItems(wcIDlist);
    if (isPeriod)
    {
      agent.setTDate(tDate);
    }
    else
    {
      agent.setTDate(fDate);
    }
    agent.setFDate(fDate);
    // a single date has equal from and to dates, so only a period is checked
    if (isPeriod && agent.getFDate().compareTo(agent.getTDate()) >= 0)
    {
      // Equal from and to dates also count as an error here, because the check uses >= 0.
      CommonUI.showMessage(this,
                           ManufacturingUtil.getString(
          "WorkCenterHomePageLoadSearchPane.DateFrommustbebeforeDateTo"));
      return null;
    }
    // The anonymous list captures wcIDlist and agent, so every later query and link click uses the
    // range chosen at search time.
    WorkCenterLoadListUI ui = new WorkCenterLoadListUI()
    {
      public int getTotalCount() throws ServerActionException
      {
        // The row count is the number of matched work centers, not a separate server count.
        return wcIDlist.size();
      }

      public Collection queryFromServer(int firstIndex, int maxLength) throws
          ServerActionException
      {
        // firstIndex and maxLength are ignored, and the whole result for the agent is fetched on
        // every call.
        Collection<WorkCenterLoadListResult> loadData = ManServerActionManager.
            getInstance().
            getWorkCenterLoadListResult(agent);
        Iterator<WorkCenterLoadListResult> itLoadData = loadData.iterator();
        while (itLoadData.hasNext())
        {
          WorkCenterLoadListResult result = itLoadData.next();
          // Each result goes through ScheduleUtil.calculateWorkLoad with the agent's from and to
          // dates before the collection is returned.
          ScheduleUtil.calculateWorkLoad(result, agent.getFDate(),
                                         agent.getTDate());

        }
        return loadData;

      }

      /**
       * override this method to set link action of column
       * @return TTable
       */
      protected TTable createTable()
      {
        final BaseListTable table = (BaseListTable) super.createTable();
        table.setHyperAction(6, new HyperLinkAction()
        {
          public void hyperLinkClicked(int row, int col, Object value)
          {
            // Uses the first selected row, not the row argument. The last element of the row
            // vector is cast to WorkCenterLoadListResult, so the row data must end with its result
            // object.
            Vector currentRow = (Vector) table.getTableModel().getSelectedRows().
                get(0);
            WorkCenterLoadListResult vo = (WorkCenterLoadListResult)
                currentRow.get(currentRow.size() - 1);
            WorkCenterRunTimeNewListUI ui =
                new WorkCenterRunTimeNewListUI();
            // the run time for one work center
            ui.result = vo.getLoadDetailList();
            // The title shows the work center and the agent's range formatted as "from~to" in
            // local date strings.
            ui.setTitle(ManufacturingUtil.getString(
                "WorkCenterLoadListUI.RunTimeofWC",
                vo.getWorkCenter(),
                ClientUtil.getDateLocalString(agent.getFDate()) + "~" +
                ClientUtil.getDateLocalString(agent.getTDate())));
            AbstractMainUI.getInstance().showTab(ui);
          }
        });
        return table;
      }
    };
    return ui;
  }

}
