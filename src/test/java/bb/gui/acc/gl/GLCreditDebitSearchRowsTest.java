/*
 * Posts two GL entries, each with one debit to 6000 and one credit to 1000. It then runs the
 * credit/debit search with open conditions and checks that it returns one row per line, four in
 * all. The same rows are fed into a table built with the GL list's column attributes, to check
 * that the transaction type column shows J.
 */
package bb.gui.acc.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.BB2Login;
import bb.common.GLDebitCreditListResult;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.HyperElementTable;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The GL credit/debit search lists a row for each debit and credit line of the GL entries, with
 * the entry's number and date and the line's account and amount.
 */
public class GLCreditDebitSearchRowsTest {

	@Test(timeout = 60000)
	public void rowsShowTheirLines() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			// With i = 0 and 1 the amounts are 100 and 101, which lets the assertions tell the two
			// entries' lines apart.
			for (int i = 0; i < 2; i++) {
				// The entry is added empty and read back to get its number; updateGeneralLedger
				// then saves the lines attached below.
				GeneralLedgerVO entry = a.getGeneralLedgerByPk(a.addNewGeneralLedger(new GeneralLedgerVO()));
				AccountDebitVO debit = new AccountDebitVO();
				debit.setAccountNumber("6000");
				debit.setDebit(new BigDecimal(100 + i));
				AccountCreditVO credit = new AccountCreditVO();
				credit.setAccountNumber("1000");
				credit.setCredit(new BigDecimal(100 + i));
				entry.getAccountDebit().add(debit);
				entry.getAccountCredit().add(credit);
				entry.setTransactionType("J");
				a.updateGeneralLedger(entry);
			}
			List<String> rows = new ArrayList<String>();
			// the list's table, as the NCR scrapped GL search builds it, shows each row's type
			HyperElementTable table = new HyperElementTable();
			table.registerElementClassAttributes(BB2Node.class, GLListUI.initAPAgingTableAttributes(false));
			// Empty strings and nulls set no condition, and the last two arguments are 0 and 30.
			for (GLDebitCreditListResult row : a.findGLCreditDebitByConditions("", "", "", "", "", "", "", null, null, 0, 30)) {
				BB2Node node = new BB2Node();
				node.setUserObject(row);
				table.getDataBox().addElement(node);
				// Each row is flattened to its number, account, debit, credit and whether a date
				// is present; the side a line does not carry reads as 0.
				rows.add(row.getTransactionNumber() + " " + row.getAccountNumber() + " " + row.getDebit().intValue() + " " + row.getCredit().intValue()
						+ " " + (row.getTransactionDate() != null));
			}
			assertEquals(4, rows.size());
			Object type = null;
			// The type column is found by its localized header rather than by a fixed index, and
			// row 0 is read from it.
			for (int c = 0; c < table.getColumnCount(); c++) {
				if (table.getColumnName(c).equals(AccountingUtil.getString("Generailedger.TransType"))) {
					type = table.getValueAt(0, c);
				}
			}
			assertEquals("J", type);
			// Entry numbers are the GL prefix with the year plus a three-digit counter: 001 holds
			// the debit of 100 to 6000, and 002 holds the credit of 101 to 1000.
			assertTrue(rows.toString(), rows.contains(ClientUtil.getSearchPrefixWithYear("GL") + "001 6000 100 0 true"));
			assertTrue(rows.toString(), rows.contains(ClientUtil.getSearchPrefixWithYear("GL") + "002 1000 0 101 true"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
