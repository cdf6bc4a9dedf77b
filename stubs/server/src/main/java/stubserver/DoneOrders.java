// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): orders that are done. An order's item
 * that receiving or shipping (Movements, WorkOrderMoves) has taken in full (a PO item's
 * quantityReceived, else a sales order item's quantityShipped, at least its quantityOrdered; an
 * RTV item's ship, a WO item's quantityAsm, at least its quantity) is CLOSED, and an order all of
 * whose items (but those cancelled) are so is CLOSED too, so the Open finders (Finders.lists:
 * findOpenPurchaseOrder, the receiving list) leave it out; an item that an update of a receiver or
 * shipper takes back opens it again (OPEN), and its order with it. A ship or receive screen's
 * result (getSalesOrderShippingResult, getPurchaseOrderReceivingResult: a ...ShippingResult,
 * ...ReceivingResult) offers only the items not CLOSED, what is left to ship or receive; and an
 * item made from an order's item CLOSED (an RTV's from a PO's) takes a new item's status, not
 * CLOSED. An Open finder's rows named for the order's class are not built from the records that
 * name a CLOSED order (a PO's receivers) in its place. It computes nothing else.
 */
class DoneOrders {

    /**
     * Closes the items of the orders taken in full and the orders so done, or, where back is set
     * (an item taken back), opens again those no longer so, as the class comment says.
     */
    static void close(List<Object> orders, boolean back) {
        for (int o = 0; o < orders.size(); o++) {
            Object order = orders.get(o);
            boolean items = false;
            boolean done = true;
            for (Iterator<Object> values = Beans.values(order).values().iterator(); values.hasNext();) {
                Object value = values.next();
                for (Iterator it = value instanceof Collection ? ((Collection) value).iterator() : null; it != null && it.hasNext();) {
                    Object item = it.next();
                    Boolean taken = item == null ? null : taken(item);
                    if (taken == null) {
                        continue;
                    }
                    items = true;
                    done = done && taken.booleanValue();
                    Object status = Beans.values(item).get("status");
                    if (!back && taken.booleanValue() && !"CLOSED".equals(status)) {
                        Beans.set(item, "status", "CLOSED");
                    } else if (back && !taken.booleanValue() && "CLOSED".equals(status)) {
                        Beans.set(item, "status", "OPEN");
                    }
                }
            }
            Object status = Beans.values(order).get("status");
            if (!back && items && done && !"CLOSED".equals(status)) {
                Beans.set(order, "status", "CLOSED");
            } else if (back && items && !done && "CLOSED".equals(status)) {
                Beans.set(order, "status", "OPEN");
            }
        }
    }

    /**
     * Whether the order's item is taken in full (see the class comment; an RMA item's
     * receivedQuantity its quantity, an RTV item's ship, a WO item's quantityAsm); null for an item
     * that isn't an order's (no quantityOrdered), orders nothing or is cancelled.
     */
    private static Boolean taken(Object item) {
        Map<String, Object> values = Beans.values(item);
        // an RMA item's quantity and receivedQuantity
        boolean returned = !values.containsKey("quantityOrdered") && values.containsKey("receivedQuantity");
        // an RTV item's quantity and ship
        boolean shipped = !values.containsKey("quantityOrdered") && values.containsKey("ship");
        // a WO item's quantity and quantityAsm (what its receiving took)
        boolean assembled = !values.containsKey("quantityOrdered") && values.containsKey("quantityAsm");
        Object ordered = values.get(returned || shipped || assembled ? "quantity" : "quantityOrdered");
        Object taken = values.containsKey("quantityReceived") ? values.get("quantityReceived") : values.get(returned ? "receivedQuantity" : shipped ? "ship" : assembled ? "quantityAsm" : "quantityShipped");
        if (!(ordered instanceof BigDecimal) || ((BigDecimal) ordered).signum() <= 0
            || String.valueOf(values.get("status")).matches("(?i)cancel.*")) {
            return null;
        }
        return Boolean.valueOf(taken instanceof BigDecimal && ((BigDecimal) taken).compareTo((BigDecimal) ordered) >= 0);
    }

    /**
     * An item that a record holds (not a row, nor a list row named ...InfoVO, which shows its AR or
     * AP CLOSED) made from another class's item that is CLOSED (an
     * RTV's item from a PO item received in full, an RMA's from a sales order item shipped in
     * full) doesn't take that status: it takes the one that a new item of its class starts with
     * (NOT APPROVED), else OPEN, as the order item had while it was open.
     */
    static void fresh(Object made, Object from) {
        if (made == null || from == null || made.getClass() == from.getClass() || Rows.isRow(made.getClass()) || made.getClass().getSimpleName().endsWith("InfoVO")
            || !"CLOSED".equals(Beans.values(made).get("status")) || !"CLOSED".equals(Beans.values(from).get("status"))) {
            return;
        }
        Object fresh = Beans.newInstance(made.getClass());
        Object status = fresh == null ? null : Beans.values(fresh).get("status");
        Beans.set(made, "status", status instanceof String && ((String) status).length() > 0 ? status : "OPEN");
    }

    /**
     * Leaves out of the records that an Open finder's rows are built from, where the rows are named
     * for an order's class (findOpenPurchaseOrder: PurchaseOrderListResult), those of other classes
     * that name by a text of their own a stored order of that class that is CLOSED (the receiver
     * of a PO received in full), so that no row is built from them in the order's place.
     */
    static void leave(List<Object> store, List<Object> records, Class t, Method finder) {
        List<Object> closed = new ArrayList<Object>();
        for (int i = 0; finder.getName().contains("Open") && i < store.size(); i++) {
            Object order = store.get(i);
            Object key = Beans.values(order).get(String.valueOf(ModuleStore.namedKey(order.getClass())));
            if (ModuleStore.related(order.getClass(), t) && "CLOSED".equals(Beans.values(order).get("status")) && key instanceof String) {
                closed.add(order.getClass());
                closed.add(key);
            }
        }
        for (Iterator<Object> it = records.iterator(); !closed.isEmpty() && it.hasNext();) {
            Object record = it.next();
            Collection<Object> texts = Beans.values(record).values();
            for (int c = 0; c < closed.size(); c += 2) {
                if (record.getClass() != closed.get(c) && texts.contains(closed.get(c + 1))) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * The answer of a ship or receive screen (a ...ShippingResult, ...ReceivingResult) without its
     * items that are CLOSED; any other answer as it is.
     */
    static Object offered(Object answer) {
        if (answer == null || !answer.getClass().getSimpleName().matches(".*(Shipping|Receiving)Result")) {
            return answer;
        }
        for (Iterator<Object> values = Beans.values(answer).values().iterator(); values.hasNext();) {
            Object value = values.next();
            for (Iterator it = value instanceof Collection ? ((Collection) value).iterator() : null; it != null && it.hasNext();) {
                Object item = it.next();
                if (item != null && "CLOSED".equals(Beans.values(item).get("status"))) {
                    it.remove();
                }
            }
        }
        return answer;
    }
}
