package bb.gui.ware.nonproductivePicking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.NonproductivePickingItemVO;
import bb.common.NonproductivePickingVO;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The item that the NP item pane's add makes carries what the NP item table reads from its part:
 * its on hand, on order and on demand, and its standard cost.
 */
public class NonproductivePickingItemInitTest {

	@Test(timeout = 60000)
	public void initItemCarriesThePartsFigures() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			PartVO part = new PartVO();
			part.setPk(new PartPK("NP1", "PA"));
			PartInventoryVO inventory = new PartInventoryVO();
			inventory.setStandardCost(new BigDecimal("2.50"));
			part.setPartInventory(inventory);
			eng.addPart(part);
			PartWithOnhandsVO onhands = eng.getPartWithOnhands(part.getPk());
			PartOnhandVO stock = new PartOnhandVO();
			stock.setPk(new PartOnhandPK("NP1", "PA", "BIN1"));
			stock.setOnHandQuantity(BigDecimal.TEN);
			onhands.getOnHandLocations().add(stock);
			eng.updatePartWithOnhands(onhands);
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			NonproductivePickingVO picking = warehouse.addNonproductivePicking(new NonproductivePickingVO());
			NonproductivePickingItemVO item = warehouse.InitNonproductivePickingItem(picking, new BB2Part(part.getPk(), "INVENTORY"), new BigDecimal("5"));
			assertEquals("10 0 0 2.50", item.getOnHand().intValue() + " " + item.getOnOrder().intValue() + " " + item.getOnDemand().intValue() + " " + item.getStdCost());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
