/*
 * Supplies a paged list of running-account order items, filtered by an order number, included and
 * excluded customers, a payable method and a date range fixed at construction, plus the pane's
 * order type. Each page request runs two server queries with the same filters and offsets. The
 * first is the main item query, whose result is stored and returned. The second is a
 * negative-onhand receipt query, stored separately. The count and the info-pane total repeat those
 * filters. Printing uses its own page-event class, and the XLS total block writes a label row
 * above a value row.
 */
package pos.report;

import bb.common.AccountingTotalMoneyResult;
import bb.common.RunningAccountOrderItemResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.util.Collection;
import java.util.Date;

import jxl.write.WritableSheet;

import twaver.table.TTable;

final class PosReportUIMakeSOListUI extends RunningAccountItemOrderListUI {
    final String raoNumber;
    final String[] includeCustomer;
    final String[] excludeCustomer;
    final String payableMethod;
    final Date fromDate;
    final Date toDate;
    /**
     * Only the pane's orderType is read, and it is read at each query rather than copied here, so
     * a later change to it affects later queries while the other filters stay as constructed.
     */
    final PosReportUIMakeSOPane pane;

    PosReportUIMakeSOListUI(PosReportUIMakeSOPane pane, String raoNumber, String[] includeCustomer, String[] excludeCustomer, String payableMethod, Date fromDate, Date toDate) {
        super();
        this.pane = pane;
        this.raoNumber = raoNumber;
        this.includeCustomer = includeCustomer;
        this.excludeCustomer = excludeCustomer;
        this.payableMethod = payableMethod;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        // getTotalCount and getInfoPaneData pass the same leading filter arguments and the literal
        // true, so a change to one call's filters needs the same change in the other two, or the
        // page count and totals drift from the rows shown.
        Collection<RunningAccountOrderItemResult> result = CompanySettingServerActionManager.getInstance().findRunningAccountOrderItems(this.raoNumber, this.includeCustomer, this.excludeCustomer, this.payableMethod, this.fromDate, this.toDate, this.pane.orderType, true, null, null, null, null, null, null, false, firstIndex, maxLength);
        // Paged with the same firstIndex and maxLength as the main query, so both collections
        // cover the same window.
        Collection<RunningAccountOrderItemResult> negativeResult = CompanySettingServerActionManager.getInstance().findReceiptItemsByNegativeOnhand(this.raoNumber, this.includeCustomer, this.excludeCustomer, this.payableMethod, this.fromDate, this.toDate, this.pane.orderType, true, null, null, firstIndex, maxLength);
        // Both collections are stored before returning, but only the main one goes back to the
        // paging caller; the negative rows are kept only through setNegativeResult.
        this.setResult(result);
        this.setNegativeResult(negativeResult);
        return result;
    }

    public int getTotalCount() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getRunningAccountOrderItemCount(this.raoNumber, this.includeCustomer, this.excludeCustomer, this.payableMethod, this.fromDate, this.toDate, this.pane.orderType, true, null, null, null, null, null, null);
    }

    public Object getInfoPaneData() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findRaoTotal(this.raoNumber, this.includeCustomer, this.excludeCustomer, this.payableMethod, this.fromDate, this.toDate, this.pane.orderType, true, null, null, false);
    }

    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        table.setRowHeight(35);
        // Column attributes for BB2Node elements come from getElementAttributes(false) and are
        // registered before the extended columns are set up.
        table.registerElementClassAttributes(BB2Node.class, this.getElementAttributes(false));
        table.initExtendColumn();
        return table;
    }

    public int getTopMargin() {
        return 140;
    }

    public PrintPageEvents getPageEvent() throws Exception {
        PrintPageEvents event = new PosReportUIMakeSOPrintEvents(this, null, true);
        return event;
    }

    /**
     * Expects data to be an AccountingTotalMoneyResult; any other type fails the cast. Called with
     * currentRow 10, it writes labels on row 11 and values on row 12, then returns 13.
     */
    public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
        AccountingTotalMoneyResult total = (AccountingTotalMoneyResult)data;
        // Both rows start at column 2 and fill columns 2 through 6.
        int i = 2;
        worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.UnitTotal")), ++currentRow, i++, sheet);
        worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalDiscount")), currentRow, i++, sheet);
        worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.GrandTotal")), currentRow, i++, sheet);
        worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.AvgMargin")), currentRow, i++, sheet);
        worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.StdMargin")), currentRow, i++, sheet);
        // Reset so each value lands under its label.
        i = 2;
        worker.addXLSCell(total.getUnitTotal(), ++currentRow, i++, sheet);
        worker.addXLSCell(total.getDiscountTotal(), currentRow, i++, sheet);
        worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), currentRow, i++, sheet);
        // Each margin cell joins the amount and the percent as amount/percent%.
        worker.addXLSCell(ClientUtil.getNumberStringWithTwoDigits(total.getAvgMargin()) + "/" + ClientUtil.getNumberStringWithTwoDigits(total.getAvgMarginPercent()) + "%", currentRow, i++, sheet);
        worker.addXLSCell(ClientUtil.getNumberStringWithTwoDigits(total.getStdMargin()) + "/" + ClientUtil.getNumberStringWithTwoDigits(total.getStdMarginPercent()) + "%", currentRow, i++, sheet);
        // The returned row is one past the value row.
        ++currentRow;
        return currentRow;
    }
}
