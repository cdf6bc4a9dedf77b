/*
 * Renders an ECR priority code as translated text on screen, in Excel cells and in PDF cells. Each
 * path strips spaces and slashes from the value and looks up "ECRPriorityComboBox." plus the
 * result with BB2Translator, after turning the string "0" into "3".
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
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

public class ECRPriorityRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The value shows as blank when it is null, or when it is considered null and does not
        // reduce to "0" after spaces and slashes are removed.
        if (value == null || (ClientUtil.isNullObject(value) && !value.toString().replaceAll(" ", "").replaceAll("/", "").equals("0"))) {
            setText("");
        }else{
            // Example: "Medium / High" becomes the key "ECRPriorityComboBox.MediumHigh".
            String str = BB2Translator.getString("ECRPriorityComboBox." + value.toString().replaceAll(" ", "").replaceAll("/", ""));
            // priority "0" is shown as "3"
            if("0".equals(value)){
                value = "3";
            }
            // When the translation returned equals the key built from the possibly remapped value,
            // the raw value text is shown instead.
            if (str.equals("ECRPriorityComboBox." + value.toString().replaceAll(" ", "").replaceAll("/", ""))){
                setText(value.toString());
            }else{
                if("0".equals(value)){
                    value = "3";
                }
                setText(BB2Translator.getString("ECRPriorityComboBox." + value.toString().replaceAll(" ", "").replaceAll("/", "")));
            }
        }
        return this;
    }

    public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception{
        if(value == null) {
            // A null value still writes an empty cell, keeping the column filled.
            sheet.addCell(new Label(colums, row, "", format));
            return;
        }
        // A value that ClientUtil.isNullObject treats as null writes no cell at all.
        if (!ClientUtil.isNullObject(value.toString())){
            if("0".equals(value)){
                value = "3";
            }
            sheet.addCell(new Label(colums, row, BB2Translator.getString("ECRPriorityComboBox." + value.toString().replaceAll(" ", "").replaceAll("/", "")),format));
        }
    }

    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception{
        PdfPCell cell = new PdfPCell();
        // Null and null-like values yield an empty PDF cell.
        if(value == null)
            return cell;
        if (!ClientUtil.isNullObject(value.toString())) {
            if("0".equals(value)){
                value = "3";
            }
            Phrase system = TemplateGenerator.getPhraseFromText(BB2Translator.getString("ECRPriorityComboBox." + value.toString().replaceAll(" ", "").replaceAll("/", "")),font);
            cell = new PdfPCell(system);
        }
        return cell;
    }

}
