/*
 * Right-aligned renderer that formats exchange rates through
 * ClientUtil.getExchangeRateNumberString on screen, in Excel and in PDF. Null or empty values show
 * nothing on every path.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.CopyDisplayTextRenderer;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class ExchangeRateRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer, CopyDisplayTextRenderer {
	public ExchangeRateRenderer(){
		// Alignment is set once here because the parent call does not reset it for each cell.
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		// Null or empty keeps the text the parent set.
		if (value == null || "".equals(value.toString())) {return this;}
		// compareTo ignores scale, so "0.0000" counts as zero and shows blank; non-numeric text
		// throws NumberFormatException.
		if(new BigDecimal(value.toString()).compareTo(BigDecimal.ZERO)==0){
			setText("");
			return this;
		}
		setText(ClientUtil.getExchangeRateNumberString(value.toString()));
		return this;
	}

	public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws jxl.write.WriteException, java.lang.Exception {
		String text = "";
		if (value != null && !"".equals(value.toString())){
			text=ClientUtil.getExchangeRateNumberString(value.toString());
		}
		// The passed format is copied before wrapping is turned on, leaving the shared format
		// unchanged.
		WritableCellFormat cellFormat = new WritableCellFormat(format);
        cellFormat.setWrap(true);
        // Unlike the on-screen cell, a zero rate here is formatted rather than blanked.
        Label cell = new Label(colums, row,text,cellFormat);
        sheet.addCell(cell);
	}
	public PdfPCell getPrintCell(Object vo, Object value, com.lowagie.text.Font CellFont) throws Exception {
		PdfPCell cell = new PdfPCell();
		if (value == null || "".equals(value.toString())){
			return cell;
		}
		cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getExchangeRateNumberString(value.toString()),CellFont));
		return cell;
	}
}
