/*
 * Lists sales-code commission totals in a paged table whose header groups columns under two
 * headings: a sales-code group over the first eight columns and a totals group over columns 8
 * through 14. The five search criteria are read by position from getValue slots 0 to 4.
 * queryFromServer and getTotalCount pass the same criteria, so the page of rows and the count
 * describe the same search.
 */
package bb.gui.acc.ar;

import bb.common.ArSalesCodeTotalListResult;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;

import java.util.Collection;
import java.util.Date;

import javax.swing.table.TableColumnModel;

import twaver.table.TTable;

public class SalesCodeCommissionListUI extends AbstractListUI {

    public SalesCodeCommissionListUI() {
        super(false);
    }

    protected TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();

        //setup group header
        GroupableTableColumnModel newModel = new GroupableTableColumnModel();
        TableColumnModel oldModel = table.getColumnModel();
        for (int i = 0; i < oldModel.getColumnCount(); i++) {
            newModel.addColumn(oldModel.getColumn(i));
        }
        table.setColumnModel(newModel);

        // The default header UI does not draw column groups, so the groupable header UI must be
        // installed for the group headings to show.
        table.getTableHeader().setUI(new GroupableTableHeaderUI());

        ColumnGroup groupCode = new ColumnGroup(AccountingUtil.getString("ARHomePageSalesCodeCommissionSearchPane.SalesCodeGroupColumnName"));

        // Indexes 0 to 7 cover eight columns, and the next loop reads up to index 14, so the
        // column configuration must define at least 15 columns.
        for (int i = 0; i < 8; i++) {
            groupCode.add(newModel.getColumn(i));
        }
        newModel.addColumnGroup(groupCode);

        ColumnGroup groupTotals = new ColumnGroup(AccountingUtil.getString("ARHomePageSalesCodeCommissionSearchPane.TotalGroupColumnName"));

        // The bound is inclusive, so this group holds seven columns, 8 through 14. Any column
        // after index 14 stays outside both groups.
        for (int i = 8; i <= 14; i++) {
            groupTotals.add(newModel.getColumn(i));
        }
        newModel.addColumnGroup(groupTotals);
        return table;
    }


    //select search criteria (date range, etc)
    public String getDateType() {
        // Each getter casts a fixed getValue slot, from 0 to 4, so the search pane must store
        // values of these types in that order.
        return (String) getValue(0);
    }

    public String getStatus() {
        return (String) getValue(1);
    }

    public Date getFromDate() {
        return (Date) getValue(2);
    }

    public Date getToDate() {
        return (Date) getValue(3);
    }

    public String getSalesCode() {
        return (String) getValue(4);
    }


    protected Class getVOClass() {
        return ArSalesCodeTotalListResult.class;
    }


    protected String getConfFileName() {
        return "ArSalesCodeTotalListResult.xml";
    }

    /**
     * firstIndex and maxLength select one page of rows. The criteria here match those in
     * getTotalCount.
     */
    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return AccountingServerActionManager.getInstance().findArSalesCodeTotalByDate(
                getDateType(), getStatus(), getSalesCode(),
                getFromDate(), getToDate(),
                firstIndex, maxLength);
    }

    public int getTotalCount() throws ServerActionException {
        return AccountingServerActionManager.getInstance().getArSalesCodeTotalCountByDate(
                getDateType(), getStatus(), getSalesCode(),
                getFromDate(), getToDate());
    }

    public String getHeaderTitle() {
        return AccountingUtil.getString("ARHomePageSalesCodeCommissionSearchPane.Title");
    }
}
