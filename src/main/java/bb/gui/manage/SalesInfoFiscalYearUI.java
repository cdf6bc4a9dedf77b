/*
 * Month chart window for one fiscal year, chosen in a combo box on the button pane. The selected
 * year drives the server query, is attached to each returned result and is reselected by setVO.
 * When a result carries no year, setVO falls back to the current fiscal year from the accounting
 * server.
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

public class SalesInfoFiscalYearUI extends InfoByMonthChartUI {
    FiscalYearComboBox cbFiscalYear = new FiscalYearComboBox();

    public SalesInfoFiscalYearUI() {
        super(false);
        windowButtonPane.getLeftButtonPane().add(cbFiscalYear);

    }

    /**
     * A server error while looking up the current fiscal year is shown to the user, and the combo
     * box keeps its previous selection.
     */
    public void setVO(MonthandInfoByMonthChartResult res) {
        super.setVO(res);
        if (res != null && res.getFy() != null) {
            cbFiscalYear.setSelectedItem(res.getFy());
        } else {
            try {
                AccountingServerActionManager manager = AccountingServerActionManager.getInstance();
                FiscalYearSettingsVO fy = manager.getCurrentFiscalYearSettings();
                cbFiscalYear.setSelectedItem(fy);
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }

    }

    public Object retrieveVO(Object key) throws ServerActionException {
        // The inherited retrieveVO returns null when there is no data, which is passed on as is.
        MonthandInfoByMonthChartResult result = (MonthandInfoByMonthChartResult) super.retrieveVO(key);
        // Attaching the selected year to the result lets a later setVO reselect the same year in
        // the combo box.
        FiscalYearSettingsVO vo=(FiscalYearSettingsVO) cbFiscalYear.getSelectedItem();
        if (result != null) {
            result.setFy(vo);
        }
        return result;

    }


    public InfoByMonthChartResult getInfoByMonthChartResult(int mountCount) throws ServerActionException {
        // The month count is not used; the query depends only on the selected year, so a selection
        // must exist or getFy throws NullPointerException.
        FiscalYearSettingsVO vo=(FiscalYearSettingsVO) cbFiscalYear.getSelectedItem();
        return
                ManageServerActionManager.getInstance().getSalesInfoByFiscalYear(
                        vo.getFy());
    }

    public String getLegandName(String currency) {
        return SalesUtil.getString("SalesInfoFiscalYearUI.FiscalYearSalesin",
                currency);
    }

    /**
     * The title is fixed and does not depend on the month count.
     */
    public String getTitle(int mountCount) {
        return
                SalesUtil.getString("SalesInfoFiscalYearUI.BookedSalesOrdersforthisFiscalYear");
    }

}
