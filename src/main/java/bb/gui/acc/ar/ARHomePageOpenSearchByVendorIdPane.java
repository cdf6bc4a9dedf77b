/*
 * Builds a search form with a customer pick pane and an include-credit-memo checkbox, and returns
 * an anonymous ARInvoiceListUI that lists the open ARs for that customer. The row count, the pages
 * and the per-currency totals all come from the accounting server manager, using the same two
 * inputs. The totals fill an ARPastDueListUIInfoPane on screen. For PDF printing, each page end
 * draws a totals table above the top of the content area. For spreadsheet export, printTotalXLS
 * writes a header row and one row per currency.
 */
package bb.gui.acc.ar;

import bb.common.AccountingTotalMoneyResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import jxl.write.WritableSheet;

/**
 * Search pane listing open ARs by customer id, optionally including credit memos.
 */
public class ARHomePageOpenSearchByVendorIdPane extends HomePageMultiRowSearchPane {

    /**
     * Index 0 is the customer id and index 1 the checkbox; getInputValue and isIncludeCM read them
     * by these positions.
     */
    public ARHomePageOpenSearchByVendorIdPane() {
        super(new String[]{
                        AccountingUtil.getString("ARHomepageByArpSearchPane.CustomerID"),
                        AccountingUtil.getString("ARHomepageSearchSalesTaxByShippedDate.IncludeCM")
                },
                new JComponent[]{new AddressBrowserPickPane(), new JCheckBox()},
                AccountingUtil.getString("ARHomePageOpenSearchPane.SearchButton"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {

        ARInvoiceListUI ui = new ARInvoiceListUI() {
            public String getInputValue() {
                return (String) getValue(0);
            }

            // The checkbox value is unboxed here, and every server call below passes it alongside
            // the customer id.
            public boolean isIncludeCM() {
                return ((Boolean) getValue(1)).booleanValue();
            }

            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getOpenARsByVendorIdCount(
                        getInputValue(), isIncludeCM());
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findOpenARsByVendorId(
                        firstIndex, length, getInputValue(), isIncludeCM());
            }

            public String getHeaderTitle() {
                return AccountingUtil.getString("ARHomePageOpenSearchPane.Title");
            }

            public ListUIInfoPane getInfoPane() {
                return new ARPastDueListUIInfoPane();
            }

            // These totals feed the info pane. The PDF page event reads them back through
            // getPrintTotalData as a collection of AccountingTotalMoneyResult, one per currency.
            public Object getInfoPaneData() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getOpenARsTotalMoneyByVendor(getInputValue(), isIncludeCM());
            }

            protected boolean hasInfoPane() {
                return true;
            }

            public PrintPageEvents getPageEvent() throws Exception {
                // The list UI is captured in a local so the anonymous page event can call
                // getPrintTotalData on it.
                final ARInvoiceListUI listUI = this;
                PrintPageEvents event = new PrintPageEvents(null, true) {
                    public void onEndPage(PdfWriter writer, Document document) {
                        super.onEndPage(writer, document);
                        try {
                            // Three columns: total paid, total due and grand total. The header
                            // cells are centered and use the info-pane labels with their trailing
                            // colon removed.
                            PdfPTable table = new PdfPTable(3);
                            table.setTotalWidth(document.right() - document.left());
                            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                            table.addCell(TemplateGenerator.getPhraseFromText(
                                    StringUtil.removeLastColon(AccountingUtil.getString("ARPastDueListUIInfoPane.TotalPaid")), PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(
                                    StringUtil.removeLastColon(AccountingUtil.getString("ARPastDueListUIInfoPane.TotalDue")), PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(
                                    StringUtil.removeLastColon(AccountingUtil.getString("ARPastDueListUIInfoPane.GrandTotal")), PrintConstant.TITLE_FONT_8));

                            Collection<AccountingTotalMoneyResult> result = (Collection) listUI.getPrintTotalData();
                            // Value rows are added only when totals exist. The default alignment
                            // switches to right first, so the header cells above stay centered and
                            // the amounts are right-aligned. Each currency adds one row of three
                            // cells, each prefixed with its currency code.
                            if (result != null && result.size() > 0) {
                                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
                                for (AccountingTotalMoneyResult total : result) {
                                    total.getCurrency();
                                    table.addCell(TemplateGenerator.getPhraseFromText(
                                            total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getTotalPaid()), PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(
                                            total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getAmountDue()), PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(
                                            total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()), PrintConstant.VALUE_FONT_8));
                                }
                            }
                            // Rows 0 to -1 writes every row. The y value is the table's top edge,
                            // so the table's bottom sits 10 points above document.top(), inside
                            // the top margin and clear of the page content.
                            table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 10, writer.getDirectContent());
                        } catch (Exception e) {
                            // Any failure while building or writing the table is shown to the user
                            // and not rethrown, so onEndPage itself never throws.
                            ClientUtil.showException(e);
                        }
                    }
                };
                return event;
            }

            // A 150-point top margin for printing; onEndPage draws the totals table into the space
            // above document.top().
            public int getTopMargin() {
                return 150;
            }

            // One row is skipped as a gap, then four headers go into columns 2 to 5, then one row
            // per currency follows; the method returns the next free row. For example, currentRow
            // 10 with two currencies puts headers on row 11, values on rows 12 and 13, and returns
            // 14.
            public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
                Collection result = (Collection) data;
                int i = 2;
                currentRow += 1;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARAgingInvoiceByIdListUI.Currency")), currentRow, i, sheet);
                i += 1;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARPastDueListUIInfoPane.TotalPaid")), currentRow, i, sheet);
                i += 1;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARPastDueListUIInfoPane.TotalDue")), currentRow, i, sheet);
                i += 1;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.GrandTotal")), currentRow, i, sheet);
                currentRow += 1;
                for (Iterator it = result.iterator(); it.hasNext(); ) {
                    AccountingTotalMoneyResult total = (AccountingTotalMoneyResult) it.next();
                    // The column resets to 2 for every currency so each value lines up under its
                    // header.
                    i = 2;
                    worker.addXLSCell(StringUtil.removeLastColon(total.getCurrency()), currentRow, i, sheet);
                    i += 1;
                    worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getTotalPaid())), currentRow, i, sheet);
                    i += 1;
                    worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getAmountDue())), currentRow, i, sheet);
                    i += 1;
                    worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), currentRow, i, sheet);
                    i += 1;
                    currentRow += 1;
                }
                return currentRow;
            }

        };
        ui.setTitle(AccountingUtil.getString("ARHomePageOpenSearchPane.Title"));
        ui.setHeaderTitle(AccountingUtil.getString("ARHomePageOpenSearchPane.HeaderTitle"));
        return ui;
    }
}
