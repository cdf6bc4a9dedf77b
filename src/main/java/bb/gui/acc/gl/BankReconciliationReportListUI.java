/*
 * Abstract paged list of bank reconciliation reports, showing month, account number and status for
 * each row. Subclasses supply the query, the count and the header title, as the anonymous one in
 * BankReconciliationReportHomePagePane does. Opening, adding and deleting go through
 * BankReconciliationReportActionManager.
 */
package bb.gui.acc.gl;

import bb.common.BankReconciliationReportVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.ChartOfAccountRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class BankReconciliationReportListUI extends AbstractListUI {

    public BankReconciliationReportListUI() {
        super(false);
    }

    protected Class getVOClass() {
        return BankReconciliationReportVO.class;
    }

    protected AbstractActionManager createActionManager() {
        return new BankReconciliationReportActionManager(this);
    }

    protected TTable createTable() {
    	HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attrs = new ArrayList<ElementAttribute>();
        String prefix="bb2.";
        // Month and status are centred and the account number uses ChartOfAccountRenderer; month
        // and account number are read from the report's pk.
        attrs.add(HyperElementTable.createClientProperty(prefix+"pk.month", AccountingUtil.getString("BankReconciliationReportListUI.Month"), false,new CenteredRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix+"pk.accountNumber", AccountingUtil.getString("GeneralLedgerByDateListResult.AccountNumber"),false,new ChartOfAccountRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix+"status",AccountingUtil.getString("BankReconciliationReportListUI.Status"), false,new CenteredRenderer()));
        table.registerElementClassAttributes(BB2Node.class, attrs);
        table.initExtendColumn();
        table.setEditable(true);
        return table;
    }
}
