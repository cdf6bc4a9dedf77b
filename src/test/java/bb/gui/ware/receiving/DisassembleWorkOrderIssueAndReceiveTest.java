package bb.gui.ware.receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountDebitVO;
import bb.common.BB2Login;
import bb.common.BillItemPK;
import bb.common.BillItemVO;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.DisassembleWorkOrderIssuingItemResult;
import bb.common.DisassembleWorkOrderItemListResult;
import bb.common.DisassembleWorkOrderItemPK;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.DisassembleWorkOrderVO;
import bb.common.GeneralLedgerVO;
import bb.common.InventoryAuditReportResult;
import bb.common.IssueItemAgent;
import bb.common.IssueItemDetailAgent;
import bb.common.OrderPK;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceivingItemResult;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import org.junit.Test;

/**
 * A disassembly WO of a part with a BOM: a new item is NOT APPROVED; the DWO is totalled from its item, and again when the item is edited; Issue DWO lists its item with the part's on hand and
 * lowers it; its receiving lists the BOM's parts (quantity per x DWO quantity), and receiving
 * them raises their on hand and leaves nothing to receive; the item's GL row has its part's cost.
 */
public class DisassembleWorkOrderIssueAndReceiveTest {

	@Test(timeout = 60000)
	public void issuesThePartAndReceivesItsComponents() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			WorkOrderServerActionManager wo = WorkOrderServerActionManager.getInstance();
			EngServerActionManager eng = EngServerActionManager.getInstance();
			String[] parts = { "ASM", "C1", "C2" };
			for (int i = 0; i < parts.length; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(parts[i], "PA"));
				part.setPartInventory(new PartInventoryVO());
				part.getPartInventory().setStandardCost(new BigDecimal("4.25"));
				eng.addPart(part);
				PartWithOnhandsVO onhands = eng.getPartWithOnhands(part.getPk());
				PartOnhandVO stock = new PartOnhandVO();
				stock.setPk(new PartOnhandPK(parts[i], "PA", "BIN1"));
				stock.setOnHandQuantity(BigDecimal.TEN);
				onhands.getOnHandLocations().add(stock);
				eng.updatePartWithOnhands(onhands);
			}
			BillVO bill = new BillVO();
			bill.setPk(new BillPK("ASM", "PA"));
			HashSet items = new HashSet();
			for (int i = 1; i <= 2; i++) {
				BillItemVO item = new BillItemVO();
				item.setPk(new BillItemPK("ASM", "PA", "" + i));
				item.setPartNumber("C" + i);
				item.setPartType("PA");
				item.setPartQuantity(new BigDecimal(i + 1));
				items.add(item);
			}
			bill.setBillItem(items);
			eng.addBill(bill);
			String dwo = wo.addDisassembleWorkOrder("V1");
			DisassembleWorkOrderVO order = wo.getDisassembleWorkOrderByDwo(dwo);
			DisassembleWorkOrderItemVO item = wo.initDisassembleWorkOrderItem(dwo, "001", new PartPK("ASM", "PA"), new BigDecimal("2"), "INVENTORY", "");
			// the status of a new item of a DWO not approved, as the item editor offers it
			assertEquals("NOT APPROVED", item.getStatus());
			// as the item editor keeps the quantity, cost, discount and tax typed: 2 x 12.40 less 5% (23.56) at 7.25% tax (1.71), freight 3.00
			item.setQuantity(new BigDecimal("2"));
			item.setCostPerUnit(new BigDecimal("12.40"));
			item.setDiscount(new BigDecimal("5"));
			item.setTaxRate(new BigDecimal("7.25"));
			order.getDisassembleWorkOrderItem().add(item);
			order.setDebitAccount("5100");
			order.setTotalFreight(new BigDecimal("3.00"));
			wo.updateDisassembleWorkOrder(order);
			// the totals that its update wizard opens with (DWOItemUpdateTotalPane.setDate) and its print shows
			order = wo.getDisassembleWorkOrderByDwo(dwo);
			assertEquals("23.56 1.71 28.27", order.getSubTotal() + " " + order.getTotalTax() + " " + order.getGrantTotal());
			// its item edited to 10% off (22.32, tax 1.62) and the DWO updated again
			((DisassembleWorkOrderItemVO) order.getDisassembleWorkOrderItem().iterator().next()).setDiscount(BigDecimal.TEN);
			wo.updateDisassembleWorkOrder(order);
			order = wo.getDisassembleWorkOrderByDwo(dwo);
			assertEquals("22.32 1.62 26.94", order.getSubTotal() + " " + order.getTotalTax() + " " + order.getGrantTotal());

			DisassembleWorkOrderIssuingItemResult row = (DisassembleWorkOrderIssuingItemResult) warehouse.getDisassembleWorkOrderItemIssuingResult(dwo).getDisassembleIssuingItems().iterator().next();
			assertEquals(10, row.getTotalOnhand().intValue());
			IssueItemAgent issue = new IssueItemAgent();
			issue.setOrderPk(new OrderPK(row.getOrderNumber(), row.getItemNumber()));
			IssueItemDetailAgent from = new IssueItemDetailAgent();
			from.setLocate("BIN1");
			from.setIssuedQty(new BigDecimal("2"));
			HashSet details = new HashSet();
			details.add(from);
			issue.setIssueItemDetails(details);
			issue.refresh(2);
			ArrayList issues = new ArrayList();
			issues.add(issue);
			warehouse.issuePartsToDisassembleWorkOrder(issues);
			assertEquals(8, eng.getPartInventoryByPk(new PartPK("ASM", "PA")).getOnhand().intValue());
			// the DWOs issued list: the issue, by its DWO's number
			assertEquals(2, warehouse.findDWOIssueItems(dwo, "", "", "", "ALL", null, null, "", "", new String[0], true, 0, 30).iterator().next().getQtyShipped().intValue());
			// Make DWOs GL: the item's row with the unit cost that its entry takes, and that times its quantity
			DisassembleWorkOrderItemListResult toGl = wo.findNotCreateGlOfDisassembleWorkOrderItem("STARTDATE", null, null, "", "ALL", "", "", "", "", "", "", "").iterator().next();
			assertEquals(0, new BigDecimal("4.25").compareTo(toGl.getCostPerUnit()));
			assertEquals(0, new BigDecimal("8.50").compareTo(toGl.getExtendPrice()));
			// the DWO item GL: its entry, debiting the DWO's account, as the GL window opens it
			GeneralLedgerVO gl = wo.batchDisassembelWorkOrderGLByDwoItem(new DisassembleWorkOrderItemPK[] {item.getPk()}, "0", "");
			assertEquals("5100", ((AccountDebitVO) gl.getAccountDebit().iterator().next()).getAccountNumber());
			// made into that entry, the item is no longer offered
			assertEquals(0, wo.findNotCreateGlOfDisassembleWorkOrderItem("STARTDATE", null, null, "", "ALL", "", "", "", "", "", "", "").size());
			// the inventory audit takes the issue: 10 at the start, 2 issued
			InventoryAuditReportResult audit = warehouse.makeAuditInventoryByPhyInventory(new PartPK("ASM", "PA"), new Date(System.currentTimeMillis() - 86400000L), new Date());
			assertEquals("10 2", audit.getTotalOldOnhand().intValue() + " " + audit.getTotalIssued().intValue());

			ReceiverAgent agent = new ReceiverAgent();
			agent.setOrderNumber(dwo);
			String quantities = "";
			for (Iterator it = warehouse.getDisassembleWorkOrderReceivingResult(item.getPk(), false).getDisassembleWorkOrderReceivingItems().iterator(); it.hasNext();) {
				ReceivingItemResult component = (ReceivingItemResult) it.next();
				quantities += component.getPartPk().getPartNumber() + "=" + component.getMaxReceived().intValue() + " ";
				ReceiverItemAgent received = new ReceiverItemAgent();
				received.setOrderItemNumber(component.getOrderItemNumber());
				ReceiverItemDetailAgent to = new ReceiverItemDetailAgent();
				to.setLocation("BIN1");
				to.setReceivedQty(component.getMaxReceived());
				received.getReceivedToDetails().add(to);
				received.refresh();
				agent.getItems().add(received);
			}
			assertEquals("C1=4 C2=6 ", quantities);
			agent.refresh();
			warehouse.makeDisassembleWorkOrderReceiver(agent);
			assertEquals(16, eng.getPartInventoryByPk(new PartPK("C2", "PA")).getOnhand().intValue());
			// the parts received for DWO: each part received, not the DWO's item
			assertEquals(2, warehouse.findPartReceivedByDate(null, null, "", dwo, "", "", "", "ALL", "", "", true, new String[0], 0, 30).size());
			assertTrue(warehouse.getDisassembleWorkOrderReceivingResult(item.getPk(), false).getDisassembleWorkOrderReceivingItems().isEmpty());
			// so received in full, the DWO and its item are CLOSED
			order = wo.getDisassembleWorkOrderByDwo(dwo);
			assertEquals("CLOSED CLOSED", order.getStatus() + " " + ((DisassembleWorkOrderItemVO) order.getDisassembleWorkOrderItem().iterator().next()).getStatus());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
