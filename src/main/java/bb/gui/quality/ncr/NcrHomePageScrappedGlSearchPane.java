/*
 * Builds a scrapped-NCR report as a GL debit and credit list, filtered by NCR number and a
 * transaction date range. The list reads the pane's three inputs back through getValue and
 * normalizes the NCR text to carry an NCR prefix. The six other GL filters are fixed empty
 * strings. Count, page and total queries all go to the accounting server with the same conditions.
 * The info pane and the PDF and spreadsheet printing show debit and credit totals taken from the
 * map that getInfoPaneData returns.
 */
package bb.gui.quality.ncr;

import bb.common.GLDebitCreditListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLDebitCreditListTotalInfoPane;
import bb.gui.acc.gl.GLListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Cell;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.math.BigDecimal;
import java.util.Map;

import jxl.write.WritableSheet;

import twaver.table.TTable;

public class NcrHomePageScrappedGlSearchPane extends HomePageMultiRowSearchPane {

    public NcrHomePageScrappedGlSearchPane() {
        super(new String[]{
            AccountingUtil.getString("GLHomepageSearchByCreditDebit.NCR"),
            AccountingUtil.getString("GLHomepageSearchByCreditDebit.DateofTransFrom"),
            AccountingUtil.getString("GLHomepageSearchByCreditDebit.To")},
                new javax.swing.JComponent[]{
                    new javax.swing.JTextField(),
                    new JDatePicker(ClientUtil.getMonthFirstDay()),
                    new JDatePicker()

                },
                AccountingUtil.getString("NcrHomePageScrappedGlSearchPane.NCRscrappedreport"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {

        // The anonymous list reads its filters with getValue indices 0 to 2. These follow the
        // order of the text field and the two date pickers built in the constructor.
        GLListUI result = new GLListUI() {

            {
                // Instance initializer that removes the quick search pane as the list is built;
                // this list overrides no quick search queries.
                getOperationPane().deleteQuickSearchPane();
            }

            private String getNCR() {
                // The cast to String matches the JTextField placed at index 0.
                String result = (String) getValue(0);
                return result;
            }

            // Null becomes NCR. Any text whose first letter is n or N is kept as typed, and
            // anything else gets NCR in front. For example, 123 becomes NCR123, while ncr123 and
            // N7 stay unchanged.
            private String getCorrectNCR() {
                String ncr = getNCR();
                if (ncr == null) {
                    return "NCR";
                } else if (ncr.toLowerCase().startsWith("n")
                        || ncr.toLowerCase().startsWith("nc")
                        || ncr.toLowerCase().startsWith("ncr")) {
                    return ncr;
                } else {
                    return "NCR" + ncr;
                }

            }

            private java.util.Date getFromDate() {
                return (java.util.Date) getValue(1);
            }

            private java.util.Date getToDate() {
                return (java.util.Date) getValue(2);
            }

            // These six getters give fixed empty strings, so only the NCR and the date range vary
            // between searches.
            private String getAddressID() {
                return "";
            }

            private String getAP() {
                return "";
            }

            private String getAR() {
                return "";
            }

            private String getShipper() {
                return "";
            }

            private String getReceiver() {
                return "";
            }

            private String getOurPOWO() {
                return "";
            }

            @Override
            protected Class getVOClass() {
                return GLDebitCreditListResult.class;
            }

            // Takes the same nine conditions, in the same order, as queryFromServer so that the
            // count matches the pages.
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().
                        getGLCreditDebitCountByConditions(
                        getAddressID(),
                        getAP(),
                        getAR(),
                        getCorrectNCR(),
                        getShipper(),
                        getReceiver(),
                        getOurPOWO(),
                        getFromDate(),
                        getToDate());

            }

            // Adds firstIndex and length after the nine conditions to fetch one page.
            public java.util.Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().
                        findGLCreditDebitByConditions(
                        getAddressID(),
                        getAP(),
                        getAR(),
                        getCorrectNCR(),
                        getShipper(),
                        getReceiver(),
                        getOurPOWO(),
                        getFromDate(),
                        getToDate(),
                        firstIndex,
                        length);
            }

            @Override
            public String getHeaderTitle() {
                // Uses the raw NCR text, not the prefixed form sent to the server. Each part is
                // added only when ClientUtil.isNullObject says it is set. With NCR 45 and only a
                // from date, the title is the base text, the NCR label, 45, the from label and the
                // local date string.
                String result = AccountingUtil.getString("GLHomepageSearchByCreditDebit.SearchGLTransactionCreditandDebit");

                if (!ClientUtil.isNullObject(getNCR())) {
                    result = result + " " + AccountingUtil.getString("GLHomepageSearchByCreditDebit.NCR") + " " + getNCR();
                }
                if (!ClientUtil.isNullObject(getFromDate())) {
                    result = result + " " + AccountingUtil.getString("GLHomepageSearchByCreditDebit.DateofTransFrom") + " " + ClientUtil.getDateLocalString(getFromDate());
                }
                if (!ClientUtil.isNullObject(getToDate())) {
                    result = result + " " + AccountingUtil.getString("GLHomepageSearchByCreditDebit.To") + " " + ClientUtil.getDateLocalString(getToDate());
                }

                return result;
            }

            @Override
            public TTable createTable() {

                // Columns come from GLListUI.initAPAgingTableAttributes registered for BB2Node.
                // initExtendColumn and ClientUtil.setCNglNumberVisible then adjust the table.
                HyperElementTable result = new HyperElementTable();
                result.registerElementClassAttributes(BB2Node.class, GLListUI.initAPAgingTableAttributes(false));
                result.initExtendColumn();
                ClientUtil.setCNglNumberVisible(result, 0, 1);

                return result;
            }

            //info--------------------------------------------
            @Override
            public ListUIInfoPane getInfoPane() {
                return new GLDebitCreditListTotalInfoPane(this);
            }

            @Override
            protected boolean hasInfoPane() {
                // Paired with getInfoPane, which supplies a GLDebitCreditListTotalInfoPane bound
                // to this list.
                return true;
            }/*  end hasInfo */

            @Override
            public Object getInfoPaneData() throws ServerActionException {

                // Literal empty strings stand where the list's fixed getters are used elsewhere,
                // alongside the same prefixed NCR and dates. The totals therefore cover the same
                // conditions as the list.
                return AccountingServerActionManager.getInstance().
                        getGLCreditDebitByConditionsTotal("",
                        "",
                        "",
                        getCorrectNCR(),
                        "",
                        "",
                        "",
                        getFromDate(),
                        getToDate());

            }//  end getInfoPaneData   

            // Writes one total line: a blank cell spanning 13 columns for China accounts or 12
            // otherwise, then a blank cell, the Total label, the debit and the credit.
            public int printTotalPdf(PdfPTable pdfTable, Object data, PrintJobSwingWorker printJob) throws Exception {
                com.lowagie.text.pdf.PdfPCell tmp = new com.lowagie.text.pdf.PdfPCell();
                //skip columns
                int firstColumnSpan = CompanySettingsUtil.isChinaAccount() ? 13 : 12;
                tmp.setColspan(firstColumnSpan);
                pdfTable.addCell(tmp);

                Map dataMap = (Map) data;

                BigDecimal totalDebit = null;
                BigDecimal totalCredit = null;

                // The DEBIT and CREDIT map entries are read as BigDecimal. A null map leaves both
                // totals null before formatting.
                if (dataMap != null) {
                    totalDebit = (BigDecimal) dataMap.get("DEBIT");
                    totalCredit = (BigDecimal) dataMap.get("CREDIT");
                }

                tmp.setColspan(1);
                tmp.setHorizontalAlignment(Cell.ALIGN_RIGHT);
                tmp = new PdfPCell();
                tmp.setPhrase(TemplateGenerator.getPhraseFromText("", printJob.getValueFont()));
                pdfTable.addCell(tmp);



                tmp = new PdfPCell();
                tmp.setPhrase(TemplateGenerator.getPhraseFromText(AccountingUtil.getString("GLDebitCreditListTotalInfoPane.Total"), printJob.getValueFont()));
                pdfTable.addCell(tmp);

                tmp.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(totalDebit), printJob.getValueFont()));
                pdfTable.addCell(tmp);

                tmp.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(totalCredit), printJob.getValueFont()));
                pdfTable.addCell(tmp);
                return 1;
            }

            // Writes Total at column 13, the debit at 15 and the credit at 16 of currentRow, then
            // returns the next row. Called with row 20, it fills row 20 and returns 21.
            public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker printJob) throws Exception {
                Map dataMap = (Map) data;

                BigDecimal totalDebit = null;
                BigDecimal totalCredit = null;

                if (dataMap != null) {
                    totalDebit = (BigDecimal) dataMap.get("DEBIT");
                    totalCredit = (BigDecimal) dataMap.get("CREDIT");

                }
                // These columns are fixed and do not change with the China account setting that
                // widens the PDF line.
                int column = 13;
                printJob.addXLSCell(AccountingUtil.getString("GLDebitCreditListTotalInfoPane.Total"), currentRow, column, sheet);
                column += 2;
                printJob.addXLSCell(totalDebit, currentRow, column, sheet);
                column += 1;
                printJob.addXLSCell(totalCredit, currentRow, column, sheet);
                currentRow++;
                return currentRow;

            }
            //end info----------------------------------------
        };
        return result;

    }
}
