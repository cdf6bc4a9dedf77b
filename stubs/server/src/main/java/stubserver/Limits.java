// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Part;
import bb.common.PartInventoryVO;
import bb.common.PartPK;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a finder of rows with an on hand whose
 * name ends in a limit that the rows hold (findInventoryListResultOnlyWithMinQty: minQty,
 * findInventoryListResultGTMaxQty: maxQty; not WithMinAndMaxQty) lists only the rows whose part's
 * on hand (Stock: its on-hand records) is past that limit, where one is set (in the part's
 * inventory where getPartInventoryByPk reads it, Inventories, as the part inventory import sets
 * it): below a minimum, above a maximum; each row shows that on hand, and its part's on order and
 * on demand (onOrder, onDemand) as the part screen shows them: those of the part's inventory
 * (Stock: its onOrderQty, onDemandQty).
 */
class Limits {

    /**
     * The rows that the finder keeps (see the class comment); all of them where its name names
     * no limit of its rows.
     */
    static List<Object> narrow(List<Object> store, Stock stock, Method method, List<Object> rows) {
        String[] named = method.getName().matches(".*(?<!And)(Min|Max)[A-Z][a-z]*")
                         ? method.getName().replaceFirst("^.*(Min|Max)([A-Z][a-z]*)$", "$1 $2").split(" ") : null;
        if (named == null) {
            return rows;
        }
        String limit = named[0].toLowerCase() + named[1];
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            Map<String, Class> properties = Rows.properties(row.getClass());
            if (!Rows.isRow(row.getClass()) || properties.get(limit) != BigDecimal.class || properties.get("onhand") != BigDecimal.class) {
                return rows;
            }
            stock.figures(row);
            // the limit where getPartInventoryByPk reads it (one that updatePartInventory stored, as the part inventory import does: Inventories)
            Object inventory = part(row) == null ? null : Inventories.record(store, PartInventoryVO.class, part(row));
            if (inventory != null && Beans.values(inventory).get(limit) instanceof BigDecimal) {
                Rows.set(row, limit, Beans.values(inventory).get(limit));
            }
            Map<String, Object> values = Rows.values(row, Arrays.asList(limit, "onhand"));
            BigDecimal set = (BigDecimal) values.get(limit);
            BigDecimal onhand = (BigDecimal) values.get("onhand");
            if (set != null && set.signum() > 0 && onhand != null && onhand.compareTo(set) == (named[0].equals("Min") ? -1 : 1)) {
                result.add(row);
                figures(stock, row);
            }
        }
        return result;
    }

    /**
     * Sets the row's on... figures (onOrder, onDemand) to the ...Qty of the same name of its
     * part's inventory (PartInventoryVO) as Stock gives them to the part screen.
     */
    private static void figures(Stock stock, Object row) {
        Object part = part(row);
        if (part == null) {
            return;
        }
        Map<String, Object> figures = stock.partFigures((PartPK) part);
        for (Map.Entry<String, Class> e : Rows.properties(row.getClass()).entrySet()) {
            if (e.getValue() == BigDecimal.class && e.getKey().matches("on(Order|Demand)") && figures.get(e.getKey() + "Qty") instanceof BigDecimal) {
                Rows.set(row, e.getKey(), figures.get(e.getKey() + "Qty"));
            }
        }
    }

    /**
     * The row's part's key (of its BB2Part or PartPK), else null.
     */
    private static Object part(Object row) {
        Object part = null;
        for (Iterator<Object> it = Beans.values(row).values().iterator(); it.hasNext();) {
            Object value = it.next();
            part = value instanceof BB2Part ? ((BB2Part) value).getPartPk() : value instanceof PartPK ? value : part;
        }
        return part;
    }
}
