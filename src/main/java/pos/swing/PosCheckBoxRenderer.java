/*
 * Exports a Boolean column for printing: Excel cells get an "X" label when the value is true, and
 * PDF cells get the shared check icon, otherwise an empty cell.
 */
package pos.swing;

import bb.gui.ClientUtil;
import bb.gui.swing.CheckBoxRenderer;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfPCell;

import javax.swing.ImageIcon;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 * 一般的CheckBoxRenderer
 *
 */

public class PosCheckBoxRenderer extends CheckBoxRenderer implements PrintInfoRenderer {
    /**
     * Loaded once for the class and shared by every instance for PDF output.
     */
    protected static ImageIcon selectIcon =
            ClientUtil.getIcon("check.gif");

    public void addPrintExcelCell(int colum, int row, Object vo, Object value,
                                  WritableCellFormat format, WritableSheet sheet) throws Exception {
        // Only Boolean true adds a cell; false, null or other types leave that sheet cell
        // unwritten.
        if ((value instanceof Boolean) && (value != null)) {
            boolean booleanValue = ((Boolean) value).booleanValue();
            if (booleanValue) {
                sheet.addCell(new Label(colum, row, "X"));
            }
        }
    }

    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws
            Exception {
        if ((value != null) && (value instanceof Boolean)) {
            boolean booleanValue = ((Boolean) value).booleanValue();
            if (booleanValue) {
                return new PdfPCell(Image.getInstance(selectIcon.getImage(),
                        null));
            }
        }
        // Returned for false, null or non-Boolean values, so callers always receive a cell.
        return new PdfPCell();
    }
}
