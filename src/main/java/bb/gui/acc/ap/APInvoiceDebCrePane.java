/*
 * Shows an AP document's general-ledger debits in a left table and credits in a right table,
 * inside a split pane whose divider is recentred on resize. setVO loads the ledger transactions
 * for the AP number. For each one whose comments do not start with "VOID", it fetches the
 * debit/credit result: numbers starting with "AP" use the AP query, and all others use the DM
 * query. The result is installed into both tables. Server errors are shown to the user instead of
 * being thrown.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableVO;
import bb.common.DebitsCreditsResult;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class APInvoiceDebCrePane extends JPanel {
    /**
     * The credits table is built with false and the debits table with true. The debits table sits
     * on the left of the split pane and the credits table on the right.
     */
    private HyperElementTable creditsTable = new ARAPDebitCreditTable(false);
    private HyperElementTable debitsTable = new ARAPDebitCreditTable(true);
    private JScrollPane leftScroll = new JScrollPane(debitsTable);
    private JScrollPane rightScroll = new JScrollPane(creditsTable);
    private JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftScroll, rightScroll);
    /**
     * This listener is kept in a field so that setVO can remove and re-add the same instance.
     */
    private ComponentAdapter dividerListener = new ComponentAdapter() {
        public void componentResized(ComponentEvent e) {
            splitPane.setDividerLocation(splitPane.getWidth() / 2);
        }
    };

    public APInvoiceDebCrePane() {
        this.setLayout(new BorderLayout());
        splitPane.setContinuousLayout(true);
        splitPane.setOneTouchExpandable(false);
        splitPane.setDividerSize(5);
        splitPane.setBorder(null);
        add(splitPane);

        // Each resize moves the divider to half the pane width, so a pane 800 px wide gets its
        // divider at 400.
        splitPane.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                splitPane.setDividerLocation(splitPane.getWidth() / 2);
            }
        });

        // When the left side resizes, both tables repack their columns so their widths follow the
        // new space.
        leftScroll.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
              creditsTable.packColumns();
              debitsTable.packColumns();
            }
        });

    }

    public void setVO(AccountsPayableVO vo)    {
        Collection debList = null;
        Collection creList = null;
        DebitsCreditsResult debitsAndCredits = null;
        try {
          // Precondition: vo is non-null and has an AP number, because it is dereferenced here and
          // in the prefix check below.
          Collection trans = GLActionManager.getTransactionCountByAPNumber(vo.getApNumber());
          Iterator it = trans.iterator();
          GeneralLedgerVO glVO;
          // Each non-void transaction repeats the same server call for the same AP number, so the
          // tables show that one result. If the list is empty or every entry is void, the tables
          // keep whatever they showed before.
          while (it.hasNext()) {
            glVO = (GeneralLedgerVO) it.next();
            // A ledger entry with null comments is treated as not void.
            boolean commentsVoid = glVO.getComments() != null && glVO.getComments().startsWith("VOID");
            if (!commentsVoid) {

              // The prefix test is case-sensitive: "AP1001" takes the AP query, while "DM1001" or
              // "ap1001" take the DM query.
              if (vo.getApNumber().startsWith("AP")) {
                debitsAndCredits = AccountingServerActionManager.getInstance().
                    getDebitsCreditsResultForAP(vo.getApNumber(), ClientContext.
                                                getLanguageCode());
                debList = debitsAndCredits.getDebits();
                creList = debitsAndCredits.getCredits();
              }
              else {
                debitsAndCredits = AccountingServerActionManager.getInstance().
                    getDebitsCreditsResultForDM(vo.getApNumber(), ClientContext.
                                                getLanguageCode());
                debList = debitsAndCredits.getDebits();
                creList = debitsAndCredits.getCredits();
              }
              debitsTable.installTableData(debList);
              creditsTable.installTableData(creList);
              }
          }

        }
        catch (ServerActionException e) {
          // After an error the tables may hold partial data. The listener re-registration below
          // still runs.
          ClientUtil.showException(e);
        }

        // Every call to setVO re-registers the same resize listener, so repeated calls keep
        // only one copy of it.
        splitPane.removeComponentListener(dividerListener);
        splitPane.addComponentListener(dividerListener);
    }
}
