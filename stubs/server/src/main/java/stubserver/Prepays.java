// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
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
 * A prepay updated with its items (updateApPrepay, updateArPrepay) takes their totals: its
 * prepay, prepay GL and prepay due (apPrepay, apPrepayGl, apPrepayDue) the sums of its items'
 * (appiPrepay, appiPrepayGl, appiPrepayDue); get<i>Order</i>TotalBy...Number (getPOTotalByAPPNumber)
 * answers the total of the prepay's order, its poTotal or soTotal. The prepayment set-ups' lists
 * (APPrepayInfoResult, ARPrepayInfoResult) hold a row for each item still due of the prepays
 * not closed, and a payment of a prepay (a run's item, a prepayment check, a prepay payment) goes to its items,
 * their GL growing and their due falling, in the order of their numbers, the one named first (an
 * item paid in full CLOSED, the prepay once all its items are);
 * the cashiers' AR and AP add lists show the prepay of their record's order, and a customer's or
 * vendor's prepay statement its prepays; a finder ...WithPrepay lists only the orders that have one.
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

    // the amounts of a prepay and of its items: the prepay, what was paid (posted to GL) and what is due
    private static final String[] AMOUNTS = {"", "Gl", "Due"};

    /**
     * A prepay's amounts, the sums of its items', as the class comment says; an item's due its
     * prepay less its GL where it has none. Other records are left as they are.
     */
    static void totalled(Object prepay) {
        String stem = stem(prepay);
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (Object item : stem == null ? new Object[0] : items(prepay).toArray()) {
            Map<String, Object> values = Beans.fields(item);
            String name = amount(values);
            if (values.get(name + AMOUNTS[2]) == null && values.get(name) instanceof BigDecimal) {
                Rows.set(item, name + AMOUNTS[2], ((BigDecimal) values.get(name)).subtract(number(values.get(name + AMOUNTS[1]))));
                values = Beans.fields(item);
            }
            for (int i = 0; i < AMOUNTS.length; i++) {
                sums[i] = sums[i].add(number(values.get(name + AMOUNTS[i])));
            }
        }
        for (int i = 0; stem != null && i < AMOUNTS.length; i++) {
            Rows.set(prepay, stem + AMOUNTS[i], sums[i]);
        }
    }

    /**
     * The total of the order of the prepay whose number a get...TotalBy...Number call sends (its
     * one ...Total), else null.
     */
    static Object orderTotal(List<Object> store, Method method, Object[] args) {
        Object prepay = method.getName().matches("get\\w+TotalBy\\w+Number") && args.length == 1 ? OrderItems.holder(store, args[0]) : null;
        for (Map.Entry<String, Object> e : stem(prepay) == null ? new HashMap<String, Object>().entrySet() : Beans.values(prepay).entrySet()) {
            if (e.getKey().endsWith("Total") && e.getValue() instanceof BigDecimal) {
                return e.getValue();
            }
        }
        return null;
    }

    /**
     * The rows of the prepayment set-ups' lists (APPrepayInfoResult, ARPrepayInfoResult): one for
     * each item still due of each prepay not closed, with its key, prepay, due and date required
     * (payDate) and its prepay's customer or vendor, order and currency; else null.
     */
    static List<Object> rows(List<Object> store, Class t, Method method, Object[] args) {
        if (t != null && t.getSimpleName().endsWith("PrepayStatementListResult")) {
            return statement(store, t, method, args);
        }
        if (t == null || !t.getSimpleName().matches("A[PR]PrepayInfoResult")) {
            return null;
        }
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            Object prepay = store.get(i);
            String stem = stem(prepay);
            if (stem == null || !stem.substring(0, 2).equalsIgnoreCase(t.getSimpleName().substring(0, 2)) || "CLOSED".equals(Beans.values(prepay).get("status"))) {
                continue;
            }
            for (Object item : items(prepay)) {
                Map<String, Object> values = Beans.fields(item);
                Object due = values.get(amount(values) + AMOUNTS[2]);
                if (due instanceof BigDecimal && ((BigDecimal) due).signum() > 0 && !"CLOSED".equals(values.get("status"))) {
                    Object row = Beans.newInstance(t);
                    Beans.fill(Beans.values(prepay), row);
                    Beans.fill(values, row);
                    Rows.set(row, "payDate", values.get("dateRequired"));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /**
     * The rows of a customer's or vendor's prepay statement (findVendorPrepayStatementById(id,
     * currency, ...): VendorPrepayStatementListResult): one for each of its prepays, of the
     * currency sent where one is, with the prepay's number, date, order, amounts and due.
     */
    private static List<Object> statement(List<Object> store, Class t, Method method, Object[] args) {
        Map<String, Object> sent = new HashMap<String, Object>();
        for (int i = 0; i < args.length; i++) {
            sent.put(method.getParameters()[i].getName(), args[i]);
        }
        Object currency = sent.containsKey("curr") ? sent.get("curr") : sent.get("currency");
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            String stem = stem(store.get(i));
            Map<String, Object> prepay = stem == null ? null : Beans.values(store.get(i));
            if (prepay != null && Beans.getters(t).containsKey(stem + "Number")
                && Beans.equal(sent.get("id"), prepay.containsKey("vendorId") ? prepay.get("vendorId") : prepay.get("customerId"))
                && (Beans.blank(currency) || Beans.equal(currency, prepay.get("currency")))) {
                Object row = Beans.newInstance(t);
                Beans.fill(prepay, row);
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The prepay item of the key (an ApPrepayItemPK) and, first, the prepay that holds it; null
     * where no stored prepay holds it.
     */
    static Object[] item(List<Object> store, Object pk) {
        Object prepay = Beans.isKey(pk) ? OrderItems.holder(store, Beans.fields(pk).values().iterator().next()) : null;
        for (Object item : stem(prepay) == null ? new Object[0] : items(prepay).toArray()) {
            if (pk.equals(Beans.values(item).get("pk"))) {
                return new Object[] {prepay, item};
            }
        }
        return null;
    }

    /**
     * The values of a prepay item as an AR's or AP's that a run's item takes (PaymentRuns): its
     * prepay as the total, GL as paid, due, date required as pay date, and its prepay's customer
     * or vendor and currency.
     */
    static Map<String, Object> payable(Object prepay, Object item) {
        Map<String, Object> values = new HashMap<String, Object>(Beans.values(prepay));
        Map<String, Object> own = Beans.fields(item);
        String name = amount(own);
        // as an AP's (apTotal, paid, due) or an AR's (grandTotal, paid, amountDue)
        String[] as = values.containsKey("vendorId") ? new String[] {"apTotal", "paid", "due"} : new String[] {"grandTotal", "paid", "amountDue"};
        for (int i = 0; i < as.length; i++) {
            values.put(as[i], own.get(name + AMOUNTS[i]));
        }
        values.put("paydate", own.get("dateRequired"));
        values.put("payDate", own.get("dateRequired"));
        return values;
    }

    /**
     * A prepay paid the amount: its items' GL grows and their due falls, first the item's whose
     * number is sent, if any, then the others' in turn while something is due; an item paid in
     * full is CLOSED, the prepay once all its items are; its own amounts follow. False for a
     * record that is no prepay.
     */
    static boolean paid(Object prepay, Object number, BigDecimal amount) {
        if (stem(prepay) == null) {
            return false;
        }
        List<Object> items = new ArrayList<Object>(items(prepay));
        for (int i = 0; number != null && i < items.size(); i++) {
            if (Beans.fields(Beans.values(items.get(i)).get("pk")).containsValue(number)) {
                items.add(0, items.remove(i));
            }
        }
        for (int i = 0; i < items.size() && amount.signum() > 0; i++) {
            Map<String, Object> values = Beans.fields(items.get(i));
            String name = amount(values);
            BigDecimal due = number(values.get(name + AMOUNTS[2]));
            BigDecimal part = i == items.size() - 1 ? amount : amount.min(due.max(BigDecimal.ZERO));
            Rows.set(items.get(i), name + AMOUNTS[1], number(values.get(name + AMOUNTS[1])).add(part));
            Rows.set(items.get(i), name + AMOUNTS[2], due.subtract(part));
            // paid in full: CLOSED, as an AP paid in full is (PaymentRuns)
            Rows.set(items.get(i), "status", due.compareTo(part) <= 0 ? "CLOSED" : values.get("status"));
            amount = amount.subtract(part);
        }
        boolean closed = !items.isEmpty();
        for (int i = 0; i < items.size(); i++) {
            closed = closed && "CLOSED".equals(Beans.values(items.get(i)).get("status"));
        }
        if (closed) {
            Rows.set(prepay, "status", "CLOSED");
        }
        totalled(prepay);
        return true;
    }

    /**
     * A row of the cashiers' AR or AP lists (AccountPayableInfoWithPrepayResult) takes the prepay
     * of its record's order, where there is one: its number (appNumber, arpNumber), prepay, GL and
     * applied amounts (apPrepay, apPrepayGl, apPrepayApply).
     */
    static void ofOrder(List<Object> store, Object row) {
        for (int i = 0; i < store.size(); i++) {
            String stem = stem(store.get(i));
            Map<String, Object> prepay = stem == null ? null : Beans.values(store.get(i));
            Object order = null;
            for (Map.Entry<String, Object> e : prepay == null ? new HashMap<String, Object>().entrySet() : prepay.entrySet()) {
                order = e.getKey().endsWith("OrderNumber") && !Beans.blank(e.getValue()) ? e.getValue() : order;
            }
            boolean held = false;
            for (Object value : order == null ? new Object[0] : Beans.values(row).values().toArray()) {
                Object record = OrderItems.holder(store, value);
                held = held || (record != null && stem(record) == null && Beans.values(record).containsValue(order));
            }
            if (held) {
                Rows.set(row, stem.replaceFirst("Prepay$", "p") + "Number", prepay.get(stem + "Number"));
                for (String amount : new String[] {"", "Gl", "Apply"}) {
                    Rows.set(row, stem + amount, prepay.get(stem + amount));
                }
            }
        }
    }

    /**
     * What a PO's or SO's prepays paid hold: find<i>Order</i>Prepays(numbers)
     * (findPurchaseOrderApPrepays) a map for each order sent whose prepay is paid, of its order
     * (purchaseOrderNumber), number (appNumber), prepay, GL and applied amounts (apPrepay,
     * apPrepayGl, apPrepayApply), as the AP and AR add lists read it; get<i>Order</i>Prepay(Paid|Apply)(number)
     * (getPurchaseOrderApPrepayPaid) the GL (applied) amounts of the order's prepays summed; else null.
     */
    static Object answer(List<Object> store, Method method, Object[] args) {
        boolean maps = method.getName().matches("find\\w*Order\\w*Prepays") && args.length == 1 && args[0] instanceof String[];
        if (!maps && !(method.getName().matches("get\\w*Order\\w*Prepay(Paid|Apply)") && args.length == 1)) {
            return null;
        }
        List<Object> numbers = Arrays.asList(maps ? (Object[]) args[0] : args);
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < store.size(); i++) {
            String stem = stem(store.get(i));
            Map<String, Object> prepay = stem == null ? null : Beans.values(store.get(i));
            for (Map.Entry<String, Object> e : prepay == null ? new HashMap<String, Object>().entrySet() : prepay.entrySet()) {
                if (e.getKey().endsWith("OrderNumber") && numbers.contains(e.getValue()) && number(prepay.get(stem + "Gl")).signum() > 0) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put(e.getKey(), e.getValue());
                    map.put(stem.replaceFirst("Prepay$", "p") + "Number", prepay.get(stem + "Number"));
                    for (String amount : new String[] {"", "Gl", "Apply"}) {
                        map.put(stem + amount, number(prepay.get(stem + amount)));
                    }
                    found.add(map);
                    sum = sum.add(number(prepay.get(stem + (method.getName().endsWith("Apply") ? "Apply" : "Gl"))));
                }
            }
        }
        return maps ? found : sum;
    }

    /**
     * An AP or AR made by an agent whose prepayApply is set (MakeAccountPayableAgent from the
     * receiver's items, MakeInvoiceAgent from a shipper) takes the unapplied part of what its
     * order's prepays were paid (those of the orders that the agent's prepayApply...Numbers name,
     * else of the record's own): taken off its due (due, amountDue) and kept as the prepay's
     * applied amount (apPrepayApply, arPrepayApply).
     */
    static void applied(List<Object> store, Object made, Object[] args) {
        Map<String, Object> sent = args.length == 1 && args[0] != null ? Beans.fields(args[0]) : new HashMap<String, Object>();
        Object orders = null;
        for (Map.Entry<String, Object> e : sent.entrySet()) {
            orders = e.getKey().matches("prepayApply\\w+Numbers") ? e.getValue() : orders;
        }
        for (int i = 0; Boolean.TRUE.equals(sent.get("prepayApply")) && i < store.size(); i++) {
            String stem = stem(store.get(i));
            Map<String, Object> prepay = stem == null ? null : Beans.values(store.get(i));
            String due = stem != null && stem.startsWith("ap") ? "due" : "amountDue";
            for (Map.Entry<String, Object> e : prepay == null ? new HashMap<String, Object>().entrySet() : prepay.entrySet()) {
                boolean held = orders instanceof Collection && !((Collection) orders).isEmpty() ? ((Collection) orders).contains(e.getValue()) : Beans.values(made).containsValue(e.getValue());
                if (e.getKey().endsWith("OrderNumber") && !Beans.blank(e.getValue()) && held && Beans.values(made).get(due) instanceof BigDecimal) {
                    BigDecimal left = (BigDecimal) Beans.values(made).get(due);
                    BigDecimal apply = number(prepay.get(stem + "Gl")).subtract(number(prepay.get(stem + "Apply"))).min(left).max(BigDecimal.ZERO);
                    Rows.set(store.get(i), stem + "Apply", number(prepay.get(stem + "Apply")).add(apply));
                    Rows.set(made, due, left.subtract(apply));
                }
            }
        }
    }

    /**
     * An order answered alone (getPurchaseOrderByPoNumber) shows its prepay: its prepay's number,
     * amount and GL, what was received of it (appNumber, apPrepay, arPrepayGl), those of the prepay
     * that holds its key, where it has them; so does a ship screen's result by its order's number
     * (getSalesOrderShippingResult: a ShippingResult's orderNumber). Answers the record.
     */
    static Object shown(List<Object> store, Object order) {
        String key = order == null || stem(order) != null ? null : ModuleStore.namedKey(order.getClass());
        // a ship screen's result has no key of its own but its order's number
        Object number = key == null ? (order == null ? null : Beans.values(order).get("orderNumber")) : Beans.values(order).get(key);
        for (int i = 0; !Beans.blank(number) && i < store.size(); i++) {
            String stem = stem(store.get(i));
            if (stem != null && Beans.values(store.get(i)).containsValue(number)) {
                Rows.set(order, stem.replaceFirst("Prepay$", "p") + "Number", Beans.values(store.get(i)).get(stem + "Number"));
                Rows.set(order, stem, Beans.values(store.get(i)).get(stem));
                Rows.set(order, stem + "Gl", Beans.values(store.get(i)).get(stem + "Gl"));
            }
        }
        return order;
    }

    /**
     * The rows of a finder named ...WithPrepay (findOpenSalesOrderWithPrepay,
     * findOpenPurchaseOrderwithPrepay): only those of an order that a stored prepay holds (its
     * salesOrderNumber, purchaseOrderNumber); else the rows.
     */
    static List<Object> withPrepay(List<Object> store, Method method, List<Object> rows) {
        if (!method.getName().toLowerCase().endsWith("withprepay")) {
            return rows;
        }
        List<Object> orders = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            for (Map.Entry<String, Object> e : stem(store.get(i)) == null ? new HashMap<String, Object>().entrySet() : Beans.values(store.get(i)).entrySet()) {
                if (e.getKey().endsWith("OrderNumber") && !Beans.blank(e.getValue())) {
                    orders.add(e.getValue());
                }
            }
        }
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            if (!Collections.disjoint(orders, Beans.values(rows.get(r)).values())) {
                result.add(rows.get(r));
            }
        }
        return result;
    }

    /**
     * The stem of a prepay's own amounts (apPrepay, from its key apPrepayNumber), else null.
     */
    private static String stem(Object record) {
        String key = record == null || !record.getClass().getSimpleName().endsWith("PrepayVO") ? null : ModuleStore.namedKey(record.getClass());
        return key == null ? null : key.replaceFirst("Number$", "");
    }

    /**
     * The items that the prepay holds (its collection named for its stem: apPrepayItem), by
     * their numbers.
     */
    private static Collection items(Object prepay) {
        Object items = Beans.values(prepay).get(stem(prepay) + "Item");
        List<Object> sorted = new ArrayList<Object>(items instanceof Collection ? (Collection) items : new ArrayList<Object>());
        Collections.sort(sorted, new Comparator<Object>() {
            public int compare(Object a, Object b) {
                return String.valueOf(Beans.fields(Beans.values(a).get("pk")).values()).compareTo(String.valueOf(Beans.fields(Beans.values(b).get("pk")).values()));
            }
        });
        return sorted;
    }

    /**
     * The name of an item's prepay amount (appiPrepay), the others named after it.
     */
    private static String amount(Map<String, Object> item) {
        for (String name : item.keySet()) {
            if (name.endsWith("Prepay")) {
                return name;
            }
        }
        return "";
    }

    private static BigDecimal number(Object value) {
        return value instanceof BigDecimal ? (BigDecimal) value : BigDecimal.ZERO;
    }
}
