/*
 * Two-row home-page search pane: an account category type and a month. A search fetches the
 * category report for that type and month from the accounting server. It opens an
 * AccountCategoryReportAdvanceUI, or shows a no-data message and returns null when nothing comes
 * back.
 */
package bb.gui.acc.gl;

import bb.common.AccountsChartAdvanceCategoryVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.category.AccountCategoryReportAdvanceUI;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import javax.swing.JComboBox;

public class GLHomePageAccountCategoryReportPane extends HomePageDoubleRowSearchPane{
    public GLHomePageAccountCategoryReportPane() {
        super(AccountingUtil.getString("GLHomePageAccountCategoryPane.type"),
        	AccountingUtil.getString("GLHomePageSearchBalence.Month"),
            new GLHomePageAccountCategoryPane.AccountCategoryTypeComboBox(),
            new GLMonthComboBox(),
            AccountingUtil.getString("GLHomePageAccountCategoryPane.AccountingReport"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        String type = (String) ((JComboBox) getComponentOne()).getSelectedItem();
        // The selected month string is passed to the server unchanged.
        String monthYear = (String) ((GLMonthComboBox)getComponentTwo()).getSelectedItem();
        AccountsChartAdvanceCategoryVO vo = null;
        // Same branching as GLHomePageAccountCategoryPane: BS and PL ignoring case, and anything
        // else goes to the tax-payable report.
        if( type.equalsIgnoreCase("BS")) {
            vo = AccountingServerActionManager.getInstance().getAccountChartBalanceSheetAdvanceCategoryReportByPk(monthYear);
        } else if( type.equalsIgnoreCase("PL")) {
            vo = AccountingServerActionManager.getInstance().getAccountChartProfitLossAdvanceCategoryReportByPk(monthYear);
        } else {
            vo = AccountingServerActionManager.getInstance().getAccountChartTaxPayableAdvanceCategoryReportByPk(monthYear);
        }
        // A null report, null data or a zero-length data array all count as empty; the caller then
        // receives null instead of a UI.
        if (vo == null || vo.getData() == null || vo.getData().length == 0) {
			
			CommonUI.showNoData(GLHomePageAccountCategoryReportPane.this);
			return null;
		}
        AccountCategoryReportAdvanceUI ui = new AccountCategoryReportAdvanceUI();
        ui.setVO(vo);
        return ui;
    }
}
