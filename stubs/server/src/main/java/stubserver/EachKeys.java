// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): an add that sends a list of keys of
 * another class beside the texts of a record keyed by a pk (addSGCustomerCatalog(custID,
 * partCatalogPks, flag)) makes one record for each key, whose pk takes the key's fields of the
 * same names and the texts sent (a customer's part: the customer and each part), so the customer's
 * parts are listed one by one; the rows of a finder named for<i>Words</i>
 * (findSGPartCatalogResultsforCustomerID) are built from the records whose pk holds the field
 * that the words name (the customer's parts: an SGCustomerCatalogPK's custID), not from the parts
 * that share more of their names. It computes nothing.
 */
class EachKeys {

    /**
     * Gives the record made the first key's fields and answers a copy of it for each other key;
     * an empty list where the call sends no such list.
     */
    static List<Object> copies(Object made, Object[] args) {
        List<Object> result = new ArrayList<Object>();
        Object pk = made == null ? null : Beans.values(made).get("pk");
        for (int i = 0; pk != null && Beans.isKey(pk) && i < args.length; i++) {
            if (!(args[i] instanceof Collection) || ((Collection) args[i]).isEmpty() || !Beans.isKey(((Collection) args[i]).iterator().next())
                || ((Collection) args[i]).iterator().next().getClass() == pk.getClass()) {
                continue;
            }
            boolean first = true;
            for (Iterator it = ((Collection) args[i]).iterator(); it.hasNext(); first = false) {
                Object key = it.next();
                Object copy = first ? made : Beans.serialCopy(made);
                Object own = Beans.values(copy).get("pk");
                for (Map.Entry<String, Object> e : Beans.fields(key).entrySet()) {
                    if (Beans.fields(own).containsKey(e.getKey()) && e.getValue() != null) {
                        Beans.set(own, e.getKey(), e.getValue());
                    }
                }
                if (!first) {
                    result.add(copy);
                }
            }
        }
        return result;
    }

    /**
     * The rows of a for<i>Words</i> finder, built from the stored records whose pk has a field
     * that the words name and narrowed by the arguments; null where the finder is none or no such
     * record is stored.
     */
    static List<Object> rows(List<Object> store, Class row, Method method, Object[] restrictions) {
        String words = method.getName().replaceFirst("^\\w*?(?<=[a-z])(?<!Not)for(?=[A-Z])", "").replaceFirst("(?<=[a-z])By[A-Z]\\w*$", "");
        for (int i = 0; row != null && !words.equals(method.getName()) && i < store.size(); i++) {
            Object pk = Beans.values(store.get(i)).get("pk");
            List<String> fields = new ArrayList<String>();
            Field[] declared = pk != null && Beans.isKey(pk) ? pk.getClass().getDeclaredFields() : new Field[0];
            for (int j = 0; j < declared.length; j++) {
                if (!Modifier.isStatic(declared[j].getModifiers())) {
                    fields.add(declared[j].getName());
                }
            }
            if (ByNames.property(words, fields) != null && Rows.properties(row).containsKey(ByNames.property(words, fields))) {
                return Rows.narrow(store, Rows.build(store, row, 0, true, store.get(i).getClass()), method, restrictions, Rows.FIND, false);
            }
        }
        return null;
    }
}
