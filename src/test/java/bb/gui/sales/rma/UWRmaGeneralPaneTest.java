package bb.gui.sales.rma;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The general step of an RMA's update wizard can be left when the RMA has no incoterm.
 */
public class UWRmaGeneralPaneTest {

	@Test
	public void anRmaWithNoIncotermLeavesTheStep() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ReturnMaterialAuthorizationVO rma = new ReturnMaterialAuthorizationVO();
			rma.setCurrency("USD");
			// stored with no incoterm, so the combo box has no selection
			rma.setIncoterm(null);

			UWRmaGeneralPane pane = new UWRmaGeneralPane(rma);
			assertTrue(pane.beforeLeave());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
