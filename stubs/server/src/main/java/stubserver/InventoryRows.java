// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Part;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.gui.base.PartFromComboBox;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the rows of a part's inventory that a
 * finder lists (InventoryListResult: the inventory list, the audit of last inventory dates),
 * those of a row class that holds a part (a BB2Part), its location and its lastInDate and
 * lastOutDate. There is one row for each stored part (PartVO) not flagged deleted, built from it,
 * with the part's on hand, on order and on demand as the part screen shows them (Stock); its
 * location the locations of its on-hand records (PartOnhandVO), joined by commas as the server's
 * group_concat joins them; its lastInDate the latest date (dateReceived) of the stored records
 * whose items of that part received something (a receiver's), its lastOutDate that (dateShipped,
 * else shippedDate, else the time that the record was stored, its lastChangeTime) of those whose
 * items shipped something of it (a shipper's); and its totalInventory the sum of its figures (in
 * QA, on hand, SIP, WIP, on loan, in STO), as the client's ORDER_BY_TOTALINVENTORY adds them. It
 * computes nothing beyond these.
 */
class InventoryRows {

    // the dates of a movement where its date<Verb> is unset: its <verb>Date, else the time it was stored (Stamps)
    private static final String[] DATES = {"VERBDate", "lastChangeTime", "lastChangeDate", "adate"};

    // the figures that a row's totalInventory adds (InventoryListResult.ORDER_BY_TOTALINVENTORY)
    private static final List<String> FIGURES = Arrays.asList("inQa", "onhand", "inSip", "inWip", "onLoan", "inSTO");

    /**
     * The stored rows where there are any or the class isn't such a row class, else the parts'
     * rows (see the class comment).
     */
    static List<Object> rows(List<Object> store, Stock stock, List<Object> stored, Class t) {
        Map<String, Class> properties = t == null ? null : Rows.properties(t);
        if (!stored.isEmpty() || properties == null || !Rows.isRow(t) || properties.get("part") != BB2Part.class
            || properties.get("location") != String.class || properties.get("lastInDate") != Date.class
            || properties.get("lastOutDate") != Date.class) {
            return stored;
        }
        List<Object> result = new ArrayList<Object>();
        for (int s = 0; s < store.size(); s++) {
            Object part = store.get(s);
            Object key = Beans.values(part).get("pk");
            if (part.getClass() != Stock.named("PartVO") || !(key instanceof PartPK) || Boolean.TRUE.equals(Beans.values(part).get("deleted"))) {
                continue;
            }
            Object row = Rows.build(t, part, store, 1);
            // a stored part is an inventory part (the code of the client's PartFromComboBox), so its link opens it
            Rows.set(row, "part", new BB2Part((PartPK) key, PartFromComboBox.INVENTORY));
            stock.figures(row);
            BigDecimal total = BigDecimal.ZERO;
            for (int f = 0; properties.get("totalInventory") == BigDecimal.class && f < FIGURES.size(); f++) {
                Object figure = Beans.values(row).get(FIGURES.get(f));
                total = figure instanceof BigDecimal ? total.add((BigDecimal) figure) : total;
            }
            Rows.set(row, "totalInventory", total);
            String locations = "";
            for (Iterator<Object> it = stock.of(PartOnhandVO.class, key).iterator(); it.hasNext();) {
                locations += (locations.length() == 0 ? "" : ",") + ((PartOnhandVO) it.next()).getPk().getLocation();
            }
            Rows.set(row, "location", locations);
            Rows.set(row, "lastInDate", last(store, (PartPK) key, "Received"));
            Rows.set(row, "lastOutDate", last(store, (PartPK) key, "Shipped"));
            result.add(row);
        }
        return result.isEmpty() ? stored : result;
    }

    /**
     * The latest date<Verb> (dateReceived, dateShipped; else as DATES) of the stored records that
     * hold an item of the part whose quantity named for the verb (quantityReceived; quantityShip,
     * quantityShipped) is more than nothing, or null.
     */
    private static Date last(List<Object> store, PartPK part, String verb) {
        Date last = null;
        for (int s = 0; s < store.size(); s++) {
            Map<String, Object> record = Beans.values(store.get(s));
            Object date = record.get("date" + verb);
            // where that is unset (a shipper's dateShipped, which the stand-in doesn't stamp), its shippedDate, else when it was stored
            for (int d = 0; d < DATES.length && !(date instanceof Date); d++) {
                date = record.get(DATES[d].replace("VERB", verb.toLowerCase()));
            }
            for (Iterator<Object> values = date instanceof Date ? record.values().iterator() : null; values != null && values.hasNext();) {
                Object value = values.next();
                for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && items.hasNext();) {
                    Object item = items.next();
                    Map<String, Object> fields = item == null ? null : Beans.values(item);
                    Object moved = fields == null ? null : fields.containsKey("quantity" + verb) ? fields.get("quantity" + verb)
                                   : fields.get("quantity" + verb.replaceFirst("ped$", ""));
                    if (moved instanceof BigDecimal && ((BigDecimal) moved).signum() > 0 && part.getPartNumber().equals(fields.get("partNumber"))
                        && part.getPartType().equals(fields.get("partType")) && (last == null || ((Date) date).after(last))) {
                        last = (Date) date;
                    }
                }
            }
        }
        return last;
    }
}
