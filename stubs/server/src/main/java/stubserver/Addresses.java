// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the addresses that a record holds, as
 * the server's queries join them. A held record (an order's customerAddressInfo, shipToAddressInfo)
 * whose key is not the text that its holder keeps under the leading words of its name with Id, or
 * alone (customerId, shipToId, a proforma invoice's shipTo), or their start with Id (an RMA receiver's
 * custID), an AP's customerAddressInfo under vendorId, else in the field of its pk named as that
 * record's key (a contract customer's id), is a new one filled from the stored record of a related
 * class (a CustomerVendorAddressVO for a CustomerVendorAddressInfoVO) that has that key.
 */
class Addresses {

    /**
     * Fills the held records of the record as the class comment says.
     */
    static void held(List<Object> store, Object record) {
        Map<String, Object> values = Beans.values(record);
        for (Map.Entry<String, Method> e : Beans.getters(record.getClass()).entrySet()) {
            Class type = e.getValue().getReturnType();
            String keyName = ModuleStore.isRecord(type) && !Rows.isRow(type) && type != record.getClass() ? ModuleStore.namedKey(type) : null;
            Object id = keyName == null ? null : holderKey(values, e.getKey());
            // an AP holds its vendor's address info as customerAddressInfo: under its vendorId
            id = id == null && e.getKey().equals("customerAddressInfo") ? holderKey(values, "vendorAddressInfo") : id;
            // or the field of its pk named as that record's key (a contract's customer: its pk's id)
            Object own = keyName != null && Beans.isKey(values.get("pk")) ? Beans.fields(values.get("pk")).get(keyName) : null;
            id = id == null && own instanceof String && ((String) own).trim().length() > 0 ? own : id;
            Object held = values.get(e.getKey());
            if (id == null || held != null && id.equals(Beans.values(held).get(keyName))) {
                continue;
            }
            for (int i = 0; i < store.size(); i++) {
                Object stored = store.get(i);
                if (!Rows.isRow(stored.getClass()) && ModuleStore.related(stored.getClass(), type)
                    && id.equals(Beans.values(stored).get(ModuleStore.namedKey(stored.getClass())))) {
                    Object address = Beans.newInstance(type);
                    if (address != null) {
                        Beans.fill(Beans.values(stored), address);
                        Beans.set(record, e.getKey(), address);
                    }
                    break;
                }
            }
        }
    }

    /**
     * The non-blank text that the holder keeps under the longest leading words of the property's
     * name with Id or ID, or alone (shipToId, else shipTo, for shipToAddressInfo), or their start with
     * Id or ID (custID for customerAddressInfo); else null.
     */
    private static Object holderKey(Map<String, Object> values, String property) {
        String[] words = property.split("(?<=[a-z0-9])(?=[A-Z])");
        for (int n = words.length - 1; n > 0; n--) {
            StringBuilder prefix = new StringBuilder();
            for (int k = 0; k < n; k++) {
                prefix.append(words[k]);
            }
            String[] names = {prefix + "Id", prefix + "ID", prefix.toString()};
            for (int k = 0; k < names.length; k++) {
                Object value = values.get(names[k]);
                if (value instanceof String && ((String) value).trim().length() > 0) {
                    return value;
                }
            }
            // else under their start with Id or ID (an RMA receiver's custID for its customerAddressInfo)
            for (Map.Entry<String, Object> e : values.entrySet()) {
                String stem = e.getKey().replaceFirst("(Id|ID)$", "");
                if (stem.length() > 2 && stem.length() < e.getKey().length() && prefix.toString().startsWith(stem)
                    && e.getValue() instanceof String && ((String) e.getValue()).trim().length() > 0) {
                    return e.getValue();
                }
            }
        }
        return null;
    }
}
