package bb.gui.manage;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.Date;

import org.junit.Test;

public class AccountingInfoCenterReportsTest {

	@Test
	public void theReportsOfTheAccountingInfoCentreTakeTheServersResults() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CacheManager.clear();
			AccountingServerActionManager manager = AccountingServerActionManager.getInstance();

			// fetched and shown as the info centre's buttons do; a property that a screen reads
			// by name and its result lacks is an error shown (no display here: thrown)
			new CloseStatementUI().setVO(new ClosingStatementUIResult(manager.findClosingStatement("", "0")));
			new IncomeStatementUI().setVO(manager.findClosingStatement("", "0"));
			new BalanceSheetSBSUI().setVO(manager.findBalanceSheetSBS(""));
			new ProfitLossStatementUI().setVO(new ProfitLossStatementUIResult(manager.findProfitLossStatement()));
			new TwelveMonthCashFlowUI().setVO(manager.findTwelveMonthCashFlowReport("", "0", 10));
			// balance sheet by category, of a new company's asset, liability and equity categories
			BalanceSheetByCategoryVO byCategory = new BalanceSheetByCategoryVO();
			byCategory.setMonthYear(manager.getYearMonth(new Date()));
			byCategory.setCategories(manager.findAccountsChartCategoryForBalanceSheetByCategoryName("", 0, Integer.MAX_VALUE));
			new BalanceSheetCategoryReportUI().setVO(byCategory);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
