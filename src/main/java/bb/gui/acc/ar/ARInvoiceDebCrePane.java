/*
 * Displays an accounts-receivable invoice's debits and credits side by side, in two tables split
 * horizontally. setVO(vo) fetches both lists from the server by invoice number and client language
 * code, then passes them to setVO(Collection, Collection). That method installs the debits list in
 * the left table and the credits list in the right table.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.common.DebitsCreditsResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.ap.ARAPDebitCreditTable;
import bb.gui.server.AccountingServerActionManager;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

public class ARInvoiceDebCrePane extends JPanel {
    public ARInvoiceDebCrePane() {
        super();
        setLayout(new BorderLayout());
        // The two tables are fields declared below, but their initializers run before this
        // constructor body, so they are already built here.
        JScrollPane leftScroll = new JScrollPane(debitsTable);
        JScrollPane rightScroll = new JScrollPane(creditsTable);
        final JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,leftScroll,rightScroll);
        splitPane.setContinuousLayout(true);
        splitPane.setOneTouchExpandable(false);
        // The divider size is applied in a later event on the Swing event thread, after the
        // constructor returns.
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                splitPane.setDividerSize(5);
            }            
        });
        splitPane.setBorder(null);
        // A weight of 0.5 shares any extra width evenly between the two sides.
        splitPane.setResizeWeight(0.5);
        add(splitPane);
        
        // Only the left scroll pane is listened to, but each resize repacks the columns of both
        // tables.
        leftScroll.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                creditsTable.packColumns();
                debitsTable.packColumns();
            }
        });
    }

    private ARAPDebitCreditTable creditsTable = new ARAPDebitCreditTable(false);
    private ARAPDebitCreditTable debitsTable = new ARAPDebitCreditTable(true);
    public void setVO(AccountsReceivableVO vo){
        Collection debList = null;
        Collection creList = null;
        DebitsCreditsResult debitsAndCredits = null;
        // vo must be non-null. If the server call fails, the error is shown and both lists stay
        // null, so null is installed into both tables below.
        try {
            debitsAndCredits =AccountingServerActionManager.getInstance().getDebitsCreditsResultForAR(vo.getInvoiceNumber(),ClientContext.getLanguageCode());
            debList = debitsAndCredits.getDebits();
            creList = debitsAndCredits.getCredits();
        } catch (ServerActionException e) {
           ClientUtil.showException(e);
        }
        setVO(debList,creList);
    }
    public void setVO(Collection debList,Collection creList){
        debitsTable.installTableData(debList);
        creditsTable.installTableData(creList);
    }
}
