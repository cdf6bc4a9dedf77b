// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a record that an add makes from an agent
 * that names an order's item by the order's number and the item's (an SGSaleItemAgent's
 * salesOrderNumber and salesOrderItemNumber: a customer's sale item) takes, where it has none,
 * that stored item's texts of the same name (its partNumber, partType, partFrom, description,
 * revision, unit), and, under a key's name whose stem abbreviates a text of the order, that text
 * (custPONumber: the SO's customerPo; its custID the SO's customerId: Receipts.join). It computes
 * nothing.
 */
class ItemCopies {

    private static final String ITEM_NUMBER = "(?i).*item(Number|No)";

    /**
     * Gives the made record the texts of the order item that the agents sent name, as the class
     * comment says.
     */
    static void take(List<Object> store, Object made, Object[] args) {
        for (int a = 0; made != null && a < args.length; a++) {
            Map<String, Object> fields = args[a] == null || args[a] == made || !args[a].getClass().getName().startsWith("bb.") ? null : Beans.fields(args[a]);
            Object order = null;
            Object number = null;
            for (Iterator<Map.Entry<String, Object>> it = fields == null ? null : fields.entrySet().iterator(); it != null && it.hasNext();) {
                Map.Entry<String, Object> f = it.next();
                number = f.getKey().matches(ITEM_NUMBER) && f.getValue() instanceof String ? f.getValue() : number;
                order = order == null && !f.getKey().matches(ITEM_NUMBER) ? OrderItems.holder(store, f.getValue()) : order;
            }
            Object item = null;
            for (Iterator<Object> values = order == null || number == null ? null : Beans.values(Joins.held(store, order)).values().iterator(); values != null && values.hasNext();) {
                Object value = values.next();
                for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && items.hasNext();) {
                    Object held = items.next();
                    Object pk = held == null ? null : Beans.values(held).get("pk");
                    for (Map.Entry<String, Object> f : Beans.isKey(pk) ? Beans.fields(pk).entrySet() : new HashMap<String, Object>().entrySet()) {
                        item = f.getKey().matches(ITEM_NUMBER) && number.equals(String.valueOf(f.getValue())) ? held : item;
                    }
                }
            }
            if (item == null) {
                continue;
            }
            Map<String, Object> own = Beans.values(made);
            Map<String, Object> texts = Beans.values(item);
            Map<String, Object> ordered = Beans.values(order);
            for (Map.Entry<String, Object> e : own.entrySet()) {
                if (!"".equals(String.valueOf(e.getValue()).replace("null", ""))) {
                    continue;
                }
                Object value = texts.get(e.getKey()) instanceof String ? texts.get(e.getKey()) : null;
                for (Iterator<Map.Entry<String, Object>> it = ordered.entrySet().iterator(); value == null && e.getKey().matches(".+(Number|Id|ID)") && it.hasNext();) {
                    Map.Entry<String, Object> o = it.next();
                    value = o.getValue() instanceof String && !o.getKey().equals(e.getKey())
                            && RowNames.abbreviates(e.getKey().replaceFirst("(Number|Id|ID)$", ""), o.getKey()) ? o.getValue() : null;
                }
                if (value != null) {
                    Beans.set(made, e.getKey(), value);
                }
            }
        }
    }
}
