/*
 * Like the monthly work-order pane, but it queries over-issued items by month and gives the chart
 * a two-element array rather than a MonthandInfoByMonthChartResult. Non-integer text shows a
 * message and starts no query. A null result or an empty issued list makes the query return null,
 * and the method returns null in every case.
 */
package bb.gui.manage;

import bb.common.WOIssuedByMonthChartResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class ManagementHomePageMonthlyWorkOrderIssuedChartPane extends
    HomePageSingleTextFieldSearchPane {

  public ManagementHomePageMonthlyWorkOrderIssuedChartPane() {
    super(ManagementUtil
        .getString("ManagementHomePageMonthlySalesChartPane.Title"), false);
  }

  @Override
  protected ClientUI getSearchResultUI(final String input)
      throws ServerActionException {
    try {
      final int monthCount = Integer.parseInt(input);
      new DetailThread(ManagementHomePageMonthlyWorkOrderIssuedChartPane.this,
          new WorkOrderIssuedInfoByMonthUI()) {

        @Override
        public Object queryFromServer() throws ServerActionException {
          WOIssuedByMonthChartResult result = ManageServerActionManager
              .getInstance().getOverIssueItemByMonth(monthCount);

          // Emptiness is checked on the issued list here, not on a month map.
          if (result == null || result.getIssuedByMonthList().isEmpty())
            return null;

          // Index 0 holds the month text and index 1 holds the chart result.
          return new Object[] { input, result };
        }
      }.execute();
    } catch (NumberFormatException ex) {
      ClientUtil
          .showMessage(
              ManagementHomePageMonthlyWorkOrderIssuedChartPane.this,
              ManagementUtil
                  .getString("ManagementHomePageMonthlySalesChartPane.ValidNumber"));
    }
    return null;
  }
}
