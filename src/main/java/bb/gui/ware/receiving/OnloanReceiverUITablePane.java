/*
 * Wraps the on-loan receiver item table in a scroll pane inside a single tab, titled from the
 * warehouse resource bundle, and leaves a 3-pixel vertical gap in the outer BorderLayout.
 */
package bb.gui.ware.receiving;

import bb.gui.base.TotalNumbersPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class OnloanReceiverUITablePane extends JPanel {

    BorderLayout layout = new BorderLayout(0, 3);
    JTabbedPane tab = new JTabbedPane();
    JScrollPane scroll = new JScrollPane();
    OnloanReceiverItemTable table = new OnloanReceiverItemTable();
    JPanel pane = new JPanel();
    BorderLayout paneLayout = new BorderLayout();
    TotalNumbersPane totalNumbersPane = new TotalNumbersPane(0);

    public OnloanReceiverUITablePane() {
        // Exceptions from init() are printed rather than thrown, so the constructor returns even
        // if setup stops partway.
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        setLayout(layout);
        pane.setLayout(paneLayout);
        add(tab, "Center");
        tab.add(pane, WareHouseUtil.getString("ReceiverUITablePane.Items"));
        pane.add(scroll, "Center");
        // Adding the table to the viewport makes it the view that the scroll pane scrolls.
        scroll.getViewport().add(table, null);
    }
}
