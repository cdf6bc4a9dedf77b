package bb.gui.manage;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.ClosingStatementResult;
import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;
import bb.common.ProfitLossStatementResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/**
 * The management info centre's closing statement and profit and loss, saved as documents: the
 * PDF is made from the data that the print setting pane reads, as the Print dialog has it.
 */
public class SaveAsDocumentTest {

	// the setting pane that the screen made last
	private final PrintSettingPane[] pane = new PrintSettingPane[1];

	// the PDF of the screen, as its Save As Document takes it; headless, the generator's waiting
	// window ends the run after the pane has read its data
	private void saveAsDocument(ClientUI ui) {
		try {
			ClientUtil.getPdfAttachment(ui, false);
		} catch (HeadlessException e) {
		}
	}

	@Test
	public void theClosingStatementAndTheProfitAndLossReadTheirDataForThePdf() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// a fiscal year with its accounting period, as the setup wizard adds it
			GlMonthVO month = new GlMonthVO();
			month.setMonthYear("DEC26");
			month.setStartMonth(new Date());
			month.setEndMonth(new Date());
			FiscalYearSettingsVO year = new FiscalYearSettingsVO();
			year.setFy("2026");
			year.setAcctPeriod(Collections.singleton(month));
			AccountingServerActionManager.getInstance().addFiscalYearSettings(year);

			// each opened as the accounting info box opens it
			CloseStatementUI statement = new CloseStatementUI() {
				public PrintSettingPane getConcretSettingPane() {
					return pane[0] = super.getConcretSettingPane();
				}
			};
			statement.setVO(new ClosingStatementUIResult(AccountingServerActionManager.getInstance().findClosingStatement("", "0")));
			saveAsDocument(statement);
			assertTrue(pane[0].getData() instanceof ClosingStatementResult);

			ProfitLossStatementUI profitLoss = new ProfitLossStatementUI() {
				public PrintSettingPane getConcretSettingPane() {
					return pane[0] = super.getConcretSettingPane();
				}
			};
			profitLoss.setVO(new ProfitLossStatementUIResult(AccountingServerActionManager.getInstance().findProfitLossStatement()));
			saveAsDocument(profitLoss);
			assertTrue(pane[0].getData() instanceof ProfitLossStatementResult);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
