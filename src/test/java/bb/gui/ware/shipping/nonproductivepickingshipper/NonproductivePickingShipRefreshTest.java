/*
 * Starts the stub server on a free port, signs in, and creates and approves a non-productive
 * picking with one purchased part. It then loads that picking's shipping result into the ship
 * window twice, the second time through the window's own retrieveVO as the refresh button does.
 * Finally it counts the item panes anywhere in the window's component tree. Exactly one pane after
 * the refresh shows that reloading replaces the item panes rather than adding a second set beside
 * the first.
 */
package bb.gui.ware.shipping.nonproductivepickingshipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.NonproductivePickingVO;
import bb.common.ShippingResult;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The non-productive picking ship window shows each item once after a refresh.
 */
public class NonproductivePickingShipRefreshTest {

	@Test
	public void aRefreshShowsEachItemOnce() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			NonproductivePickingVO picking = warehouse.addNonproductivePicking(new NonproductivePickingVO());
			// The item is only added to the local list, so the update on the next line is what
			// stores it; approval then works on a fresh read of the stored picking.
			picking.getPickingItems().add(warehouse.InitNonproductivePickingItem(picking, new BB2Part("P1", "PA", "PURCHASED"), BigDecimal.ONE));
			warehouse.updateNonproductivePicking(picking);
			warehouse.approveNonproductivePicking(warehouse.getNonproductivePickingByPk(picking.getPickingNumber()));

			// shown, then refreshed (the refresh button calls setVO with retrieveVO's result)
			NonproductivePickingShipUI ui = new NonproductivePickingShipUI();
			ui.setVO(warehouse.getNonproductivePickingShippingResult(picking.getPickingNumber()));
			// Before this call the window already shows the single item, so a count of 1
			// afterwards means the earlier panes were not kept alongside the new ones.
			ui.setVO((ShippingResult) ui.retrieveVO(null));
			assertEquals(1, itemPanes(ui));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Counts depth-first: a matching pane adds 1 and is not searched further, any other container
	 * is searched, and leaf components add 0; a panel holding two panes gives 2.
	 */
	private static int itemPanes(Container parent) {
		int count = 0;
		for (Component child : parent.getComponents()) {
			count += child instanceof NonproductivePickingShipItemPane ? 1 : child instanceof Container ? itemPanes((Container) child) : 0;
		}
		return count;
	}
}
