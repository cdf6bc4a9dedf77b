// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Task;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the tasks that its scheduler offers.
 * getAllTasksList (a map of BB2Task by name) answers the tasks that the client names
 * (TaskDetailUI: BackupInventory, UnReadMessageNotify and the SO, WO and PO notices), each under
 * its name, its other texts empty (no parameters to ask for), so that a task of each is added,
 * listed, opened, updated and deleted on the task screens. The stand-in runs none of them, so the
 * task log lists none.
 */
class Tasks {

    private static final String[] NAMES = {"BackupInventory", "UnReadMessageNotify", "SOShipNotifyTask", "WOReceiveNotifyTask",
                                           "WOIssueNotifyTask", "POReceiveNotifyTask"};

    /**
     * The tasks, as the class comment says; null where the method is no such call.
     */
    static Map<String, BB2Task> answer(Method method) {
        if (!method.getName().equals("getAllTasksList")) {
            return null;
        }
        Map<String, BB2Task> tasks = new LinkedHashMap<String, BB2Task>();
        for (int i = 0; i < NAMES.length; i++) {
            BB2Task task = new BB2Task();
            Beans.set(task, "name", NAMES[i]);
            Beans.setEmptyValues(task);
            tasks.put(NAMES[i], task);
        }
        return tasks;
    }
}
