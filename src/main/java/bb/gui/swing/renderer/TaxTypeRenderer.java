/*
 * Displays a tax type code as its translated label, centered, using the key "TaxTypeRenderer."
 * plus the code in BB2Translator; the PDF and Excel cells use the same lookup.
 */
package bb.gui.swing.renderer;

import bb.gui.i18n.BB2Translator;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PrintInfoRenderer;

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

public class TaxTypeRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer{
	public TaxTypeRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}
	
    public Component getTableCellRendererComponent(
        JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        
        if (value != null) {
            // Example: code "VAT" looks up key "TaxTypeRenderer.VAT"; for null the superclass text
            // stays.
            setText(BB2Translator.getString("TaxTypeRenderer."+value.toString()));
        }
        
        return this;
    }

	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
		PdfPCell cell=new PdfPCell();
		// A null value yields an empty PDF cell with no phrase.
		if(value==null) {
			return cell;
		}
		Phrase system=TemplateGenerator.getPhraseFromText(BB2Translator.getString("TaxTypeRenderer."+value.toString()), font);
		cell=new PdfPCell(system);
		return cell;
	}

	public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet)  throws Exception{
		if(value==null) {
			// Null still writes an empty label, so the Excel cell keeps its format.
			sheet.addCell(new Label(colums, row, "", format));
		} else {
			sheet.addCell(new Label(colums, row, BB2Translator.getString("TaxTypeRenderer."+value.toString()), format));
		}
	}
}
