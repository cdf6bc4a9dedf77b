// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a record class that the client adds
 * itself (a manager's add... sends one: addTimeCard a WorkOrderTimeCardVO,
 * addWorkOrderItemTimeDetail a WorkOrderItemTimeDetailVO) is a table of its own, so what lists it
 * holds only its stored records (and those that stored records hold), never records of it built
 * from another class's (a work order's items listed as time cards). Such a record sent to an add
 * whose name names a class that its own name ends with (addTimeCard sends a WorkOrderTimeCardVO,
 * not a TimeCardVO) is the record that the add makes, so it is numbered (its ii) as that class's
 * records are, not stored beside a new record of the class named. It computes nothing.
 */
class AddedRecords {

    // record class -> whether a manager's add... sends one
    private static final Map<Class, Boolean> added = new HashMap<Class, Boolean>();

    /**
     * Whether a manager's add... method takes a T as a parameter.
     */
    static synchronized boolean added(Class t) {
        if (!added.containsKey(t)) {
            boolean sent = false;
            List<Method> methods = ModuleStore.managerMethods();
            for (int i = 0; !sent && i < methods.size(); i++) {
                Class[] types = methods.get(i).getParameterTypes();
                for (int p = 0; methods.get(i).getName().startsWith("add") && p < types.length; p++) {
                    sent = sent || types[p] == t;
                }
            }
            added.put(t, Boolean.valueOf(sent && ModuleStore.isRecord(t) && !Rows.isRow(t)));
        }
        return added.get(t).booleanValue();
    }

    /**
     * Of the records sent, the first of a class that a manager's add sends and whose name ends
     * with the name of the class named (record); else null.
     */
    static Object sent(Class record, List<Object> sent) {
        for (int i = 0; record != null && i < sent.size(); i++) {
            if (sent.get(i).getClass().getSimpleName().endsWith(record.getSimpleName()) && added(sent.get(i).getClass())) {
                return sent.get(i);
            }
        }
        return null;
    }
}
