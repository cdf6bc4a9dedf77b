/*
 * Single-field pane that parses its text as a month count and opens a WorkOrderInfoByMonthUI,
 * filled in the background with work-order data for that many months. Text that is not an integer
 * shows a message and starts no query. The query returns null for a null result or an empty month
 * map, and the method returns null in every case.
 */
package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class ManagementHomePageMonthlyWorkOrderChartPane extends
    HomePageSingleTextFieldSearchPane {

  public ManagementHomePageMonthlyWorkOrderChartPane() {
    super(ManagementUtil
        .getString("ManagementHomePageMonthlySalesChartPane.Title"), false);
  }

  @Override
  protected ClientUI getSearchResultUI(final String input)
      throws ServerActionException {
    try {
      // Parsing happens before the thread is created, so non-numeric input never reaches the
      // server.
      final int monthCount = Integer.parseInt(input);
      new DetailThread(ManagementHomePageMonthlyWorkOrderChartPane.this,
          new WorkOrderInfoByMonthUI()) {

        @Override
        public Object queryFromServer() throws ServerActionException {
          InfoByMonthChartResult result = ManageServerActionManager
              .getInstance().getWOInfoByMonth(monthCount);

          if (result == null || result.getInfoByMonthMap().isEmpty())
            return null;

          // Wraps the result with the original input text as its month count.
          return new MonthandInfoByMonthChartResult(input, result);
        }
      }.execute();
    } catch (NumberFormatException ex) {
      ClientUtil
          .showMessage(
              ManagementHomePageMonthlyWorkOrderChartPane.this,
              ManagementUtil
                  .getString("ManagementHomePageMonthlySalesChartPane.ValidNumber"));
    }
    return null;
  }
}
