/*
 * Logs in to a local server, builds MrpPrintSettingPane for a new MRPUI, and switches printSummary
 * between YES and NO. The earliest-time field's parent shows whether the pane currently holds it.
 * Selecting a combo item is enough to run the pane's reaction, without showing any window.
 */
package bb.gui.pur.mrp;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The MRP print settings: the earliest-time option shows only while summary printing is chosen.
 */
public class MrpPrintSettingPaneTest {

	@Test(timeout = 60000)
	public void summaryOnThenOffTakesTheEarliestTimeOptionAwayAgain() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			MrpPrintSettingPane pane = new MrpPrintSettingPane(new MRPUI());
			// A null parent means the field is in no container when the pane starts.
			assertNull(pane.txtPrintEarliestTime.getParent());
			pane.printSummary.setSelectedItem("YES");
			// assertSame requires the field to sit directly in the pane, not in a nested panel.
			assertSame(pane, pane.txtPrintEarliestTime.getParent());
			pane.printSummary.setSelectedItem("NO");
			assertNull(pane.txtPrintEarliestTime.getParent());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
