/*
 * Builds and shows an accounts-payable aging tree. Invoices fetched for the given address-id
 * filters are grouped under fixed age buckets, then under a customer node and a currency node, and
 * their amounts are summed up each path. The constructor stores the filter arguments, lays out the
 * table and a print/close button bar, and calls reloadData. reloadData's worker builds a new
 * TDataBox from the server result and passes its elements to the table. rollUpTotals runs once per
 * invoice right after the invoice is attached, so each ancestor's sums grow as invoices arrive.
 * The print methods give the same table to the setting pane and the spreadsheet generator.
 */
package bb.gui.acc.ap;

import bb.common.BB2TimeFactory;
import bb.common.TempArApAgingVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.TDataBox;

public class APAgingInvoiceTreeViewUI extends ClientUI implements PrintableDetailUI {
    /**
     * These filter arguments are kept only so reloadData can pass them unchanged to the server
     * query.
     */
    private String[] includeIds = null;
    private String[] excludeIds = null;
    private boolean useAsOf = false;
    private Date asOfDate = null;

    private APAgingInvoiceTreeViewTable table = new APAgingInvoiceTreeViewTable();
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("print|close");

    /**
     * Eight fixed bucket nodes whose IDs, "0" to "366", become the prefix of every customer and
     * currency node ID below them. Each invoice lands in exactly one bucket.
     */
    private BB2Node node0 = createNode("0", AccountingUtil.getString("APAgingInvoiceTreeViewUI.Current"));
    private BB2Node node30 = createNode("30", AccountingUtil.getString("APAgingInvoiceTreeViewUI.1-30Days"));
    private BB2Node node60 = createNode("60", AccountingUtil.getString("APAgingInvoiceTreeViewUI.30-60Days"));
    private BB2Node node90 = createNode("90", AccountingUtil.getString("APAgingInvoiceTreeViewUI.60-90Days"));
    private BB2Node node120 = createNode("120", AccountingUtil.getString("ARAgingInvoiceTreeViewUI.90-120Days"));
    private BB2Node node180 = createNode("180", AccountingUtil.getString("ARAgingInvoiceTreeViewUI.120-180Days"));
    private BB2Node node365 = createNode("365", AccountingUtil.getString("ARAgingInvoiceTreeViewUI.180-365Days"));
    private BB2Node node366 = createNode("366", AccountingUtil.getString("ARAgingInvoiceTreeViewUI.366Days"));

    public APAgingInvoiceTreeViewUI(String[] includeIds, String[] excludeIds, boolean useAsOf, Date asOfDate) {
        this.includeIds = includeIds;
        this.excludeIds = excludeIds;
        this.useAsOf = useAsOf;
        this.asOfDate = asOfDate;
        setTitle(AccountingUtil.getString("APAgingInvoiceTreeViewUI.Title"));

        JPanel centerPane = new JPanel(new BorderLayout());
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        centerPane.add(new JScrollPane(table), BorderLayout.CENTER);

        add(centerPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        // reloadData runs last, after the table and buttons are laid out, so its results fill a
        // component that already exists.
        reloadData();
    }

    private BB2Node createNode(Object id, String name) {
        BB2Node node = new BB2Node(id);
        node.setName(name);
        return node;
    }

    /**
     * Finds or creates the child of parentID for the given key, so invoices for the same customer
     * or currency share one node. The child ID joins the parent ID and the upper-cased, trimmed
     * key with a dot. For example, parent "30" and key " v01 " give "30.V01", and currency key
     * "usd" under that gives "30.V01.USD". A new node gets the cleaned key as its name and is
     * given its parent before it is added to the box.
     */
    private BB2Node resolveNode(TDataBox box, Object parentID, String key) {
        BB2Node parentNode = (BB2Node) box.getElementByID(parentID);

        Object thisNodeID = parentID + "." + key.toUpperCase().trim();
        BB2Node thisNode = (BB2Node) box.getElementByID(thisNodeID);
        if (thisNode == null) {
            thisNode = new BB2Node(thisNodeID);
            thisNode.setName(key.toUpperCase().trim());
            thisNode.setParent(parentNode);
            box.addElement(thisNode);
        }

        return thisNode;
    }

    private void reloadData() {
        // queryFromServer fetches the data and builds the whole tree in a new TDataBox.
        // actionPerformed then passes the resulting elements to the table.
        AbstractDetailThread thread = new AbstractDetailThread(this) {
            @Override
            public Object queryFromServer() throws ServerActionException {
                String companyCurrency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
                Collection data = AccountingServerActionManager.getInstance().findAPbyAddressIdSet(includeIds, excludeIds, useAsOf, asOfDate, 0, Integer.MAX_VALUE);
                TDataBox box = new TDataBox();

                // All eight buckets go into the box first, so resolveNode can find each bucket by
                // its ID when it attaches customers.
                box.addElement(node0);
                box.addElement(node30);
                box.addElement(node60);
                box.addElement(node90);
                box.addElement(node120);
                box.addElement(node180);
                box.addElement(node365);
                box.addElement(node366);

                // Each bucket label gets the company currency code appended in parentheses, for
                // example "Current (USD)".
                node0.setName(node0.getName() + " (" + companyCurrency + ")");
                node30.setName(node30.getName() + " (" + companyCurrency + ")");
                node60.setName(node60.getName() + " (" + companyCurrency + ")");
                node90.setName(node90.getName() + " (" + companyCurrency + ")");
                node120.setName(node120.getName() + " (" + companyCurrency + ")");
                node180.setName(node180.getName() + " (" + companyCurrency + ")");
                node365.setName(node365.getName() + " (" + companyCurrency + ")");
                node366.setName(node366.getName() + " (" + companyCurrency + ")");

                Iterator<TempArApAgingVO> it = data.iterator();
                while (it.hasNext()) {
                    TempArApAgingVO vo = it.next();

                    // Each invoice becomes a leaf named by getArApNumber. The leaf keeps the VO as
                    // its user object, and rollUpTotals later reads the amounts from there.
                    BB2Node node = new BB2Node();
                    node.setUserObject(vo);
                    node.setName(vo.getArApNumber());
                    Date payDate = vo.getPayDate();
                    // An invoice with no pay date is aged from its getArApDate value instead.
                    if (payDate == null) {
                        payDate = vo.getArApDate();
                    }

                    int aging = (int) ClientUtil.getDaysBetween(payDate, BB2TimeFactory.getBB2Time());
                    BB2Node agingNode = null;
                    // Each bound is inclusive and one day above the bucket's ID, except at the
                    // top. For example, 1 goes to node0, 2 to 31 go to node30, 45 goes to node60,
                    // 365 goes to node365, and 366 or more goes to node366.
                    if (aging <= 1) {
                        agingNode = node0;
                    } else if (aging <= 31) {
                        agingNode = node30;
                    } else if (aging <= 61) {
                        agingNode = node60;
                    } else if (aging <= 91) {
                        agingNode = node90;
                    } else if (aging <= 121) {
                        agingNode = node120;
                    } else if (aging <= 181) {
                        agingNode = node180;
                    } else if (aging <= 365) {
                        agingNode = node365;
                    } else {
                        agingNode = node366;
                    }

                    // The customer ID is upper-cased before lookup. The node name is rewritten for
                    // each invoice of that customer, so the last invoice's customer name is the
                    // one shown.
                    String customerID = vo.getCustomerId().toUpperCase();
                    BB2Node customerNode = resolveNode(box, agingNode.getID(), customerID);
                    customerNode.setName(customerID + " - " + vo.getCustomerName() + " (" + companyCurrency + ")");

                    // Invoices are grouped by their own currency under the customer, so one
                    // customer can have several currency nodes, such as 30.V01.USD and 30.V01.EUR.
                    String currency = vo.getCurrency().toUpperCase();
                    BB2Node currencyNode = resolveNode(box, customerNode.getID(), currency);
                    // The parent is set before addElement, and rollUpTotals runs after it, because
                    // rollUpTotals climbs the getParent links from this leaf.
                    node.setParent(currencyNode);
                    box.addElement(node);
                    rollUpTotals(node);
                }

                // After all invoices are placed, buckets for which isEmpty holds are removed from
                // the box.
                if (node0.isEmpty()) {
                    box.removeElement(node0);
                }

                if (node30.isEmpty()) {
                    box.removeElement(node30);
                }

                if (node60.isEmpty()) {
                    box.removeElement(node60);
                }

                if (node90.isEmpty()) {
                    box.removeElement(node90);
                }

                if (node120.isEmpty()) {
                    box.removeElement(node120);
                }

                if (node180.isEmpty()) {
                    box.removeElement(node180);
                }

                if (node365.isEmpty()) {
                    box.removeElement(node365);
                }

                if (node366.isEmpty()) {
                    box.removeElement(node366);
                }

                return box.getAllElementsReverse();
            }

            @Override
            public void actionPerformed(Object data) throws Exception {
                table.setElements((Collection) data);
                table.getTree().expandAll();
            }
        };
        thread.execute();
    }

    /**
     * Adds one invoice's total, paid and due amounts to every ancestor, with one walk per amount;
     * a null amount is skipped for all ancestors. An ancestor with no VO gets an empty
     * TempArApAgingVO, and a null sum starts at zero. Level 1 is the currency node and level 2 the
     * customer node. At level 2 the amount is divided by a non-null, non-zero exchange rate to
     * four decimals, half-up. For example, a total of 100 at rate 0.8 adds 100 to the currency
     * node and 125.0000 to both the customer and the bucket.
     */
    private void rollUpTotals(Element element) {
        TempArApAgingVO vo = (TempArApAgingVO) element.getUserObject();

        Element originalElement = element;
        BigDecimal orderTotal = vo.getArApTotal();
        if (orderTotal != null) {
            int level = 1;
            while (element.getParent() != null) {
                element = element.getParent();
                TempArApAgingVO parentVO = (TempArApAgingVO) element.getUserObject();
                if (parentVO == null) {
                    parentVO = new TempArApAgingVO();
                    element.setUserObject(parentVO);
                }
                BigDecimal parentOrderTotal = parentVO.getArApTotal();
                if (parentOrderTotal == null) {
                    parentOrderTotal = BigDecimal.ZERO;
                }

                if (level == 2) {
                    // Convert the order total by the exchange rate from the customer level upwards.
                    if (vo.getExchange() != null && vo.getExchange().compareTo(BigDecimal.ZERO) != 0) {
                        orderTotal = orderTotal.divide(vo.getExchange(), 4, RoundingMode.HALF_UP);
                    }
                }

                // Once converted at level 2, orderTotal stays converted, so level 3 adds the same
                // converted figure without dividing again.
                parentOrderTotal = parentOrderTotal.add(orderTotal);
                parentVO.setArApTotal(parentOrderTotal);
                level++;
            }
        }

        // Each walk moves element up to the top ancestor, so element is reset to the leaf before
        // the next amount is summed.
        element = originalElement;

        BigDecimal paid = vo.getPaid();
        if (paid != null) {
            int level = 1;
            while (element.getParent() != null) {
                element = element.getParent();
                TempArApAgingVO parentVO = (TempArApAgingVO) element.getUserObject();
                if (parentVO == null) {
                    parentVO = new TempArApAgingVO();
                    element.setUserObject(parentVO);
                }
                BigDecimal parentPaid = parentVO.getPaid();
                if (parentPaid == null) {
                    parentPaid = BigDecimal.ZERO;
                }

                if (level == 2) {
                    // Convert the paid amount by the exchange rate from the customer level upwards.
                    if (vo.getExchange() != null && vo.getExchange().compareTo(BigDecimal.ZERO) != 0) {
                        paid = paid.divide(vo.getExchange(), 4, RoundingMode.HALF_UP);
                    }
                }

                parentPaid = parentPaid.add(paid);
                parentVO.setPaid(parentPaid);
                level++;
            }
        }

        element = originalElement;

        BigDecimal due = vo.getDue();
        if (due != null) {
            int level = 1;
            while (element.getParent() != null) {
                element = element.getParent();
                TempArApAgingVO parentVO = (TempArApAgingVO) element.getUserObject();
                if (parentVO == null) {
                    parentVO = new TempArApAgingVO();
                    element.setUserObject(parentVO);
                }
                BigDecimal parentDue = parentVO.getDue();
                if (parentDue == null) {
                    parentDue = BigDecimal.ZERO;
                }

                if (level == 2) {
                    // Convert the due amount by the exchange rate from the customer level upwards.
                    if (vo.getExchange() != null && vo.getExchange().compareTo(BigDecimal.ZERO) != 0) {
                        due = due.divide(vo.getExchange(), 4, RoundingMode.HALF_UP);
                    }
                }

                parentDue = parentDue.add(due);
                parentVO.setDue(parentDue);
                level++;
            }
        }
    }


    // impl for method in PrintableDetailUI

    public PrintSettingPane getConcretSettingPane() {
        // Expands every branch before the setting pane is built, so no invoice rows stay collapsed
        // in the table that printing reads.
        table.getTree().expandAll();
        return new APAgingInvoiceTreeViewUIPrintSettingPane(this);
    }

    public TemplateGenerator getConcretGenerator() {
        return new APAgingInvoiceTreeViewUIPrintGenerator(this);
    }

    /**
     * The table is the only item of print data; the generator also reaches it through getTable.
     */
    public Object[] getTemplatePrintData() {
        return new Object[]{table};
    }

    public APAgingInvoiceTreeViewTable getTable() {
        return table;
    }

}
