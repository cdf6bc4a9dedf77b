// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a record that an add named for the
 * record that it is made from makes (addPurchaseOrderFromRequestForQuote(requestForQuoteNumber):
 * a PO from an RFQ) holds an item of its own for each item of the stored record of that class
 * whose key is sent, under the same item number: its part, cost and the other values of the same
 * name, and its quantity as the item's quantity ordered; the new item keeps a new item's own
 * status (a PO item's NOT APPROVED). The record keeps that record's contact and buyer where it has
 * none (a PO its RFQ's, as it keeps its vendor, addresses and terms: Receipts.join). A copy (Copies: copySalesOrderFromSalesOrder, copyQuoteToQuote)
 * takes the source's items so, each with its quantity ordered but none shipped or received.
 */
class FromRecords {

    /**
     * Whether a make...From<i>Noun</i>Number(number) call (makeRMAFromRRMANumber(crtvNumber))
     * sends a number that no stored record of the class that get<i>Noun</i>ById answers has as
     * its key (getRRMAById: a RequestForRMAVO): it makes nothing and answers none, so the client
     * says there is no such record.
     */
    static boolean unknown(List<Object> store, Method method, Object[] args) {
        String noun = method.getName().matches("make\\w*From[A-Z]\\w*Number") ? method.getName().replaceFirst("^.*From", "").replaceFirst("Number$", "") : null;
        Class from = null;
        List<Method> methods = ModuleStore.managerMethods();
        for (int m = 0; noun != null && m < methods.size(); m++) {
            from = methods.get(m).getName().equals("get" + noun + "ById") && ModuleStore.isRecord(methods.get(m).getReturnType()) ? methods.get(m).getReturnType() : from;
        }
        for (int s = 0; from != null && args.length == 1 && s < store.size(); s++) {
            if (from.isInstance(store.get(s)) && Beans.equal(args[0], Beans.values(store.get(s)).get(ModuleStore.namedKey(from)))) {
                return false;
            }
        }
        return from != null && args.length == 1;
    }

    /**
     * Adds the items of the record named after From, whose key a text argument is, to the made
     * record's own items (its collection named for its class and Item, of its class's ...ItemVO),
     * where it holds none yet.
     */
    static void take(List<Object> store, Object made, Method method, Object[] args) {
        Class from = method.getName().matches("[a-z]+\\w*From[A-Z]\\w*") ? Stock.named(method.getName().replaceFirst("^.*From", "") + "VO")
                     : method.getName().matches("copy[A-Z]\\w*To[A-Z]\\w*") ? Stock.named(method.getName().replaceFirst("^.*To", "") + "VO") : null;
        String name = made == null ? "" : made.getClass().getSimpleName().replaceFirst("VO$", "");
        Class itemClass = from == null || made == null ? null : Stock.named(name + "ItemVO");
        Method pk = itemClass == null ? null : Beans.getters(itemClass).get("pk");
        Object own = pk == null ? null : Beans.fields(made).get(Beans.decapitalize(name) + "Item");
        // or its ...Items (a sales order's salesOrderItems)
        own = own == null && pk != null ? Beans.fields(made).get(Beans.decapitalize(name) + "Items") : own;
        Field number = own instanceof Collection && ((Collection) own).isEmpty() ? IncludedItems.itemNumber(pk.getReturnType()) : null;
        String key = ModuleStore.namedKey(from == null ? Object.class : from);
        for (int a = 0; number != null && key != null && a < args.length; a++) {
            for (int s = 0; args[a] instanceof String && s < store.size(); s++) {
                if (!from.isInstance(store.get(s)) || !args[a].equals(Beans.values(store.get(s)).get(key))) {
                    continue;
                }
                // its contact and buyer where it has none (a PO's its RFQ's, so the open POs by buyer list it)
                String[] kept = {"contact", "buyer"};
                for (int k = 0; k < kept.length; k++) {
                    if (Beans.values(made).containsKey(kept[k]) && Beans.blank(Beans.values(made).get(kept[k])) && Beans.values(store.get(s)).get(kept[k]) instanceof String) {
                        Rows.set(made, kept[k], Beans.values(store.get(s)).get(kept[k]));
                    }
                }
                // the stored record as it is read, with the items stored on their own (Joins.held), in the order of their numbers
                List<Object> items = new ArrayList<Object>();
                for (Iterator<Object> values = Beans.values(Joins.held(store, store.get(s))).values().iterator(); values.hasNext();) {
                    Object value = values.next();
                    for (Iterator held = value instanceof Collection ? ((Collection) value).iterator() : null; held != null && held.hasNext();) {
                        Object item = held.next();
                        if (item != null && item.getClass().getSimpleName().endsWith("ItemVO")) {
                            items.add(item);
                        }
                    }
                }
                Collections.sort(items, new Comparator<Object>() {
                    public int compare(Object one, Object other) {
                        String x = IncludedItems.numberOf(one);
                        String y = IncludedItems.numberOf(other);
                        return x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
                    }
                });
                for (int i = 0; i < items.size(); i++) {
                    Object item = Beans.newInstance(itemClass);
                    Object itemKey = item == null ? null : Beans.newInstance(pk.getReturnType());
                    if (itemKey == null) {
                        continue;
                    }
                    Map<String, Object> values = Beans.values(items.get(i));
                    for (Map.Entry<String, Class> p : Rows.properties(itemClass).entrySet()) {
                        Object value = p.getKey().matches("(?i)quantityOrdered|orderedQ(uantit)?ty") && values.get("quantity") != null ? values.get("quantity") : values.get(p.getKey());
                        // not what was done with the source's (its quantity shipped or received)
                        if (value != null && !(value instanceof Collection) && !p.getKey().equals("status") && Beans.wrap(p.getValue()).isInstance(value)
                            && !(p.getKey().matches("quantity[A-Z]\\w*") && !p.getKey().equals("quantityOrdered"))) {
                            Rows.set(item, p.getKey(), value);
                        }
                    }
                    Beans.fill(Beans.values(made), itemKey);
                    Beans.setEmptyValues(itemKey);
                    String sent = IncludedItems.numberOf(items.get(i));
                    try {
                        number.setAccessible(true);
                        number.set(itemKey, number.getType() == String.class ? (Object) sent : Integer.valueOf(sent));
                    } catch (Exception ex) {
                        continue;
                    }
                    Beans.set(item, "pk", itemKey);
                    // an item without a status of its own: its order's (a copied SO's NOT REVIEWED), else a new item's (a copied quote's OPEN)
                    NewItems.item(store, item, made);
                    Beans.setEmptyValues(item);
                    ((Collection) own).add(item);
                }
            }
        }
    }
}
