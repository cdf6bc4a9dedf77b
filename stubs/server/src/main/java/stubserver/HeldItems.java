// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a finder's text whose parameter names
 * no property of its rows, but one of a row's record (a user row's user's refId, its employee; an
 * RMA row's RMA's salesOrderNumber, which soNumber names by its initials) or
 * of the records that the row's record holds in a collection (a part's manufacturers), narrows to
 * the rows whose record, or one that it holds, has that text there. A row's record is the stored
 * record whose key's fields the row has, each of the same value (a part row's partNumber and
 * partType: the part), or whose named key the row has (a user row's userName: the user), else
 * the one whose key the row holds (RowRecords). The name names the property where its words are the property's, each
 * whole or its initial (manufacturerPn: a part manufacturer's manufacturerPartNumber), so the part
 * and tool searches by manufacturer ID and manufacturer part number list the parts that have
 * such a manufacturer.
 */
class HeldItems {

    /**
     * The rows whose record holds in a collection a record with the argument under the name;
     * null where no such held record has a property of that name.
     */
    static List<Object> narrow(List<Object> store, List<Object> rows, String name, Object arg, boolean like) {
        List<Object> records = Rows.withNested(store);
        List<Object> result = new ArrayList<Object>();
        boolean named = false;
        for (int r = 0; r < rows.size(); r++) {
            Object record = recordOf(store, rows.get(r));
            record = record == null ? RowRecords.recordOf(records, rows.get(r)) : record;
            boolean match = false;
            // the record's own property that the name names (a user row's user's refId, an RMA
            // row's RMA's salesOrderNumber for soNumber)
            for (Iterator<Map.Entry<String, Object>> it = record == null || Rows.isRow(record.getClass()) ? null
                 : Beans.values(record).entrySet().iterator(); it != null && !match && it.hasNext();) {
                Map.Entry<String, Object> property = it.next();
                if (!(property.getValue() instanceof java.util.Collection) && names(name, property.getKey())) {
                    named = true;
                    match = RowRecords.matches(property.getValue(), arg, like);
                }
            }
            for (Iterator<Object> it = record == null ? null : Beans.values(record).values().iterator(); it != null && !match && it.hasNext();) {
                Object value = it.next();
                for (Iterator held = value instanceof Collection ? ((Collection) value).iterator() : null; held != null && !match && held.hasNext();) {
                    Object item = held.next();
                    if (item == null || !ModuleStore.isRecord(item.getClass())) {
                        continue;
                    }
                    for (Iterator<Map.Entry<String, Object>> e = Beans.values(item).entrySet().iterator(); !match && e.hasNext();) {
                        Map.Entry<String, Object> property = e.next();
                        if (names(name, property.getKey())) {
                            named = true;
                            match = RowRecords.matches(property.getValue(), arg, like);
                        }
                    }
                }
            }
            if (match) {
                result.add(rows.get(r));
            }
        }
        return named ? result : null;
    }

    /**
     * The stored record (of another class) whose pk's fields the row has, each of the same value,
     * or whose named key the row has under that name (a user row's userName: the user); else null.
     */
    private static Object recordOf(List<Object> store, Object row) {
        Map<String, Object> values = Beans.values(row);
        for (int i = 0; i < store.size(); i++) {
            String named = store.get(i).getClass() == row.getClass() ? null : ModuleStore.namedKey(store.get(i).getClass());
            Object own = named == null || named.equals("pk") ? null : Beans.values(store.get(i)).get(named);
            if (own != null && !"".equals(own) && own.equals(values.get(named))) {
                return store.get(i);
            }
            Object pk = store.get(i).getClass() == row.getClass() ? null : Beans.values(store.get(i)).get("pk");
            Map<String, Object> key = Beans.isKey(pk) ? Beans.fields(pk) : null;
            boolean same = key != null && !key.isEmpty();
            for (Iterator<Map.Entry<String, Object>> it = same ? key.entrySet().iterator() : null; same && it.hasNext();) {
                Map.Entry<String, Object> e = it.next();
                same = e.getValue() != null && e.getValue().equals(values.get(e.getKey()));
            }
            if (same) {
                return store.get(i);
            }
        }
        return null;
    }

    /**
     * Whether the name is the property's name, or its words, each whole or its initial, in any
     * case (manufacturerPn: manufacturerPartNumber).
     */
    static boolean names(String name, String property) {
        if (name.equals(property)) {
            return true;
        }
        String[] words = property.split("(?<=[a-z0-9])(?=[A-Z])");
        return words.length > 1 && fits(name.toLowerCase(), words, 0);
    }

    private static boolean fits(String rest, String[] words, int w) {
        if (w == words.length) {
            return rest.length() == 0;
        }
        String word = words[w].toLowerCase();
        return (rest.startsWith(word) && fits(rest.substring(word.length()), words, w + 1))
               || (rest.length() > 0 && rest.charAt(0) == word.charAt(0) && fits(rest.substring(1), words, w + 1));
    }
}
