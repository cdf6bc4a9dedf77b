/*
 * Checks that the server-action managers' finders, and their count companions where they have one,
 * return only the rows that the given text, part, number, flag or date names, and that a new
 * record leaves unset dates empty or fills in the order date. Before each test, a stub HTTP server
 * is started, ClientContext is pointed at it and a login is made before any manager call;
 * afterwards the test logs out and stops the server. Each test first adds records that differ in
 * one field, using the managers' add and update calls, and then asserts exact row counts. Every
 * such count assumes that the store holds only what that test added.
 */
package bb.gui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.AllPartDocumentsVO;
import bb.common.BB2Login;
import bb.common.Constant;
import bb.common.ContractPriceCustomerPK;
import bb.common.ContractPriceCustomerVO;
import bb.common.CustomerServiceIncidentListResult;
import bb.common.CustomerServiceIncidentVO;
import bb.common.EmployeeCardVO;
import bb.common.EngineeringChangeRequestVO;
import bb.common.GLItemVO;
import bb.common.GeneralLedgerVO;
import bb.common.InspectionConformanceReportVO;
import bb.common.OnLoanVO;
import bb.common.PartPK;
import bb.common.PartTypeVO;
import bb.common.PartVO;
import bb.common.PurchaseOrderVO;
import bb.common.QuoteItemListResult;
import bb.common.QuoteVO;
import bb.common.RMAListResult;
import bb.common.ReturnMaterialAuthorizationVO;
import bb.common.SalesOrderVO;
import bb.common.TakeCycleCountAgent;
import bb.common.ToolCalibrationVO;
import bb.common.ToolVO;
import bb.common.UnitVO;
import bb.common.WorkCenterVO;
import bb.gui.ClientContext;
import bb.gui.doc.DocumentUtil;
import bb.gui.swing.picker.WorkCenterTarget;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * What the home pages' finders list and what a new record's dates are, as the server answers them.
 */
public class FindersAndNewRecordDatesTest {

	/**
	 * Started anew by signIn before each test and stopped by signOut after it.
	 */
	private HttpServer server;

	@Before
	public void signIn() throws Exception {
		// Port 0 is passed, and the next lines read back the port that was actually bound from the
		// server's address.
		server = stubserver.Main.start(0);
		// The host and port must be set before login, which is the first call to reach the server.
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		// A false result fails the setup, so no test body runs without a successful login.
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
	}

	@After
	public void signOut() throws Exception {
		// Logout goes out while the server is still running; stop(0) then closes the server
		// without waiting for exchanges in progress.
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	// a part document, as DocumentUtil uploads it
	private static void upload(String partNumber) throws Exception {
		// The request goes to the address that DocumentUtil gives, with the part number in the
		// query and fixed values for the other query keys.
		HttpURLConnection connection = (HttpURLConnection) new URL(DocumentUtil.getUploadAddress() + "?pn=" + partNumber
				+ "&dc=SPEC&rv=A&lang=en&ext=txt").openConnection();
		// Enabling output makes HttpURLConnection send a request body, which switches its default
		// GET to POST once the output stream is opened.
		connection.setDoOutput(true);
		// A single byte is sent, and these tests never read the content back.
		connection.getOutputStream().write(1);
		connection.getOutputStream().close();
		// Reading the response code completes the request, and any status other than 200 fails the
		// test.
		assertEquals(200, connection.getResponseCode());
	}

	/**
	 * Builds an unsaved card with only an ID, last name and status, for use with both the regular
	 * and the temporary add calls.
	 */
	private static EmployeeCardVO card(String id, String lastName, String status) {
		EmployeeCardVO card = new EmployeeCardVO();
		card.setId(id);
		card.setLastName(lastName);
		card.setStatus(status);
		return card;
	}

	/**
	 * An unsaved incident whose only field set is the status, so the open-incident list can tell
	 * the two incidents apart by status alone.
	 */
	private static CustomerServiceIncidentVO incident(String status) {
		CustomerServiceIncidentVO incident = new CustomerServiceIncidentVO();
		incident.setStatus(status);
		return incident;
	}

	@Test
	public void eachFinderListsOnlyTheMatchingRows() throws Exception {
		AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
		// Two ARs, for C1 and C2, so the search by C1 must drop C2's row to return 1.
		for (int i = 1; i <= 2; i++) {
			AccountsReceivableVO ar = new AccountsReceivableVO();
			ar.setCustomerId("C" + i);
			accounting.addARWithoutShipper(ar);
		}
		AddPayableWithoutReceiverAgent ap = new AddPayableWithoutReceiverAgent();
		ap.setVendorId("V1");
		accounting.addPayableWithoutReceiver(ap);
		assertEquals(1, accounting.findARsByCustomerId("C1", 0, 20).size());
		// no SO or PO added: the ARs and the AP are no open order rows
		assertEquals(0, SalesServerActionManager.getInstance().findAllOpenSoItems(false, 0, 20).size());
		assertEquals(0, PurchasingServerActionManager.getInstance().findOpenPurchaseOrderItems(0, 20).size());

		// The two uploads have different part numbers, and the text A1 below matches only A100.
		upload("A100");
		upload("B200");
		Collection<AllPartDocumentsVO> documents = DocumentServerActionManager.getInstance().findAllDocuments("A1", "", "", "", "",
				"", false, 0, 20);
		assertEquals(1, documents.size());
		assertEquals("A100", documents.iterator().next().getPk().getPartNumber());

		// Only one ECR exists, so a count of 1 shows that part P1 and the all-priorities value
		// both let it through.
		EngineeringChangeRequestVO ecr = new EngineeringChangeRequestVO();
		ecr.setPartNumber("P1");
		ecr.setEcrPriority("1");
		EngServerActionManager.getInstance().addECRequest(ecr);
		// 00: the priority box's all
		assertEquals(1, EngServerActionManager.getInstance().findECRequestByPartLike("P1", "", "en", "", "", "", "", "00", "", 0, 20)
				.size());

		HRServerActionManager hr = HRServerActionManager.getInstance();
		// Both last names begin with Sm. The search's boolean then chooses regular cards (false
		// gives E1) or temporary ones (true gives T1).
		hr.addEmployeeCard(card("E1", "Smith", "FULL TIME"), false);
		hr.addTemporaryEmployee(card("T1", "Smythe", "TEMPORARY WORKER"));
		Collection<EmployeeCardVO> employees = hr.findEmployeeCardsByLastName("Sm", false, 0, 20);
		assertEquals(1, employees.size());
		assertEquals("E1", employees.iterator().next().getId());
		assertEquals("T1", hr.findEmployeeCardsByLastName("Sm", true, 0, 20).iterator().next().getId());

		CSServerActionManager cs = CSServerActionManager.getInstance();
		// Keeps the number that addIncident returns for the open incident, so the open list can be
		// checked to hold it and not the closed one added next.
		String open = cs.addIncident(incident("OPEN")).getIncidentNumber();
		cs.addIncident(incident("CLOSED"));
		Collection<CustomerServiceIncidentListResult> incidents = cs.findOpenIncidents(0, 20);
		assertEquals(1, incidents.size());
		assertEquals(open, incidents.iterator().next().getCsiNumber());
	}

	@Test
	public void aQuickSearchListsOnlyTheRowsThatItsTextNames() throws Exception {
		SalesServerActionManager sales = SalesServerActionManager.getInstance();
		// After the loop this holds the second quote's number, so the quote searches below must
		// skip the first quote.
		String quote = null;
		// Each pass adds a sales order, a quote and a salesman for index 1 or 2, so every search
		// below has one row to find and one to drop.
		for (int i = 1; i <= 2; i++) {
			SalesOrderVO order = new SalesOrderVO();
			order.setCustomerId("C" + i);
			order.setCustomerPo("CPO" + i);
			sales.addSalesOrder(order);
			QuoteVO q = new QuoteVO();
			q.setCustomerId("C" + i);
			quote = sales.addQuote(q).getQuoteNumber();
			sales.addSalesman("Last" + i);
		}
		// the text narrows by what the finder's name names (the quote number, the last name)
		assertEquals(1, sales.findQuoteByQuoteNumberLike(quote, 0, 20).size());
		// The get methods return counts, not rows, and each count must agree with the size of its
		// finder's list.
		assertEquals(1, sales.getQuoteByQuoteNumberLike(quote));
		assertEquals(1, sales.findSalesmanByLastName("Last2", 0, 20).size());
		assertEquals(1, sales.getSalesmanCountByLastName("Last2"));
		// and by the customer's PO that the SO list's search sends
		assertEquals(1, sales.findSalesOrdersByPoNumber("CPO2", 0, 20).size());
		assertEquals(1, sales.getSalesOrdersByPoNumberCount("CPO2"));
	}

	/**
	 * Unsaved part with the given number, part type ROD and model number, and no description.
	 */
	private static PartVO part(String partNumber, String modelNumber) {
		PartVO part = new PartVO();
		part.setPk(new PartPK(partNumber, "ROD"));
		part.setModelNumber(modelNumber);
		return part;
	}

	/**
	 * Adds a general ledger entry for the given customer with one debit line of the given amount,
	 * and returns the transaction number the server assigns.
	 */
	private static String gl(String customerId, String amount) throws Exception {
		GLItemVO line = new GLItemVO();
		line.setDebit(new BigDecimal(amount));
		GeneralLedgerVO gl = new GeneralLedgerVO();
		gl.setCustomerId(customerId);
		// The singleton is copied into a HashSet so the entry gets a modifiable set of debit
		// lines.
		gl.setAccountDebit(new HashSet<GLItemVO>(Collections.singleton(line)));
		return AccountingServerActionManager.getInstance().addNewGeneralLedger(gl);
	}

	@Test
	public void eachSearchListsOnlyWhatItsCallerSends() throws Exception {
		CompanySettingServerActionManager company = CompanySettingServerActionManager.getInstance();
		EngServerActionManager eng = EngServerActionManager.getInstance();
		// Each name becomes both a part type and a unit. RO matches ROD and ROUND (2), while B
		// matches only BAR (1).
		for (String name : new String[] {"ROD", "ROUND", "BAR"}) {
			PartTypeVO type = new PartTypeVO();
			type.setPartType(name);
			company.addPartType(type);
			UnitVO unit = new UnitVO();
			unit.setUnitName(name);
			eng.addUnit(unit);
		}
		assertEquals(2, company.findPartTypeByTypeLike("RO", 0, 20).size());
		assertEquals(2, company.getPartTypeCountByTypeLike("RO"));
		assertEquals(1, eng.findUnit("B", 0, 20).size());

		// One ToolVO is reused, with its key changed between the two addTool calls. This gives
		// tools T100 and T200, and T2 names only the second.
		ToolVO tool = new ToolVO();
		tool.setPk(new PartPK("T100", "ROD"));
		ManServerActionManager.getInstance().addTool(tool);
		tool.setPk(new PartPK("T200", "ROD"));
		ManServerActionManager.getInstance().addTool(tool);
		assertEquals(1, ManServerActionManager.getInstance().findToolsByToolLike("T2", "", "ALL", 0, 20).size());
		assertEquals(1, ManServerActionManager.getInstance().getToolsCountByToolLike("T2", "", "ALL"));
		// calibrations next due in 5 and in 60 days: those due within 10 days are the first
		ArrayList<ToolCalibrationVO> calibrations = new ArrayList<ToolCalibrationVO>();
		for (int days : new int[] {5, 60}) {
			ToolCalibrationVO calibration = new ToolCalibrationVO();
			calibration.setPartNumber("T100");
			calibration.setPartType("ROD");
			calibration.setSerialNumber("S" + days);
			// The L suffix makes the product a long: 60 days is 60 × 86,400,000 = 5,184,000,000
			// ms, which is above the int maximum of 2,147,483,647.
			calibration.setNextInspection(new Date(System.currentTimeMillis() + days * 86400000L));
			calibrations.add(calibration);
		}
		// Both calibrations belong to tool T100/ROD, and only the 5-day one falls inside the
		// 10-day window asked for next.
		ManServerActionManager.getInstance().updateToolCalibration(calibrations, new PartPK("T100", "ROD"));
		assertEquals(1, ManServerActionManager.getInstance().findCalibrationsByNextInspectionInDays(10, 0, 20).size());
		assertEquals(1, ManServerActionManager.getInstance().getCalibrationsByNextInspectionInDaysCount(10));

		// The model numbers are M-10 and X-20, so the fifth search argument, X, matches only the
		// second part.
		eng.addPart(part("P100", "M-10"));
		eng.addPart(part("P200", "X-20"));
		assertEquals(1, eng.findPartsByPartAndDesc("", "", "", "", "X", "", "", "en_US", "", "", "ALL", 0, 20).size());
		// Part From P100 to P150 (PartHomePageByTwoPartsAndDesSearchPane): P100 alone
		assertEquals(1, eng.findPartsByPartAndDesc("P100", "P150", "", "", "", "", "", "en_US", "", "", "ALL", 0, 20).size());

		WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
		// Worksheets 1 and 2, both of part class A. The number passed to the search picks a
		// worksheet, so 2 finds one and 7 counts none.
		for (int i = 1; i <= 2; i++) {
			TakeCycleCountAgent sheet = new TakeCycleCountAgent();
			sheet.setWorkSheetNumber(Integer.valueOf(i));
			sheet.setPartClass("A");
			warehouse.takeInitCycleCount(sheet);
		}
		assertEquals(1, warehouse.findCycleWorkSheetListResults(2, 0, 20).size());
		assertEquals(0, warehouse.getCycleWorkSheetListResultsCount(7));

		HRServerActionManager hr = HRServerActionManager.getInstance();
		// E100 and E200 are full-time and T100 is temporary. The ID text E2 with status FULL TIME
		// finds E200 alone, and T1 with the temporary flag finds T100.
		hr.addEmployeeCard(card("E100", "Smith", "FULL TIME"), false);
		hr.addEmployeeCard(card("E200", "Jones", "FULL TIME"), false);
		hr.addTemporaryEmployee(card("T100", "Smythe", "TEMPORARY WORKER"));
		String[] status = {"FULL TIME"};
		assertEquals("E200", hr.findEmployeeCards("E2", "", "", status, false, false, 0, 20).iterator().next().getId());
		assertEquals(1, hr.getEmployeeCount("E2", "", "", status, false, false));
		assertEquals(1, hr.findEmployeeCardsByEmployeeId("T1", true, 0, 20).size());

		AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
		// Entries for C100 at 100.00 and C200 at 250. The customer text C1 must return the first
		// entry's transaction number.
		String first = gl("C100", "100.00");
		gl("C200", "250");
		assertEquals(first, accounting.findGLByConditions("C1", "", "", "", "", "", "", null, null, null, 0, 20).iterator().next()
				.getTransactionNumber());
		// A count of 1 for the amount 100 means the 100.00 entry matches even though its scale
		// differs, while 250 does not.
		assertEquals(1, accounting.getGLCountByConditions("", "", "", "", "", "", "", null, null, new BigDecimal("100")));
	}

	@Test
	public void searchTextsNarrowByWhatTheyName() throws Exception {
		// a description search that says Inside (the part list's Contain pane) matches anywhere
		EngServerActionManager eng = EngServerActionManager.getInstance();
		// VALVE sits in the middle of RED VALVE BODY. P200 has no description and must be left
		// out.
		PartVO valve = part("P100", "");
		valve.setDescription("RED VALVE BODY");
		eng.addPart(valve);
		eng.addPart(part("P200", ""));
		assertEquals(1, eng.findPartsByDescriptionInside("", "", "VALVE", "en_US", 0, 20).size());
		assertEquals(1, eng.getPartsCountByDescriptionInside("", "", "VALVE", "en_US"));

		// an RMA added from a sales order (RmaAddPane) is an RMA, listed by that order, not by the
		// customer's other orders
		SalesServerActionManager sales = SalesServerActionManager.getInstance();
		SalesOrderVO sent = new SalesOrderVO();
		sent.setCustomerId("C1");
		String so = sales.addSalesOrder(sent).getSalesOrderNumber();
		// addRmaBySalesOrder returns the new RMA's number, which the list row below must carry.
		String rma = sales.addRmaBySalesOrder(so, false);
		// each saved in the company's currency, as the RMA screen saves it
		for (String number : new String[] {rma, sales.addRmaBySalesOrder(sales.addSalesOrder(sent).getSalesOrderNumber(), false)}) {
			ReturnMaterialAuthorizationVO saved = sales.findRmaById(number);
			saved.setCurrency("USD");
			sales.updateRma(saved);
		}
		Collection<RMAListResult> rmas = sales.findRMAsBySoNumber(so, 0, 20);
		assertEquals(1, rmas.size());
		assertEquals(rma, rmas.iterator().next().getRmaNumber());
		assertEquals(1, sales.getRMAsCountBySoNumber(so));

		// an open PO row shows the PO's project, which its search by project narrows by
		PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
		// Each PO gets its project only after it has been added, so the update call is what stores
		// PRJ1 or PRJ2.
		for (int i = 1; i <= 2; i++) {
			PurchaseOrderVO order = purchasing.addPurchaseOrder("V" + i);
			order.setProjectName("PRJ" + i);
			purchasing.updatePurchaseOrder(order);
		}
		assertEquals("PRJ2", purchasing.findOpenPurchaseOrderByProjectLike("PRJ2", 0, 20).iterator().next().getProject());
		assertEquals(1, purchasing.getOpenPurchaseOrderCountsByProjectLike("PRJ2"));
		// and a project that no PO has lists none
		assertEquals(0, purchasing.findOpenPurchaseOrderByProjectLike("NOPROJ", 0, 20).size());
		assertEquals(0, purchasing.getOpenPurchaseOrderCountsByProjectLike("NOPROJ"));
		// the AP check run search by date lists check runs only, none while none is stored
		AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
		assertEquals(0, accounting.findApCheckRunByDate(null, null, "", "", "", "", "", 0, 20).size());
		assertEquals(0, accounting.getApCheckRunCountByDate(null, null, "", "", "", "", ""));
	}

	@Test
	public void quickSearchesNarrowByTheNumbersThatTheirListsShow() throws Exception {
		ManServerActionManager man = ManServerActionManager.getInstance();
		WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
		SalesServerActionManager sales = SalesServerActionManager.getInstance();
		AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
		QualityServerActionManager quality = QualityServerActionManager.getInstance();
		// These keep the second record's numbers after the loop, which is why the expected numbers
		// end in 002.
		String cm = null;
		String expense = null;
		String icr = null;
		// For index 1 or 2, each pass adds a work center, an on-loan, a customer contract, a
		// credit memo, an expense and an ICR, so each search below has one match and one row to
		// drop.
		for (int i = 1; i <= 2; i++) {
			WorkCenterVO center = new WorkCenterVO();
			center.setWorkCenterId("WC" + i);
			man.addWorkCenter(center);
			OnLoanVO loan = new OnLoanVO();
			loan.setCustomerId("C" + i);
			loan.setCustomerPo("CPO" + i);
			warehouse.addOnLoan(loan);
			ContractPriceCustomerVO contract = new ContractPriceCustomerVO();
			ContractPriceCustomerPK pk = new ContractPriceCustomerPK();
			pk.setId("C" + i);
			pk.setContractNumber("CP" + i);
			contract.setPk(pk);
			sales.addContractPriceCustomer(contract);
			AccountsReceivableVO memo = new AccountsReceivableVO();
			memo.setCustomerId("C" + i);
			cm = accounting.addCreditMemoWithoutInvoice(memo);
			expense = accounting.addExpense().getExpenseStatement();
			InspectionConformanceReportVO report = new InspectionConformanceReportVO();
			report.setVendorId("V" + i);
			icr = quality.addICR(report);
		}
		assertEquals(1, man.findWorkCenterByWcNumber("WC2", 0, 20).size());
		assertEquals(1, man.getWorkCenterByWcNumber("WC2"));
		// the work-centre picker's ID search
		assertEquals(1, new WorkCenterTarget(Constant.WorkCenterSearchType.All).getObjects("WC2", 0, 20).size());
		assertEquals(1, warehouse.findOnLoansByPoNumber("CPO2", 0, 20).size());
		assertEquals(1, warehouse.getOnLoansByPoNumberCount("CPO2"));
		// On-loans are searched both by customer PO (CPO2 above) and by the customer ID used as
		// the address (C2 here).
		assertEquals(1, warehouse.findAllOnLoanByAddressId("C2", 0, 20).size());
		assertEquals(1, warehouse.getAllOnLoanCountByAddressId("C2"));
		assertEquals(1, sales.findContractsByAddressId("C2", 0, 20).size());
		assertEquals(1, sales.getContractsByAddressIdCount("C2"));
		// numbered with the prefixes that the client opens them by (its CM, EXPENSE and IR screens)
		assertEquals(bb.gui.ClientUtil.getSearchPrefixWithYear("CM") + "002", cm);
		assertEquals(1, accounting.findCMsByCMNumber(cm, 0, 20).size());
		assertEquals(1, accounting.getCMsCountByCMNumber(cm));
		assertEquals(bb.gui.ClientUtil.getSearchPrefixWithYear("EXPENSE") + "002", expense);
		assertEquals(1, accounting.findExpensesByExpenseNumber(expense, 0, 20).size());
		assertEquals(1, accounting.getExpensesCountByExpenseNumber(expense));
		assertEquals(bb.gui.ClientUtil.getSearchPrefixWithYear("IR") + "002", icr);
		assertEquals(1, quality.findOpenIcrs(icr, 0, 20).size());
		assertEquals(1, quality.getOpenIcrsCount(icr));
	}

	@Test
	public void searchesByPartListTheRowsOfThatPartsItems() throws Exception {
		SalesServerActionManager sales = SalesServerActionManager.getInstance();
		PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
		for (int i = 1; i <= 2; i++) {
			PartPK part = new PartPK("QP-" + i, "P");
			// The RMA is added by customer and then read back by its number, so its item set can
			// be filled and saved.
			ReturnMaterialAuthorizationVO rma = sales.findRmaById(sales.addRmaByCustomerId("C" + i));
			// The item built by initRmaItem goes into the RMA's item set, and updateRma then saves
			// the RMA.
			rma.setRmaItem(new HashSet(Collections.singleton(sales.initRmaItem(rma, part, BigDecimal.ONE, false, false))));
			sales.updateRma(rma);
			QuoteVO quote = new QuoteVO();
			quote.setCustomerId("C" + i);
			quote = sales.addQuote(quote);
			quote.setQuoteItems(new HashSet(Collections.singleton(sales.initQuoteItem(quote, part, BigDecimal.ONE, false))));
			sales.updateQuote(quote);
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V" + i);
			po.setPurchaseOrderItem(new HashSet(Collections.singleton(purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "1", part, BigDecimal.ONE))));
			purchasing.updatePurchaseOrder(po);
		}
		// Only the second pass's part is searched, so every search must drop the QP-1 rows.
		PartPK part = new PartPK("QP-2", "P");
		// an RMA row by its items' part, a quote item or PO item row by its own
		assertEquals(bb.gui.ClientUtil.getSearchPrefixWithYear("RMA") + "002", sales.findRMAsByPartPk(part, 0, 20).iterator().next().getRmaNumber());
		assertEquals(1, sales.getRMAsCountByPartPk(part));
		assertEquals(1, sales.findOpenRMAsByPartPk(part, 0, 20).size());
		assertEquals(1, sales.getOpenRMAsCountByPartPk(part));
		assertEquals(1, sales.findRmaItemByPartPk(part, 0, 20).size());
		assertEquals(1, sales.getRmaItemByPartPkCount(part));
		// A key of two empty strings lists both RMA items, so it narrows by nothing.
		assertEquals(2, sales.findRmaItemByPartPk(new PartPK("", ""), 0, 20).size());
		QuoteItemListResult item = sales.findQuoteItemByPartPk(part, 0, 20).iterator().next();
		assertEquals(part, item.getPartPk());
		// The quote item row carries a quote date, even though the test never set one.
		assertNotNull(item.getQtDate());
		assertEquals(1, sales.getQuoteItemCountByPartPK(part));
		assertEquals(1, sales.findOpenQuoteItemByPartPk(part, 0, 20).size());
		assertEquals(1, sales.getOpenQuoteItemCountByPartPk(part));
		assertEquals(1, purchasing.findPurchaseOrderItemsByPartPk(part, 0, 20).size());
		assertEquals(1, purchasing.getPurchaseOrderItemCountByPartPk(part));
	}

	@Test
	public void aNewRecordKeepsTheDatesThatTheClientLeavesEmpty() throws Exception {
		// A card added without a terminated date reads back with none.
		HRServerActionManager.getInstance().addEmployeeCard(card("E1", "Smith", "FULL TIME"), false);
		assertNull(HRServerActionManager.getInstance().getEmployeeCardById("E1").getTerminatedDate());
		// The closed date of an open incident also stays null.
		assertNull(CSServerActionManager.getInstance().addIncident(incident("OPEN")).getClosedDate());
		// a sales order's own date, which the client doesn't send, is the day that it is added
		assertNotNull(SalesServerActionManager.getInstance().addSalesOrder(new SalesOrderVO()).getSalesOrderDate());
	}
}
