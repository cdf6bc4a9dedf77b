/*
 * Checks the inventory audit of one part before and after an issue. The test starts the server of
 * stubserver.Main on a free port, points the client at it and logs in. It then stores part AU1
 * with 20 on hand at BIN1 and a nonproductive picking whose item asks for 5 of it. A shipper
 * issues 2 of them from BIN1. The audit is then read twice: once for a span ending now, and once
 * for a span ending before the issue.
 */
package bb.gui.ware.physicalInventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.InventoryAuditReportResult;
import bb.common.NonproductivePickingItemVO;
import bb.common.NonproductivePickingVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/**
 * The inventory audit of a part answers its on hand at both days and what was issued between
 * them; a span that ends before the issue shows the on hand before it.
 */
public class AuditPhysicalInventoryReportTest {

	@Test(timeout = 60000)
	public void auditsTheOnHandAtBothDays() throws Exception {
		// Port 0 lets the system pick a free port, and the client reads the chosen port back from
		// the server's address.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			EngServerActionManager eng = EngServerActionManager.getInstance();
			PartVO part = new PartVO();
			part.setPk(new PartPK("AU1", "PA"));
			eng.addPart(part);
			PartWithOnhandsVO onhands = eng.getPartWithOnhands(part.getPk());
			PartOnhandVO stock = new PartOnhandVO();
			stock.setPk(new PartOnhandPK("AU1", "PA", "BIN1"));
			stock.setOnHandQuantity(new BigDecimal("20"));
			onhands.getOnHandLocations().add(stock);
			eng.updatePartWithOnhands(onhands);
			NonproductivePickingVO picking = warehouse.addNonproductivePicking(new NonproductivePickingVO());
			NonproductivePickingItemVO item = warehouse.InitNonproductivePickingItem(picking, new BB2Part(part.getPk(), "INVENTORY"), new BigDecimal("5"));
			// The shipper item below names "001", which ties the shipped detail to this picking
			// item.
			item.getPk().setPickingItemNumber("001");
			picking.getPickingItems().add(item);
			warehouse.updateNonproductivePicking(picking);
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(picking.getPickingNumber());
			ShipperItemAgent shipped = new ShipperItemAgent();
			shipped.setItemNumber("001");
			ShipperItemDetailAgent from = new ShipperItemDetailAgent();
			from.setLocate("BIN1");
			from.setShippedQty(new BigDecimal("2"));
			shipped.getShipperItemDetails().add(from);
			agent.getItems().add(shipped);
			agent.refresh();
			// Only 2 of the 5 requested are shipped, and those 2 are the issue the audit must
			// count.
			warehouse.makeNonproductivePickingShipper(agent);

			// 86400000 ms is 24 hours, so the audit span starts one day before now.
			Date yesterday = new Date(System.currentTimeMillis() - 86400000L);
			InventoryAuditReportResult today = warehouse.makeAuditInventoryByPhyInventory(part.getPk(), yesterday, new Date());
			// Expected figures are 20 on hand at the start, 2 issued and 20 - 2 = 18 on hand at
			// the end.
			assertEquals("20 2 18", today.getTotalOldOnhand().intValue() + " " + today.getTotalIssued().intValue() + " " + today.getTotalNewOnhand().intValue());
			// A span from yesterday to yesterday ends before the shipment, so nothing is issued
			// and the end on hand stays 20.
			InventoryAuditReportResult before = warehouse.makeAuditInventoryByPhyInventory(part.getPk(), yesterday, yesterday);
			assertEquals("20 0 20", before.getTotalOldOnhand().intValue() + " " + before.getTotalIssued().intValue() + " " + before.getTotalNewOnhand().intValue());
		} finally {
			// Logout and stop sit in finally, so a failed assertion still frees the port; stop(0)
			// does not wait for open exchanges.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
