/*
 * Base for left-aligned link cells that show numbers with two decimal places, in the table and in
 * Excel and PDF exports alike, each path formatting through
 * ClientUtil.getNumberStringWithTwoDigits.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.LeftHyperRenderer;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public abstract class BalanceRenderer extends LeftHyperRenderer implements PrintInfoRenderer {
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
				column);

		// Values that are not numbers keep the text set by the parent renderer.
		if (!ClientUtil.isNullObject(value) && value instanceof Number) {

			Number date = (Number) value;
			String text = ClientUtil.getNumberStringWithTwoDigits(date);

			setText(text);
		}
		return this;
	}

	@Override
	public void addPrintExcelCell(int colum, int row, Object vo, Object value,
			WritableCellFormat format, WritableSheet sheet) throws Exception {
		if (value != null) {
			// The value's text is parsed as a BigDecimal, so a value whose toString is not numeric
			// throws NumberFormatException out of this method; the label is built without the
			// passed format.
			WritableCell cell = new Label(colum, row,
					ClientUtil.getNumberStringWithTwoDigits(new BigDecimal(value.toString())));
			sheet.addCell(cell);
		}
	}

	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font)
			throws Exception {
		PdfPCell cell = new PdfPCell();
		// A null value gives a cell with no phrase rather than a null cell.
		if (value != null) {
			cell.setPhrase(TemplateGenerator.getPhraseFromText(
					ClientUtil.getNumberStringWithTwoDigits(new BigDecimal(value.toString())),font));
		}
		return cell;
	}

}
