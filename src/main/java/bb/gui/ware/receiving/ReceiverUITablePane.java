/*
 * Lays out the receiver item table in a scroll pane on a single "Items" tab, with a totals pane
 * below it; the outer layout keeps a 3-pixel vertical gap between the tab and the totals pane.
 */
package bb.gui.ware.receiving;

import bb.gui.base.TotalNumbersPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class ReceiverUITablePane extends JPanel
{
    BorderLayout layout = new  BorderLayout(0,3);
    JTabbedPane tab = new  JTabbedPane();
    JScrollPane scroll = new  JScrollPane();
    /**
     * Built with false; the table is placed in the scroll pane's viewport during init.
     */
    ReceiverItemTable table = new  ReceiverItemTable(false);
    JPanel pane = new  JPanel();
    BorderLayout paneLayout = new  BorderLayout();
    TotalNumbersPane totalNumbersPane = new TotalNumbersPane(0);

    public ReceiverUITablePane()
    {
        super();
        init();
    }
    
    private void init()
    {
        this.setLayout(layout); 
        pane.setLayout(paneLayout); 
        this.add(tab, BorderLayout.CENTER);
        tab.add(pane, WareHouseUtil.getString("ReceiverUITablePane.Items"));
        pane.add(scroll, BorderLayout.CENTER);
        scroll.getViewport().add(table, null);
        this.add(totalNumbersPane, BorderLayout.SOUTH);
    }
}
