/*
 * Lays out a tabbed panel for a sales order pick list. The tabs, in order, are the order's items,
 * with a totals strip under the item table, its shippers and its GL transactions. The constructor
 * only builds the component tree and loads no data. The tables are package-visible fields, so
 * other classes in this package can fill them.
 */
package bb.gui.ware.picklist;

import bb.gui.base.TotalNumbersPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.ShipperTable;
import bb.gui.sales.so.SalesOrderItemsTable;
import bb.gui.swing.GLTable;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class PickListSalesOrderUITablePane extends JPanel {

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel shipperPane = new JPanel();
    JPanel itemPane = new JPanel();
    BorderLayout shipperPaneLayout = new BorderLayout();
    JScrollPane shipperScroll = new JScrollPane();
    /**
     * The item table shows in the first tab; the constructor arguments are passed through as
     * given.
     */
    SalesOrderItemsTable itemTable = new SalesOrderItemsTable(3, false);
    BorderLayout itemPaneLayout = new BorderLayout();
    ShipperTable shipperTable = new ShipperTable();
    JScrollPane itemScroll = new JScrollPane();
    JTabbedPane tab = new JTabbedPane();
    JPanel transactionPane = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * This GL table is created with the "SO" argument and shown in the transaction tab.
     */
    GLTable transactionTable = new GLTable("SO");
    BorderLayout borderLayout3 = new BorderLayout();
    TotalNumbersPane totalNumbersPane = new TotalNumbersPane(1);

    public PickListSalesOrderUITablePane() {
        init();
    }

    private void init() {
        shipperPane.setLayout(shipperPaneLayout);
        this.setLayout(borderLayout1);
        itemPane.setLayout(itemPaneLayout);
        // The preferred size is 458 by 300 pixels, and the layout manager may stretch it.
        this.setPreferredSize(new Dimension(458, 300));
        transactionPane.setLayout(borderLayout2);
        this.add(tab, BorderLayout.CENTER);
        shipperPane.add(shipperScroll, BorderLayout.CENTER);
        transactionPane.add(jScrollPane1, BorderLayout.CENTER);
        // Each table is added to its scroll pane's viewport, which makes the table the scrolled
        // view.
        jScrollPane1.getViewport().add(transactionTable, null);
        // Tabs appear in the order they are added: items, shipper, transaction.
        tab.add(itemPane, SalesUtil.getString("SalesOrderUITablePane.SalesOrderItems"));
        tab.add(shipperPane, SalesUtil.getString("SalesOrderUITablePane.Shipper"));
        tab.add(transactionPane, SalesUtil.getString("SalesOrderUITablePane.Transaction"));
        itemPane.add(itemScroll, BorderLayout.CENTER);
        // The totals pane sits in the SOUTH slot beside the item scroll pane, so it stays visible
        // while the items scroll.
        itemPane.add(totalNumbersPane, BorderLayout.SOUTH);
        itemScroll.getViewport().add(itemTable, null);
        shipperScroll.getViewport().add(shipperTable, null);
    }
}
