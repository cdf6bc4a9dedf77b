/*
 * Shows a general ledger trial balance: a title label with the month sits above a tree table that
 * keeps debit and credit but hides the add/subtract, balance, month-to-date and year-to-date
 * columns. setVO fills the label first. It then loads the generalLedgerBalance rows and appends a
 * total row built from the result's totals map.
 */
package bb.gui.manage;

import bb.common.ClosingStatementItemResult;
import bb.common.ClosingStatementResult;
import bb.gui.ClientUtil;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.TreeMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import twaver.TDataBox;

public class GeneralLeaderPane extends JPanel
{

    private ClosingStatementItemResultNodeHyperTTreeTable tree;
    final JLabel label;

    public GeneralLeaderPane()
    {
        setBorder(new EmptyBorder(10, 0, 0, 0));

        label = new JLabel();
        setLayout(new VerticalLayout());

        JPanel titlePanel = new JPanel();
        titlePanel.setBorder(new EmptyBorder(0, 0, 10, 0));
        titlePanel.setLayout(new BorderLayout());
        add(titlePanel);
        titlePanel.add(label);

        JPanel treePanel = new JPanel();
        treePanel.setLayout(new BorderLayout());
        add(treePanel);

        String[] columnName = new String[] { "addOrSubtract", "balance", "monthToDate", "yearToDate" };
        TDataBox box = new TDataBox(ManagementUtil.getString("GeneralLeaderPane.GENERALLEDGERTRIALBALANCE"));

        tree = new ClosingStatementItemResultNodeHyperTTreeTable(box, columnName);
        // This replaces the table's default first-column width of 300.
        tree.getColumnByIndex(0).setPreferredWidth(200);

        treePanel.add(tree, BorderLayout.CENTER);
        // The header is added by hand because the table is placed in the panel directly, not
        // inside a scroll pane that would show it.
        treePanel.add(tree.getTableHeader(), BorderLayout.NORTH);
    }

    public ClosingStatementItemResultNodeHyperTTreeTable getTree()
    {
        return tree;
    }

    public void setVO(ClosingStatementResult result)
    {
        setTotalMessage(result);
        setTree(result);
    }

    private void setTree(ClosingStatementResult result)
    {
        ClosingStatementItemResult ele = new ClosingStatementItemResult();
        tree.setVO(result, "generalLedgerBalance");
        TreeMap map = result.getTotalGeneralLedgerBalance();
        // Key 1 holds total debit and key 2 total credit. A missing key gives zero, and any value
        // is parsed from its string form; for example, 1250.50 becomes a BigDecimal of 1250.50.
        ele.setDebit(map.get("1") == null ? BigDecimal.ZERO : new BigDecimal(map.get("1").toString()));
        ele.setCredit(map.get("2") == null ? BigDecimal.ZERO : new BigDecimal(map.get("2").toString()));
        // The total row is added after the ledger rows. Because the box was created with a name,
        // root visibility is left unchanged unless that localized name is empty.
        tree.addSingleElement(ele, ManagementUtil.getString("GeneralLeaderPane.GENERALLEDGERTRIALBALANCE"));
    }

    private void setTotalMessage(ClosingStatementResult result)
    {
        label.setText(ManagementUtil.getString("GeneralLeaderPane.GENERALLEDGERTRIALBALANCE") + " " + ClientUtil.getYearMonthString(result.getMonthYear()));
    }
}
