// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Stand-in for the application server (another program): a result that a call asks for by the
 * name of a record class before the result's own (getOnLoanShippingResult: an OnLoanVO's
 * ShippingResult) is built from the stored records of that class, where they give one, not from
 * another order that shares more of its names (a sales order). It computes nothing.
 */
class AskedRecords {

    /**
     * The stored or built T, as Rows.objectsOf, built only from the stored records of the class
     * that the method's name names before T's name (get<Record><T>), where such records are
     * stored, none of T is and they give a T.
     */
    static List<Object> objectsOf(List<Object> store, Class t, Method method) {
        String name = method.getName().replaceFirst("^(get|find)", "");
        List<Object> records = Rows.withNested(store);
        Class asked = null;
        for (int i = 0; asked == null && name.endsWith(t.getSimpleName()) && i < records.size(); i++) {
            Class c = records.get(i).getClass();
            asked = t.isInstance(records.get(i)) ? null
                    : c.getSimpleName().equalsIgnoreCase(name.substring(0, name.length() - t.getSimpleName().length()) + "VO") ? c
                    // or by its initials (getRtvShippingResult: a ReturnToVendorVO's)
                    : ReturnShipments.asks(c, name.substring(0, name.length() - t.getSimpleName().length())) ? c : null;
        }
        List<Object> built = asked == null ? null : Rows.build(store, t, 0, false, asked);
        // a return's shipping result ships to its vendor (ReturnShipments)
        ReturnShipments.vendor(store, built, asked);
        return built != null && !built.isEmpty() ? built : Rows.objectsOf(store, t, 0);
    }

    /**
     * Whether a look-up by one number of a result named for a record class (get<Record><T>:
     * getSalesOrderShippingResult("S26077"), a SalesOrderVO's; getRtvShippingResult, a ReturnToVendorVO's) finds no stored record of that class
     * that holds the number: it answers none, not a result built from another record; nor does a
     * look-up of a result by its own key (crfqNumber) that no stored record holds under that key.
     */
    static boolean unknown(List<Object> store, Method method, Object[] args) {
        Class t = method.getReturnType();
        String name = method.getName().replaceFirst("^(get|find)", "");
        Class asked = Rows.isRow(t) && name.endsWith(t.getSimpleName()) && name.length() > t.getSimpleName().length()
                      && args.length == 1 && args[0] instanceof String ? Stock.named(name.substring(0, name.length() - t.getSimpleName().length()) + "VO") : null;
        // or by its initials (getRtvShippingResult: a ReturnToVendorVO's)
        for (int i = 0; asked == null && Rows.isRow(t) && name.endsWith(t.getSimpleName()) && args.length == 1 && args[0] instanceof String && i < store.size(); i++) {
            asked = ReturnShipments.asks(store.get(i).getClass(), name.substring(0, name.length() - t.getSimpleName().length())) ? store.get(i).getClass() : null;
        }
        for (int i = 0; asked != null && i < store.size(); i++) {
            asked = asked.isInstance(store.get(i)) && Beans.values(store.get(i)).containsValue(args[0]) ? null : asked;
        }
        // or a result asked for by its own key (getSGCustRequestForQuoteResult(crfqNumber)) that no stored record holds under
        // that key (a customer RFQ), whatever other records hold the number (a quote's Q26001)
        String key = args.length == 1 && args[0] instanceof String ? method.getParameters()[0].getName() : "";
        boolean own = Rows.isRow(t) && name.equals(t.getSimpleName()) && Rows.isKeyName(key) && Rows.properties(t).containsKey(key);
        List<Object> records = own ? Rows.withNested(store) : store;
        for (int i = 0; own && i < records.size(); i++) {
            own = !args[0].equals(Beans.values(records.get(i)).get(key));
        }
        return asked != null || own;
    }
}
