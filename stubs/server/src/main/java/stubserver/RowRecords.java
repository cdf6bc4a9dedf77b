// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a finder's argument whose parameter
 * names no property of its rows but one of the record that a row is built from (the stored record
 * whose key the row holds, the first that has the property: an RTV row's rtvNumber the RTV's
 * returnToVendorNumber, an RTV item row's rtvItemPk the item's pk, an RMA receiver item row's
 * rmaNumber its RMA, for the RMA's salesOrderNumber, not its receiver's) narrows to the rows
 * whose record has that value there (the RTV's vendorId, the item's partNumber), a text by its
 * beginning where like is set; a key name that the record lacks names the record's property whose
 * words its words are, abbreviate or are the initials of (soNumber: an RMA's salesOrderNumber, not
 * its sales order's customer). A status that the rows lack links them by their own kind of records
 * alone where those have one (the SO report by part's status: its SO items', not a TO item's of
 * the same part; linking).
 */
class RowRecords {

    /**
     * The rows whose record holds the argument under the name; null where no row's record has a
     * property of that name.
     */
    static List<Object> narrow(List<Object> store, List<Object> rows, String name, Object arg, boolean like) {
        List<Object> records = Rows.withNested(store);
        List<Object> result = new ArrayList<Object>();
        boolean named = false;
        for (int r = 0; r < rows.size(); r++) {
            // the first record that has the property (an RMA receiver item row's RMA, not its receiver)
            Object record = recordOf(records, rows.get(r), name);
            record = record == null ? recordOf(records, rows.get(r)) : record;
            Map<String, Object> values = record == null ? null : Rows.values(record, Collections.singleton(name));
            // a key that the name's words abbreviate or are the initials of (ByNames: an RMA's salesOrderNumber for soNumber)
            String own = values == null || values.containsKey(name) || !Rows.isKeyName(name) ? name : ByNames.property(name, values.keySet());
            if (values == null || own == null || !values.containsKey(own)) {
                continue;
            }
            named = true;
            if (matches(values.get(own), arg, like)) {
                result.add(rows.get(r));
            }
        }
        return named ? result : null;
    }

    /**
     * For a status, the stored records of a class of a name related to the row class's
     * (ModuleStore.related: the SalesOrderItemVOs of SalesOrderItemGroupByPartListResult rows)
     * that hold one of the rows' keys and a property of that name, as a status is that of the rows'
     * own records (an SO item's, not a TO item's or PO item's of the same part: Rows.linked); else
     * the store.
     */
    static List<Object> linking(List<Object> store, Class row, String name, List<String> keys) {
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; name.toLowerCase().endsWith("status") && i < store.size(); i++) {
            Class c = store.get(i).getClass();
            Map<String, Object> values = Beans.values(store.get(i));
            boolean named = false;
            for (Iterator<String> it = values.keySet().iterator(); !named && it.hasNext();) {
                named = Rows.sameName(name, it.next(), c);
            }
            if (named && c != row && ModuleStore.related(c, row) && !Collections.disjoint(values.keySet(), keys)) {
                result.add(store.get(i));
            }
        }
        return result.isEmpty() ? store : result;
    }

    /**
     * Whether a record's value is the argument, or, where like is set, a text that begins with it.
     */
    static boolean matches(Object value, Object arg, boolean like) {
        String text = value == null ? null : String.valueOf(value);
        return text != null && (text.equals(String.valueOf(arg)) || (like && arg instanceof String && (text.startsWith((String) arg) || Anywhere.holds(text, (String) arg))));
    }

    /**
     * The first stored record of another class whose key the row holds, its keys taken in the
     * order of its fields (an AR item row's invoiceNumber, its AR, before its salesOrderNumber):
     * its pk, or its own key under a name of the same name for its class (Rows.sameName); else null.
     */
    static Object recordOf(List<Object> records, Object row) {
        return recordOf(records, row, null);
    }

    /**
     * As recordOf, the first that has a property of the name (any where it is null).
     */
    static Object recordOf(List<Object> records, Object row, String name) {
        // the row's values in the order of its fields, as its getters come in none
        Map<String, Object> read = Beans.values(row);
        Map<String, Object> values = Beans.fields(row);
        values.keySet().retainAll(read.keySet());
        values.putAll(read);
        for (Iterator<Map.Entry<String, Object>> it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            if (!Rows.isKeyName(e.getKey()) || e.getValue() == null || "".equals(e.getValue())) {
                continue;
            }
            for (int i = 0; i < records.size(); i++) {
                Object record = records.get(i);
                String key = record.getClass() == row.getClass() ? null : ModuleStore.namedKey(record.getClass());
                if (key != null && (Beans.isKey(e.getValue()) ? key.equals("pk") : Rows.sameName(e.getKey(), key, record.getClass()))
                    && e.getValue().equals(Beans.values(record).get(key)) && (name == null || Rows.values(record, Collections.singleton(name)).containsKey(name))) {
                    return record;
                }
            }
        }
        return null;
    }
}
