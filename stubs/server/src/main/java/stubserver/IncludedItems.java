// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a record that an add makes from a
 * stored record named by its key, where the call sets a flag named for including items
 * (addRmaBySalesOrder(salesOrderNumber, includeItems): an RMA from a sales order with Include
 * items ticked; addRequestForQuote(vendorId, rfqNumber, includeItems): a copy of an RFQ for another
 * vendor), holds a new item of its own for each item that the stored record holds (an RMA
 * item for each of the order's items), built from it, keyed by the new record's key and numbered
 * in the order of the items' own numbers.
 */
class IncludedItems {

    /**
     * Adds to the made record's own items (its collection named for its class or initials and
     * Item, of its class's ...ItemVO) one item built from each ...ItemVO that the stored records
     * whose key a text argument is hold, where a true flag's parameter is named include...Items
     * or with...Items.
     */
    static void take(List<Object> store, Object made, Method method, Object[] args) {
        Parameter[] parameters = method.getParameters();
        boolean include = false;
        for (int a = 0; a < args.length && a < parameters.length; a++) {
            include = include || (Boolean.TRUE.equals(args[a]) && parameters[a].getName().matches("(include|with)\\w*Items"));
        }
        String name = made == null ? "" : made.getClass().getSimpleName().replaceFirst("VO$", "");
        Class itemClass = include ? Stock.named(name + "ItemVO") : null;
        Method pk = itemClass == null ? null : Beans.getters(itemClass).get("pk");
        Collection items = null;
        for (Map.Entry<String, Method> e : pk == null ? new HashMap<String, Method>().entrySet() : Beans.getters(made.getClass()).entrySet()) {
            String property = e.getKey().replaceFirst("s$", "");
            if (Collection.class.isAssignableFrom(e.getValue().getReturnType())
                && (property.equalsIgnoreCase(name + "Item") || property.equalsIgnoreCase(name.replaceAll("[^A-Z]", "") + "Item"))) {
                items = (Collection) Beans.get(made, e.getValue());
            }
        }
        Field number = pk == null ? null : itemNumber(pk.getReturnType());
        for (int a = 0; items != null && number != null && a < args.length; a++) {
            for (int s = 0; args[a] instanceof String && s < store.size(); s++) {
                Object record = store.get(s);
                String key = ModuleStore.namedKey(record.getClass());
                if (record == made || key == null || !args[a].equals(Beans.values(record).get(key))) {
                    continue;
                }
                // the stored record as it is read, with the items stored on their own (Joins.held), in the order of their numbers
                List<Object> from = new ArrayList<Object>();
                for (Iterator<Object> values = Beans.values(Joins.held(store, record)).values().iterator(); values.hasNext();) {
                    Object value = values.next();
                    for (Iterator held = value instanceof Collection ? ((Collection) value).iterator() : null; held != null && held.hasNext();) {
                        Object item = held.next();
                        if (item != null && item.getClass().getSimpleName().endsWith("ItemVO")) {
                            from.add(item);
                        }
                    }
                }
                Collections.sort(from, new Comparator<Object>() {
                    public int compare(Object one, Object other) {
                        String x = numberOf(one);
                        String y = numberOf(other);
                        return x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
                    }
                });
                for (int i = 0; i < from.size(); i++) {
                    Object built = Rows.build(itemClass, from.get(i), store, 1);
                    Object itemKey = built == null ? null : Beans.newInstance(pk.getReturnType());
                    if (itemKey != null) {
                        Beans.fill(Beans.values(made), itemKey);
                        Beans.setEmptyValues(itemKey);
                        try {
                            // a text number in the client's form, three digits as its add wizards number items ("001")
                            number.setAccessible(true);
                            number.set(itemKey, number.getType() == String.class ? (Object) String.format("%03d", items.size() + 1) : Integer.valueOf(items.size() + 1));
                        } catch (IllegalAccessException ex) {
                            continue;
                        }
                        Beans.set(built, "pk", itemKey);
                        // its price, the order item's (an RMA item's costPerUnit the SO item's pricePerUnit: OrderTotals)
                        OrderTotals.priced(built, from.get(i));
                        items.add(built);
                    }
                }
            }
        }
    }

    /**
     * The item number of an item's key (its pk's field named ...itemNumber), else "".
     */
    static String numberOf(Object item) {
        Object key = Beans.values(item).get("pk");
        Field number = key == null ? null : itemNumber(key.getClass());
        Object value = number == null ? null : Beans.fields(key).get(number.getName());
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The field of a key class that holds an item number (rmaItemNumber, purchaseOrderItemNumber), or null.
     */
    static Field itemNumber(Class c) {
        Field[] fields = c.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            if (!Modifier.isStatic(fields[i].getModifiers()) && fields[i].getName().matches("(?i).*item(Number|No)")
                && (fields[i].getType() == String.class || fields[i].getType() == int.class || fields[i].getType() == Integer.class)) {
                return fields[i];
            }
        }
        return null;
    }
}
