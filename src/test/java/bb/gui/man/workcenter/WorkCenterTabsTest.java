/*
 * Sets the same WorkCenterVO twice on a WorkCenterUI and checks that its tab pane still holds one
 * tab, so showing a work center again replaces its tab instead of adding another.
 */
package bb.gui.man.workcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.WorkCenterVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * A work center's window shows the one tab of the work center it shows, however often it is set.
 */
public class WorkCenterTabsTest {

	@Test(timeout = 60000)
	public void aWorkCenterShownAgainKeepsOneTab() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WorkCenterVO vo = new WorkCenterVO();
			vo.setWorkCenterId("WC1");
			WorkCenterUI ui = new WorkCenterUI();
			ui.setVO(vo);
			ui.setVO(vo);
			assertEquals(1, ui.tab.getTabCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
