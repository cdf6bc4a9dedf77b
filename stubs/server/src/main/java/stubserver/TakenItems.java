// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the items that a record made from items
 * sent by their keys takes (an AP from receiver items, addPayableWithReceiver's receiverItemPKs; a
 * DM from RTV shipper items, addDMWithRTVShipperItems' rtvShipperItemPks), and the finders of what
 * no such record has taken yet. It computes nothing.
 * <ul>
 * <li>Each stored item whose key is sent takes the new record's number as its empty text named for
 * the record: the record's key name, that after the class's initials, or its class's words with
 * Number (a receiver item's accountPayableNumber, for an AccountsPayableVO); the record that holds
 * the item takes it too once all its items are taken (a receiver's accountPayableNumber, an RTV
 * shipper's apNumber, a shipper's arInvoiceNumber: BilledItems). So too the record that a record
 * made names under original (mark: a feedback's invoice, its bb2FeedBackNumber, Receipts.join).</li>
 * <li>A finder named ...WithOut<i>X</i>... whose X the manager's find<i>X</i>ByPk, or
 * find<i>initials of X</i>ByPk, names (AP: findAPByPk, DebitMemo: findDMByPk, both an
 * AccountsPayableVO), or a find...ByPk of <i>x</i>Number (Invoice: findARByPk(invoiceNumber)),
 * lists only the rows, and of their items only those, whose text so named is
 * empty, and whose stored record of the row's number has it empty too; a row whose items are
 * all taken is not listed (findReceiverItemsWithOutAP, findReceiverWithOutAP and its count,
 * findRTVShipperWithOutDebitMemoByBuyer).</li>
 * <li>A receiver item row of a finder named ...WithAP... shows the AP item that took it, and the
 * AP status sent narrows by its AP's status (findPoReceiverItemWithAPListResultsByDate).</li>
 * </ul>
 */
class TakenItems {

    /**
     * After an add made the record: marks the stored items whose keys the call sent (in an agent's
     * lists too) as taken into it, and their holders once all their items are.
     */
    static void taken(List<Object> store, Object made, Object[] args) {
        String key = made == null ? null : ModuleStore.namedKey(made.getClass());
        Object number = key == null ? null : Beans.values(made).get(key);
        if (!(number instanceof String) || "".equals(number)) {
            return;
        }
        List<Object> keys = new ArrayList<Object>();
        for (int i = 0; i < args.length; i++) {
            keys(args[i], keys, true);
        }
        if (keys.isEmpty()) {
            return;
        }
        List<Object> records = Rows.withNested(store);
        Map<Object, Boolean> items = new IdentityHashMap<Object, Boolean>();
        for (int i = 0; i < records.size(); i++) {
            Object record = records.get(i);
            if (record.getClass().getSimpleName().endsWith("ItemVO") && keys.contains(Beans.values(record).get("pk"))) {
                items.put(record, Boolean.TRUE);
                mark(record, made.getClass(), (String) number);
            }
        }
        // the holders whose items are all taken (a receiver, an RTV shipper)
        for (int i = 0; !items.isEmpty() && i < store.size(); i++) {
            for (Iterator<Object> values = Beans.values(store.get(i)).values().iterator(); values.hasNext();) {
                Object value = values.next();
                if (!(value instanceof Collection) || ((Collection) value).isEmpty() || !holdsAny((Collection) value, keys)) {
                    continue;
                }
                boolean all = true;
                for (Iterator it = ((Collection) value).iterator(); it.hasNext();) {
                    Object item = it.next();
                    all = all && (item != null && keys.contains(Beans.values(item).get("pk")) || taken(item, made.getClass()));
                }
                if (all) {
                    mark(store.get(i), made.getClass(), (String) number);
                }
            }
        }
    }

    /**
     * The rows that a finder named ...WithOut<i>X</i>... keeps (see the class comment); all of
     * them where X names no record by its find...ByPk.
     */
    static List<Object> narrow(List<Object> store, Method method, List<Object> rows) {
        int at = method.getName().indexOf("WithOut");
        if (at < 0 || rows == null) {
            return rows;
        }
        String x = method.getName().substring(at + "WithOut".length()).replaceFirst("(By|Count|Totals).*$", "");
        Class record = null;
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; x.length() > 0 && i < methods.length; i++) {
            String initials = x.replaceAll("[^A-Z]", "");
            // or whose one parameter is X's number (Invoice: findARByPk(invoiceNumber))
            if ((methods[i].getName().equalsIgnoreCase("find" + x + "ByPk") || initials.length() > 1 && methods[i].getName().equals("find" + initials + "ByPk")
                 || methods[i].getName().matches("find.*ByPk") && methods[i].getParameterTypes().length == 1 && methods[i].getParameters()[0].getName().equalsIgnoreCase(x + "Number"))
                && ModuleStore.isRecord(methods[i].getReturnType())) {
                record = methods[i].getReturnType();
            }
        }
        if (record == null) {
            return rows;
        }
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            Object row = rows.get(r);
            if (taken(row, record) || storedTaken(store, row, record)) {
                continue;
            }
            Object kept = untaken(row, record);
            if (kept != null) {
                result.add(kept);
            }
        }
        return result;
    }

    /**
     * The rows of a finder of receiver items ...WithAP... (findPoReceiverItemWithAPListResultsByDate),
     * each with the item of its AP (apNumber) that took its receiver item, the AP item of its
     * receiver and part (apItemNumber, apItemStatus), of the AP status sent (aPStatus) unless ALL; else the rows.
     */
    static List<Object> withAP(List<Object> store, Method method, Object[] args, List<Object> rows) {
        if (!method.getName().contains("WithAP") || rows == null) {
            return rows;
        }
        Object status = null;
        for (int i = 0; i < args.length && i < method.getParameterCount(); i++) {
            status = method.getParameters()[i].getName().equals("aPStatus") && !Beans.blank(args[i]) && !"ALL".equals(args[i]) ? args[i] : status;
        }
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            Map<String, Object> row = Beans.values(rows.get(r));
            Object ap = OrderItems.holder(store, row.get("apNumber"));
            for (Iterator it = ap == null ? null : ((Collection) Beans.values(ap).get("accountsPayableItems")).iterator(); it != null && it.hasNext();) {
                Map<String, Object> item = Beans.values(it.next());
                if (Beans.equal(item.get("receiverNumber"), row.get("receiverNumber")) && Beans.equal(item.get("partNumber"), row.get("partNumber")) && Beans.equal(item.get("partType"), row.get("partType"))) {
                    Rows.set(rows.get(r), "apItemNumber", Beans.fields(item.get("pk")).get("apItemNumber"));
                    Rows.set(rows.get(r), "apItemStatus", item.get("status"));
                }
            }
            if (status == null || ap != null && status.equals(Beans.values(ap).get("status"))) {
                result.add(rows.get(r));
            }
        }
        return result;
    }

    /**
     * The row, or a copy of it without its items taken into a record of the class; null where it
     * held items and all are taken.
     */
    private static Object untaken(Object row, Class record) {
        boolean any = false;
        for (Iterator<Object> values = Beans.values(row).values().iterator(); values.hasNext();) {
            Object value = values.next();
            for (Iterator it = value instanceof Collection ? ((Collection) value).iterator() : null; it != null && it.hasNext();) {
                any = taken(it.next(), record) || any;
            }
        }
        if (!any) {
            return row;
        }
        Object copy = Beans.serialCopy(row);
        copy = copy == null ? row : copy;
        boolean held = false;
        boolean left = false;
        for (Iterator<Object> values = Beans.values(copy).values().iterator(); values.hasNext();) {
            Object value = values.next();
            for (Iterator it = value instanceof Collection ? ((Collection) value).iterator() : null; it != null && it.hasNext();) {
                Object item = it.next();
                if (item != null && !item.getClass().getName().startsWith("java")) {
                    held = true;
                    if (taken(item, record)) {
                        it.remove();
                    } else {
                        left = true;
                    }
                }
            }
        }
        return held && !left ? null : copy;
    }

    /**
     * Whether a stored record (not the row itself) whose named key the row has with the same value
     * (a receiver row's receiverNumber: the receiver) is taken into a record of the class.
     */
    private static boolean storedTaken(List<Object> store, Object row, Class record) {
        Map<String, Object> values = Beans.values(row);
        for (int i = 0; i < store.size(); i++) {
            String key = ModuleStore.namedKey(store.get(i).getClass());
            Object value = key == null || "pk".equals(key) ? null : values.get(key);
            if (store.get(i) != row && value instanceof String && !"".equals(value) && value.equals(Beans.values(store.get(i)).get(key))
                && taken(store.get(i), record)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the object's text named for the record class (see names) is set.
     */
    private static boolean taken(Object o, Class record) {
        if (o == null || o.getClass().getName().startsWith("java")) {
            return false;
        }
        for (Map.Entry<String, Object> e : Beans.values(o).entrySet()) {
            if (names(e.getKey(), record) && e.getValue() instanceof String && !"".equals(e.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the object's empty texts named for the record class to the number.
     */
    static void mark(Object o, Class record, String number) {
        for (Map.Entry<String, Object> e : Beans.values(o).entrySet()) {
            if (names(e.getKey(), record) && (e.getValue() == null || "".equals(e.getValue())) && Beans.getters(o.getClass()).get(e.getKey()) != null && Beans.getters(o.getClass()).get(e.getKey()).getReturnType() == String.class) {
                Beans.set(o, e.getKey(), number);
            }
        }
    }

    /**
     * Whether a property's name names the record class: its key name (apNumber), that after the
     * class's initials (arInvoiceNumber: AccountsReceivableVO), or after bb2, case aside
     * (bb2FeedBackNumber: CustomerFeedbackVO), or Number after words that begin the class's words,
     * one for one (accountPayableNumber: AccountsPayableVO).
     */
    private static boolean names(String property, Class record) {
        if (property.equals(ModuleStore.namedKey(record))
            // or after the class's initials (a shipper's arInvoiceNumber: AccountsReceivableVO's invoiceNumber)
            || property.equals(Rows.initials(record.getSimpleName().replaceFirst("VO$", "")) + Rows.capitalize(String.valueOf(ModuleStore.namedKey(record))))
            // or after the product's prefix, case aside (an AR's bb2FeedBackNumber: CustomerFeedbackVO's feedbackNumber)
            || property.replaceFirst("^bb2", "").equalsIgnoreCase(String.valueOf(ModuleStore.namedKey(record)))) {
            return true;
        }
        if (!property.endsWith("Number")) {
            return false;
        }
        String[] own = Rows.capitalize(property.substring(0, property.length() - "Number".length())).split("(?=[A-Z])");
        String[] words = record.getSimpleName().replaceFirst("VO$", "").split("(?=[A-Z])");
        if (own.length != words.length || own.length < 2) {
            return false;
        }
        for (int i = 0; i < own.length; i++) {
            if (own[i].length() < 2 || !words[i].startsWith(own[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean holdsAny(Collection c, List<Object> keys) {
        for (Iterator it = c.iterator(); it.hasNext();) {
            Object item = it.next();
            if (item != null && !item.getClass().getName().startsWith("java") && keys.contains(Beans.values(item).get("pk"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The keys among a value sent: itself, the elements of a list, and, for an agent (an ...Agent),
     * those of its fields.
     */
    private static void keys(Object value, List<Object> keys, boolean deep) {
        if (Beans.isKey(value)) {
            keys.add(value);
        } else if (value instanceof Collection) {
            for (Iterator it = ((Collection) value).iterator(); it.hasNext();) {
                keys(it.next(), keys, false);
            }
        } else if (deep && value != null && value.getClass().getName().endsWith("Agent")) {
            // its fields, for a list that it has no getter for (a MakeDebitMemoAgent's rtvShipperItemPks)
            for (Iterator<Object> it = Beans.fields(value).values().iterator(); it.hasNext();) {
                keys(it.next(), keys, false);
            }
        }
    }
}
