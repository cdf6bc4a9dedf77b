// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.ServerAction;
import bb.common.TotalAmountInPOByRefDoc;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the rows of a finder of amounts by
 * vendor (VendorTotalAmountInPO: the vendor PO amount by date) are built from the stored orders
 * whose class's initials end the row's name (PO: a PurchaseOrderVO), narrowed as the finder's
 * arguments say (vendor, status, the range's date that the date type names), one row for each
 * vendor, in the order of its first order: its ID and name (its stored address's) and the sums of
 * its orders' items' gross, discount and tax (itemSubTotal, itemTotalDiscount, itemTotalTax) and
 * of the orders' grand totals (grantTotal), as OrderTotals stores them; received is each item's
 * total (apTotal) for the part of its quantity ordered that is received, and open the grand total
 * less that. It computes nothing else.
 */
class VendorAmounts {

    /**
     * The rows of such a finder, as the class comment says; null for any other.
     */
    static List<Object> rows(List<Object> store, Class t, Method method, Object[] args) {
        String initials = t == null ? "" : t.getSimpleName().replaceFirst("^Vendor\\w*AmountIn([A-Z]+)$", "$1");
        if (t == null || initials.equals(t.getSimpleName())) {
            return null;
        }
        List<Object> orders = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            String stem = store.get(i).getClass().getSimpleName().replaceFirst("VO$", "");
            if (Rows.initials(stem).equalsIgnoreCase(initials) && Beans.values(store.get(i)).get("vendorId") instanceof String) {
                orders.add(store.get(i));
            }
        }
        orders = DateRanges.narrow(store, method, args, Rows.narrow(store, orders, method, args, Rows.FIND, false));
        Map<Object, Object> vendors = new LinkedHashMap<Object, Object>();
        for (int i = 0; i < orders.size(); i++) {
            Map<String, Object> values = Beans.values(orders.get(i));
            Object id = values.get("vendorId");
            BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, amount(values.get("grantTotal")), BigDecimal.ZERO};
            List<Object> items = Rows.withNested(Collections.singletonList(orders.get(i)));
            for (int j = 1; j < items.size(); j++) {
                Map<String, Object> figures = Beans.values(items.get(j));
                BigDecimal ordered = amount(figures.get("quantityOrdered"));
                if (figures.get("apTotal") == null) {
                    continue;
                }
                sums[0] = sums[0].add(amount(figures.get("itemSubTotal")));
                sums[1] = sums[1].add(amount(figures.get("itemTotalDiscount")));
                sums[2] = sums[2].add(amount(figures.get("itemTotalTax")));
                sums[4] = sums[4].add(ordered.signum() == 0 ? BigDecimal.ZERO
                                      : amount(figures.get("apTotal")).multiply(amount(figures.get("quantityReceived"))).divide(ordered, 2, BigDecimal.ROUND_HALF_UP));
            }
            if (!vendors.containsKey(id)) {
                Object row = Beans.newInstance(t);
                Rows.set(row, "vendorId", id);
                Rows.set(row, "name", TransferShipments.addressName(store, id));
                vendors.put(id, row);
            }
            Object row = vendors.get(id);
            String[] names = {"subTotal", "totalDiscount", "totalTax", "grandTotal", "totalReceived"};
            for (int n = 0; n < names.length; n++) {
                Rows.set(row, names[n], amount(Beans.values(row).get(names[n])).add(sums[n]));
            }
            Rows.set(row, "totalOpen", amount(Beans.values(row).get("grandTotal")).subtract(amount(Beans.values(row).get("totalReceived"))));
        }
        return new ArrayList<Object>(vendors.values());
    }

    /**
     * The total amount by related doc (findTotalPOByRelatedDoc, sent the kind, the doc, the range,
     * the date type and the status, as TotalAmountInPOByRelatedDocSearchPane sends them): one row
     * for the doc and each currency of the items that findPurchaseOrderItemsByRelatedDoc lists for
     * it, with their extended prices and tax summed, received the share of each item's price with
     * tax that its received quantity makes, and open the rest; its count
     * (getTotalPOByRelatedDocCount) that of the rows.
     */
    static Object byRelatedDoc(ModuleStore server, String module, Method method, Object[] args, String user) throws Exception {
        Object[] sent = {args[0], args[5], args[4], args[2], args[3], args[1], Integer.valueOf(0), Integer.valueOf(Integer.MAX_VALUE)};
        Class[] types = {String.class, String.class, String.class, Date.class, Date.class, String.class, int.class, int.class};
        Collection items = (Collection) server.invoke(new ServerAction(module, "findPurchaseOrderItemsByRelatedDoc", sent, types), user);
        Map<Object, TotalAmountInPOByRefDoc> rows = new LinkedHashMap<Object, TotalAmountInPOByRefDoc>();
        String[][] names = {{"subTotal", "extendPrice"}, {"totalTax", "itemTotalTax"}};
        for (Iterator it = items == null ? null : items.iterator(); it != null && it.hasNext();) {
            Map<String, Object> figures = Beans.values(it.next());
            // a row for each currency of the items
            if (!rows.containsKey(figures.get("currency"))) {
                rows.put(figures.get("currency"), new TotalAmountInPOByRefDoc());
            }
            TotalAmountInPOByRefDoc row = rows.get(figures.get("currency"));
            for (int n = 0; n < names.length; n++) {
                Rows.set(row, names[n][0], amount(Beans.values(row).get(names[n][0])).add(amount(figures.get(names[n][1]))));
            }
            // received: the item's share of its price with tax that its received quantity makes
            BigDecimal ordered = amount(figures.get("orderQty"));
            Rows.set(row, "totalReceived", amount(row.getTotalReceived()).add(ordered.signum() == 0 ? BigDecimal.ZERO
                     : amount(figures.get("extendPrice")).add(amount(figures.get("itemTotalTax"))).multiply(amount(figures.get("receivedQty"))).divide(ordered, 2, BigDecimal.ROUND_HALF_UP)));
        }
        for (Iterator<TotalAmountInPOByRefDoc> it = rows.values().iterator(); it.hasNext();) {
            TotalAmountInPOByRefDoc row = it.next();
            Rows.set(row, "relatedDoc", args[1]);
            Rows.set(row, "grandTotal", amount(row.getSubTotal()).add(amount(row.getTotalTax())));
            Rows.set(row, "totalOpen", amount(row.getGrandTotal()).subtract(amount(row.getTotalReceived())));
            Rows.set(row, "totalDue", row.getTotalOpen());
            Beans.setEmptyValues(row);
        }
        return method.getName().startsWith("get") ? (Object) Integer.valueOf(rows.size()) : new ArrayList<Object>(rows.values());
    }

    /**
     * The amount, 0 where none.
     */
    private static BigDecimal amount(Object value) {
        return value instanceof BigDecimal ? (BigDecimal) value : BigDecimal.ZERO;
    }
}
