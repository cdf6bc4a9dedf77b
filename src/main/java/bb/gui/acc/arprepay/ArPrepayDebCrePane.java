/*
 * Shows two AR/AP debit-credit tables side by side in a horizontal split: debits on the left,
 * credits on the right. Resize listeners keep the divider centred and repack both tables' columns.
 * Getters expose the tables so other code can fill them.
 */
package bb.gui.acc.arprepay;

import bb.gui.acc.ap.ARAPDebitCreditTable;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class ArPrepayDebCrePane extends JPanel {
    private HyperElementTable creditsTable = new ARAPDebitCreditTable(false);
    private HyperElementTable debitsTable = new ARAPDebitCreditTable(true);

    public ArPrepayDebCrePane() {
        super();
        setLayout(new BorderLayout());

        JScrollPane leftScroll = new JScrollPane(debitsTable);
        JScrollPane rightScroll = new JScrollPane(creditsTable);

        final JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftScroll, rightScroll);
        splitPane.setContinuousLayout(true);
        splitPane.setOneTouchExpandable(false);
        splitPane.setDividerSize(5);
        splitPane.setBorder(null);
        this.add(splitPane);

        // Recentres the divider on each resize; for example, an 800-pixel-wide split puts the
        // divider at 400.
        splitPane.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                splitPane.setDividerLocation(splitPane.getWidth() / 2);
            }
        });

        // Resizing the left scroll pane repacks the columns of both tables, because the centred
        // divider changes both sides together.
        leftScroll.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                creditsTable.packColumns();
                debitsTable.packColumns();
            }
        });
    }

    public HyperElementTable getCreditsTable() {
        return creditsTable;
    }

    public HyperElementTable getDebitsTable() {
        return debitsTable;
    }
}
