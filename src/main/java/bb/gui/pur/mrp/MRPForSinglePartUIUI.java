/*
 * Lays out a single-part MRP view: general information, inventory, short-by-month and
 * must-order-by-month panes are stacked in a text panel, with a table pane below it. The
 * constructor stores the MrpItemResult, builds the layout, and hands the same result to each child
 * pane. It then sets the window background.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.MrpReportAgent;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * MRP for single part UI
 */
public class MRPForSinglePartUIUI extends ClientUI {
    BorderLayout layout = new BorderLayout();
    JPanel bigPane = new JPanel();
    JPanel textPane = new JPanel();
    VerticalLayout bigPaneLayout = new VerticalLayout();
    VerticalLayout textPaneLayout = new VerticalLayout(5);
    MRPUIGeneralPane generalInfoPane = new MRPUIGeneralPane();
    MRPUIInventoryPane inventoryPane = new MRPUIInventoryPane();
    MRPUIMonthPane shortMonthPane = new MRPUIMonthPane();
    MRPUIMonthPane orderMonthPane = new MRPUIMonthPane();
    MRPUIMonthPane needByPane = new MRPUIMonthPane();
    MRPUITablePane tablePane = new MRPUITablePane();
    JLabel lbShortByMonth = new JLabel(PurchasingUtil.getString("SingleMrpUITables.ShortByMonth"), SwingConstants.CENTER);
    JLabel lbMustOrder = new JLabel(PurchasingUtil.getString("SingleMrpUITables.MustORDERbyMonth"), SwingConstants.CENTER);
    MrpReportAgent agent;
    MrpItemResult mrp;

    /**
     * init runs before setUIData, so the panes are placed in the text panel before they are
     * filled; the result is also kept in the mrp field.
     */
    public MRPForSinglePartUIUI(MrpItemResult mrp) {
        this.mrp = mrp;
        init();
        setUIData(mrp);
        WindowUtil.setBackground(this);
    }

    /**
     * Keeps the natural height but reports a fixed width of 100, so the preferred width no longer
     * follows the content; e.g. a natural 640x480 is reported as 100x480.
     */
    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        Dimension s = new Dimension(100, size.height);

        return s;
    }

    /**
     * Each month pane gets its own call: one shows shortages, the other must-order quantities; the
     * inventory pane receives null as its second argument.
     */
    private void setUIData(MrpItemResult result) {
        generalInfoPane.setVO(result);
        inventoryPane.setVO(result, null);
        shortMonthPane.setUIShortData(result);
        orderMonthPane.setUIOrderData(result);
        tablePane.setUIData(result);
    }

    private void init() {
        this.setLayout(layout);
        this.setTitle(PurchasingUtil.getString("MRPForSinglePartUIUI.MrpforPart"));
        bigPane.setLayout(bigPaneLayout);
        textPane.setLayout(textPaneLayout);
        this.setBorder(BorderFactory.createEtchedBorder());
        this.add(bigPane, BorderLayout.CENTER);
        bigPane.add(textPane);
        textPane.add(generalInfoPane);
        textPane.add(inventoryPane);
        textPane.add(lbShortByMonth);
        textPane.add(shortMonthPane);
        textPane.add(lbMustOrder);
        textPane.add(orderMonthPane);
        bigPane.add(tablePane);
    }
}
