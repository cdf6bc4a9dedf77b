/*
 * Sets up a home-page search for sales tax over a date range and builds the paged result view that
 * answers it. The constructor supplies five labelled inputs: a date type, From and To dates, a
 * report type and an include-CM check box. The result view reads these back by position and passes
 * the same five values to the accounting server for a row count, a page of rows and per-currency
 * totals. Those totals feed two outputs: a PDF page event that draws a title and a totals table in
 * the top margin, and a spreadsheet block written from a given row onward.
 */
package bb.gui.acc.ar;

import bb.common.AccountingTotalMoneyResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.SalesTaxReportTypeComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import jxl.write.WritableSheet;

public class ARHomePageSearchSalesTaxByShippedDate extends HomePageMultiRowSearchPane {

    /**
     * The label array and the component array are matched by position, so both must keep the same
     * length and order. The From picker starts at ClientUtil.getMonthFirstDay(), the To picker
     * starts with no date passed in, and the date type combo offers the three listed strings.
     */
    public ARHomePageSearchSalesTaxByShippedDate() {
        super(new String[] { AccountingUtil.getString("ARHomePageByDateSearchPane.DateType"),
                AccountingUtil.getString("ARHomepageSearchSalesTaxByShippedDate.From"),
                AccountingUtil.getString("ARHomepageSearchSalesTaxByShippedDate.To"),
                AccountingUtil.getString("ARHomepageSearchSalesTaxByShippedDate.ReportType"),
                AccountingUtil.getString("ARHomepageSearchSalesTaxByShippedDate.IncludeCM") }, new JComponent[] {
                new DateTypeComboBox(new String[] { "SHIP DATE", "INVOICEDATE", "DUEDATE" }),
                new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new SalesTaxReportTypeComboBox(),
                new JCheckBox() }, AccountingUtil.getString("ARHomepageSearchSalesTaxByShippedDate.2SearchSalesTax"));

    }

    @Override
    public ClientUI getSearchResultUI() {

        // Each getter below casts getValue at a fixed index from 0 to 4, matching the order of the
        // five search fields in the constructor. Reordering the fields without changing these
        // indexes would hand the server the wrong values or cause a ClassCastException.
        ARSalesTaxListUI ui = new ARSalesTaxListUI() {
            private String getDateType() {
                return (String) getValue(0);
            }

            final Date getFromDate() {
                return (Date) getValue(1);
            }

            final Date getToDate() {
                return (Date) getValue(2);
            }

            private String getReportType() {
                return (String) getValue(3);
            }

            private boolean getIncludeCM() {
                // Unboxing requires getValue(4) to return a Boolean; a null here would throw
                // NullPointerException.
                return ((Boolean) getValue(4)).booleanValue();
            }

            // The count, the page query and the totals all take the same criteria, so the paging
            // and the totals describe the same set of rows.
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getSalesTaxByDateCount(getDateType(), getFromDate(),
                        getToDate(), getReportType(), getIncludeCM());
            }

            // firstIndex and length select one page of rows. The empty string fills a fourth
            // parameter that the count and totals calls do not take.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                Collection result = AccountingServerActionManager.getInstance().findSalesTaxByDate(getDateType(),
                        getFromDate(), getToDate(), "", getReportType(), getIncludeCM(), firstIndex, length);
                return result;
            }

            // Returns the per-currency totals for the info pane; the print code reads its totals
            // through getPrintTotalData.
            public Object getInfoPaneData() throws ServerActionException {
                return AccountingServerActionManager.getInstance().findSalesTaxTotalMoneyByDate(getDateType(),
                        getFromDate(), getToDate(), getReportType(), getIncludeCM());
            }


            // 150 points of top margin leave room for the page header drawn in onEndPage: the
            // title at page height minus 90, and the totals table placed directly above
            // document.top().
            public int getTopMargin() {
                return 150;
            }


            public PrintPageEvents getPageEvent() throws Exception {

                PrintPageEvents event = new PrintPageEvents(null, true) {
                    // Runs at the end of every PDF page. After the inherited page work, it draws
                    // the title and then the totals table in the top margin.
                    public void onEndPage(PdfWriter writer, Document document) {
                        super.onEndPage(writer, document);

                        Font columnFont = PrintConstant.TITLE_FONT_EN_12;
                        String title = AccountingUtil.getString("ARHomepageSearchSalesTaxByShippedDate.SalesTaxReportfrom")
                                + " " + ClientUtil.getDateLocalString(getFromDate())
                                + " " + AccountingUtil.getString("ARHomepageSearchSalesTaxByShippedDate.to") + "  "
                                + ClientUtil.getDateLocalString(getToDate());

                        //Title 
                        try{
                            PdfContentByte cb = writer.getDirectContent();
                            // The title is measured at 12 points so the template is exactly as
                            // wide as the text, which lets the centring below work.
                            float dateLen2 = TemplateGenerator.getWidthPoint(title, 12);
                            PdfTemplate header2 = cb.createTemplate(dateLen2, 12);
                            // The x offset centres the template on the right edge: with right() at
                            // 560 and a title 200 points wide, x = (560 − 200) / 2 = 180.
                            cb.addTemplate(header2, (document.right() - dateLen2) / 2, document.getPageSize().height() - 90);
                            header2.beginText();
                            // The baseline sits 4 points up inside the 12-point-high template.
                            header2.setTextMatrix(0, 4);
                            TemplateGenerator.showText(header2, title, 11);
                            header2.endText();

                            //total
                            PdfPTable table = new PdfPTable(6);
                            // The table spans the full text width between the left and right
                            // margins.
                            table.setTotalWidth(document.right() - document.left());
                            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                            // The header row has six cells in a fixed order: subtotal, discount,
                            // net, tax, freight and grand total. Trailing colons are stripped from
                            // the labels.
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
                                    .removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal")),
                                    PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
                                    .removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalDiscount")),
                                    PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
                                    .removeLastColon(AccountingUtil
                                            .getString("ARInvoiceByDateListUIInfoPane.SubNetTotal")),
                                            PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
                                    .removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalTax")),
                                    PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
                                    .removeLastColon(AccountingUtil
                                            .getString("ARInvoiceByDateListUIInfoPane.FreightTotal")),
                                            PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
                                    .removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.GrandTotal")),
                                    PrintConstant.TITLE_FONT_8));

                            // Totals per currency
                            Collection<AccountingTotalMoneyResult> result = (Collection) getPrintTotalData();
                            // With null or empty totals, only the header row is printed.
                            if(result != null && result.size() > 0) {
                                // This changes the default alignment, so every amount cell added
                                // after this point is right-aligned while the header stays
                                // centred.
                                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
                                for(AccountingTotalMoneyResult total:result) {
                                    total.getCurrency();
                                    // Each currency adds one row of six cells in the same order as
                                    // the header. Each cell holds the currency code, a space and
                                    // the amount with two decimals.
                                    table.addCell(TemplateGenerator.getPhraseFromText(
                                            total.getCurrency() + " "
                                                    + ClientUtil.getNumberStringWithTwoDigits(total.getUnitTotal()),
                                            PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(
                                            total.getCurrency()
                                                    + " "
                                                    + ClientUtil.getNumberStringWithTwoDigits(total.getDiscountTotal()),
                                                    PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(
                                            total.getCurrency() + " "
                                                    + ClientUtil.getNumberStringWithTwoDigits(total.getTotalNet()),
                                                    PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(
                                            total.getCurrency() + " "
                                                    + ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax()),
                                            PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(
                                            total.getCurrency() + " "
                                                    + ClientUtil.getNumberStringWithTwoDigits(total.getFreightTotal()),
                                                    PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(
                                            total.getCurrency() + " "
                                                    + ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()),
                                            PrintConstant.VALUE_FONT_8));
                                }
                            }
                            // Rows 0 to −1 write the whole table. The y value is the table's top
                            // edge; adding its height plus 3 puts the bottom edge 3 points above
                            // document.top(). For example, with top() at 692 and a height of 30, y
                            // is 725 and the table spans 695 to 725.
                            table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 3,
                                    writer.getDirectContent());

                        } catch (Exception e) {
                            // Any failure while drawing the header is reported through
                            // showException instead of being propagated, so the page ends without
                            // part or all of the header.
                            ClientUtil.showException(e);
                        }
                    }
                };

                return event;
            }

            // Writes the totals block into the sheet and returns the next free row. data must be a
            // non-null collection of AccountingTotalMoneyResult; the header row is written before
            // the collection is read.
            public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker)
                    throws Exception {
                Collection result = (Collection) data;




                // The block always occupies columns 7 to 13: currency, then the same six amounts
                // as the PDF table.
                int i = 7;
                // Leaves one empty row between the caller's last row and the header row.
                currentRow++;
                worker.addXLSCell(
                        StringUtil.removeLastColon(AccountingUtil.getString("APHomePageByDateSearchPane.Currency")),
                        currentRow, i, sheet);

                i++;
                worker.addXLSCell(
                        StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal")),
                        currentRow, i, sheet);

                i++;
                worker
                        .addXLSCell(
                                StringUtil.removeLastColon(AccountingUtil
                                        .getString("ARHomePageByDateSearchPane.TotalDiscount")), currentRow, i, sheet);
                i++;
                worker.addXLSCell(
                        StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubNetTotal")),
                        currentRow, i, sheet);
                i++;
                worker.addXLSCell(
                        StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalTax")),
                        currentRow, i, sheet);
                i++;
                worker.addXLSCell(
                        StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.FreightTotal")),
                        currentRow, i, sheet);
                i++;
                worker
                        .addXLSCell(
                                StringUtil.removeLastColon(AccountingUtil
                                        .getString("ARHomePageByDateSearchPane.GrandTotal")), currentRow, i, sheet);
                // Moves past the header to the first currency row.
                currentRow++;

                for (Iterator it = result.iterator(); it.hasNext();) {
                    AccountingTotalMoneyResult total = (AccountingTotalMoneyResult) it.next();
                    // The column resets to 7 for each currency so that every row lines up under
                    // the header.
                    i = 7;
                    worker.addXLSCell(StringUtil.removeLastColon(total.getCurrency()), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(total.getUnitTotal(), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(total.getDiscountTotal(), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(total.getTotalNet(), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(total.getTotalTax(), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(total.getFreightTotal(), currentRow, i, sheet);
                    i++;
                    // Only the grand total is formatted to two decimals and written as text; the
                    // other amounts go to addXLSCell as their raw values.
                    worker.addXLSCell(
                            StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())),
                            currentRow, i, sheet);
                    i++;
                    currentRow++;
                }

                // With currentRow at 20 and two currencies, the header lands in row 21, the data
                // in rows 22 and 23, and 24 is returned.
                return currentRow;
            }

            // Builds the same "from … to …" text as the PDF title in onEndPage, from the current
            // From and To values.
            public String getHeaderTitle() {
                return AccountingUtil.getString("ARHomepageSearchSalesTaxByShippedDate.SalesTaxReportfrom") + " "
                        + ClientUtil.getDateLocalString(getFromDate()) + " "
                        + AccountingUtil.getString("ARHomepageSearchSalesTaxByShippedDate.to") + "  "
                        + ClientUtil.getDateLocalString(getToDate());
            }
        };

        return ui;
    }

}
