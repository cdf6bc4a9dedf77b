/*
 * Checks the GL print generator against a local server. An entry with one debit to 1000 and one
 * credit to 2000, each account stored with a description, is shown in the detail window. It is
 * printed to a PDF item table and to an Excel sheet, and both must contain the two descriptions.
 * The test then checks that a settings pane made for one entry still prints that entry after the
 * window moves to another. Last, with the company's GL style set to the CN style, the voucher's
 * custom info must name the employee linked to the user. PDFs are written with one iText library
 * and read back with another to extract page text.
 */
package bb.gui.acc.gl;

import static org.junit.Assert.assertTrue;

import bb.common.AccountCreditDebitPK;
import bb.common.AccountingConfigurationVO;
import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.AccountsChartVO;
import bb.common.BB2Login;
import bb.common.Constant;
import bb.common.EmployeeCardVO;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.SecurityServerActionManager;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Date;

import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Test;

public class GLPrintGeneratorTest {

	@Test
	public void aGLEntryOfTwoLinesPrintsItsAccountsToPDFAndExcel() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			String[] accounts = {"1000", "2000"};
			for (int i = 0; i < accounts.length; i++) {
				AccountsChartVO chart = new AccountsChartVO();
				chart.setAccountNumber(accounts[i]);
				chart.setDescription("Cash box " + accounts[i]);
				accounting.addAccountsChart(chart);
			}
			// the lines name their accounts by number only, as the entry's wizard sends them
			GeneralLedgerVO entry = new GeneralLedgerVO();
			entry.setTransactionDate(new Date());
			// One key object is shared by the debit and the credit, so both lines carry item
			// number 1.
			AccountCreditDebitPK line = new AccountCreditDebitPK();
			line.setItemNumber(Integer.valueOf(1));
			AccountDebitVO debit = new AccountDebitVO();
			debit.setPk(line);
			debit.setCompanyUnitId("0");
			debit.setAccountNumber("1000");
			debit.setDebit(new BigDecimal("100"));
			entry.getAccountDebit().add(debit);
			AccountCreditVO credit = new AccountCreditVO();
			credit.setPk(line);
			credit.setCompanyUnitId("0");
			credit.setAccountNumber("2000");
			credit.setCredit(new BigDecimal("100"));
			entry.getAccountCredit().add(credit);
			String number = accounting.addNewGeneralLedger(entry);

			// printed from the entry's window, which reads the entry again
			GLDetailUI window = new GLDetailUI();
			window.setVO(accounting.getGeneralLedgerByPk(number));
			// The settings are checked and collected before the generator is built, since the
			// generator takes both the window and these settings.
			GLPrintSettingPane setting = new GLPrintSettingPane(window);
			assertTrue(setting.checkInputAndGetData());
			GLPrintGenerator generator = new GLPrintGenerator(window, setting);

			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter.getInstance(document, pdf);
			// The document is opened before addItemTable writes to it and closed afterwards, so
			// the bytes form a complete PDF that can be read back.
			document.open();
			generator.addItemTable(document);
			document.close();
			PdfReader reader = new PdfReader(pdf.toByteArray());
			// Text is taken from page 1, where the item table with the accounts' descriptions is
			// expected.
			String text = PdfTextExtractor.getTextFromPage(reader, 1);
			assertTrue(text, text.indexOf("Cash box 1000") >= 0 && text.indexOf("Cash box 2000") >= 0);

			ByteArrayOutputStream xls = new ByteArrayOutputStream();
			// The workbook is written to memory and then reopened from the bytes, so findCell
			// searches what was actually saved.
			WritableWorkbook workbook = Workbook.createWorkbook(xls);
			generator.addXLSData(workbook);
			workbook.write();
			workbook.close();
			Workbook read = Workbook.getWorkbook(new java.io.ByteArrayInputStream(xls.toByteArray()));
			assertTrue(read.getSheet(0).findCell("Cash box 1000") != null && read.getSheet(0).findCell("Cash box 2000") != null);

			// the print dialog's number, no longer the entry shown, prints the GL entry of that number
			setting = new GLPrintSettingPane(window);
			window.setVO(accounting.getGeneralLedgerByPk(accounting.addNewGeneralLedger(new GeneralLedgerVO())));
			assertTrue(setting.checkInputAndGetData());
			pdf = new ByteArrayOutputStream();
			document = new Document();
			PdfWriter.getInstance(document, pdf);
			document.open();
			new GLPrintGenerator(window, setting).addItemTable(document);
			document.close();
			text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			// The printed page still carries the first entry's number and one of its account
			// descriptions.
			assertTrue(text, text.indexOf(number) >= 0 && text.indexOf("Cash box 1000") >= 0);

			// the voucher, printed where the GL style is the voucher's, names the user's employee as its operator
			EmployeeCardVO employee = new EmployeeCardVO();
			employee.setId("E1");
			employee.setFirstName("Ada");
			employee.setLastName("Lovelace");
			HRServerActionManager.getInstance().addEmployeeCard(employee, false);
			// Links the admin user to the employee record E1, whose name the voucher is expected
			// to show as its operator.
			SecurityServerActionManager.getInstance().updateUserRefId("admin", "E1");
			ClientContext.setUserName("admin");
			AccountingConfigurationVO configuration = CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
			// With the CN style saved, isCNglStyle returns true, and that value is passed to the
			// next window.
			configuration.setGlStyle(Constant.GLStyle.CNSTYLE);
			CompanySettingServerActionManager.getInstance().updateAccountingConfiguration(configuration);
			GLDetailUI voucher = new GLDetailUI(GLActionManager.isCNglStyle());
			voucher.setVO(accounting.getGeneralLedgerByPk(number));
			assertTrue(((GLPrintSettingPane) voucher.getConcretSettingPane()).checkInputAndGetData());
			pdf = new ByteArrayOutputStream();
			document = new Document();
			// The writer is kept here because addCustomInfo takes it along with the document.
			PdfWriter writer = PdfWriter.getInstance(document, pdf);
			document.open();
			((GLPrintGenerator) voucher.getConcretGenerator()).addCustomInfo(writer, document);
			document.close();
			text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			// The operator is shown as the employee's first and last names joined by a space.
			assertTrue(text, text.indexOf("Ada Lovelace") >= 0);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
