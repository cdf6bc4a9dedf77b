/*
 * Shows a status string centred in a table cell as translated text, and gives the same text to
 * Excel (jxl) and PDF (iText) export cells. All three outputs go through getI18N.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 * show the translated status text.
 */
public class OpenAndColsedRenderer extends DefaultTableCellRenderer {

    public OpenAndColsedRenderer() {
        super();
        this.setHorizontalAlignment(CENTER);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The value is cast to String, so this column must hold String or null.
        String text = getI18N((String) value);
        this.setText(text);
        this.setToolTipText(text);
        return this;
    }

    private String getI18N(String key) {
        if (!ClientUtil.isNullObject(key)) {
            // Spaces and slashes are stripped before prefixing, e.g. "Not Open/X" becomes the
            // resource key "General.NotOpenX".
            String text = "General." + key.toString().replaceAll(" ", "").replaceAll("/", "");
            String str = BB2Translator.getString(text);
            // The translator returning the key unchanged means no translation exists, so the raw
            // status is shown rather than the key. Null-like keys give an empty string.
            if (str.equals(text)) {
                return key.toString();
            } else {
                return str;
            }
        }
        return "";
    }

    /**
     * Excel export writes the same translated text as a jxl Label at the given column and row,
     * with the caller's format.
     */
    public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
        WritableCell cell = new Label(colums, row, getI18N((String) value), format);
        sheet.addCell(cell);
    }

    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
        PdfPCell cell = new PdfPCell();
        cell.setPhrase(TemplateGenerator.getPhraseFromText(getI18N((String) value), font));
        return cell;


    }
}
