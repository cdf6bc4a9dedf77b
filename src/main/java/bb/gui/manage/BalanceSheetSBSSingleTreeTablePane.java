/*
 * Wraps one BalanceSheetSBSSingleTreeTable in a scroll pane inside a border-layout panel, with a
 * preferred height of 300 and a 5-pixel bottom gap. The constructor creates the TDataBox under the
 * given name, builds the tree-table on it and relabels the first column as the account column.
 * getTree exposes the table so callers can load data into it.
 */
package bb.gui.manage;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

import twaver.TDataBox;

public class BalanceSheetSBSSingleTreeTablePane extends JPanel {

    private BalanceSheetSBSSingleTreeTable tree;

    public BalanceSheetSBSSingleTreeTablePane() {
        // The no-argument form gives the data box an empty name.
        this("");
    }

    public BalanceSheetSBSSingleTreeTablePane(String dataBoxName) {
        super();
        this.setLayout(new BorderLayout());
        JScrollPane scrollPane = new JScrollPane();
        this.add(scrollPane);
        this.setPreferredSize(new Dimension(0, 300));
        this.setBorder(new EmptyBorder(0, 0, 5, 0));
        TDataBox box = new TDataBox(dataBoxName);
        tree = new BalanceSheetSBSSingleTreeTable(box);
        tree.getColumnByIndex(0).setDisplayName(ManagementUtil.getString("BalanceSheetSBSSingleTreeTablePane.Account"));
        scrollPane.setViewportView(tree);
    }

    
    public BalanceSheetSBSSingleTreeTable getTree() {
        return tree;
    }
}
