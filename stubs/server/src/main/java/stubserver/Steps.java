// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a step that someone takes on stored
 * records, told by the record's ...By property for that step (a GL entry's postedBy). A finder
 * getNeedto<i>Step</i><i>Initials</i> lists, as its rows, the stored records of the class with those
 * initials whose ...By for the step is unset, each with its key as the row's number named for the
 * class (getNeedtoPostGL: the GeneralLedgerVO records not posted, glNumber their transactionNumber); a <i>step</i><i>Noun</i> call that sends a list of numbers takes the step on the
 * records of that class whose key holds one of them, as the signed-in user, where it answers nothing
 * (postGeneralLedger(from, to, glNumbers): their postedBy).
 */
class Steps {

    /**
     * The rows or, for a step taken, the list of records that took it; null where the method is
     * neither.
     */
    static Object answer(List<Object> records, Method method, Object[] args, String user) {
        String name = method.getName();
        String[] words = name.replaceFirst("^getNeedto", "").split("(?<=[a-z])(?=[A-Z])", 2);
        if (name.startsWith("getNeedto") && words.length == 2 && words[1].matches("[A-Z]+")
            && ModuleStore.elementType(method) != null) {
            Class row = ModuleStore.elementType(method);
            List<Object> rows = new ArrayList<Object>();
            List<Object> untaken = records(records, words[0], words[1], null);
            for (int i = 0; i < untaken.size(); i++) {
                Object built = Rows.build(row, untaken.get(i), records, 0);
                // its number named for the record's class (glNumber: the entry's transactionNumber)
                String number = Rows.initials(untaken.get(i).getClass().getSimpleName().replaceFirst("VO$", "")) + "Number";
                if (Rows.properties(row).containsKey(number)) {
                    Rows.set(built, number, Beans.values(untaken.get(i)).get(ModuleStore.namedKey(untaken.get(i).getClass())));
                }
                rows.add(built);
            }
            return rows;
        }
        words = name.split("(?<=[a-z])(?=[A-Z])", 2);
        for (int i = 0; method.getReturnType() == void.class && words.length == 2 && i < args.length; i++) {
            if (args[i] instanceof Collection && !((Collection) args[i]).isEmpty()) {
                List<Object> taken = records(records, Rows.capitalize(words[0]), words[1], (Collection) args[i]);
                for (int j = 0; j < taken.size(); j++) {
                    Beans.set(taken.get(j), by(words[0]), user);
                }
                return taken.isEmpty() ? null : taken;
            }
        }
        return null;
    }

    /**
     * The stored records of the class that the noun or its initials name, which have the step's
     * ...By: where numbers is null those whose ...By is unset, else those whose key holds one of
     * the numbers.
     */
    private static List<Object> records(List<Object> records, String step, String noun, Collection numbers) {
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < records.size(); i++) {
            Object record = records.get(i);
            String named = record.getClass().getSimpleName().replaceFirst("VO$", "");
            Map<String, Object> values = Beans.values(record);
            if ((named.equals(noun) || named.replaceAll("[^A-Z]", "").equals(noun)) && values.containsKey(by(step))) {
                boolean held = false;
                for (Iterator<Map.Entry<String, Object>> it = values.entrySet().iterator(); numbers != null && it.hasNext();) {
                    Map.Entry<String, Object> e = it.next();
                    held = held || (Rows.isKeyName(e.getKey()) && numbers.contains(e.getValue()));
                }
                Object by = values.get(by(step));
                if (numbers == null ? by == null || "".equals(by) : held) {
                    result.add(record);
                }
            }
        }
        return result;
    }

    /**
     * The ...By property of a step (Post: postedBy, Approve: approvedBy).
     */
    private static String by(String step) {
        return step.substring(0, 1).toLowerCase() + step.substring(1).replaceFirst("e?$", "ed") + "By";
    }
}
