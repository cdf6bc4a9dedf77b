/*
 * Lays out the RMA detail content: the general pane sits on top with the three address panes under
 * it, and below them come the comment pane, the item tables and the totals. RmaUI fills these
 * panes directly through their package-private fields.
 */
package bb.gui.sales.rma;

import bb.gui.base.OrderAddressPane;
import bb.gui.base.TotalNumbersPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CommentNotePane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class RmaUIContentPane extends JPanel {
    BorderLayout layout = new BorderLayout();
    BorderLayout bigPaneLayout = new BorderLayout();
    JPanel bigPane = new JPanel();
    JPanel mainPane = new JPanel();
    JPanel bottomPane = new JPanel();
    OrderAddressPane customerPane = new OrderAddressPane();
    OrderAddressPane shipToPane = new OrderAddressPane();
    OrderAddressPane billToPane = new OrderAddressPane();
    JPanel rightPane = new JPanel();
    GridLayout leftPaneLayout = new GridLayout();
    BorderLayout tablePaneLayout = new BorderLayout();
    RmaUIGeneralPane rmaGeneralPane = new RmaUIGeneralPane();
    CommentNotePane commentPane = new CommentNotePane();
    TotalNumbersPane totalNumbersPane = new TotalNumbersPane(1);
    /**
     * Built in init rather than here, because it needs the ui reference, and the constructor
     * assigns that only after the field initializers have run.
     */
    RmaUITablePane tablePane = null;

    private RmaUI ui = null;

    public RmaUIContentPane(RmaUI ui) {
        this.ui = ui;
        init();

    }

    private void init() {
        tablePane = new RmaUITablePane(ui);
        this.setLayout(layout);
        bigPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        bigPane.setPreferredSize(new Dimension(600, 603));
        bigPane.setLayout(bigPaneLayout);
        mainPane.setLayout(new BorderLayout());
        // The no-argument GridLayout has one row, and a non-zero row count takes precedence over
        // the column count. So the three address panes sit side by side in a single row.
        rightPane.setLayout(leftPaneLayout);
        leftPaneLayout.setColumns(2);
        bottomPane.setLayout(tablePaneLayout);
        rightPane.add(customerPane, null);
        rightPane.add(shipToPane, null);
        rightPane.add(billToPane, null);
        mainPane.add(rmaGeneralPane, BorderLayout.CENTER);
        mainPane.add(rightPane, BorderLayout.SOUTH);
        bigPane.add(bottomPane, BorderLayout.CENTER);
        // Comments go above and totals below, while the tables take the remaining height in the
        // center.
        bottomPane.add(commentPane, BorderLayout.NORTH);
        bottomPane.add(totalNumbersPane, BorderLayout.SOUTH);
        bottomPane.add(tablePane, BorderLayout.CENTER);
        bigPane.add(mainPane, BorderLayout.NORTH);
        this.add(bigPane, BorderLayout.CENTER);

        shipToPane.setTitle(SalesUtil.getString("RmaUIContentPane.ShipToTitle"));
        customerPane.setTitle(SalesUtil.getString(
                "RmaUIContentPane.CustomerTitle"));
        billToPane.setTitle(WareHouseUtil.getString("InvoiceUIAddressPane.TitleBillTO"));

    }

}
