/*
 * Turns a serial-number-type code into its localized label (zero, single or multiple) in three
 * places: the Swing table cell, an Excel cell written with jxl, and a PDF cell built with iText.
 * All three go through getShowintText, so a change to that mapping changes screen and printed
 * output together. Only String values are translated.
 */
package bb.gui.swing;

import bb.common.Constant;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class SerialNumberCountRenderer extends CenteredRenderer implements PrintInfoRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// The super call sets up colours and default text; a non-String value keeps whatever text
		// super set.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		if (value instanceof String) {
			String text = (String)value;
			setText(getShowintText(text));
		} 
		return this;
	}

	public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format,
			WritableSheet sheet) throws Exception {
		// Null or non-String values add no cell at all, so that Excel cell stays empty.
		if (value == null) 
			return;
		
		if (value instanceof String) {
			String text = value.toString();
			WritableCell cell = new Label(colums, row, getShowintText(text), format);
	        sheet.addCell(cell);
		}
	}
	
    @Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
    	// Returns null for null and non-String values, so callers must handle a missing cell.
    	if (value == null) 
			return null;
    	
    	if (value instanceof String) {
    		 String text = value.toString();
			 PdfPCell cell = new PdfPCell();
	         cell.setPhrase(TemplateGenerator.getPhraseFromText(getShowintText(text), font));
	         return cell;
		}
		return null;
	}

	/**
	 * Builds the map on every call, so lookups use the current localized strings. Null or empty
	 * input gives "", a code equal to one of the three constants gives its label, and any other
	 * code gives null from map.get.
	 */
	public static String getShowintText(String value) {
		String text = "";
		String zero = ManufacturingUtil.getString("OITypeSerialNumberTypeComboBox.Zero");
		String single = ManufacturingUtil.getString("OITypeSerialNumberTypeComboBox.Single");
		String multiple =ManufacturingUtil.getString("OITypeSerialNumberTypeComboBox.Multiple");
		Map<String, String> map = new HashMap<String, String>();
		map.put(Constant.OITypeSerialNumberType.SINGLE, single);                                 
		map.put(Constant.OITypeSerialNumberType.ZERO, zero);                                     
		map.put(Constant.OITypeSerialNumberType.MULTIPLE, multiple);  
		if (value != null && !"".equals(value.toString())) {
		text = map.get(value);
		} else {
			text = "";
		}
		return text;
	}

	 
}
