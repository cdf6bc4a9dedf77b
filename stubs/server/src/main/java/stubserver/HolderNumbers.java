// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

/**
 * Stand-in for the application server (another program): a row named for the item of a record
 * class (ShipperItemListResult: a ShipperItemVO, the item of a ShipperVO) that has as a text the
 * key of the record that holds such items (a shipper's shipperNumber) is a row of such an item,
 * so one built from a record of another name is listed only where that record gives it that
 * number (Finders.built): the Shipping by date list and an MRP's Shippers tab list shipper items,
 * none where no shipper holds the part, never rows built from PO or RFQ items, which give them
 * only their item and part numbers. It computes nothing.
 */
class HolderNumbers {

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
