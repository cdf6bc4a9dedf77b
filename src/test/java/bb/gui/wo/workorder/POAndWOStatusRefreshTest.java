package bb.gui.wo.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.POAndWOStatusResult;
import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemPK;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The PO and WO status window shows the work orders of the result last given to it: a project
 * with no work orders after one with a work order shows none.
 */
public class POAndWOStatusRefreshTest {

	@Test(timeout = 60000)
	public void aProjectWithoutWorkOrdersShowsNoneOfThePreviousOnes() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			final POAndWOStatusUI ui = new POAndWOStatusUI();

			WorkOrderItemListResult wo = new WorkOrderItemListResult();
			wo.setWoItemPk(new WorkOrderItemPK("WO100", "001"));
			wo.setStatus("OPEN");
			wo.setMfgStatus("SETUP");
			ArrayList<WorkOrderItemListResult> wos = new ArrayList<WorkOrderItemListResult>();
			wos.add(wo);
			ui.setVO(result("P1", wos));
			assertEquals(1, ui.woTable.getDataBox().size());

			ui.setVO(result("P2", new ArrayList<WorkOrderItemListResult>()));
			assertEquals(0, ui.woTable.getDataBox().size());
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/** A result as the server sends it (the class has no setters). */
	private static POAndWOStatusResult result(String project, ArrayList<WorkOrderItemListResult> wos) throws Exception {
		POAndWOStatusResult result = new POAndWOStatusResult();
		set(result, "project", project);
		set(result, "poStatus", new ArrayList());
		set(result, "woStatus", wos);
		return result;
	}

	private static void set(Object o, String name, Object value) throws Exception {
		Field field = o.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(o, value);
	}
}
