/*
 * Exports the fiscal-year budget table of a FiscalYearBudgetUI to PDF and to Excel. Both export
 * methods first take the table from the window again, so each export reflects its current
 * contents. The PDF path adds a centred title and then a table from ItextTableBuilder with smaller
 * fonts and fixed column widths. The Excel path writes the tree table into a new first sheet with
 * preset column widths.
 */
package bb.gui.acc.budget;

import bb.gui.acc.AccountingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.table.TTableColumn;

public class FiscalYearPrintGenerator extends TemplateGenerator {

  FiscalYearTreeTable table;
  CashflowDataVO vo;
  FiscalYearBudgetUI ui;

  Font columnFont = PrintConstant.COLUMN_FONT;
  Font valueFont = PrintConstant.VALUE_FONT;

  String fiscalYear;

  public FiscalYearPrintGenerator(FiscalYearBudgetUI detailUI) {
    this.ui = detailUI;
    vo = this.ui.getCashflowDataVO();
    this.fiscalYear=this.ui.getFiscalYear();

  }

  /**
   * Returns true so the base generator is asked to rotate the page, giving room for the many month
   * columns.
   */
  protected boolean shouldRotate() {
    return true;
  }

  private void initTable() {
    table = ui.getFiscalYearTreeTable();
    table.copyOrderBy(ui.getFiscalYearTreeTable());
  }

  protected void addItemTable(Document document) throws Exception {
    initTable();

    Paragraph itemsTotal = new Paragraph();
    itemsTotal.add(getPhraseFromText(
        AccountingUtil.getString("FiscalYeaBudgetPane.FiscalYearBudget"), columnFont));
    itemsTotal.setAlignment(Element.ALIGN_CENTER);
    itemsTotal.setSpacingAfter(5f);
    document.add(itemsTotal);

    ItextTableBuilder builder = new ItextTableBuilder(document, table) {
      public Font getValueFont() {
        return PrintConstant.VALUE_FONT_8;
      }

      public Font getColumnFont() {
          return PrintConstant.TITLE_FONT_8;
      }

      // Tree column 150, description column 270, and every month column 100, whatever the column
      // count.
      public float[] getWidths(float[] widths) {
        widths[0] = 150;
         widths[1] = 270;
        for (int i = 2; i < widths.length; i++) {
          widths[i] = 100;
        }
        return widths;
      }

      public int getFirstColunmWidth(TTableColumn treeColumn) {
        return 150;
      }
    };
    PdfPTable itemsTable = builder.getItextTable();
    document.add(itemsTable);

  }

  public void addXLSData(WritableWorkbook workbook) throws Exception {
    initTable();

    WritableSheet sheet = workbook.createSheet(AccountingUtil.getString("FiscalYearBudgetUI.FiscalYearBudget"),
                                               0);

     // Widths for the first fourteen columns only; any further columns keep the sheet's default
     // width.
     int[] width = {18,48,16,16,16,16, 16, 16, 16,16,16,16,16,16};
       for (int i = 0; i<width.length; i++) {
        sheet.setColumnView(i, width[i]);
       }

    XlsPrintUtil.addTreeTableToSheet(sheet, 0, table, 0, true, false,
                                     true);

  }

}
