// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a part's last purchase order. It
 * computes nothing. An order item received (Movements: makeReceiver, or items received onto a
 * receiver, of a purchase order's item) is its part's last order: each text of the part's records
 * named last and a field of the order item's key (a PartInventoryVO's lastPurchaseOrderNumber and
 * lastPurchaseOrderItemNumber, from the PurchaseOrderItemPK's purchaseOrderNumber and
 * purchaseOrderItemNumber) takes that field's value. The part's records are the stored records of
 * the part's key and those that they hold in a property of their own (a part's inventory, which
 * the part screen's Inventory tab and Update wizard show as Last PO), those of the tool room
 * (ToolVO, ToolInventoryVO) only where the order item comes from the TOOL ROOM, the others only
 * where it doesn't. The order's vendor row for the part (a stored PartVendorVO or ToolVendorVO, held
 * or on its own, whose key names the part and whose vendorId is the vendorId of the order that holds
 * the item) takes the same texts, and its lastPurchaseCost the order item's costPerUnit.
 */
class LastOrders {

    /**
     * Stamps the order item's key on its part's records where the item is received (verb
     * Received).
     */
    static void received(List<Object> store, Object orderItem, String verb) {
        Map<String, Object> item = orderItem == null || verb == null || !verb.startsWith("Receiv") ? null : Beans.values(orderItem);
        Object key = item == null ? null : item.get("pk");
        if (!Beans.isKey(key) || !(item.get("partNumber") instanceof String) || "".equals(item.get("partNumber"))) {
            return;
        }
        boolean tool = String.valueOf(item.get("partFrom")).toUpperCase().startsWith("TOOL");
        Map<String, Object> fields = Beans.fields(key);
        for (int i = 0; i < store.size(); i++) {
            Object record = store.get(i);
            Object pk = Beans.values(record).get("pk");
            Map<String, Object> part = Beans.isKey(pk) ? Beans.fields(pk) : null;
            if (part == null || part.size() != 2 || !ofPart(item, part, record, tool)) {
                continue;
            }
            stamp(record, fields);
            for (Iterator<Object> it = Beans.values(record).values().iterator(); it.hasNext();) {
                Object held = it.next();
                if (held != null && held != pk && ModuleStore.isRecord(held.getClass()) && !Rows.isRow(held.getClass())
                    && Joins.ownRecord(record.getClass(), held.getClass())) {
                    stamp(held, fields);
                }
            }
        }
        vendorRows(store, orderItem, item, fields, tool);
    }

    /**
     * Stamps the order item's key and unit cost on the vendor rows of its part for the vendor of
     * the order that holds it.
     */
    private static void vendorRows(List<Object> store, Object orderItem, Map<String, Object> item, Map<String, Object> fields, boolean tool) {
        Object vendor = null;
        for (int i = 0; vendor == null && i < store.size(); i++) {
            for (Iterator<Object> it = Beans.values(store.get(i)).values().iterator(); it.hasNext();) {
                Object value = it.next();
                if (value instanceof Collection && holds((Collection) value, orderItem)) {
                    vendor = Beans.values(store.get(i)).get("vendorId");
                }
            }
        }
        if (!(vendor instanceof String) || "".equals(vendor)) {
            return;
        }
        List<Object> records = Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            Object record = records.get(i);
            Map<String, Object> values = Beans.values(record);
            Object pk = values.get("pk");
            Map<String, Object> part = Beans.isKey(pk) ? Beans.fields(pk) : null;
            if (part == null || part.size() < 3 || !vendor.equals(values.get("vendorId")) || !ofPart(item, part, record, tool)) {
                continue;
            }
            stamp(record, fields);
            if (Rows.properties(record.getClass()).get("lastPurchaseCost") == BigDecimal.class && item.get("costPerUnit") instanceof BigDecimal) {
                Rows.set(record, "lastPurchaseCost", item.get("costPerUnit"));
            }
        }
    }

    /**
     * Whether the key fields name the order item's part, and the record is of the tool room where
     * the item comes from it, else not.
     */
    private static boolean ofPart(Map<String, Object> item, Map<String, Object> part, Object record, boolean tool) {
        return item.get("partNumber").equals(part.get("partNumber")) && Beans.equal(item.get("partType"), part.get("partType"))
               && tool == record.getClass().getSimpleName().startsWith("Tool");
    }

    /**
     * Whether the collection holds that very object.
     */
    private static boolean holds(Collection values, Object o) {
        for (Iterator it = values.iterator(); it.hasNext();) {
            if (it.next() == o) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets each text of the record named last and a field of the key to that field's value.
     */
    private static void stamp(Object record, Map<String, Object> fields) {
        Map<String, Class> properties = Rows.properties(record.getClass());
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            String name = "last" + Rows.capitalize(f.getKey());
            if (properties.get(name) == String.class && f.getValue() instanceof String) {
                Rows.set(record, name, f.getValue());
            }
        }
    }
}
