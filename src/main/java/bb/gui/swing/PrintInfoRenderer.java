package bb.gui.swing;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 * 可以打印的cell，自定义的cell renderer必须实现此接口
 * 来指定打印的cell显示内容。
 *
 */

public interface PrintInfoRenderer {

	/**
	 * Returns the PDF cell for this value; vo is the whole row object.
	 */
	PdfPCell getPrintCell(Object vo ,Object value, Font print_font) throws Exception;
	
	/**
	 * 
	 * @param vo the data row value
	 * @param value the cell value
	 * @param format the cell format
	 * @param row 
	 * @param sheet the sheet to be added
	 * @throws Exception
	 */
	void addPrintExcelCell(int colums,int row, Object vo ,Object value, WritableCellFormat format, WritableSheet sheet ) throws Exception;
}
