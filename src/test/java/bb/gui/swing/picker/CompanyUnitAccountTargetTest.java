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
 * The company unit's account picker lists the accounts whose numbers begin with the text in its
 * field and of the type in its type box, or, with sub-types, of the sub-type in its sub-type box,
 * which offers only the sub-types given (the check register's CASH and BANK).
 */
public class CompanyUnitAccountTargetTest {

	@Test
	public void thePickersTextNarrowsByAccountNumberAndSubType() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			String[][] accounts = {{"1010", "AC", "BANK"}, {"1020", "AC", "CASH"}, {"1100", "A", "OTHER"}, {"3100", "Q", "OTHER"}};
			for (int i = 0; i < accounts.length; i++) {
				AccountsChartVO chart = new AccountsChartVO();
				chart.setAccountNumber(accounts[i][0]);
				chart.setAccountType(accounts[i][1]);
				chart.setAccountSubType(accounts[i][2]);
				chart.setDescription("Account " + accounts[i][0]);
				AccountingServerActionManager.getInstance().addAccountsChart(chart);
			}
			CompanyUnitAccountTarget picker = new CompanyUnitAccountTarget("0", null, null, true);
			assertEquals("[1010, 1020]", numbers(picker, "10"));
			assertEquals("[]", numbers(picker, "8888"));
			assertEquals("[3100]", numbers(new CompanyUnitAccountTarget("0", null, "Q", true), ""));
			CompanyUnitAccountTarget bank = new CompanyUnitAccountTarget("0", null, null, new String[] {"CASH", "BANK"}, true);
			assertEquals("[CASH, BANK]", items(bank.txtSubType));
			assertEquals("[1020]", numbers(bank, "10"));
			assertEquals("[]", numbers(bank, "11"));
			bank.txtSubType.setSelectedItem("BANK");
			assertEquals("[1010]", numbers(bank, ""));
			FacadeWrapper.getInstance().logout();
		} finally {
			server.stop(0);
		}
	}

	private static String items(javax.swing.JComboBox box) {
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < box.getItemCount(); i++) {
			items.add(box.getItemAt(i));
		}
		return items.toString();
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
