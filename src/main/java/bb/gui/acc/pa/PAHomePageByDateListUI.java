/*
 * Runs and shows a payable-accrual search by date, reading its criteria by position from the
 * fields of PAHomePageByDateSearchPane. The same criteria go to the server three times: for the
 * row count, for each page of rows and, tagged "PA", for the money totals. For output it supplies
 * a report header listing the criteria that are set, a PDF page handler that draws totals, and a
 * spreadsheet footer with one row of totals per result.
 */
package bb.gui.acc.pa;

import bb.common.AccountingTotalMoneyResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APItemListUI;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.StatusTextField;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import jxl.write.WritableSheet;

final class PAHomePageByDateListUI extends APItemListUI {

    /**
     * The search pane that built this list through getSearchResultUI.
     */
    final PAHomePageByDateSearchPane pane;

    PAHomePageByDateListUI(PAHomePageByDateSearchPane pane) {

        super ();

        this.pane = pane;

    }

    /**
     * Indexes 0 to 10 in these getters follow the order of the fields in the search pane's
     * constructor, so the two must change together.
     */
    private String getDateType() {

        return (String) this.getValue(0);

    }

    private Date getFromDate() {

        return (Date) this.getValue(1);

    }

    private Date getToDate() {

        return (Date) this.getValue(2);

    }

    private String getPartNumber() {

        return (String) this.getValue(3);

    }

    private String getPartType() {

        return (String) this.getValue(4);

    }

    private String getProductCode() {

        return (String) this.getValue(5);

    }

    private String getVendorID() {

        return (String) this.getValue(6);

    }

    private String getVendorInvoiceNumber() {

        return (String) this.getValue(7);

    }

    private String getStatus() {

        return (String) this.getValue(8);

    }



    /**
     * Index 9 comes from the company-unit/account picker as a String array, with element 1 the
     * account number and element 0 the company unit.
     */
    private String getAccountNumber(){
        return ((String[]) this.getValue(9))[1];
    }

    private String getCompanyUnit(){
        return ((String[]) this.getValue(9))[0];
    }

    private String getReceiverNumber(){
        return (String) this.getValue(10);
    }

    /**
     * Uses the same criteria, in the same argument order, as queryFromServer, so the count matches
     * the rows that paging can reach.
     */
    public int getTotalCount() throws ServerActionException {

        return AccountingServerActionManager.getInstance().getEPByDateCount(
                  this.getPartNumber(),this.getPartType(),this.getAccountNumber(),getCompanyUnit(),
                this.getVendorID(),
                this.getVendorInvoiceNumber(), this.getStatus(),
                this.getDateType(), this.getFromDate(), this.getToDate(),this.getProductCode(),this.getReceiverNumber());

    }

    /**
     * Fetches one page, length rows starting at firstIndex, with the same criteria as
     * getTotalCount.
     */
    public Collection queryFromServer(int firstIndex, int length)
            throws ServerActionException {

        return AccountingServerActionManager.getInstance()
                .findEPByDate(this.getPartNumber(),this.getPartType(),this.getAccountNumber(),getCompanyUnit(), this.getVendorID(),
                        this.getVendorInvoiceNumber(), this.getStatus(),
                		this.getDateType(), this.getFromDate(), this.getToDate(),
                        this.getProductCode(),this.getReceiverNumber(),
                        firstIndex,length);

    }

    /**
     * The leading "PA" asks for payable-accrual totals over the same criteria as the listed rows.
     */
    public Object getInfoPaneData() throws ServerActionException {

        return AccountingServerActionManager.getInstance().findEPTotalMoneyByDate("PA",
                this.getPartNumber(),this.getPartType(),this.getAccountNumber(),getCompanyUnit(),
                this.getVendorID(),
                this.getVendorInvoiceNumber(), this.getStatus(),
                this.getDateType(), this.getFromDate(), this.getToDate(),
                this.getProductCode(),this.getReceiverNumber());

    }

    public int getTopMargin() {

        return 150;

    }

    /**
     * Builds a fresh print handler on each call, passing the current header title and true for the
     * horizontal flag.
     */
    public PrintPageEvents getPageEvent() throws Exception {

        PrintPageEvents pe = new PAHomePageByDatePrintEvents(this,
                this.getHeaderTitle(), true);

        return pe;

    }

    /**
     * Writes the totals footer after the list and returns the next free row. It moves down one
     * row, writes five labels in columns 2 to 6, then writes one row per
     * AccountingTotalMoneyResult. For example, with currentRow 10 and two results, the labels go
     * in row 11, the totals in rows 12 and 13, and 14 is returned.
     */
    public int printTotalXLS(int currentRow, WritableSheet sheet, Object data,
            PrintJobSwingWorker worker) throws Exception {

        Collection result = (Collection)data;

        /* Footer */
        int i = 2;
        currentRow++;
        worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString(
                "APHomePageByDateSearchPane.Currency")), currentRow, i, sheet);

        i++;
        worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString(
                "ARInvoiceByDateListUIInfoPane.SubTotal")), currentRow,
                i, sheet);
        i++;
        worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString(
                "APHomePageByDateSearchPane.TotalDiscount")), currentRow, i,
                sheet);

        i++;
        worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString(
                "APHomePageByDateSearchPane.TotalTax")), currentRow, i, sheet);

        i++;
        worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString(
                "APHomePageByDateSearchPane.GrandTotal")), currentRow, i,
                sheet);

        currentRow++;


        Iterator it = result.iterator();

        while (it.hasNext()) {

            AccountingTotalMoneyResult atmr = (AccountingTotalMoneyResult) it
                    .next();

            i = 2;
            worker.addXLSCell(StringUtil.removeLastColon(atmr.getCurrency()),
                    currentRow, i, sheet);

            i++;
            // Net, discount and tax are passed to the sheet as returned, while the grand total
            // below is first formatted as a two-decimal string.
            worker.addXLSCell(atmr.getTotalNet(), currentRow, i, sheet);
            i++;
            worker.addXLSCell(atmr.getDiscountTotal(), currentRow, i, sheet);
            i++;
            worker.addXLSCell(atmr.getTotalTax(), currentRow, i, sheet);
            i++;

            worker.addXLSCell(StringUtil.removeLastColon(ClientUtil
                    .getNumberStringWithTwoDigits(atmr.getGrandTotal())),
                    currentRow, i, sheet);
            i++;

            currentRow++;

        }

        return currentRow;

    }

    /**
     * Starts from the localized title and appends a label and value for each of from date, to
     * date, part number, part type, vendor and status that is set. The other criteria never
     * appear. With only vendor V1 set, the result is the title, a space, the vendor label, a space
     * and V1.
     */
    public String getHeaderTitle() {

        String headerTitle = AccountingUtil
                .getString("PAHomePageByDateSearchPane.PASearchbyDate");

        Date fromDate = this.getFromDate();

        if (!ClientUtil.isNullObject(fromDate)) {

            headerTitle = headerTitle
                    + " "
                    + AccountingUtil
                    .getString("APHomePageByDateSearchPane.From") + " "
                    + ClientUtil.getDateLocalString(fromDate);

        }

        Date toDate = this.getToDate();

        if (!ClientUtil.isNullObject(toDate)) {

            headerTitle = headerTitle
                    + " "
                    + AccountingUtil.getString("APHomePageByDateSearchPane.To")
                    + " " + ClientUtil.getDateLocalString(toDate);

        }

        if (!ClientUtil.isNullObject(this.getPartNumber())) {

            headerTitle = headerTitle
                    + " "
                    + AccountingUtil
                    .getString("APHomePageByDateSearchPane.PartNumber")
                    + " " + this.getPartNumber();

        }

        if (!ClientUtil.isNullObject(this.getPartType())) {

            headerTitle = headerTitle
                    + " "
                    + AccountingUtil
                    .getString("APHomePageByDateSearchPane.PartType")
                    + " " + this.getPartType();

        }

        if (!ClientUtil.isNullObject(this.getVendorID())) {

            headerTitle = headerTitle
                    + " "
                    + AccountingUtil
                    .getString("APHomePageByDateSearchPane.VendorID") + " "
                    + this.getVendorID();

        }

        if (!ClientUtil.isNullObject(this.getStatus())) {

            // Status is shown by its display text from StatusTextField, not by its stored code.
            headerTitle = headerTitle
                    + " "
                    + AccountingUtil
                    .getString("APHomePageByDateSearchPane.Status")
                    + " " + StatusTextField.getShowingText(this.getStatus());

        }

        return headerTitle;

    }

}
