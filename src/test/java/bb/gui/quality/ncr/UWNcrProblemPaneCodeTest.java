/*
 * Builds a report holding one quantity row coded "C1" and opens the problem pane on it. It then
 * gives that row a stale description and clears its code property. It checks that the code stays
 * null and that the description becomes "" rather than keeping the old text.
 */
package bb.gui.quality.ncr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.NonConformanceQuantityVO;
import bb.common.NonConformanceReportVO;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Clearing the code cell of a quantity row in the NCR update wizard's problem step.
 */
public class UWNcrProblemPaneCodeTest {

	@Test(timeout = 60000)
	public void aClearedCodeCellIsKeptEmptyWithNoDescription() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			NonConformanceQuantityVO quantity = new NonConformanceQuantityVO();
			quantity.setNonConformanceCode("C1");
			Set quantities = new HashSet();
			quantities.add(quantity);
			NonConformanceReportVO report = new NonConformanceReportVO();
			report.setNonConformanceQuantity(quantities);
			UWNcrProblemPane pane = new UWNcrProblemPane(report);
			// The table holds a single element, built from the one quantity in the set.
			BB2Node row = (BB2Node) pane.table.getDataBox().getAllElements().iterator().next();
			row.putClientProperty("ncCodeDescription", "old");
			// Putting null is the clearing edit, and the description is expected to be reset in
			// response to this property change.
			row.putClientProperty("bb2.nonConformanceCode", null);
			assertNull(row.getClientProperty("bb2.nonConformanceCode"));
			assertEquals("", row.getClientProperty("ncCodeDescription"));
		} finally {
			// The logout runs before the server stops, while the stub can still answer it.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
