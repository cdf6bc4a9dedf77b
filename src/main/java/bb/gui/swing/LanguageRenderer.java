/*
 * Shows language codes in table cells as language names, and writes those names into PDF and Excel
 * exports. The code is resolved to a Locale; when that works, the name is given in the client's
 * current locale. Otherwise a name is looked up by the code directly. Screen cells use fixed
 * black-on-white colours unless the row is selected.
 */
package bb.gui.swing;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Color;
import java.awt.Component;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class LanguageRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {

	public LanguageRenderer() {
		this.setHorizontalAlignment(LEADING);
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The super call fills in the default font and border; the colours are then set again
		// below.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		if (isSelected) {
			super.setForeground(table.getSelectionForeground());
			super.setBackground(table.getSelectionBackground());
		} 
		else {
			// Unselected cells ignore the table's own colours and always use black on white.
			super.setForeground(Color.black);
			super.setBackground(Color.white);
		}
		
		// The cast assumes that the cell values are String codes.
		String code = (String) value;
		
		Locale locale = ClientUtil.getLocaleByCode(code);
		
		String text = "";
		
		if( locale != null ) {
			Locale displayLocale = ClientContext.getLocale();
			// With a known locale but no client locale, the text stays empty.
			if( displayLocale != null ) {
				text = ClientUtil.getLanguageDisplayName( locale, displayLocale, false );
			}
		} else {
			text = ClientUtil.getLocaleDisplayNameByCode( code, false );
		}
		
		this.setText(text);

		// The tooltip repeats the name, so it can still be read when the column truncates it.
		this.setToolTipText(text);

		return this;
	}
	
	/**
	 * Uses the same lookup as the screen renderer, so exports show the same names as the table.
	 */
	private String getLanguageDisplayName(String code) {
		
		Locale locale = ClientUtil.getLocaleByCode(code);
		
		String text = "";
		
		if( locale != null ) {
			Locale displayLocale = ClientContext.getLocale();
			if( displayLocale != null ) {
				text = ClientUtil.getLanguageDisplayName( locale, displayLocale, false );
			}
		} else {
			text = ClientUtil.getLocaleDisplayNameByCode( code, false );
		}
		
		return text;
	}

	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
		PdfPCell cell = new PdfPCell();		
		// A null value gives an empty cell, so the PDF row keeps its column count.
		if(value==null)
		{
			return cell;
		}
		if (!ClientUtil.isNullObject(value.toString())){
			String text = this.getLanguageDisplayName(value.toString());
			Phrase system = TemplateGenerator.getPhraseFromText(text, font);
			cell = new PdfPCell(system);
		}
		return cell;
	}

	public void addPrintExcelCell(int colums, int row, Object vo,
			Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
		if(value == null){
			// A null value still writes an empty label, so the cell keeps the given format.
			sheet.addCell(new Label(colums, row,"", format));			
			return;
		}
		if(!ClientUtil.isNullObject(value.toString())){
			String text = this.getLanguageDisplayName(value.toString());
			sheet.addCell(new Label(colums, row,text, format));
		}
	}
}
