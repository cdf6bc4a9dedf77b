/*
 * Shows java.util.Date values as local time text from ClientUtil.getTimeLocalString(date, false)
 * in three places: a centred Swing table cell with the same text as its tooltip, a label cell in
 * an Excel sheet, and a PDF table cell. Values that are not Dates get the default Swing rendering,
 * no Excel cell, and an empty PDF cell.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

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

public class TimeWithoutTimeZoneRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {

	public TimeWithoutTimeZoneRenderer() {
		super();
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// A cell that sets no tooltip below (null) shows none, not the previous cell's.
		setToolTipText(null);
		if (value instanceof java.util.Date) {
			java.util.Date date = (java.util.Date) value;
			String text = ClientUtil.getTimeLocalString(date,false);
			setText(text);
			setToolTipText(text);
		}
		return this;
	}

	public void addPrintExcelCell(int colum, int row, Object vo, Object value, WritableCellFormat format,
			WritableSheet sheet) throws Exception {
		// A value that is not a Date adds no cell, so that sheet position stays blank.
		if (value instanceof java.util.Date) {
			java.util.Date date = (java.util.Date) value;
			String text = ClientUtil.getTimeLocalString(date,false);
			Label l = new Label(colum, row, text, format);
			sheet.addCell(l);
		}
	}

	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
		// The cell is built before the type check, so a value that is not a Date still returns an
		// empty cell rather than null.
		PdfPCell cell = new PdfPCell();
		if (value instanceof java.util.Date) {
			java.util.Date date = (java.util.Date) value;
			String text = ClientUtil.getTimeLocalString(date,false);
			cell.setPhrase(new Phrase(text, font));
		}
		return cell;
	}
}
