// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the stored records that a row built
 * from a record naming a part (a worksheet item's partNumber and partType) lists in a collection
 * of its own, where the record holds none, are those of its part where they name a part by their
 * key (a worksheet item row's partVendors: its part's PartVendorVOs, not the other parts').
 */
class PartRows {

    /**
     * Takes out of the collection the records whose key names another part than the record.
     */
    static void own(Object record, Collection collection) {
        Map<String, Object> part = record == null ? null : Beans.values(record);
        for (Iterator it = part != null && part.get("partNumber") instanceof String ? collection.iterator() : null; it != null && it.hasNext();) {
            Object pk = Beans.values(it.next()).get("pk");
            Map<String, Object> key = Beans.isKey(pk) ? Beans.values(pk) : null;
            if (key != null && key.containsKey("partNumber") && !(Beans.equal(key.get("partNumber"), part.get("partNumber"))
                                                                && Beans.equal(key.get("partType"), part.get("partType")))) {
                it.remove();
            }
        }
    }
}
