/*
 * Home-page search pane for the multi-company profit and loss statement; asking for its result
 * opens the report through MulticomUtil and returns null instead of a UI.
 */
package bb.gui.acc.multicom;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class ProfitLossStatementSearchPane extends HomePageBaseSearchPane {

    public ProfitLossStatementSearchPane() {
        super(AccountingUtil.getString("ProfitLossStatementSearchPane.Title"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        MulticomUtil.showProfitLossStatementReportUI();
        return null;
    }

}
