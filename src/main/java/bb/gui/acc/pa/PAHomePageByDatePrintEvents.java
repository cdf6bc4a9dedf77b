/*
 * Draws a totals table at the end of every PDF page, across the content width and just above the
 * page's content area. A header row holds four localized labels. Each AccountingTotalMoneyResult
 * from the list UI's print total data adds a row of net, discount, tax and a currency-prefixed
 * grand total. Any exception while building or writing the table is shown through ClientUtil
 * rather than thrown.
 */
package bb.gui.acc.pa;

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

import java.util.Collection;

final class PAHomePageByDatePrintEvents extends PrintPageEvents {

    final PAHomePageByDateListUI listUI;

    PAHomePageByDatePrintEvents (PAHomePageByDateListUI listUI, String headerTitle,
            boolean isHorizontal) {

        super(headerTitle, isHorizontal);

        this.listUI = listUI;

    }

    public void onEndPage(PdfWriter writer, Document document) {

        super.onEndPage(writer, document);

        try{

            PdfPTable totalTable = new PdfPTable(4);

            // The table is placed absolutely below, so its width is set here to the space between
            // the left and right margins.
            totalTable.setTotalWidth((document.right() - document.left()));

            totalTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

            totalTable.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString(
                    "ARInvoiceByDateListUIInfoPane.SubTotal")), PrintConstant.TITLE_FONT_8));
            totalTable.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString(
                    "ARHomePageByDateSearchPane.TotalDiscount")), PrintConstant.TITLE_FONT_8));
            totalTable.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString(
                    "ARHomePageByDateSearchPane.TotalTax")), PrintConstant.TITLE_FONT_8));
            totalTable.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString(
                    "ARHomePageByDateSearchPane.GrandTotal")), PrintConstant.TITLE_FONT_8));

            // The totals are fetched again on each page, so every page repeats the same rows; with
            // null or none, only the header row is drawn.
            Collection<AccountingTotalMoneyResult> result = (Collection<AccountingTotalMoneyResult>)this.listUI.getPrintTotalData();

            if (result != null && result.size() > 0) {

                // Changing the default alignment after the labels are added makes the value cells
                // right-aligned while the labels stay centred.
                totalTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);

                for (AccountingTotalMoneyResult atmr : result) {

                    totalTable.addCell(TemplateGenerator.getPhraseFromText(
                            ClientUtil.getNumberStringWithTwoDigits(atmr.getTotalNet()),
                            PrintConstant.VALUE_FONT_8));

                    totalTable.addCell(TemplateGenerator.getPhraseFromText(
                            ClientUtil.getNumberStringWithTwoDigits(atmr.getDiscountTotal()),
                            PrintConstant.VALUE_FONT_8));

                    totalTable.addCell(TemplateGenerator.getPhraseFromText(
                            ClientUtil.getNumberStringWithTwoDigits(atmr.getTotalTax()),
                            PrintConstant.VALUE_FONT_8));

                    // The currency goes in front of the grand total, since the table has no
                    // currency column.
                    totalTable.addCell(TemplateGenerator.getPhraseFromText(
                            atmr.getCurrency() + " " +
                            ClientUtil.getNumberStringWithTwoDigits(atmr.getGrandTotal()),
                            PrintConstant.VALUE_FONT_8));

                }

            }

            // Rows 0 to -1 selects all rows. The y value is the table's top edge, so its bottom
            // sits 10 units above document.top(), in the top margin.
            totalTable.writeSelectedRows(0, -1, document.left(),
                    document.top() + totalTable.getTotalHeight() + 10f,
                    writer.getDirectContent());

        }catch (Exception e) {

            ClientUtil.showException(e);

        }

    }

}
