// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Stand-in for the application server (another program): add<i>Temp</i>To<i>Record</i>(record,
 * id) (addTempToEmployeeCard(card, tempId)) makes the temporary worker of that id the record sent:
 * the temporary's stored record of the same class leaves, so the temporaries' lists no longer
 * list it, and the record made is no TEMPORARY WORKER but of the employee screen's first status
 * (FULL TIME). It computes nothing.
 */
class TempWorkers {

    static final String TEMPORARY = "TEMPORARY WORKER";

    /**
     * Takes the temporary out of the store and gives the record made its status, as the class
     * comment says.
     */
    static void made(List<Object> store, Object made, Method method, Object[] args) {
        String key = made == null ? null : ModuleStore.namedKey(made.getClass());
        if (key == null || !method.getName().matches("addTempTo[A-Z]\\w*") || args.length != 2 || !(args[1] instanceof String)) {
            return;
        }
        for (int i = store.size() - 1; i >= 0; i--) {
            if (store.get(i) != made && store.get(i).getClass() == made.getClass() && args[1].equals(Beans.values(store.get(i)).get(key))) {
                store.remove(i);
            }
        }
        if (TEMPORARY.equals(Beans.values(made).get("status"))) {
            Beans.set(made, "status", "FULL TIME");
        }
    }
}
