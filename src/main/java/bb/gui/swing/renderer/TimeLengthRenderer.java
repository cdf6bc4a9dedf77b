/*
 * Renders a Date cell as a clock-style string from ClientUtil.getTimeClockString of its
 * milliseconds, right-aligned, and writes the same string to PDF and Excel export.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.swing.RightRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class TimeLengthRenderer extends RightRenderer implements PrintInfoRenderer{
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
    	super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    	
    	// The value is cast straight to Date, so a non-null non-Date value throws
    	// ClassCastException; null keeps the superclass text.
    	Date date = (Date)value;
    	if(date!=null){
    		setText(ClientUtil.getTimeClockString(date.getTime()));
    	}
		return this;
    }
	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
		Date date = (Date)value;
		PdfPCell cell=new PdfPCell();
		if(date!=null){
			cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getTimeClockString(date.getTime()), font));
		}
		return cell;
	}
	@Override
	public void addPrintExcelCell(int column, int row, Object vo, Object value, WritableCellFormat format,
			WritableSheet sheet) throws Exception {
    	Date date = (Date)value;
    	// A null date still writes an empty label so the format applies, while the PDF path leaves
    	// its cell empty.
    	Label l = new Label(column,row,date == null ? "" : ClientUtil.getTimeClockString(date.getTime()),format);
    	sheet.addCell(l);
	}
	
}
