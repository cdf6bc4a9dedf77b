package bb.gui.ware.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.BillItemPK;
import bb.common.BillItemVO;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.IssueItemAgent;
import bb.common.IssueItemDetailAgent;
import bb.common.IssuingItemResult;
import bb.common.IssuingResult;
import bb.common.PartInventoryVO;
import bb.common.PartIssuedListResult;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartOnhandWithAverageCostResult;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceivingItemResult;
import bb.common.WOItemPartDetailNotIssue;
import bb.common.WOReceiverDetail;
import bb.common.WoItemPickListResult;
import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Issuing parts to a work order item and receiving the work order, as the issue and WO receive
 * screens send them: the parts of the WO item's BOM, the on hand, the WO item's quantities and
 * the lists that follow.
 */
public class WorkOrderIssueAndReceiveTest {

	private HttpServer server;

	private WorkOrderItemVO item;

	@Before
	public void signInWithAWorkOrder() throws Exception {
		server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO"));
		// part GB500 with 6 at SHELF-G1, as the inventory import sends it, in the BOM of AS100 (2 each)
		for (String number : new String[] {"GB500", "AS100"}) {
			PartVO part = new PartVO();
			part.setPk(new PartPK(number, "PA"));
			part.setPartInventory(new PartInventoryVO());
			part.setPartUnit("EA");
			EngServerActionManager.getInstance().addPart(part);
		}
		BillVO bill = new BillVO();
		bill.setPk(new BillPK("AS100", "PA"));
		BillItemVO billItem = new BillItemVO();
		billItem.setPk(new BillItemPK("AS100", "PA", "0001"));
		billItem.setPartNumber("GB500");
		billItem.setPartType("PA");
		billItem.setPartQuantity(new BigDecimal("2"));
		HashSet billItems = new HashSet();
		billItems.add(billItem);
		bill.setBillItem(billItems);
		EngServerActionManager.getInstance().addBill(bill);
		PartOnhandVO onhand = new PartOnhandVO();
		onhand.setPk(new PartOnhandPK("GB500", "PA", "SHELF-G1"));
		onhand.setOnHandQuantity(new BigDecimal("6"));
		PartOnhandWithAverageCostResult row = new PartOnhandWithAverageCostResult();
		row.setPartOnhandVo(onhand);
		ArrayList rows = new ArrayList();
		rows.add(row);
		CompanySettingServerActionManager.getInstance().importTempInventory(rows);
		CompanySettingServerActionManager.getInstance().importInventory();
		// W26001 with item 001: AS100, 10
		WorkOrderServerActionManager wo = WorkOrderServerActionManager.getInstance();
		String number = wo.addWorkOrder("V1");
		WorkOrderVO order = wo.getWorkOrderByWo(number);
		order.getWorkOrderItem().add(wo.initWorkOrderItemForPart(number, "001", new PartPK("AS100", "PA"), BigDecimal.TEN));
		wo.updateWorkOrder(order);
		item = (WorkOrderItemVO) wo.getWorkOrderByWo(number).getWorkOrderItem().iterator().next();
	}

	@After
	public void signOut() throws Exception {
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	private BigDecimal onhand(String part) throws Exception {
		return WarehouseServerActionManager.getInstance().getTotalOnhandDetail(new BB2Part(part, "PA", "INVENTORY")).getTotalOnhand();
	}

	@Test
	public void issuingTakesOffTheOnHandAndIsListed() throws Exception {
		WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
		// nothing issued yet: parts issued by date lists no row (not one for the stored part)
		assertEquals(0, warehouse.findPartIssuedByDate(null, null, "", "", "", "", "", "", "", "", "", true, new String[0], 0, 30).size());
		// the new WO item (UWWorkOrderItemPane's add): its part's revision and unit
		assertEquals("A", item.getRevision());
		assertEquals("EA", item.getUnit());
		// its batch copy (UWWorkOrderItemPane.batchCopy's copyVO) keeps its hold, which the WO screen's part button reads, its discount and tax rate
		WorkOrderItemVO copy = new WorkOrderItemVO();
		ClientUtil.copyVO(item, copy);
		assertEquals("", copy.getHold());
		assertEquals(0, BigDecimal.ZERO.compareTo(copy.getDiscount()));
		assertEquals(0, BigDecimal.ZERO.compareTo(copy.getTaxRate()));
		IssuingResult issuing = warehouse.getWorkOrderItemIssuingResult(item.getPk(), false);
		assertEquals("W26001", issuing.getOrderNumber());
		assertEquals("001", issuing.getItemNumber());
		assertEquals(BigDecimal.TEN, issuing.getQuantity());
		// the BOM's GB500, 2 each for 10 AS100, with its on hand
		assertEquals(1, issuing.getIssuingItems().size());
		IssuingItemResult toIssue = (IssuingItemResult) issuing.getIssuingItems().iterator().next();
		assertEquals(new PartPK("GB500", "PA"), toIssue.getPartPk());
		assertEquals(0, new BigDecimal("20").compareTo(toIssue.getQuantity()));
		assertEquals(0, new BigDecimal("6").compareTo(toIssue.getTotalOnhand()));
		// GB500 4 from SHELF-G1, as WorkOrderIssueItemPane.getItemFromUI sends it
		IssueItemAgent agent = new IssueItemAgent();
		agent.setPartPk(toIssue.getPartPk());
		agent.setWorkOrderItemPk(toIssue.getWorkOrderItemPK());
		IssueItemDetailAgent detail = new IssueItemDetailAgent();
		detail.setLocate("SHELF-G1");
		detail.setIssuedQty(new BigDecimal("4"));
		HashSet<IssueItemDetailAgent> details = new HashSet<IssueItemDetailAgent>();
		details.add(detail);
		agent.setIssueItemDetails(details);
		agent.refresh(2);
		ArrayList<IssueItemAgent> agents = new ArrayList<IssueItemAgent>();
		agents.add(agent);
		warehouse.issuePartsToWorkOrder(agents);
		assertEquals(0, new BigDecimal("2").compareTo(onhand("GB500")));
		IssuingItemResult issued = (IssuingItemResult) warehouse.getWorkOrderItemIssuingResult(item.getPk(), false).getIssuingItems().iterator().next();
		assertEquals(new BigDecimal("4"), issued.getQuantityIssued());
		Collection<PartIssuedListResult> rows = warehouse.findPartIssuedByDate(null, null, "", "", "", "", "", "", "", "", "", true, new String[0], 0, 30);
		assertEquals(1, rows.size());
		PartIssuedListResult row = rows.iterator().next();
		assertEquals("W26001", row.getWorkOrderNumber());
		assertEquals("001", row.getWorkOrderItemNumber());
		assertEquals(new BigDecimal("4"), row.getQtyIssued());
		assertNotNull(row.getDateIssued());
		// the WO pick list by vendor: the WO item, with the 16 GB500 left to issue
		WoItemPickListResult pick = warehouse.findWoItemPickListResultsByVendorId("V1").iterator().next();
		assertEquals(0, new BigDecimal("16").compareTo(pick.getItems().iterator().next().getQuantity()));
		// the WO item's own pick list likewise, and the WO items' parts not issued: its GB500, 4 issued
		assertEquals(0, new BigDecimal("16").compareTo(warehouse.getWoItemPickListResult(item.getPk(), BigDecimal.ZERO).getItems().iterator().next().getQuantity()));
		WOItemPartDetailNotIssue notIssued = WorkOrderServerActionManager.getInstance().findWorkOrderItemPartDetailNotIssues("W26", "", null, null, 0, 30).iterator().next();
		assertEquals("W26001.001", notIssued.getWoItems());
		assertEquals(new BigDecimal("4"), notIssued.getIssueQuantity());
		// the WO on demand report (WOOnDemandReportListUI): that part needed, none of another part
		WorkOrderServerActionManager wo = WorkOrderServerActionManager.getInstance();
		assertEquals("W26001.001", wo.findPartInWorkOrderPartDetail("W26001", "GB", "PA", "", "", false, "DUEDATE", null, null, 0, 30).iterator().next().getWoItems());
		assertEquals(0, wo.getPartInWorkOrderPartDetailCount("", "AS100", "", "", "", false, "DUEDATE", null, null));
		// the part screen's In WIP (PartUI: its inventory's workInProcessQty): the 4 issued, none once the WO is CLOSED
		assertEquals(new BigDecimal("4"), EngServerActionManager.getInstance().findPart(new PartPK("GB500", "PA")).getPartInventory().getWorkInProcessQty());
		WorkOrderVO order = wo.getWorkOrderByWo("W26001");
		order.setStatus("CLOSED");
		wo.updateWorkOrder(order);
		assertEquals(BigDecimal.ZERO, EngServerActionManager.getInstance().findPart(new PartPK("GB500", "PA")).getPartInventory().getWorkInProcessQty());
	}

	@Test
	public void receivingAWorkOrderAssemblesItsItemAndIsListed() throws Exception {
		// W26001 AS100 3 at SHELF-G1, as WorkOrderReceiveUI.getAgent sends it
		ReceiverAgent agent = new ReceiverAgent();
		agent.setOrderNumber("W26001");
		ReceiverItemAgent received = new ReceiverItemAgent();
		received.setOrderItemNumber("001");
		ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
		detail.setLocation("SHELF-G1");
		detail.setReceivedQty(new BigDecimal("3"));
		received.getReceivedToDetails().add(detail);
		agent.getItems().add(received);
		agent.refresh();
		WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
		assertEquals("W26001", warehouse.makeWorkOrderReceiver(agent));
		WorkOrderItemVO assembled = (WorkOrderItemVO) WorkOrderServerActionManager.getInstance().getWorkOrderByWo("W26001").getWorkOrderItem().iterator().next();
		assertEquals(new BigDecimal("3"), assembled.getQuantityAsm());
		assertEquals(0, new BigDecimal("3").compareTo(onhand("AS100")));
		// the open WO items to issue: 7 left to assemble
		WorkOrderItemListResult open = WorkOrderServerActionManager.getInstance().findOpenUnHoldWorkOrderItemListResults("W26", "", "", false, 0, 30).iterator().next();
		assertEquals(0, new BigDecimal("7").compareTo(open.getToBeAsm()));
		// its Man Status, as the WO item lists' column reads it (bb2.mfgStatus): the item's
		BB2Node node = new BB2Node();
		node.setUserObject(open);
		assertEquals(assembled.getMfgStatus(), node.getClientProperty("bb2.mfgStatus"));
		Collection<WOReceiverDetail> rows = warehouse.findWOReceiverItems("", "", "", "", "", "", null, null, "", "", new String[0], true, "", 0, 30);
		assertEquals(1, rows.size());
		WOReceiverDetail row = rows.iterator().next();
		assertEquals("W26001", row.getWorkOrderNumber());
		assertEquals(new BigDecimal("3"), row.getQtyAssy());
		assertEquals("SHELF-G1", row.getLocation());
		// the WO on-time rate by vendor (WorkOrderOrderHomePageDeliveryRatePane) and its Detail's summary: V1's item received
		assertEquals("V1", WorkOrderServerActionManager.getInstance().findVendorOnTimeDeliveryRateByVendorId("", null, null, 30, 30, 0, 30).iterator().next().getId());
		assertEquals(new BigDecimal("100.00"), WorkOrderServerActionManager.getInstance().getVendorOnTimeDeliveryRate("V1", null, null, 30, 30).getOnTimeDeliveryRate());
		// its chart (WOOnTimeRateChart): the last 12 months; its Detail's items: W26001's, none received in 1970
		assertEquals(12, WorkOrderServerActionManager.getInstance().getLast12MonthOntimeDeliveryRate("V1", 30, 30).size());
		assertEquals(1, WorkOrderServerActionManager.getInstance().getWorkOrderItemByVendorIdCount("V1", null, null));
		assertEquals(0, WorkOrderServerActionManager.getInstance().findWorkOrderItemByVendorId("V1", new Date(0), new Date(0), 0, 30).size());
		// Receive from WO (ReceivingHomeReceiveFromWOPane): the item with its 3 received and 7 left, which the receive screen bounds by; the WO listed open
		ReceivingItemResult left = (ReceivingItemResult) warehouse.getWorkOrderReceivingResult("W26001").getReceivingItems().iterator().next();
		assertEquals("3 7 1", left.getQuantityReceived().intValue() + " " + left.getMaxReceived().intValue() + " " + WorkOrderServerActionManager.getInstance().getOpenWorkOrderListResultsCount("W26"));
		// the 7 left received: the WO and its item CLOSED, no longer offered for receiving nor listed open (ReceivingHomeSearchWOPane)
		detail.setReceivedQty(new BigDecimal("7"));
		agent.refresh();
		warehouse.makeWorkOrderReceiver(agent);
		WorkOrderVO done = WorkOrderServerActionManager.getInstance().getWorkOrderByWo("W26001");
		assertEquals("CLOSED CLOSED", done.getStatus() + " " + ((WorkOrderItemVO) done.getWorkOrderItem().iterator().next()).getStatus());
		assertEquals(0, warehouse.getWorkOrderReceivingResult("W26001").getReceivingItems().size());
		assertEquals(0, WorkOrderServerActionManager.getInstance().getOpenWorkOrderListResultsCount("W26"));
	}
}
