/*
 * Builds the debit-memo "search by date" home-page pane. It defines the filter fields and, per
 * search, an anonymous DMItemListResult that reads those fields back. The result uses the same
 * filters three ways: to count matching memos, to fetch one page of them, and to fetch
 * per-currency money totals. For printing it adds a title built from the filters, a PDF page
 * footer of totals drawn above each page's content, and a totals block for spreadsheet export.
 */
package bb.gui.acc.dm;

import bb.common.AccountingTotalMoneyResult;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.DMItemListResult;
import bb.gui.acc.ap.DebitMemoDateTypeComboBox;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.WritableSheet;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * The labels and components passed to super are parallel arrays: entry n of one goes with entry n
 * of the other, so both must be edited together.
 */
public class DMHomePageByDateSearchPane extends HomePageMultiRowSearchPane{
    public DMHomePageByDateSearchPane(){
        // The from-date picker starts at ClientUtil.getMonthFirstDay(), and the status choices are
        // OPEN, CLOSED and ALL.
        super(new String[] {AccountingUtil.getString("APHomePageByDateSearchPane.DateType"),
                                      GeneralUtil.getString("General.FromDateSemicolon"),
                                      GeneralUtil.getString("General.ToDateSemicolon"),
                                      AccountingUtil.getString("APHomePageByDateSearchPane.PartNumber"),
                                      AccountingUtil.getString("APHomePageByDateSearchPane.PartType"),
                                      AccountingUtil.getString("APHomePageByDateSearchPane.VendorID"),
                                      AccountingUtil.getString("APHomePageByDateSearchPane.VendorInvoiceNumber"),
                                      AccountingUtil.getString("APHomePageByDateSearchPane.Status"),
                                      AccountingUtil.getString("APHomePageByDateSearchPane.ACCT") },
                    new JComponent[] {new DebitMemoDateTypeComboBox(), new JDatePicker(ClientUtil.getMonthFirstDay()),new JDatePicker(),
                                      new PartNumberBrowsePane(), new PartTypeWithAllComboBox(),
                                      new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
                                      new JTextField(), new GeneralStatusComboBox(new String[] {"OPEN","CLOSED", "ALL"}),
                                      new CompanyUnitAccountPickPane()},
                    AccountingUtil.getString("DMHomePageByDateSearchPane.2SearchbyDate"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Each getter below reads getValue at a fixed index (0 to 8), matching the order of
        // components in the constructor. Reordering the fields without updating these indices
        // breaks the casts.
        DMItemListResult ui = new DMItemListResult() {
            private String getDateType(){
                return (String)this.getValue(0);
            }

            private Date getFromDate() {
                return (Date)this.getValue(1);
            }

            private Date getToDate() {
                return (Date)this.getValue(2);
            }

            private String getPartNumber(){
                return (String)this.getValue(3);
            }

            private String getPartType() {
                return (String)this.getValue(4);
            }

            private String getVendorID() {
                return (String)this.getValue(5);
            }

            private String getVendorInvoiceNumber() {
                return (String)this.getValue(6);
            }

            private String getStatus() {
                return (String)this.getValue(7);
            }

            private String getAccountNumber(){
                // Index 8 is read as a String array: element 0 is taken as the company unit and
                // element 1 as the account number.
                return ((String[])this.getValue(8))[1];
            }

            private String getCompanyUnit(){
                return ((String[])this.getValue(8))[0];
            }

            @Override
			public int getTotalCount() throws ServerActionException {
                // The server calls take the filters in a different order from the UI (part number
                // first, date type and dates last), so check argument positions when adding a
                // filter. The literal "DM" is passed as the first argument of every query here.
                return AccountingServerActionManager.getInstance().getDMByDateCount("DM",
                        getPartNumber(), getPartType(), getAccountNumber(), getCompanyUnit(), getVendorID(), getVendorInvoiceNumber(),
                        getStatus(), getDateType(), getFromDate(), getToDate());
            }

            @Override
			public java.util.Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // Same filters as getTotalCount, plus firstIndex and length to fetch one page.
                // Keep the two calls in step, or the count and the page will disagree.
                return AccountingServerActionManager.getInstance().findDMByDate(
                                  "DM",getPartNumber(), getPartType(), getAccountNumber(), getCompanyUnit(), getVendorID(),
                                  getVendorInvoiceNumber(), getStatus(), getDateType(), getFromDate(),
                                  getToDate(), firstIndex, length);
            }

            @Override
			public Object getInfoPaneData() throws ServerActionException {
                // Same filter set again; its result is the per-currency total data.
                return AccountingServerActionManager.getInstance().findDMTotalMoneyByDate(
                                  "DM",getPartNumber(), getPartType(), getAccountNumber(), getCompanyUnit(), getVendorID(),
                                  getVendorInvoiceNumber(), getStatus(), getDateType(),
                                  getFromDate(), getToDate());
            }

            @Override
			public int getTopMargin() {
                // This top margin leaves room for the totals table that onEndPage draws above the
                // body content.
                return 150;
            }

            @Override
			public PrintPageEvents getPageEvent() throws Exception {
                // The header title is built from the current filters via getHeaderTitle.
                PrintPageEvents event = new PrintPageEvents(getHeaderTitle(),true) {
                            @Override
							public void onEndPage(PdfWriter writer, Document document) {
                                // The inherited page-end handling runs first; the totals table is
                                // then added on top of it.
                                super.onEndPage(writer, document);
                                try {
                                    // The table has four columns: subtotal, discount, tax and
                                    // grand total. The first four cells are the header row, and
                                    // each currency adds one more row of four cells.
                                    PdfPTable table = new PdfPTable(4);
                                    table.setTotalWidth(document.right() - document.left());
                                    table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                                    table.addCell(TemplateGenerator.getPhraseFromText( StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal")),PrintConstant.TITLE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText( StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalDiscount")),PrintConstant.TITLE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText( StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalTax")),PrintConstant.TITLE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText( StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.GrandTotal")),PrintConstant.TITLE_FONT_8));

                                    Collection<AccountingTotalMoneyResult> result = (Collection<AccountingTotalMoneyResult>)getPrintTotalData();
                                    // With null or empty totals only the header row is drawn.
                                    // Value cells are right-aligned, unlike the centred headers.
                                    if(result != null && result.size() > 0) {
                                        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
                                        for(AccountingTotalMoneyResult total : result) {
                                            table.addCell(TemplateGenerator.getPhraseFromText( ClientUtil.getNumberStringWithTwoDigits(total.getTotalNet()),PrintConstant.VALUE_FONT_8));
                                            table.addCell(TemplateGenerator.getPhraseFromText( ClientUtil.getNumberStringWithTwoDigits(total.getDiscountTotal()),PrintConstant.VALUE_FONT_8));
                                            table.addCell(TemplateGenerator.getPhraseFromText( ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax()),PrintConstant.VALUE_FONT_8));
                                            // There is no separate currency column in the PDF, so
                                            // the currency code is prefixed to the grand total,
                                            // for example "USD 1,234.50".
                                            table.addCell(TemplateGenerator.getPhraseFromText( total.getCurrency() + " " +ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()),PrintConstant.VALUE_FONT_8));
                                        }
                                    }
                                    // Rows 0 to -1 means every row. The y value is the table's top
                                    // edge. For a table 30 points tall it is document.top() + 40,
                                    // so the table's bottom sits 10 points above the content area,
                                    // inside the margin reserved by getTopMargin.
                                    table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 10, writer.getDirectContent());
                                } catch (Exception e) {
                                    // onEndPage cannot throw checked exceptions, so failures are
                                    // shown to the user and the page still completes.
                                    ClientUtil.showException(e);
                                }
                            }
                    };
                return event;
            }

            @Override
			public  int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
                // data is expected to be a collection of AccountingTotalMoneyResult objects, one
                // per currency.
                Collection result = (Collection)data;
                int i = 2;
                // Skips one row so the block is set apart from the rows above it.
                currentRow++;
                worker.addXLSCell( StringUtil.removeLastColon(AccountingUtil.getString("APHomePageByDateSearchPane.Currency")),currentRow,i,sheet);
                worker.addXLSCell( StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal")),currentRow,++i,sheet);
                worker.addXLSCell( StringUtil.removeLastColon(AccountingUtil.getString("APHomePageByDateSearchPane.TotalDiscount")),currentRow,++i,sheet);
                worker.addXLSCell( StringUtil.removeLastColon(AccountingUtil.getString("APHomePageByDateSearchPane.TotalTax")),currentRow,++i,sheet);
                worker.addXLSCell( StringUtil.removeLastColon(AccountingUtil.getString("APHomePageByDateSearchPane.GrandTotal")),currentRow,++i,sheet);

                currentRow++;
                for(Iterator it = result.iterator();it.hasNext();) {
                    AccountingTotalMoneyResult total  = (AccountingTotalMoneyResult)it.next();
                    // Resetting to column 2 on each row keeps every value under its header.
                    i = 2;
                    worker.addXLSCell( StringUtil.removeLastColon(total.getCurrency()),currentRow,i,sheet);
                    worker.addXLSCell( total.getTotalNet(),currentRow,++i,sheet);
                    worker.addXLSCell( total.getDiscountTotal(),currentRow,++i,sheet);
                    worker.addXLSCell( total.getTotalTax(),currentRow,++i,sheet);
                    // The grand total is written as two-decimal text, while the other amounts are
                    // passed to addXLSCell as their raw values.
                    worker.addXLSCell( StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())),currentRow,++i,sheet);
                    ++currentRow;
                }
                return currentRow;
            }

            @Override
			public String getHeaderTitle() {
                // Only the dates, part number, part type, vendor and status are appended, and each
                // only when set. Date type, invoice number and account do not appear in the title.
                String title = AccountingUtil.getString("DMHomePageByDateSearchPane.DMSearchbyDate");
                if(!ClientUtil.isNullObject(getFromDate())){
                    title += " " + GeneralUtil.getString("General.FromDateSemicolon") + " " + ClientUtil.getDateLocalString(getFromDate());
                }
                if(!ClientUtil.isNullObject(getToDate())){
                    title += " " + GeneralUtil.getString("General.ToDateSemicolon") + " " + ClientUtil.getDateLocalString(getToDate());
                }
                if(!ClientUtil.isNullObject(getPartNumber())){
                    title += " " + AccountingUtil.getString("APHomePageByDateSearchPane.PartNumber") + " " +
                    getPartNumber();
                }
                if(!ClientUtil.isNullObject(getPartType())){
                    title += " " + AccountingUtil.getString("APHomePageByDateSearchPane.PartType") + " " +
                    getPartType();
                }
                if(!ClientUtil.isNullObject(getVendorID())){
                    title += " " + AccountingUtil.getString("APHomePageByDateSearchPane.VendorID") + " " +
                    getVendorID();
                }
                if(!ClientUtil.isNullObject(getStatus())){
                    // The stored status code is turned into its display text before it is
                    // appended.
                    title += " " + AccountingUtil.getString("APHomePageByDateSearchPane.Status") + " " +
                    StatusTextField.getShowingText(getStatus());
                }
                return title;
            }
        };
        return ui;
    }
}
