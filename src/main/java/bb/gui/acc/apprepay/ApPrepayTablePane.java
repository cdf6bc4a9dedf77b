/*
 * Builds the tabbed detail area for one prepay. The items tab is added once, at construction. On
 * each setVO call, the items table is loaded and the transactions and debits/credits tabs are
 * filled from server lookups keyed by the prepay number. The items table gets a payment link that
 * opens a payment dialog with the clicked row's due amount and item number. Transactions whose app
 * number ends in VOID are drawn struck through.
 */
package bb.gui.acc.apprepay;

import bb.common.ApPrepayVO;
import bb.common.DebitsCreditsResult;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.StrikethroughFilter;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.GLTable;
import bb.gui.swing.HyperLinkAction;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class ApPrepayTablePane extends JPanel {
    
    private JTabbedPane tab = new JTabbedPane();
// for transaction
    private GLTable transactionTable = new GLTable("APP");
    private JScrollPane transacPane = new JScrollPane(transactionTable);
    
    /**
     * Set by setVO and read by both init methods, which need the prepay number for their server
     * lookups.
     */
    private ApPrepayVO vo = null;
    
    // for debits credits
    private ApPrepayDebCrePane debCreTablePane = new ApPrepayDebCrePane();
    ApPrepayItemTable itemTable  =new ApPrepayItemTable(false);
    
    
    public ApPrepayTablePane() {
        init();
    }
    
    private void init() {
        this.setLayout(new BorderLayout());
        add(tab, BorderLayout.CENTER);
        tab.add(new JScrollPane(itemTable), AccountingUtil.getString("ApPrepayTablePane.Items"));
    }
    
    
    
    /**
     * Must be called with a non-null record. Each call adds the transaction and debits/credits tabs
     * again after the items tab, and drops the transaction tab of a prepay without transactions.
     */
    public void setVO(ApPrepayVO vo) {
        this.vo = vo;
        itemTable.installTableData(vo.getApPrepayItem());
        initTransactionTable();
        initDCTable();
        
        // The link action reads the due amount and item number from client properties carried by
        // each row node; a missing property reaches the dialog as null.
        itemTable.setHyperAction("bb2.text:" + AccountingUtil.getString("ApPrepayItemTable.Payment"), new HyperLinkAction(){
			@Override
			public void hyperLinkClicked(int row, int column, Object value) {
			    BB2Node node = (BB2Node) itemTable.getElementByRowIndex(row);
			    
			    
			    BigDecimal due = (BigDecimal) node.getClientProperty("bb2.appiPrepayDue");
			    String itemNumber = (String) node.getClientProperty("bb2.pk.apPrepayItemNumber");
			    
				// Inside the action, vo is the setVO parameter captured by the anonymous class,
				// not the field, and this pane becomes the dialog's owner.
				AppPaymentAddUI addUI= new AppPaymentAddUI(ApPrepayTablePane.this, due,itemNumber,vo);
				addUI.setTitle(AccountingUtil.getString("APPaymentTablePane.2AddPayment"));
				addUI.setVisible(true);
				// Asks the clicked row node to redraw once the setVisible call has returned.
				node.updateUI();
				
				
			}});
        
    }
    
    
    private void initTransactionTable() {
        
        // Each call installs a fresh filter, replacing the one set by the previous setVO.
        createTableFilter();
        Collection trans = null;
        try {
            // Asks for every transaction (offset 0, limit Integer.MAX_VALUE). On a server error,
            // trans stays null and the tab is dropped.
            trans = AccountingServerActionManager.getInstance().findTransactionByAppNumber(vo.getApPrepayNumber(),true,0,Integer.MAX_VALUE);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        // JTabbedPane.remove does nothing when the tab is absent, and the old table data stays
        // installed in the hidden table.
        if (trans == null || trans.size() == 0) {
            tab.remove(transacPane);
            return;
        }
            
        transactionTable.installTableData(trans);
        
        // Swing removes a component that is already in a tabbed pane before adding it again, so
        // repeated calls keep a single transaction tab, placed at the end.
        tab.add(transacPane, AccountingUtil.getString("APDetailUITablePane.Transaction"));
    }
    
    private void createTableFilter() {
        StrikethroughFilter filter = new StrikethroughFilter() {
            public boolean needStrikethrough(Object obj) {
                // Only ledger entries with a non-null app number ending in VOID are struck
                // through; rows of any other type draw normally.
                if (obj instanceof GeneralLedgerVO) {
                    GeneralLedgerVO glVO = (GeneralLedgerVO)obj;
                    if (glVO.getAppNumber() != null)
                        return glVO.getAppNumber().endsWith("VOID");
                }
                return false;
            }
        };
        transactionTable.setStrikethroughFilter(filter);
    }
    
private void initDCTable() {
        
        Collection debList = null;
        Collection creList = null;
        DebitsCreditsResult debitsAndCredits = null;
        try {
            debitsAndCredits = AccountingServerActionManager.getInstance().getDebitsCreditsResultForApp(vo.getApPrepayNumber());
            debList = debitsAndCredits.getDebits();
            creList = debitsAndCredits.getCredits();
            
            // Only a non-empty debit list adds the tab, so credits alone do not show it.
            if (!ClientUtil.isNullObject(debList) && debList.size() != 0)
                tab.add(debCreTablePane, AccountingUtil.getString("APDetailUITablePane.DebitsandCredits"));
            
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        // 有可能现在没有transation VO了, 但是仍然有debits/credits
        debCreTablePane.getDebitsTable().installTableData(debList);
        debCreTablePane.getCreditsTable().installTableData(creList);
        
    }



}
