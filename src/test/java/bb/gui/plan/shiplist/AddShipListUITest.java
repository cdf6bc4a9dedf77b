package bb.gui.plan.shiplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PlanningServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class AddShipListUITest {

	@Test
	public void aShipListIsAddedWithTheSalesOrdersAndCustomersPicked() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PlanningServerActionManager.getInstance().addShipListOwner("SHIPPING");

			AddShipListUI ui = new AddShipListUI();
			ui.txtOwnerName.setText("shipping");
			ui.txtSo.setText("S1001");
			ui.btnSo_actionPerformed(null);
			ui.txtSo.setText("S1002");
			ui.btnSo_actionPerformed(null);
			ui.txtCus.setText("C1001");
			ui.btnCus_actionPerformed(null);
			assertEquals(new HashSet(Arrays.asList("S1001", "S1002")), new HashSet(ui.soTable.getData()));
			assertEquals(Arrays.asList("C1001"), ui.cusTable.getData());

			try {
				ui.buttonPane.getAddButton().doClick();
			} catch (HeadlessException e) {
				// the new list then opens in the main window, which a headless test has not
			}
			assertEquals(1, PlanningServerActionManager.getInstance().getAllShipListsCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
