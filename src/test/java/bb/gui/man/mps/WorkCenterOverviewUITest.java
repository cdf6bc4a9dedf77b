package bb.gui.man.mps;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.WorkFlowVO;
import bb.gui.ClientContext;
import bb.gui.base.NetWorkHomePage;
import bb.gui.company.workflow.WorkFlowUI;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class WorkCenterOverviewUITest {

	@Test
	public void thePlantLayoutOpensInTheWorkflowEditor() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			// a new company has no plant layout of its own: the page takes the predefined one
			new WorkCenterOverviewUI();
			WorkFlowVO layout = NetWorkHomePage.map.get("Plant Layout");
			assertNotNull(layout);

			// as the page's Update button hands it to the editor
			WorkFlowUI editor = new WorkFlowUI();
			editor.setVO(layout);
			assertTrue(editor.getTitle().startsWith("Plant Layout "));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
