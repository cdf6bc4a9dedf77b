/*
 * Shows a stored user-type code as its localized label, both on screen and in exports. The table
 * renderer, the Excel export (addPrintExcelCell) and the PDF export (getPrintCell) each pass the
 * value's string form through CGUserComboBox.getI18NStr, so all three show the same text.
 */
package bb.gui.swing.renderer;

import bb.gui.addr.cv.CGUserComboBox;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class CGUserTypeRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {

    public CGUserTypeRenderer() {
        super();
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                row, column);

        // A null or blank value keeps the default renderer's text and clears the tooltip, which
        // could otherwise carry over from an earlier cell drawn by the same reused instance.
        if (value != null && !"".equals(value.toString())) {
            this.setText(CGUserComboBox.getI18NStr(value.toString()));
            this.setToolTipText(CGUserComboBox.getI18NStr(value.toString()));
        } else {
            this.setToolTipText(null);
        }
        return this;
    }

    @Override
    public void addPrintExcelCell(int column, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
        // A null value adds no cell, so that sheet position stays empty.
        if (value != null) {
            String text = CGUserComboBox.getI18NStr(value.toString());
            Label lb = new Label(column, row, text, format);
            sheet.addCell(lb);
        }
    }

    @Override
    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
        PdfPCell cell = new PdfPCell();
        // A null value still returns a new, empty cell, never null.
        if (value != null) {
            String text = CGUserComboBox.getI18NStr(value.toString());
            cell.setPhrase(TemplateGenerator.getPhraseFromText(text, font));
        }
        return cell;
    }
}
