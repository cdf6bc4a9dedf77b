// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the application server (another program): a finder that answers a collection of
 * texts, where nothing else answers it, and whose name's last word (before List) names a text of
 * the stored records of a class whose name begins with another of its words, or of any class
 * where it has no other (findEmployeeEducationsAllDegree: an EmployeeEducationVO's degree;
 * getAllEmployeeDepartment and getAllEmployeeStatus: an EmployeeCardVO's department and status;
 * getDepartmentList: the departments of the employees and other records) lists the texts that those
 * records hold there, each once, narrowed by the arguments (tempworker: Finders.byStatus). It
 * computes nothing.
 */
class PropertyTexts {

    /**
     * The texts as the class comment says; null where the call is none of these.
     */
    static Collection of(List<Object> store, Method method, Object[] args) {
        List<String> words = new ArrayList<String>(Arrays.asList(method.getName().replaceFirst("^(get|find)", "").split("(?<=[a-z0-9])(?=[A-Z])")));
        words.remove("List");
        String property = words.isEmpty() ? "" : Beans.decapitalize(words.remove(words.size() - 1));
        if (ModuleStore.elementType(method) != String.class || Rows.isKeyName(property)) {
            return null;
        }
        List<Object> records = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            String first = store.get(i).getClass().getSimpleName().split("(?<=[a-z0-9])(?=[A-Z])")[0];
            if ((words.isEmpty() || words.contains(first)) && Beans.getters(store.get(i).getClass()).containsKey(property)) {
                records.add(store.get(i));
            }
        }
        // the paging ints at the end narrow nothing
        int n = args.length;
        while (n > 0 && args[n - 1] instanceof Integer) {
            n--;
        }
        Set<Object> texts = new LinkedHashSet<Object>();
        List<Object> narrowed = Rows.narrow(store, records, method, Arrays.copyOf(args, n), Rows.FIND, false);
        for (int i = 0; i < narrowed.size(); i++) {
            Object text = Beans.values(narrowed.get(i)).get(property);
            if (text instanceof String && !Beans.blank(text)) {
                texts.add(text);
            }
        }
        if (records.isEmpty()) {
            return null;
        }
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        result.addAll(texts);
        return result;
    }
}
