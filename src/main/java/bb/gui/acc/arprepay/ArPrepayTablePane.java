/*
 * Shows one AR prepay in tabs. The items tab is always there. setVO fills the items and, depending
 * on the server data, adds a transaction tab and a debits/credits tab. On the Receive column,
 * clicking a row opens a payment dialog for that item's due amount and number. After the dialog,
 * the row is redrawn.
 */
package bb.gui.acc.arprepay;

import bb.common.ArPrepayVO;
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

public class ArPrepayTablePane
    extends JPanel {
    private JTabbedPane tab = new JTabbedPane();
    /**
     * The transaction tab is scrolled; it is added or removed as a unit, depending on the prepay.
     */
    private GLTable transactionTable = new GLTable("ARP");
    private JScrollPane transacPane = new JScrollPane(transactionTable);
    private ArPrepayVO vo = null;
    private ArPrepayDebCrePane debCreTablePane = new ArPrepayDebCrePane();
    /**
     * Built in read-only mode, so it carries the Receive link column used in setVO.
     */
    private ArPrepayItemTable table = new ArPrepayItemTable(false);
    public ArPrepayTablePane() {
        init();
    }

    private void init() {
        this.setLayout(new BorderLayout());
        this.add(tab, BorderLayout.CENTER);
        tab.add(new JScrollPane(table),
                AccountingUtil.getString("ArPrepayTablePane.Items"));
    }

    /**
     * Each call adds the transaction and debits/credits tabs again after the items tab, and drops
     * the transaction tab of a prepay without transactions.
     */
    public void setVO(ArPrepayVO vo) {
        this.vo = vo;
        initTransactionTable();
        initDCTable();
        table.installTableData(vo.getArPrepayItem());
        // The column key must match the one ArPrepayItemTable builds from the same localized
        // label.
        table.setHyperAction("bb2.text:" + AccountingUtil.getString("ArPrepayItemTable.Receive"), new HyperLinkAction() {
            public void hyperLinkClicked(int row, int column, Object value) {
                BB2Node node = (BB2Node) table.getElementByRowIndex(row);
                // The due amount and item number are read from the clicked row's node properties,
                // not from a fresh server call.
                BigDecimal due = (BigDecimal) node.getClientProperty("bb2.arpiPrepayDue");
                String itemNumber = (String) node.getClientProperty("bb2.pk.arPrepayItemNumber");
                ArpPaymentAddUI addUI = new ArpPaymentAddUI(ArPrepayTablePane.this, due, itemNumber, vo);
                addUI.setTitle(AccountingUtil.getString("ARPaymentTablePane.2ReceivePayment"));
                addUI.setVisible(true);
                // Redraws the row once setVisible returns, so any change made by the payment
                // dialog shows.
                node.updateUI();

            }
        });
    }

    private void initTransactionTable() {
        createTableFilter();
        try {
            Collection trans = AccountingServerActionManager.getInstance().findTransactionByArpNumber(vo.getArPrepayNumber(),
                    true, 0, Integer.MAX_VALUE);
            // A null or empty result removes the tab, so a prepay without transactions shows none.
            if (trans != null && trans.size() != 0) {
                transactionTable.installTableData(trans);
                tab.add(transacPane, AccountingUtil.
                        getString("APDetailUITablePane.Transaction"));
            } else {
                tab.remove(transacPane);
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * Rows whose ARP number ends in "VOID" are drawn struck through; rows with an empty ARP
     * number, and objects that are not GL records, are not.
     */
    private void createTableFilter() {
        StrikethroughFilter filter = new StrikethroughFilter() {
            public boolean needStrikethrough(Object obj) {
                if (obj instanceof GeneralLedgerVO) {
                    GeneralLedgerVO glVO = (GeneralLedgerVO) obj;
                    if (!glVO.getArpNumber().equalsIgnoreCase(""))
                        return glVO.getArpNumber().endsWith("VOID");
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
            debitsAndCredits = AccountingServerActionManager.getInstance().
                               getDebitsCreditsResultForArp(vo.getArPrepayNumber());
            debList = debitsAndCredits.getDebits();
            creList = debitsAndCredits.getCredits();
            // Only a non-empty debits list adds the tab; credits on their own do not.
            if (!ClientUtil.isNullObject(debList) && debList.size() != 0) {
                tab.add(debCreTablePane, AccountingUtil.getString("APDetailUITablePane.DebitsandCredits"));
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        // Both tables are filled after the try, so after a server error they receive the null
        // lists set above.
        debCreTablePane.getDebitsTable().installTableData(debList);
        debCreTablePane.getCreditsTable().installTableData(creList);
    }
}
