/*
 * Renders a user-group value as a hyperlink-styled label in tables, and as the same label text in
 * Excel and PDF exports. In all three cases the raw value is turned into display text by
 * `SystemUserGroupComboBox.getLabelString`.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.LeftHyperRenderer;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class UserGroupRenderer extends LeftHyperRenderer implements PrintInfoRenderer {
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (value != null){
            this.setText(getRendererHtmlText(SystemUserGroupComboBox.getLabelString(value.toString()),isSelected));
        }
        return this;
    }
    
    
    public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format,
            WritableSheet sheet) throws Exception {
        // A null value still writes an empty label, so the cell keeps the given format. A non-null
        // value that `ClientUtil.isNullObject` rejects writes no cell at all.
        if(value==null){
            sheet.addCell(new Label(colums, row, "", format));
            return;
        }
        if (!ClientUtil.isNullObject(value.toString())) {
            sheet.addCell(new Label(colums, row, SystemUserGroupComboBox.getLabelString(value.toString()), format));
        }

    }

	public PdfPCell getPrintCell(Object vo, Object value, Font font)
			throws Exception {
		PdfPCell cell = new PdfPCell();
        // Null or rejected values yield an empty `PdfPCell`, so the caller always gets a cell to
        // add.
        if (value == null) {
            return cell;
        }
        if (!ClientUtil.isNullObject(value.toString())) {
            Phrase system = TemplateGenerator.getPhraseFromText(SystemUserGroupComboBox.getLabelString(value.toString()), font);
            cell = new PdfPCell(system);
        }
        return cell;
	}

}
