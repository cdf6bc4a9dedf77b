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
     * record is stored. The rows of a Notfor<i>Words</i> finder
     * (getSGPartCatalogResultsNotforCustomerID(custID, catalogID)) are those of the other records
     * (the catalog's parts) narrowed by the other arguments, less those of a key that the first
     * argument's records hold (the customer's parts).
     */
    static List<Object> rows(List<Object> store, Class row, Method method, Object[] restrictions) {
        String words = method.getName().replaceFirst("^\\w*?(?<=[a-z])for(?=[A-Z])", "").replaceFirst("(?<=[a-z])By[A-Z]\\w*$", "");
        boolean not = method.getName().matches("\\w*?[a-z]Notfor[A-Z]\\w*");
        Class holder = null;
        for (int i = 0; row != null && holder == null && !words.equals(method.getName()) && i < store.size(); i++) {
            Object pk = Beans.values(store.get(i)).get("pk");
            List<String> fields = new ArrayList<String>();
            Field[] declared = pk != null && Beans.isKey(pk) ? pk.getClass().getDeclaredFields() : new Field[0];
            for (int j = 0; j < declared.length; j++) {
                if (!Modifier.isStatic(declared[j].getModifiers())) {
                    fields.add(declared[j].getName());
                }
            }
            if (ByNames.property(words, fields) != null && Rows.properties(row).containsKey(ByNames.property(words, fields))) {
                holder = store.get(i).getClass();
            }
        }
        List<Object> rows = holder == null ? new ArrayList<Object>() : joined(store, Rows.build(store, row, 0, true, holder));
        if (!not || row == null || restrictions.length == 0 || ByNames.property(words, Rows.properties(row).keySet()) == null) {
            return holder == null ? null : Rows.narrow(store, rows, method, restrictions, Rows.FIND, false);
        }
        Object[] first = new Object[restrictions.length];
        Object[] others = restrictions.clone();
        first[0] = restrictions[0];
        others[0] = "";
        List<Object> held = Rows.narrow(store, rows, method, first, Rows.FIND, false);
        List<Object> rest = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i).getClass() != holder) {
                rest.add(store.get(i));
            }
        }
        List<Object> result = new ArrayList<Object>();
        for (Iterator it = Rows.narrow(store, Rows.build(rest, row, 0, true), method, others, Rows.FIND, false).iterator(); it.hasNext();) {
            Object r = it.next();
            boolean taken = false;
            for (int i = 0; !taken && i < held.size(); i++) {
                for (Iterator<Object> keys = Beans.values(r).values().iterator(); !taken && keys.hasNext();) {
                    taken = sameKey(keys.next(), held.get(i));
                }
            }
            if (!taken) {
                result.add(r);
            }
        }
        return result;
    }

    /**
     * The rows, each blank text taking that of the stored records of another class whose pk's set
     * fields the row has with the same values (a customer's part its catalog record's catalog).
     */
    private static List<Object> joined(List<Object> store, List<Object> rows) {
        for (int r = 0; r < rows.size(); r++) {
            Map<String, Object> values = Beans.values(rows.get(r));
            for (int i = 0; i < store.size(); i++) {
                if (sameKey(Beans.values(store.get(i)).get("pk"), rows.get(r))) {
                    for (Map.Entry<String, Object> e : Beans.values(store.get(i)).entrySet()) {
                        if (e.getValue() instanceof String && !"".equals(e.getValue()) && "".equals(values.get(e.getKey()))) {
                            Beans.set(rows.get(r), e.getKey(), e.getValue());
                        }
                    }
                }
            }
        }
        return rows;
    }

    /**
     * Whether the object is a key whose set fields the row has with the same values (a part's
     * catalog key P100/PA with no part from, of a customer's part P100/PA/INVENTORY).
     */
    private static boolean sameKey(Object key, Object row) {
        Map<String, Object> values = Beans.values(row);
        boolean same = Beans.isKey(key);
        int set = 0;
        for (Iterator<Map.Entry<String, Object>> it = Beans.fields(same ? key : row).entrySet().iterator(); same && it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            same = e.getValue() == null || e.getValue().equals(values.get(e.getKey()));
            set += e.getValue() == null ? 0 : 1;
        }
        return same && set > 0;
    }
}
