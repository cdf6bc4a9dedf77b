package bb.gui.acc.apcashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountPayableCheckRunItemVO;
import bb.common.AccountPayableCheckRunVO;
import bb.common.AccountPayableCheckVO;
import bb.common.AccountsPayableInfoVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.ApCheckRunItemAgent;
import bb.common.ApCheckRunListResult;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.MakeCheckAgent;
import bb.common.PaymentHistoryVO;
import bb.common.WireTransferAgent;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Set Up Payment makes a check run of the APs ticked, made by the user; its checks pay them, one check a vendor
 * numbered from the run's check number, named for it, and commit the run; the add list no longer offers them; a single check
 * pays its AP and prints as one page with its AP's line, its detail print with the check's status; the check register of the account lists the checks; a wire transfer set-up makes its own run, whose
 * committed item's paid follows and whose print shows the wire.
 */
public class CheckRunAndSingleCheckTest {

	@Test(timeout = 60000)
	public void checksPayTheirAPs() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			for (String id : new String[] { "V1", "V2" }) {
				CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
				vendor.setType("VENDOR");
				vendor.setId(id);
				vendor.setName("Name " + id);
				AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			}
			String[] aps = new String[3];
			for (int i = 0; i < aps.length; i++) {
				AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
				payable.setVendorId("V" + i);
				payable.setVendorAmount(new BigDecimal("100"));
				payable.setVendorInvoice("INV" + i);
				aps[i] = a.addPayableWithoutReceiver(payable);
			}
			ApCheckRunItemAgent agent = new ApCheckRunItemAgent();
			agent.setApNumber(new String[] {aps[0], aps[1]});
			String number = a.setupCheckRunPayment(agent);
			assertEquals(ClientUtil.getSearchPrefixWithYear("CHECK_RUN") + "001", number);
			AccountPayableCheckRunVO run = a.getAccountPayableCheckRunByPk(number);
			assertEquals(2, run.getCheckRunItems().size());
			assertEquals("admin", run.getMadeBy());
			run.setCheckNumber("5001");
			run.setGaChecking("1000");
			// its confirmation: each item's amount, check and vendor
			Set<String> confirmed = new TreeSet<String>();
			for (Object item : a.getAccountPayableCheckRunByPk(a.updateApCheckRun(run)).getCheckRunItems()) {
				AccountPayableCheckRunItemVO paid = (AccountPayableCheckRunItemVO) item;
				confirmed.add(paid.getPaid().intValue() + " " + paid.getCheckNumber());
				confirmed.add(paid.getCustomerAddressInfo() == null ? "" : paid.getCustomerAddressInfo().getName());
			}
			assertEquals("[, 100 5001, 100 5002, Name V1]", confirmed.toString());
			a.addChecksFromCheckRunNumber(number, true);
			assertEquals(0, BigDecimal.ZERO.compareTo(a.findAPByPk(aps[0]).getDue()));
			// paid in full, the AP is CLOSED, as the payable search's status box selects it
			assertEquals("CLOSED", a.findAPByPk(aps[0]).getStatus());
			assertEquals(aps[0], a.findAP("", "V0", "", "CLOSED", "", "", null, null, new HashMap(), 0, 30).iterator().next().getApNumber());
			assertEquals("COMMITTED", a.getAccountPayableCheckRunByPk(number).getStatus());
			// the add list no longer offers the APs paid in full
			assertEquals(1, a.findAPToBatchPaymentbyAddressIdSet(new String[0], new String[0], "0", "", null, null).size());
			assertEquals(2, a.findAccountPayableChecksByCheckRunNumber(number, 0, 30).size());
			// the check runs by date list a row for each AP the run paid, of its vendor
			ApCheckRunListResult paid = a.findApCheckRunByDate(null, null, "", "V1", "", "", "CHECKRUNDATE", 0, 20).iterator().next();
			assertEquals(number + " " + aps[1], paid.getCheckRunNumber() + " " + paid.getApNumber());
			// V0 has no address
			assertEquals("Name V1", a.findAccountPayableChecksByCheckRunNumber(number, 0, 30).get(0).getName()
				+ a.findAccountPayableChecksByCheckRunNumber(number, 0, 30).get(1).getName());
			MakeCheckAgent check = new MakeCheckAgent();
			check.setApNumber(aps[2]);
			check.setCheckNumber("6001");
			check.setAccountNumber("1000");
			check.setTotalToPaid(new BigDecimal("40"));
			check.setMakeDate(new Date());
			AccountPayableCheckVO made = a.addSingleCheck(check);
			assertEquals(0, new BigDecimal("40").compareTo(made.getPaid()));
			assertEquals("Name V2", made.getName());
			assertEquals(0, new BigDecimal("60").compareTo(a.findAPByPk(aps[2]).getDue()));
			// its detail's Print Checks prints it alone (a SINGLE CHECK run number): one page with its AP's number and vendor invoice
			made = a.getAccountPayableCheckByCheckNo("6001");
			assertEquals("SINGLE CHECK", made.getCheckRunNumber());
			ByteArrayOutputStream single = new ByteArrayOutputStream();
			Document page = new Document();
			PdfWriter pageWriter = PdfWriter.getInstance(page, single);
			page.open();
			new MakeAPSingleCheckPrintGenarator(made).addCustomInfo(pageWriter, page);
			page.close();
			PdfReader check6001 = new PdfReader(single.toByteArray());
			String line = PdfTextExtractor.getTextFromPage(check6001, 1);
			assertTrue(line, check6001.getNumberOfPages() == 1 && line.contains(aps[2].substring(2)) && line.contains("INV2") && line.contains("40.00"));
			// paid in part, it stays OPEN, its paid in the list's Payments column
			AccountsPayableInfoVO part = a.findAP("", "V2", "", "OPEN", "", "", null, null, new HashMap(), 0, 30).iterator().next();
			assertEquals("OPEN 40", part.getStatus() + " " + part.getApPaidRcv().intValue());
			assertEquals(3, a.findBackOrCashCheckRegister("", "", "0", "1000", "", "ALL").getResults().size());
			// each payment is in the payment history, with its vendor and amount
			assertEquals(3, a.getPaymentHistoryCount());
			PaymentHistoryVO last = new ArrayList<PaymentHistoryVO>(a.findPaymentHistory(0, 30)).get(2);
			assertEquals("V2 6001 40", last.getCustomerId() + " " + last.getPaymentNumber() + " " + last.getPaid().stripTrailingZeros().toPlainString());
			// an AP wire transfer (APWiretransferListUI) opens its own run of the APs sent; no key names no run
			WireTransferAgent wire = new WireTransferAgent();
			wire.setArApNumber(new String[] {aps[2]});
			String wired = a.setupAPWireTransfer(wire);
			assertEquals(ClientUtil.getSearchPrefixWithYear("CHECK_RUN") + "002", wired);
			AccountPayableCheckRunVO wireRun = a.getAccountPayableCheckRunByPk(wired);
			assertEquals(1, wireRun.getCheckRunItems().size());
			((AccountPayableCheckRunItemVO) wireRun.getCheckRunItems().iterator().next()).setCheckNumber("W1");
			a.addWireTransferFromCheckRun(a.updateApCheckRun(wireRun), "W1");
			// its committed item's paid to date follows, as the wire tree shows it
			AccountPayableCheckRunItemVO wiredItem = (AccountPayableCheckRunItemVO) a.getAccountPayableCheckRunByPk(wired).getCheckRunItems().iterator().next();
			assertEquals("100 0", wiredItem.getPaid().intValue() + " " + wiredItem.getDue().intValue());
			// its print: the wire to the vendor, its number, amount and item
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter writer = PdfWriter.getInstance(document, pdf);
			document.open();
			new MakeAPWirePrintGenarator(wired).addCustomInfo(writer, document);
			document.close();
			String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			assertTrue(text, text.contains("W1") && text.contains("60.00") && text.contains("Name V2"));
			assertEquals(null, a.getAccountPayableCheckRunByPk(null));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void aCheckDetailPrintsTheCheckStatus() throws Exception {
		// as the server sends it: a void check to a vendor in CA
		AccountPayableCheckVO check = new AccountPayableCheckVO();
		for (String[] value : new String[][] {{"checkNumber", "6001"}, {"status", "VOID"}, {"state", "CA"}}) {
			Field field = AccountPayableCheckVO.class.getDeclaredField(value[0]);
			field.setAccessible(true);
			field.set(check, value[1]);
		}
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document document = new Document();
		PdfWriter.getInstance(document, pdf);
		document.open();
		new APCheckPrintGenerator(check).addItemTable(document);
		document.close();
		String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
		assertTrue(text, text.contains("VOID"));
	}

	@Test(timeout = 60000)
	public void aSingleCheckPostsWithoutTheAPFieldLosingFocus() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
			payable.setVendorId("V1");
			payable.setVendorAmount(new BigDecimal("100"));
			String ap = a.addPayableWithoutReceiver(payable);
			APCashierAddSingleCheckPane pane = new APCashierAddSingleCheckPane();
			pane.creditAccountPane.setText("1000");
			pane.txtCheckNumber.setText("7001");
			pane.txtDebitAccountPane.setText("2000");
			pane.txtPaymentOnOrFor.setText(ap);
			pane.txtTotalToPay.setText("100");
			// the AP typed and posted at once: its due is looked up in add()
			assertTrue(pane.add());
			assertEquals(0, BigDecimal.ZERO.compareTo(a.findAPByPk(ap).getDue()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
