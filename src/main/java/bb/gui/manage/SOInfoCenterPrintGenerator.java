/*
 * Renders a sales summary held in a SalesInfoCenterResult into a PDF as three titled tables, using
 * the iText (com.lowagie) API on top of the TemplateGenerator base class. When addItemTable is
 * given the Document, it runs upTable, centerTable and downTable in that order, so the sales order
 * table comes first, then the invoice table, then the other-figures table. All three read the same
 * result object and the currency string captured in the constructor. Each table builds its grid by
 * reusing one PdfPCell, changing its text, alignment and span before each addCell, and fills rows
 * strictly left to right.
 */
package bb.gui.manage;

import bb.common.SalesInfoCenterResult;
import bb.gui.ClientUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.PermissionPanel;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

public class SOInfoCenterPrintGenerator extends TemplateGenerator {

    /**
     * The summary every value cell reads its figures from; it is set once in the constructor and
     * never replaced.
     */
    private SalesInfoCenterResult vo;
    /**
     * Font used for every heading, label and value cell in the three tables.
     */
    Font columnFont = PrintConstant.COLUMN_FONT;
    Font valueFont = PrintConstant.VALUE_FONT;
    /**
     * Currency code from the result, shown beside money labels in upTable and before each amount
     * in downTable; read once so every table shows the same code.
     */
    private String currencyString;

    /**
     * Needs a non-null result: reading its currency here throws a NullPointerException at
     * construction otherwise, before any PDF work starts.
     */
    public SOInfoCenterPrintGenerator(SalesInfoCenterResult vo) {
        super();
        this.vo = vo;
        this.currencyString = vo.getCurrency();
    }

    @Override
    protected String getFileName() {
        // Fixed base name handed back to the template generator; it does not change with the
        // currency or figures of the result.
        return "SalesInfoBox";
    }

    @Override
    protected void addItemTable(Document document) throws Exception {
        // Order matters: each method appends its heading and table to the document as it runs, so
        // calling them in another order reorders the printed sections.
        upTable(document);
        centerTable(document);
        downTable(document);

    }

    /**
     * Adds the invoice section: a centred heading, then a five-column table with a header row of
     * period names and two data rows, invoiced amount and gross margin, each across this month,
     * last month, fiscal year and the twelve-month average. Each row must supply exactly five
     * cells, or the cells that follow shift into the wrong columns.
     */
    private void centerTable(Document document) throws DocumentException {
        Paragraph head = new Paragraph();
        head.add(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.Invoice"), columnFont));
        head.setAlignment(Paragraph.ALIGN_CENTER);
        // Leaves 15 points between the heading and the table below it.
        head.setSpacingAfter(15f);
        document.add(head);

        // Five columns: a label column plus the four period columns; with no setWidths call here
        // they share the width equally, 20 percent each.
        PdfPTable soTable = new PdfPTable(5);
        soTable.setWidthPercentage(100);
        soTable.setHorizontalAlignment(Element.ALIGN_CENTER);
        // One cell object serves every position; addCell takes its state at the moment of the
        // call, so each setting the next position needs is set again before adding.
        PdfPCell cell = new PdfPCell();
        //一行目
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        // Blank top-left corner above the row labels, so the period headings sit over the four
        // numeric columns.
        cell.setPhrase(getPhraseFromText("", columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.ThisMonth"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.LastMonth"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.FiscalYear"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.12MonthAvg"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        //二行目
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        // Row labels in this table are right aligned, unlike the left-aligned labels of the sales
        // order table.
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.Invoiced"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        // Amounts go through the two-decimal number formatter and then PermissionPanel.getPrice,
        // and getPrice's result is what prints; no currency code is added in this table.
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getCurrentMonthInvoicedAccount())), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);

        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getLastMonthInvoiceAccount())), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getFiscalYearInvoiceAccount())), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        // The average column shows the per-month average figure exactly as the result supplies it;
        // nothing is computed here.
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getEachMonthInvoiceAvgAccount())), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);

        //三行目
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        // Gross margin row, in the same period order as the invoiced row above it.
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.GrossMarginby"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        // The percent sign is appended to the formatted number before getPrice is called, so
        // getPrice receives text such as a two-decimal margin followed by %.
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getCurrentMonthInvoiceGrossMargin()) + "%"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);

        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getLastMonthInvoiceGrossMargin()) + "%"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getFiscalYearInvoiceGrossMargin()) + "%"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getEachMonthInvoiceAvgGrossMargin()) + "%"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);

        // 10 points of space after the table, before the next section's heading.
        soTable.setSpacingAfter(10f);
        document.add(soTable);
    }

    /**
     * Adds the last section: a centred heading and a three-column table with one row of headings
     * and one row of amounts, each amount shown as the currency code, a space and the value. With
     * three cells per row and no setWidths call, each column takes a third of the width.
     */
    private void downTable(Document document) throws DocumentException {

        Paragraph head = new Paragraph();
        head.add(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.OtherThings"), columnFont));
        head.setAlignment(Paragraph.ALIGN_CENTER);
        head.setSpacingAfter(15f);
        document.add(head);

        PdfPTable soTable = new PdfPTable(3);
        soTable.setWidthPercentage(100);
        soTable.setHorizontalAlignment(Element.ALIGN_CENTER);
        // Reused the same way as in centerTable; every cell in this table keeps a colspan of 1.
        PdfPCell cell = new PdfPCell();
        //一行目
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.Sales12MonthAvg"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.InvoicedLastFiscalYear"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.SalesOrdersLastFisalYear"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        //二行目
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        // Uses getNumberString with 2 digits instead of the two-digit helper, then getPrice; for a
        // currency of USD the cell reads USD, a space, then getPrice's output.
        cell.setPhrase(getPhraseFromText(currencyString + " " + PermissionPanel.getPrice(ClientUtil.getNumberString(vo.getLastTwevMonthsTotalSalesGrossMargin(), 2)), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(currencyString + " " + PermissionPanel.getPrice(ClientUtil.getNumberString(vo.getLastFiscalYearInvoiceAccount(), 2)), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(currencyString + " " + PermissionPanel.getPrice(ClientUtil.getNumberString(vo.getLastFiscalYearSalesAccount(), 2)), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        soTable.setSpacingAfter(10f);
        document.add(soTable);
    }

    /**
     * Adds the first section: a centred heading and a five-column sales order table. Rows two to
     * four give an amount or count for each of the four periods; rows five to nine give one
     * current figure in the second column and fill the last three columns with a single blank cell
     * spanning them.
     */
    private void upTable(Document document) throws DocumentException {

        Paragraph head = new Paragraph();
        head.add(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.SalesOrder"), columnFont));
        head.setAlignment(Paragraph.ALIGN_CENTER);
        head.setSpacingAfter(15f);
        document.add(head);

        // Same five-column shape as the invoice table, but setWidths at the end makes the label
        // column wider.
        PdfPTable soTable = new PdfPTable(5);
        soTable.setWidthPercentage(100);
        soTable.setHorizontalAlignment(Element.ALIGN_CENTER);
        PdfPCell cell = new PdfPCell();
        //一行目
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPhrase(getPhraseFromText("", columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.ThisMonth"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.LastMonth"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.FiscalYear"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.12MonthAvg"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        //二行目
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // The label text is followed directly by the currency code.
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.NewSalesOrdersEnteredbyRMB") + currencyString, columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        // Amount rows use the two-decimal formatter plus getPrice; the count rows below use
        // getNumberString alone and skip getPrice.
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getCurrentMonthSalesOrderAccount())), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getLastMonthSalesOrderAccount())), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getFiscalYearSalesOrderAccount())), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getEachMonthSalesOrderAvgAccount())), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        //三行目
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.NumberofNewSalesOrdersEntered"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        // Counts are printed through getNumberString with no digit argument and no getPrice step.
        cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getCurrentMonthSalesOrderCount()), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getLastMonthSalesOrderCount()), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getFiscalYearSalesOrderCount()), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getEachMonthSalesOrderAvgCount()), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        //四行目
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.NumberofLineItemsEntered"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);

        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getCurrentMonthSalesItemCount()), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getLastMonthSalesItemCount()), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getFiscalYearSalesItemCount()), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getEachMonthSalesItemAvgCount()), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        //五行目
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // A space separates the label from the currency code in this row and the next.
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.AllOpenSOsbyRMB") + " " + currencyString, columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getOpenSalesAccount())), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        // Filler for the remaining columns: label and value take two cells, and this blank cell
        // with colspan 3 completes the five-column row, 1 + 1 + 3 = 5.
        cell.setPhrase(getPhraseFromText("", columnFont));
        cell.setColspan(3);
        soTable.addCell(cell);
        //六行目
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.SOsPastDuebyRMB") + " " + currencyString, columnFont));
        // Colspan goes back to 1 after the previous row's filler; left at 3, this label cell would
        // span three columns and push the rest of the table out of alignment.
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getPastDueSalesAccount())), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText("", columnFont));
        cell.setColspan(3);
        soTable.addCell(cell);
        //七行目
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // Number of past-due orders, a whole count, so no two-decimal formatting or getPrice.
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.SOpastDue"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getPastDueSalesCount()), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText("", columnFont));
        cell.setColspan(3);
        soTable.addCell(cell);
        //八行目
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // This label comes from ManagementUtil's resources, not SalesUtil's like the other labels
        // in the table.
        cell.setPhrase(getPhraseFromText(ManagementUtil.getString("SOInfoCenterPrintGenerator.SOPastDuefromoriginalpromisedate"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        // Formatted with getNumberString and 2 digits, the same form downTable uses, rather than
        // the two-digit helper used by the other amount rows.
        cell.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberString(vo.getDueOriginalPromiseSalesAccount(), 2)), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText("", columnFont));
        cell.setColspan(3);
        soTable.addCell(cell);
        //九行目
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesInfoCenterPane.SOswithpartsonHOLD"), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        // Number of orders with parts on hold, printed as a plain count.
        cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getSalesCountWithPartOnHold()), columnFont));
        cell.setColspan(1);
        soTable.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText("", columnFont));
        cell.setColspan(3);
        soTable.addCell(cell);


        // Relative widths: the label column gets 24 of 64 parts, 37.5 percent of the table, and
        // each period column 10 of 64, about 15.6 percent. The array needs one entry per column,
        // five in all.
        int cols[] = {24, 10, 10, 10, 10};
        soTable.setWidths(cols);
        soTable.setSpacingAfter(10f);
        // Added only after every row is filled, so the finished table is written to the document
        // in one piece.
        document.add(soTable);
    }
}
