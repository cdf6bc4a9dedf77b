/*
 * Wraps a contacts table, built without the select column, in a scroll pane inside a panel with
 * 10-pixel padding.
 */
package bb.gui.addr;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AddressUIContactsPane extends JPanel {
    BorderLayout layout = new BorderLayout();

    BorderLayout borderLayout4 = new BorderLayout();

    JScrollPane jScrollPane2 = new JScrollPane();

    JPanel jPanel5 = new JPanel();

    AddressContactsTable table;

    public AddressUIContactsPane(boolean isCVAddress) {
        // The table must exist before init runs, because init places it in the scroll pane's
        // viewport.
        table = new AddressContactsTable(isCVAddress, false);
        init();
    }

    private void init() {
        this.setLayout(layout);
        jPanel5.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jPanel5.setLayout(borderLayout4);
        jPanel5.add(jScrollPane2, java.awt.BorderLayout.CENTER);
        jScrollPane2.getViewport().add(table);
        this.add(jPanel5, java.awt.BorderLayout.CENTER);
    }

    public AddressContactsTable getTable() {
        return table;
    }
}
