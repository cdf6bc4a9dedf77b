package bb.gui.ware.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BomPickListItemResult;
import bb.common.MakeInvoiceAgent;
import bb.common.PackingBoxItemVO;
import bb.common.PackingBoxPK;
import bb.common.PackingBoxSalesOrderItemAgent;
import bb.common.PackingBoxSalesOrderItemResult;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartWithOnhandsVO;
import bb.common.ProformaInvoiceItemVO;
import bb.common.ProformaInvoiceListResult;
import bb.common.ProformaInvoiceVO;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderVO;
import bb.common.ShipperItemPK;
import bb.common.ShipperItemVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

import org.junit.Test;

public class PackingBoxSalesOrderItemsTest {

	@Test
	public void aProformaInvoicesBoxPacksTheItemsOfASalesOrderFromTheirPartsLocations() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// an order of 3 P1, of which 20 are at B1 (as the part's on-hand screen sends it)
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
			so.getSalesOrderItems().iterator().next().setPricePerUnit(new BigDecimal("10"));
			sales.updateSalesOrder(so);
			PartWithOnhandsVO part = new PartWithOnhandsVO();
			Field pk = PartWithOnhandsVO.class.getDeclaredField("pk");
			pk.setAccessible(true);
			pk.set(part, new PartPK("P1", "PA"));
			PartOnhandVO onhand = new PartOnhandVO();
			onhand.setPk(new PartOnhandPK("P1", "PA", "B1"));
			onhand.setOnHandQuantity(new BigDecimal("20"));
			part.getOnHandLocations().add(onhand);
			EngServerActionManager.getInstance().updatePartWithOnhands(part);

			// the rows that the packing screen lists for the order: its item, with P1's locations
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			Collection<PackingBoxSalesOrderItemResult> rows = warehouse.findPackingBoxSalesOrderItemResults(so.getSalesOrderNumber());
			assertEquals(1, rows.size());
			PackingBoxSalesOrderItemResult row = rows.iterator().next();
			assertEquals("1", row.getSalesOrderItemNumber());
			assertEquals("P1", row.getPartNumber());
			assertEquals(new BigDecimal("20"), row.getQty("B1"));
			assertEquals(new BigDecimal("3"), row.getShortQty());
			// the order's pick list: the item's requested quantity and number, with P1's on hand at B1
			BomPickListItemResult pick = warehouse.getSoPickListResult(so.getSalesOrderNumber()).getItems().iterator().next();
			assertEquals(new BigDecimal("3"), pick.getQtyRequested());
			assertEquals("1", pick.getBillItemPk().getBillItemNumber());
			assertEquals("B1", pick.getLocation());
			assertEquals(new BigDecimal("20"), pick.getOnhand());

			// 3 packed from B1 into the proforma invoice's box: the box holds the item
			PackingBoxPK box = warehouse.addPackingBox(warehouse.addProformaInvoice("C1"));
			PackingBoxSalesOrderItemAgent agent = new PackingBoxSalesOrderItemAgent();
			agent.setPackingBoxPk(box);
			agent.setSoItemPk(new SalesOrderItemPK(so.getSalesOrderNumber(), row.getSalesOrderItemNumber()));
			agent.put("B1", new BigDecimal("3"));
			ArrayList<PackingBoxSalesOrderItemAgent> agents = new ArrayList<PackingBoxSalesOrderItemAgent>();
			agents.add(agent);
			warehouse.addSalesOrderToPackingBox(agents);
			Collection items = warehouse.getPackingBoxByPk(box).getPackingBoxItems();
			assertEquals(1, items.size());
			PackingBoxItemVO item = (PackingBoxItemVO) items.iterator().next();
			assertEquals("P1", item.getPartNumber());
			assertEquals(new BigDecimal("3"), item.getQuantity());
			// the proforma invoice's items hold what was packed, and the order's row counts it as packed
			Collection invoiced = warehouse.getPFInvoiceByPFNumber(box.getPfInvoiceNumber()).getProformaInvoiceItems();
			assertEquals(new BigDecimal("3"), ((ProformaInvoiceItemVO) invoiced.iterator().next()).getQtyShipped());
			// at its SO item's price and for its SO's customer, which the PF screen totals
			assertEquals(new BigDecimal("10"), ((ProformaInvoiceItemVO) invoiced.iterator().next()).getListPrice());
			assertEquals("C1", ((ProformaInvoiceItemVO) invoiced.iterator().next()).getCustomerId());
			assertEquals(0, new BigDecimal("30").compareTo(warehouse.getPFInvoiceByPFNumber(box.getPfInvoiceNumber()).getArTotal()));
			// another PF's first box is its box 1; the box search with no box number lists this PF's box
			PackingBoxPK second = warehouse.addPackingBox(warehouse.addProformaInvoice("C1"));
			assertEquals(Integer.valueOf(1), second.getPackingBoxNumber());
			assertEquals(1, warehouse.findPackingBoxItemListResultsByPfNumbeAndPBNumber(box.getPfInvoiceNumber(), 0, 0, 30).size());
			assertEquals(0, warehouse.findPackingBoxSalesOrderItemResults(so.getSalesOrderNumber()).iterator().next().getShortQty().signum());
			// taken out of the box, the item leaves the box and the invoice, and its 3 can be packed again
			warehouse.removeSalesOrderItemToPackingBox(item.getPk());
			assertEquals(0, warehouse.getPackingBoxByPk(box).getPackingBoxItems().size());
			assertEquals(0, warehouse.getPFInvoiceByPFNumber(box.getPfInvoiceNumber()).getProformaInvoiceItems().size());
			assertEquals(new BigDecimal("3"), warehouse.findPackingBoxSalesOrderItemResults(so.getSalesOrderNumber()).iterator().next().getShortQty());
			// packed twice, 1 and then 2: one box item of 3
			agent.put("B1", BigDecimal.ONE);
			warehouse.addSalesOrderItemToPackingBox(agent);
			agent.put("B1", new BigDecimal("2"));
			warehouse.addSalesOrderItemToPackingBox(agent);
			items = warehouse.getPackingBoxByPk(box).getPackingBoxItems();
			assertEquals(1, items.size());
			assertEquals(new BigDecimal("3"), ((PackingBoxItemVO) items.iterator().next()).getQuantity());

			// finished with its dates (FinishedPFOptionDialog): shipped by the user from B1, its item naming the shipper
			String other = warehouse.addProformaInvoice("C2");
			ProformaInvoiceVO pf = warehouse.getPFInvoiceByPFNumber(box.getPfInvoiceNumber());
			Date shipped = new Date(1790000000000L);
			pf.setShipped(shipped);
			warehouse.finishProformaShipper(pf, true, false);
			pf = warehouse.getPFInvoiceByPFNumber(box.getPfInvoiceNumber());
			assertEquals("FINISHED " + shipped + " admin", pf.getStatus() + " " + pf.getShipped() + " " + pf.getShippedBy());
			String shipper = ((ProformaInvoiceItemVO) pf.getProformaInvoiceItems().iterator().next()).getShipperNumber();
			assertEquals(new BigDecimal("3"), ((ShipperItemVO) warehouse.getShipperById(shipper).getShipperItems().iterator().next()).getQuantityShip());
			assertEquals(new BigDecimal("17"), ((PartOnhandVO) EngServerActionManager.getInstance().getPartWithOnhands(new PartPK("P1", "PA")).getOnHandLocations().iterator().next()).getOnHandQuantity());
			assertEquals("CLOSED", sales.getSalesOrderById(so.getSalesOrderNumber()).getStatus());
			// the PF item search (InvoiceHomePageSearchPane): its item SHIPPED, not OPEN; the other PF typed lists none
			assertEquals(1, warehouse.findProformaInvoiceItems(null, null, "", null, null, null, null, "SHIPPED", 0, 30).size());
			assertEquals(0, warehouse.getProformaInvoiceItemsCount(null, null, "", null, null, null, null, "OPEN"));
			assertEquals(0, warehouse.findProformaInvoiceItems(null, null, other, null, null, null, null, "ALL", 0, 30).size());
			// an AR that bills the shipper: named by the PF's item
			MakeInvoiceAgent invoice = new MakeInvoiceAgent();
			invoice.setCustomId("C1");
			invoice.setShipperItemPks(new ArrayList<ShipperItemPK>(Arrays.asList(((ShipperItemVO) warehouse.getShipperById(shipper).getShipperItems().iterator().next()).getPk())));
			String ar = AccountingServerActionManager.getInstance().addARWithShipperItems(invoice);
			assertEquals(ar, ((ProformaInvoiceItemVO) warehouse.getPFInvoiceByPFNumber(box.getPfInvoiceNumber()).getProformaInvoiceItems().iterator().next()).getAr());
			// the batch close (ClosePFPane): the finished one closed, the other listed as one that cannot be
			ArrayList<String> open = new ArrayList<String>(warehouse.getAllNotClosedPFNumbers());
			assertEquals(Arrays.asList(box.getPfInvoiceNumber(), second.getPfInvoiceNumber(), other), open);
			assertNull(warehouse.checkCloseProformaInvoice(other));
			warehouse.closeProformaInvoices(new ArrayList<String>(Arrays.asList(warehouse.checkCloseProformaInvoice(box.getPfInvoiceNumber()).getPfnumber())));
			assertEquals("CLOSED", warehouse.getPFInvoiceByPFNumber(box.getPfInvoiceNumber()).getStatus());
			Collection listed = warehouse.getProformaInvoiceListResults(new ArrayList<String>(Arrays.asList(other)));
			assertEquals(Arrays.asList(other), Arrays.asList(((ProformaInvoiceListResult) listed.iterator().next()).getPfnumber()));
			assertEquals(1, listed.size());
			assertEquals(Arrays.asList(second.getPfInvoiceNumber(), other), new ArrayList<String>(warehouse.getAllNotClosedPFNumbers()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
