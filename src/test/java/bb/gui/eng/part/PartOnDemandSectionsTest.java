/*
 * Shows a part's on-demand detail in PartOnDemandUI, built in one of two modes by its boolean
 * argument: tabs when true, stacked when false. The window shows P2 first, which has no demand,
 * then P1. Setup starts the stub server, logs in, adds both parts with inventory and a sales order
 * for customer C1 asking 3 of P1. Teardown logs out and stops the server. Each test reuses one
 * window for both parts, so it checks what the second setVO leaves behind from the first.
 */
package bb.gui.eng.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.BB2PartTotalOndemandDetailResult;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The on-demand window shows its no-data note for a part without demand and, for the next part,
 * which a sales order item asks for, its sales order section and no note, as tabs and stacked.
 */
public class PartOnDemandSectionsTest {

	private HttpServer server;

	@Before
	public void signInWithASalesOrderForP1() throws Exception {
		server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
		for (int i = 1; i <= 2; i++) {
			PartVO part = new PartVO();
			part.setPk(new PartPK("P" + i, "PA"));
			part.setPartInventory(new PartInventoryVO());
			EngServerActionManager.getInstance().addPart(part);
		}
		SalesServerActionManager sales = SalesServerActionManager.getInstance();
		SalesOrderVO so = new SalesOrderVO();
		so.setCustomerId("C1");
		so = sales.addSalesOrder(so);
		so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
		sales.updateSalesOrder(so);
	}

	@After
	public void signOut() {
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	/**
	 * Fetches the part's on-demand totals, with the part given as INVENTORY-sourced, through the
	 * warehouse singleton.
	 */
	private static BB2PartTotalOndemandDetailResult onDemand(String part) throws Exception {
		return WarehouseServerActionManager.getInstance().getTotalOndemandDetail(new BB2Part(part, "PA", "INVENTORY"));
	}

	@Test(timeout = 60000)
	public void theNextPartsDemandIsShownAsATab() throws Exception {
		PartOnDemandUI ui = new PartOnDemandUI("", true);
		ui.setVO(onDemand("P2"));
		ui.setVO(onDemand("P1"));
		// In tab mode, after P1 the tab pane must sit inside pane and hold one tab, the sales
		// order section.
		assertSame(ui.pane, ui.tabPane.getParent());
		assertEquals(1, ui.tabPane.getTabCount());
	}

	@Test(timeout = 60000)
	public void theNoDataNoteShowsAndGoesWhenStacked() throws Exception {
		PartOnDemandUI ui = new PartOnDemandUI("", false);
		ui.setVO(onDemand("P2"));
		// Sized and laid out by hand because the panel is not in a shown window; a positive width
		// shows the no-data note was really placed.
		ui.tablePane.setSize(600, 300);
		ui.tablePane.doLayout();
		assertTrue(ui.tablePane.getComponent(0).getWidth() > 0);
		ui.setVO(onDemand("P1"));
		// After P1 only one component is left, so the note has been removed and the sales order
		// section stands alone.
		assertEquals(1, ui.tablePane.getComponentCount());
	}
}
