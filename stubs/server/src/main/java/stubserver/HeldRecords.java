// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the record that a row holds, which
 * holds the fields of a key (a parts-without-class row's BB2Part, with a PartPK's partNumber and
 * partType), and the stored record of that key (the part), and the record that a stored record
 * holds in a property of its own (a part's inventory). It computes nothing.
 * <ul>
 * <li>A finder's argument whose parameter names no property of its rows but one of the record
 * that a row holds or of the stored record whose key that one holds, or such a property named
 * with a key's ending after it (commodity: the part's commodityCode), narrows to the rows whose
 * record has that value there, a text by its beginning where like is set
 * (findPartWithoutClassInfoResult by part number, part type and commodity).</li>
 * <li>An update of a property that no stored record of the key sent has (updatePartPartClass
 * for a part without Setup Inventory) first gives the stored record of that key that holds
 * none of its own records of a class with the property a new one with its key (the part's
 * inventory), as Setup Inventory does, so that the update sets it there.</li>
 * <li>A row's property that its record lacks takes the value of that name of a record that the
 * record holds in a property of its own (a part class info row's partClass, its part's
 * inventory's, which Set Part Class sets), so the rows show it and narrow by it.</li>
 * </ul>
 */
class HeldRecords {

    private static final String[] ENDINGS = {"", "Code", "Number", "No", "Id"};

    /**
     * The rows whose held record, or the stored record whose key that holds, has the argument
     * under the name; null where no row's has a property of that name.
     */
    static List<Object> narrow(List<Object> store, List<Object> rows, String name, Object arg, boolean like) {
        List<Object> result = new ArrayList<Object>();
        boolean named = false;
        for (int r = 0; r < rows.size(); r++) {
            boolean match = false;
            for (Iterator<Object> it = Beans.values(rows.get(r)).values().iterator(); !match && it.hasNext();) {
                Object held = it.next();
                if (held == null || Beans.isKey(held) || Rows.isRow(held.getClass()) || !ModuleStore.isRecord(held.getClass())) {
                    continue;
                }
                Object record = recordOf(store, held);
                Map<String, Object> values = record == null ? Beans.values(held) : Rows.values(record, new ArrayList<String>());
                values.putAll(Beans.values(held));
                for (int e = 0; e < ENDINGS.length; e++) {
                    if (values.containsKey(name + ENDINGS[e])) {
                        named = true;
                        match = match || RowRecords.matches(values.get(name + ENDINGS[e]), arg, like);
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
     * The value of the type under the name of a record that the record holds in a property of its
     * own (a part's inventory's partClass); else null.
     */
    static Object value(Object record, String name, Class type) {
        for (Iterator<Object> it = record == null ? null : Beans.values(record).values().iterator(); it != null && it.hasNext();) {
            Object held = it.next();
            if (held != null && !Beans.isKey(held) && ModuleStore.isRecord(held.getClass()) && !Rows.isRow(held.getClass())
                && Joins.ownRecord(record.getClass(), held.getClass()) && type.isInstance(Beans.values(held).get(name))) {
                return Beans.values(held).get(name);
            }
        }
        return null;
    }

    /**
     * The stored record whose pk's fields the object holds, each of the same value; else null.
     */
    private static Object recordOf(List<Object> store, Object held) {
        Map<String, Object> values = Beans.fields(held);
        for (int i = 0; i < store.size(); i++) {
            Object pk = Beans.values(store.get(i)).get("pk");
            Map<String, Object> key = Beans.isKey(pk) ? Beans.fields(pk) : null;
            boolean same = key != null && !key.isEmpty() && store.get(i).getClass() != held.getClass();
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
     * Gives each stored record of a key sent that holds in a property of its own no record of a
     * class with the property that the update's name ends in a new one with its key; whether it
     * gave one.
     */
    static boolean made(List<Object> store, Method method, Object[] args) {
        String rest = method.getName().substring("update".length());
        boolean made = false;
        for (int i = 0; i < store.size(); i++) {
            Object pk = Beans.values(store.get(i)).get("pk");
            boolean sent = false;
            for (int a = 0; !sent && a < args.length; a++) {
                sent = Beans.isKey(args[a]) && args[a].equals(pk);
            }
            for (Iterator<Map.Entry<String, Method>> it = sent ? Beans.getters(store.get(i).getClass()).entrySet().iterator() : null; it != null && it.hasNext();) {
                Map.Entry<String, Method> e = it.next();
                Class type = e.getValue().getReturnType();
                if (!ModuleStore.isRecord(type) || Rows.isRow(type) || !Joins.ownRecord(store.get(i).getClass(), type)
                    || Beans.values(store.get(i)).get(e.getKey()) != null) {
                    continue;
                }
                for (Iterator<String> names = Beans.getters(type).keySet().iterator(); names.hasNext();) {
                    Object record = rest.endsWith(Rows.capitalize(names.next())) ? Beans.newInstance(type) : null;
                    if (record != null && Beans.values(store.get(i)).get(e.getKey()) == null) {
                        Beans.set(store.get(i), e.getKey(), record);
                        Inventories.key(store.get(i));
                        made = true;
                    }
                }
            }
        }
        return made;
    }
}
