package bb.gui.acc.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountingConfigurationVO;
import bb.common.BB2Login;
import bb.common.GLApprovalListResult;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Company Setting turns on GL approval and posting, and the GL home page's Post pane lists the
 * entries not posted; posting the checked ones leaves the unchecked one to post.
 */
public class PostGeneralLedgerFromTheServerTest {

	@Test
	public void theConfigurationTakesAndOnlyTheCheckedEntriesArePosted() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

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
			for (int i = 0; i < 3; i++) {
				GeneralLedgerVO entry = new GeneralLedgerVO();
				entry.setDescription("Rent " + i);
				numbers.add(accounting.addNewGeneralLedger(entry));
			}
			assertEquals(numbers, glNumbers(accounting.getNeedtoPostGL("DEC26", "DEC26", "", "")));

			accounting.postGeneralLedger("DEC26", "DEC26", Arrays.asList(numbers.get(0), numbers.get(2)));
			assertEquals(Arrays.asList(numbers.get(1)), glNumbers(accounting.getNeedtoPostGL("DEC26", "DEC26", "", "")));
			assertEquals("admin", accounting.getGeneralLedgerByPk(numbers.get(0)).getPostedBy());
		} finally {
			server.stop(0);
		}
	}

	private static List<String> glNumbers(Iterable<GLApprovalListResult> rows) {
		List<String> result = new ArrayList<String>();
		for (GLApprovalListResult row : rows) {
			result.add(row.getGlNumber());
		}
		return result;
	}
}
