// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.gui.base.PartFromComboBox;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): what is made from the items of an order
 * named by its number or by its item's key. It computes nothing but what a packing row has left to
 * pack and the quantity that an agent packs, the sum of what it packs at each location, which the
 * order's item and the invoice's item add up.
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
 * (its quantities by location) and, as its quantity, their sum. What is packed is in process of
 * shipping (the order item's sipQty grows by it) and an item of the record whose named key the
 * box's key has (a proforma invoice's proformaInvoiceItems, keyed by the invoice's and the order
 * item's numbers), one for each order item, its qtyShipped what is packed. Packed again into the
 * box, the order's item adds its quantities to the box's item of that key; a remove of that key
 * (removeSalesOrderItemToPackingBox) takes the box's item out and undoes what packing it did.</li>
 * <li>A row built from an order's item that has a requested quantity (a pick list's
 * BomPickListItemResult) requests the quantity ordered and has the item's number in its item key
 * (billItemPk); a result's such rows with a location are one for each location where their part
 * has on hand, with the on hand there, and take the texts that they lack from the part's record
 * (its description, partUnit).</li>
 * <li>A row asked for by the number of an order that no stored record has (getSoPickListResult) is
 * null.</li>
 * <li>In a row or item built from an order's item, qty stands for quantity: its qtyOrdered is
 * the item's quantityOrdered, and its qty, as its quantity, the quantity ordered.</li>
 * <li>A finder of rows keyed by a part that have a totSoSIPQty (findInSipAuditReport:
 * InSipAudittListResult) lists one row for each part whose order items hold some in process of
 * shipping (sipQty), that summed as its totSoSIPQty and its totInSIPQty, with the part's texts,
 * costs and figures (Stock), narrowed by the part number's beginning, type and from sent.</li>
 * </ul>
 */
class OrderItems {

    /**
     * The rows of the order items that a finder of rows lists (see the class comment), else null.
     */
    static List<Object> rows(List<Object> store, Class t, Object[] args) {
        // nor a parts issued row, which lists only the issues kept (WorkOrderMoves)
        if (t == null || !Rows.isRow(t) || Rows.properties(t).containsKey("pk") || WorkOrderMoves.kept(t)) {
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
            join(items, item);
            packed(store, source, fields, quantity);
        }
        return !agents.isEmpty();
    }

    /**
     * Adds the item to the items, or, where one of them has its key (the same order item packed
     * into the box again), adds its quantities to that one's: its numbers and those of its maps
     * (the quantities by location).
     */
    private static void join(Collection items, Object item) {
        Object key = Beans.values(item).get("pk");
        Object held = null;
        for (Iterator it = items.iterator(); it.hasNext();) {
            Object o = it.next();
            held = o != null && key.equals(Beans.values(o).get("pk")) ? o : held;
        }
        if (held == null) {
            items.add(item);
            return;
        }
        Map<String, Object> own = Beans.fields(held);
        for (Map.Entry<String, Object> e : Beans.fields(item).entrySet()) {
            if (e.getValue() instanceof BigDecimal && own.get(e.getKey()) instanceof BigDecimal) {
                Rows.set(held, e.getKey(), ((BigDecimal) own.get(e.getKey())).add((BigDecimal) e.getValue()));
            }
            Map<Object, Object> to = e.getValue() instanceof Map && own.get(e.getKey()) instanceof Map ? (Map<Object, Object>) own.get(e.getKey()) : null;
            for (Iterator<Map.Entry> it = to == null ? null : ((Map) e.getValue()).entrySet().iterator(); it != null && it.hasNext();) {
                Map.Entry q = it.next();
                to.put(q.getKey(), to.get(q.getKey()) instanceof BigDecimal && q.getValue() instanceof BigDecimal
                                   ? ((BigDecimal) to.get(q.getKey())).add((BigDecimal) q.getValue()) : q.getValue());
            }
        }
    }

    /**
     * For a remove or delete that sends only the key of an item packed into a box
     * (removeSalesOrderItemToPackingBox(PackingBoxItemPK)): takes the item of that key out of the
     * records that hold it and undoes what packing it did (see packed): the order's item (the
     * stored record of the class that its key names whose key's fields the item's key has) is no
     * longer in process of shipping by the item's quantity, and the proforma invoice's item ships
     * that much less, leaving it where nothing of it is left packed. True where the call was such a
     * remove.
     */
    static boolean unpack(List<Object> store, Method method, Object[] args) {
        Object key = args.length == 1 && method.getName().matches("(remove|delete).*") && Beans.isKey(args[0]) ? args[0] : null;
        Map<String, Object> fields = key == null ? new HashMap<String, Object>() : Beans.fields(key);
        List<Object> records = key == null ? new ArrayList<Object>() : Rows.withNested(store);
        List<Collection> holders = new ArrayList<Collection>();
        List<Object> holding = new ArrayList<Object>();
        Object item = null;
        for (int r = 0; r < records.size(); r++) {
            for (Iterator<Object> it = Beans.fields(records.get(r)).values().iterator(); it.hasNext();) {
                Object value = it.next();
                for (Iterator held = value instanceof Collection ? ((Collection) value).iterator() : null; held != null && held.hasNext();) {
                    Object o = held.next();
                    if (o != null && key.equals(Beans.values(o).get("pk"))) {
                        item = o;
                        holders.add((Collection) value);
                        holding.add(records.get(r));
                    }
                }
            }
        }
        Object source = null;
        for (int r = 0; item != null && r < records.size(); r++) {
            Object pk = Beans.values(records.get(r)).get("pk");
            if (Beans.isKey(pk) && pk.getClass() != key.getClass() && !holding.contains(records.get(r))
                && records.get(r).getClass().getSimpleName().equals(pk.getClass().getSimpleName().replaceFirst("PK$", "VO"))
                && fields.entrySet().containsAll(Beans.fields(pk).entrySet())) {
                source = records.get(r);
            }
        }
        Object quantity = item == null ? null : Beans.values(item).get("quantity");
        if (source == null || !(quantity instanceof BigDecimal)) {
            return false;
        }
        for (int i = 0; i < holders.size(); i++) {
            for (Iterator held = holders.get(i).iterator(); held.hasNext();) {
                Object o = held.next();
                if (o != null && key.equals(Beans.values(o).get("pk"))) {
                    held.remove();
                }
            }
        }
        packed(store, source, fields, ((BigDecimal) quantity).negate());
        return true;
    }

    /**
     * What an order's item packed into a box (see pack) is besides: in process of shipping, its
     * sipQty grown by the quantity, and an item of the record whose named key the box's key has (a
     * proforma invoice's pfInvoiceNumber), in that record's items whose key is made of the fields
     * sent (by the beginning of their names: salesOrderItem of salesOrderItemNumber) with one for
     * each of the order item's key; a new one (built from the order's item, numbered in its
     * ...ItemNumber, its quantity the one ordered, its price the item's, its customerId, shipTo and
     * purchaseOrderNumber the order's customerId, shipToId and customerPo) where none has that key,
     * its qty... (qtyShipped) grown by the quantity, the record totalled again (OrderTotals).
     */
    private static void packed(List<Object> store, Object source, Map<String, Object> fields, BigDecimal quantity) {
        Object orderKey = Beans.values(source).get("pk");
        for (Iterator<Object> it = Beans.fields(orderKey).values().iterator(); it.hasNext();) {
            List<Object> items = items(store, it.next(), null);
            for (int i = 0; items != null && i < items.size(); i++) {
                Object sip = Beans.values(items.get(i)).get("sipQty");
                if (orderKey.equals(Beans.values(items.get(i)).get("pk")) && sip instanceof BigDecimal) {
                    Rows.set(items.get(i), "sipQty", ((BigDecimal) sip).add(quantity));
                }
            }
        }
        for (int s = 0; s < store.size(); s++) {
            String named = ModuleStore.namedKey(store.get(s).getClass());
            if (named == null || fields.get(named) == null || Beans.fields(orderKey).containsKey(named)
                || !fields.get(named).equals(Beans.values(store.get(s)).get(named))) {
                continue;
            }
            for (Map.Entry<String, Object> e : Beans.fields(store.get(s)).entrySet()) {
                Class element = e.getValue() instanceof Collection ? Rows.elementClass(store.get(s).getClass(), e.getKey()) : null;
                Class keyClass = element == null ? null : Rows.properties(element).get("pk");
                Map<String, Object> key = keyClass == null || !Beans.isKeyClass(keyClass) ? null : Beans.fields(Beans.newInstance(keyClass));
                for (Iterator<String> names = key == null ? null : new ArrayList<String>(key.keySet()).iterator(); names != null && names.hasNext();) {
                    String name = names.next();
                    for (Map.Entry<String, Object> f : fields.entrySet()) {
                        key.put(name, f.getKey().startsWith(name) && key.get(name) == null ? f.getValue() : key.get(name));
                    }
                }
                boolean names = key != null && !key.containsValue(null);
                for (Iterator<Object> values = Beans.fields(orderKey).values().iterator(); names && values.hasNext();) {
                    names = key.containsValue(values.next());
                }
                Object item = null;
                for (Iterator held = names ? ((Collection) e.getValue()).iterator() : null; held != null && held.hasNext();) {
                    Object o = held.next();
                    item = o != null && key.equals(Beans.fields(Beans.values(o).get("pk"))) ? o : item;
                }
                if (names && item == null) {
                    item = Rows.build(element, source, store, 1);
                    // the order item's price (OrderTotals.priced), and its order's customer, ship-to and customer PO
                    OrderTotals.priced(item, source);
                    Object held = null;
                    for (Iterator<Object> numbers = Beans.fields(orderKey).values().iterator(); held == null && numbers.hasNext();) {
                        held = holder(store, numbers.next());
                    }
                    Map<String, Object> order = Beans.values(held);
                    Rows.set(item, "customerId", order.get("customerId"));
                    Rows.set(item, "shipTo", order.get("shipToId"));
                    Rows.set(item, "purchaseOrderNumber", order.get("customerPo"));
                    Object pk = Beans.newInstance(keyClass);
                    Beans.fill(key, pk);
                    Rows.set(item, "pk", pk);
                    for (Map.Entry<String, Object> v : Beans.fields(item).entrySet()) {
                        if (v.getKey().endsWith("ItemNumber") && "".equals(v.getValue())) {
                            Rows.set(item, v.getKey(), String.valueOf(((Collection) e.getValue()).size() + 1));
                        }
                    }
                    ((Collection) e.getValue()).add(item);
                }
                boolean left = !names || quantity.signum() >= 0;
                for (Map.Entry<String, Object> v : names ? Beans.fields(item).entrySet() : new HashMap<String, Object>().entrySet()) {
                    if (v.getKey().startsWith("qty") && v.getValue() instanceof BigDecimal) {
                        Rows.set(item, v.getKey(), ((BigDecimal) v.getValue()).add(quantity));
                        left = left || ((BigDecimal) v.getValue()).add(quantity).signum() != 0;
                    }
                }
                // taken out of the box with nothing of it left packed: it leaves the record (unpack)
                if (!left) {
                    ((Collection) e.getValue()).remove(item);
                }
                // the invoice's totals of what its items ship (OrderTotals)
                OrderTotals.total(store.get(s), new Object[0]);
            }
        }
    }

    /**
     * Fills a row just built from an order's item that has a requested quantity (a pick list's
     * qtyRequested): that is the quantity ordered, and its unset key of another class with an
     * ...ItemNumber (billItemPk) takes the item's number.
     */
    static void requested(Object row, Object record) {
        Map<String, Object> own = Beans.fields(row);
        Map<String, Object> values = new HashMap<String, Object>();
        boolean requested = false;
        for (Map.Entry<String, Object> e : own.entrySet()) {
            boolean zero = e.getKey().endsWith("Requested") && e.getValue() instanceof BigDecimal && ((BigDecimal) e.getValue()).signum() == 0;
            values = zero && record != null && values.isEmpty() ? Beans.values(record) : values;
            if (zero && Beans.isKey(values.get("pk")) && values.get("quantityOrdered") instanceof BigDecimal) {
                Rows.set(row, e.getKey(), values.get("quantityOrdered"));
                requested = true;
            }
        }
        Object pk = values.get("pk");
        for (Map.Entry<String, Class> e : requested ? Rows.properties(row.getClass()).entrySet() : new HashMap<String, Class>().entrySet()) {
            Object key = own.get(e.getKey()) == null && Beans.isKeyClass(e.getValue()) && e.getValue() != pk.getClass() ? Beans.newInstance(e.getValue()) : null;
            for (Map.Entry<String, Object> f : key == null ? new HashMap<String, Object>().entrySet() : Beans.fields(pk).entrySet()) {
                for (Iterator<String> it = Beans.fields(key).keySet().iterator(); f.getKey().endsWith("ItemNumber") && it.hasNext();) {
                    String name = it.next();
                    if (name.endsWith("ItemNumber")) {
                        Rows.set(key, name, f.getValue());
                        Rows.set(row, e.getKey(), key);
                    }
                }
            }
        }
    }

    /**
     * The answer, the rows of its collections that name a part and have a location and an onhand
     * (a pick list's) each made one for each location of the part's stored on hand (PartOnhandVO,
     * the last stored of a location: Stock.of), with the on hand there; a row whose part has none
     * stays. Its texts left empty take those of the same names of the part's stored record.
     */
    static Object byLocation(List<Object> store, Stock stock, Object answer) {
        for (Iterator<Object> it = answer == null || !Rows.isRow(answer.getClass()) ? null : Beans.fields(answer).values().iterator(); it != null && it.hasNext();) {
            Object value = it.next();
            List<Object> rows = value instanceof Collection ? new ArrayList<Object>((Collection) value) : new ArrayList<Object>();
            for (int r = 0; r < rows.size(); r++) {
                Map<String, Object> values = rows.get(r) == null ? new HashMap<String, Object>() : Beans.fields(rows.get(r));
                Object part = null;
                for (Iterator<Object> v = values.values().iterator(); v.hasNext();) {
                    Object o = v.next();
                    part = o instanceof PartPK ? o : part;
                }
                // the values that it lacks, those of the same names of the part's record (its description, partUnit)
                for (int s = 0; part != null && s < store.size(); s++) {
                    Map<String, Object> stored = part.equals(Beans.values(store.get(s)).get("pk")) ? Beans.values(store.get(s)) : new HashMap<String, Object>();
                    for (Map.Entry<String, Object> e : values.entrySet()) {
                        if ((e.getValue() == null || "".equals(e.getValue())) && stored.get(e.getKey()) instanceof String
                            && !"".equals(stored.get(e.getKey()))) {
                            Rows.set(rows.get(r), e.getKey(), stored.get(e.getKey()));
                        }
                    }
                }
                Map<String, BigDecimal> onhands = new LinkedHashMap<String, BigDecimal>();
                List<Object> records = part != null && values.containsKey("location") && values.get("onhand") instanceof BigDecimal
                                       ? stock.of(PartOnhandVO.class, part) : new ArrayList<Object>();
                for (int i = 0; i < records.size(); i++) {
                    PartOnhandVO onhand = (PartOnhandVO) records.get(i);
                    if (onhand.getOnHandQuantity() != null) {
                        onhands.put(onhand.getPk().getLocation(), onhand.getOnHandQuantity());
                    }
                }
                for (Map.Entry<String, BigDecimal> e : onhands.entrySet()) {
                    Object row = Rows.build(rows.get(r).getClass(), rows.get(r), store, 1);
                    Rows.set(row, "location", e.getKey());
                    Rows.set(row, "onhand", e.getValue());
                    ((Collection) value).remove(rows.get(r));
                    ((Collection) value).add(row);
                }
            }
        }
        return answer;
    }

    /**
     * Whether the call asks for a row by a number sent under the name of the row's property that
     * is the named key of the record class that the name's words name (getSoPickListResult's
     * salesOrderNumber, a SalesOrderVO's) where no stored record has that number, so that it
     * answers null.
     */
    static boolean unknown(List<Object> store, Method method, Object[] args) {
        Parameter[] parameters = method.getParameters();
        for (int i = 0; Rows.isRow(method.getReturnType()) && i < args.length && i < parameters.length; i++) {
            String name = parameters[i].getName();
            Class record = Stock.named(Rows.capitalize(name.replaceFirst("Number$", "")) + "VO");
            if (args[i] instanceof String && record != null && name.equals(ModuleStore.namedKey(record))
                && Rows.properties(method.getReturnType()).containsKey(name) && holder(store, args[i]) == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stored record whose named key is the number, else null.
     */
    static Object holder(List<Object> store, Object number) {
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

    /**
     * The in-SIP rows that a finder lists (see the class comment), else null.
     */
    static List<Object> inSip(List<Object> store, Stock stock, Class t, Method method, Object[] args) {
        if (t == null || Rows.properties(t).get("pk") != PartPK.class || !Rows.properties(t).containsKey("totSoSIPQty")) {
            return null;
        }
        Map<PartPK, BigDecimal> sip = new LinkedHashMap<PartPK, BigDecimal>();
        List<Object> records = Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> item = Beans.values(records.get(i));
            if (item.get("sipQty") instanceof BigDecimal && ((BigDecimal) item.get("sipQty")).signum() > 0 && item.get("partNumber") instanceof String
                && !Rows.isRow(records.get(i).getClass())) {
                PartPK part = new PartPK((String) item.get("partNumber"), (String) item.get("partType"));
                sip.put(part, ((BigDecimal) item.get("sipQty")).add(sip.containsKey(part) ? sip.get(part) : BigDecimal.ZERO));
            }
        }
        List<Object> result = new ArrayList<Object>();
        for (Iterator<Map.Entry<PartPK, BigDecimal>> it = sip.entrySet().iterator(); it.hasNext();) {
            Map.Entry<PartPK, BigDecimal> e = it.next();
            Object part = null;
            for (int i = 0; part == null && i < store.size(); i++) {
                part = store.get(i).getClass() == Stock.named("PartVO") && e.getKey().equals(Beans.values(store.get(i)).get("pk")) ? store.get(i) : null;
            }
            Object row = Rows.build(t, part, store, 1);
            Rows.set(row, "pk", e.getKey());
            Rows.set(row, "totSoSIPQty", e.getValue());
            Rows.set(row, "totInSIPQty", e.getValue());
            // a stored part is an inventory part (InventoryRows)
            Rows.set(row, "partFrom", "".equals(Beans.values(row).get("partFrom")) ? PartFromComboBox.INVENTORY : Beans.values(row).get("partFrom"));
            stock.figures(row);
            Map<String, Object> values = Beans.values(row);
            boolean narrowed = true;
            for (int a = 0; a < args.length && a < method.getParameters().length; a++) {
                String name = method.getParameters()[a].getName();
                Object value = name.equals("partNumber") || name.equals("partType") ? Beans.values(e.getKey()).get(name) : values.get(name);
                narrowed = narrowed && (!(args[a] instanceof String) || "".equals(args[a]) || "ALL".equals(args[a]) || value == null
                                        || (name.equals("partNumber") ? String.valueOf(value).startsWith((String) args[a]) : args[a].equals(value)));
            }
            if (narrowed) {
                result.add(row);
            }
        }
        return result;
    }
}
