/*
 * Puts together the full view of one MRP item. From top to bottom it shows general information,
 * the inventory grid, three monthly strips (shortage, order by yearly usage, must order) under
 * centered headings, and a table below. The constructor stores the agent before building and
 * filling the children, because the inventory pane reads it.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.MrpReportAgent;
import bb.gui.WindowUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MRPUIItemPane extends JPanel {

    MRPUIGeneralPane generalInfoPane = new MRPUIGeneralPane();
    MRPUIInventoryPane inventoryPane = new MRPUIInventoryPane();
    MRPUIMonthPane shortMonthPane = new MRPUIMonthPane();
    MRPUIMonthPane orderMonthPane = new MRPUIMonthPane();
    MRPUIMonthPane needByPane = new MRPUIMonthPane();
    MRPUITablePane tablePane = new MRPUITablePane();
    /**
     * Must be assigned before setUIData runs, since it is passed on to the inventory pane.
     */
    MrpReportAgent agent;

    public MRPUIItemPane(MrpItemResult mrp, MrpReportAgent agent) {
        super();
        this.agent = agent;
        init();

        setUIData(mrp);
        WindowUtil.setBackground(this);
    }

    /**
     * Every child receives the same result; the three month panes are the same class, each filled
     * by a different setter.
     */
    private void setUIData(MrpItemResult result) {
        generalInfoPane.setVO(result);
        inventoryPane.setVO(result, agent);
        shortMonthPane.setUIShortData(result);
        needByPane.setUINeedByData(result);
        orderMonthPane.setUIOrderData(result);
        tablePane.setUIData(result);
    }

    /**
     * The heading and strip pairs are stacked with a 5-pixel gap inside the text pane, and the
     * table is added to the outer pane after it.
     */
    private void init() {
        setLayout(new BorderLayout());
        JPanel bigPane = new JPanel(new VerticalLayout());
        JPanel textPane = new JPanel(new VerticalLayout(5));
        setBorder(BorderFactory.createEtchedBorder());
        add(bigPane, BorderLayout.CENTER);
        bigPane.add(textPane);
        textPane.add(generalInfoPane);
        textPane.add(inventoryPane);
        textPane.add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.ShortByMonth"), SwingConstants.CENTER));
        textPane.add(shortMonthPane);
        textPane.add(new JLabel(PurchasingUtil.getString("MRPUIItemPane.OrderbyYrUsage"), SwingConstants.CENTER));
        textPane.add(needByPane);
        textPane.add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.MustORDERbyMonth"), SwingConstants.CENTER));
        textPane.add(orderMonthPane);
        bigPane.add(tablePane);
    }
}
