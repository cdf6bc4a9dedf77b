/*
 * Shows the price per purchase unit of a purchase order line in a table cell, an Excel cell and a
 * PDF cell. The price is costPerUnit times quantityOrdered divided by poUnitQty. Each path casts
 * its row object to PurchaseOrderItemVO and stores the formatted result in the shared unitPrice
 * field.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.swing.RightRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class PurchaseUnitPriceRenderer extends RightRenderer implements PrintInfoRenderer {
    /**
     * Null until the first line with a nonzero poUnitQty; a line whose poUnitQty is zero shows the
     * value left by the previous call.
     */
    private String unitPrice;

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

        PurchaseOrderItemVO item = (PurchaseOrderItemVO) vo;
        // Division by zero would throw ArithmeticException, so the price is recomputed only when
        // poUnitQty is nonzero. For example, cost 2.50, 12 ordered and 3 purchase units give 30.00
        // / 3 = 10.0000000000 at scale 10 with half-up rounding, which ClientUtil then formats.
        if (item.getPoUnitQty().compareTo(BigDecimal.ZERO) != 0) {
            unitPrice = ClientUtil.getNumberStringControlledDecimal((item.getCostPerUnit().multiply(
                item.getQuantityOrdered()))
                    .divide(item.getPoUnitQty(), 10, BigDecimal.ROUND_HALF_UP));
        }

        setText(unitPrice);
        return this;
    }

    /**
     * Writes the price as a text Label, so Excel receives a string rather than a number.
     */
    public void addPrintExcelCell(int colums, int row, Object vo, //导出EXCEL
            Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
        PurchaseOrderItemVO item = (PurchaseOrderItemVO) vo;

        if (item.getPoUnitQty().compareTo(BigDecimal.ZERO) != 0) {
            unitPrice = ClientUtil.getNumberStringControlledDecimal((item.getCostPerUnit().multiply(
                item.getQuantityOrdered()))
                    .divide(item.getPoUnitQty(), 10, BigDecimal.ROUND_HALF_UP));
        }

        WritableCell cell = new Label(colums, row, unitPrice, format);
        sheet.addCell(cell);
    }

    /**
     * Same calculation as the table path, with the result wrapped in a PDF phrase in the given
     * font.
     */
    public PdfPCell getPrintCell(Object vo, Object value, //导出PDF
            Font font) throws Exception {
        PurchaseOrderItemVO item = (PurchaseOrderItemVO) vo;
        if (item.getPoUnitQty().compareTo(BigDecimal.ZERO) != 0) {
            unitPrice = ClientUtil.getNumberStringControlledDecimal((item.getCostPerUnit().multiply(
                item.getQuantityOrdered()))
                    .divide(item.getPoUnitQty(), 10, BigDecimal.ROUND_HALF_UP));
        }
        PdfPCell cell = new PdfPCell();
        cell.setPhrase(TemplateGenerator.getPhraseFromText(unitPrice, font));
        return cell;
    }
}
