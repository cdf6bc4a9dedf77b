/*
 * Table cell renderer for numbers that also supplies the matching cell for Excel (jxl) and PDF
 * (iText) export. On screen, Number values are formatted by ClientUtil.getNumberString and shown
 * as both text and tooltip. Other values keep the default rendering. Both export paths first parse
 * the value's string form into a BigDecimal and format it.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.NumberFormat;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;

public class NumberRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer
{
    public NumberRenderer()
    {
        this.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    /**
     * The string must hold a SwingConstants alignment code as an integer, for example "2" for
     * LEFT; non-numeric text throws NumberFormatException.
     */
    public NumberRenderer(String align)
    {
        this.setHorizontalAlignment(Integer.valueOf(align));
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
            column);
        // A cell that sets no tooltip below (null) shows none, not the previous cell's.
        setToolTipText(null);

        // Values that are not a Number keep the text set by the default renderer.
        if (value instanceof Number)
        {
            Number data = (Number) value;
            String text = ClientUtil.getNumberString(data);
            this.setText(text);
            this.setToolTipText(text);
        }

        return this;
    }

    /**
     * A null value adds no cell, so that position on the sheet stays empty.
     */
    public void addPrintExcelCell(int colum, int row, Object vo, Object value,
        WritableCellFormat format, WritableSheet sheet) throws Exception
    {
        if (value != null)
        {
            boolean isShowNumberTailZero = CompanySettingsUtil.isShowNumberTailZero();

            // Trimming and removing grouping commas lets Double.valueOf parse the formatted text,
            // for example "1,234.50" becomes "1234.50".
            String numberStr = ClientUtil.getNumberString(
                ClientUtil.getStringBigDeciaml(value.toString())).trim().replaceAll(
                ",", "");

            // numberLength is the number of decimal places up to the last non-zero decimal
            // digit, so "1234.50" gives 1; it is used as the decimal count for the Excel
            // cell format.
            int numberLength = 0;
            if (numberStr.indexOf(".") != -1)
            {
                String[] strs = numberStr.split("\\.");
                if (strs.length == 2)
                {
                    for (int i = 0; i < strs[1].length(); i++)
                    {
                        if (strs[1].charAt(i) != '0')
                        {
                            numberLength = i + 1;
                        }
                    }
                }
            }

            // When trailing zeros are shown, every number gets a fixed four decimal places;
            // otherwise the format uses exactly as many decimals as there are significant fraction
            // digits.
            WritableCellFormat cellFormat = new WritableCellFormat(new WritableFont(
                WritableFont.ARIAL, 8), isShowNumberTailZero ? new NumberFormat(
                "#,##0.0000") : ControlledDecimalRenderer
                .getControlledDecimalFormat(numberLength));

            // The cell holds a double, so Excel receives a binary approximation of the decimal
            // value.
            WritableCell cell = new jxl.write.Number(colum, row, Double.valueOf(numberStr).doubleValue(),
                cellFormat);

            sheet.addCell(cell);
        }
    }

    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception
    {
        // Always returns a cell; it stays empty when the value is null.
        PdfPCell cell = new PdfPCell();

        if (value != null)
        {

            cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil
                    .getNumberString(ClientUtil.getStringBigDeciaml(value.toString())),
                font));
        }

        return cell;
    }
}
