/*
 * Shows exchange rates right-aligned as hyperlinks and prints them to Excel and PDF. On screen the
 * stored value is shown as it is when the company setting uses indirect rates, and as its
 * reciprocal otherwise. Printing does not read that setting: it parses the value at scale 20,
 * passes it through ClientUtil.getExchangeRateNumberBigDecimal and drops trailing zeros.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.CopyDisplayTextRenderer;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class CurrencyExchangeRenderer extends DefaultHyperRenderer implements PrintInfoRenderer,CopyDisplayTextRenderer { 
    public CurrencyExchangeRenderer(){
        setHorizontalAlignment(RIGHT);  
    }

    @Override 
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // A null value keeps whatever super set.
        if (value == null) {
            return this;
        }
        
        if(CompanySettingsUtil.isInDirectExchangeRate()) {
            setText(ClientUtil.getStringControlledDecimal(value.toString()));
        }
        // direct do the divide
        else {
            // Example: stored 0.125 shows as 8. Divides at scale 20 rounding half up; a zero value
            // shows as empty text.
            BigDecimal rate = ClientUtil.getStringBigDeciaml(value.toString(),20);
            if (rate.signum() == 0) {
                setText("");
            } else {
                setText(ClientUtil.getNumberStringControlledDecimal(BigDecimal.ONE.divide(rate,20,BigDecimal.ROUND_HALF_UP)));
            }
        }
        return this;
    }

    public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {

        // Null or blank values still write a label, with empty text.
        String text = "";
        if (value != null && !"".equals(value.toString().trim())) {
            text = ClientUtil.getNumberStringWithoutEndZero(ClientUtil.getExchangeRateNumberBigDecimal((ClientUtil.getStringBigDeciaml(value.toString(),20))).toString());
        }
        // The format is copied before wrap is set, so the caller's shared format stays unchanged.
        WritableCellFormat cellFormat = new WritableCellFormat(format);
        cellFormat.setWrap(true);
        Label cell = new Label(colums, row, text, cellFormat);
        sheet.addCell(cell);
    }

    /**
     * Null or blank values give an empty cell with no phrase.
     */
    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
        PdfPCell cell = new PdfPCell();
        if (value != null && !"".equals(value.toString().trim()))
            cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithoutEndZero(ClientUtil.getExchangeRateNumberBigDecimal((ClientUtil.getStringBigDeciaml(value.toString(),20))).toString()), font));
        else
            return cell;
        return cell;
    }
}
