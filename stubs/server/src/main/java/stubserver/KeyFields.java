// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a finder's key argument whose fields
 * its rows don't have (a PartPK's partNumber and partType) narrows to the rows that hold an
 * object with those fields of the same values (a PO item row's BB2Part), else whose record holds
 * such items in a collection (an RMA row's RMA's items), a text field by its beginning where like
 * is set, so the searches by part list the rows of that part's items.
 */
class KeyFields {

    /**
     * The rows so narrowed; null where no row, nor its record's items, has the key's fields.
     */
    static List<Object> narrow(List<Object> store, List<Object> rows, Object key, boolean like) {
        List<Object> records = Rows.withNested(store);
        List<Object> result = new ArrayList<Object>();
        boolean named = false;
        for (int r = 0; r < rows.size(); r++) {
            int match = -1;
            for (Iterator<Object> it = Beans.values(rows.get(r)).values().iterator(); match < 1 && it.hasNext();) {
                Object held = it.next();
                match = held == null || Beans.isKey(held) || !ModuleStore.isRecord(held.getClass()) ? match : Math.max(match, matches(held, key, like));
            }
            Object record = match < 0 ? RowRecords.recordOf(records, rows.get(r)) : null;
            for (Iterator<Object> it = record == null ? null : Beans.values(record).values().iterator(); it != null && match < 1 && it.hasNext();) {
                Object value = it.next();
                for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && match < 1 && items.hasNext();) {
                    Object item = items.next();
                    match = item == null || !ModuleStore.isRecord(item.getClass()) ? match : Math.max(match, matches(item, key, like));
                }
            }
            named = named || match >= 0;
            if (match > 0) {
                result.add(rows.get(r));
            }
        }
        return named ? result : null;
    }

    /**
     * 1 where the object has each of the key's fields that it has of the same value (a text
     * beginning with it where like is set), 0 where one differs, -1 where it has none.
     */
    private static int matches(Object o, Object key, boolean like) {
        Map<String, Object> values = Beans.values(o);
        int known = 0;
        Field[] fields = key.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            if (Modifier.isStatic(fields[i].getModifiers()) || !values.containsKey(fields[i].getName())) {
                continue;
            }
            try {
                fields[i].setAccessible(true);
                Object field = fields[i].get(key);
                String value = String.valueOf(values.get(fields[i].getName()));
                if (field != null && !value.equals(String.valueOf(field)) && !(like && field instanceof String && value.startsWith((String) field))) {
                    return 0;
                }
                known++;
            } catch (IllegalAccessException ex) {
                // an unreadable field doesn't narrow
            }
        }
        return known > 0 ? 1 : -1;
    }
}
