// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the address that a row built from a
 * record (Rows.build) holds where the record holds none, as the server's list queries join the
 * record's vendor or customer. An address record of the row that is unset or has no key (an AP or
 * DM row's customerAddressInfo, a CustomerVendorAddressInfoVO) is a new one filled from the stored
 * record of a related class (a CustomerVendorAddressVO) whose key is the text that the row keeps
 * under the longest leading words of the property's name with Id (customerId, shipToId), else,
 * for a customer... property of a customer-or-vendor address, under vendorId (an AP's vendor); of
 * two such records, the one whose type is that name's first word (VENDOR).
 */
class RowAddresses {

    /**
     * Fills the row's address records as the class comment says.
     */
    static void fill(Object row, List<Object> store) {
        if (row == null) {
            return;
        }
        Map<String, Object> values = Beans.values(row);
        for (Map.Entry<String, Method> e : Beans.getters(row.getClass()).entrySet()) {
            Class type = e.getValue().getReturnType();
            Object held = values.get(e.getKey());
            if (!type.getSimpleName().contains("Address") || !ModuleStore.isRecord(type) || Rows.isRow(type)
                || held != null && !blank(Beans.values(held).get(ModuleStore.namedKey(type)))) {
                continue;
            }
            List<String> names = new ArrayList<String>();
            String[] words = e.getKey().split("(?<=[a-z0-9])(?=[A-Z])");
            for (int n = words.length - 1; n > 0; n--) {
                StringBuilder prefix = new StringBuilder();
                for (int k = 0; k < n; k++) {
                    prefix.append(words[k]);
                }
                names.add(prefix + "Id");
            }
            // a customer or vendor address kept under customer... by a record of a vendor (an AP's)
            if (e.getKey().startsWith("customer") && type.getSimpleName().startsWith("CustomerVendor")) {
                names.add("vendorId");
            }
            for (int n = 0; n < names.size(); n++) {
                Object id = values.get(names.get(n));
                Object stored = !blank(id) ? stored(store, type, (String) id, names.get(n).replaceFirst("Id$", "")) : null;
                if (stored != null) {
                    Object address = Beans.newInstance(type);
                    if (address != null) {
                        Beans.fill(Beans.values(stored), address);
                        Beans.set(row, e.getKey(), address);
                    }
                    break;
                }
            }
        }
    }

    private static boolean blank(Object text) {
        return !(text instanceof String) || ((String) text).trim().length() == 0;
    }

    /**
     * The stored record of a class related to the type whose key is the id, one whose type is
     * the word (vendor: VENDOR) first; else null.
     */
    private static Object stored(List<Object> store, Class type, String id, String word) {
        Object any = null;
        for (int i = 0; i < store.size(); i++) {
            Object s = store.get(i);
            if (Rows.isRow(s.getClass()) || s.getClass() == type || !ModuleStore.related(s.getClass(), type)
                || !id.equals(Beans.values(s).get(ModuleStore.namedKey(s.getClass())))) {
                continue;
            }
            if (word.equalsIgnoreCase(String.valueOf(Beans.values(s).get("type")))) {
                return s;
            }
            any = any == null ? s : any;
        }
        return any;
    }
}
