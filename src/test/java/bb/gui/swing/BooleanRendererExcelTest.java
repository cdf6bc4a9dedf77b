package bb.gui.swing;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import jxl.Workbook;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Test;

/**
 * A check column's "N" is exported to Excel as unchecked, as the screen shows it.
 */
public class BooleanRendererExcelTest {

	@Test
	public void aNoTextIsExportedUnchecked() throws Exception {
		WritableWorkbook book = Workbook.createWorkbook(new ByteArrayOutputStream());
		WritableSheet sheet = book.createSheet("list", 0);
		new BooleanRenderer().addPrintExcelCell(0, 0, null, "N", new WritableCellFormat(), sheet);
		assertEquals("", sheet.getCell(0, 0).getContents());
	}
}
