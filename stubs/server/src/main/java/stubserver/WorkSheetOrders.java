// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartPK;
import bb.common.ServerAction;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a make<i>Record</i>s call that sends a
 * worksheet (makePurchaseOrders, makeRequestForQuotes(sheet)) makes, as the record's own screen
 * does (add<i>Record</i>(vendorId) answering the record, init<i>Record</i>ItemForPart for each item, then
 * update<i>Record</i>), one record for each vendor chosen for the worksheet's items flagged
 * make<i>Initials</i> (makePo, makeRfq: Y), holding those items' part and quantity in the order of
 * their numbers, and answers their rows; the worksheet itself is not stored again. An item's
 * vendors are its part's vendor rows of the vendor items that its <i>initials</i>Ids name (an
 * RFQ's rfqIds, "01,02,"), else its vendId, else its write-in vendor (vendIdWritein). A made
 * item's date required (and original) is the worksheet item's required date (delivery). Where
 * add<i>Record</i>(vendorId) answers the record's number (addWorkOrder), the record is the stored
 * one of that number; where the rows hold an item's key (makeWorkOrders' WorkOrderItemListResult,
 * its woItemPk), they are the made items' rows.
 */
class WorkSheetOrders {

    /**
     * The rows of the records made, as the class comment says; null for any other call.
     */
    static Object answer(ModuleStore server, List<Object> store, String module, Method method, Object[] args, String user) throws Exception {
        String noun = method.getName().matches("make[A-Z]\\w*s") && args.length == 1 && args[0] != null
                      ? method.getName().substring(4, method.getName().length() - 1) : "";
        Class record = noun.length() == 0 ? null : Stock.named(noun + "VO");
        Method add = null;
        Method init = null;
        for (int i = 0; record != null && i < method.getDeclaringClass().getMethods().length; i++) {
            Method m = method.getDeclaringClass().getMethods()[i];
            add = m.getName().equals("add" + noun) && Arrays.equals(m.getParameterTypes(), new Class[] {String.class})
                  && (m.getReturnType() == record || m.getReturnType() == String.class) ? m : add;
            init = m.getName().equals("init" + noun + "ItemForPart") ? m : init;
        }
        if (add == null || init == null || ModuleStore.elementType(method) == null) {
            return null;
        }
        String initials = Rows.initials(noun);
        // the items flagged for this record, in the order of their numbers, by vendor
        List<Object> items = new ArrayList<Object>();
        for (Iterator<Object> it = Beans.fields(args[0]).values().iterator(); it.hasNext();) {
            Object value = it.next();
            for (Iterator held = value instanceof Collection ? ((Collection) value).iterator() : null; held != null && held.hasNext();) {
                Object item = held.next();
                if (item != null && "Y".equals(Beans.fields(item).get("make" + Rows.capitalize(initials)))) {
                    items.add(item);
                }
            }
        }
        Collections.sort(items, new Comparator<Object>() {
            public int compare(Object one, Object other) {
                return IncludedItems.numberOf(one).length() != IncludedItems.numberOf(other).length()
                       ? IncludedItems.numberOf(one).length() - IncludedItems.numberOf(other).length()
                       : IncludedItems.numberOf(one).compareTo(IncludedItems.numberOf(other));
            }
        });
        Map<String, List<Object>> byVendor = new LinkedHashMap<String, List<Object>>();
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> values = Beans.fields(items.get(i));
            String chosen = String.valueOf(values.containsKey(initials + "Ids") ? values.get(initials + "Ids") : values.get("vendId"));
            List<String> vendors = new ArrayList<String>();
            for (int s = 0; s < store.size(); s++) {
                Object pk = Beans.values(store.get(s)).get("pk");
                Map<String, Object> key = Beans.isKey(pk) ? Beans.values(pk) : null;
                if (key != null && key.get("vendorItem") instanceof Byte && Beans.equal(key.get("partNumber"), values.get("partNumber"))
                    && Beans.equal(key.get("partType"), values.get("partType"))
                    && (chosen + ",").matches("(?s)(.*\\D)?0*" + key.get("vendorItem") + ",.*")) {
                    vendors.add(String.valueOf(Beans.values(store.get(s)).get("vendorId")));
                }
            }
            if (vendors.isEmpty() && values.get("vendIdWritein") != null && !"".equals(values.get("vendIdWritein"))) {
                vendors.add(String.valueOf(values.get("vendIdWritein")));
            }
            for (int v = 0; v < vendors.size(); v++) {
                if (!byVendor.containsKey(vendors.get(v))) {
                    byVendor.put(vendors.get(v), new ArrayList<Object>());
                }
                byVendor.get(vendors.get(v)).add(items.get(i));
            }
        }
        Collection rows = (Collection) ModuleStore.emptyValue(method.getReturnType());
        for (Iterator<Map.Entry<String, List<Object>>> it = byVendor.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, List<Object>> e = it.next();
            Object made = server.invoke(new ServerAction(module, add.getName(), new Object[] {e.getKey()}, add.getParameterTypes()), user);
            // addWorkOrder(vendorId) answers the number of the WO made
            made = made instanceof String ? OrderItems.holder(store, made) : made;
            Object own = Beans.fields(made).get(Beans.decapitalize(noun) + "Item");
            for (int i = 0; own instanceof Collection && i < e.getValue().size(); i++) {
                Map<String, Object> values = Beans.fields(e.getValue().get(i));
                // (number, item number, part, quantity, and any other text empty)
                Object[] params = new Object[init.getParameterTypes().length];
                for (int p = 0, texts = 0; p < params.length; p++) {
                    Class type = init.getParameterTypes()[p];
                    params[p] = type == PartPK.class ? new PartPK((String) values.get("partNumber"), (String) values.get("partType"))
                                : type == BigDecimal.class ? values.get("quantity")
                                : type != String.class ? null
                                : texts++ == 0 ? Beans.values(made).get(ModuleStore.namedKey(record)) : texts == 2 ? String.format("%03d", i + 1) : "";
                }
                Object item = server.invoke(new ServerAction(module, init.getName(), params, init.getParameterTypes()), user);
                // the worksheet item's required date (delivery) as the item's date required and original one
                Beans.set(item, "dateRequired", values.get("delivery"));
                Beans.set(item, "original", values.get("delivery"));
                // a PO's item: the vendor's price for its part as its cost (OrderTotals)
                OrderTotals.vendorPrice(store, made, item, e.getKey());
                ((Collection) own).add(item);
            }
            server.invoke(new ServerAction(module, "update" + noun, new Object[] {made}, new Class[] {record}), user);
            // rows of the items where the row holds an item's key (a WorkOrderItemListResult's woItemPk), else of the record
            Class row = ModuleStore.elementType(method);
            Object item = own instanceof Collection && !((Collection) own).isEmpty() ? ((Collection) own).iterator().next() : null;
            boolean ofItems = item != null && Beans.values(item).get("pk") != null && Rows.properties(row).containsValue(Beans.values(item).get("pk").getClass());
            for (Iterator held = ofItems ? ((Collection) own).iterator() : Arrays.asList(made).iterator(); held.hasNext();) {
                rows.add(Rows.build(row, held.next(), store, 0));
            }
        }
        return rows;
    }
}
