/*
 * Writes a sales order sheet in memory and reads it back with
 * ImportSalesOrderUI.readDataFromExcelSheet, checking that item rows on both sides of a blank row
 * are both kept. The sheet helper writes each value as a text cell, so the quantities reach the
 * reader as text.
 */
package bb.gui.tools.importdata;

import static org.junit.Assert.assertEquals;

import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Test;

public class ImportSalesOrderUITest {

	/**
	 * An empty inner array adds no cells, so rows 1, 2 and 4 stay blank in the saved sheet.
	 */
	private static Sheet sheet(String[][] rows) throws Exception {
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		WritableWorkbook workbook = Workbook.createWorkbook(xls);
		WritableSheet sheet = workbook.createSheet("SO", 0);
		for (int row = 0; row < rows.length; row++) {
			for (int column = 0; column < rows[row].length; column++) {
				sheet.addCell(new Label(column, row, rows[row][column]));
			}
		}
		workbook.write();
		workbook.close();
		return Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet(0);
	}

	@Test
	public void theItemsOfASheetAreReadAroundABlankRow() throws Exception {
		// the customer in A1, the items from the fourth row on (the default start row 3), with a
		// blank row between them
		Sheet sheet = sheet(new String[][] {{"C100"}, {}, {}, {"P100", "RAW", "2"}, {}, {"P200", "RAW", "3"}});
		SalesOrderVO order = (SalesOrderVO) new ImportSalesOrderUI().readDataFromExcelSheet(sheet, 0);
		List<BigDecimal> quantities = new ArrayList<BigDecimal>();
		for (Iterator it = order.getSalesOrderItems().iterator(); it.hasNext();) {
			quantities.add(((SalesOrderItemVO) it.next()).getQuantityOrdered());
		}
		List<BigDecimal> expected = new ArrayList<BigDecimal>();
		expected.add(new BigDecimal("2"));
		expected.add(new BigDecimal("3"));
		// Comparing lists checks order as well, in the order getSalesOrderItems iterates: 2 from
		// the row before the blank, then 3 from the row after it.
		assertEquals(expected, quantities);
	}
}
