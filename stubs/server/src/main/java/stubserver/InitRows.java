// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a row that an init... call answers for
 * a part (initPurchaseWorkSheetItemForPart(pk, itemNumber, partPk, quantity), the worksheet
 * screen's Add) holds, in each of its empty collections of records, the stored records of that
 * class that name that part by their key (its partVendors: the part's PartVendorVOs), as a row
 * built from a stored item does (an item that MRP adds to a worksheet: PartRows), and so does
 * such a row that a finder lists again (Receipts.held), with those stored by then. It computes
 * nothing.
 */
class InitRows {

    /**
     * Fills the row's empty collections of records with the stored records of the part that a
     * key sent names; answers the row.
     */
    static Object fill(List<Object> store, Object row, Object[] args) {
        Object part = null;
        for (int i = 0; row != null && Rows.isRow(row.getClass()) && i < args.length; i++) {
            part = part == null && Beans.isKey(args[i]) && Beans.values(args[i]).get("partNumber") instanceof String ? args[i] : part;
        }
        return fill(store, row, part, false);
    }

    /**
     * Fills a kept row's collections of records again with those now stored of the part that its
     * item names (a worksheet row's partVendors, which the worksheet's Save wrote with
     * updatePartVendor); answers the row.
     */
    static Object again(List<Object> store, Object row, Object item) {
        return fill(store, row, Beans.values(item).get("partNumber") instanceof String ? item : null, true);
    }

    private static Object fill(List<Object> store, Object row, Object part, boolean again) {
        List<Object> stored = part == null ? null : Rows.withNested(store);
        for (Iterator<Map.Entry<String, Object>> it = part == null ? null : Beans.values(row).entrySet().iterator(); it != null && it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            Class element = e.getValue() instanceof Collection && (again || ((Collection) e.getValue()).isEmpty()) ? Rows.elementClass(row.getClass(), e.getKey()) : null;
            if (element == null || Rows.isRow(element) || !Beans.getters(element).containsKey("pk")) {
                continue;
            }
            Collection collection = (Collection) e.getValue();
            collection.clear();
            for (int i = 0; i < stored.size(); i++) {
                Object pk = element.isInstance(stored.get(i)) ? Beans.values(stored.get(i)).get("pk") : null;
                if (Beans.isKey(pk) && Beans.values(pk).containsKey("partNumber")) {
                    collection.add(stored.get(i));
                }
            }
            // only the part's own (PartRows)
            PartRows.own(part, collection);
        }
        return row;
    }
}
