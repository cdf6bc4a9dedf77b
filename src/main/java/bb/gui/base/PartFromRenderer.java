/*
 * Shows a part-origin code as translated text in tables, PDF cells and Excel sheets. Each path
 * replaces spaces in the raw value with underscores and looks up "DrawingTypeComboBox." plus that
 * key in BB2Translator. For example, "Make Part" becomes the key "DrawingTypeComboBox.Make_Part".
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class PartFromRenderer extends CenteredRenderer implements PrintInfoRenderer {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass sets the colours and default text first, and only the text is replaced
        // here.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      // A null value keeps whatever text the superclass set.
      if (value != null) {
            String key = ClientUtil.replaceStringNew(value.toString(), " ", "_");
            this.setText(BB2Translator.getString("DrawingTypeComboBox." + key));
        }
        return this;
    }

    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
        PdfPCell cell = new PdfPCell();
        // A null value, or one that isNullObject rejects, gives an empty cell rather than a
        // translation lookup.
        if (value == null)
            return cell;
        if (!ClientUtil.isNullObject(value.toString())) {
            String key = ClientUtil.replaceStringNew(value.toString(), " ", "_");
            Phrase system = TemplateGenerator.getPhraseFromText(BB2Translator.getString("DrawingTypeComboBox." + key),font);
            cell = new PdfPCell(system);
        }
        return cell;
    }

    public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
        // Null writes an empty cell, but a value that isNullObject rejects writes no cell at all.
        if (value == null) {
            sheet.addCell(new Label(colums, row, "", format));
            return;
        }
        if (!ClientUtil.isNullObject(value.toString())) {
            String key = ClientUtil.replaceStringNew(value.toString(), " ", "_");
            sheet.addCell(new Label(colums, row, BB2Translator.getString("DrawingTypeComboBox." + key), format));
        }
    }
}
