// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.Money;
import bb.common.PartDueAddressListResult;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderOpenDueListResult;
import bb.common.PurchaseOrderVO;
import bb.common.SalesOrderItemCustomerTotalResult;
import bb.common.SalesOrderItemListResult;
import bb.common.SalesOrderVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the application server (another program): the rows of a finder whose name says
 * Open or Due (findPastDuePurchaseOrderItems), of a row class named for an order (PurchaseOrderOpenDueListResult: a PurchaseOrderVO)
 * that has the number of the order's items under the order's initials (poItemNumber), where the
 * order's item class (PurchaseOrderItemVO) has no name of the row's: one row for each item of an
 * order that is not CLOSED, where the item is neither closed nor cancelled and has something left
 * to receive (its quantityOrdered more than its quantityReceived; to ship, where it has no
 * quantity received), built from the item (its number, part, quantities), its texts that the
 * item leaves empty from its order's row (its vendorId, buyer), its date named for the order
 * (poDate) the order's own (its text read back: OwnDates) and a date that the item holds under
 * words for the same the item's (deleveryDate, dueDate: its dateRequired), not the time of the search.
 * SO Due by Customers (findDueSalesOrderItemCustomerTotalResultsByCustomerId) is a row for each
 * customer and currency of the past-due SO items listed, their count and the sum of their
 * extended prices (customers); the open SOs by customer
 * (findOpenSalesOrderItemCustomerTotalResultsByCustomerId) likewise of the open SO items, and the
 * past-due (open) SO list's title (getAllDueSalesOrdersTotalMoneyValue,
 * getAllOpenSalesOrdersTotalMoneyValue) one Money of the past-due (open) SO items listed (total). It computes nothing.
 */
class DueItems {

    /**
     * The stored rows where there are any or the class isn't such a row class, else its rows
     * built from the open items of the orders (see the class comment), or the stored (empty)
     * rows where there are none.
     */
    static List<Object> rows(List<Object> store, List<Object> stored, Class t, Method finder) {
        if (!stored.isEmpty() || t == null || !Rows.isRow(t) || !finder.getName().matches(".*(Open|Due).*")) {
            return stored;
        }
        List<Object> result = new ArrayList<Object>();
        for (int s = 0; s < store.size(); s++) {
            Object order = store.get(s);
            String itemClass = order.getClass().getSimpleName().replaceFirst("VO$", "ItemVO");
            String itemNumber = initials(order.getClass().getSimpleName().replaceFirst("VO$", "")) + "ItemNumber";
            if (!ModuleStore.related(order.getClass(), t) || !Rows.properties(t).containsKey(itemNumber)
                || !Finders.lists(finder, order)) {
                continue;
            }
            // its items in the order of their numbers (001, 002)
            Map<String, Object> rows = new TreeMap<String, Object>();
            for (Iterator<Object> values = Beans.values(order).values().iterator(); values.hasNext();) {
                Object value = values.next();
                for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && items.hasNext();) {
                    Object item = items.next();
                    if (item != null && item.getClass().getSimpleName().equals(itemClass) && !ModuleStore.related(item.getClass(), t) && open(item)) {
                        Object row = row(t, item, order, store);
                        rows.put(Beans.values(row).get(itemNumber) + "#" + rows.size(), row);
                    }
                }
            }
            result.addAll(rows.values());
        }
        return result.isEmpty() ? stored : result;
    }

    /**
     * The rows that hold their item's number where the finder's rows are such rows (see the class
     * comment), so an order with no item open lists no row of its own; else all of them.
     */
    static List<Object> narrow(List<Object> store, Method finder, List<Object> rows) {
        Class t = ModuleStore.elementType(finder);
        String itemNumber = null;
        for (int s = 0; t != null && Rows.isRow(t) && finder.getName().matches(".*(Open|Due).*") && itemNumber == null && s < store.size(); s++) {
            String name = initials(store.get(s).getClass().getSimpleName().replaceFirst("VO$", "")) + "ItemNumber";
            itemNumber = ModuleStore.related(store.get(s).getClass(), t) && Rows.properties(t).containsKey(name) ? name : null;
        }
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            Object number = itemNumber == null ? "all" : Beans.values(rows.get(r)).get(itemNumber);
            if (number != null && !"".equals(number)) {
                result.add(rows.get(r));
            }
        }
        return result;
    }

    /**
     * The item's row: its number and part those of the item (poItemNumber, partPk), its texts
     * left empty and its date named for the order (poDate) those of its order's row, its ordered
     * quantity under the order's initials (poQty) the item's quantityOrdered.
     */
    private static Object row(Class t, Object item, Object order, List<Object> store) {
        Object row = Rows.build(t, item, store, 1);
        Map<String, Object> own = Beans.values(item);
        String initials = initials(order.getClass().getSimpleName().replaceFirst("VO$", ""));
        Map<String, Object> whole = Beans.values(Rows.build(t, order, store, 1));
        for (Map.Entry<String, Object> e : Beans.values(row).entrySet()) {
            Object value = e.getValue();
            // its date named for the order (poDate) the order's own, read from its text (OwnDates), not the row's time of building
            Object held = e.getKey().equals(initials + "Date") ? OwnDates.of(Beans.values(order).get(e.getKey())) : whole.get(e.getKey());
            if (((value == null || "".equals(value)) && held instanceof String) || (held instanceof Date && e.getKey().equals(initials + "Date"))) {
                Rows.set(row, e.getKey(), held);
            }
            // a date of the item under a word for the same (deleveryDate: its dateRequired, RowNames.sameWords)
            for (Iterator<Map.Entry<String, Object>> d = value instanceof Date ? own.entrySet().iterator() : null; d != null && d.hasNext();) {
                Map.Entry<String, Object> date = d.next();
                if (date.getValue() instanceof Date && RowNames.sameWords(e.getKey(), date.getKey())) {
                    Rows.set(row, e.getKey(), date.getValue());
                }
            }
            if (value == null && own.get("partNumber") instanceof String && own.get("partType") instanceof String) {
                Object part = KeyHolders.of(Rows.properties(t).get(e.getKey()), new PartPK((String) own.get("partNumber"), (String) own.get("partType")));
                if (part != null) {
                    Rows.set(row, e.getKey(), part);
                }
            }
        }
        for (Map.Entry<String, Object> e : own.get("pk") == null ? new HashMap<String, Object>().entrySet() : Beans.fields(own.get("pk")).entrySet()) {
            if (e.getKey().endsWith("ItemNumber") && e.getValue() instanceof String) {
                Rows.set(row, initials + "ItemNumber", e.getValue());
            }
        }
        Object ordered = own.get("quantityOrdered");
        String quantity = itemQuantity(t, order.getClass());
        if (quantity != null && !own.containsKey(quantity) && ordered instanceof BigDecimal) {
            Rows.set(row, quantity, ordered);
        }
        return row;
    }

    /**
     * The row's property of the order's initials and Qty (poQty), or null.
     */
    private static String itemQuantity(Class t, Class order) {
        String name = initials(order.getSimpleName().replaceFirst("VO$", "")) + "Qty";
        return Rows.properties(t).get(name) == BigDecimal.class ? name : null;
    }

    /**
     * Whether the item is neither closed nor cancelled and has something left to receive (to
     * ship, where it has no quantity received).
     */
    private static boolean open(Object item) {
        Map<String, Object> values = Beans.values(item);
        Object ordered = values.get("quantityOrdered");
        Object done = values.containsKey("quantityReceived") ? values.get("quantityReceived") : values.get("quantityShipped");
        return !String.valueOf(values.get("status")).matches("(?i)clos.*|cancel.*") && !Boolean.TRUE.equals(values.get("deleted"))
               && (!(ordered instanceof BigDecimal) || !(done instanceof BigDecimal) || ((BigDecimal) done).compareTo((BigDecimal) ordered) < 0);
    }

    /**
     * The initials of a class name's words, in lower case (PurchaseOrder: po).
     */
    private static String initials(String name) {
        return name.replaceAll("[a-z0-9]", "").toLowerCase();
    }

    /**
     * A Money for each currency of the orders of the due items listed (a new PO's is its vendor's,
     * else the company's: Rates), in the order first listed: what is left to receive of the items'
     * totals (apTotal), as the purchasing box sums it (MonthSums.left).
     */
    static List<Object> money(List<Object> store, Collection listed) {
        Map<String, Object> sums = new LinkedHashMap<String, Object>();
        for (Iterator it = listed.iterator(); it.hasNext();) {
            PurchaseOrderOpenDueListResult row = (PurchaseOrderOpenDueListResult) it.next();
            for (int s = 0; s < store.size(); s++) {
                PurchaseOrderVO order = store.get(s) instanceof PurchaseOrderVO && row.getPoNumber().equals(((PurchaseOrderVO) store.get(s)).getPurchaseOrderNumber()) ? (PurchaseOrderVO) store.get(s) : null;
                for (Iterator<PurchaseOrderItemVO> items = order == null ? null : order.getPurchaseOrderItem().iterator(); items != null && items.hasNext();) {
                    PurchaseOrderItemVO item = items.next();
                    if (item.getPk() != null && row.getPoItemNumber().equals(item.getPk().getPurchaseOrderItemNumber())) {
                        Object money = sums.containsKey(order.getCurrency()) ? sums.get(order.getCurrency()) : new Money();
                        BigDecimal held = ((Money) money).getValue() == null ? BigDecimal.ZERO : ((Money) money).getValue();
                        Rows.set(money, "currency", order.getCurrency());
                        Rows.set(money, "value", held.add(item.getApTotal().multiply(MonthSums.left(item))).setScale(2, BigDecimal.ROUND_HALF_UP));
                        sums.put(order.getCurrency(), money);
                    }
                }
            }
        }
        return new ArrayList<Object>(sums.values());
    }

    /**
     * A row (PartDueAddressListResult) for each vendor of the due items listed, in the order of
     * their ids: its id (addressId) and the number of its items (totalItems).
     */
    static List<Object> vendors(Collection listed) {
        Map<String, Object> rows = new TreeMap<String, Object>();
        for (Iterator it = listed.iterator(); it.hasNext();) {
            String vendor = ((PurchaseOrderOpenDueListResult) it.next()).getVendorId();
            Object row = rows.containsKey(vendor) ? rows.get(vendor) : new PartDueAddressListResult();
            Rows.set(row, "addressId", vendor);
            Rows.set(row, "totalItems", Integer.valueOf(rows.containsKey(vendor) ? ((PartDueAddressListResult) row).getTotalItems().intValue() + 1 : 1));
            rows.put(vendor, row);
        }
        return new ArrayList<Object>(rows.values());
    }

    /**
     * A row (SalesOrderItemCustomerTotalResult) for each customer and currency of the SO items
     * listed, in the order of their ids: the customer's id and name, the number of its items
     * (itemCount) and the sum of their extended prices (total); paged by the call's last two
     * arguments (first index, page size).
     */
    static List<Object> customers(List<Object> store, Object[] args, Collection listed) {
        Map<String, SalesOrderItemCustomerTotalResult> rows = new TreeMap<String, SalesOrderItemCustomerTotalResult>();
        for (Iterator it = listed.iterator(); it.hasNext();) {
            SalesOrderItemListResult item = (SalesOrderItemListResult) it.next();
            String key = item.getCustomerId() + " " + item.getCurrency();
            SalesOrderItemCustomerTotalResult row = rows.containsKey(key) ? rows.get(key) : new SalesOrderItemCustomerTotalResult();
            row.setCustomerId(item.getCustomerId());
            row.setCustomerName(TransferShipments.addressName(store, item.getCustomerId()));
            row.setCurrency(item.getCurrency());
            row.setItemCount(Integer.valueOf(rows.containsKey(key) ? row.getItemCount().intValue() + 1 : 1));
            row.setTotal((rows.containsKey(key) ? row.getTotal() : BigDecimal.ZERO).add(item.getExtendPrice() == null ? BigDecimal.ZERO : item.getExtendPrice()));
            rows.put(key, row);
        }
        List<Object> found = new ArrayList<Object>(rows.values());
        int first = Math.max(0, Math.min(found.size(), ((Integer) args[args.length - 2]).intValue()));
        int count = ((Integer) args[args.length - 1]).intValue();
        return new ArrayList<Object>(found.subList(first, count < 0 ? found.size() : (int) Math.min(found.size(), (long) first + count)));
    }

    /**
     * One Money of the SO items listed: the sum of their extended prices, as customers sums them,
     * in their currency, or where they are in more than one in the company's, each at its order's
     * exchange rate (1 where it has none); 0.00 in the company's where none is listed.
     */
    static Object total(List<Object> store, Collection listed) {
        String company = ExchangeAudits.own(store);
        Map<String, BigDecimal> rates = new HashMap<String, BigDecimal>();
        for (int s = 0; s < store.size(); s++) {
            SalesOrderVO order = store.get(s) instanceof SalesOrderVO ? (SalesOrderVO) store.get(s) : null;
            if (order != null && order.getExchange() != null && order.getExchange().signum() > 0) {
                rates.put(order.getSalesOrderNumber(), order.getExchange());
            }
        }
        Set<String> currencies = new HashSet<String>();
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO};
        for (Iterator it = listed.iterator(); it.hasNext();) {
            SalesOrderItemListResult item = (SalesOrderItemListResult) it.next();
            BigDecimal price = item.getExtendPrice() == null ? BigDecimal.ZERO : item.getExtendPrice();
            currencies.add(item.getCurrency() == null ? company : item.getCurrency());
            sums[0] = sums[0].add(price);
            sums[1] = sums[1].add(price.multiply(rates.containsKey(item.getSoNumber()) ? rates.get(item.getSoNumber()) : BigDecimal.ONE));
        }
        Object money = new Money();
        Rows.set(money, "currency", currencies.size() == 1 ? currencies.iterator().next() : company);
        Rows.set(money, "value", sums[currencies.size() == 1 ? 0 : 1].setScale(2, BigDecimal.ROUND_HALF_UP));
        return money;
    }
}
