// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the status of a record that an add
 * makes from an agent (addReturnToVendor(AddRTVAgent): the RTV), where its status is left empty:
 * that of its items, where they all have the one that a new item of their class starts with (NOT
 * APPROVED, as a new RTV item starts), so that the RTV screen and the RTV lists (By RTV) show it.
 * A record sent as it is keeps its own. It computes nothing else.
 */
class ItemStatuses {

    /**
     * Sets the made record's empty status to its items' one status, as the class comment says.
     */
    static void of(Object made, Object[] args) {
        // a new PO's NOT APPROVED, a sales order's NOT REVIEWED, sent or made (OpenStatuses)
        OpenStatuses.unstepped(made);
        Map<String, Object> values = Beans.values(made);
        if (Arrays.asList(args).contains(made) || !values.containsKey("status")
            || !"".equals(String.valueOf(values.get("status")).replace("null", ""))) {
            return;
        }
        Object status = null;
        boolean one = true;
        for (Iterator<Object> it = values.values().iterator(); it.hasNext();) {
            Object value = it.next();
            for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && items.hasNext();) {
                Object item = items.next();
                Object held = Beans.values(item).get("status");
                // the status that a new item of its class starts with
                Object fresh = Beans.newInstance(item.getClass()) == null ? null : Beans.values(Beans.newInstance(item.getClass())).get("status");
                if (held instanceof String && ((String) held).length() > 0 && held.equals(fresh)) {
                    one = one && (status == null || status.equals(held));
                    status = status == null ? held : status;
                }
            }
        }
        if (status != null && one) {
            Beans.set(made, "status", status);
        }
    }
}
