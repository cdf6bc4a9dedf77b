// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.ServerAction;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): shipping an order whose items name the
 * location that they go from and the one that they go to (a transfer order's fromLocation and
 * toLocation). Its shipping result (getTransferOrderShippingResult(toNumber): a ShippingResult of
 * the TransferOrderVO of that number) ships from the order's from-address (its customerId the
 * order's fromAddressId, its customerName that address's name, its placePort the order's
 * incotermPlacePort) and holds a row for each of its items with something left to ship: its
 * quantity the item's quantity named for the order (transferQty), its quantityShip what was
 * shipped of it (shippedQty), and its onhand and partOnhandLocations the part's on hand at the
 * item's from-location (PartOnhandVO), all its locations where it names none. A make of such an
 * order's shipper (makeTransferOrderShipper: the words of the order, Transfer Order, and Shipper)
 * makes the shipper of that kind of order (TransferShipperVO, which getTransferShipper reads back,
 * numbered TSH26001), not another order; Movements gives it an item for each item shipped, raises
 * the order item's shippedQty and takes the quantity off the on hand at the locations that it is
 * shipped from (it is in transit until a transfer receiver takes it in at its to-location). Each
 * new item keeps what it ships under its own name for it (shippedQty), and the shipper is OPEN, as
 * its items are, until it is received; its items come in the order of their numbers (1, 2), and
 * each has received nothing (receivedQty 0, not its order item's) until a receiver takes it in
 * (TransferReceipts). An updated such order holds its items in the order of their numbers too
 * (the TO screen's, the TO item search's). A new such order (addTransferOrder) is OPEN, and one
 * all of whose items have shipped their quantity is CLOSED with them, so the Open finders
 * (findOpenTransferOrderForShipper) leave it out. The TO screen's shippers
 * (findTransferShipperItems(transferOrderNumber)) are rows of the items of that order's shippers,
 * as its table reads them (TransferShipperItemListResult), and a transfer shipper list row's
 * fromAddressName and toAddressName are the names of its addresses. It computes nothing else.
 */
class TransferShipments {

    private static final String RESULT = "ShippingResult";

    /** The answer to a shipping result asked for by a number that no such order has: none. */
    static final Object NONE = new Object();

    /**
     * The record class of the first word and the last of a make's words where its second word is
     * Order (TransferOrderShipper: TransferShipperVO), else null.
     */
    static Class record(Method method, String words) {
        String[] word = words.split("(?<=[a-z0-9])(?=[A-Z])");
        if (!method.getName().startsWith("make") || word.length != 3 || !word[1].equals("Order")) {
            return null;
        }
        try {
            Class c = Class.forName(ServerAction.class.getPackage().getName() + "." + word[0] + word[2] + "VO");
            return ModuleStore.isRecord(c) ? c : null;
        } catch (ClassNotFoundException ex) {
            // those words name no shipper
            return null;
        }
    }

    /**
     * The shipping result of get<i>Order</i>ShippingResult(number) where the order's items name
     * their from-location (see the class comment); NONE for a number that no such order has (T9:
     * the client then says it found none, not another order's items); null for any other call.
     */
    static Object answer(List<Object> store, Stock stock, Method method, Object[] args) {
        String name = method.getName();
        Object items = shipperItems(store, method, args);
        if (items != null) {
            return items;
        }
        if (!name.startsWith("get") || !name.endsWith(RESULT) || !method.getReturnType().getSimpleName().equals(RESULT)
            || args.length != 1 || !(args[0] instanceof String)) {
            return null;
        }
        Object order = null;
        String orderClass = name.substring(3, name.length() - RESULT.length()) + "VO";
        Class itemClass = named(orderClass.replaceFirst("VO$", "ItemVO"));
        if (itemClass == null || !moving(itemClass)) {
            return null;
        }
        for (int i = 0; order == null && i < store.size(); i++) {
            Object record = store.get(i);
            order = record.getClass().getSimpleName().equals(orderClass) && !items(record).isEmpty()
                    && args[0].equals(Beans.values(record).get(ModuleStore.namedKey(record.getClass()))) ? record : null;
        }
        if (order == null) {
            return NONE;
        }
        Map<String, Object> values = Beans.values(order);
        Object result = Joins.carry(store, Rows.build(method.getReturnType(), order, store, 0), args);
        Rows.set(result, "orderNumber", args[0]);
        if (values.containsKey("fromAddressId")) {
            Rows.set(result, "customerId", values.get("fromAddressId"));
            Rows.set(result, "customerName", addressName(store, values.get("fromAddressId")));
        }
        Rows.set(result, "placePort", values.get("incotermPlacePort"));
        String word = orderClass.split("(?<=[a-z0-9])(?=[A-Z])")[0].toLowerCase();
        Collection rows = (Collection) Beans.values(result).get("shippingItems");
        List<Object> held = items(order);
        for (Iterator it = rows == null ? null : rows.iterator(); it != null && it.hasNext();) {
            Object row = it.next();
            Object item = item(order, (String) Beans.values(row).get("itemNumber"));
            // an item whose key's number has another name (a swap order item's swapOrderItem): the one in the row's place, its number the row's
            item = item == null && held.size() > 0 ? held.remove(0) : item;
            if (item != null && "".equals(Beans.values(row).get("itemNumber"))) {
                Rows.set(row, "itemNumber", TransferReceipts.itemNumber(item));
            }
            Map<String, Object> own = item == null ? null : Beans.values(item);
            BigDecimal quantity = own == null ? null : (BigDecimal) own.get(word + "Qty");
            BigDecimal shipped = own == null || own.get("shippedQty") == null ? BigDecimal.ZERO : (BigDecimal) own.get("shippedQty");
            if (quantity == null || quantity.compareTo(shipped) <= 0) {
                // nothing left to ship
                it.remove();
                continue;
            }
            Rows.set(row, "quantity", quantity);
            Rows.set(row, "quantityShip", shipped);
            Rows.set(row, "quantitySip", BigDecimal.ZERO);
            String from = own.get("fromLocation") instanceof String ? ((String) own.get("fromLocation")).trim() : "";
            PartPK part = new PartPK((String) own.get("partNumber"), (String) own.get("partType"));
            List<Object> onhands = stock.of(PartOnhandVO.class, from.length() == 0 ? part : new PartOnhandPK(part.getPartNumber(), part.getPartType(), from));
            BigDecimal total = BigDecimal.ZERO;
            for (int i = 0; i < onhands.size(); i++) {
                BigDecimal onhand = ((PartOnhandVO) onhands.get(i)).getOnHandQuantity();
                total = onhand == null ? total : total.add(onhand);
            }
            Collection locations = (Collection) ModuleStore.emptyValue(Rows.properties(row.getClass()).get("partOnhandLocations"));
            locations.addAll(onhands);
            Rows.set(row, "partOnhandLocations", locations);
            Rows.set(row, "onhand", total);
        }
        return result;
    }

    /**
     * The rows of findTransferShipperItems(transferOrderNumber), which the TO screen's shipper
     * table reads as item rows (TransferShipperItemListResult, where the finder declares the
     * shipper's rows): one for each item of the stored shippers (TransferShipperVO) that hold the
     * argument under the parameter's name; null for any other call.
     */
    private static Object shipperItems(List<Object> store, Method method, Object[] args) {
        Class rows = ModuleStore.elementType(method);
        String name = method.getName();
        Class record = rows == null ? null : named(rows.getSimpleName().replaceFirst("ListResult$", "VO"));
        Class itemRows = rows == null ? null : named(rows.getSimpleName().replaceFirst("ListResult$", "ItemListResult"));
        if (!name.startsWith("find") || !name.endsWith("Items") || record == null || itemRows == null
            || !name.equals("find" + record.getSimpleName().replaceFirst("VO$", "") + "Items")
            || args.length != 1 || !(args[0] instanceof String)) {
            return null;
        }
        String parameter = method.getParameters()[0].getName();
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = record.isInstance(store.get(i)) ? Beans.values(store.get(i)) : null;
            for (Iterator<Object> it = values != null && args[0].equals(values.get(parameter)) ? values.values().iterator() : null; it != null && it.hasNext();) {
                Object value = it.next();
                for (Iterator held = value instanceof Collection ? ((Collection) value).iterator() : null; held != null && held.hasNext();) {
                    Object item = held.next();
                    if (item != null && item.getClass().getSimpleName().equals(record.getSimpleName().replaceFirst("VO$", "ItemVO"))) {
                        // with what its receivers took in of it (TransferReceipts)
                        result.add(TransferReceipts.row(store, Rows.build(itemRows, item, store, 0), item));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sets a list row's ...AddressName (a transfer shipper row's fromAddressName, toAddressName)
     * to the name of the stored address of its record's ...AddressId, where it has none.
     */
    static void names(Object row, Map<String, Object> record, List<Object> store) {
        for (Map.Entry<String, Class> e : Rows.properties(row.getClass()).entrySet()) {
            Object id = e.getKey().endsWith("AddressName") ? record.get(e.getKey().replaceFirst("Name$", "Id")) : null;
            Object own = id == null ? null : Beans.values(row).get(e.getKey());
            if (id != null && (own == null || "".equals(own))) {
                Rows.set(row, e.getKey(), addressName(store, id));
            }
        }
    }

    /**
     * The class of that name in the package of the records, or null.
     */
    static Class named(String name) {
        try {
            return Class.forName(ServerAction.class.getPackage().getName() + "." + name);
        } catch (ClassNotFoundException ex) {
            return null;
        }
    }

    /**
     * Gives a new item of a shipper made of such an order's items (a TransferShipperItemVO) the
     * quantity that it moved under its own name for it (shippedQty, where it has no
     * quantityShipped), and the shipper with no status its item's (OPEN).
     */
    static void moved(Object made, Object item, String verb, BigDecimal total) {
        Map<String, Class> properties = Rows.properties(item.getClass());
        String own = verb.substring(0, 1).toLowerCase() + verb.substring(1) + "Qty";
        if (properties.get("quantity" + verb) != null || properties.get(own) != BigDecimal.class
            || !Rows.properties(made.getClass()).containsKey("status")) {
            return;
        }
        Rows.set(item, own, total);
        // what its receivers took in of it: nothing yet, not what its order item's took in (TransferReceipts.received)
        if (!own.equals("receivedQty") && properties.get("receivedQty") == BigDecimal.class) {
            Rows.set(item, "receivedQty", BigDecimal.ZERO);
        }
        Object status = Beans.values(made).get("status");
        if (status == null || "".equals(status)) {
            Rows.set(made, "status", Beans.values(item).get("status"));
        }
    }

    /**
     * Sets the empty status of a new order whose items name their from-location (a TransferOrderVO,
     * as addTransferOrder sends it) to OPEN.
     */
    static void opened(Object made) {
        Class itemClass = made == null ? null : named(made.getClass().getSimpleName().replaceFirst("VO$", "ItemVO"));
        Object status = itemClass == null ? null : Beans.values(made).get("status");
        if (itemClass != null && Rows.properties(itemClass).containsKey("fromLocation") && (status == null || "".equals(status))) {
            Rows.set(made, "status", "OPEN");
        }
    }

    /**
     * After a shipper is made of such orders' items (Movements): each order all of whose items
     * have shipped their quantity named for the order (transferQty) is CLOSED with its items, and
     * the shipper's items are held in the order of their numbers (ordered).
     */
    static void shipped(Object made, List<Object> orders) {
        for (int o = 0; o < orders.size(); o++) {
            List<Object> items = items(orders.get(o));
            String word = orders.get(o).getClass().getSimpleName().split("(?<=[a-z0-9])(?=[A-Z])")[0].toLowerCase();
            boolean done = !items.isEmpty();
            for (int i = 0; done && i < items.size(); i++) {
                Map<String, Object> own = Beans.values(items.get(i));
                BigDecimal shipped = own.get("shippedQty") instanceof BigDecimal ? (BigDecimal) own.get("shippedQty") : BigDecimal.ZERO;
                done = own.get(word + "Qty") instanceof BigDecimal && ((BigDecimal) own.get(word + "Qty")).signum() > 0
                       && shipped.compareTo((BigDecimal) own.get(word + "Qty")) >= 0;
            }
            for (int i = 0; done && i < items.size(); i++) {
                Beans.set(items.get(i), "status", "CLOSED");
            }
            if (done) {
                Beans.set(orders.get(o), "status", "CLOSED");
            }
        }
        ordered(made);
    }

    /**
     * Holds the items of such an order (a TransferOrderVO, whose items updateTransferOrder sends
     * in a HashSet) or of a shipper made of such an order's items in the order of their numbers.
     */
    static void ordered(Object record) {
        String word = record.getClass().getSimpleName().replaceFirst("(Order|Shipper)VO$", "");
        Class orderItems = word.equals(record.getClass().getSimpleName()) ? null : named(word + "OrderItemVO");
        List<Object> sorted = orderItems == null || !moving(orderItems) ? new ArrayList<Object>() : TransferReceipts.items(record);
        for (Iterator<Map.Entry<String, Object>> it = Beans.values(record).entrySet().iterator(); !sorted.isEmpty() && it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            if (e.getValue() instanceof Collection && ((Collection) e.getValue()).contains(sorted.get(0))) {
                Beans.set(record, e.getKey(), new LinkedHashSet<Object>(sorted));
            }
        }
    }

    /**
     * The item of the order whose key's item number is the number, else null.
     */
    private static Object item(Object order, String number) {
        List<Object> items = items(order);
        for (int i = 0; i < items.size(); i++) {
            Object key = Beans.values(items.get(i)).get("pk");
            for (Iterator<Map.Entry<String, Object>> e = key == null ? null : Beans.fields(key).entrySet().iterator(); e != null && e.hasNext();) {
                Map.Entry<String, Object> field = e.next();
                if (field.getKey().matches("(?i).*itemNumber") && field.getValue() != null && field.getValue().equals(number)) {
                    return items.get(i);
                }
            }
        }
        return null;
    }

    /**
     * The items that the record holds that name their from-location (fromLocation).
     */
    private static List<Object> items(Object record) {
        List<Object> items = new ArrayList<Object>();
        for (Iterator<Object> values = Beans.values(record).values().iterator(); values.hasNext();) {
            Object value = values.next();
            for (Iterator it = value instanceof Collection ? ((Collection) value).iterator() : null; it != null && it.hasNext();) {
                Object item = it.next();
                if (item != null && moving(item.getClass())) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Whether the item class is one of such an order's items: an order item that holds a quantity
     * named for the first word of its class (a TransferOrderItemVO's transferQty, a
     * SwapOrderItemVO's swapQty; not its shipper's items, which carry it too).
     */
    static boolean moving(Class itemClass) {
        String word = itemClass.getSimpleName().split("(?<=[a-z0-9])(?=[A-Z])")[0];
        return itemClass.getSimpleName().equals(word + "OrderItemVO") && Rows.properties(itemClass).get(word.toLowerCase() + "Qty") == BigDecimal.class;
    }

    /**
     * The name of the stored address of that id, else "".
     */
    static String addressName(List<Object> store, Object id) {
        for (int i = 0; id instanceof String && i < store.size(); i++) {
            Map<String, Object> address = store.get(i).getClass().getSimpleName().equals("CustomerVendorAddressVO") ? Beans.values(store.get(i)) : null;
            if (address != null && id.equals(address.get("id")) && address.get("name") instanceof String) {
                return (String) address.get("name");
            }
        }
        return "";
    }
}
