/*
 * Produces the AP-to-audit listing as a PDF page or an Excel sheet from an APToAuditUI's table.
 * The constructor takes the parent's table, copies the sort order from parent.table, and makes the
 * columns auto-resize. Both output methods then render that same table under the same localized
 * title.
 */
package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class APToAuditPrintGenerator extends TemplateGenerator {
    private HyperElementTable table;

    public APToAuditPrintGenerator(APToAuditUI parent) {
        this.table = parent.getTable();

        table.copyOrderBy(parent.table);

        this.table.setColumnAutoResizable(true);
    }

    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {

        document.add(getTitle(AccountingUtil.getString("APAuditListUI.APtoAudit"), PrintConstant.TITLE_FONT));

        // Anonymous subclass that overrides only the value font, using VALUE_FONT_6 for cell text.
        ItextTableBuilder builder = new ItextTableBuilder(document, table) {
            public Font getValueFont() {
                return PrintConstant.VALUE_FONT_6;
            }
        };

        builder.setPrintBorder(true);
        PdfPTable auditListTable = builder.getItextTable();
        // Zero spacing places the table directly under the title.
        auditListTable.setSpacingBefore(0);
        document.add(auditListTable);
    }

    public void addXLSData(WritableWorkbook workbook) throws Exception {

        String title = AccountingUtil.getString("APAuditListUI.APtoAudit");
        WritableSheet sheet = workbook.createSheet(title, 0);

        // The title goes in column 0, row 0, with that row's height set to 400 and the cell merged
        // across columns 0 to 14, which spans fifteen columns.
        Label cell = new Label(0, 0, title, getFontBorderCenter12());
        sheet.setRowView(0, 400);
        sheet.addCell(cell);
        sheet.mergeCells(0, 0, 14, 0);

        // Passes 2 as the starting offset, placed after the title in row 0.
        XlsPrintUtil.addTableToSheet(sheet, 2, table, this);
    }
}
