/*
 * Builds a home page search pane with five inputs (from month, to month, an OPEN/CLOSED/ALL status
 * choice, a customer pick and a checkbox) and, on search, checks the month range before returning
 * an anonymous ARMonthStatListUI. That list reads the inputs back by position through getValue and
 * sends the same five criteria to AccountingServerActionManager for the row count, each page of
 * rows and the per-month sums. Its columns are built from the chosen range: customer id, name, one
 * column per year-month and a total column. The totals pane reuses that same column list, so its
 * single summary row lines up under the month columns.
 */
package bb.app.lite2.acc.ar;

import bb.common.MonthSoOrArByCustomerResult;
import bb.common.YearMonthManager;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARMonthStatListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.MonthSpinner;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.CVAddressRenderer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JSpinner;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class ARHomePageMonthReportByCustomerID extends HomePageMultiRowSearchPane {

    public ARHomePageMonthReportByCustomerID() {
        // The label array and the component array are parallel, and each component's position is
        // the index that the result UI's getters pass to getValue, so any reordering here must be
        // mirrored there.
        super(new String[]{
            AccountingUtil.getString("ARhomePageMonthReportByCustomerID.MonthFrom"),
            AccountingUtil.getString("ARhomePageMonthReportByCustomerID.To"),
            AccountingUtil.getString("ARhomePageMonthReportByCustomerID.ARStatus"),
            AccountingUtil.getString("ARhomePageMonthReportByCustomerID.CustomerID"),
            AccountingUtil.getString("ARHomePageMonthReportByCustomerID.IncludeCM")
        },
          new JComponent[]{
            new MonthSpinner(), new MonthSpinner(), new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "ALL"}),
            new AddressBrowserPickPane(), new JCheckBox()
         }, AccountingUtil.getString("ARhomePageMonthReportByCustomerID.SearchCustomerMonthStatReport"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        final MonthSpinner dateFrom = (MonthSpinner)getInputComponent(0);
        final MonthSpinner dateTo = (MonthSpinner)getInputComponent(1);
        Date fromDate = dateFrom.getDate();
        Date toDate = dateTo.getDate();
        // Checks run in order: empty from month, then empty to month, then to month before from
        // month. Each failure shows a message, focuses the offending spinner's text field and
        // returns null so no result UI is built. Equal months pass because before is strict.
        if(fromDate == null) {
            ClientUtil.showMessage(this,
                AccountingUtil.getString("ARhomePageMonthReportByCustomerID.FromMonthCannotbeempty"));
            ((JSpinner.DateEditor)dateFrom.getEditor()).getTextField().requestFocus();
            return null;
        }else if(toDate == null) {
            ClientUtil.showMessage(this,
                AccountingUtil.getString("ARhomePageMonthReportByCustomerID.ToMonthCannotbeempty"));
            ((JSpinner.DateEditor)dateTo.getEditor()).getTextField().requestFocus();
            return null;
        }else if(toDate.before(fromDate)) {
            ClientUtil.showMessage(this,
                AccountingUtil.getString("ARhomePageMonthReportByCustomerID.ToMonthCannotbeearlierthanFrom"));
            ((JSpinner.DateEditor)dateTo.getEditor()).getTextField().requestFocus();
            return null;
        }
        ARMonthStatListUI ui = new ARMonthStatListUI(){

            // Index 0 is the first MonthSpinner; indexes 1 to 4 below follow the component order
            // in the constructor.
            private Date getFromDate() {
                return (Date) getValue(0);
            }

            private Date getToDate() {
                return (Date) getValue(1);
            }

            private String getArStatus(){
                return (String)getValue(2);
            }

            private String getCustomerId(){
                return (String)getValue(3);
            }

            private boolean isIncludeCM(){
                // The checkbox value is cast to Boolean and unboxed to a primitive.
                return (Boolean)getValue(4);
            }

            @Override
            protected TTable createTable() {
                HyperElementTable table = new HyperElementTable();
                initTable(table, getFromDate(), getToDate());
                return table;
            }

            @Override
            public boolean checkInput() throws ServerActionException {
                HyperElementTable table = (HyperElementTable)getTable();
                initTable(table, getFromDate(), getToDate());
                ((DefaultListUITotalInfoPane)infoPane).clear();
                infoPane = initInfoPane(getFromDate(), getToDate());
                setStatus(getArStatus());
                return true;
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // The count uses the same five criteria in the same order as queryFromServer, so
                // the paging total matches the rows fetched.
                return AccountingServerActionManager.getInstance().getMonthARByCustomerCount(getFromDate(), getToDate(), getArStatus(), getCustomerId(), isIncludeCM());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findMonthARByCustomer(getFromDate(), getToDate(), getArStatus(), getCustomerId(), isIncludeCM(), firstIndex, maxLength);
            }

            @Override
            public ListUIInfoPane getInfoPane() {
                // Uses fromDate and toDate captured from the enclosing method when the search ran,
                // not the current getValue results.
                return initInfoPane(fromDate, toDate);
            }

            public ListUIInfoPane initInfoPane(final Date monthFrom, final Date monthTo) {
                return new DefaultListUITotalInfoPane(this){
                    @Override
                    protected ArrayList<ElementAttribute> getAttribute() {
                        // The totals pane takes the main table's column list, so the summary
                        // amounts fall under the matching month columns.
                        return initTableColumns(monthFrom, monthTo);
                    }

                    @Override
                    protected ArrayList<Integer> getNoNeedRendererColumns(){
                        ArrayList<Integer> list = new ArrayList<Integer>();
                        // Only column 0, the customer id column, is listed as not needing a
                        // renderer.
                        list.add(0);
                        return list;
                    }

                    @Override
                    protected void setVO(Object data, HyperElementTable table){
                        // Other data types are ignored. The data box is cleared first, so repeated
                        // calls replace the single summary row instead of adding more.
                        if(data instanceof MonthSoOrArByCustomerResult){
                            table.getDataBox().clear();
                            table.addElement(data);
                        }
                    }
                };
            }

            @Override
            public Object getInfoPaneData() throws ServerActionException {
                Map<String, BigDecimal> map = AccountingServerActionManager.getInstance().getMonthARByCustomerSum(getFromDate(), getToDate(), getArStatus(), getCustomerId(), isIncludeCM());
                MonthSoOrArByCustomerResult result = new MonthSoOrArByCustomerResult();
                BigDecimal subTotal = BigDecimal.ZERO;
                // Adds every month's sum into one grand total; for example two months holding 100
                // and 50 give 150, and an empty map leaves ZERO.
                for(String i : map.keySet()){
                    subTotal = subTotal.add(map.get(i));
                }
                // The label and grand total go into customerId because that is the first column;
                // name is blank and the month map fills the month and total columns.
                result.setCustomerId(AccountingUtil.getString("ARhomePageMonthReportByCustomerID.Total")
                                   + ClientUtil.getNumberString(subTotal));
                result.setCustomerName("");
                result.setMonthAmountMap(map);
                return result;
            }

            public ArrayList<ElementAttribute> initTableColumns(Date monthFrom, Date monthTo){
                ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
                // The same "bb2." prefix is written out literally in createMonthColumn and
                // createTotalColumn.
                String prefix = "bb2.";

                att.add(HyperElementTable.createClientProperty(prefix+"customerId",
                    StringUtil.removeLastColon(AccountingUtil.getString("ARhomePageMonthReportByCustomerID.CustomerID")),
                    false, new CVAddressRenderer()));

                att.add(HyperElementTable.createClientProperty(prefix+"customerName",
                    AccountingUtil.getString("ARhomePageMonthReportByCustomerID.Name"), false));

                // Month and total columns are added only when both dates are present; otherwise
                // the table has just the two customer columns. Column order follows the iteration
                // order of the returned Set.
                if(monthFrom != null && monthTo != null){
                    Set<String> months = YearMonthManager.getYearMonths(monthFrom, monthTo);
                    for(Iterator<String> it = months.iterator(); it.hasNext(); ) {
                        String month = it.next();
                        att.add(createMonthColumn(month));
                    }
                    att.add(createTotalColumn());
                }
                return att;
            }

            public void initTable(HyperElementTable table, Date monthFrom, Date monthTo){
                ArrayList<ElementAttribute> att = initTableColumns(monthFrom, monthTo);
                // Registers the new column list and resets the model so the table picks up the
                // changed set of columns.
                table.registerElementClassAttributes(BB2Node.class, att);
                table.getTableModel().reset();

                table.initExtendColumn();
                int count = table.getColumnCount();
                // Index 2 onward are the month and total columns, none sortable; the two customer
                // columns are mapped to the server sort fields below.
                for(int i=2; i<count; i++){
                    table.getColumnByIndex(i).setSortable(false);
                }
                table.getSortByColumn().put(table.getColumnByIndex(0), "so.customerId");
                table.getSortByColumn().put(table.getColumnByIndex(1), "customer.name");
                table.setEditable(true);
            }

            public ElementAttribute createMonthColumn(String month){
                Date date = YearMonthManager.getMonthFirstDate(month);
                // "MMMyy" gives the locale's short month name followed by a two-digit year as the
                // column header.
                String monthDisplayName = (new SimpleDateFormat("MMMyy", ClientContext.getLocale())).format(date);
                // The text after '@' is the same year-month string that names the column;
                // createTotalColumn uses "total" in that place.
                ElementAttribute attr = HyperElementTable.createClientProperty("bb2.monthAmountMap@"+month, monthDisplayName,
                    false, new ARMonthStatListUI.ARMonthStatAmountRenderer());
                attr.setExtraWidthAssignable(false);
                return attr;
            }

            public ElementAttribute createTotalColumn(){
                ElementAttribute attr = HyperElementTable.createClientProperty("bb2.monthAmountMap@total",
                    AccountingUtil.getString("ARInvoiceItemBYPartAndDateListUI.SubTotal"),
                    false, new ARMonthStatListUI.ARMonthStatAmountRenderer());
                attr.setExtraWidthAssignable(false);
                return attr;
            }
        };

        return ui;
    }
}
