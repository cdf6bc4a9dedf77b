/*
 * Checks what the company settings screens read back after saving. Before each test a new stub
 * HTTP server is started and the client is pointed at it and signed in as admin to DEMO; after
 * each test the client signs out and the server is stopped. Each test writes through the client's
 * server action managers and then reads back from them. The values read back are the accounting
 * settings' next check number, group members filtered by group, and fiscal years whose account
 * periods become the list of GL months.
 */
package bb.gui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bb.common.AccountingSettingsVO;
import bb.common.BB2Login;
import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;
import bb.common.GroupUserPK;
import bb.common.GroupUserVO;
import bb.common.UserGroupVO;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * What the company settings screens read back from the server after saving.
 */
public class CompanySettingsFromTheServerTest {

	private HttpServer server;

	/**
	 * Singleton manager shared by the setup and the tests; it only works after signIn has set the
	 * server, port and login.
	 */
	private final CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();

	@Before
	public void signIn() throws Exception {
		// Port 0 lets the operating system choose a free port; the real port is read back from the
		// server's address on the next lines.
		server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		// Every manager call needs this login, so a refused login fails the setup before any test
		// runs.
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
	}

	@After
	public void signOut() throws Exception {
		// Logging out before stopping the server lets the logout request still reach it.
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	@Test
	public void theAccountParameterSetupReadsBackTheNextCheckNumber() throws Exception {
		// as the setup's next check number page saves it
		AccountingSettingsVO settings = manager.getAccountingSettings();
		settings.setGaCheckNo("CHK5001");
		// The settings are fetched first and then changed, so the other fields go back unchanged
		// along with the new check number.
		manager.updateAccoutingSettings(settings);

		assertEquals("CHK5001", manager.getAccountingSettings().getGaCheckNo());
	}

	@Test
	public void aGroupListsOnlyItsOwnMembers() throws Exception {
		// Each row is {group, user}. SALES is added twice and nothing catches an exception here,
		// so adding an existing group must not throw.
		for (String[] member : new String[][] {{"SALES", "admin"}, {"SALES", "ann"}, {"BUYERS", "bob"}}) {
			UserGroupVO group = new UserGroupVO();
			group.setId(member[0]);
			manager.addUserGroup(group);
			GroupUserVO vo = new GroupUserVO();
			vo.setPk(new GroupUserPK(member[1], member[0]));
			manager.addGroupUser(vo);
		}

		// Passes an empty first argument and the SALES group, asking for rows from 0 with at most
		// 20, and expects only admin and ann.
		Collection<GroupUserVO> sales = manager.findGroupUserList("", "SALES", 0, 20);
		assertEquals(2, sales.size());
		assertEquals(2, manager.getGroupUserCount("", "SALES"));
		for (GroupUserVO vo : sales) {
			assertEquals("SALES", vo.getPk().getUserGroup());
		}
		assertEquals("bob", manager.findGroupUserList("", "BUYERS", 0, 20).iterator().next().getPk().getUserName());
		// A group that was never added counts zero rather than failing.
		assertEquals(0, manager.getGroupUserCount("", "NOSUCHGROUP"));
	}

	@Test
	public void anEditedFiscalYearListsItsNewPeriods() throws Exception {
		// as the fiscal year page's add and update send the year with its periods
		AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
		FiscalYearSettingsVO year = new FiscalYearSettingsVO();
		year.setFy("2027");
		year.setAcctPeriod(periods("JAN27", "FEB27", "MAR27"));
		accounting.addFiscalYearSettings(year);
		// Re-reads year 2027 by its key so the update carries the stored record.
		year = accounting.findFiscalYearSettingsByPk("2027");
		year.setAcctPeriod(periods("JAN27", "FEB27"));
		// Sending two periods in place of three must drop MAR27, so the months go from JAN27,
		// FEB27, MAR27 to JAN27, FEB27.
		accounting.updateFiscalYearSettings(year);

		assertEquals(Arrays.asList("JAN27", "FEB27"), months(accounting));

		// a year stored already is refused; a year deleted takes its periods with it
		try {
			// Year 2027 is already stored, so this add must throw ServerActionException; reaching
			// fail() means it was accepted.
			accounting.addFiscalYearSettings(year);
			fail();
		} catch (ServerActionException expected) {
			// the client shows the error
		}
		FiscalYearSettingsVO next = new FiscalYearSettingsVO();
		next.setFy("2028");
		next.setAcctPeriod(periods("JAN28"));
		accounting.addFiscalYearSettings(next);
		// After 2027 is deleted, only 2028 and its JAN28 should remain.
		accounting.deleteFiscalYearSetting(year, false);
		assertEquals(Arrays.asList("JAN28"), months(accounting));
		// Integer.MAX_VALUE as the page size asks for every stored year.
		assertEquals(1, accounting.findAllFiscalYearSettings(0, Integer.MAX_VALUE).size());
	}

	@Test
	public void aYearAddedWithoutPeriodsListsThemOnceUpdatedWithThem() throws Exception {
		// as the fiscal year page adds a year with account periods unticked, then updates it ticked
		AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
		FiscalYearSettingsVO year = new FiscalYearSettingsVO();
		year.setFy("2026");
		// Added with no account periods set at all.
		accounting.addFiscalYearSettings(year);
		FiscalYearSettingsVO next = new FiscalYearSettingsVO();
		next.setFy("2027");
		next.setAcctPeriod(periods("JAN27"));
		accounting.addFiscalYearSettings(next);
		year = accounting.findFiscalYearSettingsByPk("2026");
		year.setAcctPeriod(periods("NOV26", "DEC26"));
		accounting.updateFiscalYearSettings(year);

		// in the years' order, as the balance step picks the month after the current one
		assertEquals(Arrays.asList("NOV26", "DEC26", "JAN27"), months(accounting));
	}

	/**
	 * Collects the monthYear of every GL month in the order the server returns them.
	 */
	private static List<String> months(AccountingServerActionManager accounting) throws Exception {
		List<String> months = new ArrayList<String>();
		for (GlMonthVO month : accounting.findAllGlMonth(0, Integer.MAX_VALUE)) {
			months.add(month.getMonthYear());
		}
		return months;
	}

	/**
	 * A LinkedHashSet keeps the months in the order given; each month has only its monthYear set.
	 */
	private static Set<GlMonthVO> periods(String... monthYears) {
		Set<GlMonthVO> periods = new LinkedHashSet<GlMonthVO>();
		for (String monthYear : monthYears) {
			GlMonthVO month = new GlMonthVO();
			month.setMonthYear(monthYear);
			periods.add(month);
		}
		return periods;
	}
}
