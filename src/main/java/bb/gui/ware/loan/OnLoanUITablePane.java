/*
 * Builds a tabbed panel that shows an on-loan record's items, shipper lines, receiver lines and
 * transactions, each table in its own tab inside a scroll pane. The shipper and receiver tables
 * come from two public static factories that list column attributes for BB2Node elements. Those
 * factories run during field initialization, so both tables exist before the constructor calls
 * init to lay everything out. Nothing here loads rows; the tables are package-visible fields for
 * other code to fill.
 */
package bb.gui.ware.loan;

import bb.gui.base.BB2Node;
import bb.gui.base.TotalNumbersPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.GLTable;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CVAddressWithAllTypeRenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.ElementAttribute;

public class OnLoanUITablePane extends JPanel {

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel shipperPane = new JPanel();
    JPanel itemPane = new JPanel();
    BorderLayout shipperPaneLayout = new BorderLayout();
    JPanel receiverPane = new JPanel(new BorderLayout());
    JScrollPane shipperScroll = new JScrollPane();
    OnLoanItemsTable itemTable = new OnLoanItemsTable();
    BorderLayout itemPaneLayout = new BorderLayout();
    /**
     * Field initializers run before the constructor body, so this table and the receiver table
     * below are fully built when init places them.
     */
    HyperElementTable shipperTable = createShipperTable();
    HyperElementTable receiverTable = createReceiverTable();
    JScrollPane itemScroll = new JScrollPane();
    JTabbedPane tab = new JTabbedPane();

    JPanel transactionPane = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    GLTable transactionTable = new GLTable("SO");
    BorderLayout borderLayout3 = new BorderLayout();
    TotalNumbersPane totalNumbersPane = new TotalNumbersPane(0);


    /**
     * Any exception thrown during layout is printed and swallowed, so the panel is still returned,
     * possibly with only some tabs attached.
     */
    public OnLoanUITablePane() {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        shipperPane.setLayout(shipperPaneLayout);
        this.setLayout(borderLayout1);
        itemPane.setLayout(itemPaneLayout);

        // Size hint of 458 by 300 pixels for whatever container holds this panel.
        setPreferredSize(new Dimension(458, 300));
        transactionPane.setLayout(borderLayout2);
        this.add(tab, BorderLayout.CENTER);
        shipperPane.add(shipperScroll, BorderLayout.CENTER);
        transactionPane.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(transactionTable, null);

        // Tabs appear in insertion order: items, shipper, receiver, transaction. The shipper and
        // transaction titles come from SalesUtil's SalesOrderUITablePane keys, and the other two
        // from WareHouseUtil.
        tab.add(itemPane, WareHouseUtil.getString("OnLoanUITablePane.OnLoanItems"));
        tab.add(shipperPane, SalesUtil.getString("SalesOrderUITablePane.Shipper"));
        // Unlike the other tables, the receiver table gets a scroll pane created inline. It is
        // added without a constraint, which BorderLayout treats as CENTER.
        receiverPane.add(new JScrollPane(receiverTable));
        tab.add(receiverPane, WareHouseUtil.getString("OnLoanUITablePane.Receiver"));
        tab.add(transactionPane, SalesUtil.getString("SalesOrderUITablePane.Transaction"));
        itemPane.add(itemScroll, BorderLayout.CENTER);
        // Totals strip sits below the items scroll pane inside the items tab.
        itemPane.add(totalNumbersPane, BorderLayout.SOUTH);
        itemScroll.getViewport().add(itemTable, null);


        // The shipper table is attached only after its tab was added. That order is harmless
        // because nothing is displayed until the constructor returns.
        shipperScroll.getViewport().add(shipperTable, null);
    }


    /**
     * Builds a new table on each call with eight columns. Each attribute name is the "bb2." prefix
     * plus a property key, paired with a localized header, false as the third argument, and a
     * renderer suited to the column's values.
     */
    public static HyperElementTable createShipperTable() {
        HyperElementTable table = new HyperElementTable();

        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        att.add(HyperElementTable.createClientProperty(prefix + "lnShipperNumber"
                , WareHouseUtil.getString("OnloanShipperListUI.OnloanShipperNumber")
                , false
                , new ShipperRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "lnShipperItemNumber"
                , WareHouseUtil.getString("OnloanShipperListUI.Item")
                , false, new CenteredRenderer()));//centerRenderer
        att.add(HyperElementTable.createClientProperty(prefix + "dateShipped"
                , WareHouseUtil.getString("OnloanShipperListUI.DateShipped")
                , false, new DateRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "customerId"
                , WareHouseUtil.getString("OnloanShipperListUI.CustomerId")
                , false, new CVAddressWithAllTypeRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "customerName"
                , WareHouseUtil.getString("OnloanShipperListUI.CustomerName")
                , false, new CenteredRenderer()));//centerRenderer
        // One column whose key names a class and three properties joined by '+', all handled by a
        // single BB2PartRenderer.
        att.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom"
                , WareHouseUtil.getString("OnloanShipperListUI.Part")
                , false, new BB2PartRenderer()));//BB2PartRenderer
        att.add(HyperElementTable.createClientProperty(prefix + "quantityShip"
                , WareHouseUtil.getString("OnloanShipperListUI.QtyShipped")
                , false, new NumberRenderer()));//NumberRenderer
        att.add(HyperElementTable.createClientProperty(prefix + "status"
                , WareHouseUtil.getString("OnloanShipperListUI.Status")
                , false, new StatusRenderer()));//StatusRenderer
        // Binds the attribute list to BB2Node, and initExtendColumn is called only once every
        // attribute has been registered.
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        return table;
    }

    /**
     * Same pattern as the shipper factory, but with eleven columns; the Item and Part headers
     * reuse OnloanShipperListUI keys that the shipper table also uses, so editing those entries
     * changes both tables.
     */
    public static HyperElementTable createReceiverTable() {
        HyperElementTable table = new HyperElementTable();

        String prefix = "bb2.";

        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();

        att.add(HyperElementTable.createClientProperty(prefix + "receiverNumber"
                , WareHouseUtil.getString("OnloanReceiverListUI.ReceiverNumber")
                , false
                , new ReceiverRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "receiverItemNumber"
                , WareHouseUtil.getString("OnloanShipperListUI.Item")
                , false, new CenteredRenderer()));//CenteredRenderer
        att.add(HyperElementTable.createClientProperty(prefix + "lnShipperNumber"
                , WareHouseUtil.getString("OnloanReceiverListUI.OnloanShipperNumber")
                , false, new ShipperRenderer()));
        // Receiver rows are keyed by custID, whereas the shipper table uses customerId.
        att.add(HyperElementTable.createClientProperty(prefix + "custID"
                , WareHouseUtil.getString("OnloanReceiverListUI.CustomerID")
                , false, new CVAddressWithAllTypeRenderer()));
        // Uses the overload without a renderer, so this column is left to the table's default
        // rendering.
        att.add(HyperElementTable.createClientProperty(prefix + "receivedBy"
                , WareHouseUtil.getString("OnloanReceiverListUI.ReceivedBy")
                , false));
        att.add(HyperElementTable.createClientProperty(prefix + "dateReceived"
                , WareHouseUtil.getString("OnloanReceiverListUI.DateReceived")
                , false, new DateRenderer()));//DateRenderer
        att.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom"
                , WareHouseUtil.getString("OnloanShipperListUI.Part")
                , false, new BB2PartRenderer()));//BB2PartRenderer
        att.add(HyperElementTable.createClientProperty(prefix + "quantityReceived"
                , WareHouseUtil.getString("OnloanShipperListUI.QtyReceived")
                , false, new NumberRenderer()));//NumberRenderer
        // Comments and notes use an overload with a trailing true in place of a renderer.
        att.add(HyperElementTable.createClientProperty(prefix + "comments"
                , WareHouseUtil.getString("OnloanReceiverListUI.Comments")
                , false, true));
        att.add(HyperElementTable.createClientProperty(prefix + "notes"
                , WareHouseUtil.getString("OnloanReceiverListUI.Notes")
                , false, true));
        att.add(HyperElementTable.createClientProperty(prefix + "status"
                , WareHouseUtil.getString("OnloanReceiverListUI.Status")
                , false, new StatusRenderer()));//StatusRenderer
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();

        return table;
    }

}
