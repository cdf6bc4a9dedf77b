package bb.gui.wo.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.BillItemPK;
import bb.common.BillItemVO;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.EmployeeCardVO;
import bb.common.IssueItemAgent;
import bb.common.IssueItemDetailAgent;
import bb.common.IssuingItemResult;
import bb.common.NonConformanceReportVO;
import bb.common.PartInventoryVO;
import bb.common.PartIssueTotalResult;
import bb.common.PartIssuedVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartOnhandWithAverageCostResult;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.WOIssuedByMonthChartResult;
import bb.common.WorkOrderIssueStatisticsResult;
import bb.common.WorkOrderItemCanAssyAgent;
import bb.common.WorkOrderItemCanAssyResult;
import bb.common.WorkOrderItemIssueVO;
import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemPartDetailItemResult;
import bb.common.WorkOrderItemReviewCostResult;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderOverIssueListResult;
import bb.common.WorkOrderTimeCardVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.ManageServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Two WOs of 10 AS100 (2 GB500 each, GB500 at 2.50), 4 and 24 GB500 issued: the top master WO's
 * issue rows carry their key, the WO item's part detail its BOM line with what is issued, its
 * issue log and the parts issued list their standard costs and totals, the WIP by date its cost and totals (and not a WO item with
 * nothing issued, nor another item than the one typed), the open WO search a WO's comments, the top master WO its part's cost and what is assembled (none, though parts are issued), the can-issue list the
 * item with parts left on hand (with Show All Issued the one all issued too), the can-assemble list what the parts issued make, the
 * labour report and WIP by date the hours of two closed time cards,
 * the issue statistics and the WO charts count what was issued and made this month, the review
 * cost and status lists narrow by the WO number (the review rows with the WO item's costs), and
 * the over-issue list holds the second WO's GB500 alone; the top master WO cost tree's rows
 * follow its tree after an expand.
 */
public class WorkOrderCostsFromIssuesTest {

	@Test(timeout = 60000)
	public void costsComeFromTheIssues() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			for (String number : new String[] {"GB500", "AS100"}) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(number, "PA"));
				PartInventoryVO inventory = new PartInventoryVO();
				inventory.setStandardCost(new BigDecimal(number.equals("GB500") ? "2.5" : "30"));
				part.setPartInventory(inventory);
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
			onhand.setOnHandQuantity(new BigDecimal("60"));
			PartOnhandWithAverageCostResult row = new PartOnhandWithAverageCostResult();
			row.setPartOnhandVo(onhand);
			ArrayList rows = new ArrayList();
			rows.add(row);
			CompanySettingServerActionManager.getInstance().importTempInventory(rows);
			CompanySettingServerActionManager.getInstance().importInventory();
			WorkOrderServerActionManager wo = WorkOrderServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			String[] numbers = new String[2];
			for (int k = 0; k < 2; k++) {
				numbers[k] = wo.addWorkOrder("V1");
				WorkOrderVO order = wo.getWorkOrderByWo(numbers[k]);
				WorkOrderItemVO item = wo.initWorkOrderItemForPart(numbers[k], "001", new PartPK("AS100", "PA"), BigDecimal.TEN);
				// started today, due in 30 days
				item.setStartDate(new Date());
				item.setDateRequired(new Date(System.currentTimeMillis() + 30 * 86400000L));
				order.getWorkOrderItem().add(item);
				wo.updateWorkOrder(order);
				// as WorkOrderIssueItemPane sends the issue
				IssuingItemResult toIssue = (IssuingItemResult) warehouse.getWorkOrderItemIssuingResult(new WorkOrderItemPK(numbers[k], "001"), false)
						.getIssuingItems().iterator().next();
				IssueItemAgent agent = new IssueItemAgent();
				agent.setPartPk(toIssue.getPartPk());
				agent.setWorkOrderItemPk(toIssue.getWorkOrderItemPK());
				agent.setItemNumber(toIssue.getItemNumber());
				IssueItemDetailAgent detail = new IssueItemDetailAgent();
				detail.setLocate("SHELF-G1");
				detail.setIssuedQty(new BigDecimal(4 + 20 * k));
				HashSet<IssueItemDetailAgent> details = new HashSet<IssueItemDetailAgent>();
				details.add(detail);
				agent.setIssueItemDetails(details);
				agent.refresh(2);
				ArrayList<IssueItemAgent> agents = new ArrayList<IssueItemAgent>();
				agents.add(agent);
				warehouse.issuePartsToWorkOrder(agents);
			}
			Date from = new Date(System.currentTimeMillis() - 86400000L);
			Date to = new Date();
			WorkOrderItemIssueVO issue = wo.findWorkOrderItemWithWipIssues(new WorkOrderItemPK(numbers[0], "001"), from, to).iterator().next();
			assertEquals(numbers[0], issue.getPk().getWorkOrderNumber());
			assertEquals(0, new BigDecimal("4").compareTo(issue.getIssueQuantity()));
			// the WO item's part detail: its BOM's GB500, 20 needed, 4 issued, whose Detail lists that issue
			WorkOrderItemPartDetailItemResult part = wo.getPartDetailResult(new WorkOrderItemPK(numbers[0], "001")).getItems().iterator().next();
			assertEquals(new PartPK("GB500", "PA"), part.getPartPk());
			assertEquals(0, new BigDecimal("20").compareTo(part.getQuantity()));
			assertEquals(0, new BigDecimal("4").compareTo(part.getQuantityIssued()));
			assertEquals(1, wo.getWorkOrderIssuedDetail(new WorkOrderItemPK(numbers[0], "001"), new BB2Part(part.getPartPk(), part.getPartFrom()),
					part.getItemIssuePk().getItemNumber().toString()));
			// its issue log: the standard cost when issued, 4 x 2.50 as its subtotal and totals, as the parts issued list's totals of both WOs
			PartIssuedVO logged = wo.findWorkOrderIssuedDetail(new WorkOrderItemPK(numbers[0], "001"), new BB2Part(part.getPartPk(), part.getPartFrom()),
					part.getItemIssuePk().getItemNumber().toString(), 0, 30).iterator().next();
			assertEquals(0, new BigDecimal("10").compareTo(logged.getStdTotalAmount()));
			PartIssueTotalResult total = wo.getWorkOrderIssuedDetailTotal(new WorkOrderItemPK(numbers[0], "001"), new BB2Part(part.getPartPk(), part.getPartFrom()), "",
					part.getItemIssuePk().getItemNumber().toString());
			assertEquals(0, new BigDecimal("10").compareTo(total.getTotIssuedAvgCost()));
			assertEquals(0, new BigDecimal("10").compareTo(total.getTotIssuedStdCost()));
			total = warehouse.getPartIssueTotalResult(from, to, "", "", "", "", "", "", "", "", "", null);
			assertEquals(0, new BigDecimal("28").compareTo(total.getTotIssued()));
			assertEquals(0, new BigDecimal("70").compareTo(total.getTotIssuedStdCost()));
			assertEquals(0, new BigDecimal("10").compareTo(wo.findWorkOrderItemInWipByDateList(numbers[0], "", "", from, to, new HashMap(), 0, 30).iterator().next().getIssueTotalAmount()));
			// the WO item typed narrows it (none of item 002), and the row's total cost is its issued cost with its time cost
			assertEquals(0, wo.findWorkOrderItemInWipByDateList(numbers[0], "002", "", from, to, new HashMap(), 0, 30).size());
			assertEquals(0, new BigDecimal("10").compareTo(wo.findWorkOrderItemInWipByDateList(numbers[0], "001", "", from, to, new HashMap(), 0, 30).iterator().next().getAvgTotalAmount()));
			assertEquals(0, new BigDecimal("10").compareTo(wo.getWorkOrderItemInWipByDateListTotal(numbers[0], "", "", from, to, new HashMap()).get(0).getIssueAvgCost()));
			WorkOrderIssueStatisticsResult statistics = wo.findWorkOrderIssueStatisticsResults(from, to, "", "", "", "", 0, 30).iterator().next();
			assertEquals(0, new BigDecimal("70").compareTo(statistics.getTotalIssue()));
			assertEquals(0, new BigDecimal("70").compareTo(statistics.getSubTotal()));
			assertEquals(1, wo.findWorkOrderItemReviewCostResults(numbers[1], "", "", "", from, to, 0, 30).size());
			assertEquals(1, wo.findNotReviewedWorkOrderItemReviewCostResults(numbers[1], "", "", from, to, 0, 30).size());
			// the second WO's item needs 20 GB500 (50.00) and has 24 issued (60.00): 10.00 over its cost
			WorkOrderItemReviewCostResult review = wo.findNotReviewedWorkOrderItemReviewCostResults(numbers[1], "", "", from, to, 0, 30).iterator().next();
			assertEquals(0, new BigDecimal("60").compareTo(review.getSumCost()));
			assertEquals(0, new BigDecimal("10").compareTo(review.getDiffCost()));
			// the top master WO's row: AS100 at 30.00, 10 of it 300.00, none assembled (received) though 24 GB500 are issued to it
			WorkOrderItemListResult top = wo.findAllTopMasterWorkOrder(from, to, "", numbers[1], "", "", false, false, "ALL", "WO DATE").iterator().next();
			assertEquals(0, new BigDecimal("30").compareTo(top.getWowiPartAvgCost()));
			assertEquals(0, new BigDecimal("300").compareTo(top.getTotalCost()));
			assertEquals(0, BigDecimal.ZERO.compareTo(top.getAsm()));
			// can issue: the first WO's item (16 GB500 left, 32 on hand); with Show All Issued the second's too, all issued
			Date due = new Date(System.currentTimeMillis() + 31 * 86400000L);
			for (boolean all : new boolean[] {false, true}) {
				List<String> listed = new ArrayList<String>();
				for (WorkOrderItemListResult item : wo.findWOItemsCanIssue("", true, from, due, all, 0, 30)) {
					listed.add(item.getWoItemPk().getWorkOrderNumber());
				}
				assertEquals(all ? Arrays.asList(numbers) : Arrays.asList(numbers[0]), listed);
			}
			// can assemble: 2 of the first (4 GB500 issued, 2 each), all 10 of the second
			Map<String, BigDecimal> assembled = new TreeMap<String, BigDecimal>();
			for (WorkOrderItemCanAssyResult item : wo.getWorkOrderItemCanAssyResults(new WorkOrderItemCanAssyAgent())) {
				assembled.put(item.getPk().getWorkOrderNumber(), item.getMaxAssyQty());
			}
			assertEquals("{" + numbers[0] + "=2, " + numbers[1] + "=10}", assembled.toString());
			// two time cards of the first WO's item, of 2 and 1.5 hours, logged off: the labour report and the WIP by date sum their hours
			EmployeeCardVO employee = new EmployeeCardVO();
			employee.setId("E1");
			HRServerActionManager.getInstance().addEmployeeCard(employee, false);
			ManServerActionManager man = ManServerActionManager.getInstance();
			for (int minutes : new int[] {120, 90}) {
				WorkOrderTimeCardVO card = new WorkOrderTimeCardVO();
				card.setWorkOrderNumber(numbers[0]);
				card.setWorkOrderItemNumber("001");
				card.setEmployeeId("E1");
				card.setTimeOn(new Date(System.currentTimeMillis() - minutes * 60000L));
				man.addTimeCard(card, false);
				man.logOffTimeCard(new ArrayList<WorkOrderTimeCardVO>(man.findOpenTimeCardsById("E1").getTimeCards()));
			}
			assertEquals("3.50", wo.findWorkOrderItemLaborCost(from, to, numbers[0], "001", "", new HashMap(), 0, 30).iterator().next().getTotalMfgTime().toString());
			assertEquals("3.50", wo.findWorkOrderItemInWipByDateList(numbers[0], "001", "", from, to, new HashMap(), 0, 30).iterator().next().getTotalHours().toString());
			// the WO item typed narrows the labour report and its count as the WO does
			assertEquals(0, wo.findWorkOrderItemLaborCost(from, to, numbers[0], "002", "", new HashMap(), 0, 30).size());
			assertEquals(0, wo.getWorkOrderItemLaborCostCount(from, to, numbers[0], "002", "", new HashMap()));
			NonConformanceReportVO ncr = new NonConformanceReportVO();
			ncr.setWorkOrderNumber(numbers[1]);
			ncr.setPartNumber("GB500");
			String ncrNumber = QualityServerActionManager.getInstance().addNCR(ncr);
			// over issued: only the second WO's GB500, 24 for the 20 that its BOM needs, with its NCR
			WorkOrderOverIssueListResult over = wo.findOverIssueItemList(false, from, to, "", "W26", "", "", "ALL", "", "", 0, 30).iterator().next();
			assertEquals(numbers[1], over.getWorkOrderNumber());
			assertEquals(0, new BigDecimal("24").compareTo(over.getIssueQuantity()));
			assertEquals(ncrNumber, new WorkOrderOverIssueListResultNcrNumber(over.getNcr()).getRefdocs()[0]);
			assertEquals(1, wo.getOverIssueItemListCount(false, from, to, "", "W26", "", "", "ALL", "", ""));
			// the Work Order page's over-issue search by due date: none due by today, the one due in 30 days
			WorkOrderHomePageOverIssuePane byDate = new WorkOrderHomePageOverIssuePane();
			byDate.setValueAt(0, "DUEDATE");
			byDate.setValueAt(1, from);
			byDate.setValueAt(2, to);
			assertEquals(0, ((WorkOrderOverIssueListUI) byDate.initSearchResultUI()).queryFromServer(0, 30).size());
			byDate.setValueAt(2, new Date(System.currentTimeMillis() + 31 * 86400000L));
			assertEquals(1, ((WorkOrderOverIssueListUI) byDate.initSearchResultUI()).queryFromServer(0, 30).size());
			ManageServerActionManager manage = ManageServerActionManager.getInstance();
			assertEquals(0, new BigDecimal("600").compareTo(manage.getWOInfoByMonth(6).getInfoTotalMap().get("USD")));
			WOIssuedByMonthChartResult issued = manage.getOverIssueItemByMonth(6);
			assertEquals(0, new BigDecimal("70").compareTo(issued.getTotalIssuedCost()));
			// the chart draws the months in the order answered: this month last
			assertEquals(0, new BigDecimal("70").compareTo(issued.getIssuedByMonthList().get(5).getIssueCost()));
			// a third WO, nothing issued to its item: the open WO search shows its comments, the WIP by date leaves it out
			String third = wo.addWorkOrder("V1");
			WorkOrderVO order = wo.getWorkOrderByWo(third);
			order.setWorkOrderComments("no parts yet");
			order.getWorkOrderItem().add(wo.initWorkOrderItemForPart(third, "001", new PartPK("AS100", "PA"), BigDecimal.TEN));
			wo.updateWorkOrder(order);
			assertEquals("no parts yet", wo.findWorkOrderListResults(third, new String[] {"OPEN", "NOT REVIEWED", "NOT APPROVED"}, null, 0, 30).iterator().next().getComments());
			assertEquals(2, wo.getWorkOrderItemInWipByDateListCount("", "", "", from, to, new HashMap()));
			// the first WO received in full, CLOSED with 16 GB500 never issued: no longer one that can issue, the second still listed
			ReceiverAgent agent = new ReceiverAgent();
			agent.setOrderNumber(numbers[0]);
			ReceiverItemAgent received = new ReceiverItemAgent();
			received.setOrderItemNumber("001");
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("SHELF-G1");
			detail.setReceivedQty(BigDecimal.TEN);
			received.getReceivedToDetails().add(detail);
			agent.getItems().add(received);
			agent.refresh();
			warehouse.makeWorkOrderReceiver(agent);
			assertEquals(numbers[1], wo.findWOItemsCanIssue("", true, from, due, true, 0, 30).iterator().next().getWoItemPk().getWorkOrderNumber());
			assertEquals(1, wo.findWOItemsCanIssue("", true, from, due, true, 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
