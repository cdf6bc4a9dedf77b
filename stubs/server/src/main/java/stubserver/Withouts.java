// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a finder named ...Without<i>Word</i>
 * (getBillWithoutItems) lists only the rows whose record holds none of what the word names:
 * the stored record whose key a row holds (a bill row's billPk, the bill's pk) has that
 * collection empty (the bill's billItem).
 */
class Withouts {

    /**
     * The rows that the finder keeps: where its name ends in Without and one word, those whose
     * record holds none; else all of them.
     */
    static List<Object> narrow(List<Object> store, Method method, List<Object> rows) {
        String name = method.getName();
        int at = name.lastIndexOf("Without");
        if (at < 0 || !name.substring(at + "Without".length()).matches("[A-Z][a-z]+")) {
            return rows;
        }
        // the word, singular and small (Items: item)
        String word = name.substring(at + "Without".length()).replaceFirst("s$", "").toLowerCase();
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            if (!holds(store, rows.get(i), word)) {
                result.add(rows.get(i));
            }
        }
        return result;
    }

    /**
     * Whether a stored record whose key the row holds has a collection named for the word that is
     * not empty.
     */
    private static boolean holds(List<Object> store, Object row, String word) {
        Collection<Object> keys = new ArrayList<Object>();
        for (Object value : Beans.values(row).values()) {
            if (Beans.isKey(value)) {
                keys.add(value);
            }
        }
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = Beans.values(store.get(i));
            if (!keys.contains(values.get("pk"))) {
                continue;
            }
            // its fields too (a bill's billItem has no getter)
            values.putAll(Beans.fields(store.get(i)));
            for (Map.Entry<String, Object> e : values.entrySet()) {
                if (e.getKey().toLowerCase().contains(word) && e.getValue() instanceof Collection && !((Collection) e.getValue()).isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }
}
