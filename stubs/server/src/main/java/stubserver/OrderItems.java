// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartOnhandVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): what is made from the items of an order
 * named by its number or by its item's key. It computes nothing but what a packing row has left to
 * pack and the quantity that an agent packs, the sum of what it packs at each location.
 * <ul>
 * <li>A finder of rows without a key of their own that have an item number of an order's items
 * (a packing row's salesOrderItemNumber) and that is sent that order's number
 * (findPackingBoxSalesOrderItemResults(soNumber)) lists a row built from each item of the order,
 * with the on hand of the item's part: by location in the row's map (locationQtys) and in all in
 * its ...Onhand (ptOnhand), and as its shortQty the quantity ordered less that shipped and in
 * process (shipQty, sipQty).</li>
 * <li>A record that an add makes holds, in its collection of items keyed as an order's items (a
 * ship list's ShipListItemVO, keyed by SalesOrderItemPK), an item built from each item of the
 * orders whose numbers are sent in a collection (an agent's salesOrderSet), its values that the
 * item lacks taken from the order (its customerId).</li>
 * <li>An add of agents that each send the key of a stored record with items (a packing box) and
 * the key of an order's item (addSalesOrderToPackingBox) adds to that record an item built from
 * the order's item, keyed by the fields of both keys, with the agent's values of the same names
 * (its quantities by location) and, as its quantity, their sum.</li>
 * <li>In a row or item built from an order's item, qty stands for quantity: its qtyOrdered is
 * the item's quantityOrdered, and its qty, as its quantity, the quantity ordered.</li>
 * </ul>
 */
class OrderItems {

    /**
     * The rows of the order items that a finder of rows lists (see the class comment), else null.
     */
    static List<Object> rows(List<Object> store, Class t, Object[] args) {
        if (t == null || !Rows.isRow(t) || Rows.properties(t).containsKey("pk")) {
            return null;
        }
        List<Object> result = null;
        for (int a = 0; a < args.length; a++) {
            for (Iterator<String> it = Rows.properties(t).keySet().iterator(); args[a] instanceof String && it.hasNext();) {
                String property = it.next();
                List<Object> items = property.endsWith("ItemNumber") ? items(store, args[a], property) : null;
                for (int i = 0; items != null && i < items.size(); i++) {
                    Object row = Rows.build(t, items.get(i), store, 1);
                    quantities(row, items.get(i));
                    onhand(store, row);
                    // what is left to pack (shortQty): the quantity ordered less that shipped and in process
                    Map<String, Object> values = Beans.fields(row);
                    if (values.get("shortQty") instanceof BigDecimal && values.get("qty") instanceof BigDecimal
                        && values.get("shipQty") instanceof BigDecimal && values.get("sipQty") instanceof BigDecimal) {
                        Rows.set(row, "shortQty", ((BigDecimal) values.get("qty")).subtract((BigDecimal) values.get("shipQty"))
                                 .subtract((BigDecimal) values.get("sipQty")));
                    }
                    result = result == null ? new ArrayList<Object>() : result;
                    result.add(row);
                }
            }
        }
        return result;
    }

    /**
     * Fills the made record's collection of items keyed as an order's items with an item for each
     * item of the orders whose numbers are sent in a collection (see the class comment).
     */
    static void held(List<Object> store, Object made, Object[] args) {
        List<Object> texts = new ArrayList<Object>();
        for (int i = 0; i < args.length; i++) {
            texts.add(args[i]);
            if (args[i] != null && args[i].getClass().getName().startsWith("bb.")) {
                texts.addAll(Beans.fields(args[i]).values());
            }
        }
        for (Map.Entry<String, Object> e : Beans.fields(made).entrySet()) {
            Class element = e.getValue() instanceof Collection ? Rows.elementClass(made.getClass(), e.getKey()) : null;
            Class key = element == null ? null : Rows.properties(element).get("pk");
            for (int i = 0; key != null && i < texts.size(); i++) {
                for (Iterator it = texts.get(i) instanceof Collection ? ((Collection) texts.get(i)).iterator() : null; it != null && it.hasNext();) {
                    Object number = it.next();
                    Object order = holder(store, number);
                    List<Object> items = order == null ? null : items(store, number, null);
                    for (int j = 0; items != null && j < items.size(); j++) {
                        if (!key.isInstance(Beans.values(items.get(j)).get("pk"))) {
                            continue;
                        }
                        Object item = Rows.build(element, items.get(j), store, 1);
                        Map<String, Object> fromOrder = Beans.fields(Rows.build(element, order, store, 1));
                        for (Map.Entry<String, Object> v : Beans.fields(item).entrySet()) {
                            if ("".equals(v.getValue()) && fromOrder.get(v.getKey()) instanceof String) {
                                Rows.set(item, v.getKey(), fromOrder.get(v.getKey()));
                            }
                        }
                        quantities(item, items.get(j));
                        ((Collection) e.getValue()).add(item);
                    }
                }
            }
        }
    }

    /**
     * For an add of agents that send a record's key and an order item's key: adds the item to the
     * record (see the class comment); true where the call was such an add.
     */
    static boolean pack(List<Object> store, Method method, Object[] args) {
        List<Object> agents = new ArrayList<Object>();
        for (int i = 0; method.getName().startsWith("add") && method.getReturnType() == void.class && i < args.length; i++) {
            agents.addAll(args[i] instanceof Collection ? (Collection) args[i] : Arrays.asList(args[i]));
        }
        List<Object> records = Rows.withNested(store);
        for (int a = 0; a < agents.size(); a++) {
            if (agents.get(a) == null || !Rows.isRow(agents.get(a).getClass())) {
                return false;
            }
            Map<String, Object> sent = Beans.fields(agents.get(a));
            Map<String, Object> fields = new HashMap<String, Object>();
            for (Iterator<Object> it = sent.values().iterator(); it.hasNext();) {
                Object value = it.next();
                fields.putAll(Beans.isKey(value) ? Beans.fields(value) : new HashMap<String, Object>());
            }
            Object source = null;
            Collection items = null;
            Class element = null;
            for (int r = 0; r < records.size(); r++) {
                Object pk = Beans.values(records.get(r)).get("pk");
                if (pk == null || !sent.containsValue(pk)) {
                    continue;
                }
                // the items keyed by the fields of all the keys (a packing box's)
                boolean holds = false;
                for (Map.Entry<String, Object> e : Beans.values(records.get(r)).entrySet()) {
                    Class c = e.getValue() instanceof Collection ? Rows.elementClass(records.get(r).getClass(), e.getKey()) : null;
                    Class key = c == null ? null : Rows.properties(c).get("pk");
                    if (key != null && Beans.isKeyClass(key) && Beans.fields(Beans.newInstance(key)).keySet().containsAll(fields.keySet())) {
                        items = (Collection) e.getValue();
                        element = c;
                        holds = true;
                    }
                }
                // else the record of the key's own class (a SalesOrderItemVO for a SalesOrderItemPK)
                if (!holds && source == null && records.get(r).getClass().getSimpleName().equals(pk.getClass().getSimpleName().replaceFirst("PK$", "VO"))) {
                    source = records.get(r);
                }
            }
            if (items == null || source == null || fields.isEmpty()) {
                return false;
            }
            Object item = Rows.build(element, source, store, 1);
            Object key = Beans.newInstance(Rows.properties(element).get("pk"));
            Beans.fill(fields, key);
            Rows.set(item, "pk", key);
            BigDecimal quantity = BigDecimal.ZERO;
            for (Map.Entry<String, Object> e : sent.entrySet()) {
                if (e.getValue() instanceof Map && Rows.properties(element).containsKey(e.getKey())) {
                    Rows.set(item, e.getKey(), e.getValue());
                    for (Iterator it = ((Map) e.getValue()).values().iterator(); it.hasNext();) {
                        Object value = it.next();
                        quantity = value instanceof BigDecimal ? quantity.add((BigDecimal) value) : quantity;
                    }
                }
            }
            Rows.set(item, "quantity", quantity);
            items.add(item);
        }
        return !agents.isEmpty();
    }

    /**
     * The stored record whose named key is the number, else null.
     */
    private static Object holder(List<Object> store, Object number) {
        for (int i = 0; number instanceof String && i < store.size(); i++) {
            String key = ModuleStore.namedKey(store.get(i).getClass());
            if (key != null && number.equals(Beans.values(store.get(i)).get(key))) {
                return store.get(i);
            }
        }
        return null;
    }

    /**
     * The items that the stored record whose named key is the number holds, those whose pk has a
     * field of the given name where one is given; null where no record so named holds any.
     */
    private static List<Object> items(List<Object> store, Object number, String field) {
        Object holder = holder(store, number);
        List<Object> result = new ArrayList<Object>();
        for (Iterator<Object> it = holder == null ? null : Beans.fields(holder).values().iterator(); it != null && it.hasNext();) {
            Object value = it.next();
            for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && items.hasNext();) {
                Object item = items.next();
                Object pk = item == null ? null : Beans.values(item).get("pk");
                if (Beans.isKey(pk) && (field == null || Beans.fields(pk).containsKey(field))) {
                    result.add(item);
                }
            }
        }
        return result.isEmpty() ? null : result;
    }

    /**
     * Sets the row's zero qty... properties to the item's quantity... of the same words (qty: the
     * quantity ordered).
     */
    private static void quantities(Object row, Object item) {
        Map<String, Object> values = Beans.values(item);
        for (Map.Entry<String, Object> e : Beans.fields(row).entrySet()) {
            String name = e.getKey().replace("qty", "quantity").replace("Qty", "Quantity");
            Object value = values.get(name.equals("quantity") ? "quantityOrdered" : name);
            if (!name.equals(e.getKey()) && value instanceof BigDecimal && (e.getValue() == null || ((BigDecimal) e.getValue()).signum() == 0)) {
                Rows.set(row, e.getKey(), value);
            }
        }
    }

    /**
     * Sets the row's map of quantities by location to the on hand of its part (partNumber,
     * partType) at each location, and its ...Onhand to their sum.
     */
    private static void onhand(List<Object> store, Object row) {
        Map<String, Object> values = Beans.fields(row);
        List<Object> records = Rows.withNested(store);
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < records.size(); i++) {
            PartOnhandVO onhand = records.get(i) instanceof PartOnhandVO ? (PartOnhandVO) records.get(i) : null;
            if (onhand == null || onhand.getPk() == null || !onhand.getPk().getPartNumber().equals(values.get("partNumber"))
                || !onhand.getPk().getPartType().equals(values.get("partType")) || onhand.getOnHandQuantity() == null) {
                continue;
            }
            total = total.add(onhand.getOnHandQuantity());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                if (e.getValue() instanceof Map && e.getKey().toLowerCase().contains("location")) {
                    ((Map) e.getValue()).put(onhand.getPk().getLocation(), onhand.getOnHandQuantity());
                }
            }
        }
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (e.getKey().endsWith("Onhand") && e.getValue() instanceof BigDecimal) {
                Rows.set(row, e.getKey(), total);
            }
        }
    }
}
