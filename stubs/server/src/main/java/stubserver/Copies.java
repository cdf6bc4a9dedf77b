// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a copy<X>From<Y>(agent) or
 * copy<X>To<X>(agent) call (copySalesOrderFromSalesOrder, copyPurchaseOrderFromSalesOrder,
 * copyQuoteToQuote) is an add of a new X made from the stored Y whose key the agent sends (its
 * soNumber, quoteNumber): a copy of the same class takes the source's values but its key, status,
 * dates, collections and approval (its approvedBy or reviewedBy: it starts NOT APPROVED or NOT
 * REVIEWED, OpenStatuses); then the agent's other values (a new customer, vendor or dates); and
 * it takes the source's items as FromRecords gives an RFQ's to a PO, with the agent's dates of
 * their names (a WO copy's items its startDate and dateRequired). It computes nothing.
 */
class Copies {

    /**
     * The arguments of the add that the copy call is: the new record and the source's key; null
     * where the call is no such copy or no stored record has the key sent.
     */
    static Object[] made(List<Object> store, Method method, Object[] args) {
        String[] words = method.getName().matches("copy[A-Z]\\w*(From|To)[A-Z]\\w*") && args.length == 1 && args[0] != null
                         ? method.getName().substring(4).split("From|To", 2) : null;
        Class made = words == null ? null : Stock.named(words[0] + "VO");
        Class from = words == null ? null : Stock.named(words[1] + "VO");
        String key = from == null || made == null ? null : ModuleStore.namedKey(from);
        // an agent without getters gives its fields
        Map<String, Object> sent = key == null ? new HashMap<String, Object>() : new HashMap<String, Object>(Beans.fields(args[0]));
        sent.putAll(key == null ? sent : Beans.values(args[0]));
        for (int i = 0; key != null && i < store.size(); i++) {
            Object source = store.get(i);
            if (!from.isInstance(source) || !sent.containsValue(Beans.values(source).get(key))) {
                continue;
            }
            Object copy = Beans.newInstance(made);
            Map<String, Object> values = new HashMap<String, Object>();
            for (Iterator<Map.Entry<String, Object>> it = (made == from ? Beans.values(source) : values).entrySet().iterator(); it.hasNext();) {
                Map.Entry<String, Object> e = it.next();
                // nor its approval (approvedBy, reviewedBy, approvalStatus; approvedDate is a date): it starts NOT APPROVED (OpenStatuses)
                if (!e.getKey().equals(key) && !e.getKey().equals("status") && !(e.getValue() instanceof Collection) && !(e.getValue() instanceof Date)
                    && !e.getKey().matches("(approv|review)(edBy|ed|\\w*Status)")) {
                    values.put(e.getKey(), e.getValue());
                }
            }
            for (Iterator<Map.Entry<String, Object>> it = sent.entrySet().iterator(); it.hasNext();) {
                Map.Entry<String, Object> e = it.next();
                if (e.getValue() != null && !e.getValue().equals(Beans.values(source).get(key))) {
                    values.put(e.getKey(), e.getValue());
                }
            }
            Beans.fill(values, copy);
            return new Object[] {copy, Beans.values(source).get(key)};
        }
        return null;
    }

    /**
     * The copy's items take the dates that the copy call's agent sends under their names (a WO
     * copy's startDate and dateRequired) in place of the source's.
     */
    static void dated(Object copy, Object agent) {
        for (Object item : agent == null ? new ArrayList<Object>() : Rows.nested(copy)) {
            for (Map.Entry<String, Object> e : Beans.fields(agent).entrySet()) {
                if (e.getValue() instanceof Date && Rows.properties(item.getClass()).containsKey(e.getKey())) {
                    Rows.set(item, e.getKey(), e.getValue());
                }
            }
        }
    }
}
