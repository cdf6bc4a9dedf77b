/*
 * Translates a payable method code into its display label for the table, Excel and PDF output, all
 * with the same lookup. Spaces are removed, the code is upper-cased and prefixed with
 * "PayableMethodComboBox.", so "credit card" reads "PayableMethodComboBox.CREDITCARD" from
 * CompanySettingsUtil.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class PayableMethodRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer
{

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Null or blank values keep the text super set: empty for null, and the blank string as it
		// is otherwise.
		if (value == null || "".equals(value.toString().trim()))
		{
		}
		else
		{
			String text = CompanySettingsUtil.getString("PayableMethodComboBox." + value.toString().replace(" ", "").toUpperCase());
			setText(text);
		}
		return this;
	}

	@Override
	public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception
	{
		// Null writes an empty labeled cell, so the format still applies.
		if (value == null)
		{
			sheet.addCell(new Label(colums, row, "", format));
			return;
		}
		// A non-null value that ClientUtil.isNullObject judges empty adds no cell at all, unlike
		// null.
		if (!ClientUtil.isNullObject(value.toString()))
		{
			String text = CompanySettingsUtil.getString("PayableMethodComboBox." + value.toString().replace(" ", "").toUpperCase());
			sheet.addCell(new Label(colums, row, text, format));
		}
	}

	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception
	{
		PdfPCell cell = new PdfPCell();
		// Null and empty values both give an empty cell rather than null.
		if (value == null)
		{
			return cell;
		}
		if (!ClientUtil.isNullObject(value.toString()))
		{
			Phrase system = TemplateGenerator.getPhraseFromText(CompanySettingsUtil.getString("PayableMethodComboBox." + value.toString().replace(" ", "").toUpperCase()), font);
			cell = new PdfPCell(system);
		}
		return cell;
	}

}
