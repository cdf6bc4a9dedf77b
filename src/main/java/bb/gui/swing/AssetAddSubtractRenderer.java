/*
 * Shows an asset movement type in three places: a table cell, a PDF cell and an Excel cell. Each
 * uses the same mapping: a blank value gives empty text, "ADD" in any case gives the translated
 * add label, and any other string gives the translated subtract label.
 */
package bb.gui.swing;

import bb.gui.i18n.BB2Translator;
import bb.gui.print.TemplateGenerator;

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

/**
 * 资产增加还是减少的类型
 */
public class AssetAddSubtractRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer{
	public AssetAddSubtractRenderer() {
		super();
		setHorizontalAlignment(SwingConstants.CENTER);
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Null becomes "" so that the superclass renders an empty cell. It also makes the string
		// branch below clear the text.
		if(value == null){
			value = "";
		}
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		// Non-string values keep the default toString text set by the superclass.
		if(value instanceof String){
			// The value is trimmed only here, so " ADD " shows as add on screen.
			String text = ((String)value).trim() ;
			if (text.equals("")){
				setText("");
			} else if(text.equalsIgnoreCase("ADD")){
				setText(BB2Translator.getString("AssetAddSubstractRenderer.ADD"));
			}else{
				setText(BB2Translator.getString("AssetAddSubstractRenderer.SUBTRACT"));
			}	
		}
		return this;
	}
	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception{
		PdfPCell cell = new PdfPCell();
		// A non-string value yields an empty cell. Because the value is not trimmed here, " ADD "
		// prints as subtract.
		if(value instanceof String ){
			String str = (String)value;
			if(str.equalsIgnoreCase("")){
				Phrase custom = TemplateGenerator.getPhraseFromText("",font);
				cell = new PdfPCell(custom);
			}else {
				if(str.equalsIgnoreCase("ADD")){
					Phrase system = TemplateGenerator.getPhraseFromText(
						BB2Translator.getString("AssetAddSubstractRenderer.ADD"),font);
					cell = new PdfPCell(system);
				}else{
					Phrase system = TemplateGenerator.getPhraseFromText(
						BB2Translator.getString("AssetAddSubstractRenderer.SUBTRACT"),font);
					cell = new PdfPCell(system);
				}
			}
		}
		return cell;
	}
	public void addPrintExcelCell(int colums,int row,Object vo,Object value, WritableCellFormat format, WritableSheet sheet) throws Exception{
		Label cell = null;
		if(value instanceof String){
			String str = (String)value;
			if(str.equalsIgnoreCase("")){
				cell = new Label(colums, row, "", format);
			}else if(str.equalsIgnoreCase("ADD")){
				cell = new Label(colums, row, BB2Translator.getString("AssetAddSubstractRenderer.ADD"), format);
			}else{
				cell = new Label(colums, row, BB2Translator.getString("AssetAddSubstractRenderer.SUBTRACT"), format);
			}
		}
		// The same mapping as the PDF cell, untrimmed. A non-string value still gets an empty
		// label, so every call writes exactly one cell.
		if(cell != null){
			sheet.addCell(cell);
		}else{
			sheet.addCell(new Label(colums, row, "", format));
		}
	}
}
