// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): receiving the shipper of an order whose
 * items name the location that they go to (a transfer shipper, TSH26001, of a transfer order's
 * items with their toLocation), which takes in what shipping the order (TransferShipments) left in
 * transit. It computes only sums.
 * <ul>
 * <li>Its receiving result (getTransferReceivingResult(tshNumber): a ReceivingResult of the
 * TransferShipperVO of that number) is received from the shipper's from-address (its vendorId the
 * shipper's fromAddressId, its vendorName that address's name) and holds a row for each of the
 * shipper's items with something left to receive: its orderNumber the shipper's, its
 * orderItemNumber the item's, its quantity what the item shipped (shippedQty), its
 * quantityReceived what the shipper's receivers took in of it (their items of the same part, the
 * shipper's first items of that part first), what is left (maxReceived, itemReceivable...) the
 * difference, its totalOnhand the part's on hand, and its partLocations the part's on hand at the
 * to-location of the order's item that it was shipped for (same part, shipped from its
 * fromLocation), a new one of 0 where there is none, all the part's locations where it names
 * none. A number that no such shipper has answers none.</li>
 * <li>A receiver made of the shipper's items (makeTransferReceiver: a TransferReceiverVO, whose
 * items Movements makes of the shipper's items, adding their quantity to the on hand where they
 * are received) names that shipper (transferShipperNumber) and takes the shipper's texts that it
 * has empty (transferOrderNumber, fromAddressId, toAddressId, carrier ...); the order's items
 * take as their receivedQty what the receivers of their order took in (the order's first items of
 * a part first, each up to what it shipped), and the shipper's items are each CLOSED once
 * received in full, the shipper once all that it shipped is received. The shipper's items (the
 * TSH screen's) and a row of one (the TO screen's shippers) show as their receivedQty what was
 * taken in of it.</li>
 * <li>A part's in transit (a part inventory's inSTO, the part screen's Inventory tab, and the
 * totalInSTO of getTotalInSTODetail, with a details row for each item of its qty, key (pk),
 * status, ship date and its shipper's toAddressId, the part's In STO list) is what the
 * items of such shippers of the part shipped and their receivers have not taken in; the In TO
 * list (findPartWithSTOQtyListResults) lists the parts that have some, each with it (inTOQty).</li>
 * </ul>
 */
class TransferReceipts {

    private static final String RESULT = "ReceivingResult";

    // an item key's number, also one named for its order alone (a swap order item's swapOrderItem)
    private static final String ITEM_NUMBER = "(?i).*item(Number|No)|\\w+OrderItem";

    /** The answer to a receiving result asked for by a number that no such shipper has: none. */
    static final Object NONE = new Object();

    /**
     * The receiving result of get<i>Word</i>ReceivingResult(number) where <i>Word</i>'s orders'
     * items name their to-location (see the class comment); NONE for a number that no such
     * shipper has; null for any other call.
     */
    static Object answer(List<Object> store, Stock stock, Method method, Object[] args) {
        String name = method.getName();
        if (!name.startsWith("get") || !name.endsWith(RESULT) || !method.getReturnType().getSimpleName().equals(RESULT)
            || args.length != 1 || !(args[0] instanceof String)) {
            return null;
        }
        String word = name.substring(3, name.length() - RESULT.length());
        Class shipperClass = TransferShipments.named(word + "ShipperVO");
        Class orderItems = TransferShipments.named(word + "OrderItemVO");
        Class rowClass = TransferShipments.named(RESULT.replaceFirst("Result$", "ItemResult"));
        if (shipperClass == null || rowClass == null || orderItems == null || !TransferShipments.moving(orderItems)) {
            return null;
        }
        Object shipper = stored(store, shipperClass, args[0]);
        if (shipper == null) {
            return NONE;
        }
        Map<String, Object> values = Beans.values(shipper);
        Object result = Rows.build(method.getReturnType(), shipper, store, 0);
        Rows.set(result, "orderNumber", args[0]);
        if (values.containsKey("fromAddressId")) {
            Rows.set(result, "vendorId", values.get("fromAddressId"));
            Rows.set(result, "vendorName", TransferShipments.addressName(store, values.get("fromAddressId")));
        }
        Object order = order(store, shipper, word);
        List<Object> items = items(shipper);
        List<BigDecimal> received = received(items, receivers(store, shipper, word));
        Collection rows = new ArrayList<Object>();
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> own = Beans.values(items.get(i));
            BigDecimal shipped = shipped(items.get(i));
            BigDecimal left = shipped.subtract(received.get(i));
            if (left.signum() <= 0) {
                continue;
            }
            Object row = Rows.build(rowClass, items.get(i), store, 1);
            PartPK part = new PartPK((String) own.get("partNumber"), (String) own.get("partType"));
            Rows.set(row, "orderNumber", args[0]);
            Rows.set(row, "orderItemNumber", itemNumber(items.get(i)));
            Rows.set(row, "partPk", part);
            Rows.set(row, "quantity", shipped);
            Rows.set(row, "quantityReceived", received.get(i));
            Rows.set(row, "maxReceived", left);
            Rows.set(row, "minReceived", BigDecimal.ZERO);
            Rows.set(row, "itemReceivable", Boolean.TRUE);
            Rows.set(row, "itemReceivableAll", Boolean.TRUE);
            Object orderItem = orderItem(order, items.get(i));
            Object to = orderItem == null ? null : Beans.values(orderItem).get("toLocation");
            String location = to instanceof String ? ((String) to).trim() : "";
            List<Object> onhands = stock.of(PartOnhandVO.class, location.length() == 0 ? part : new PartOnhandPK(part.getPartNumber(), part.getPartType(), location));
            if (onhands.isEmpty() && location.length() > 0) {
                PartOnhandVO onhand = new PartOnhandVO();
                onhand.setPk(new PartOnhandPK(part.getPartNumber(), part.getPartType(), location));
                onhand.setOnHandQuantity(BigDecimal.ZERO);
                onhands.add(onhand);
            }
            BigDecimal total = BigDecimal.ZERO;
            for (Iterator it = stock.of(PartOnhandVO.class, part).iterator(); it.hasNext();) {
                BigDecimal onhand = ((PartOnhandVO) it.next()).getOnHandQuantity();
                total = onhand == null ? total : total.add(onhand);
            }
            Rows.set(row, "totalOnhand", total);
            Collection locations = (Collection) ModuleStore.emptyValue(Rows.properties(rowClass).get("partLocations"));
            locations.addAll(onhands);
            Rows.set(row, "partLocations", locations);
            rows.add(row);
        }
        Rows.set(result, "receivingItems", rows);
        return result;
    }

    /**
     * After a receiver of such a shipper is made (its items received onto it by Movements, the
     * shipper among the orders that the agent names): the receiver names the shipper and takes its
     * texts, the order's items and the shipper's their receivedQty, and each of the shipper's
     * items received in full is CLOSED, the shipper once all is (see the class comment).
     */
    static void received(List<Object> store, Object made, List<Object> orders) {
        String word = made.getClass().getSimpleName().replaceFirst("ReceiverVO$", "");
        Class shipperClass = word.equals(made.getClass().getSimpleName()) ? null : TransferShipments.named(word + "ShipperVO");
        for (int o = 0; shipperClass != null && o < orders.size(); o++) {
            Object shipper = orders.get(o);
            if (shipper.getClass() != shipperClass) {
                continue;
            }
            Map<String, Object> values = Beans.values(shipper);
            Map<String, Object> own = Beans.values(made);
            Map<String, Class> properties = Rows.properties(made.getClass());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                if (e.getValue() instanceof String && properties.get(e.getKey()) == String.class
                    && (own.get(e.getKey()) == null || "".equals(own.get(e.getKey())) || e.getKey().equals(ModuleStore.namedKey(shipperClass)))) {
                    Rows.set(made, e.getKey(), e.getValue());
                }
            }
            // the order's items: what their order's receivers took in
            Object order = order(store, shipper, word);
            List<Object> orderItems = items(order);
            List<Object> receivers = new ArrayList<Object>();
            Object number = order == null ? null : Beans.values(order).get(ModuleStore.namedKey(order.getClass()));
            for (int i = 0; number != null && i < store.size(); i++) {
                if (store.get(i).getClass() == made.getClass() && Beans.values(store.get(i)).containsValue(number)) {
                    receivers.add(store.get(i));
                }
            }
            if (!receivers.contains(made)) {
                receivers.add(made);
            }
            List<BigDecimal> taken = received(orderItems, receivers);
            for (int i = 0; i < orderItems.size(); i++) {
                Beans.set(orderItems.get(i), "receivedQty", taken.get(i));
            }
            // the shipper received in full
            List<Object> items = items(shipper);
            receivers = receivers(store, shipper, word);
            if (!receivers.contains(made)) {
                receivers.add(made);
            }
            List<BigDecimal> received = received(items, receivers);
            boolean done = !items.isEmpty();
            for (int i = 0; i < items.size(); i++) {
                // what the shipper's screen shows as received of it
                Beans.set(items.get(i), "receivedQty", received.get(i));
                boolean full = shipped(items.get(i)).signum() > 0 && received.get(i).compareTo(shipped(items.get(i))) >= 0;
                done = done && full;
                // an item received in full is CLOSED
                if (full) {
                    Beans.set(items.get(i), "status", "CLOSED");
                }
            }
            if (done) {
                Beans.set(shipper, "status", "CLOSED");
            }
        }
    }

    /**
     * The rows that a finder of the parts' rows with their in transit keeps (the In TO list's
     * findPartWithSTOQtyListResults: PartWithSTOQtyListResult, its inTOQty): those of the parts
     * that have some in transit, each with it; all of them where its rows have no such quantity.
     */
    static List<Object> inTransit(List<Object> store, List<Object> rows) {
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            Object part = Beans.values(rows.get(i)).get("partPk");
            if (!Rows.isRow(rows.get(i).getClass()) || Rows.properties(rows.get(i).getClass()).get("inTOQty") != BigDecimal.class || !(part instanceof PartPK)) {
                return rows;
            }
            inTransit(store, rows.get(i), (PartPK) part);
            if (((BigDecimal) Beans.values(rows.get(i)).get("inTOQty")).signum() > 0) {
                result.add(rows.get(i));
            }
        }
        return result;
    }

    /**
     * Sets the record's inSTO and totalInSTO (a row's inTOQty), where it has them, to what the
     * part's items of such shippers shipped that their receivers have not taken in, and its
     * details, where it has totalInSTO, to a row of that quantity (qty) for each of those items,
     * with the item's pk, status and ship date and its shipper's toAddressId (see the class comment).
     */
    static void inTransit(List<Object> store, Object record, PartPK part) {
        Map<String, Class> properties = Rows.properties(record.getClass());
        if (part == null || (properties.get("inSTO") != BigDecimal.class && properties.get("totalInSTO") != BigDecimal.class && properties.get("inTOQty") != BigDecimal.class)) {
            return;
        }
        Class rowClass = TransferShipments.named(record.getClass().getSimpleName().replaceFirst("^(\\w*?)Total(\\w*)DetailResult$", "$1$2ItemResult"));
        Collection details = properties.get("details") == null ? null : (Collection) ModuleStore.emptyValue(properties.get("details"));
        BigDecimal total = BigDecimal.ZERO;
        for (int s = 0; s < store.size(); s++) {
            String word = store.get(s).getClass().getSimpleName().replaceFirst("ShipperVO$", "");
            Class orderItems = word.equals(store.get(s).getClass().getSimpleName()) ? null : TransferShipments.named(word + "OrderItemVO");
            if (orderItems == null || !Rows.properties(orderItems).containsKey("toLocation")) {
                continue;
            }
            List<Object> items = items(store.get(s));
            List<BigDecimal> received = received(items, receivers(store, store.get(s), word));
            for (int i = 0; i < items.size(); i++) {
                Map<String, Object> own = Beans.values(items.get(i));
                BigDecimal left = shipped(items.get(i)).subtract(received.get(i));
                if (left.signum() > 0 && part.getPartNumber().equals(own.get("partNumber")) && Beans.equal(part.getPartType(), own.get("partType"))) {
                    total = total.add(left);
                    Object row = rowClass == null || details == null ? null : Beans.newInstance(rowClass);
                    if (row != null) {
                        Rows.set(row, "qty", left);
                        // the item's key (shipper and item number), status and ship date, its shipper's to-address
                        Rows.set(row, "pk", own.get("pk"));
                        Rows.set(row, "status", own.get("status"));
                        Rows.set(row, "shipDate", own.get("shippedDate") != null ? own.get("shippedDate") : Beans.values(store.get(s)).get("shippedDate"));
                        Rows.set(row, "toAddressId", Beans.values(store.get(s)).get("toAddressId"));
                        details.add(row);
                    }
                }
            }
        }
        Rows.set(record, "inSTO", total);
        Rows.set(record, "totalInSTO", total);
        Rows.set(record, "inTOQty", total);
        if (properties.containsKey("totalInSTO") && details != null) {
            Rows.set(record, "details", details);
        }
    }

    /**
     * The row of a shipper's item (a TO screen's shipper row, TransferShipperItemListResult) with
     * its receivedQty, where it has one, what the receivers of the item's shipper took in of it.
     */
    static Object row(List<Object> store, Object row, Object item) {
        String word = item.getClass().getSimpleName().replaceFirst("ShipperItemVO$", "");
        Class shipperClass = word.equals(item.getClass().getSimpleName()) ? null : TransferShipments.named(word + "ShipperVO");
        for (int s = 0; shipperClass != null && Rows.properties(row.getClass()).get("receivedQty") == BigDecimal.class && s < store.size(); s++) {
            List<Object> items = store.get(s).getClass() == shipperClass ? items(store.get(s)) : new ArrayList<Object>();
            if (items.contains(item)) {
                Rows.set(row, "receivedQty", received(items, receivers(store, store.get(s), word)).get(items.indexOf(item)));
            }
        }
        return row;
    }

    /**
     * What the receivers' items took in for each of the items, by part: each item of a part takes
     * what was received of that part, in turn, up to what it shipped (shippedQty); the last item
     * of a part takes the rest.
     */
    private static List<BigDecimal> received(List<Object> items, List<Object> receivers) {
        List<BigDecimal> result = new ArrayList<BigDecimal>();
        List<String> parts = new ArrayList<String>();
        List<BigDecimal> pool = new ArrayList<BigDecimal>();
        for (int r = 0; r < receivers.size(); r++) {
            List<Object> own = items(receivers.get(r));
            for (int i = 0; i < own.size(); i++) {
                Map<String, Object> values = Beans.values(own.get(i));
                String part = values.get("partNumber") + "\t" + values.get("partType");
                BigDecimal quantity = values.get("receivedQty") instanceof BigDecimal ? (BigDecimal) values.get("receivedQty") : BigDecimal.ZERO;
                if (!parts.contains(part)) {
                    parts.add(part);
                    pool.add(BigDecimal.ZERO);
                }
                pool.set(parts.indexOf(part), pool.get(parts.indexOf(part)).add(quantity));
            }
        }
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> values = Beans.values(items.get(i));
            int p = parts.indexOf(values.get("partNumber") + "\t" + values.get("partType"));
            BigDecimal shipped = shipped(items.get(i));
            boolean last = true;
            for (int j = i + 1; j < items.size(); j++) {
                last = last && !(Beans.equal(values.get("partNumber"), Beans.values(items.get(j)).get("partNumber"))
                                 && Beans.equal(values.get("partType"), Beans.values(items.get(j)).get("partType")));
            }
            BigDecimal taken = p < 0 ? BigDecimal.ZERO : last ? pool.get(p) : pool.get(p).min(shipped);
            if (p >= 0) {
                pool.set(p, pool.get(p).subtract(taken));
            }
            result.add(taken);
        }
        return result;
    }

    /**
     * What the item shipped (its shippedQty), 0 where it holds none.
     */
    private static BigDecimal shipped(Object item) {
        Object shipped = Beans.values(item).get("shippedQty");
        return shipped instanceof BigDecimal ? (BigDecimal) shipped : BigDecimal.ZERO;
    }

    /**
     * The stored receivers of the word's orders (TransferReceiverVO) that name the shipper by its
     * number.
     */
    private static List<Object> receivers(List<Object> store, Object shipper, String word) {
        List<Object> result = new ArrayList<Object>();
        Class receiverClass = TransferShipments.named(word + "ReceiverVO");
        String key = ModuleStore.namedKey(shipper.getClass());
        Object number = Beans.values(shipper).get(key);
        for (int i = 0; receiverClass != null && number != null && i < store.size(); i++) {
            if (store.get(i).getClass() == receiverClass && number.equals(Beans.values(store.get(i)).get(key))) {
                result.add(store.get(i));
            }
        }
        return result;
    }

    /**
     * The stored order (TransferOrderVO) whose number the shipper holds, else null.
     */
    private static Object order(List<Object> store, Object shipper, String word) {
        Class orderClass = TransferShipments.named(word + "OrderVO");
        Object number = orderClass == null ? null : Beans.values(shipper).get(ModuleStore.namedKey(orderClass));
        return number == null ? null : stored(store, orderClass, number);
    }

    /**
     * The order's item that the shipper's item was shipped for: of the same part, shipped from its
     * fromLocation where one is, else the first of that part; null where none.
     */
    private static Object orderItem(Object order, Object item) {
        Map<String, Object> values = Beans.values(item);
        Object locations = values.get("locations");
        List<Object> items = items(order);
        Object first = null;
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> own = Beans.values(items.get(i));
            if (!Beans.equal(values.get("partNumber"), own.get("partNumber")) || !Beans.equal(values.get("partType"), own.get("partType"))) {
                continue;
            }
            if (locations instanceof Map && ((Map) locations).containsKey(own.get("fromLocation"))) {
                return items.get(i);
            }
            first = first == null ? items.get(i) : first;
        }
        return first;
    }

    /**
     * The stored record of the class whose named key is the number, else null.
     */
    private static Object stored(List<Object> store, Class c, Object number) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i).getClass() == c && number.equals(Beans.values(store.get(i)).get(ModuleStore.namedKey(c)))) {
                return store.get(i);
            }
        }
        return null;
    }

    /**
     * The items that the record holds that name a part, in the order of their item numbers.
     */
    static List<Object> items(Object record) {
        List<Object> items = new ArrayList<Object>();
        for (Iterator<Object> values = record == null ? null : Beans.values(record).values().iterator(); values != null && values.hasNext();) {
            Object value = values.next();
            for (Iterator it = value instanceof Collection ? ((Collection) value).iterator() : null; it != null && it.hasNext();) {
                Object item = it.next();
                if (item != null && Rows.properties(item.getClass()).containsKey("partNumber") && Beans.values(item).get("pk") != null) {
                    items.add(item);
                }
            }
        }
        Collections.sort(items, new Comparator<Object>() {
            public int compare(Object a, Object b) {
                String x = itemNumber(a);
                String y = itemNumber(b);
                return x.matches("[0-9]+") && y.matches("[0-9]+") ? Integer.valueOf(x).compareTo(Integer.valueOf(y)) : x.compareTo(y);
            }
        });
        return items;
    }

    /**
     * The item number of the item's key, else "".
     */
    static String itemNumber(Object item) {
        Object key = Beans.values(item).get("pk");
        for (Iterator<Map.Entry<String, Object>> e = key == null ? null : Beans.fields(key).entrySet().iterator(); e != null && e.hasNext();) {
            Map.Entry<String, Object> field = e.next();
            if (field.getKey().matches(ITEM_NUMBER) && field.getValue() instanceof String) {
                return (String) field.getValue();
            }
        }
        return "";
    }
}
