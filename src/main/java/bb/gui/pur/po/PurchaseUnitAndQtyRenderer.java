/*
 * Shows a purchase line's quantity in purchase units followed by the unit, in a table cell, an
 * Excel export cell and a PDF cell. All three paths treat PurchaseOrderItemVO and
 * ReturnToVendorItemVO alike. They format poUnitQty with ClientUtil.getNumberString passing 4,
 * append poUnit with no separator, and keep the text in the shared unit field.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderItemVO;
import bb.common.ReturnToVendorItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.swing.RightRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class PurchaseUnitAndQtyRenderer extends RightRenderer implements PrintInfoRenderer {
    /**
     * Shared across calls and never cleared, so a row whose object is neither item type shows or
     * exports the text from the previous call, or an empty string before any.
     */
    private String unit = "";

    /**
     * The value argument only goes to the superclass; the text comes from the BB2Node found by row
     * index, so in any table that is not a HyperElementTable the object stays null and the stored
     * text is reused.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        Object vo = null;
        if (table instanceof HyperElementTable) {
            BB2Node node = (BB2Node) ((HyperElementTable) table).getElementByRowIndex(row);
            if (node != null) {
                vo = node.getUserObject();
            }
        }
        if (vo instanceof PurchaseOrderItemVO) {
            PurchaseOrderItemVO item = (PurchaseOrderItemVO) vo;
            unit = ClientUtil.getNumberString(item.getPoUnitQty(), 4) +
                    item.getPoUnit();
        }
        if (vo instanceof ReturnToVendorItemVO) {
            ReturnToVendorItemVO item = (ReturnToVendorItemVO) vo;
            unit = ClientUtil.getNumberString(item.getPoUnitQty(), 4) +
                    item.getPoUnit();
        }
        setText(unit);
        return this;
    }

    /**
     * The row object arrives directly here instead of being looked up, and the cell is a text
     * Label, so Excel receives the quantity and unit as one string.
     */
    public void addPrintExcelCell(int colums, int row, Object vo, //导出EXCEL
            Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
        if (vo instanceof PurchaseOrderItemVO) {
            PurchaseOrderItemVO item = (PurchaseOrderItemVO) vo;
            unit = ClientUtil.getNumberString(item.getPoUnitQty(), 4) +
                    item.getPoUnit();
        }
        if (vo instanceof ReturnToVendorItemVO) {
            ReturnToVendorItemVO item = (ReturnToVendorItemVO) vo;
            unit = ClientUtil.getNumberString(item.getPoUnitQty(), 4) +
                    item.getPoUnit();
        }
        WritableCell cell = new Label(colums, row, unit, format);
        sheet.addCell(cell);
    }

    /**
     * Wraps the same text in a PDF phrase built with the given font through TemplateGenerator.
     */
    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {//导出PDF

        if (vo instanceof PurchaseOrderItemVO) {
            PurchaseOrderItemVO item = (PurchaseOrderItemVO) vo;
            unit = ClientUtil.getNumberString(item.getPoUnitQty(), 4) +
                    item.getPoUnit();
        }
        if (vo instanceof ReturnToVendorItemVO) {
            ReturnToVendorItemVO item = (ReturnToVendorItemVO) vo;
            unit = ClientUtil.getNumberString(item.getPoUnitQty(), 4) +
                    item.getPoUnit();
        }
        PdfPCell cell = new PdfPCell();
        cell.setPhrase(TemplateGenerator.getPhraseFromText(unit, font));
        return cell;
    }
}
