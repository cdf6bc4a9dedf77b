// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Part;
import bb.common.PartPK;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the rows of a finder named for items
 * grouped by part (SalesOrderItemGroupByPartListResult: the SO report by part) are built from the
 * stored items of the class that the row's name names before GroupByPart (SalesOrderItemVO),
 * narrowed one by one as the finder's arguments say (their own status, part and dates), one row for
 * each part, in the order of its first item: its quantities (shippedQty, notShippedQty) the sums
 * of its items', and its on hand, on order and on demand (onhand, onOrder, onDemand) those of the
 * part's inventory as Stock gives them to the part screen and the inventory list. A finder of
 * <i>X</i>ItemResult rows named ...ItemByPart... (findARItemByPartAndDate(from, to, part)) groups so
 * the stored <i>X</i>ItemVO items (an AR's items, not a CM's) of the part sent (its number, type and from where
 * given), its quantity shipped (qtyShipped), subTotal (the items' arNet) and grandTotal (that with
 * its tax) summed. It computes nothing else.
 */
class PartGroups {

    /**
     * The rows of such a finder, as the class comment says; null for any other.
     */
    static List<Object> rows(List<Object> store, Stock stock, Class t, Method method, Object[] args) {
        Class itemClass = t == null || !t.getSimpleName().contains("GroupByPart") ? null : Stock.named(t.getSimpleName().replaceFirst("GroupByPart.*$", "") + "VO");
        // findARItemByPartAndDate(from, to, part): the AR items (AccountsReceivableItemResult: AccountsReceivableItemVO) of the part sent
        boolean byPart = t != null && itemClass == null && method.getName().contains("ItemByPart") && t.getSimpleName().endsWith("ItemResult");
        itemClass = byPart ? Stock.named(t.getSimpleName().replaceFirst("Result$", "VO")) : itemClass;
        if (itemClass == null) {
            return null;
        }
        BB2Part sent = null;
        for (int i = 0; i < args.length; i++) {
            sent = args[i] instanceof BB2Part ? (BB2Part) args[i] : sent;
        }
        args = sent == null ? args : Arrays.copyOf(args, args.length);
        for (int i = 0; i < args.length; i++) {
            args[i] = args[i] instanceof BB2Part ? null : args[i];
        }
        List<Object> items = new ArrayList<Object>();
        List<Object> records = Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> part = Beans.values(records.get(i));
            boolean fits = sent == null || (Beans.blank(sent.getPartNumber()) || sent.getPartNumber().equals(part.get("partNumber")))
                           && (Beans.blank(sent.getPartType()) || sent.getPartType().equals(part.get("partType"))) && (Beans.blank(sent.getPartFrom()) || sent.getPartFrom().equals(part.get("partFrom")));
            // not a CM's items (CM26001), which the AR items leave out
            fits = fits && !(byPart && Beans.isKey(part.get("pk")) && String.valueOf(Beans.fields(part.get("pk")).get("invoiceNumber")).startsWith("CM"));
            if (itemClass.isInstance(records.get(i)) && !items.contains(records.get(i)) && fits) {
                items.add(records.get(i));
            }
        }
        items = DateRanges.narrow(store, method, args, Rows.narrow(store, items, method, args, Rows.FIND, false));
        Map<PartPK, Object> parts = new LinkedHashMap<PartPK, Object>();
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> values = Beans.values(items.get(i));
            PartPK part = new PartPK(String.valueOf(values.get("partNumber")), String.valueOf(values.get("partType")));
            Object built = Rows.build(t, items.get(i), store, 1);
            if (byPart) {
                // an AR item's subTotal its net, its grandTotal that with its tax
                BigDecimal net = values.get("arNet") instanceof BigDecimal ? (BigDecimal) values.get("arNet") : BigDecimal.ZERO;
                Rows.set(built, "subTotal", net);
                Rows.set(built, "grandTotal", net.add(ReturnShipments.tax(net, values.get("taxRate") instanceof BigDecimal ? (BigDecimal) values.get("taxRate") : BigDecimal.ZERO)));
            }
            Object row = parts.get(part);
            if (row == null) {
                parts.put(part, built);
                Map<String, Object> figures = stock.partFigures(part);
                Rows.set(built, "onhand", figures.get("onhand"));
                Rows.set(built, "onOrder", figures.get("onOrderQty"));
                Rows.set(built, "onDemand", figures.get("onDemandQty"));
                continue;
            }
            for (String quantity : new String[] {"shippedQty", "notShippedQty", "qtyShipped", "subTotal", "grandTotal"}) {
                Object sum = Beans.values(row).get(quantity);
                Object more = Beans.values(built).get(quantity);
                if (sum instanceof BigDecimal && more instanceof BigDecimal) {
                    Rows.set(row, quantity, ((BigDecimal) sum).add((BigDecimal) more));
                }
            }
        }
        return new ArrayList<Object>(parts.values());
    }
}
