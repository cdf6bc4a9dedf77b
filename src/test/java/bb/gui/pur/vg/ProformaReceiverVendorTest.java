package bb.gui.pur.vg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Util;
import bb.common.PackingBoxItemVO;
import bb.common.PackingBoxPK;
import bb.common.PackingBoxSalesOrderItemAgent;
import bb.common.PackingBoxVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartWithOnhandsVO;
import bb.common.PfReceiverItemVO;
import bb.common.PfReceiverVO;
import bb.common.PrPackingBoxItemVO;
import bb.common.PrReceiverListResult;
import bb.common.ProformaInvoiceVO;
import bb.common.ProformaReceiverPackingBoxAgent;
import bb.common.ProformaReceiverPackingBoxItemAgent;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderVO;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * Add Proforma Receiver: the receiver made from the agent that the vendor typed opens, and lists,
 * with that vendor.
 */
public class ProformaReceiverVendorTest {

	@Test(timeout = 60000)
	public void receiversKeepTheirVendors() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager p = PurchasingServerActionManager.getInstance();
			String[] vendors = {"V1", "V2"};
			for (int i = 0; i < vendors.length; i++) {
				ProformaInvoiceVO pf = new ProformaInvoiceVO();
				pf.setPfInvoiceNumber("PI-" + i);
				String pk = p.addPfReceiver(p.initProformaReceiverPackingBoxs(pf, vendors[i]));
				assertEquals(vendors[i], p.getPfReceiver(pk).getVendorId());
			}
			Iterator<PrReceiverListResult> rows = p.findAllPfReceivers(0, 30).iterator();
			assertEquals("V1", rows.next().getVendorId());
			assertEquals("V2", rows.next().getVendorId());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * The export text of a PF of 3 P1 in one box, pasted on Add PR from PF for V1, gives the PR
	 * screen that box and item, offering V1's PO item of P1; the PR made of it, OPEN, holds that PO
	 * item shipped 3 and the box item shown, listed by the PF's number, received against it by the user: the PO CLOSED, and the
	 * PR CLOSED, left out of V1's open PRs.
	 */
	@Test(timeout = 60000)
	public void aPastedProformaInvoiceIsReceivedAgainstThePurchaseOrderItemsGiven() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = sales.addSalesOrder(new SalesOrderVO());
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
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
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PackingBoxPK box = warehouse.addPackingBox(warehouse.addProformaInvoice("C1"));
			PackingBoxSalesOrderItemAgent packed = new PackingBoxSalesOrderItemAgent();
			packed.setPackingBoxPk(box);
			packed.setSoItemPk(new SalesOrderItemPK(so.getSalesOrderNumber(), "1"));
			packed.put("B1", new BigDecimal("3"));
			warehouse.addSalesOrderItemToPackingBox(packed);
			PurchasingServerActionManager p = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO po = p.addPurchaseOrder("V1");
			po.getPurchaseOrderItem().add(p.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "1", new PartPK("P1", "PA"), new BigDecimal("3")));
			p.updatePurchaseOrder(po);

			// Check Export Data's text, pasted on Add PR from PF
			String text = new String(BB2Util.writeToBytes(warehouse.getPFInvoiceByPFNumber(box.getPfInvoiceNumber())), "UTF-8");
			ProformaInvoiceVO pasted = (ProformaInvoiceVO) BB2Util.readByBytes(text.getBytes("UTF-8"));
			PackingBoxItemVO boxItem = (PackingBoxItemVO) ((PackingBoxVO) pasted.getPackingBoxes().iterator().next()).getPackingBoxItems().iterator().next();
			assertEquals(new BigDecimal("3"), boxItem.getQuantity());
			assertEquals(so.getSalesOrderNumber() + ".1", boxItem.getPk().getSalesOrderNumber() + "." + boxItem.getPk().getSalesOrderItemNumber());
			ProformaReceiverPackingBoxAgent agent = p.initProformaReceiverPackingBoxs(pasted, "V1");
			ProformaReceiverPackingBoxItemAgent item = (ProformaReceiverPackingBoxItemAgent) ((List) agent.getPbItems().get(box)).get(0);
			PurchaseOrderItemPK poItem = new PurchaseOrderItemPK(po.getPurchaseOrderNumber(), "1");
			assertTrue(item.getPOItems().contains(poItem));
			// the PO cell's choice, as POComboBoxEditor writes it
			item.getPrPBItem().getPk().setPurchaseOrderNumber(poItem.getPurchaseOrderNumber());
			item.getPrPBItem().getPk().setPurchaseOrderItemNumber(poItem.getPurchaseOrderItemNumber());
			PfReceiverVO pr = p.getPfReceiver(p.addPfReceiver(agent));
			assertEquals(box.getPfInvoiceNumber() + " 1", pr.getPfInvoiceNumber() + " " + pr.getPackingBoxNumbers());
			PfReceiverItemVO prItem = pr.getItems().iterator().next();
			assertEquals("P1 3", prItem.getPartNumber() + " " + prItem.getQtyShipped());
			assertEquals("OPEN OPEN", pr.getStatus() + " " + prItem.getStatus());
			// its box item as the box's screen (PRPackingBoxItemTable) shows it: quantity, part, customer SO, vendor
			PrPackingBoxItemVO shown = (PrPackingBoxItemVO) pr.getPrPackingBoxes().iterator().next().getPackingBoxItems().iterator().next();
			assertEquals("3 P1 PA " + so.getSalesOrderNumber() + " V1", shown.getQuantity() + " " + shown.getPartNumber() + " " + shown.getPartType() + " " + shown.getSalesOrderNumber() + " " + shown.getVendorId());
			assertEquals(1, p.findPfReceiversOpenByVendorId("V1", 0, 30).size());
			// the PR list by PF number (VgHomePageSearchPRPane) lists it by its PF's number, not by its own
			assertEquals("1 " + pr.getPfReceiverNumber() + " 0", p.getPfReceiversCountByPfNumber(box.getPfInvoiceNumber()) + " "
					+ p.findPfReceiversByPfNumber(box.getPfInvoiceNumber(), 0, 30).iterator().next().getPrNumber() + " " + p.findPfReceiversByPfNumber(pr.getPfReceiverNumber(), 0, 30).size());

			// Receive, as PRDetailUI sends each item
			HashSet<PrPackingBoxItemVO> boxItems = new HashSet<PrPackingBoxItemVO>(pr.getPrPackingBoxes().iterator().next().getPackingBoxItems());
			String receiver = p.finishProformaReceiver(pr.getPfReceiverNumber(), prItem, boxItems, null);
			prItem = p.getPfReceiver(pr.getPfReceiverNumber()).getItems().iterator().next();
			assertEquals(receiver + " RECEIVED", prItem.getReceiver() + " " + prItem.getStatus());
			assertEquals("admin true", p.getPfReceiver(pr.getPfReceiverNumber()).getReceivedBy() + " " + (p.getPfReceiver(pr.getPfReceiverNumber()).getDateReceived() != null));
			assertEquals("CLOSED", p.getPurchaseOrderByPoNumber(po.getPurchaseOrderNumber()).getStatus());
			// received in full, the PR is CLOSED and no longer an open PR of V1
			assertEquals("CLOSED 0", p.getPfReceiver(pr.getPfReceiverNumber()).getStatus() + " " + p.findPfReceiversOpenByVendorId("V1", 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
