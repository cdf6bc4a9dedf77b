/*
 * Builds a small xls sheet in memory with JExcelApi, reads its rows as NC codes through
 * ImportNCCodeFromFileUI, and checks the message that checkFormat gives for each row. It signs in
 * first because the check follows a company setting. Midway through, it turns that setting on by
 * writing a private CompanyVO field through reflection and saving the company.
 * CompanySettingServerActionManager.clearCache runs after each change and again in finally, so the
 * settings are read afresh and no cached copy reaches the next test.
 */
package bb.gui.tools.importdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CompanyVO;
import bb.common.NonConformanceCodeVO;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Test;

public class ImportNCCodeFromFileUITest {

	/**
	 * Writes every value as a text cell, then closes the workbook and reads it back, so the sheet
	 * is the one a file import would open; row 0 holds the headings.
	 */
	private static Sheet sheet(String[][] rows) throws Exception {
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		WritableWorkbook workbook = Workbook.createWorkbook(xls);
		WritableSheet sheet = workbook.createSheet("NC codes", 0);
		for (int row = 0; row < rows.length; row++) {
			for (int column = 0; column < rows[row].length; column++) {
				sheet.addCell(new Label(column, row, rows[row][column]));
			}
		}
		workbook.write();
		workbook.close();
		return Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet(0);
	}

	/**
	 * Wraps the row's value object in a node, which is what checkFormat takes; an empty string
	 * means the row passed.
	 */
	private static String error(ImportNCCodeFromFileUI ui, Sheet sheet, int row) throws Exception {
		BB2Node node = new BB2Node();
		node.setUserObject(ui.getRowDataFromFile(sheet, row));
		return ui.checkFormat(node);
	}

	@Test
	public void theRowsOfASheetAreReadAsCodesAndCheckedByTheCompanysRule() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CompanySettingServerActionManager.clearCache();

			Sheet sheet = sheet(new String[][] {{"Code", "Description"}, {"AB", "Scratched"}, {"A1", "Bent"}, {"07", ""}});
			ImportNCCodeFromFileUI ui = new ImportNCCodeFromFileUI();
			// Row 1 is the first code under the headings: column 0 becomes the code and column 1
			// its description.
			NonConformanceCodeVO code = (NonConformanceCodeVO) ui.getRowDataFromFile(sheet, 1);
			assertEquals("AB", code.getCode());
			assertEquals("Scratched", code.getLocalDescription());

			// letters only or digits only, up to 20
			assertEquals("", error(ui, sheet, 1));
			// A1 mixes a letter and a digit, so it breaks the letters-only-or-digits-only rule.
			assertEquals(QualityUtil.getString("NCCodeAddPane.sorry2"), error(ui, sheet, 2));
			// 07 passes the code rule, so the only message is the missing description, after a
			// newline.
			assertEquals("\n" + QualityUtil.getString("NCCodeAddPane.Descriptionneeded"), error(ui, sheet, 3));
			// where the company allows one letter or two digits only
			CompanyVO company = CompanySettingServerActionManager.getInstance().getCompanySettings();
			Field rule = CompanyVO.class.getDeclaredField("ncCodeOnlyOneLetterOrTwoNumber");
			rule.setAccessible(true);
			rule.set(company, Boolean.TRUE);
			CompanySettingServerActionManager.getInstance().updateCompanySettings(company);
			CompanySettingServerActionManager.clearCache();
			// AB was accepted before, but it has two letters, so it now fails the one-letter rule.
			assertEquals(QualityUtil.getString("NCCodeAddPane.sorry"), error(ui, sheet, 1));
		} finally {
			CompanySettingServerActionManager.clearCache();
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
