/*
 * At each page end, after the inherited page drawing, the totals that the list UI currently holds
 * are read and written straight onto the page content as a five-column table: one row of labels
 * and, when totals exist, one row of values. The table is placed with absolute coordinates just
 * above document.top(), so it sits outside the flowing body. The event keeps no state of its own
 * beyond the list UI, so every page prints whatever totals the list holds at that moment.
 */
package pos.report;

import bb.common.AccountingTotalMoneyResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Page event of the running-account item list: draws the money totals of the search above the
 * page body, in the 140 points that the list's getTopMargin reserves.
 */
final class PosReportUIMakeSOPrintEvents extends PrintPageEvents {
    /**
     * Source of the totals; it is read again on every page end, not cached.
     */
    final PosReportUIMakeSOListUI listUI;

    PosReportUIMakeSOPrintEvents(PosReportUIMakeSOListUI listUI, String title, boolean rotate) {
        super(title, rotate);
        this.listUI = listUI;
    }

    public void onEndPage(PdfWriter writer, Document document) {
        // The base page decorations are drawn before the totals table is added.
        super.onEndPage(writer, document);
        // getPrintTotalData must return an AccountingTotalMoneyResult or null; any other type
        // makes this cast throw.
        AccountingTotalMoneyResult total = (AccountingTotalMoneyResult) listUI.getPrintTotalData();
        PdfPTable table = new PdfPTable(5);
        // writeSelectedRows places rows at absolute positions and needs a total width; here the
        // table spans the body between the left and right margins.
        table.setTotalWidth(document.right() - document.left());
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
        // removeLastColon strips a trailing colon from the shared label text, so the five headers
        // print without one.
        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.UnitTotal")), PrintConstant.TITLE_FONT_8));
        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalDiscount")), PrintConstant.TITLE_FONT_8));
        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.GrandTotal")), PrintConstant.TITLE_FONT_8));
        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.AvgMargin")), PrintConstant.TITLE_FONT_8));
        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.StdMargin")), PrintConstant.TITLE_FONT_8));
        // With no totals only the header row is written.
        if (total != null) {
            // The default alignment is switched only now, so the headers already added stay
            // centred and the values align right.
            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getUnitTotal()), PrintConstant.VALUE_FONT_8));
            table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getDiscountTotal()), PrintConstant.VALUE_FONT_8));
            table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()), PrintConstant.VALUE_FONT_8));
            // Margins print as amount/percent, as in the spreadsheet.
            table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getAvgMargin()) + "/" + ClientUtil.getNumberStringWithTwoDigits(total.getAvgMarginPercent()) + "%", PrintConstant.VALUE_FONT_8));
            // Each margin cell joins the amount, a slash, the percent and a percent sign into one
            // text.
            table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getStdMargin()) + "/" + ClientUtil.getNumberStringWithTwoDigits(total.getStdMarginPercent()) + "%", PrintConstant.VALUE_FONT_8));
        }
        // Rows 0 to -1 means all rows; the y given is the table's top edge, so top plus height
        // plus 4 leaves its bottom 4 points above the body. For top 700 and a 30-point table the
        // table runs from 734 down to 704.
        table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 4, writer.getDirectContent());
    }
}
