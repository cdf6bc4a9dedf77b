package bb.gui.swing.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsChartVO;
import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * The account picker lists the accounts whose numbers begin with the text in its field, and of
 * the type chosen in its type box, as the server answers its own calls; so does the company unit's
 * picker, which, with sub-types, offers only those (the check register's CASH and BANK) and lists
 * the accounts of the sub-type in its sub-type box.
 */
public class AccountTargetTest {

	@Test
	public void thePickersTextNarrowsByAccountNumber() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			String[][] accounts = {{"1010", "A", "BANK"}, {"1020", "A", "CASH"}, {"1100", "A", "OTHER"}, {"3100", "Q", "OTHER"}};
			for (int i = 0; i < accounts.length; i++) {
				AccountsChartVO chart = new AccountsChartVO();
				chart.setAccountNumber(accounts[i][0]);
				chart.setAccountType(accounts[i][1]);
				chart.setAccountSubType(accounts[i][2]);
				chart.setDescription("Account " + accounts[i][0]);
				AccountingServerActionManager.getInstance().addAccountsChart(chart);
			}
			AccountTarget picker = new AccountTarget("1010");
			assertEquals("[1010]", numbers(picker, "1010"));
			assertEquals("[1010, 1020]", numbers(picker, "10"));
			assertEquals("[]", numbers(picker, "9999"));
			assertEquals("[3100]", numbers(new AccountTarget(null, "Q"), ""));
			CompanyUnitAccountTarget unit = new CompanyUnitAccountTarget("0", null, null, true);
			assertEquals("[1010, 1020]", numbers(unit, "10"));
			assertEquals("[]", numbers(unit, "8888"));
			assertEquals("[3100]", numbers(new CompanyUnitAccountTarget("0", null, "Q", true), ""));
			CompanyUnitAccountTarget bank = new CompanyUnitAccountTarget("0", null, null, new String[] {"CASH", "BANK"}, true);
			assertEquals(2, bank.txtSubType.getItemCount());
			assertEquals("[1020]", numbers(bank, "10"));
			assertEquals("[]", numbers(bank, "11"));
			bank.txtSubType.setSelectedItem("BANK");
			assertEquals("[1010]", numbers(bank, ""));
			FacadeWrapper.getInstance().logout();
		} finally {
			server.stop(0);
		}
	}

	private static String numbers(AccountTarget picker, String input) throws Exception {
		List<String> numbers = new ArrayList<String>();
		for (Iterator it = picker.getObjects(input, 0, 20).iterator(); it.hasNext();) {
			numbers.add(((AccountsChartVO) it.next()).getAccountNumber());
		}
		assertEquals(numbers.size(), picker.getObjectsCount(input));
		return numbers.toString();
	}
}
