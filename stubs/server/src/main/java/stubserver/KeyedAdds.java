// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): an add that sends a collection of keys
 * of its record's key class (addPartCatalog(catalogID, pks): PartCatalogPKs) makes one record for
 * each key, holding that key and the texts sent under a name that begins with one of its
 * properties (the catalogID its catalog). It computes nothing.
 */
class KeyedAdds {

    /**
     * The records made, one for each key sent; null where no collection of such keys is sent.
     */
    static List<Object> made(Class record, Method method, Object[] args) {
        Method pk = record == null ? null : Beans.getters(record).get("pk");
        Parameter[] parameters = method.getParameters();
        for (int i = 0; pk != null && i < args.length; i++) {
            if (!(args[i] instanceof Collection) || ((Collection) args[i]).isEmpty()
                || !pk.getReturnType().isInstance(((Collection) args[i]).iterator().next())) {
                continue;
            }
            List<Object> made = new ArrayList<Object>();
            for (Iterator keys = ((Collection) args[i]).iterator(); keys.hasNext();) {
                Object o = Beans.newInstance(record);
                Beans.set(o, "pk", keys.next());
                for (int p = 0; p < args.length && p < parameters.length; p++) {
                    for (Map.Entry<String, Method> e : Beans.getters(record).entrySet()) {
                        if (args[p] instanceof String && e.getValue().getReturnType() == String.class
                            && parameters[p].getName().toLowerCase().startsWith(e.getKey().toLowerCase())) {
                            Beans.set(o, e.getKey(), args[p]);
                        }
                    }
                }
                Beans.setEmptyValues(o);
                made.add(o);
            }
            return made;
        }
        return null;
    }
}
