package bb.gui.man.mps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.WorkCenterVO;
import bb.common.WorkFlowVO;
import bb.gui.ClientContext;
import bb.gui.base.NetWorkHomePage;
import bb.gui.company.workflow.WorkFlowNetwork;
import bb.gui.company.workflow.WorkFlowUI;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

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

			// two work centres, as Add Work Center makes them: the page shows a node of each, also
			// once it is shown again and gives itself its layout again (its listener's setData)
			for (String id : new String[] {"WC1", "WC2"}) {
				WorkCenterVO wc = new WorkCenterVO();
				wc.setWorkCenterId(id);
				wc.setDescription("Centre " + id);
				wc.setWorkCenterGroupFlag("");
				ManServerActionManager.getInstance().addWorkCenter(wc);
			}
			WorkCenterOverviewUI page = new WorkCenterOverviewUI();
			Method setData = NetWorkHomePage.class.getDeclaredMethod("setData");
			setData.setAccessible(true);
			setData.invoke(page);
			Field shown = NetWorkHomePage.class.getDeclaredField("network");
			shown.setAccessible(true);
			WorkFlowNetwork network = (WorkFlowNetwork) shown.get(page);
			assertEquals(2, network.getDataBox().getElementsByType(WorkCenterNode.class).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
