/*
 * Shows a general-ledger category type in a table cell, in a PDF cell and in an Excel cell, using
 * the text the company settings give for it. Each of the three outputs builds the same key:
 * "GLTypeComboBox." plus the value's text with every space and slash removed. For example, "Cost /
 * Sales" becomes "GLTypeComboBox.CostSales". Only the table cell falls back to the raw value when
 * the lookup returns the key unchanged. The PDF and Excel cells always print the lookup result.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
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

/**
 * This class renders the Category Type on the table, and it can change the the Category Type when user log in different language.
 */
public class GLCatTypeRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {

    /**
     * 构造函数，设置居中对齐
     */
    public GLCatTypeRenderer() {
        // Centres the label text for every cell this renderer paints.
        this.setHorizontalAlignment(CENTER);
    }

    /**
     * For the cellType
     *
     * @param table      JTable
     * @param value      Object
     * @param isSelected boolean
     * @param hasFocus   boolean
     * @param row        int
     * @param column     int
     * @return Component
     */

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        // Lets the default renderer set the colours, font and focus border first; the text set
        // below then replaces the plain toString it applies.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // Null values and text that ClientUtil.isNullObject rejects both end up as an empty label.
        if (value != null && !ClientUtil.isNullObject(value.toString())) {
            String str = CompanySettingsUtil.getString("GLTypeComboBox." + value.toString().replaceAll(" ", "").replaceAll("/", ""));

            // A lookup that comes back equal to its own key is treated as having no entry, so the
            // original value, spaces and slashes included, is shown instead.
            if (str.equals("GLTypeComboBox." + value.toString().replaceAll(" ", "").replaceAll("/", ""))) {
                this.setText(value.toString());
            } else {
                this.setText(CompanySettingsUtil.getString("GLTypeComboBox." + value.toString().replaceAll(" ", "").replaceAll("/", "")));
            }

        } else {
            this.setText("");
        }
        return this;
    }

    @Override
    public PdfPCell getPrintCell(Object vo, Object value, Font font)
            throws Exception {
        // Starts with an empty cell, so null or null-like values still give the table a cell to
        // place.
        PdfPCell cell = new PdfPCell();
        if(value == null){
            return cell;
        }

        // No fallback to the raw value here: whatever the settings lookup returns is printed.
        if (!ClientUtil.isNullObject(value.toString())) {
            Phrase system = TemplateGenerator.getPhraseFromText(CompanySettingsUtil.getString("GLTypeComboBox." + value.toString().replaceAll(" ", "").replaceAll("/", "")), font);
            cell = new PdfPCell(system);
        }
        return cell;
    }

    @Override
    public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format,
                                  WritableSheet sheet) throws Exception {
        // A null value still writes an empty label, so the sheet position is not left without a
        // cell.
        if(value == null){
            sheet.addCell(new Label(colums, row, "", format));
            return;
        }
        // When ClientUtil.isNullObject rejects the text, no cell is written at all for this
        // position.
        if (!ClientUtil.isNullObject(value.toString())) {
            sheet.addCell(new Label(colums, row, CompanySettingsUtil.getString("GLTypeComboBox." + value.toString().replaceAll(" ", "").replaceAll("/", "")), format));
        }
    }
}
