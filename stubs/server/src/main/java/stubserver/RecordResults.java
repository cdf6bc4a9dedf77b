// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a result that a ...ById finder asks for
 * by its one text (findOpenTimeCardsById(id): an EmployeeTimeCardResult) and that has a key named
 * for the first word of its class's name (employeeId) is the result of the record of that key (the
 * employee E310): it carries that key, the stored record's first and last name as its name of that
 * word (employeeName), and in its collections only the stored records that name the record under
 * that key (the time cards whose employeeId is E310), where the finder says Open only those
 * listed as open (Finders.lists). It computes nothing.
 */
class RecordResults {

    /**
     * The result as the class comment says, where it is such a result; else the result as it is.
     */
    static Object of(List<Object> store, Object result, Method method, Object[] args) {
        if (result == null || !method.getName().endsWith("ById") || args.length != 1 || !(args[0] instanceof String)) {
            return result;
        }
        String word = result.getClass().getSimpleName().split("(?<=[a-z0-9])(?=[A-Z])")[0];
        String key = Beans.decapitalize(word) + "Id";
        Map<String, Class> properties = Rows.properties(result.getClass());
        if (properties.get(key) != String.class) {
            return result;
        }
        Rows.set(result, key, args[0]);
        List<Object> records = Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> values = Beans.values(records.get(i));
            if (records.get(i).getClass().getSimpleName().startsWith(word) && values.containsKey("lastName")
                && args[0].equals(values.get(ModuleStore.namedKey(records.get(i).getClass())))) {
                Rows.set(result, Beans.decapitalize(word) + "Name", (values.get("firstName") + " " + values.get("lastName")).replace("null", "").trim());
            }
        }
        for (Map.Entry<String, Class> e : properties.entrySet()) {
            Class element = Collection.class.isAssignableFrom(e.getValue()) ? Rows.elementClass(result.getClass(), e.getKey()) : null;
            Collection held = element == null ? null : (Collection) ModuleStore.emptyValue(e.getValue());
            for (int i = 0; held != null && i < records.size(); i++) {
                if (element.isInstance(records.get(i)) && args[0].equals(Beans.values(records.get(i)).get(key))
                    && Finders.lists(method, records.get(i))) {
                    held.add(records.get(i));
                }
            }
            if (held != null) {
                Rows.set(result, e.getKey(), held);
            }
        }
        return result;
    }
}
