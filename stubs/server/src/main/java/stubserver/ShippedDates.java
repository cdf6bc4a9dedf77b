// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a record that a make... call makes for
 * the step that its class is named for (makeSaleOrderShipper: a ShipperVO, shipped) is that step
 * taken, for which the ship screens send no date: where its dates of the step are all unset, its
 * ...By of the step (shippedBy) is the signed-in user and those dates (dateShipped, shippedDate),
 * with its items' of the same names, are today, so the shipper lists by date (Shipping by date, a
 * single MRP's Shippers tab, which ask for a span of dates) list its items. A receiver, dated as
 * it is made, keeps its own dates, its receivedBy the user. A shipper to a customer (one with a customerId: a sales order's, an
 * on-loan's) so made without a status is OPEN, as the Shipping lists and its screen read a new
 * shipper (Shipping by date, whose Status starts at OPEN).
 */
class ShippedDates {

    /**
     * Takes the step on the record made, as above.
     */
    static void taken(Object made, Method method, String user) {
        Map<String, Method> getters = made == null || !method.getName().startsWith("make") ? null : Beans.getters(made.getClass());
        String noun = made == null ? "" : made.getClass().getSimpleName().replaceFirst("VO$", "").toLowerCase();
        for (Iterator<String> it = getters == null ? null : getters.keySet().iterator(); it != null && it.hasNext();) {
            String by = it.next();
            String step = by.replaceFirst("By$", "").toLowerCase();
            if (by.equals(step) || !step.endsWith("ed") || !noun.endsWith(step.replaceFirst("ed$", "er")) || getters.get(by).getReturnType() != String.class
                || !"".equals(String.valueOf(Beans.get(made, getters.get(by))).replace("null", ""))) {
                continue;
            }
            List<String> dates = new ArrayList<String>();
            boolean unset = true;
            for (Map.Entry<String, Method> e : getters.entrySet()) {
                if (e.getValue().getReturnType() == Date.class && e.getKey().toLowerCase().contains(step)) {
                    dates.add(e.getKey());
                    unset = unset && Beans.get(made, e.getValue()) == null;
                }
            }
            if (dates.isEmpty()) {
                continue;
            }
            // also a receiver dated as it is made (an RMA receiver's receivedBy)
            Beans.set(made, by, user);
            if (!unset) {
                continue;
            }
            Date today = new Date();
            if (getters.containsKey("customerId") && getters.containsKey("status") && "".equals(String.valueOf(Beans.values(made).get("status")).replace("null", ""))) {
                Beans.set(made, "status", "OPEN");
            }
            for (int d = 0; d < dates.size(); d++) {
                Beans.set(made, dates.get(d), today);
            }
            // its items' dates of the step (a shipper item's dateShipped)
            for (Iterator<Object> values = Beans.values(made).values().iterator(); values.hasNext();) {
                Object value = values.next();
                for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && items.hasNext();) {
                    Object item = items.next();
                    Map<String, Object> fields = item == null ? null : Beans.values(item);
                    for (int d = 0; fields != null && d < dates.size(); d++) {
                        if (fields.containsKey(dates.get(d)) && fields.get(dates.get(d)) == null) {
                            Beans.set(item, dates.get(d), today);
                        }
                    }
                }
            }
        }
    }
}
