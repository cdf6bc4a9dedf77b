// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a row's property of a class that holds
 * the fields of a key (a BB2Part holding a PartPK's partNumber and partType) takes one made of the
 * values of the record's key, as the server's queries give a part row its part; and an update of
 * a property reaches the records that a stored record holds in a property of its own (a part's
 * inventory, whose partClass updatePartPartClass sets). It computes nothing.
 */
class KeyHolders {

    /**
     * A new object of the type with the field values of the key where the type holds every field
     * of the key and is neither a key nor a row; else null.
     */
    static Object of(Class type, Object key) {
        if (!Beans.isKey(key) || Beans.isKeyClass(type) || Rows.isRow(type) || !ModuleStore.isRecord(type)) {
            return null;
        }
        Object holder = Beans.newInstance(type);
        Map<String, Object> values = Beans.fields(key);
        Field[] fields = Rows.fields(type);
        int set = 0;
        try {
            for (int i = 0; holder != null && i < fields.length; i++) {
                if (!Modifier.isStatic(fields[i].getModifiers()) && values.get(fields[i].getName()) != null
                    && Beans.wrap(fields[i].getType()).isInstance(values.get(fields[i].getName()))) {
                    fields[i].setAccessible(true);
                    fields[i].set(holder, values.get(fields[i].getName()));
                    set++;
                }
            }
        } catch (IllegalAccessException ex) {
            return null;
        }
        return set > 0 && set == values.size() ? holder : null;
    }

    /**
     * The stored records and the records that they hold in properties of their own (a part's
     * PartInventoryVO).
     */
    static List<Object> withHeld(List<Object> store) {
        List<Object> result = new ArrayList<Object>(store);
        for (int i = 0; i < store.size(); i++) {
            for (Iterator<Object> it = Beans.values(store.get(i)).values().iterator(); it.hasNext();) {
                Object held = it.next();
                if (held != null && ModuleStore.isRecord(held.getClass()) && !Rows.isRow(held.getClass()) && !result.contains(held)) {
                    result.add(held);
                }
            }
        }
        return result;
    }
}
