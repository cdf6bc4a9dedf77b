/*
 * Shows shippers as parent rows with their open items as child rows in a tree table. When not in
 * unbilled mode, it adds prepay columns with an apply checkbox. setVO rebuilds the data box; each
 * parent node keeps its ShipperVO, freight and customer id in client properties that the columns,
 * editability check, renderer and listeners read back. A property-change listener mirrors the
 * apply checkbox across shippers of the same sales order. A checkable filter limits checking to
 * rows of the customer of the first selected shipper.
 */
package bb.gui.acc.ar;

import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.gui.ColorStore;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ControlledDecimalPriceAndTotal;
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
import bb.gui.swing.renderer.ExchangeRateRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.SORenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.ShipperItemTable;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import twaver.CheckableFilter;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.TWaverUtil;

public class ShipperWithItemsTreeTable extends HyperTTreeTable {
    /**
     * Freight and Customer serve both as client-property keys on parent nodes and as column names
     * in getElementAttributes, so each column shows the value stored under its key. Shipper holds
     * the VO itself and has no column.
     */
    public static final String Freight = "freight";//the name corresponding freight column
    public static final String Shipper = "shipper";//the shipper vo of dataBox node
    public static final String Customer = "customer";//customer id of shipper
    /**
     * One shared label is returned by prepareRenderer in place of the apply checkbox on rows that
     * have no prepay.
     */
    public JLabel renderer = new JLabel();
    /**
     * The listener below changes client properties, which fires the same listener again. This flag
     * makes those nested calls return at once instead of recursing.
     */
    private boolean adjusting = false;// prevent indefinite loops


    public ShipperWithItemsTreeTable(boolean unbilled) {

        setElementClass(BB2Node.class);
        // The unbilled flag chooses the column set: when it is true, the five prepay columns are
        // left out.
        registerElementClassAttributes(BB2Node.class, getElementAttributes(unbilled));
        initExtendColumn();
        packColumns();
        getTree().setRootVisible(false);
        setElementIconGenerator();
        // Rows are drawn at double height.
        setRowHeight(getRowHeight() * 2);

        getTree().setTTreeSelectionMode(4);
        // The tree column takes the shipper heading, since parent rows are named by shipper
        // number.
        getColumnByName("table.column.tree").setDisplayName(AccountingUtil.getString("GLRelatedTransactionTable.Shipper"));

        getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
                if (adjusting) {
                    return;
                }
                adjusting = true;
                // The finally block clears adjusting even if propagation throws; otherwise every
                // later change would be ignored.
                try {

                String propertyName = TWaverUtil.getPropertyName(propertyChangeEvent);

                // keep the apply check in sync for all shippers of the same sales order
                if (propertyName.equalsIgnoreCase("prepayApplyCheck")) {
                    // The source node's checkbox value is copied to every other node whose
                    // ShipperVO has the same sales order number, compared case-insensitively. Item
                    // nodes carry no Shipper property and are skipped. Example: if S1 and S2 are
                    // both on SO-100 and S1 is checked, S2 becomes checked; S3 on SO-200 is left
                    // unchanged.
                    BB2Node node = (BB2Node) propertyChangeEvent.getSource();
                    Boolean b = (Boolean) node.getClientProperty("prepayApplyCheck");
                    ShipperVO vo = (ShipperVO) node.getClientProperty(Shipper);
                    if (vo != null) {
                        Iterator iterable = getDataBox().getAllElementsReverse().iterator();
                        while (iterable.hasNext()) {
                            BB2Node en = (BB2Node) iterable.next();
                            if (en != node) {
                                ShipperVO v = (ShipperVO) en.getClientProperty(Shipper);
                                if (v != null && v.getSalesOrderNumber().equalsIgnoreCase(vo.getSalesOrderNumber())) {
                                    en.putClientProperty("prepayApplyCheck", b);
                                }
                            }
                        }
                    }
                }

                } finally {
                    // Reset even if the loop throws, so the listener stays active.
                    adjusting = false;
                }
            }
        });

        getTree().setUncheckableStyle(3);
        getTree().setCheckableFilter(new CheckableFilter() {
            // This method finds the customer of the first selected non-item row, then allows
            // checking only rows of that same customer. Item rows use their parent shipper's
            // customer.
            public boolean isCheckable(Element element) {
                Iterator<BB2Node> iterable = getDataBox().getSelectionModel().getAllSelectedElement().iterator();
                String selectedCustomer = "";
                String currentCustomer = "";
                while (iterable.hasNext()) {
                    BB2Node en = iterable.next();
                    // Item rows hold a ShipperItemVO as user object; parent shipper rows do not.
                    if (!(en.getUserObject() instanceof ShipperItemVO)) {
                        selectedCustomer = (String) en.getClientProperty(Customer);
                        break;
                    }
                }
                // With no shipper selected, selectedCustomer keeps its initial empty string and
                // every row stays checkable. A selected shipper whose customer id is empty is
                // treated the same way.
                if ("".equals(selectedCustomer)) { //no shipper selected
                    return true;
                }
                if (!(element.getUserObject() instanceof ShipperItemVO)) {
                    currentCustomer = (String) element.getClientProperty(Customer);
                } else {
                    currentCustomer = (String) element.getParent().getClientProperty(Customer);
                }
                // Example: if a shipper for customer C1 is selected, another C1 shipper or its
                // items can be checked, but a C2 row cannot.
                return selectedCustomer.equals(currentCustomer);
            }
        });
    }


    /**
     * Any previous rows are cleared first, so each call replaces the whole tree. Shippers with a
     * null or empty item list get no row. Each parent is added before its children, because
     * addChildren links items to the parent node.
     */
    public void setVO(Collection<ShipperVO> data) {
        getDataBox().clear();
        Iterator<ShipperVO> it = data.iterator();
        while (it.hasNext()) {
            ShipperVO vo = it.next();
            if (vo.getShipperItems() != null && !vo.getShipperItems().isEmpty()) {
                BB2Node node = new BB2Node();
                // Freight and Customer are stored under the same keys that name their columns, so
                // those cells show these values.
                node.putClientProperty(Freight, vo.getArFreight());
                node.setName(vo.getShipperNumber());
                node.putClientProperty(Shipper, vo);
                node.putClientProperty(Customer, vo.getCustomerId());
                getDataBox().addElement(node);
                addChildren(vo, node);
            }
        }
    }


    /**
     * Items with status CLOSED, in any letter case, get no row. If every item is closed, the
     * parent is removed again, so a shipper is shown only while it has at least one open item.
     */
    private void addChildren(ShipperVO vo, BB2Node parentNode) {
        if (vo.getShipperItems() == null || vo.getShipperItems().isEmpty()) {
            return;
        }
        BB2Node node;
        Iterator<ShipperItemVO> it = vo.getShipperItems().iterator();
        while (it.hasNext()) {
            ShipperItemVO itemVO = it.next();
            if (itemVO.getStatus().equalsIgnoreCase("CLOSED")) {
                continue;
            }
            node = new BB2Node();
            node.setUserObject(itemVO);
            // Item rows get a one-space name instead of the shipper number that the parent row
            // carries.
            node.setName(" ");
            node.setParent(parentNode);
            getDataBox().addElement(node);
        }
        if (parentNode.childrenSize() == 0) {
            getDataBox().removeElement(parentNode);
        }
    }


    /**
     * The apply checkbox column is locked on item rows (no ShipperVO) and on rows with no prepay
     * number or a null or zero prepay. Because && binds tighter than ||, the last test locks the
     * row only when the applied amount is present and equals the GL amount. Example: GL 300 with
     * applied 300 is locked; with applied 200 it stays editable. All other columns defer to the
     * superclass.
     */
    public boolean isCellEditable(int row, int column) {
        BB2Node node = (BB2Node) getElementByRowIndex(row);
        ShipperVO vo = (ShipperVO) node.getClientProperty(Shipper);
        String arpNumber = (String) node.getClientProperty("arpNumber");
        BigDecimal arPrepayGl = (BigDecimal) node.getClientProperty("arPrepayGl");
        BigDecimal arPrepay = (BigDecimal) node.getClientProperty("arPrepay");
        BigDecimal arPrepayApply = (BigDecimal) node.getClientProperty("arPrepayApply");
        if (getColumnByName("prepayApplyCheck") == getColumnByIndex(column) &&
                (vo == null
                        || arpNumber == null || arpNumber.isEmpty()
                        || arPrepay == null || arPrepay.compareTo(BigDecimal.ZERO) == 0
                        || arPrepayApply != null && arPrepayApply.compareTo(arPrepayGl) == 0)) {
            return false;
        }

        return super.isCellEditable(row, column);
    }

    /**
     * Here the GL and applied amounts default to zero when missing, unlike in isCellEditable.
     */
    public Component prepareRenderer(TableCellRenderer tableCellRenderer, int row, int col) {
        Component component = super.prepareRenderer(tableCellRenderer, row, col);
        BB2Node node = (BB2Node) getElementByRowIndex(row);
        ShipperVO vo = (ShipperVO) node.getClientProperty(Shipper);
        String arpNumber = (String) node.getClientProperty("arpNumber");
        BigDecimal arPrepayGl = (BigDecimal) node.getClientProperty("arPrepayGl");
        arPrepayGl = arPrepayGl == null ? BigDecimal.ZERO : arPrepayGl;
        BigDecimal arPrepayApply = (BigDecimal) node.getClientProperty("arPrepayApply");
        arPrepayApply = arPrepayApply == null ? BigDecimal.ZERO : arPrepayApply;

        // hide the apply check box on rows without a prepay
        if ((vo == null
                || arpNumber == null || arpNumber.isEmpty())
                && getColumnByName("prepayApplyCheck") == getColumnByIndex(col)) {
            renderer.setBackground(component.getBackground());
            // A JLabel is not opaque by default, so without this the copied background would not
            // be painted.
            renderer.setOpaque(true);
            return renderer;
        } else {
            // When the GL and applied amounts differ, only the arPrepayApply cell is colored.
            // Example: GL 300 with applied 200, or applied missing and treated as 0, colors that
            // cell. Every other cell is set back to black, because renderer components are reused
            // across cells and a colored foreground would otherwise carry over.
            if (arPrepayGl.compareTo(arPrepayApply) != 0) {
                if (getColumnByName("arPrepayApply") == getColumnByIndex(col)) {
                    component.setForeground(ColorStore.BACKGROUND_UPDATE_UI);
                }else{
                    component.setForeground(Color.BLACK);
                }

            } else {
                component.setForeground(Color.BLACK);
            }
        }
        return component;
    }


    /**
     * The order of entries sets the column order. Property names must match those read elsewhere
     * in the class: Customer, Freight, and the prepay names used by isCellEditable,
     * prepareRenderer and the listener. The method is static, so the column set can be built
     * without a table instance.
     */
    public static ArrayList<ElementAttribute> getElementAttributes(boolean unbilled) {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty(ShipperWithItemsTreeTable.Customer, AccountingUtil.getString("AllCustomerStatementsUI.Customer"), false, new CVAddressRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.shipperNumber", AccountingUtil.getString("GLRelatedTransactionTable.Shipper"), false, new ShipperRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.shipperItemNumber", WareHouseUtil.getString("ShipperItemTable.Item"), false, new ShipperItemTable.ShipperItemDetailRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.salesOrder", SalesUtil.getString("SODocumentTable.SONumber"), false, new SORenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("ShipperItemTable.Part"), false, new BB2PartWithoutPARenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partType", AccountingUtil.getString("ARInvoiceItemTable.PartType"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.revision", WareHouseUtil.getString("ShipperItemTable.Rev"), false, new RevRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.soQuantity", SalesUtil.getString("SalesOrderItemListResult.QtyOrdered"), false, BigDecimal.class, new NumberRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantityShip", SalesUtil.getString("SalesOrderItemListResult.QtyShipped"), false, BigDecimal.class, new NumberRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil.getString("ShipperItemTable.Unit"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.ControlledDecimalPriceAndTotal:listPrice+arNet", WareHouseUtil.getString("ShipperItemTable.Price"), false, ControlledDecimalPriceAndTotal.class, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.QtyAndQty:discount+taxRate", WareHouseUtil.getString("ShipperItemTable.Discount"), false, new RightRenderer(), false, false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.dateShipped", WareHouseUtil.getString("ShipperItemTable.DateReq"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.unbilledExchange", WareHouseUtil.getString("ShipperItemTable.UnbilledExchange"), false, new ExchangeRateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.status", WareHouseUtil.getString("ShipperItemTable.Status"), false, new StatusRenderer()));
        attributes.add(HyperElementTable.createClientProperty(ShipperWithItemsTreeTable.Freight, AccountingUtil.getString("ReceiverItemTable.Freight"), false));
        // The prepay columns are added only when unbilled is false.
        if (!unbilled) {
            attributes.add(HyperElementTable.createClientProperty("arpNumber", StringUtil.removeLastColon(AccountingUtil.getString("ArPrepayUI.ARPrepaynumber")), false, new ArPrepayRenderer()));
            attributes.add(HyperElementTable.createClientProperty("arPrepay", AccountingUtil.getString("ArPrepayItemTable.Prepay")));
            attributes.add(HyperElementTable.createClientProperty("arPrepayGl", AccountingUtil.getString("ArPrepayItemTable.PrepayGL")));
            attributes.add(HyperElementTable.createClientProperty("arPrepayApply", AccountingUtil.getString("ArPrepayItemTable.ArPrepayApply")));
            attributes.add(HyperElementTable.createClientProperty("prepayApplyCheck", AccountingUtil.getString("ArPrepayItemTable.Apply"), true, Boolean.class));
        }
        return attributes;
    }

}
