/*
 * An abstract list screen of sales orders that carry prepayments, with rows typed as
 * SalesOrderListResult and columns set by SalesOrderPrepayListUI.xml. createTable turns the first
 * column into a link that opens the make-payable screen for the clicked order. It also swaps in a
 * groupable column model so that columns 3 and 4 sit under one shared customer header.
 */
package bb.gui.acc.arprepay;

import bb.common.SalesOrderListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperLinkAction;

import javax.swing.table.TableColumnModel;

import twaver.table.TTable;

public abstract class SalesOrderwithPrepayListUI extends AbstractListUI {

    public SalesOrderwithPrepayListUI() {
        super(false);
    }

    protected String getConfFileName() {
        return "SalesOrderPrepayListUI.xml";
    }

    protected Class getVOClass() {
        return SalesOrderListResult.class;
    }

    public String getHeaderTitle() {
        return AccountingUtil.getString("ARHomePageSearchSOWithPrepayWithoutPayable.SOwithPrepay");
    }

    protected TTable createTable() {
        BaseListTable table = (BaseListTable)super.createTable();
        // Column 0's link passes the cell value as text to the make-payable screen, with this list
        // as its parent.
        table.setHyperAction(0, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                SalesOrderActionManager.showMakePayableWithSOPrepayUI(SalesOrderwithPrepayListUI.this, value.toString());
            }
        });
        // Columns are copied in their existing order into a groupable model, so the indices used
        // below still name the same configured columns.
        TableColumnModel oldModel = table.getColumnModel();
        GroupableTableColumnModel newModel = new GroupableTableColumnModel();
        for (int i = 0; i < oldModel.getColumnCount(); i++) {
            newModel.addColumn(oldModel.getColumn(i));
        }
        table.setColumnModel(newModel);
        // A groupable header UI is needed for the column group to be drawn as a shared header.
        table.getTableHeader().setUI(new GroupableTableHeaderUI());
        ColumnGroup group = new ColumnGroup(AccountingUtil.getString("SalesOrderwithPrepayListUI.Customer"));
        // Indices 3 and 4 follow the column order of the configuration file, so they must stay in
        // step with it.
        group.add(newModel.getColumn(3));
        group.add(newModel.getColumn(4));
        newModel.addColumnGroup(group);
        return table;
    }
}
