/*
 * Lists general ledger entries by date, with columns taken from an XML table definition and row
 * objects of GeneralLedgerByDateListResult. Actions on rows go through
 * GeneralLedgerByDateListResultActionManager, and an info pane sits below. For PDF and Excel
 * output, a GLByDateTotalResult adds starting-balance, period-total and ending-balance rows, each
 * with debit and credit amounts.
 */
package bb.gui.acc.gl;

import bb.common.GLByDateTotalResult;
import bb.common.GeneralLedgerByDateListResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Element;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.math.BigDecimal;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;

import twaver.table.TTable;

public abstract class GeneralLedgerListUI extends AbstractListUI {
    public GeneralLedgerListUI() {
        super(false);
    }

    protected TTable createTable(){
        // Columns are defined by the XML resource, not in code.
        HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/GeneralLedgerByDateListResult.xml");
        table.setEditable(true);
        return table;
    }

    protected GeneralLedgerByDateListResultActionManager createActionManager() {
        return new GeneralLedgerByDateListResultActionManager(this);
    }

    protected Class getVOClass(){
        return GeneralLedgerByDateListResult.class;
    }

    protected boolean hasInfoPane(){
        return true;
    }

    public ListUIInfoPane getInfoPane(){
        return new GLByDateListUIInfoPane(this);
    }

    /**
     * Adds exactly one PDF row: the title right-aligned across 2 columns, an empty cell, debit,
     * credit, and an empty cell spanning 14, which is 2+1+1+1+14 = 19 columns in all.
     */
    private void addPfdTotal(PdfPTable table,String title,BigDecimal debit,BigDecimal credit){
        Phrase phrase = TemplateGenerator.getPhraseFromText(title, PrintConstant.VALUE_FONT_8);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setColspan(2);
        table.addCell(cell);

        cell = new PdfPCell();
        table.addCell(cell);

        phrase = TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(debit,2), PrintConstant.VALUE_FONT_8);
        cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        table.addCell(cell);

        phrase = TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(credit,2), PrintConstant.VALUE_FONT_8);
        cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        table.addCell(cell);

        cell = new PdfPCell();
        cell.setColspan(14);
        table.addCell(cell);
    }

    /**
     * Adds three total rows and returns 3 as the row count; a null total adds nothing and returns
     * 0.
     */
    public int printTotalPdf(PdfPTable table, Object total,PrintJobSwingWorker worker) throws Exception {
        GLByDateTotalResult item = (GLByDateTotalResult) total;
        if(item == null) return 0;

        addPfdTotal(table,AccountingUtil.getString("GLCurrentBalanceForSpecifiedGLAccountUI.StartingBalance"),item.getStartingBalanceDebit(),item.getStartingBalanceCredit());
        addPfdTotal(table,AccountingUtil.getString("GLLedgerListUI.MonthTotal"),item.getTotalDebit(),item.getTotalCredit());
        addPfdTotal(table,AccountingUtil.getString("GLLedgerListUI.EndingBalance"),item.getEndingBalanceDebit(),item.getEndingBalanceCredit());

        return 3;
    }

    /**
     * Writes a header row with debit and credit labels in columns 3 and 4, then the
     * starting-balance, period-total and ending-balance rows, and returns the row after the last
     * one. For example, currentRow 10 gives the header at 11, totals at 12, 13 and 14, and a
     * return of 15. A null amount leaves its cell empty; a null total returns currentRow
     * unchanged.
     */
    public int printTotalXLS(int currentRow,WritableSheet sheet,Object object,PrintJobSwingWorker worker) throws Exception{
        GLByDateTotalResult item = (GLByDateTotalResult) object;
        if(item == null) return currentRow;

        BigDecimal credit = item.getTotalCredit();
        BigDecimal debit = item.getTotalDebit();
        BigDecimal startCre = item.getStartingBalanceCredit();
        BigDecimal startDeb = item.getStartingBalanceDebit();
        BigDecimal endCre = item.getEndingBalanceCredit();
        BigDecimal endDeb = item.getEndingBalanceDebit();

        int col = 0;

        // Line Items Totals
        currentRow++;
        WritableCell cell=new Label(col+3,currentRow,AccountingUtil.getString("GeneralLedgerByDateListResult.DEBIT"));
        sheet.addCell(cell);
        cell=new Label(col+4,currentRow,AccountingUtil.getString("GeneralLedgerByDateListResult.CREDIT"));
        sheet.addCell(cell);

        currentRow++;
        cell = new Label(
                col,
                currentRow,
                AccountingUtil.getString("GLCurrentBalanceForSpecifiedGLAccountUI.StartingBalance"));
        sheet.addCell(cell);

        if (startDeb != null)
            worker.addXLSCell(startDeb, currentRow, col + 3, sheet);
        if (startCre != null)
            worker.addXLSCell(startCre, currentRow, col + 4, sheet);

        currentRow++;
        cell = new Label(col,
                         currentRow,
                         AccountingUtil.getString("GLLedgerListUI.MonthTotal"));
        sheet.addCell(cell);
        if (debit != null)
            worker.addXLSCell(debit, currentRow, col + 3, sheet);
        if (credit != null)
            worker.addXLSCell(credit, currentRow, col + 4, sheet);

        currentRow++;
        cell = new Label(col,
                         currentRow,
                         AccountingUtil.getString("GLLedgerListUI.EndingBalance"));
        sheet.addCell(cell);
        if (endDeb != null)
            worker.addXLSCell(endDeb, currentRow, col + 3, sheet);
        if (endCre != null)
            worker.addXLSCell(endCre, currentRow, col + 4, sheet);

        currentRow++;
        return currentRow;
    }
}
