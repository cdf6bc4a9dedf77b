// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartPK;
import bb.gui.base.PartFromComboBox;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the application server (another program): the items of orders that a record made
 * by the stand-in holds (a ship list's ShipListItemVO, from the orders of its salesOrderSet) are
 * those still open. An item's open quantity (qtyOpen) is its quantity ordered less that shipped
 * (qtyOrdered, qtyShipped: the ...Open, ...Ordered and ...Shipped of the same first words), and an
 * item with none open is left out. A record sent whole keeps its items as sent. An Open finder's
 * row of an order's item (SalesOrderItemListResult) with nothing left to ship is not listed. A
 * row's quantity not shipped (notShippedQty: the SO report by part's) is its order item's quantity
 * ordered less that shipped. A CanShip finder's row (findAllSOItemsCanShip), and a row of a part
 * (partPk, or partNumber and partType) with all three figures (findPartByBuyerCode: onHand, onOrder,
 * onDemand; findSalesOrderItemsByDates: onHandQty, onOrderQty, onDemandQty), shows its part's on
 * hand, on order and on demand as Stock.partFigures gives them, and an empty partFrom the
 * inventory's (PartFromComboBox), as the part screen's key has it; so too a row of a part with
 * onhand, onorder and ondemand (the BOM on-hand views' rows), as Stock.figures gives them.
 */
class OpenItems {

    /**
     * Whether the row of an order's item has something left to ship: not where its shippedQty is
     * at least its orderedQty (an item shipped in full); true for rows without both.
     */
    static boolean left(Object row) {
        Object ordered = Beans.values(row).get("orderedQty");
        Object shipped = Beans.values(row).get("shippedQty");
        return !(ordered instanceof BigDecimal && shipped instanceof BigDecimal) || ((BigDecimal) shipped).compareTo((BigDecimal) ordered) < 0;
    }

    /**
     * The found record (a ship list) with each of its items that has an open quantity showing its
     * order item's (the stored item of its key's) status, quantity shipped and quantity open as
     * they now are.
     */
    static Object shown(List<Object> store, Object found) {
        List<Object> records = null;
        for (Object item : Rows.nested(found)) {
            records = Beans.fields(item).containsKey("qtyOpen") && records == null ? Rows.withNested(store) : records;
            for (int r = 0; Beans.fields(item).containsKey("qtyOpen") && r < records.size(); r++) {
                Map<String, Object> order = Beans.values(records.get(r));
                if (order.get("quantityOrdered") instanceof BigDecimal && Beans.equal(order.get("pk"), Beans.fields(item).get("pk"))) {
                    BigDecimal shipped = order.get("quantityShipped") instanceof BigDecimal ? (BigDecimal) order.get("quantityShipped") : BigDecimal.ZERO;
                    Rows.set(item, "status", order.get("status"));
                    Rows.set(item, "qtyShipped", shipped);
                    Rows.set(item, "qtyOpen", ((BigDecimal) order.get("quantityOrdered")).subtract(shipped));
                }
            }
        }
        return found;
    }

    /**
     * Sets the row's quantity not shipped to its record's quantityOrdered less its quantityShipped.
     */
    static void notShipped(Object row, Object record) {
        Map<String, Object> values = record == null ? null : Beans.values(record);
        if (values != null && Beans.values(row).containsKey("notShippedQty") && values.get("quantityOrdered") instanceof BigDecimal) {
            BigDecimal shipped = values.get("quantityShipped") instanceof BigDecimal ? (BigDecimal) values.get("quantityShipped") : BigDecimal.ZERO;
            Rows.set(row, "notShippedQty", ((BigDecimal) values.get("quantityOrdered")).subtract(shipped));
        }
    }

    /**
     * Sets the open quantity of each item that the made record holds and leaves out those with
     * none open (see the class comment).
     */
    static void keep(Object made, Object[] args) {
        for (int a = 0; a < args.length; a++) {
            if (args[a] == made) {
                return;
            }
        }
        for (Iterator<Object> values = Beans.fields(made).values().iterator(); values.hasNext();) {
            Object value = values.next();
            for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && items.hasNext();) {
                Object item = items.next();
                Map<String, Object> fields = item == null ? null : Beans.fields(item);
                for (Iterator<String> names = fields == null ? null : fields.keySet().iterator(); names != null && names.hasNext();) {
                    String name = names.next();
                    String stem = name.replaceFirst("Open$", "");
                    Object ordered = fields.get(stem + "Ordered");
                    Object shipped = fields.get(stem + "Shipped");
                    if (!stem.equals(name) && ordered instanceof BigDecimal && shipped instanceof BigDecimal) {
                        BigDecimal open = ((BigDecimal) ordered).subtract((BigDecimal) shipped);
                        Rows.set(item, name, open);
                        if (open.signum() <= 0) {
                            items.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The rows of a CanShip finder, and the rows of a part with its figures, each with its part's
     * figures (see the class comment); others as they are.
     */
    static List<Object> figures(Stock stock, Method finder, List<Object> rows) {
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> values = Beans.values(rows.get(i));
            Object part = values.get("partPk") != null || !(values.get("partNumber") instanceof String) ? values.get("partPk")
                          : new PartPK((String) values.get("partNumber"), String.valueOf(values.get("partType")));
            Set<String> named = Rows.properties(rows.get(i).getClass()).keySet();
            boolean held = named.containsAll(Arrays.asList("onHand", "onOrder", "onDemand")) || named.containsAll(Arrays.asList("onHandQty", "onOrderQty", "onDemandQty"));
            Map<String, Object> figures = part instanceof PartPK && (held || finder.getName().contains("CanShip")) ? stock.partFigures((PartPK) part) : null;
            for (Iterator<String> it = named.iterator(); figures != null && it.hasNext();) {
                String property = it.next();
                Object figure = property.matches("onHand(Qty)?") ? figures.get("onhand") : figures.get(property.replaceFirst("(Qty)?$", "Qty"));
                if (property.matches("on(Hand|Order|Demand)(Qty)?") && figure instanceof BigDecimal) {
                    Rows.set(rows.get(i), property, figure);
                }
            }
            if (part instanceof PartPK && named.containsAll(Arrays.asList("onhand", "onorder", "ondemand"))) {
                stock.figures(rows.get(i));
            }
            if (figures != null && named.contains("partFrom") && (values.get("partFrom") == null || "".equals(values.get("partFrom")))) {
                Rows.set(rows.get(i), "partFrom", PartFromComboBox.INVENTORY);
            }
        }
        return rows;
    }
}
