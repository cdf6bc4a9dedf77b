// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartOnhandVO;
import bb.common.PartPK;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the locations of the items of a
 * result asked for by the initials of a stored record class before the result's own name
 * (getRtvShippingResult: a ReturnToVendorVO's ShippingResult, ReturnShipments.asks). Each item
 * that names a part holds, in its part...Locations (partOnhandLocations), the part's on-hand
 * records as the SO pick list reads them (Stock.of: one for each location, the last stored), each
 * with its own quantity, and its onhand is their sum. It computes nothing beyond that sum.
 */
class ReturnLocations {

    /**
     * The answer, its items' locations and on hand so set where the call asks for it by a stored
     * record's initials (see the class comment).
     */
    static Object own(List<Object> store, Stock stock, Method method, Object answer) {
        String name = method.getName().replaceFirst("^(get|find)", "");
        String result = method.getReturnType().getSimpleName();
        String words = name.endsWith(result) ? name.substring(0, name.length() - result.length()) : "";
        boolean asked = false;
        for (int i = 0; !asked && words.length() > 0 && i < store.size(); i++) {
            asked = ReturnShipments.asks(store.get(i).getClass(), words);
        }
        for (Iterator<Object> it = asked && answer != null && Rows.isRow(answer.getClass()) ? Beans.fields(answer).values().iterator() : null;
             it != null && it.hasNext();) {
            Object value = it.next();
            for (Iterator rows = value instanceof Collection ? ((Collection) value).iterator() : null; rows != null && rows.hasNext();) {
                Object row = rows.next();
                if (row != null && Rows.isRow(row.getClass())) {
                    locations(stock, row);
                }
            }
        }
        return answer;
    }

    /**
     * Sets the row's part...Locations to its part's on-hand records and its onhand to their sum.
     */
    private static void locations(Stock stock, Object row) {
        PartPK part = null;
        for (Iterator<Object> it = Beans.fields(row).values().iterator(); part == null && it.hasNext();) {
            Object value = it.next();
            part = value instanceof PartPK ? (PartPK) value : null;
        }
        List<Object> onhands = part == null ? null : stock.of(PartOnhandVO.class, part);
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; onhands != null && i < onhands.size(); i++) {
            BigDecimal quantity = ((PartOnhandVO) onhands.get(i)).getOnHandQuantity();
            total = quantity == null ? total : total.add(quantity);
        }
        Map<String, Class> properties = Rows.properties(row.getClass());
        for (Map.Entry<String, Class> e : onhands == null ? new HashMap<String, Class>().entrySet() : properties.entrySet()) {
            if (Collection.class.isAssignableFrom(e.getValue()) && e.getKey().matches("part\\w*Locations")) {
                Collection locations = (Collection) ModuleStore.emptyValue(e.getValue());
                locations.addAll(onhands);
                Rows.set(row, e.getKey(), locations);
            } else if (e.getValue() == BigDecimal.class && e.getKey().equals("onhand")) {
                Rows.set(row, e.getKey(), total);
            }
        }
    }
}
