/*
 * Shows NCR approval type codes as translated labels, both on screen and in Excel and PDF exports.
 * Each lookup uses the resource key "NcrApprovalTypeComboBox." followed by the code.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class NcrApprovalTypeRenderer extends LeftRenderer implements PrintInfoRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// Stored codes are shown through the "NcrApprovalTypeComboBox." resource keys. Values that
		// are not Strings are shown as the default renderer shows them.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if(value instanceof String)
		{
			setText(QualityUtil.getString("NcrApprovalTypeComboBox."+value.toString()));
		}
		return this;
	}

	public void addPrintExcelCell(int colums, int row, Object vo, Object value,
			WritableCellFormat format, WritableSheet sheet) throws Exception {
		// Null writes an empty label, and text that ClientUtil.isNullObject treats as empty adds
		// no cell at all. Any other code, say "X", writes the text for the key
		// "NcrApprovalTypeComboBox.X".
		if(value==null)
			sheet.addCell(new Label(colums, row, "", format));
		else if(!ClientUtil.isNullObject(value.toString()))
			sheet.addCell(new Label(colums, row, QualityUtil.getString("NcrApprovalTypeComboBox."+value.toString()), format));
	}

	public com.lowagie.text.pdf.PdfPCell getPrintCell(Object vo, Object value,
			Font font) throws Exception {
		 // A null value, or text treated as empty, returns a blank cell rather than null.
		 PdfPCell cell = new PdfPCell();
		 if(value==null){
			 return cell;
		 }
		 if(!ClientUtil.isNullObject(value.toString())){
			 Phrase system = TemplateGenerator.getPhraseFromText(
					 QualityUtil.getString("NcrApprovalTypeComboBox."+value.toString()), font);
		     cell = new PdfPCell(system);
		 }
	     return cell;
	}


}
