// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the values that a new record or item
 * takes itself, where the client leaves them unset, and that its list rows read under the names of
 * the row. It computes nothing.
 * <ul>
 * <li>A new record keyed by a number named for what it is takes today as the date of that step
 * (an invoice, by its invoiceNumber: its dateInvoiced and invoicedDate), as the AR and CM screens
 * and lists show it.</li>
 * <li>An item made by init... for an order sent with it (initSalesOrderItem, initQuoteItem), or
 * by its number (initDisassembleWorkOrderItem's disassembleWorkOrderNumber), takes the order's
 * status, else that which the client's order item table gives an item of an order (NOT REVIEWED
 * where the order has an empty reviewedDate, NOT APPROVED where it has no approved date, as the
 * DWO item editor offers, else OPEN); the description, revision and unit (partUnit) of its part
 * (the stored record whose key is its partNumber and partType); and, for its delivery date, the
 * day that it is made; an item stored without an original date (an SO item's original ship date)
 * takes its delivery date (original).</li>
 * <li>A new message of an order (addRfqMessage(rfqNumber): an RfqMessageVO) takes NEW, the first
 * status that its screen and its search by status offer, where it has none.</li>
 * <li>A record added with a key that names a part (a vendor contract price item's contract number,
 * part number and type) takes that part's description where it has none, as the contract's item
 * list shows it.</li>
 * <li>A row's quantity named ordered (orderedQty) that the record lacks is its quantity named for
 * the record's order (a quote item's quoteQuantity).</li>
 * </ul>
 */
class NewItems {

    /**
     * Fills the record that an add or init makes (ModuleStore), as the class comment says.
     */
    static void made(List<Object> store, Object made, Method method, Object[] args) {
        if (made == null) {
            return;
        }
        stamp(made, new Date());
        // a new message (an RfqMessageVO): NEW
        if (made.getClass().getSimpleName().matches("\\w+MessageVO") && Beans.getters(made.getClass()).containsKey("status") && empty(Beans.values(made).get("status"))) {
            Beans.set(made, "status", "NEW");
        }
        Object order = null;
        for (int i = 0; method.getName().startsWith("init") && args != null && i < args.length; i++) {
            Object arg = args[i];
            if (order == null && arg != null && arg != made && !Beans.isKey(arg) && arg.getClass().getName().startsWith("bb.")) {
                order = arg;
            }
        }
        // initDisassembleWorkOrderItem(disassembleWorkOrderNumber, ...): the stored order of the number sent
        for (int i = 0; order == null && method.getName().startsWith("init") && args != null && i < args.length; i++) {
            String key = method.getParameters()[i].getName();
            for (int j = 0; order == null && args[i] instanceof String && j < store.size(); j++) {
                order = key.equals(ModuleStore.namedKey(store.get(j).getClass())) && args[i].equals(Beans.values(store.get(j)).get(key)) ? store.get(j) : null;
            }
        }
        if (order != null) {
            item(store, made, order);
        }
        // a record keyed by a part sent with it (addVendorContractPriceItem: a contract's part): the part's description
        Object pk = order == null ? Beans.values(made).get("pk") : null;
        Object part = Beans.isKey(pk) ? part(store, Beans.values(pk).get("partNumber"), Beans.values(pk).get("partType")) : null;
        if (part != null && Beans.getters(made.getClass()).containsKey("description") && empty(Beans.values(made).get("description"))
            && Beans.values(part).get("description") instanceof String) {
            Beans.set(made, "description", Beans.values(part).get("description"));
        }
    }

    /**
     * Today as the record's unset dates of the step that its key names (invoiceNumber: dateInvoiced).
     */
    private static void stamp(Object record, Date date) {
        String key = ModuleStore.namedKey(record.getClass());
        String stem = key == null || key.equals("pk") ? "" : key.replaceFirst("(Number|No|Id|ID)$", "").toLowerCase();
        for (Map.Entry<String, Method> e : Beans.getters(record.getClass()).entrySet()) {
            String step = e.getKey().replaceFirst("^date", "").replaceFirst("Date$", "").toLowerCase();
            if (stem.length() > 0 && e.getValue().getReturnType() == Date.class && (step.equals(stem + "d") || step.equals(stem + "ed"))
                && Beans.get(record, e.getValue()) == null) {
                Beans.set(record, e.getKey(), date);
            }
        }
    }

    /**
     * An order's new item: its unset status, description, revision, unit and delivery date.
     */
    static void item(List<Object> store, Object item, Object order) {
        Map<String, Object> values = Beans.values(item);
        Map<String, Object> of = Beans.values(order);
        if (values.containsKey("status") && empty(values.get("status")) && Beans.getters(item.getClass()).get("status").getReturnType() == String.class) {
            Object status = of.get("status");
            Beans.set(item, "status", !empty(status) ? status : of.containsKey("reviewedDate") && of.get("reviewedDate") == null ? "NOT REVIEWED"
                                      : of.containsKey("approved") && of.get("approved") == null ? "NOT APPROVED" : "OPEN");
        }
        Object part = part(store, values.get("partNumber"), values.get("partType"));
        for (Map.Entry<String, Method> e : Beans.getters(item.getClass()).entrySet()) {
            Class type = e.getValue().getReturnType();
            Object value = values.get(e.getKey());
            String text = e.getKey().toLowerCase().endsWith("description") ? "description" : e.getKey().equals("unit") ? "partUnit" : e.getKey();
            if (type == String.class && text.matches("description|revision|partUnit") && empty(value) && part != null
                && Beans.values(part).get(text) instanceof String) {
                Beans.set(item, e.getKey(), Beans.values(part).get(text));
            } else if (type == Date.class && e.getKey().startsWith("delivery") && value == null) {
                Beans.set(item, e.getKey(), new Date());
            }
        }
    }

    /**
     * Sets the unset original date of each item that the record holds (an SO item's original ship
     * date) to its delivery date, so an item keeps its first ship date as its original one.
     */
    static void original(Object record) {
        for (Object value : Beans.values(record).values()) {
            for (Iterator it = value instanceof Collection ? ((Collection) value).iterator() : null; it != null && it.hasNext();) {
                Object item = it.next();
                Map<String, Object> values = item == null ? null : Beans.values(item);
                if (values != null && values.containsKey("original") && values.get("original") == null && values.get("deliveryDate") instanceof Date) {
                    Beans.set(item, "original", values.get("deliveryDate"));
                }
            }
        }
    }

    /**
     * The stored record whose key has the part number and type, else null.
     */
    private static Object part(List<Object> store, Object number, Object type) {
        for (int i = 0; !empty(number) && i < store.size(); i++) {
            Object pk = Beans.values(store.get(i)).get("pk");
            Map<String, Object> key = Beans.isKey(pk) ? Beans.values(pk) : null;
            if (key != null && key.size() == 2 && number.equals(key.get("partNumber")) && Beans.equal(type, key.get("partType"))) {
                return store.get(i);
            }
        }
        return null;
    }

    /**
     * Sets the row's unset quantity named ordered (orderedQty) to the record's quantity named for
     * its order, the first word of its class (QuoteItemVO: quoteQuantity).
     */
    static void ordered(Object row, Object record) {
        if (record == null || !Rows.isRow(row.getClass())) {
            return;
        }
        String order = record.getClass().getSimpleName().replaceFirst("^([A-Z][a-z]+).*$", "$1").toLowerCase();
        Map<String, Object> own = Beans.fields(row);
        Map<String, Object> values = Beans.values(record);
        for (Iterator<Map.Entry<String, Object>> it = own.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            String name = e.getKey().replaceFirst("^ordered(?=[A-Z])", order);
            Object found = null;
            for (Iterator<Map.Entry<String, Object>> v = values.entrySet().iterator(); e.getValue() == null && !name.equals(e.getKey()) && v.hasNext();) {
                Map.Entry<String, Object> other = v.next();
                found = other.getValue() instanceof BigDecimal && !own.containsKey(other.getKey())
                        && (other.getKey().equals(name) || RowNames.sameWords(name, other.getKey())) ? other.getValue() : found;
            }
            if (found != null) {
                Rows.set(row, e.getKey(), found);
            }
        }
    }

    private static boolean empty(Object value) {
        return value == null || "".equals(value);
    }
}
