// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the application server (another program): whether a stored order and its item are
 * open. is<i>Noun</i>And<i>Noun</i>Open(itemKey) (isSalesOrderAndSoItemOpen(SalesOrderItemPK))
 * answers whether the stored item of that key and the record that holds it both have the status
 * OPEN, as the ship list's add of an order item asks before it takes it; false where no stored
 * item has that key. It computes nothing else.
 */
class OpenChecks {

    /**
     * The answer, as the class comment says; null where the method is no such call.
     */
    static Boolean answer(List<Object> store, Method method, Object[] args) {
        if (!method.getName().matches("is[A-Z]\\w*And[A-Z]\\w*Open") || args.length != 1 || args[0] == null
            || Beans.wrap(method.getReturnType()) != Boolean.class) {
            return null;
        }
        for (int i = 0; i < store.size(); i++) {
            for (Iterator<Object> values = Beans.values(store.get(i)).values().iterator(); values.hasNext();) {
                Object value = values.next();
                for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && items.hasNext();) {
                    Object item = items.next();
                    Object key = item == null ? null : Beans.values(item).get("pk");
                    if (key != null && key.getClass() == args[0].getClass() && Beans.values(key).equals(Beans.values(args[0]))) {
                        return Boolean.valueOf("OPEN".equals(Beans.values(store.get(i)).get("status"))
                                              && "OPEN".equals(Beans.values(item).get("status")));
                    }
                }
            }
        }
        return Boolean.FALSE;
    }
}
