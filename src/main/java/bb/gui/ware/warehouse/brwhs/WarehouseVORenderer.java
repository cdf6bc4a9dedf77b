/*
 * Formats a warehouse value as its prefix, a space and its name, for Swing table cells, Excel
 * cells and PDF cells. A value that is not a warehouse keeps the default text on screen and
 * becomes an empty string in Excel and PDF output.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.common.WarehouseVO;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class WarehouseVORenderer extends DefaultTableCellRenderer  implements PrintInfoRenderer{
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row
            , int column) {

        // The superclass returns this renderer after setting colours and default text, so the
        // setText below changes the returned component while keeping the selection styling.
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        if (value instanceof WarehouseVO) {
            WarehouseVO vo = (WarehouseVO) value;
            setText(vo.getWarehousePrefix()+" "+vo.getName());
        }
        return c;
    }

    public void addPrintExcelCell(int column, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet)
            throws Exception {
        String ware = "";
        if (value instanceof WarehouseVO) {
            WarehouseVO whVO = (WarehouseVO) value;
            ware = whVO.getWarehousePrefix() + " " + whVO.getName();
        }
        // The label is placed at the given column and row with the given format; the row object vo
        // is not used.
        WritableCell cell = new Label(column, row, ware, format);
        sheet.addCell(cell);
    }

    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
        String ware = "";
        if (value instanceof WarehouseVO) {
            WarehouseVO whVO = (WarehouseVO) value;
            ware = whVO.getWarehousePrefix() + " " + whVO.getName();
        }
        // The text is turned into a phrase in the given font by the shared template generator, for
        // example "W1 Main" for prefix W1 and name Main.
        PdfPCell cell = new PdfPCell();
        cell.setPhrase(TemplateGenerator.getPhraseFromText(ware, font));

        return cell;
    }
}
