/*
 * Exercises the GL detail window against a local server in three tests. In the first, Enter in the
 * look-up field loads a stored entry; for an unknown number it raises the no-data message and
 * keeps the entry already loaded. In the second, an entry that is approved and then cancelled
 * returns to NOT APPROVED and can be updated again. In the third, each debit and credit row shows
 * its account's description next to the line's own. Every test logs in first, then logs out and
 * stops the server in finally.
 */
package bb.gui.acc.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.AccountCreditDebitPK;
import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.AccountingConfigurationVO;
import bb.common.AccountsChartVO;
import bb.common.BB2Login;
import bb.common.GeneralLedgerVO;
import bb.common.MultiLanguageAccountsChartPK;
import bb.common.MultiLanguageAccountsChartVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.AccountPickPane;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The look-up of a detail window (here a GL entry's) opens a stored number; for a number not
 * stored it shows the no-data message and the window keeps its record. Each line of the entry shows
 * its account's description beside the account.
 */
public class GLDetailLookUpTest {

	@Test(timeout = 60000)
	public void anUnknownNumberSaysNoDataAndKeepsTheEntry() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			// Two entries are added so the look-up can move from the first to the second.
			String[] numbers = new String[2];
			for (int i = 0; i < numbers.length; i++) {
				GeneralLedgerVO entry = new GeneralLedgerVO();
				entry.setTransactionDate(new Date());
				numbers[i] = accounting.addNewGeneralLedger(entry);
			}
			GLDetailUI window = new GLDetailUI();
			window.setVO(accounting.getGeneralLedgerByPk(numbers[0]));
			// The look-up pane's text field is the one whose action event runs the search.
			JTextField field = window.buttonPane.getLookUpPane().getTextField();
			// Enter in the look-up field, as the user types a number
			field.setText(numbers[1]);
			// postActionEvent calls the field's action listeners directly, as pressing Enter
			// would, so the window's record can be checked right after.
			field.postActionEvent();
			assertEquals(numbers[1], window.vo.getTransactionNumber());
			// A number not stored on the server.
			field.setText("GL26077");
			boolean said;
			// In a headless JVM, showing the message dialog throws HeadlessException; catching it
			// is how the test sees that the message was raised, and said stays false if the event
			// returns normally.
			try {
				field.postActionEvent();
				said = false;
			} catch (HeadlessException e) {
				// the no-data message, which a headless test cannot show
				said = true;
			}
			assertTrue(said);
			// The failed look-up leaves the record alone: the window still holds the second entry.
			assertEquals(numbers[1], window.vo.getTransactionNumber());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void anEntryCancelledAfterItsApprovalCanBeApprovedAndUpdatedAgain() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// Approval of GL entries is switched on in the company configuration so the approve
			// and cancel calls below go through the approval path.
			AccountingConfigurationVO configuration = CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
			configuration.setUseApprovalGl(true);
			CompanySettingServerActionManager.getInstance().updateAccountingConfiguration(configuration);
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			GeneralLedgerVO entry = new GeneralLedgerVO();
			entry.setTransactionDate(new Date());
			String number = accounting.addNewGeneralLedger(entry);
			GLDetailUI window = new GLDetailUI(false);
			window.setVO(accounting.getGeneralLedgerByPk(number));
			// approved and then cancelled, each shown again as the window's refresh does
			accounting.approveGeneralLedger(number);
			window.setVO(accounting.getGeneralLedgerByPk(number));
			// While the entry is approved, the update button is disabled.
			assertFalse(window.buttonPane.getUpdateButton().isEnabled());
			accounting.cancelGeneralLedger(number);
			// The cancelled state is shown through setVO again, the same way the window refreshes.
			window.setVO(accounting.getGeneralLedgerByPk(number));

			assertEquals("NOT APPROVED", window.vo.getApprovalStatus());
			assertTrue(window.buttonPane.getUpdateButton().isEnabled());
			// The approval button sits in the button pane's left group.
			assertEquals(window.buttonPane.getLeftButtonPane(), window.btnApproval.getParent());
		} finally {
			// the cached configuration keeps no approval for the tests after
			CompanySettingServerActionManager.clearAcctConfigCash();
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	// the cells of a table's first row
	private static List<Object> firstRow(JTable table) {
		// Reads row 0 cell by cell, so a caller can look for a value without knowing its column.
		List<Object> cells = new ArrayList<Object>();
		for (int i = 0; i < table.getColumnCount(); i++) {
			cells.add(table.getValueAt(0, i));
		}
		return cells;
	}

	@Test(timeout = 60000)
	public void eachLineShowsItsAccountsDescription() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			String language = CompanySettingServerActionManager.getInstance().getCompanySystemLanguage();
			// Two accounts, one for each side of the entry, each with a description unlike the
			// lines' own description, Float.
			String[] accounts = {"1010", "2010"};
			for (int i = 0; i < accounts.length; i++) {
				// as the chart of accounts' add window stores an account
				AccountsChartVO chart = new AccountsChartVO();
				chart.setAccountNumber(accounts[i]);
				chart.setDescription("Till " + accounts[i]);
				// The multi-language description is stored under the company's system language,
				// which was read above.
				chart.setMultiLanuageDescription(new HashSet<MultiLanguageAccountsChartVO>());
				chart.getMultiLanuageDescription().add(new MultiLanguageAccountsChartVO(
						new MultiLanguageAccountsChartPK(accounts[i], language), "Till " + accounts[i]));
				accounting.addAccountsChart(chart);
			}
			// The account pick pane's cache is cleared after the accounts are added, before the
			// window that shows them is built.
			AccountPickPane.clearCache();
			GeneralLedgerVO entry = new GeneralLedgerVO();
			entry.setTransactionDate(new Date());
			AccountDebitVO debit = new AccountDebitVO();
			// Each line gets its own key with an item number: 1 for the debit and 2 for the
			// credit.
			debit.setPk(new AccountCreditDebitPK());
			debit.getPk().setItemNumber(Integer.valueOf(1));
			debit.setAccountNumber("1010");
			debit.setDescription("Float");
			debit.setDebit(new BigDecimal("20"));
			entry.getAccountDebit().add(debit);
			AccountCreditVO credit = new AccountCreditVO();
			credit.setPk(new AccountCreditDebitPK());
			credit.getPk().setItemNumber(Integer.valueOf(2));
			credit.setAccountNumber("2010");
			credit.setDescription("Float");
			credit.setCredit(new BigDecimal("20"));
			entry.getAccountCredit().add(credit);
			GLDetailUI window = new GLDetailUI(false);
			window.setVO(accounting.getGeneralLedgerByPk(accounting.addNewGeneralLedger(entry)));

			List<Object> debitRow = firstRow(window.debitCreditPane.getPaneDebit().getTable());
			// Row 0 must hold both the account's description and the line's own; the row's cells
			// are printed if the check fails.
			assertTrue(debitRow.toString(), debitRow.contains("Till 1010") && debitRow.contains("Float"));
			List<Object> creditRow = firstRow(window.debitCreditPane.getPaneCredit().getTable());
			assertTrue(creditRow.toString(), creditRow.contains("Till 2010") && creditRow.contains("Float"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
