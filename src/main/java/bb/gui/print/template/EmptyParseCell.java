/*
 * Parse handler that matches any input and overwrites the target position with an empty label
 * formatted like the template cell, returning that new cell.
 */
package bb.gui.print.template;

import java.util.Map;

import jxl.Cell;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;

/**
 * 解析时将该单元格中的内容置空（保留原单元格格式）
 */
public class EmptyParseCell implements ParseableCell
{
	public boolean isParseable(String input, Object condtion)
	{
		return true;
	}

	public Cell parseCellAndResetValue(WritableSheet sheet, WritableCell templateCell, int column, int row, Object subObject, Map beans) throws Exception
	{
		Label l = new Label(column, row, "");
		// The format is copied onto the label before it is added, so the sheet receives a blank
		// cell that already looks like the template.
		TemplatePrintUtils.copyCellFormat(templateCell, l);
		sheet.addCell(l);
		return l;
	}
}
