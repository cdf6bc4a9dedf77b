/*
 * Charts invoice totals for a fiscal year picked from a combo box on the left of the button pane.
 * retrieveVO fetches data for the selected year and tags the result with that year. setVO draws
 * the chart through the parent class and then selects the tagged year, or the current fiscal year
 * from the accounting server when no year is tagged.
 */
package bb.gui.manage;

import bb.common.FiscalYearSettingsVO;
import bb.common.InfoByMonthChartResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.FiscalYearComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.ManageServerActionManager;

public class InvoiceInfoFiscalYearUI extends ScaleChartUI {

  FiscalYearComboBox cbFiscalYear = new FiscalYearComboBox();

  public InvoiceInfoFiscalYearUI() {
    setTitle(ManagementUtil
        .getString("SalesInfoCenterPane.InvoicesForFiscalYear"));
    windowButtonPane.getLeftButtonPane().add(cbFiscalYear);
  }

  @Override
  public void setVO(MonthandInfoByMonthChartResult res) {
    super.setVO(res);
    // When a result carries no year, the server's current fiscal year is selected instead, and a
    // server failure is shown to the user rather than thrown.
    if (res != null && res.getFy() != null) {
      cbFiscalYear.setSelectedItem(res.getFy());
    }
    else {
      try {
        AccountingServerActionManager manager = AccountingServerActionManager
            .getInstance();
        FiscalYearSettingsVO fy = manager.getCurrentFiscalYearSettings();
        cbFiscalYear.setSelectedItem(fy);
      }
      catch (ServerActionException e) {
        ClientUtil.showException(e);
      }
    }
  }

  @Override
  String getCharTitle() {
    return ManagementUtil.getString("SalesInfoCenterPane.InvoicesForFiscalYear");
  }

  @Override
  String getCharItemTitle(String key) {
    return ManagementUtil.getString("SalesInfoCenterPane.FiscalYearInvoicesin",
        key);
  }

  @Override
  public Object retrieveVO(Object key) throws ServerActionException {
    try {
      // Reads the year from the combo box at query time, not from any key passed in.
      FiscalYearSettingsVO fy = (FiscalYearSettingsVO) cbFiscalYear
          .getSelectedItem();

      InfoByMonthChartResult result = ManageServerActionManager.getInstance()
          .getInvoicesInfoByFiscalYear(fy.getFy());

      if (result == null || result.getInfoByMonthMap().isEmpty())
        return null;

      // The month count string is empty, and the fiscal year travels on the result through setFy
      // so that setVO can reselect it.
      MonthandInfoByMonthChartResult chartResult = new MonthandInfoByMonthChartResult( "", result);
      chartResult.setFy(fy);
      return chartResult;
    }
    catch (NumberFormatException ex) {
      throw new ServerActionException(SalesUtil
          .getString("SalesInfoCenterPane.FiscalYearWrong"));
    }
  }
}
