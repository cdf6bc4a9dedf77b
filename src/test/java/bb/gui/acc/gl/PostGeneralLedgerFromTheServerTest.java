package bb.gui.acc.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.AccountingConfigurationVO;
import bb.common.AccountsChartCategoryVO;
import bb.common.AccountsChartVO;
import bb.common.BB2Login;
import bb.common.BizboxUserVO;
import bb.common.CustomEmployeeVO;
import bb.common.EmployeeCardVO;
import bb.common.GLApprovalListResult;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.manage.BalanceSheetReportTreeTable;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.SecurityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import twaver.Element;

/**
 * Company Setting turns on GL approval and posting, and the GL home page's Approval and Post panes
 * list the entries of the months picked, to post those approved and not posted; posting the checked
 * ones leaves the unchecked one to post, and only the approved ones not posted to cancel approval.
 */
public class PostGeneralLedgerFromTheServerTest {

	private HttpServer server;

	@Before
	public void signIn() throws Exception {
		server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
	}

	@After
	public void signOut() throws Exception {
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	@Test
	public void theConfigurationTakesAndOnlyTheCheckedEntriesArePosted() throws Exception {
		CompanySettingServerActionManager settings = CompanySettingServerActionManager.getInstance();
		AccountingConfigurationVO configuration = settings.getAccountingConfiguration();
		configuration.setLocalSettings("CHINA");
		configuration.setUseApprovalGl(true);
		configuration.setUsePostGl(true);
		settings.updateAccountingConfiguration(configuration);
		CompanySettingServerActionManager.clearAcctConfigCash();
		assertEquals("CHINA", settings.getAccountingConfiguration().getLocalSettings());
		assertTrue(settings.getAccountingConfiguration().isUsePostGl());

		AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
		List<String> numbers = new ArrayList<String>();
		List<String> november = new ArrayList<String>();
		for (int i = 0; i < 5; i++) {
			GeneralLedgerVO entry = new GeneralLedgerVO();
			entry.setDescription("Rent " + i);
			entry.setTransactionDate(new SimpleDateFormat("yyyy-MM-dd").parse(i < 3 ? "2026-12-0" + (i + 1) : "2026-11-2" + (i - 3)));
			(i < 3 ? numbers : november).add(accounting.addNewGeneralLedger(entry));
		}
		// with approval on, all of the month are offered to approve, and only the entries approved to post
		assertEquals(numbers, glNumbers(accounting.getNeedtoApproveGL("DEC26", "")));
		assertEquals(november, glNumbers(accounting.getNeedtoApproveGL("NOV26", "")));
		// the Approval GL list shows each entry's date as the client's other date cells do
		ApprovalGeneralLedgerTable table = new ApprovalGeneralLedgerTable();
		table.installTableData(accounting.getNeedtoApproveGL("DEC26", ""));
		JLabel date = (JLabel) table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1);
		assertEquals(ClientUtil.getDateLocalString(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-01")), date.getText());
		accounting.batchApprovalGL(Arrays.asList(numbers.get(0), numbers.get(1), november.get(1)));
		assertEquals(numbers.subList(0, 2), glNumbers(accounting.getNeedtoPostGL("DEC26", "DEC26", "", "")));
		assertEquals(november.subList(1, 2), glNumbers(accounting.getNeedtoPostGL("NOV26", "NOV26", "", "")));

		accounting.postGeneralLedger("DEC26", "DEC26", Arrays.asList(numbers.get(0)));
		assertEquals(Arrays.asList(numbers.get(1), november.get(1)), glNumbers(accounting.getNeedtoPostGL("NOV26", "DEC26", "", "")));
		assertEquals("admin", accounting.getGeneralLedgerByPk(numbers.get(0)).getPostedBy());
		// the posted entry's approval is not offered for cancelling; the row shows the entry's text
		Collection<GLApprovalListResult> approved = accounting.getNeedtoCancelApprovedGL("DEC26", "");
		assertEquals(numbers.subList(1, 2), glNumbers(approved));
		assertEquals("Rent 1", approved.iterator().next().getDescription());
	}

	@Test
	public void anAccountIsReadForItsEditFormAndACategoryAddedUnderAssetsIsListedThere() throws Exception {
		AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
		for (int i = 1; i <= 2; i++) {
			AccountsChartVO chart = new AccountsChartVO();
			chart.setAccountNumber(i + "000");
			chart.setAccountType(i == 1 ? "A" : "L");
			chart.setLevel("1");
			chart.setDescription("Account " + i);
			accounting.addAccountsChart(chart);
		}
		// as the chart of accounts' Edit reads the selected account for its form
		AccountsChartVO vo = accounting.getAccountsChartByPk("2000");
		new ChartOfAccountsItemEditUI().setVO(vo);
		assertEquals("L", vo.getAccountType());
		// added without a category, it has none; a new company has no profit-and-loss categories
		assertNull(vo.getCategoryId());
		assertTrue(accounting.findAccountsChartCategoryForProfitLossByCategoryName("", 0, 100).isEmpty());
		// a category added under Assets, which the balance sheet by category lists there
		Collection<AccountsChartCategoryVO> categories = accounting.findAccountsChartCategoryForBalanceSheetByCategoryName("", 0, 100);
		AccountsChartCategoryVO cash = new AccountsChartCategoryVO();
		cash.setCategoryName("Cash");
		cash.setParentCategory(categories.iterator().next().getIi());
		cash.setReportType("BS");
		cash.setVisibleInReport(true);
		accounting.addAccountsChartCategoryForBalanceSheet(cash);
		BalanceSheetReportTreeTable sheet = new BalanceSheetReportTreeTable("BS");
		sheet.installData(accounting.findAccountsChartCategoryForBalanceSheetByCategoryName("", 0, 100));
		String under = null;
		for (Iterator it = sheet.getDataBox().iterator(); it.hasNext();) {
			Element element = (Element) it.next();
			under = "Cash".equals(element.getName()) ? element.getParent().getName() : under;
		}
		assertEquals(categories.iterator().next().getCategoryName(), under);
	}

	@Test
	public void aGLApproverApprovesAndCancelsThePostingWhileAnotherUserIsRefused() throws Exception {
		// a user for employee E100, who is made a GL approver
		BizboxUserVO user = new BizboxUserVO();
		user.setUserName("anna");
		user.setPassword("pw");
		user.setRefId("E100");
		SecurityServerActionManager.getInstance().addUser(user);
		EmployeeCardVO employee = new EmployeeCardVO();
		employee.setId("E100");
		HRServerActionManager.getInstance().addEmployeeCard(employee, false);
		// a blank employee ID is no employee, so Add GL Approver shows its message
		assertFalse(HRServerActionManager.getInstance().isEmployeeExistent(""));
		// nor is admin's, linked to no employee, so StatusPane refuses admin's approval
		assertFalse("admin, linked to no employee, names one", HRServerActionManager.getInstance().isEmployeeExistent(SecurityServerActionManager.getInstance().getUserBySelf().getRefId()));
		// a Synthesis Manage custom employee is no employee card, nor does it hide E100's
		CustomEmployeeVO custom = new CustomEmployeeVO();
		custom.setId("C100");
		HRServerActionManager.getInstance().addCustomEmployee(custom);
		assertFalse(HRServerActionManager.getInstance().isEmployeeExistent("C100"));
		assertTrue(HRServerActionManager.getInstance().isEmployeeExistent("E100"));
		AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
		accounting.addGeneralLedgerApproval("E100");
		List<String> numbers = new ArrayList<String>();
		for (int i = 0; i < 2; i++) {
			numbers.add(accounting.addNewGeneralLedger(new GeneralLedgerVO()));
		}
		assertFalse(accounting.isCurrentUserHasApproveGLPermission());

		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("anna", "pw", "DEMO")));
		assertTrue(accounting.isCurrentUserHasApproveGLPermission());
		accounting.batchApprovalGL(numbers);
		assertEquals("anna", accounting.getGeneralLedgerByPk(numbers.get(1)).getApprovedBy());
		// approved, as the entry's detail shows it, and not approved again once cancelled
		assertEquals("APPROVED", accounting.getGeneralLedgerByPk(numbers.get(1)).getApprovalStatus());
		accounting.cancelGeneralLedger(numbers.get(1));
		assertEquals("NOT APPROVED", accounting.getGeneralLedgerByPk(numbers.get(1)).getApprovalStatus());
		assertEquals("APPROVED", accounting.approveGeneralLedger(numbers.get(1)).getApprovalStatus());
		accounting.postGeneralLedger("DEC26", "DEC26", numbers);
		assertEquals(numbers, glNumbers(accounting.getNeedtoCancelPostGL("", "", "", "")));
		accounting.cancelPostGeneralLedger("DEC26", "DEC26", new ArrayList<String>(numbers.subList(0, 1)));
		assertEquals(numbers.subList(1, 2), glNumbers(accounting.getNeedtoCancelPostGL("", "", "", "")));
	}

	private static List<String> glNumbers(Iterable<GLApprovalListResult> rows) {
		List<String> result = new ArrayList<String>();
		for (GLApprovalListResult row : rows) {
			result.add(row.getGlNumber());
		}
		return result;
	}
}
