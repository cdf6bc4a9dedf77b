/*
 * Shows a period unit value as its PeriodUnitComboBox label, centered in the table, and writes the
 * same label to PDF and Excel exports.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.base.PeriodUnitComboBox;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class PeriodUnitRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer
{

	public PeriodUnitRenderer()
	{
		super();
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The table tests the value itself with isNullObject, while the export methods test
		// value.toString().
		if (!ClientUtil.isNullObject(value))
		{
			setText(PeriodUnitComboBox.getLabelString(value));
		}
		else
			setText("");
		return this;
	}

	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception
	{
		PdfPCell cell = new PdfPCell();
		// Null gives an empty cell, and so does a value whose string isNullObject judges empty.
		if (value == null)
		{
			return cell;
		}
		if (!ClientUtil.isNullObject(value.toString()))
		{
			Phrase system = TemplateGenerator.getPhraseFromText(PeriodUnitComboBox.getLabelString(value), font);
			cell = new PdfPCell(system);
		}
		return cell;
	}

	@Override
	public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception
	{
		if (value == null)
		{
			sheet.addCell(new Label(colums, row, "", format));
			return;
		}
		// A non-null value judged empty adds no Excel cell, unlike null, which adds an empty one.
		if (!ClientUtil.isNullObject(value.toString()))
		{
			sheet.addCell(new Label(colums, row, PeriodUnitComboBox.getLabelString(value), format));
		}

	}

}
