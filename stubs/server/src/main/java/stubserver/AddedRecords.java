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
 * from another class's (a work order's items listed as time cards). It computes nothing.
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
}
