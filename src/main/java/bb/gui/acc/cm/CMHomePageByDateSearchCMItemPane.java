/*
 * Defines a home-page pane that searches credit-memo line items by a date range, with optional
 * part, part type, customer, status and company-unit/account filters. The results open in a paged
 * CMInvoiceItemListUI. The constructor pairs eight labels with eight widgets, and the result UI's
 * accessors read getValue at the same positions, so widget order and accessor indices must change
 * together. The list asks the server for a row count, for pages by first index and length, and for
 * money totals. Totals from getPrintTotalData go into a table in each PDF page header, and the
 * totals handed to printTotalXLS are appended to spreadsheet exports.
 */
package bb.gui.acc.cm;

import bb.common.AccountingTotalMoneyResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JComponent;

import jxl.write.WritableSheet;

public class CMHomePageByDateSearchCMItemPane extends HomePageMultiRowSearchPane {
    public CMHomePageByDateSearchCMItemPane() {
        // The two arrays are parallel, and index n is what getValue(n) reads below: 0 date type, 1
        // from, 2 to, 3 part number, 4 part type, 5 customer, 6 status, 7 company unit and
        // account. The from picker starts at ClientUtil.getMonthFirstDay(), and the to picker
        // keeps its own default.
        super(new String[] {
                AccountingUtil.getString("ARHomePageByDateSearchPane.DateType"),
                AccountingUtil.getString("ARHomePageByDateSearchPane.From"),
                AccountingUtil.getString("ARHomePageByDateSearchPane.To"),
                AccountingUtil.getString("ARHomePageByDateSearchPane.PartNumber"),
                AccountingUtil.getString("ARHomePageByDateSearchPane.PartType"),
                AccountingUtil.getString("ARHomePageByDateSearchPane.CustomerID"),
                AccountingUtil.getString("ARHomePageByDateSearchPane.Status"),
                AccountingUtil.getString("APHomePageByDateSearchPane.ACCT") },
                new JComponent[] {
                    new DateTypeComboBox(new String[] { "CM DATE", "DUEDATE" }),
                    new JDatePicker(ClientUtil.getMonthFirstDay()),
                    new JDatePicker(),
                    new PartNumberBrowsePane(),
                    new PartTypeWithAllComboBox(),
                    new AddressBrowserPickPane(),
                    new GeneralStatusComboBox(new String[] {"OPEN", "CLOSED", "ALL"}) ,
                    new CompanyUnitAccountPickPane()
                },
                AccountingUtil.getString("ARHomePageByDateSearchPane.2SearchCMItemByDate"));
    }
    /**
     * Each call builds a new anonymous list UI. Its accessors call getValue whenever a query,
     * title or print step runs, and nothing is captured at this point.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        CMInvoiceItemListUI ui = new CMInvoiceItemListUI() {
            {
                // This instance initializer runs during construction, so the quick search pane is
                // removed before the UI is returned.
                getOperationPane().deleteQuickSearchPane();
            }
            // True only when value 0 equals "CM DATE". "DUEDATE", null or any other value gives
            // false. The count and page calls take this boolean, while the totals call takes the
            // raw name from getDateTypeName.
            private boolean getDateType() {
                return "CM DATE".equals(getValue(0));
            }
            private String getDateTypeName() {
                return (String)getValue(0);
            }
            private Date getFromDate() {
                return (Date)getValue(1);
            }
            private Date getToDate() {
                return (Date)getValue(2);
            }
            private String getPartNumber() {
                return (String)getValue(3);
            }
            private String getPartType() {
                return (String)getValue(4);
            }
            // The same value 5 also decides whether the PDF header adds a "for customer" clause.
            private String getCustomerID() {
                return (String)getValue(5);
            }
            private String getStatus() {
                return (String)getValue(6);
            }
            // Value 7 is a String array from the company-unit/account picker. Element 1 is the
            // account number and element 0 is the company unit.
            private String getAccountNumber() {
                return ((String[])getValue(7))[1];
            }
            private String getCompanyUnit() {
                return ((String[])getValue(7))[0];
            }

            // Requests totals of type "CM" with the current filters. The argument order differs
            // from the count and page calls, and the date type goes as its name string. The fixed
            // booleans, the empty string and the two null BigDecimal values carry whatever meaning
            // the server action gives them, so match each argument to its position before changing
            // anything.
            public Object getInfoPaneData() throws ServerActionException {
                return AccountingServerActionManager.getInstance().findARTotalMoneyByDate("CM", getPartNumber(), true, getPartType()
                                , getCustomerID(), true, "", getStatus(), getDateTypeName(), getAccountNumber(), getCompanyUnit()
                                , true, getFromDate(), getToDate(), (BigDecimal)null, (BigDecimal)null);
            }

            // The count and page queries pass the same filters in the same order. Keep them in
            // step, or the reported total and the rows fetched can disagree.
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getCMItemByDateCount(getPartNumber(), getPartType()
                        , getCustomerID(), getStatus(), getAccountNumber(), getCompanyUnit(), getDateType(), getFromDate(), getToDate());
            }

            // firstIndex and length arrive from the list's paging and go to the server unchanged,
            // after the same filters as getTotalCount.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findCMItemByDate(getPartNumber(), getPartType()
                        , getCustomerID(), getStatus(), getAccountNumber(), getCompanyUnit(), getDateType(), getFromDate(), getToDate()
                        , firstIndex, length);
            }

            // Reserves a 150-unit top margin that the page event fills with two header lines and
            // the totals table.
            public int getTopMargin() {
                return 150;
            }
            public PrintPageEvents getPageEvent() throws Exception {
                // The anonymous event adds the header on every page end, after the base class has
                // done its own page-end work.
                PrintPageEvents event = new PrintPageEvents(null, true) {
                    public void onEndPage(PdfWriter writer, Document document) {
                        super.onEndPage(writer, document);
                        com.lowagie.text.Font columnFont = PrintConstant.TITLE_FONT_EN_12;
                        // Stays empty unless a customer id was entered, so the second header line
                        // has no customer clause by default.
                        String idStr = "";
                        if (!ClientUtil.stringIsEmpty((String)getValue(5))) {
                            idStr = " " + AccountingUtil.getString("ARHomePageByDateSearchPane.ForCustomer") + " " + (String)getValue(5);
                        }
                        // Any failure while drawing goes to ClientUtil.showException and is not
                        // rethrown, so onEndPage returns normally and printing continues without a
                        // complete header.
                        try {
                            PdfContentByte cb = writer.getDirectContent();
                            String headerStr = AccountingUtil.getString("ARHomePageByDateSearchPane.ARSearchByDate");

                            // The fourth argument reads getValue(6), the status input of this
                            // pane's eight inputs, indexed 0 to 7.
                            String head = AccountingUtil.getString("ARHomePageByDateSearchPane.dateduringandstatus"
                                    , new String[]{ClientUtil.getDateLocalString((Date)getValue(1)), ClientUtil.getDateLocalString((Date)getValue(2)), idStr, (String)getValue(6)});

                            // Widths are measured at size 12, but the text is drawn at 11, so each
                            // template is a little wider than its text. Centering uses
                            // document.right() only: with right at 560 and a width of 100, the x
                            // position is (560 - 100) / 2 = 230.
                            float dateLen = columnFont.getBaseFont().getWidthPoint(headerStr, 12);
                            float dateLen2 = columnFont.getBaseFont().getWidthPoint(head, 12);
                            // Each template is 12 high, and setTextMatrix(0, 4) below puts the
                            // text baseline 4 units up inside it.
                            PdfTemplate header = cb.createTemplate(dateLen, 12);
                            PdfTemplate header2 = cb.createTemplate(dateLen2, 12);
                            // The templates are placed on the page before their text is written.
                            // This works because iText renders template content when the document
                            // is written, not at placement.
                            cb.addTemplate(header, (document.right() - dateLen) / 2, document.getPageSize().height() - 75);
                            cb.addTemplate(header2, (document.right() - dateLen2) / 2, document.getPageSize().height() - 90);
                            header.beginText();
                            header.setTextMatrix(0, 4);
                            TemplateGenerator.showText(header, headerStr, 11);
                            header.endText();
                            header2.beginText();
                            header2.setTextMatrix(0, 4);
                            TemplateGenerator.showText(header2, head, 11);
                            header2.endText();

                            // Four columns hold subtotal, total discount, total tax and grand
                            // total. The first row contains centered headings, and each totals
                            // result after it adds one right-aligned row.
                            PdfPTable table = new PdfPTable(4);
                            // A total width must be set before getTotalHeight and
                            // writeSelectedRows can lay out the table. Here it spans the left to
                            // right margins.
                            table.setTotalWidth(document.right() - document.left());
                            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal")), PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalDiscount")), PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalTax")), PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.GrandTotal")), PrintConstant.TITLE_FONT_8));
                            // The cast expects AccountingTotalMoneyResult elements. A null or
                            // empty result leaves only the heading row.
                            Collection<AccountingTotalMoneyResult> result = (Collection<AccountingTotalMoneyResult>)getPrintTotalData();
                            if (result != null && result.size() > 0) {
                                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
                                for (AccountingTotalMoneyResult total : result) {
                                    // Every amount in the PDF goes through
                                    // getNumberStringWithTwoDigits with the currency prefixed,
                                    // unlike the spreadsheet export, where only the grand total is
                                    // formatted.
                                    table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getUnitTotal()), PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getDiscountTotal()), PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax()), PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()), PrintConstant.VALUE_FONT_8));
                                }
                            }
                            // Rows 0 to -1 means all rows, and the y argument is the table's top
                            // edge. With top at 692 and a table height of 30, the table spans from
                            // 732 down to 702, which is 10 units above document.top().
                            table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 10, writer.getDirectContent());
                        } catch (Exception e) {
                            ClientUtil.showException(e);
                        }
                    }
                };
                return event;
            }

            // Appends a totals block starting at column 16: a heading row for currency, subtotal,
            // discount, tax and grand total, then one row per result. It returns the next free
            // row. With currentRow 10 and two currencies, the headings go in row 11, the values in
            // rows 12 and 13, and 14 is returned.
            public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
                Collection result = (Collection)data;
                int i = 16;
                // The headings are written one row below the row passed in.
                currentRow++;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARAgingInvoiceByIdListUI.Currency")), currentRow, i, sheet);
                i++;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal")), currentRow, i, sheet);
                i++;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalDiscount")), currentRow, i, sheet);
                i++;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalTax")), currentRow, i, sheet);
                i++;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.GrandTotal")), currentRow, i, sheet);
                currentRow++;
                for (Iterator it = result.iterator(); it.hasNext();) {
                    AccountingTotalMoneyResult total = (AccountingTotalMoneyResult) it.next();
                    // The column resets to 16 for each result, so the values line up under their
                    // headings.
                    i = 16;
                    worker.addXLSCell(StringUtil.removeLastColon(total.getCurrency()), currentRow, i, sheet);
                    i++;
                    // Subtotal, discount and tax are passed to addXLSCell as returned by the
                    // result, while the grand total is written as two-digit text with
                    // removeLastColon applied.
                    worker.addXLSCell(total.getUnitTotal(), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(total.getDiscountTotal(), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(total.getTotalTax(), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), currentRow, i, sheet);
                    i++;
                    currentRow++;
                }
                return currentRow;
            }

            // Starts from the localized caption and appends a label-and-value pair for each filter
            // that ClientUtil.isNullObject does not report as null. The date type and the company
            // unit/account are never shown. For example, with only the from date set, the title is
            // the caption, a space, the From label, a space and the local date string. Status is
            // shown through StatusTextField.getShowingText.
            public String getHeaderTitle() {
                String title = AccountingUtil.getString("ARHomePageByDateSearchPane.CMHeaderTitle");
                if (!ClientUtil.isNullObject(getFromDate())) {
                    title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.From") + " " + ClientUtil.getDateLocalString(getFromDate());
                }
                if (!ClientUtil.isNullObject(getToDate())) {
                    title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.To") + " " + ClientUtil.getDateLocalString(getToDate());
                }
                if (!ClientUtil.isNullObject(getPartNumber())) {
                    title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.PartNumber") + " " + getPartNumber();
                }
                if (!ClientUtil.isNullObject(getPartType())) {
                    title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.PartType") + " " + getPartType();
                }
                if (!ClientUtil.isNullObject(getCustomerID())) {
                    title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.CustomerID") + " " + getCustomerID();
                }
                if (!ClientUtil.isNullObject(getStatus())) {
                    title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.Status") + " " + StatusTextField.getShowingText(getStatus());
                }
                return title;
            }
        };
        return ui;
    }
}
