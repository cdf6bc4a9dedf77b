/*
 * Builds an account category screen for a report type and opens it as a tab in the main window.
 * createAccountCategoryUI picks one of four server queries by a case-insensitive code (BS, PL, TAX
 * or TAXPRE). Each query is called with an empty category name and the range 0 to
 * Integer.MAX_VALUE. The type and the result are wrapped in an AccountCategoryUIVO.
 * showAccountCategoryUI adds the tab only when creation returned a screen.
 */
package bb.gui.acc.gl.category;

import bb.common.AccountsChartCategoryVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.AccountingServerActionManager;

import java.awt.Component;
import java.util.Collection;

public class AccountCategoryActionManager {
    public static AccountCategoryUI showAccountCategoryUI( Component parent, String categoryReportType) {
		AccountCategoryUI ui = createAccountCategoryUI( parent, categoryReportType);
		// Null means a server error was already shown, so no tab is opened.
		if( ui != null)
			AbstractMainUI.getInstance().showTab( ui);
                return ui;
	}

	public static AccountCategoryUI createAccountCategoryUI( Component parent, String categoryReportType) {
		try {
                    AccountCategoryUI ui = new AccountCategoryUI();
                    Collection<AccountsChartCategoryVO> data = null;
                    // A null, empty or unrecognised type leaves data null, but the screen is still
                    // built with it. For example, "bs" matches BS because the comparison ignores
                    // case.
                    if (null != categoryReportType && !"".equalsIgnoreCase(categoryReportType)) {
                        if (categoryReportType.equalsIgnoreCase( "BS")) {
                            data = AccountingServerActionManager.getInstance().findAccountsChartCategoryForBalanceSheetByCategoryName("", 0, Integer.MAX_VALUE);
                        } else if (categoryReportType.equalsIgnoreCase( "PL")) {
                            data = AccountingServerActionManager.getInstance().findAccountsChartCategoryForProfitLossByCategoryName("", 0, Integer.MAX_VALUE);
                        } else if (categoryReportType.equalsIgnoreCase( "TAX")) {
                            data = AccountingServerActionManager.getInstance().findAccountsChartCategoryForTaxDetailByCategoryName("", 0, Integer.MAX_VALUE);
                        } else if (categoryReportType.equalsIgnoreCase( "TAXPRE")) {
                            data = AccountingServerActionManager.getInstance().findAccountsChartCategoryForTaxDetailPredefineByCategoryName("", 0, Integer.MAX_VALUE);
                        }
                    }
                    ui.setVO(new AccountCategoryUIVO(categoryReportType, data));
                    return ui;
                } catch( ServerActionException ex) {
			// A failed query is reported against the parent component, and the caller receives
			// null.
			ClientUtil.showException( parent, ex);
		}
		return null;
	}
}
