package bb.gui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.WorkFlowVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

import org.junit.Test;

import twaver.Node;
import twaver.TDataBox;

/**
 * Each Box page finds its workflow, an empty network until one is saved, so that its Edit has a
 * workflow to edit; a drawing saved is shown again by the page.
 */
public class BoxWorkFlowPagesTest {

	private static final String[] BOXES = {"bb.gui.sales.SalesBoxHomePage", "bb.gui.pur.PurchasingBoxHomePage", "bb.gui.acc.AccountBoxHomePage",
		"bb.gui.eng.EngineeringBoxHomePage", "bb.gui.man.ManufacturingBoxHomePage", "bb.gui.ware.warehouse.WarehouseBoxHomePage",
		"bb.gui.quality.QualityBoxHomePage", "bb.gui.wo.WorkOrderBoxHomePage"};

	@Test(timeout = 60000)
	public void eachBoxPageHasItsWorkFlow() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			Field vo = NetWorkHomePage.class.getDeclaredField("vo");
			vo.setAccessible(true);
			for (int i = 0; i < BOXES.length; i++) {
				assertNotNull(BOXES[i], vo.get(Class.forName(BOXES[i]).newInstance()));
			}
			// a node drawn on the Sales Box workflow and saved, as WorkFlowUI saves it
			WorkFlowVO flow = (WorkFlowVO) vo.get(Class.forName(BOXES[0]).newInstance());
			TDataBox drawn = new TDataBox();
			drawn.addElement(new Node("SO"));
			flow.setWorkFlowData(ClientUtil.getDataBoxJarData(drawn));
			CompanySettingServerActionManager.getInstance().updateWorkFlow(flow);
			NetWorkHomePage.clearCache();
			Field box = NetWorkHomePage.class.getDeclaredField("box");
			box.setAccessible(true);
			assertEquals(1, ((TDataBox) box.get(Class.forName(BOXES[0]).newInstance())).getAllElements().size());
		} finally {
			NetWorkHomePage.clearCache();
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
