/*
 * Shows the RFQ's line items: an RfqItemsTable inside a scroll pane, with a TotalNumbersPane below
 * it, all in the single tab of a tabbed pane that fills this panel.
 */
package bb.gui.pur.rfq;

import bb.gui.ClientUtil;
import bb.gui.base.TotalNumbersPane;
import bb.gui.pur.PurchasingUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class RfqUITablePane extends JPanel
{
    BorderLayout borderLayout1 = new BorderLayout();

    JPanel itemPane = new JPanel();
    RfqItemsTable itemTable = new RfqItemsTable();

    BorderLayout itemPaneLayout = new BorderLayout();
    JScrollPane itemScroll = new JScrollPane();
    JTabbedPane tab = new JTabbedPane();
    TotalNumbersPane totalNumbersPane = new TotalNumbersPane(0);
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();


    /**
     * Any exception thrown while building the layout is shown through ClientUtil.showException
     * instead of being thrown, so the object is still created, possibly only partly assembled.
     */
    public RfqUITablePane()
    {
        try
        {
            init();
        }
        catch(Exception ex)
        {
            ClientUtil.showException(ex);
        }
    }

    private void init()
    {
        this.setLayout(borderLayout1);
        itemPane.setLayout(itemPaneLayout);
        this.setPreferredSize(new Dimension(300, 300));
        jPanel7.setLayout(borderLayout6);
        this.add(tab, BorderLayout.CENTER);
        tab.add(itemPane, PurchasingUtil.getString("RfqUITablePane.PurchaseOrderItems"));
        itemPane.add(jPanel7, BorderLayout.CENTER);
        jPanel7.add(itemScroll, BorderLayout.CENTER);
        jPanel7.add(totalNumbersPane, BorderLayout.SOUTH);
        // Adding the table to the viewport makes it the view that the scroll pane scrolls.
        itemScroll.getViewport().add(itemTable, null);
    }
}
