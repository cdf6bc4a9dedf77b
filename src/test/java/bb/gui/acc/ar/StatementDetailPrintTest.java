/*
 * Exercises the customer statement prints. The first test makes four ARs and a credit memo. It
 * writes C1's USD statement detail to an in-memory PDF and checks that both invoices, the CM as
 * -28.50 and the total 179.50 appear. It then selects all rows on All Statements and expects one
 * row per customer and currency. The second test builds statement data by hand with only a prepay
 * total and checks where its 91-120 figure lands in the generated spreadsheet.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.AllStatementsListResult;
import bb.common.BB2Login;
import bb.common.CustomerStatementTotalResult;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.acc.StatementData;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Test;

/**
 * The customer statement's detail print lists a CM as a credit, its lines adding to the due; All
 * Statements with Select All prints the customer rows, one per currency, not the grouping row.
 */
public class StatementDetailPrintTest {

	@Test(timeout = 60000)
	public void creditsAndCustomerRowsPrint() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			// Each entry reads "customer amount currency" and is split on spaces. C1 holds two USD
			// ARs, and C2 holds one USD AR and one GBP AR.
			String[] dues = {"C1 114.00 USD", "C1 94.00 USD", "C2 50.00 USD", "C2 30.00 GBP"};
			String first = null;
			for (int i = 0; i < dues.length; i++) {
				// The AR is made empty, reloaded by its pk, and filled in before updateAR saves
				// it.
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId(dues[i].split(" ")[0]);
				ar.setAmountDue(new BigDecimal(dues[i].split(" ")[1]));
				ar.setGrandTotal(ar.getAmountDue());
				ar.setCurrency(dues[i].split(" ")[2]);
				ar.setDateInvoiced(new Date());
				a.updateAR(ar);
				// Keeps the first invoice number, C1's 114.00 AR, so the credit memo can be made
				// against it.
				first = first == null ? ar.getInvoiceNumber() : first;
			}
			// The CM is made against that AR and then given its own customer, due and currency
			// before it is saved.
			AccountsReceivableVO cm = a.addCreditMemo(first, "RETURNED");
			cm.setCustomerId("C1");
			cm.setAmountDue(new BigDecimal("28.50"));
			cm.setGrandTotal(cm.getAmountDue());
			cm.setCurrency("USD");
			cm.setDateInvoiced(new Date());
			a.updateAR(cm);

			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter.getInstance(document, pdf);
			document.open();
			// The statement covers C1 in USD from the first to the last day of the current month,
			// so every AR dated today falls inside it.
			new CustomerStatementPrintGenertor().addTransactionInvoices(document, a.getCustomerStatementByDate("C1",
					ClientUtil.getMonthFirstDay(new Date()), ClientUtil.getMonthEndDay(new Date()), "USD"));
			document.close();
			// The bytes written with the lowagie classes are read back with iText's reader, and
			// only page 1's text is taken.
			String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			// 114.00 + 94.00 - 28.50 = 179.50, so the CM must be printed as a credit and
			// subtracted from the due.
			assertTrue(text, text.indexOf("114.00") >= 0 && text.indexOf("94.00") >= 0 && text.indexOf("-28.50") >= 0
					&& text.indexOf("179.50") >= 0);

			AllCustomerStatementsUI all = new AllCustomerStatementsUI();
			// retrieveVO(null) loads the statement rows, and setVO puts them on the screen.
			all.setVO((ArrayList<AllStatementsListResult>) all.retrieveVO(null));
			all.btnSelectAll.doClick();
			// Called after Select All, and the data it leaves behind is what gets printed.
			all.getConcretSettingPane();
			String printed = "";
			for (int i = 0; i < all.data.size(); i++) {
				AllStatementsListResult row = (AllStatementsListResult) all.data.get(i).getUserObject();
				printed += " " + row.getCustomerId() + " " + row.getArCurrency();
			}
			// Three rows are expected: C1 USD, C2 USD and C2 GBP. No extra grouping row may be
			// counted.
			assertEquals(3, all.data.size());
			assertTrue(printed, printed.indexOf("C2 USD") >= 0 && printed.indexOf("C2 GBP") >= 0 && printed.indexOf("C1 USD") >= 0);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * The statement's spreadsheet puts the prepay's 91-120 days due under its 91-120 heading.
	 */
	@Test(timeout = 60000)
	public void prepayAgingInTheSpreadsheet() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// Adds customer C1 named Alpha so the statement's customer has an address record.
			CustomerVendorAddressVO c = new CustomerVendorAddressVO();
			c.setType("CUSTOMER");
			c.setId("C1");
			c.setName("Alpha");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(c);
			// A prepay total for USD where only the 91-120 days bucket is set, to 40.00.
			CustomerStatementTotalResult prepay = new CustomerStatementTotalResult();
			prepay.setCurrency("USD");
			prepay.setDue91To120Total(new BigDecimal("40.00"));
			CustomerStatementUI ui = new CustomerStatementUI();
			ui.id = "C1";
			ui.data = new StatementData("C1", "CUSTOMER", "USD", new ArrayList(), new ArrayList(), new ArrayList(),
					Collections.singletonList(prepay));
			CustomerStatementPrintSettingPane pane = new CustomerStatementPrintSettingPane(ui, false, true);
			pane.setData(ui.data);
			// The AR statement is turned off and the prepay statement on, so only the prepay's
			// figures are written.
			pane.txtArStatement.setSelectedItem("NO");
			pane.txtPrepayStatement.setSelectedItem("YES");
			ByteArrayOutputStream xls = new ByteArrayOutputStream();
			WritableWorkbook book = Workbook.createWorkbook(xls);
			new CustomerStatementPrintGenerator(pane, false).addXLSData(book);
			// The workbook has to be written and closed before its bytes can be read back as a
			// complete file.
			book.write();
			book.close();
			Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet(0);
			// jxl's getCell takes the column first. This reads column 5 of the last row, which
			// should hold the 91-120 amount.
			assertEquals("40.00", sheet.getCell(5, sheet.getRows() - 1).getContents());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
