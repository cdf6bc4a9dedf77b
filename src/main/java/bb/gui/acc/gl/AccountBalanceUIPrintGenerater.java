/*
 * Produces the PDF and Excel exports of the account balance window from the AccountBalanceUIData
 * the window holds when the generator is built. Each export builds its own AccountBalanceTreeTable
 * with the window's column grouping and sort order, so the on-screen tree is left untouched. That
 * table carries only the zero-amount filter, so accounts hidden by the window's text filter still
 * appear in the output.
 */
package bb.gui.acc.gl;

import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Iterator;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class AccountBalanceUIPrintGenerater extends TemplateGenerator {

    private AccountBalanceTreeTable table;

    private AccountBalanceUI.AccountBalanceUIData data = null;

    private AccountBalanceUI ui = null;

    public AccountBalanceUIPrintGenerater(AccountBalanceUI ui){
        // The data reference is taken once, so a later setVO on the window does not change what
        // this generator prints.
        data = ui.vo;
        this.ui = ui;
    }
    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        table = new AccountBalanceTreeTable();

        ui.setGroupColumnForTable(table);
        table.setVO(data.getResults());
        // Sort order is copied after loading so rows come out in the same order as on screen.
        table.copyOrderBy(ui.table);

        // Expands every root subtree so all account levels reach the PDF table.
        Iterator it = table.getDataBox().getRootElementsReverse().iterator();
        while(it.hasNext()) {
            BB2Node node = (BB2Node) it.next();
            table.getTree().expandAll(node);
        }
        String title = AccountingUtil.getString("GLHomePageSearchJounalEntry.AccountBalance");
        title = title + " " + StringUtil.removeLastColon(AccountingUtil.getString("GLHomePageSearchJounalEntry.from")) + " " + ClientUtil.getYearMonthString(data.getFMonthYear()) + " " + StringUtil.removeLastColon(AccountingUtil.getString("GLHomePageSearchJounalEntry.to")) + " " + ClientUtil.getYearMonthString(data.getTMonthYear());
        // Adds the include-unposted label only when unposted entries were included, that is, when
        // usePost is false.
        title = title + " " + (data.isUsePost()? " ":StringUtil.removeLastColon(AccountingUtil.getString("GLHomePageDetailAccountTransaction.includeUnPost")));
        document.add(getTitle(title, PrintConstant.TITLE_FONT));
        ItextTableBuilder b = new ItextTableBuilder(document, table) {
            @Override
            public Font getValueFont() {
                return PrintConstant.VALUE_FONT_6;
            }
        };
        b.setPrintBorder(true);
        PdfPTable auditListTable = b.getItextTable();
        // Nine relative widths. PdfPTable.setWidths rejects an array whose length differs from the
        // column count, so this array must change whenever the columns change.
        auditListTable.setWidths(new float[]{1.3f, .9f, 2.0f, 2.2f, .6f,1.0f,1.0f,1.0f,1.2f});
        auditListTable.setSpacingBefore(0);
        document.add(auditListTable);
    }


    public void addXLSData(WritableWorkbook workbook) throws Exception {
        String title = AccountingUtil.getString("GLHomePageSearchJounalEntry.AccountBalance");
        WritableSheet sheet = workbook.createSheet(title, 0);
        //写标题
        Label cell = new Label(0, 0, title, getFontBorderCenter12());
        // Row 0 holds the title. jxl row heights are in twentieths of a point, so 400 makes the
        // row 20pt, and the title is merged across columns 0 to 14.
        sheet.setRowView(0, 400);
        sheet.addCell(cell);
        sheet.mergeCells(0, 0, 14, 0);
        table = new AccountBalanceTreeTable();
        ui.setGroupColumnForTable(table);
        table.setVO(data.getResults());
        table.copyOrderBy(ui.table);
        // The table starts at row 3, leaving rows 1 and 2 empty below the title.
        XlsPrintUtil.addTreeTableToSheet(sheet, 3,table,10);
    }
}
