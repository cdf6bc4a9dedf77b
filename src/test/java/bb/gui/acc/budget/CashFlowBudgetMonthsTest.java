package bb.gui.acc.budget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CashFlowBudgetMonthsTest {

	@Test
	public void theCashFlowBudgetHasAColumnForEachMonthOfItsSpan() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager manager = AccountingServerActionManager.getInstance();

			// the months that the search pane asks for without accounting periods
			assertEquals(Arrays.asList("Dec26"), new ArrayList<Object>(manager.findMonthList("Dec26", "Dec26")));
			assertEquals(Arrays.asList("Dec26", "Jan27", "Feb27"), new ArrayList<Object>(manager.findMonthList("Dec26", "Feb27")));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
