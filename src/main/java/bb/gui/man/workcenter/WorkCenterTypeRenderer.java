/*
 * Shows a work center type value as its localized label in a table cell, a PDF cell and an Excel
 * cell. The table and PDF paths go through getTypeText, which WorkCenterPrintGenerator also uses.
 * The Excel path builds the lookup key itself after removing spaces and slashes from the value.
 */
package bb.gui.man.workcenter;

import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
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

public class WorkCenterTypeRenderer extends DefaultTableCellRenderer  implements PrintInfoRenderer{
	/**
	 * The type's localized label; a lookup that returns its own key is taken as missing, so the
	 * raw value is given instead.
	 */
	static String getTypeText(Object value) {
		String key = "WorkCenterTypeComboBox." + value;
		String text = ManufacturingUtil.getString(key);
		return text.equals(key) ? String.valueOf(value) : text;
	}

	public WorkCenterTypeRenderer(){
		// Type labels are centered in the cell.
		this.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
	}
	
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		// The superclass call applies selection colors, focus border and font; the text set below
		// replaces the plain value string it installed.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);
		// Values that isNullObject reports as empty show a blank cell instead of a label.
		if(!ClientUtil.isNullObject(value)){
			setText(getTypeText(value));
		}else{
			this.setText("");
		}
		return this;
	}
	
	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception{
		PdfPCell cell = new PdfPCell();
		// A null value gives an empty cell, and so does a value whose text isNullObject reports as
		// empty.
		if(value == null)
			return cell;
		if(!ClientUtil.isNullObject(value.toString())){
			Phrase system = TemplateGenerator.getPhraseFromText(getTypeText(value), font);
			cell = new PdfPCell(system);
		}
		return cell;
	}
	
	public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception{
		if(value == null){
			sheet.addCell(new Label(colums, row, "", format));
			return;
		}
		if(!ClientUtil.isNullObject(value.toString())){
			// Spaces and slashes are stripped before the lookup, so a value "A / B" looks up key
			// WorkCenterTypeComboBox.AB. When isNullObject reports the text as empty, no cell is
			// written at all.
			sheet.addCell(new Label(colums, row, 
					ManufacturingUtil.getString("WorkCenterTypeComboBox."+value.toString().replaceAll(" ", "").replaceAll("/", "")), format));
		}
	}
}
