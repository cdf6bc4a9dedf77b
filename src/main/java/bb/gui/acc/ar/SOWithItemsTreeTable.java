/*
 * Shows sales orders as parent rows and their open items as child rows, checked in order to
 * invoice them. setVO clears the data box and rebuilds it. It adds one node per order that has
 * items, then one child per item that is not CLOSED, and removes an order again if none of its
 * items were added. Columns come from getElementAttributes in list order. The checkable filter
 * reads the current selection each time it is asked: the first selected order row fixes a
 * customer. After that, only orders of that customer, and items under them, stay checkable.
 */
package bb.gui.acc.ar;

import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.ArPrepayRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.SORenderer;
import bb.gui.ware.WareHouseUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import twaver.CheckableFilter;
import twaver.Element;
import twaver.ElementAttribute;

/**
 * Sales orders with their open items, for invoicing bill-and-hold items. An order row holds the
 * SalesOrderVO under "salesOrder", its customer under "customer" and its freight under "freight";
 * an item row holds its SalesOrderItemVO as user object. Only rows of one customer can be checked.
 */
public class SOWithItemsTreeTable extends HyperTTreeTable {
    /**
     * These keys are used both by setVO, to store the values, and by getElementAttributes, to name
     * the columns, so both must use the same strings.
     */
    public static final String Freight = "freight";
    public static final String SalesOrder = "salesOrder";
    public static final String Customer = "customer";

    public SOWithItemsTreeTable() {
        setElementClass(BB2Node.class);
        registerElementClassAttributes(BB2Node.class, getElementAttributes());
        initExtendColumn();
        packColumns();
        getTree().setRootVisible(false);
        setRowHeight(getRowHeight() * 2);
        getTree().setTTreeSelectionMode(4);
        getColumnByName("table.column.tree").setDisplayName(SalesUtil.getString("SODocumentTable.SONumber"));

        getTree().setUncheckableStyle(3);
        getTree().setCheckableFilter(new CheckableFilter() {
            public boolean isCheckable(Element element) {
                // Only order rows count here; an item row's user object is a SalesOrderItemVO. If
                // only item rows are selected, selectedCustomer stays "" and every row stays
                // checkable.
                Iterator<BB2Node> iterable = getDataBox().getSelectionModel().getAllSelectedElement().iterator();
                String selectedCustomer = "";
                while (iterable.hasNext()) {
                    BB2Node en = iterable.next();
                    if (!(en.getUserObject() instanceof SalesOrderItemVO)) {
                        selectedCustomer = (String) en.getClientProperty(Customer);
                        break;
                    }
                }
                // With no order selected, or a selected order whose customer is null, any row may
                // be checked.
                if (selectedCustomer == null || "".equals(selectedCustomer)) {
                    return true;
                }
                String currentCustomer;
                if (!(element.getUserObject() instanceof SalesOrderItemVO)) {
                    currentCustomer = (String) element.getClientProperty(Customer);
                } else {
                    // Item rows carry no customer of their own, so the customer is read from the
                    // parent order node that addChildren set.
                    currentCustomer = (String) element.getParent().getClientProperty(Customer);
                }
                // Example: with an order of customer A selected, an order of customer B returns
                // false, while an item under another order of A returns true.
                return selectedCustomer.equals(currentCustomer);
            }
        });
    }

    /**
     * Rebuilds the tree; orders without open items are left out.
     */
    public void setVO(Collection<SalesOrderVO> data) {
        // Clearing first makes each call a full replacement. A null collection leaves the table
        // empty.
        getDataBox().clear();
        if (data == null) {
            return;
        }
        Iterator<SalesOrderVO> it = data.iterator();
        while (it.hasNext()) {
            SalesOrderVO vo = it.next();
            // Orders with a null or empty item list are skipped before any node is made.
            if (vo.getSalesOrderItems() == null || vo.getSalesOrderItems().isEmpty()) {
                continue;
            }
            BB2Node node = new BB2Node();
            node.setName(vo.getSalesOrderNumber());
            node.putClientProperty(SalesOrder, vo);
            node.putClientProperty(Customer, vo.getCustomerId());
            // A null freight is stored as zero, so the freight column shows 0 rather than being
            // empty.
            node.putClientProperty(Freight, vo.getTotalFreight() == null ? BigDecimal.ZERO : vo.getTotalFreight());
            node.putClientProperty("arpNumber", vo.getArpNumber());
            // The order node goes into the box first; addChildren may take it out again if all of
            // its items are closed.
            getDataBox().addElement(node);
            addChildren(vo, node);
        }
    }

    private void addChildren(SalesOrderVO vo, BB2Node parentNode) {
        Iterator<SalesOrderItemVO> it = vo.getSalesOrderItems().iterator();
        while (it.hasNext()) {
            SalesOrderItemVO itemVO = it.next();
            // The comparison ignores case. A null status is not equal to "CLOSED", so such an item
            // is kept.
            if ("CLOSED".equalsIgnoreCase(itemVO.getStatus())) {
                continue;
            }
            BB2Node node = new BB2Node();
            node.setUserObject(itemVO);
            node.setName(" ");
            // This parent link is what the checkable filter follows to find an item's customer.
            node.setParent(parentNode);
            getDataBox().addElement(node);
        }
        // Example: an order whose two items are both CLOSED gets no children, so its node is
        // removed and the order is not shown.
        if (parentNode.childrenSize() == 0) {
            getDataBox().removeElement(parentNode);
        }
    }

    /**
     * The list order is the column order. Only prepayApplyCheck is created with true as its third
     * argument, typed as Boolean.
     */
    public static ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty(Customer, AccountingUtil.getString("AllCustomerStatementsUI.Customer"), false, new CVAddressRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.salesOrderNumber", SalesUtil.getString("SODocumentTable.SONumber"), false, new SORenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.salesOrderItemNumber", WareHouseUtil.getString("ShipperItemTable.Item"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("ShipperItemTable.Part"), false, new BB2PartWithoutPARenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.revision", WareHouseUtil.getString("ShipperItemTable.Rev"), false, new RevRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantityOrdered", SalesUtil.getString("SalesOrderItemListResult.QtyOrdered"), false, BigDecimal.class, new NumberRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantityShipped", SalesUtil.getString("SalesOrderItemListResult.QtyShipped"), false, BigDecimal.class, new NumberRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil.getString("ShipperItemTable.Unit"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.pricePerUnit", WareHouseUtil.getString("ShipperItemTable.Price"), false, BigDecimal.class, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.extendPrice", AccountingUtil.getString("ARInvoiceItemTable.Total"), false, BigDecimal.class, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.deliveryDate", WareHouseUtil.getString("ShipperItemTable.DateReq"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.status", WareHouseUtil.getString("ShipperItemTable.Status"), false, new StatusRenderer()));
        attributes.add(HyperElementTable.createClientProperty(Freight, AccountingUtil.getString("ReceiverItemTable.Freight"), false));
        attributes.add(HyperElementTable.createClientProperty("arpNumber", AccountingUtil.getString("ArPrepayUI.ARPrepaynumber"), false, new ArPrepayRenderer()));
        attributes.add(HyperElementTable.createClientProperty("prepayApplyCheck", AccountingUtil.getString("ArPrepayItemTable.Apply"), true, Boolean.class));
        return attributes;
    }
}
