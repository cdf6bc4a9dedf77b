// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a row named for the item of a record
 * class (ShipperItemListResult: a ShipperItemVO, the item of a ShipperVO) that has as a text the
 * key of the record that holds such items (a shipper's shipperNumber) is a row of such an item,
 * so one built from a record of another name is listed only where that record gives it that
 * number (Finders.built): the Shipping by date list and an MRP's Shippers tab list shipper items,
 * none where no shipper holds the part, never rows built from PO or RFQ items, which give them
 * only their item and part numbers. Such a row with a location map built from such an item with
 * its locations (a shipper item's) shows the item's quantity of its step (quantityShip) as its
 * quantity (not its SO item's soQuantity, which an updated item holds), where it leaves it unset
 * the item's locations as its location, and its holder's
 * status (the shipper's, not that of the SO item that the item was copied from), so Shipping by
 * date at Status OPEN lists the items of open shippers. It computes nothing.
 */
class HolderNumbers {

    /**
     * Fills the row built from the record, where it is a row of such an item with its locations,
     * as the class comment says.
     */
    static void fill(Object row, Object record, List<Object> store) {
        Map<String, Class> properties = Rows.properties(row.getClass());
        Map<String, Object> values = record == null ? null : Beans.values(record);
        if (values == null || properties.get("location") != Map.class || !(values.get("locations") instanceof Map)
            || NamedNumbers.record(row.getClass()) != record.getClass()) {
            return;
        }
        Map<String, Object> own = Beans.values(row);
        Object quantity = null;
        int quantities = 0;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (e.getKey().matches("quantity[A-Z]\\w*") && e.getValue() instanceof BigDecimal) {
                quantity = e.getValue();
                quantities++;
            }
        }
        if (properties.get("quantity") == BigDecimal.class && quantities == 1) {
            Rows.set(row, "quantity", quantity);
        }
        if (!(own.get("location") instanceof Map && !((Map) own.get("location")).isEmpty())) {
            Rows.set(row, "location", values.get("locations"));
        }
        Object status = properties.get("status") == String.class ? Holders.text(RowNames.holder(record, store), "status") : null;
        if (status != null) {
            Rows.set(row, "status", status);
        }
    }

    /**
     * Gives a row built from an item the values of the properties that the item has none of and
     * that its holder has (a packing box item row's dimension, grossWeight, netWeight and
     * weightUnit, its box's), where the row has none.
     */
    static void held(Object row, Object record, List<Object> store) {
        Object holder = record == null || !Rows.isRow(row.getClass()) ? null : RowNames.holder(record, store);
        Map<String, Object> values = holder == null ? new HashMap<String, Object>() : Beans.values(holder);
        for (Map.Entry<String, Object> e : Beans.values(row).entrySet()) {
            Object value = values.get(e.getKey());
            if (value != null && !Beans.getters(record.getClass()).containsKey(e.getKey()) && Beans.blank(e.getValue())
                && Beans.wrap(Rows.properties(row.getClass()).get(e.getKey())).isInstance(value)) {
                Rows.set(row, e.getKey(), value);
            }
        }
    }

    /**
     * Whether the row has a value for the named key of the record class that holds the items of
     * the record class its name begins with, where it has that key as a text; true where it has
     * none.
     */
    static boolean given(Object row) {
        Class item = NamedNumbers.record(row.getClass());
        String[] words = item == null ? new String[0] : item.getSimpleName().replaceFirst("VO$", "").split("(?<=[a-z0-9])(?=[A-Z])");
        for (int w = words.length - 1; w > 0; w--) {
            String name = "";
            for (int i = 0; i < w; i++) {
                name += words[i];
            }
            try {
                Class holder = Class.forName("bb.common." + name + "VO", false, row.getClass().getClassLoader());
                String key = ModuleStore.isRecord(holder) ? ModuleStore.namedKey(holder) : null;
                if (key == null || Rows.properties(row.getClass()).get(key) != String.class) {
                    return true;
                }
                Object value = Beans.values(row).get(key);
                return value != null && !"".equals(value);
            } catch (ClassNotFoundException ex) {
                // those words name no record
            }
        }
        return true;
    }
}
