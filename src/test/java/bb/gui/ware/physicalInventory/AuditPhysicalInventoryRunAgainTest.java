package bb.gui.ware.physicalInventory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Once an audit has run to its end, the next press of Run starts a new audit.
 */
public class AuditPhysicalInventoryRunAgainTest {

	private static Object get(Object ui, String name) throws Exception {
		Field field = ui.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(ui);
	}

	@Test(timeout = 60000)
	public void runAfterAFinishedAuditStartsAnother() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			final AuditPhysicalInventoryReportUI ui = new AuditPhysicalInventoryReportUI(new PartPK("", ""), new Date(), new Date());
			final AbstractButton run = (AbstractButton) get(ui, "btnRun");
			final JProgressBar bar = (JProgressBar) get(ui, "bar");
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					run.doClick();
				}
			});
			// the audit runs to its end, which the window shows on the event thread
			((Thread) get(ui, "thread")).join();
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
			assertFalse(bar.isVisible());

			// seen on the event thread at once: the new run may end, and hide the bar, right after
			final boolean[] shown = new boolean[1];
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					run.doClick();
					shown[0] = bar.isVisible();
				}
			});
			assertTrue(shown[0]);
			((Thread) get(ui, "thread")).join();
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
