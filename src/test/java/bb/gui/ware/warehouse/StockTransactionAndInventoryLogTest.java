/*
 * Takes part P1, at a standard cost of 2.50, through a PO receipt of 10 into A1 and an issue of 3
 * to a WO item for ASM. It checks the stock transaction, inventory log, usage, excess, WIP, total
 * and month queries against those numbers. It then adds a BOM of 2 P1 per ASM for the where-used
 * and demand checks. Next it adds a loan, an SO shipment of 2, a loan shipment of 1 and a cycle
 * count. Last, it opens the stock transaction window on two date ranges and checks which rows each
 * tab lists in each range.
 */
package bb.gui.ware.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.*;
import bb.gui.ware.ShipAndCountLookUpsTest;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.junit.Test;

/**
 * A part received on a PO and issued to a WO: its stock transactions open on the part with its
 * on hand and in WIP and list the receipt and the issue, its inventory log lists them too, and it is a high usage part with
 * excess inventory, used this month, in WIP and located, in the month report and the inventory
 * totals, and used in a BOM; its window's on-loan tab lists a loan of it by its item's delivery date,
 * its SO-shipper tab its SO shipper's item (not its loan shipper's) and its adjustment tab a count's
 * adjustment, each in a range of their day only.
 */
public class StockTransactionAndInventoryLogTest {

	/**
	 * The test fails if it runs past 60 seconds, so a hung server call cannot stall the build.
	 */
	@Test(timeout = 60000)
	public void receiptAndIssueAreLogged() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager w = WarehouseServerActionManager.getInstance();
			PartVO part = new PartVO();
			part.setPk(new PartPK("P1", "PA"));
			part.setDescription("bolt");
			part.setPartUnit("EA");
			part.setPartInventory(new PartInventoryVO());
			// The standard cost feeds the totals at 724: 7 on hand × 2.50 = 17.50 and 3 in WIP ×
			// 2.50 = 7.50.
			part.getPartInventory().setStandardCost(new BigDecimal("2.50"));
			EngServerActionManager.getInstance().addPart(part);
			PurchasingServerActionManager p = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO po = p.addPurchaseOrder("V1");
			po.getPurchaseOrderItem().add(p.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", part.getPk(), BigDecimal.TEN));
			p.updatePurchaseOrder(po);
			ReceiverAgent receipt = new ReceiverAgent();
			receipt.setOrderNumber(po.getPurchaseOrderNumber());
			ReceiverItemAgent item = new ReceiverItemAgent();
			item.setOrderItemNumber("001");
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("A1");
			detail.setReceivedQty(BigDecimal.TEN);
			item.getReceivedToDetails().add(detail);
			receipt.getItems().add(item);
			receipt.refresh();
			String receiver = w.makeReceiver(receipt);
			WorkOrderServerActionManager o = WorkOrderServerActionManager.getInstance();
			String wo = o.addWorkOrder("V1");
			WorkOrderVO order = o.getWorkOrderByWo(wo);
			order.getWorkOrderItem().add(o.initWorkOrderItemForPart(wo, "001", new PartPK("ASM", "PA"), BigDecimal.TEN));
			o.updateWorkOrder(order);
			IssueItemAgent issue = new IssueItemAgent();
			issue.setPartPk(part.getPk());
			// The key names the WO and item "001" created at 686, so the 3 issued count toward
			// that item's WIP.
			issue.setWorkOrderItemPk(new WorkOrderItemPK(wo, "001"));
			IssueItemDetailAgent issued = new IssueItemDetailAgent();
			issued.setLocate("A1");
			issued.setIssuedQty(new BigDecimal("3"));
			issue.setIssueItemDetails(new HashSet(Arrays.asList(issued)));
			w.issuePartsToWorkOrder(new ArrayList(Arrays.asList(issue)));

			StockTransactionPartInfoResult info = w.getStockTransactionPartInfoResultByPartPk(part.getPk());
			// 10 received less 3 issued leaves 7 on hand, with 3 in WIP.
			assertEquals("P1 bolt 7 3", info.getPart().getPartNumber() + " " + info.getDescription() + " " + info.getOnhand() + " " + info.getInWip());
			StockTransactionPOReceiverResult in = w.findStockTransactionPOReceiverResults(null, null, "P1", "PA", 0, 30).iterator().next();
			assertEquals(receiver + " " + po.getPurchaseOrderNumber() + " 10 EA", in.getReceiverNumber() + " " + in.getOrderNumber() + " " + in.getQuantity() + " " + in.getUnit());
			StockTransactionWOShipperResult out = w.findStockTransactionWOShipperResults(null, null, "P1", "PA", 0, 30).iterator().next();
			// The issue is listed as a WO shipper whose number is the WO number itself, not yet
			// approved.
			assertEquals(wo + " " + wo + " 001 3 EA NOT APPROVED", out.getShipperNumber() + " " + out.getWorkOrderNumber() + " " + out.getShipperItemNumber() + " "
					+ out.getQuantity() + " " + out.getUnit() + " " + out.getStatus());
			assertTrue(w.findStockTransactionWOReceiverResults(null, null, "P1", "PA", 0, 30).isEmpty());
			String logged = "";
			for (LogInventoryListResult row : w.findLogInventoryByPartLike("P1", "ALL", "INVENTORY", "", "", null, null, Boolean.TRUE, 0, 30)) {
				logged += row.getAction() + " " + row.getDocumentNumber() + " " + row.getQuantity() + ";";
			}
			// Rows come in the order they happened, receipt first, with the issue logged as a
			// negative quantity.
			assertEquals("RECEIVE " + receiver + " 10;ISSUE " + wo + " -3;", logged);
			HighUsagePartResult used = w.findHighUsagePartResults(0, 30).iterator().next();
			assertEquals("P1 3", used.getPart().getPartPk().getPartNumber() + " " + used.getYtrQty());
			PartWithExcessiveInventoryListResult excess = w.findPartWithExcessiveInventoryListResults(true, 0, 30).iterator().next();
			assertEquals("P1 7", excess.getPartPk().getPartNumber() + " " + excess.getExcessiveQty());
			assertEquals("7", w.getPartWithExcessiveInventoryTotal(true).getExcessiveQty().toPlainString());
			assertEquals(0, w.getInventoryNotUsedInMonthsResultsCount(1, false));
			assertEquals(1, w.getInventoryNotUsedInMonthsResultsCount(new Date(), false));
			PartWithWipQtyListResult wip = w.findPartWithWipQtyListResults(false, 0, 30).iterator().next();
			assertEquals("P1 3 " + wo, wip.getPartPk().getPartNumber() + " " + wip.getInWipQty() + " " + wip.getRefDocDetails().iterator().next().getTorderNumber());
			BB2PartTotalInWipDetailResult inWip = w.getTotalInWipDetail(new BB2Part(part.getPk(), "INVENTORY"));
			assertEquals("3 1", inWip.getTotalInWip() + " " + inWip.getDetails().size());
			PartWithWipQtyListResult total = w.getTotalPartWithWipQtyCost();
			// The total row carries no part key, only the summed WIP of 3.
			assertEquals("null 3", total.getPartPk() + " " + total.getInWipQty());
			InventoryTotalResult totals = w.getInventoryTotalResult();
			assertEquals("17.50 7.50", totals.getTotalInWareHouseByStdCost() + " " + totals.getTotalInWipByStdCost());
			assertEquals(0, w.getPartWithOnHandCount(Boolean.FALSE, "", "ALL"));
			InventoryMonthReport month = w.findInventoryMonthReport(new Date(), new Date(), "P1", "ALL", 0, 30).iterator().next();
			// Start 0, plus 10 in, less 3 out, gives the end of 7.
			assertEquals("0 10 3 7", month.getStartQty() + " " + month.getInQty() + " " + month.getOutQty() + " " + month.getEndQty());
			BillVO bill = new BillVO();
			bill.setPk(new BillPK("ASM", "PA"));
			BillItemVO held = new BillItemVO();
			held.setPk(new BillItemPK("ASM", "PA", "1"));
			held.setPartNumber("P1");
			held.setPartType("PA");
			held.setPartQuantity(new BigDecimal("2"));
			bill.setBillItem(new HashSet(Arrays.asList(held)));
			EngServerActionManager.getInstance().addBill(bill);
			PartMaterialWhereUsedItemResult user = EngServerActionManager.getInstance().getPartMaterialWhereUsedResult(part.getPk()).getItems().iterator().next();
			assertEquals("ASM 2", user.getPartPk().getPartNumber() + " " + user.getQty());
			// the WO item of 10 ASM needs 2 P1 each
			assertEquals("20", ((WorkOrderInWipResult) w.getTotalInWipDetail(new BB2Part(part.getPk(), "INVENTORY")).getDetails().iterator().next()).getQuantityDemanded().toPlainString());
			// a loan of P1 made today whose item is delivered 40 days on: the window's on-loan tab lists it by that delivery date
			OnLoanVO loan = w.addOnLoan(new OnLoanVO());
			OnLoanItemVO loaned = w.initOnLoanItem(loan, part.getPk(), new BigDecimal("2"), false);
			// 86400000 ms is one day (24 × 60 × 60 × 1000).
			long day = 86400000L;
			// The delivery falls 40 days ahead, inside the first window's range of 30 to 50 days,
			// while the loan itself is made today, outside it.
			loaned.setDelivery(new Date(System.currentTimeMillis() + 40 * day));
			loan.getOnLoanItems().add(loaned);
			w.updateOnLoan(loan);
			// 2 shipped today on an SO and 1 on the loan, and a count of 6 where 4 are left
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = SalesServerActionManager.getInstance().addSalesOrder(so);
			so.getSalesOrderItems().add(SalesServerActionManager.getInstance().initSalesOrderItem(so, part.getPk(), new BigDecimal("5"), false, false));
			SalesServerActionManager.getInstance().updateSalesOrder(so);
			// The shared helper builds a shipper agent for the given order number and quantity;
			// the SO and the loan are shipped by two different calls.
			String shipper = w.makeSaleOrderShipper(ShipAndCountLookUpsTest.shipped(so.getSalesOrderNumber(), "2"));
			w.makeOnLoanShipper(ShipAndCountLookUpsTest.shipped(loan.getLoanNumber(), "1"));
			PartClassVO partClass = new PartClassVO();
			partClass.setId("A");
			w.addPartClass(partClass);
			w.updatePartPartClass(new HashSet<PartPK>(Arrays.asList(part.getPk())), "A");
			TakeCycleCountAgent take = new TakeCycleCountAgent();
			take.setWorkSheetNumber(Integer.valueOf(1));
			// Worksheet 1 covers class A, which P1 was put into at 759, so the count includes P1.
			take.setPartClass("A");
			w.takeInitCycleCount(take);
			CycleCountAgent counted = new CycleCountAgent();
			counted.setPk(w.findCycleCountListResults(1, 1, 0, 30).iterator().next().getPk());
			counted.setLocation("A1");
			// On hand at A1 is now 10 − 3 − 2 − 1 = 4, so a count of 6 gives the adjustment of 2
			// expected at 788.
			counted.setPhysicalCount(new BigDecimal("6"));
			w.updateCycleCount(new ArrayList<CycleCountAgent>(Arrays.asList(counted)));
			w.commitCycleCount(1);
			for (int k = 0; k < 2; k++) {
				StockTransactionUI window = new StockTransactionUI();
				// The first pass spans 30 to 50 days ahead and the second spans one day on each
				// side of now.
				window.setVO(new StockTransactionVO(info, new Date(System.currentTimeMillis() + (k == 0 ? 30 : -1) * day), new Date(System.currentTimeMillis() + (k == 0 ? 50 : 1) * day)));
				String listed = "";
				for (Object row : window.onLoanRecords.queryFromServer(0, 30)) {
					listed += ((OnLoanItemListResult) row).getLoanNumber();
				}
				// The on-loan tab goes by the item's delivery date: it finds the loan in the
				// future range but not in today's range, although the loan was made today.
				assertEquals(k == 0 ? "delivered in the range" : "made in the range", k == 0 ? loan.getLoanNumber() + " 1" : " 0", listed + " " + window.onLoanRecords.getTotalCount());
				// the SO shipper's item, not the loan's, and the count's adjustment, each on today only
				listed = "";
				for (Object row : window.shipperToSO.queryFromServer(0, 30)) {
					StockTransactionSOShipperResult sold = (StockTransactionSOShipperResult) row;
					listed += sold.getShipperNumber() + " " + sold.getShipperItemNumber() + " " + sold.getSalesOrderNumber() + " " + sold.getCustomerId() + " " + sold.getQuantity() + " " + sold.getUnit() + ";";
				}
				for (Object row : window.inventoryAdjustment.queryFromServer(0, 30)) {
					StockTransactionAdjustmentResult adjusted = (StockTransactionAdjustmentResult) row;
					listed += adjusted.getAdjustmentNumber() + " " + adjusted.getQuantity() + " " + adjusted.getUnit() + " " + adjusted.getAdjustedBy() + ";";
				}
				// The future range lists nothing. Today's range lists the SO shipper's item 1 of 2
				// EA to C1 but not the loan shipper's 1, and adjustment 1 of 2 EA by admin, with
				// one row counted in each tab.
				assertEquals(k == 0 ? " 0 0" : shipper + " 1 " + so.getSalesOrderNumber() + " C1 2 EA;1 2 EA admin; 1 1",
						listed + " " + window.shipperToSO.getTotalCount() + " " + window.inventoryAdjustment.getTotalCount());
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
