// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): finders that narrow by a value of the
 * rows' records that the rows don't show. A finder named ...WithZero<i>Property</i>
 * (findWorkInstructionSeqWithZeroEstHours) lists a row for each stored record whose property is
 * zero, of the row's kind (a work instruction's sequence with no estimated hours, a
 * WorkInstructionSequenceVO for a WorkInstructionSequenceListResult), not one for each of their holders;
 * a finder named ...By<i>Word</i>NameLike(input) (findDCsByEngineerNameLike) lists the rows whose
 * record (the stored record that a number of the row keys: a DC row's dcNumber) has a text under a
 * name ending in the word (a DC's projectEngineer) that begins with the input; a blank input
 * doesn't narrow. It computes nothing.
 */
class RecordValues {

    /**
     * The rows of the records whose property is zero, for a ...WithZero<i>Property</i> finder;
     * else null.
     */
    static List<Object> zero(List<Object> store, Class t, Method method) {
        String name = method.getName();
        if (t == null || !name.matches("(find|get)\\w*WithZero[A-Z]\\w*")) {
            return null;
        }
        String property = Beans.decapitalize(name.substring(name.indexOf("WithZero") + "WithZero".length()));
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            Object value = Beans.values(store.get(i)).get(property);
            // (records of the row's kind: a WorkInstructionSequenceVO, not a WO's copy of it)
            if (store.get(i).getClass().getSimpleName().startsWith(t.getSimpleName().replaceFirst("(List)?Result$", "")) && value instanceof BigDecimal && ((BigDecimal) value).signum() == 0) {
                rows.add(Rows.build(t, store.get(i), store, 0));
            }
        }
        return rows;
    }

    /**
     * The rows whose record's text named for the word begins with the input, for a
     * ...By<i>Word</i>NameLike finder; other rows as they are.
     */
    static List<Object> narrow(List<Object> store, Method method, Object[] args, List<Object> rows) {
        String word = method.getName().matches("(find|get)\\w*By[A-Z][a-z]+NameLike") ? method.getName().replaceFirst("^.*By([A-Z][a-z]+)NameLike$", "$1") : null;
        String input = args.length > 0 && args[0] instanceof String ? ((String) args[0]).trim() : "";
        if (word == null || input.length() == 0) {
            return rows;
        }
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            boolean named = false;
            for (Object number : Beans.values(rows.get(i)).values()) {
                Object record = number instanceof String ? OrderItems.holder(store, number) : null;
                for (Map.Entry<String, Object> e : record == null ? new ArrayList<Map.Entry<String, Object>>() : Beans.values(record).entrySet()) {
                    named = named || e.getKey().endsWith(word) && e.getValue() instanceof String && ((String) e.getValue()).startsWith(input);
                }
            }
            if (named) {
                result.add(rows.get(i));
            }
        }
        return result;
    }
}
