// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the bb2... quantities that an item
 * joins from the order item that it was made from, as the server's queries join the order's item
 * table (a shipper item's sales order item, a receiver item's purchase order item). It computes
 * nothing but what is left of the order item.
 * <ul>
 * <li>An item's bb2&lt;initials&gt;&lt;Word&gt;Qty, the initials those of the order's class
 * (So: SalesOrderVO, Po: PurchaseOrderVO), is the order item's quantity&lt;Word...&gt;
 * (bb2SoShippedQty: quantityShipped, bb2PoRecQty: quantityReceived).</li>
 * <li>Its &lt;initials&gt;Quantity, where unset (a shipper item's soQuantity), is the order item's
 * quantity ordered.</li>
 * <li>Its bb2BackOrderQty is what is left of the order item: its quantity ordered less its
 * quantity of the item's own quantity... name (a shipper item's quantityShip: quantityShipped).</li>
 * <li>The order is the stored record of those initials whose named key is a text of the item, or
 * else of the record that holds it (a shipper item's salesOrder, a receiver item's
 * purchaseOrderNumber; a shipper's salesOrderNumber); its item the one of the item's part
 * (partNumber, partType; its revision where both have one) that names the order by its key.</li>
 * </ul>
 */
class OrderQuantities {

    private static final String JOINED = "bb2([A-Z][a-z])([A-Z]\\w*)Qty";

    private static final String BACK_ORDER = "bb2BackOrderQty";

    // the order's quantity ordered under its initials (a shipper item's soQuantity)
    private static final String ORDERED = "([a-z][a-z])Quantity";

    /**
     * Fills the bb2... quantities of the records (a record first, then the items that it holds).
     */
    static void fill(List<Object> store, List<Object> records) {
        Object holder = records.isEmpty() ? null : records.get(0);
        for (int r = 0; r < records.size(); r++) {
            Object item = records.get(r);
            Map<String, Class> properties = item == null ? null : Rows.properties(item.getClass());
            Map<String, Object> fields = item == null ? null : Beans.fields(item);
            for (Iterator<Map.Entry<String, Class>> it = properties == null ? null : properties.entrySet().iterator(); it != null && it.hasNext();) {
                Map.Entry<String, Class> e = it.next();
                Object own = fields.get(e.getKey());
                boolean ordered = e.getKey().matches(ORDERED) && (own == null || (own instanceof BigDecimal && ((BigDecimal) own).signum() == 0));
                if (e.getValue() != BigDecimal.class || !(e.getKey().matches(JOINED) || e.getKey().equals(BACK_ORDER) || ordered)) {
                    continue;
                }
                boolean back = e.getKey().equals(BACK_ORDER);
                String initials = back ? null : ordered ? Rows.capitalize(e.getKey().replaceFirst(ORDERED, "$1")) : e.getKey().replaceFirst(JOINED, "$1");
                String word = e.getKey().replaceFirst(JOINED, "$2");
                Object orderItem = orderItem(store, item, holder, initials);
                Map<String, Object> values = orderItem == null ? null : Beans.values(orderItem);
                BigDecimal quantity = values != null && back ? left(values, Beans.values(item)) : null;
                quantity = values != null && ordered && values.get("quantityOrdered") instanceof BigDecimal ? (BigDecimal) values.get("quantityOrdered") : quantity;
                for (Iterator<Map.Entry<String, Object>> v = values == null || back || ordered ? null : values.entrySet().iterator(); v != null && v.hasNext();) {
                    Map.Entry<String, Object> q = v.next();
                    quantity = quantity == null && q.getKey().startsWith("quantity" + word) && q.getValue() instanceof BigDecimal ? (BigDecimal) q.getValue() : quantity;
                }
                if (quantity != null) {
                    Rows.set(item, e.getKey(), quantity);
                }
            }
        }
    }

    /**
     * What is left of the order item: its quantity ordered less its quantity that the item's own
     * quantity... names in full (quantityShip: quantityShipped); null where it has none such.
     */
    private static BigDecimal left(Map<String, Object> order, Map<String, Object> item) {
        Object ordered = order.get("quantityOrdered");
        for (Map.Entry<String, Object> e : item.entrySet()) {
            for (Map.Entry<String, Object> o : order.entrySet()) {
                if (ordered instanceof BigDecimal && e.getKey().matches("quantity\\w+")
                    && o.getKey().startsWith(e.getKey()) && o.getValue() instanceof BigDecimal) {
                    return ((BigDecimal) ordered).subtract((BigDecimal) o.getValue());
                }
            }
        }
        return null;
    }

    /**
     * The order item of the item's part of the stored order (of those initials, any where null)
     * that the item, else its holder, names by its key; else null.
     */
    static Object orderItem(List<Object> store, Object item, Object holder, String initials) {
        List<Object> texts = new ArrayList<Object>(Beans.values(item).values());
        texts.addAll(holder == null || holder == item ? new ArrayList<Object>() : Beans.values(holder).values());
        Map<String, Object> part = Beans.values(item);
        for (int t = 0; t < texts.size(); t++) {
            Object text = texts.get(t);
            for (int s = 0; text instanceof String && !"".equals(text) && s < store.size(); s++) {
                Object order = store.get(s);
                String name = order.getClass().getSimpleName().replaceFirst("VO$", "");
                String key = ModuleStore.namedKey(order.getClass());
                if (order.getClass() == item.getClass() || (holder != null && order.getClass() == holder.getClass()) || key == null || !text.equals(Beans.values(order).get(key))
                    || (initials != null && !name.replaceAll("[^A-Z]", "").equalsIgnoreCase(initials))) {
                    continue;
                }
                List<Object> items = new ArrayList<Object>();
                items.add(order);
                items = Rows.withNested(items);
                items.addAll(store);
                for (int i = 1; i < items.size(); i++) {
                    Map<String, Object> values = Beans.values(items.get(i));
                    Object pk = values.get("pk");
                    if (items.get(i).getClass().getSimpleName().equals(name + "ItemVO") && Beans.isKey(pk) && Beans.fields(pk).containsValue(text)
                        && Beans.equal(part.get("partNumber"), values.get("partNumber")) && Beans.equal(part.get("partType"), values.get("partType"))
                        && (blank(part.get("revision")) || blank(values.get("revision")) || part.get("revision").equals(values.get("revision")))) {
                        return items.get(i);
                    }
                }
            }
        }
        return null;
    }

    private static boolean blank(Object value) {
        return value == null || "".equals(value);
    }
}
