// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the application server (another program): the rows that an init... call lists as
 * new items are answered as a set, as the client's manager takes them (initSOItemsToshiplist: it
 * casts the answer to a Set). Where the row is keyed by an order item's key (a ship list item's
 * SalesOrderItemPK), they are the rows of the stored order items of that key class that are OPEN
 * in an OPEN order named by a text of the lists sent, by its number or its customer (its ship-to
 * where the flag sent is on), delivered between the dates sent where both are sent; each with its
 * order's customer and customer PO, its description, its quantity ordered and shipped, and the
 * quantity still open. It computes nothing else.
 */
class NewItemSets {

    /**
     * The order items' rows, as the class comment says; null where the method is no init... call
     * of rows keyed by an item's key.
     */
    static Set<Object> rows(List<Object> store, Method method, Object[] args) {
        Class row = ModuleStore.elementType(method);
        Method pk = row == null || !method.getName().startsWith("init") ? null : Beans.getters(row).get("pk");
        if (pk == null) {
            return null;
        }
        Set<Object> rows = new LinkedHashSet<Object>();
        Date from = null;
        Date to = null;
        boolean shipTo = false;
        Set<Object> named = new LinkedHashSet<Object>();
        for (int i = 0; i < args.length; i++) {
            from = args[i] instanceof Date && from == null ? (Date) args[i] : from;
            to = args[i] instanceof Date && args[i] != from ? (Date) args[i] : to;
            shipTo = shipTo || Boolean.TRUE.equals(args[i]);
            named.addAll(args[i] instanceof Collection ? (Collection) args[i] : new LinkedHashSet<Object>());
        }
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> order = Beans.values(store.get(i));
            boolean listed = named.contains(order.get(ModuleStore.namedKey(store.get(i).getClass())))
                             || named.contains(order.get(shipTo ? "shipToId" : "customerId"));
            for (Iterator<Object> values = order.values().iterator(); listed && "OPEN".equals(order.get("status")) && values.hasNext();) {
                Object value = values.next();
                for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && items.hasNext();) {
                    Object item = items.next();
                    Map<String, Object> held = item == null ? null : Beans.values(item);
                    Object date = held == null ? null : held.get("deliveryDate");
                    if (held != null && pk.getReturnType().isInstance(held.get("pk")) && "OPEN".equals(held.get("status"))
                        && (from == null || to == null || !(date instanceof Date) || !((Date) date).before(from) && !((Date) date).after(to))) {
                        rows.add(row(Rows.build(row, item, store, 0), order, held));
                    }
                }
            }
        }
        return rows;
    }

    /**
     * The row with its order's customer and the item's description and quantities.
     */
    private static Object row(Object row, Map<String, Object> order, Map<String, Object> item) {
        BigDecimal ordered = item.get("quantityOrdered") instanceof BigDecimal ? (BigDecimal) item.get("quantityOrdered") : BigDecimal.ZERO;
        BigDecimal shipped = item.get("quantityShipped") instanceof BigDecimal ? (BigDecimal) item.get("quantityShipped") : BigDecimal.ZERO;
        Rows.set(row, "pk", item.get("pk"));
        Rows.set(row, "customerId", order.get("customerId"));
        Rows.set(row, "customerPO", order.get("customerPo"));
        Rows.set(row, "description", item.get("salesItemDescription"));
        Rows.set(row, "dueDate", item.get("deliveryDate"));
        Rows.set(row, "qtyOrdered", ordered);
        Rows.set(row, "qtyShipped", shipped);
        Rows.set(row, "qtyOpen", ordered.subtract(shipped));
        return row;
    }

    /**
     * The rows found, as a set where the method is an init... call, else as they are.
     */
    static Object of(Method method, Object rows) {
        return method.getName().startsWith("init") && rows instanceof Collection ? new LinkedHashSet<Object>((Collection) rows) : rows;
    }
}
