// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a make<i>Order</i>PrepayNumber call
 * (makeSalesOrderPrepayNumber, makePurchaseOrderPrepayNumber) makes the prepay of the order that
 * its PrepayAgent names, not an order: a record of the class that a manager's get...ByPK answers
 * whose name ends in Prepay and that holds the order's key (an ArPrepayVO's salesOrderNumber, an
 * ApPrepayVO's purchaseOrderNumber). It takes the order's customer or vendor and the agent's
 * currency, and the agent's total as its order's total (soTotal, poTotal); it is OPEN, dated
 * today (arpDate, appDate), and numbered as its look-ups pre-fill, its class's first word in capitals and the initials of the
 * others, the year's two digits and a running number (ARP26001, APP26001).
 */
class Prepays {

    private static final String WORDS = "PrepayNumber";

    /**
     * The prepay class of a make<i>Order</i>PrepayNumber call, as the class comment says; else null.
     */
    static Class record(Method method, String words) {
        String key = Beans.decapitalize(words.replaceFirst(WORDS + "$", "")) + "Number";
        List<Method> methods = ModuleStore.managerMethods();
        for (int i = 0; method.getName().startsWith("make") && words.endsWith(WORDS) && i < methods.size(); i++) {
            Class c = methods.get(i).getReturnType();
            if (methods.get(i).getName().matches("get\\w*ByPK") && c.getSimpleName().endsWith("PrepayVO") && ModuleStore.isRecord(c)
                && Beans.getters(c).containsKey(key)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Gives the prepay made its order's total, its status and its number, as the class comment says.
     */
    static void made(List<Object> store, Object made, Method method, Object[] args) {
        if (made == null || record(method, method.getName().replaceFirst("^[a-z]+", "")) == null) {
            return;
        }
        Map<String, Object> sent = args.length == 1 && args[0] != null ? Beans.fields(args[0]) : null;
        for (Map.Entry<String, Method> e : Beans.getters(made.getClass()).entrySet()) {
            if (sent != null && e.getKey().endsWith("Total") && sent.get("total") instanceof BigDecimal) {
                Rows.set(made, e.getKey(), sent.get("total"));
            }
        }
        if (Beans.blank(Beans.values(made).get("status"))) {
            Rows.set(made, "status", "OPEN");
        }
        String[] words = made.getClass().getSimpleName().replaceFirst("VO$", "").split("(?=[A-Z])");
        String prefix = words[0].toUpperCase();
        for (int i = 1; i < words.length; i++) {
            prefix += words[i].charAt(0);
        }
        // dated today under its prefix's name (arpDate, appDate)
        if (Beans.values(made).containsKey(prefix.toLowerCase() + "Date") && Beans.values(made).get(prefix.toLowerCase() + "Date") == null) {
            Rows.set(made, prefix.toLowerCase() + "Date", new Date());
        }
        String key = ModuleStore.namedKey(made.getClass());
        for (long n = 1; key != null && Beans.blank(Beans.values(made).get(key)); n++) {
            boolean taken = false;
            for (int i = 0; i < store.size(); i++) {
                taken = taken || (made.getClass().isInstance(store.get(i)) && Prefixes.number(prefix, n).equals(Beans.values(store.get(i)).get(key)));
            }
            if (!taken) {
                Rows.set(made, key, Prefixes.number(prefix, n));
            }
        }
    }
}
