// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): Init<Row>ByAddressId(partPk, id)
 * (InitPartVendorVoByAddressId, InitToolVendorVoByAddressId and the manufacturers', which a part's
 * or tool's vendor and manufacturer Add dialogs call) answers, without storing it, a new row of the
 * part for the stored address of that id: its key takes the part's fields (partNumber, partType),
 * and each property named by the row's word and a property of the address (Vendor: vendorId,
 * vendorName, vendorCurrency; Manufacturer: manufacturerId, manufacturerName) that address's value;
 * its other texts and numbers are empty. None where no address has the id.
 */
class AddressInits {

    static boolean named(Method method) {
        return method.getName().matches("Init\\w+ByAddressId") && ModuleStore.isRecord(method.getReturnType());
    }

    static Object init(List<Object> store, Method method, Object[] args) {
        Object part = null;
        Object address = null;
        for (int a = 0; a < args.length; a++) {
            part = Beans.isKey(args[a]) ? args[a] : part;
            for (int i = 0; args[a] instanceof String && address == null && i < store.size(); i++) {
                if (store.get(i).getClass().getSimpleName().contains("Address") && args[a].equals(Beans.values(store.get(i)).get("id"))) {
                    address = store.get(i);
                }
            }
        }
        Class type = method.getReturnType();
        Method pk = Beans.getters(type).get("pk");
        Object row = address == null || part == null || pk == null ? null : Beans.newInstance(type);
        Object key = row == null ? null : Beans.newInstance(pk.getReturnType());
        if (key == null) {
            return null;
        }
        Beans.fill(Beans.fields(part), key);
        Rows.set(row, "pk", key);
        String word = Beans.decapitalize(type.getSimpleName().replaceFirst("^(Part|Tool)", "").replaceFirst("(VO|Vo)$", ""));
        Map<String, Class> properties = Rows.properties(type);
        for (Map.Entry<String, Object> e : Beans.values(address).entrySet()) {
            String name = word + Rows.capitalize(e.getKey());
            if (e.getValue() != null && properties.containsKey(name) && Beans.wrap(properties.get(name)).isInstance(e.getValue())) {
                Rows.set(row, name, e.getValue());
            }
        }
        Beans.setEmptyValues(row);
        return row;
    }
}
