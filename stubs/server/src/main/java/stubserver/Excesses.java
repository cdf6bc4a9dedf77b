// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartPK;
import bb.common.PartWithExcessiveInventoryListResult;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the parts with excessive inventory
 * (findPartWithExcessiveInventoryListResults(addMaxQty), its count). Each part's row takes its
 * on hand, on order and on demand as Stock gives them, its part's inventory's average and standard
 * cost, and its excess
 * (excessiveQty) is on hand plus on order less on demand, less its maximum (maxQty) where the
 * screen's Consider Max Qty (addMaxQty) is ticked, as the row's ORDER_BY_EXCESSIVEQTY reads it,
 * with that excess times its average and standard cost (excessiveTotalAvgCost,
 * excessiveTotalStdCost); only the parts with an excess are listed. It computes nothing else.
 */
class Excesses {

    /**
     * The rows with an excess, with their figures, as the class comment says; the rows of any
     * other finder.
     */
    static List<Object> narrow(List<Object> store, Stock stock, Method method, Object[] args, List<Object> rows) {
        if (!method.getName().matches("(find|get)PartWithExcessiveInventoryListResults(Count)?") || args.length == 0 || !(args[0] instanceof Boolean)) {
            return rows;
        }
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            PartWithExcessiveInventoryListResult row = rows.get(i) instanceof PartWithExcessiveInventoryListResult ? (PartWithExcessiveInventoryListResult) rows.get(i) : null;
            PartPK part = row == null ? null : row.getPartPk();
            if (part == null) {
                continue;
            }
            Map<String, Object> figures = stock.partFigures(part);
            // its average and standard cost, its part's inventory's
            Object inventory = Beans.values(WorkOrderMoves.part(store, part)).get("partInventory");
            Object avg = inventory == null ? null : Beans.values(inventory).get("averageCost");
            Object std = inventory == null ? null : Beans.values(inventory).get("standardCost");
            Rows.set(row, "avgCost", avg instanceof BigDecimal ? avg : row.getAvgCost());
            Rows.set(row, "stdCost", std instanceof BigDecimal ? std : row.getStdCost());
            Rows.set(row, "onHand", figures.get("onhand"));
            Rows.set(row, "onOrder", figures.get("onOrderQty"));
            Rows.set(row, "onDemand", figures.get("onDemandQty"));
            BigDecimal excess = ((BigDecimal) figures.get("onhand")).add((BigDecimal) figures.get("onOrderQty")).subtract((BigDecimal) figures.get("onDemandQty"));
            excess = Boolean.TRUE.equals(args[0]) && row.getMaxQty() != null ? excess.subtract(row.getMaxQty()) : excess;
            Rows.set(row, "excessiveQty", excess);
            Rows.set(row, "excessiveTotalAvgCost", excess.multiply(row.getAvgCost() == null ? BigDecimal.ZERO : row.getAvgCost()));
            Rows.set(row, "excessiveTotalStdCost", excess.multiply(row.getStdCost() == null ? BigDecimal.ZERO : row.getStdCost()));
            if (excess.signum() > 0) {
                result.add(row);
            }
        }
        return result;
    }
}
