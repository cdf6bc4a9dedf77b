/*
 * Left-aligned link renderer for employee ids that shows the text in upper case, opens the
 * employee card on click, and exports the raw value to Excel and PDF.
 */
package bb.gui.swing.renderer;

import bb.gui.hr.EmployeeActionManager;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.LeftHyperRenderer;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class EmployeeRenderer extends LeftHyperRenderer implements ActionRenderer, PrintInfoRenderer {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Only the displayed text is upper-cased; exports below use the value as given.
        this.setText(this.getText().toUpperCase());
        return this;
    }
    
    public void actionPerformed(Component parent, Object value){
        // The value's string form is passed as the employee id, with the clicked component as
        // parent.
        EmployeeActionManager.showEmployeeCard(parent, value.toString());
    }

    public void addPrintExcelCell(int column, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception{
        if (value != null){
            // This label is created without the supplied cell format, so the sheet's default
            // formatting applies.
            Label lb = new Label(column, row, value.toString());
            sheet.addCell(lb);
        }
    }

    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception{
        PdfPCell cellId = new PdfPCell();
        // A null value yields an empty PDF cell.
        if (value != null){
            cellId.addElement(TemplateGenerator.getPhraseFromText(value.toString(),font));
        }
        return cellId;
    }
}
