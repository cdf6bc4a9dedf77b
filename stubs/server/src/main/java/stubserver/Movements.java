// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): what a record that an add makes from an
 * agent of items moves, as a receiver or shipper made from a ReceiverAgent or ShipperAgent. Each
 * item of the agent that sends its total<X>Qty (totalReceivedQty, totalShippedQty) and the item
 * number of an item of the stored record whose key the agent sends (orderItemNumber of P26001,
 * itemNumber of S26001) becomes a new, numbered item of the record made (a ReceiverItemVO built
 * from that order item; in the order of those numbers, 1, 2, not of the set sent; an on-loan
 * shipper's or receiver's item numbered as that order item, ReceivedBack), with its
 * quantity<X> (quantityReceived, quantityShip) that total, its serialNumber (a receiver item's and an RTV shipper item's serial) the item's serial sent,
 * a shipper item's shipperItemComments the item's comment sent (a receiver item's comments and condition its own), and its
 * locations the quantity of each of the item's details by their location (location, locate). The
 * order item's quantity<X> (an RTV item's ship) grows by the total (what receiving bounds by), and the on hand of the
 * order item's part at each detail's location (its PartOnhandVO, made where there is none) grows
 * by a quantity received and shrinks by any other (shipped). Items sent that name a stored record
 * of the class made by its key (a ReceiverItemAgent's receiverNumber R26001, as receiving from a
 * receiver's update wizard sends) become items of that record instead (onto), numbered after its
 * highest; and an item that an update of such a record leaves out (left: a receiver item removed
 * in its update wizard) takes back what it moved: its order item's quantity<X> and the on hand at
 * each of its locations; one that it keeps moves the difference (a shipper item's quantity changed
 * in its update wizard).
 */
class Movements {

    // an item key's number, also one named for its order alone (a swap order item's swapOrderItem)
    private static final String ITEM_NUMBER = "(?i).*item(Number|No)|\\w+OrderItem";

    static void take(List<Object> store, Object made, Object[] args) {
        Collection own = ownItems(made);
        for (int a = 0; own != null && a < args.length; a++) {
            Object agent = args[a];
            if (agent == null || agent == made || !agent.getClass().getName().startsWith("bb.")) {
                continue;
            }
            List<Object> orders = orders(store, agent, made);
            // an RTV shipper: the freight that its ship screen sends, before its items total it (ReturnShipments.freight)
            ReturnShipments.freight(made, agent);
            for (Iterator<Object> values = Beans.fields(agent).values().iterator(); !orders.isEmpty() && values.hasNext();) {
                Object value = values.next();
                for (Iterator it = value instanceof Collection ? byNumber((Collection) value).iterator() : null; it != null && it.hasNext();) {
                    Object sent = it.next();
                    Map<String, Object> fields = sent == null ? new HashMap<String, Object>() : Beans.fields(sent);
                    String verb = null;
                    Object orderItem = null;
                    for (Map.Entry<String, Object> f : fields.entrySet()) {
                        verb = f.getKey().matches("total\\w+Qty") && f.getValue() instanceof BigDecimal ? f.getKey().replaceAll("^total|Qty$", "") : verb;
                        orderItem = f.getKey().matches(ITEM_NUMBER) && f.getValue() instanceof String ? orderItem(orders, (String) f.getValue()) : orderItem;
                    }
                    if (verb != null && orderItem != null) {
                        move(store, made, own, sent, verb, (BigDecimal) fields.get("total" + verb + "Qty"), orderItem);
                    }
                }
            }
            // an order received or shipped in full: CLOSED with its items (DoneOrders)
            DoneOrders.close(orders, false);
            // a transfer shipper's receiver: names it, its TO items' receivedQty, the shipper CLOSED once received (TransferReceipts)
            TransferReceipts.received(store, made, orders);
            // an on-loan shipper's receiver: its loan's items what it took back (ReceivedBack)
            ReceivedBack.loaned(store, made, orders);
            // a transfer order shipped in full: CLOSED with its items; a transfer shipper's items in the order of their numbers (TransferShipments)
            TransferShipments.shipped(made, orders);
        }
    }

    /**
     * Makes the record's new item of one item sent, adds its total to the order item and moves the
     * on hand of each of its details.
     */
    private static void move(List<Object> store, Object made, Collection own, Object sent, String verb, BigDecimal total, Object orderItem) {
        Class itemClass = itemClass(made);
        Object item = Rows.build(itemClass, orderItem, store, 1);
        Method pk = Beans.getters(itemClass).get("pk");
        Object key = pk == null ? null : Beans.newInstance(pk.getReturnType());
        if (item == null || key == null) {
            return;
        }
        Receipts.fill(item, orderItem);
        Beans.fill(Beans.values(made), key);
        Beans.setEmptyValues(key);
        for (Iterator<String> names = Beans.fields(key).keySet().iterator(); names.hasNext();) {
            String name = names.next();
            if (name.matches(ITEM_NUMBER)) {
                // an on-loan record's item: the number of the item that it was made of (ReceivedBack.line)
                Beans.set(key, name, ReceivedBack.line(made, orderItem, own, String.valueOf(next(own, name))));
            }
        }
        Beans.set(item, "pk", key);
        // the serial typed for it (a shipper item's serialNumber, a receiver item's or RTV shipper item's serial: the item agent's serial)
        Rows.set(item, "serialNumber", Beans.fields(sent).get("serial"));
        Rows.set(item, "serial", Beans.fields(sent).get("serial"));
        // the comment typed for it on the ship screen (a shipper item's shipperItemComments, the ShipperItemAgent's comment)
        Rows.set(item, "shipperItemComments", Beans.fields(sent).get("comment"));
        // and on the receive screen (a receiver item's comments and condition, the ReceiverItemAgent's)
        Rows.set(item, "comments", Beans.fields(sent).get("comments"));
        Rows.set(item, "condition", Beans.fields(sent).get("condition"));
        Map<String, Object> values = Beans.values(item);
        // its quantity<X> of the verb (quantityReceived), else one that abbreviates it (an RMA receiver item's quantityRcv)
        for (int abbreviated = 0; abbreviated < 2; abbreviated++) {
            boolean set = false;
            for (Map.Entry<String, Object> e : values.entrySet()) {
                String rest = e.getKey().replaceFirst("^quantity", "");
                if (rest.length() > 0 && rest.length() < e.getKey().length() && (abbreviated == 0 ? verb.startsWith(rest) : RowNames.abbreviates(rest, verb))
                    && Beans.getters(itemClass).get(e.getKey()).getReturnType() == BigDecimal.class) {
                    Beans.set(item, e.getKey(), total);
                    set = true;
                }
            }
            abbreviated = set ? 2 : abbreviated;
        }
        // under the order item's own name for it (ReturnShipments.moved: an RTV item's ship)
        String moved = ReturnShipments.moved(orderItem, verb);
        Object ordered = Beans.values(orderItem).get(moved);
        if (ordered instanceof BigDecimal) {
            Beans.set(orderItem, moved, ((BigDecimal) ordered).add(total));
        }
        // its own locations, not those of the order item that it was built from (a shipper item's, ReceivedBack)
        Map locations = values.get("locations") instanceof Map && values.get("locations") != Beans.values(orderItem).get("locations") ? (Map) values.get("locations") : new HashMap();
        for (Iterator<Object> fields = Beans.fields(sent).values().iterator(); fields.hasNext();) {
            Object details = fields.next();
            for (Iterator it = details instanceof Collection ? ((Collection) details).iterator() : null; it != null && it.hasNext();) {
                Object detail = it.next();
                String location = null;
                BigDecimal quantity = null;
                for (Map.Entry<String, Object> f : (detail == null ? new HashMap<String, Object>() : Beans.fields(detail)).entrySet()) {
                    location = f.getKey().startsWith("locat") && f.getValue() instanceof String ? (String) f.getValue() : location;
                    quantity = f.getKey().endsWith("Qty") && f.getValue() instanceof BigDecimal ? (BigDecimal) f.getValue() : quantity;
                }
                if (location != null && quantity != null) {
                    BigDecimal before = (BigDecimal) locations.get(location);
                    locations.put(location, before == null ? quantity : before.add(quantity));
                    onhand(store, orderItem, location, verb.startsWith("Receiv") ? quantity : quantity.negate());
                }
            }
        }
        Beans.set(item, "locations", locations);
        // an RTV shipper's item: its qtyShip and amounts (ReturnShipments)
        ReturnShipments.take(made, item, verb, total, orderItem);
        // a transfer shipper's item: its shippedQty, the shipper OPEN (TransferShipments)
        TransferShipments.moved(made, item, verb, total);
        // a shipper's item: its SO item's price (OrderTotals)
        OrderTotals.priced(item, orderItem);
        own.add(item);
        // a PO item received is its part's last PO (LastOrders: the inventory's lastPurchaseOrderNumber)
        LastOrders.received(store, orderItem, verb);
    }

    /**
     * The items sent in the order of the order item numbers that they name (1, 2, ...), not that
     * of the set that holds them (a HashSet), so the record made numbers its items as its order's.
     */
    private static List<Object> byNumber(Collection sent) {
        List<Object> sorted = new ArrayList<Object>(sent);
        Collections.sort(sorted, new Comparator<Object>() {
            public int compare(Object a, Object b) {
                return number(a).compareTo(number(b));
            }
        });
        return sorted;
    }

    /**
     * The order item number that an item sent names (itemNumber, orderItemNumber), else 0.
     */
    private static Integer number(Object sent) {
        for (Map.Entry<String, Object> f : (sent == null ? new HashMap<String, Object>() : Beans.fields(sent)).entrySet()) {
            if (f.getKey().matches(ITEM_NUMBER) && f.getValue() instanceof String && ((String) f.getValue()).trim().matches("[0-9]+")) {
                return Integer.valueOf(((String) f.getValue()).trim());
            }
        }
        return 0;
    }

    /**
     * One more than the highest item number of the items (their count where none is a number).
     */
    private static int next(Collection own, String name) {
        int highest = own.size();
        for (Iterator it = own.iterator(); it.hasNext();) {
            Object key = Beans.values(it.next()).get("pk");
            String n = key == null ? "" : String.valueOf(Beans.fields(key).get(name));
            highest = n.matches("[0-9]+") ? Math.max(highest, Integer.parseInt(n)) : highest;
        }
        return highest + 1;
    }

    /**
     * The stored record of the class that the items of an agent sent name by its key (the
     * receiver R26001 of ReceiverItemAgents' receiverNumber), which they are received onto; else
     * null.
     */
    static Object onto(List<Object> store, Class record, Object[] args) {
        String key = record == null ? null : ModuleStore.namedKey(record);
        for (int a = 0; key != null && a < args.length; a++) {
            for (Iterator<Object> values = args[a] == null || !args[a].getClass().getName().startsWith("bb.") ? null
                 : Beans.fields(args[a]).values().iterator(); values != null && values.hasNext();) {
                Object value = values.next();
                for (Iterator it = value instanceof Collection ? ((Collection) value).iterator() : null; it != null && it.hasNext();) {
                    Object item = it.next();
                    Object named = item == null ? null : Beans.fields(item).get(key);
                    for (int i = 0; named instanceof String && !"".equals(named) && i < store.size(); i++) {
                        if (store.get(i).getClass() == record && named.equals(Beans.values(store.get(i)).get(key))) {
                            return store.get(i);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Takes back what each item of the stored record moved and moves anew what each item of the
     * record sent for it moves, so an item that it no longer holds takes back all and one that it
     * keeps moves the difference (each one with locations, as move made it): its order item (of
     * the same part, in the stored records whose keys the record names, its purchase order) has
     * its quantity<X> less the item's quantity of the same beginning (quantityReceived), and the
     * on hand at each of its locations moves back.
     */
    static void left(List<Object> store, Object stored, Object sent) {
        Collection before = stored.getClass() == sent.getClass() ? ownItems(stored) : null;
        Collection after = ownItems(sent);
        // each stored item takes back what it moved and each item sent moves it anew, so one kept moves the difference (a shipper item's quantity lowered or raised)
        List<Object> moving = new ArrayList<Object>();
        if (before != null && after != null) {
            moving.addAll(before);
            moving.addAll(after);
        }
        for (int n = 0; n < moving.size(); n++) {
            Object item = moving.get(n);
            BigDecimal back = n < before.size() ? BigDecimal.ONE : BigDecimal.ONE.negate();
            Map<String, Object> values = item == null ? new HashMap<String, Object>() : Beans.values(item);
            if (item == null || !(values.get("locations") instanceof Map) || ((Map) values.get("locations")).isEmpty()) {
                continue;
            }
            List<Object> items = Rows.withNested(orders(store, stored, stored));
            for (int i = 0; i < items.size(); i++) {
                Map<String, Object> order = Beans.values(items.get(i));
                if (!Beans.equal(values.get("partNumber"), order.get("partNumber")) || !Beans.equal(values.get("partType"), order.get("partType"))) {
                    continue;
                }
                boolean moved = false;
                for (Map.Entry<String, Object> e : values.entrySet()) {
                    for (Map.Entry<String, Object> o : order.entrySet()) {
                        String rest = e.getKey().replaceFirst("^quantity", "");
                        if (rest.length() > 0 && rest.length() < e.getKey().length() && o.getKey().startsWith(e.getKey())
                            && e.getValue() instanceof BigDecimal && ((BigDecimal) e.getValue()).signum() != 0 && o.getValue() instanceof BigDecimal) {
                            Beans.set(items.get(i), o.getKey(), ((BigDecimal) o.getValue()).subtract(((BigDecimal) e.getValue()).multiply(back)));
                            moved = true;
                            for (Iterator l = ((Map) values.get("locations")).entrySet().iterator(); l.hasNext();) {
                                Map.Entry location = (Map.Entry) l.next();
                                // a quantity as the location dialog writes it, a text
                                BigDecimal quantity = String.valueOf(location.getValue()).matches("-?[0-9]+(\\.[0-9]+)?") ? new BigDecimal(String.valueOf(location.getValue())) : BigDecimal.ZERO;
                                onhand(store, items.get(i), String.valueOf(location.getKey()), (rest.startsWith("Receiv") ? quantity.negate() : quantity).multiply(back));
                            }
                        }
                    }
                }
                if (moved) {
                    break;
                }
            }
        }
        // an order no longer received or shipped in full: OPEN again, one now so: CLOSED (DoneOrders)
        DoneOrders.close(before == null || after == null ? new ArrayList<Object>() : orders(store, stored, stored), true);
        DoneOrders.close(before == null || after == null ? new ArrayList<Object>() : orders(store, stored, stored), false);
    }

    /**
     * Adds the quantity to the stored on hand of the order item's part at the location, or stores
     * a new one of that quantity.
     */
    static void onhand(List<Object> store, Object orderItem, String location, BigDecimal quantity) {
        Map<String, Object> source = Beans.values(orderItem);
        source.put("location", location);
        PartOnhandPK key = new PartOnhandPK();
        Beans.fill(source, key);
        boolean found = false;
        List<Object> records = Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i) instanceof PartOnhandVO && key.equals(((PartOnhandVO) records.get(i)).getPk())) {
                PartOnhandVO onhand = (PartOnhandVO) records.get(i);
                onhand.setOnHandQuantity(onhand.getOnHandQuantity() == null ? quantity : onhand.getOnHandQuantity().add(quantity));
                found = true;
            }
        }
        if (!found) {
            PartOnhandVO onhand = new PartOnhandVO();
            onhand.setPk(key);
            onhand.setOnHandQuantity(quantity);
            Beans.setEmptyValues(onhand);
            store.add(onhand);
        }
    }

    /**
     * The stored records, other than of the record made's class, whose named key is a text that
     * the agent holds (the PO of a receiver's orderNumber).
     */
    private static List<Object> orders(List<Object> store, Object agent, Object made) {
        List<Object> result = new ArrayList<Object>();
        for (Iterator<Object> it = Beans.fields(agent).values().iterator(); it.hasNext();) {
            Object text = it.next();
            for (int i = 0; text instanceof String && !"".equals(text) && i < store.size(); i++) {
                Object record = store.get(i);
                if (record.getClass() != made.getClass() && text.equals(Beans.values(record).get(String.valueOf(ModuleStore.namedKey(record.getClass()))))) {
                    result.add(record);
                }
            }
        }
        return result;
    }

    /**
     * The item that one of the orders holds in a collection whose key's item number is the
     * number; else null.
     */
    private static Object orderItem(List<Object> orders, String number) {
        List<Object> items = Rows.withNested(orders);
        for (int i = 0; i < items.size(); i++) {
            Object key = Beans.values(items.get(i)).get("pk");
            for (Iterator<Map.Entry<String, Object>> e = key == null ? null : Beans.fields(key).entrySet().iterator(); e != null && e.hasNext();) {
                Map.Entry<String, Object> field = e.next();
                if (field.getKey().matches(ITEM_NUMBER) && number.equals(field.getValue())) {
                    return items.get(i);
                }
            }
        }
        return null;
    }

    /**
     * The record's collection of its own items (a receiver's receiverItem, a shipper's
     * shipperItems: of its name or initials with Item; an RMA receiver's items, a new collection
     * in place of the agent's items that the add gave it), or null.
     */
    private static Collection ownItems(Object made) {
        String name = made.getClass().getSimpleName().replaceFirst("VO$", "");
        String initials = name.replaceAll("[^A-Z]", "").toLowerCase();
        for (Map.Entry<String, Method> e : Beans.getters(made.getClass()).entrySet()) {
            String property = e.getKey().replaceFirst("s$", "");
            if (itemClass(made) != null && Collection.class.isAssignableFrom(e.getValue().getReturnType())
                && (property.equalsIgnoreCase(name + "Item") || property.equalsIgnoreCase(initials + "Item") || ReceivedBack.items(name, property) || property.equals("item"))) {
                Collection own = (Collection) Beans.get(made, e.getValue());
                for (Iterator it = own == null ? null : own.iterator(); it != null && it.hasNext();) {
                    if (!itemClass(made).isInstance(it.next())) {
                        Beans.set(made, e.getKey(), ModuleStore.emptyValue(e.getValue().getReturnType()));
                        return (Collection) Beans.get(made, e.getValue());
                    }
                }
                return own;
            }
        }
        return null;
    }

    private static Class itemClass(Object made) {
        try {
            return Class.forName(made.getClass().getName().replaceFirst("VO$", "") + "ItemVO");
        } catch (ClassNotFoundException ex) {
            return null;
        }
    }
}
