// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the values that a row built from a
 * record (Rows.build) takes from it under other names. Each property of the row that is still
 * unset takes, where one fits:
 * <ul>
 * <li>for a key name (...Number, ...No, ...Id, ...Code in any case), the record's key (its named
 * key, or a field of its pk) of the same ending whose stem the row's stem abbreviates, that is,
 * has its letters in order from the first (a quote row's qtNumber the quoteNumber, a PF row's
 * pfnumber the pfInvoiceNumber, an SO item row's soItemNumber the item key's
 * salesOrderItemNumber), or, for an item row's ...ItemNumber, the item key's field named ...Item that
 * the row's stem abbreviates (a swap order item row's swoItemNumber the swapOrderItem);</li>
 * <li>the record's one value, under no name of the row, whose name has as many words, each the
 * row's word or one that the row's word abbreviates, in any order and case (orderedQty the
 * quantityOrdered, customerPo the customerPO), or a word that the client uses for the same (a
 * delivery date a PO item's dateRequired), not the date of a doing beside its doer where the record
 * has the date of that step too (a commission row's invoiceDate an AR's dateInvoiced, the Invoice
 * Date that its screen shows, not its invoicedDate, beside invoicedBy);</li>
 * <li>for a key named for something (customerId, vendorId), the value of the same name of the
 * stored record that holds the record in a collection (an order item's order), else its key of
 * that ending whose stem's words the row's abbreviate (custID: customerId), as for a text
 * that the record has but leaves empty (an order item's shipVia), else the record's value named
 * without that ending (a PF row's billToId and shipToId: the PF's billTo and shipTo);</li>
 * <li>for a date named, as the record's key is, for the record's class (qtDate: a quote's), the
 * holder's own date of that name (a PO item row's poDate: its PO's, read from its text: OwnDates),
 * else the time that the record was added, as the operation log of its add tells (Logs).</li>
 * </ul>
 */
class RowNames {

    private static final String KEY = "(?i)(.*?)(number|no|id|code)$";

    private static final String ADDS = "(add|create|save|insert|make|import|upload|copy)[A-Z].*";

    // words that the client uses for the same thing: a PO item's dateRequired is its delivery date
    // (ImportPurchaseOrderItemsTable heads it ImportSalesorder.DeliveryDate), and its due date
    private static final String[][] SAME = {{"delivery", "required"}, {"delevery", "required"}, {"due", "required"}, {"extends", "extend"}};

    /**
     * Sets the row's unset properties (null) from the record under other names (see the class
     * comment); the store holds the record's holder and the operation logs.
     */
    static void fill(Object row, Object record, List<Object> store) {
        if (record == null || !Rows.isRow(row.getClass())) {
            return;
        }
        Map<String, Class> properties = Rows.properties(row.getClass());
        Map<String, Object> own = Beans.fields(row);
        Map<String, Object> values = Rows.values(record, Collections.<String>emptyList());
        Map<String, Object> keys = keys(record, values);
        Object holder = null;
        boolean sought = false;
        for (Map.Entry<String, Class> e : properties.entrySet()) {
            String name = e.getKey();
            Class type = Beans.wrap(e.getValue());
            // a text that the record has but leaves empty: the holder's of the same name (an order
            // item's shipVia, which no screen sets, its order's)
            if (type == String.class && values.containsKey(name) && own.containsKey(name) && (own.get(name) == null || "".equals(own.get(name)))) {
                holder = sought ? holder : holder(record, store);
                sought = true;
                Object held = holder == null ? null : Beans.values(holder).get(name);
                if (held instanceof String && !"".equals(held)) {
                    Rows.set(row, name, held);
                }
            }
            // a date that the record keeps as text: read back (a PO statistics row's poDate: its PO's; OwnDates)
            if (type == Date.class && own.containsKey(name) && own.get(name) == null && values.get(name) instanceof String && OwnDates.of(values.get(name)) != null) {
                Rows.set(row, name, OwnDates.of(values.get(name)));
            }
            if (!own.containsKey(name) || own.get(name) != null || values.containsKey(name)) {
                continue;
            }
            Object value = null;
            // a key of the record whose stem the row's abbreviates, not one that the row has under its
            // own name (an RTV shipper item row's rtvNumber: its shipper's, not its rtvShipperItemNumber)
            for (Iterator<Map.Entry<String, Object>> it = keys.entrySet().iterator(); value == null && name.matches(KEY) && it.hasNext();) {
                Map.Entry<String, Object> key = it.next();
                if (!properties.containsKey(key.getKey()) && (key.getKey().matches(KEY) ? ending(key.getKey()).equals(ending(name)) && abbreviates(stem(name), stem(key.getKey()))
                    : stem(name).matches("(?i).*item") && key.getKey().matches("(?i).*item") && abbreviates(stem(name), key.getKey()) && !"".equals(key.getValue()))
                    && type.isInstance(key.getValue())) {
                    value = key.getValue();
                }
            }
            // the one value whose words the row's words are or abbreviate
            Object one = null;
            int found = 0;
            for (Iterator<Map.Entry<String, Object>> it = values.entrySet().iterator(); value == null && it.hasNext();) {
                Map.Entry<String, Object> other = it.next();
                String step = other.getKey().replaceFirst("Date$", "");
                // not one that another name of the row is nearer (shippedQuantity: quantityShip's, not quantitySip's; ReturnShipments.nearer),
                // nor a doing's date beside its doer where the record has the step's date too (an AR's invoicedDate, beside invoicedBy and dateInvoiced)
                if (!properties.containsKey(other.getKey()) && type.isInstance(other.getValue()) && sameWords(name, other.getKey())
                    && !ReturnShipments.nearer(properties.keySet(), name, other.getKey())
                    && !(values.containsKey(step + "By") && values.containsKey("date" + Rows.capitalize(step)))) {
                    one = other.getValue();
                    found++;
                }
            }
            value = found == 1 ? one : value;
            // a thing's text that the record names with Name after it (a PO row's project: the PO's projectName)
            value = value == null && type == String.class && !properties.containsKey(name + "Name") && values.get(name + "Name") instanceof String ? values.get(name + "Name") : value;
            // or that the record's holder has (a PO item row's project: its PO's projectName, Holders)
            if (value == null && type == String.class) {
                holder = sought ? holder : holder(record, store);
                sought = true;
                value = Holders.text(holder, name);
            }
            // a key named for something: the holder's of the same name
            if (value == null && Rows.isKeyName(name) && name.matches(".+(Number|No|Id|ID|Code)")) {
                holder = sought ? holder : holder(record, store);
                sought = true;
                Object held = holder == null ? null : Beans.values(holder).get(name);
                // else its key of that ending whose stem's words the row's abbreviate (an SO item row's custID: its SO's customerId)
                for (Iterator<Map.Entry<String, Object>> it = holder == null || held != null ? null : Beans.values(holder).entrySet().iterator(); it != null && held == null && it.hasNext();) {
                    Map.Entry<String, Object> key = it.next();
                    held = key.getKey().matches(KEY) && ending(key.getKey()).equals(ending(name)) && sameWords(stem(name), stem(key.getKey())) ? key.getValue() : null;
                }
                value = type.isInstance(held) && !"".equals(held) ? held : null;
            }
            // else the record's text named without its Id (a PF row's billToId and shipToId: the PF's billTo and shipTo)
            value = value == null && name.matches(".+(Id|ID)") && !properties.containsKey(stem(name)) && type.isInstance(values.get(stem(name))) ? values.get(stem(name)) : value;
            // a date named for the record's class: when it was added
            if (value == null && type == Date.class && name.matches(".+Date")) {
                value = added(record, name.replaceFirst("Date$", ""), store);
                // or its holder's (a quote item row's qtDate: its quote's)
                holder = sought || value != null ? holder : holder(record, store);
                sought = sought || value == null;
                // its holder's own date so named, kept as text too (a PO item row's poDate: its PO's; OwnDates)
                value = value == null && holder != null ? OwnDates.of(Beans.values(holder).get(name)) : value;
                value = value == null && holder != null ? added(holder, name.replaceFirst("Date$", ""), store) : value;
            }
            if (value != null && !"".equals(value)) {
                Rows.set(row, name, value);
            }
        }
    }

    /**
     * The record's keys: its named key (a text), else the fields of its key (its pk's).
     */
    private static Map<String, Object> keys(Object record, Map<String, Object> values) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        String named = ModuleStore.namedKey(record.getClass());
        Object key = named == null ? null : values.get(named);
        if (key != null && !Beans.isKey(key)) {
            result.put(named, key);
        }
        Object pk = Beans.isKey(key) ? key : values.get("pk");
        if (Beans.isKey(pk)) {
            result.putAll(Beans.fields(pk));
        }
        return result;
    }

    /**
     * The stored record that holds the record in one of its collections, or null.
     */
    static Object holder(Object record, List<Object> store) {
        for (int i = 0; i < store.size(); i++) {
            for (Iterator<Object> it = store.get(i) == record ? null : Beans.values(store.get(i)).values().iterator(); it != null && it.hasNext();) {
                Object value = it.next();
                for (Iterator held = value instanceof Collection ? ((Collection) value).iterator() : null; held != null && held.hasNext();) {
                    if (held.next() == record) {
                        return store.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * When the record was added, where the stem names its class as its key does (abbreviates the
     * class's name, or its key's stem): the earliest time of an add's operation log whose comment
     * is the record's key; else null.
     */
    private static Date added(Object record, String stem, List<Object> store) {
        String named = ModuleStore.namedKey(record.getClass());
        Object key = named == null ? null : Beans.values(record).get(named);
        String name = record.getClass().getSimpleName().replaceFirst("(VO|Result)$", "");
        if (!(key instanceof String) || "".equals(key) || stem.length() == 0
            || !(abbreviates(stem, name) || (named.matches(KEY) && abbreviates(stem, stem(named))))) {
            return null;
        }
        Date result = null;
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> log = store.get(i).getClass().getSimpleName().equals("OperationLogVO") ? Beans.values(store.get(i)) : null;
            Object time = log == null ? null : log.get("actionTime");
            if (time instanceof Date && key.equals(log.get("comment")) && String.valueOf(log.get("action")).matches(ADDS)
                && (result == null || ((Date) time).before(result))) {
                result = (Date) time;
            }
        }
        return result;
    }

    /**
     * Whether two names have as many words, each word of the first the same as, an abbreviation
     * of, or a word for the same as (SAME), a word of the second of its own, in any order and case.
     */
    static boolean sameWords(String a, String b) {
        List<String> from = words(a);
        List<String> to = words(b);
        if (from.size() != to.size() || a.equals(b)) {
            return false;
        }
        for (int i = 0; i < from.size(); i++) {
            int at = to.indexOf(from.get(i));
            for (int j = 0; at < 0 && j < to.size(); j++) {
                at = abbreviates(from.get(i), to.get(j)) || same(from.get(i), to.get(j)) ? j : -1;
            }
            if (at < 0) {
                return false;
            }
            to.remove(at);
        }
        return true;
    }

    private static boolean same(String a, String b) {
        for (int i = 0; i < SAME.length; i++) {
            if (a.equals(SAME[i][0]) && b.equals(SAME[i][1])) {
                return true;
            }
        }
        return false;
    }

    /**
     * The words of a name, in lower case (customerPO: customer, po).
     */
    private static List<String> words(String name) {
        List<String> result = new ArrayList<String>();
        String[] words = name.split("(?<=[a-z0-9])(?=[A-Z])");
        for (int i = 0; i < words.length; i++) {
            result.add(words[i].toLowerCase());
        }
        return result;
    }

    /**
     * Whether the short text has the long one's letters in order from its first (qt: quote, qty:
     * quantity, soItem: salesOrderItem), in any case.
     */
    static boolean abbreviates(String shorter, String longer) {
        String s = shorter.toLowerCase();
        String l = longer.toLowerCase();
        if (s.length() == 0 || l.length() == 0 || s.charAt(0) != l.charAt(0)) {
            return false;
        }
        int at = 0;
        for (int i = 0; i < s.length(); i++) {
            at = l.indexOf(s.charAt(i), at) + 1;
            if (at == 0) {
                return false;
            }
        }
        return true;
    }

    private static String stem(String name) {
        return name.replaceFirst(KEY, "$1");
    }

    private static String ending(String name) {
        String ending = name.substring(stem(name).length()).toLowerCase();
        return ending.equals("no") ? "number" : ending;
    }
}
