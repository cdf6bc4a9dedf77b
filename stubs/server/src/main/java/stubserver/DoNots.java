// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a finder named
 * find<i>Word</i>DoNot<i>Verb</i>... (findEmployeeDoNotPutGoodsByDate(employee, goodsId, fromDate,
 * toDate)) lists a row for each stored record whose class ends with the word (CustomEmployeeVO) and
 * whose key is its id (a custom employee, to whom alone goods are given; not an employee card), whose key begins with the text sent under the word (employee), and that no stored record
 * dated under the verb (a goods record's putDate) names by the row's key of the word (employeeId)
 * with the texts sent under its other names (goodsId; blank: any) and its date in the range sent.
 * The row carries that key, the record's name (employeeName) and the texts sent,
 * each ...Id with the name of the stored record of that id (goodsName: a goods breed's). It
 * computes nothing.
 */
class DoNots {

    /**
     * The rows as the class comment says, where the finder is so named; else null.
     */
    static List<Object> rows(List<Object> store, Class t, Method method, Object[] args) {
        String[] words = method.getName().split("^find|DoNot");
        if (t == null || words.length != 3 || words[1].length() == 0) {
            return null;
        }
        String key = Beans.decapitalize(words[1]) + "Id";
        String verb = Beans.decapitalize(words[2].split("(?<=[a-z])(?=[A-Z])")[0]) + "Date";
        List<Object> result = new ArrayList<Object>();
        for (int s = 0; s < store.size(); s++) {
            Map<String, Object> record = store.get(s).getClass().getSimpleName().endsWith(words[1] + "VO") && "id".equals(ModuleStore.namedKey(store.get(s).getClass())) ? Beans.values(store.get(s)) : null;
            Object id = record == null ? null : record.get(ModuleStore.namedKey(store.get(s).getClass()));
            boolean kept = id instanceof String;
            Object row = kept ? Beans.newInstance(t) : null;
            for (int i = 0; kept && i < args.length; i++) {
                String name = method.getParameters()[i].getName();
                kept = !(args[i] instanceof String) || !name.equals(Beans.decapitalize(words[1])) || ((String) id).startsWith(((String) args[i]).trim());
                if (args[i] instanceof String && Rows.properties(t).containsKey(name)) {
                    Rows.set(row, name, args[i]);
                    Rows.set(row, name.replaceFirst("Id$", "Name"), name.endsWith("Id") ? Beans.values(named(store, args[i])).get("name") : null);
                }
            }
            for (int r = 0; kept && r < store.size(); r++) {
                Map<String, Object> done = Beans.values(store.get(r));
                kept = !(id.equals(done.get(key)) && done.get(verb) instanceof Date && put(done, method, args, verb));
            }
            if (kept) {
                Rows.set(row, key, id);
                Rows.set(row, Beans.decapitalize(words[1]) + "Name", record.get("name"));
                Beans.setEmptyValues(row);
                result.add(row);
            }
        }
        return result;
    }

    /**
     * Whether the record holds the texts sent under its names and its date lies in the range sent.
     */
    private static boolean put(Map<String, Object> done, Method method, Object[] args, String verb) {
        Date date = (Date) done.get(verb);
        boolean put = true;
        for (int i = 0; i < args.length; i++) {
            String name = method.getParameters()[i].getName();
            put = put && !(args[i] instanceof String && done.containsKey(name) && !Beans.blank(args[i]) && !args[i].equals(done.get(name)));
            put = put && !(args[i] instanceof Date && name.matches("(from|start)\\w*") && date.before(BB2Util.getDateWithMinTime((Date) args[i])));
            put = put && !(args[i] instanceof Date && name.matches("(to|end)\\w*") && date.after(BB2Util.getDateWithMaxTime((Date) args[i])));
        }
        return put;
    }

    /**
     * The stored record whose key is the id, else an empty one.
     */
    private static Object named(List<Object> store, Object id) {
        for (int i = 0; i < store.size(); i++) {
            if (id.equals(Beans.values(store.get(i)).get(ModuleStore.namedKey(store.get(i).getClass())))) {
                return store.get(i);
            }
        }
        return new Object();
    }
}
