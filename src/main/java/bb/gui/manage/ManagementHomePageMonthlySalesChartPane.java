/*
 * Home page pane with a month-count text field and an include-cancelled check box, ticked by
 * default, that opens a sales-by-month chart. Typed text that is not an integer shows a message
 * and runs no query. A valid count starts a DetailThread with a new SalesInfoByMonthUI, which
 * queries sales for that many months in the background and wraps a non-empty result with the typed
 * text. Both methods return null.
 */
package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

public class ManagementHomePageMonthlySalesChartPane extends
    HomePageDoubleRowSearchPane {

  public ManagementHomePageMonthlySalesChartPane() {
    super(ManagementUtil.getString("ManagementHomePageMonthlySalesChartPane.Month"), ManagementUtil.getString("ManagementHomePageMonthlySalesChartPane.IncludeCanceled"), new JTextField(), new JCheckBox("", true),
        ManagementUtil.getString("ManagementHomePageMonthlySalesChartPane.Title"));
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {

    // These are the text field and check box passed to the constructor, so both casts hold.
    final JTextField txtMonth = (JTextField) getComponentOne();
    final JCheckBox cbIncludeCanceled = (JCheckBox) getComponentTwo();

    // The text and check box state are read here, before the thread starts, so the query uses the
    // values shown at the time of the click.
    final String month = txtMonth.getText();

    try {
      final int monthCount = Integer.parseInt(month);

      final boolean includeCanceled = cbIncludeCanceled.isSelected();

      new DetailThread(ManagementHomePageMonthlySalesChartPane.this,
          new SalesInfoByMonthUI()) {

        @Override
        public Object queryFromServer() throws ServerActionException {
          InfoByMonthChartResult result = ManageServerActionManager
              .getInstance().getSalesInfoByMonth(monthCount, includeCanceled);

          // A null result or an empty month map returns null in place of a chart result.
          if (result == null || result.getInfoByMonthMap().isEmpty())
            return null;

          // Keeps the typed text rather than the parsed number as the month count, and carries the
          // include-cancelled flag with it.
          return new MonthandInfoByMonthChartResult(month, result,
              includeCanceled);
        }
      }.execute();
    } catch (NumberFormatException ex) {
      ClientUtil
          .showMessage(
              ManagementHomePageMonthlySalesChartPane.this,
              ManagementUtil
                  .getString("ManagementHomePageMonthlySalesChartPane.ValidNumber"));
    }
    return null;
  }

  /**
   * Variant that takes the month text directly, for example "12". It always includes cancelled
   * sales and attaches no flag to the result.
   */
  protected ClientUI getSearchResultUI(final String input)
      throws ServerActionException {
    try {
      final int monthCount = Integer.parseInt(input);
      new DetailThread(ManagementHomePageMonthlySalesChartPane.this,
          new SalesInfoByMonthUI()) {

        @Override
        public Object queryFromServer() throws ServerActionException {
          InfoByMonthChartResult result = ManageServerActionManager
              .getInstance().getSalesInfoByMonth(monthCount, true);

          if (result == null || result.getInfoByMonthMap().isEmpty())
            return null;

          return new MonthandInfoByMonthChartResult(input, result);
        }
      }.execute();
    } catch (NumberFormatException ex) {
      ClientUtil
          .showMessage(
              ManagementHomePageMonthlySalesChartPane.this,
              ManagementUtil
                  .getString("ManagementHomePageMonthlySalesChartPane.ValidNumber"));
    }
    return null;
  }
}
