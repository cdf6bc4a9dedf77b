// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2DoubleCost;
import bb.common.NonproductivePickingItemIssuedListResult;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.YearMonthManager;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): shipping a non-productive picking, which
 * has no shipper of its own. makeNonproductivePickingShipper(agent): each ShipperItemAgent's item
 * of the picking that the agent names (its itemNumber, the item's pickingItemNumber) has its
 * issuedQuantity raised by the total shipped (totalShippedQty), which its shipping result then
 * shows as shipped (quantityShip, Receipts.fill), and is CLOSED where that is its quantity, so
 * that the result no longer offers it (DoneOrders.offered); its part's on hand falls at each
 * detail's location (locate) by the quantity shipped there, and the issue is kept as a
 * NonproductivePickingItemIssuedListResult (the picking and item, part, description (else its part's), quantity,
 * quantity issued, the item's cost and standard cost (else the part's, GlEntries.cost), the day issued, and the quantity issued
 * times those costs as avgTotalAmount, issueAvgCostAmount and stdTotalAmount); it answers the
 * number of issues kept, which the shipment's issues carry as their orderNumber, so that the
 * parts-issued list opened with it (findNonproductivePickingIssuedItems) lists them. The GL NP item
 * report lists those of a month not yet made into a GL entry (findNonproductivePickingItemIssuedList(monthYear, ...)), and
 * getNonproductivePickingItemIssuedTotal(monthYear) sums their amounts (0 where none).
 */
class Pickings {

    private static final String SHIP = "makeNonproductivePickingShipper";

    /**
     * The answer to one of those calls, else null.
     */
    static Object answer(List<Object> store, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals(SHIP) && args.length == 1 && args[0] != null) {
            Map<String, Object> agent = Beans.fields(args[0]);
            Object picking = GlEntries.stored(store, "NonproductivePickingVO", "pickingNumber", agent.get("orderNumber"));
            for (Iterator it = picking != null && agent.get("items") instanceof Collection ? ((Collection) agent.get("items")).iterator() : null; it != null && it.hasNext();) {
                Object sent = it.next();
                if (sent != null) {
                    ship(store, picking, Beans.fields(sent));
                }
            }
            // the shipment's number, which its issues carry as their orderNumber
            Integer number = Integer.valueOf(issued(store, null).size());
            for (Iterator it = issued(store, null).iterator(); it.hasNext();) {
                NonproductivePickingItemIssuedListResult row = (NonproductivePickingItemIssuedListResult) it.next();
                row.setOrderNumber(row.getOrderNumber() == null ? number.toString() : row.getOrderNumber());
            }
            return number;
        }
        if (name.equals("findNonproductivePickingItemIssuedList") && args.length > 0) {
            Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
            result.addAll(issued(store, (String) args[0]));
            return result;
        }
        if (name.equals("getNonproductivePickingItemIssuedTotal") && args.length == 1) {
            BB2DoubleCost total = new BB2DoubleCost();
            total.setAvgAmount(total(issued(store, (String) args[0]), "avgTotalAmount"));
            total.setStdAmount(total(issued(store, (String) args[0]), "stdTotalAmount"));
            return total;
        }
        return null;
    }

    /**
     * Issues one item sent: the picking's item raised, the on hand lowered, the issue kept.
     */
    private static void ship(List<Object> store, Object picking, Map<String, Object> sent) {
        Object held = Beans.values(picking).get("pickingItems");
        BigDecimal total = sent.get("totalShippedQty") instanceof BigDecimal ? (BigDecimal) sent.get("totalShippedQty") : BigDecimal.ZERO;
        for (Iterator it = held instanceof Collection ? ((Collection) held).iterator() : null; it != null && it.hasNext();) {
            Object item = it.next();
            Map<String, Object> values = Beans.values(item);
            Object key = values.get("pk");
            if (key == null || !Beans.fields(key).get("pickingItemNumber").equals(sent.get("itemNumber")) || total.signum() == 0) {
                continue;
            }
            BigDecimal before = values.get("issuedQuantity") instanceof BigDecimal ? (BigDecimal) values.get("issuedQuantity") : BigDecimal.ZERO;
            Beans.set(item, "issuedQuantity", before.add(total));
            // issued in full: CLOSED, as an SO's item shipped in full, so that its shipping no longer offers it (DoneOrders)
            if (values.get("quantity") instanceof BigDecimal && before.add(total).compareTo((BigDecimal) values.get("quantity")) >= 0) {
                Beans.set(item, "status", "CLOSED");
            }
            Object details = sent.get("shipperItemDetails");
            for (Iterator d = details instanceof Collection ? ((Collection) details).iterator() : null; d != null && d.hasNext();) {
                Map<String, Object> detail = Beans.fields(d.next());
                if (detail.get("locate") instanceof String && detail.get("shippedQty") instanceof BigDecimal) {
                    Movements.onhand(store, item, (String) detail.get("locate"), ((BigDecimal) detail.get("shippedQty")).negate());
                }
            }
            NonproductivePickingItemIssuedListResult row = new NonproductivePickingItemIssuedListResult();
            row.setPickingNumber((String) Beans.fields(key).get("pickingNumber"));
            row.setPickingItemNumber((String) sent.get("itemNumber"));
            row.setPartNumber((String) values.get("partNumber"));
            row.setPartType((String) values.get("partType"));
            // its part's description where the item has none
            row.setPartDesc((String) (values.get("description") == null || "".equals(values.get("description"))
                                      ? Beans.values(WorkOrderMoves.part(store, new PartPK(row.getPartNumber(), row.getPartType()))).get("description") : values.get("description")));
            row.setQty((BigDecimal) values.get("quantity"));
            row.setIssuedQty(total);
            BigDecimal cost = values.get("cost") instanceof BigDecimal && ((BigDecimal) values.get("cost")).signum() != 0 ? (BigDecimal) values.get("cost") : GlEntries.cost(store, new PartPK(row.getPartNumber(), row.getPartType()));
            BigDecimal std = values.get("stdCost") instanceof BigDecimal && ((BigDecimal) values.get("stdCost")).signum() != 0 ? (BigDecimal) values.get("stdCost") : GlEntries.cost(store, new PartPK(row.getPartNumber(), row.getPartType()));
            row.setAvgCost(cost);
            row.setIssueAvgCost(cost);
            row.setStdCost(std);
            row.setDateIssue(new Date());
            Rows.set(row, "avgTotalAmount", cost.multiply(total));
            Rows.set(row, "issueAvgCostAmount", cost.multiply(total));
            Rows.set(row, "stdTotalAmount", std.multiply(total));
            store.add(row);
            return;
        }
    }

    /**
     * An item made by init... that shows its part's on hand, on order and on demand (onHand,
     * onOrder, onDemand: InitNonproductivePickingItem's), with those of its part (Stock), the
     * part's standard cost as its stdCost and, where it has none, the part's description and unit.
     */
    static Object init(List<Object> store, Stock stock, Object made) {
        if (made == null || !Rows.properties(made.getClass()).containsKey("onOrder") || !(Beans.values(made).get("partNumber") instanceof String)) {
            return made;
        }
        PartPK part = new PartPK((String) Beans.values(made).get("partNumber"), (String) Beans.values(made).get("partType"));
        Map<String, Object> figures = stock.partFigures(part);
        Rows.set(made, "onHand", figures.get("onhand"));
        Rows.set(made, "onOrder", figures.get("onOrderQty"));
        Rows.set(made, "onDemand", figures.get("onDemandQty"));
        // the part's inventory where getPartInventoryByPk reads it (one that updatePartInventory stored, else the part's own: Inventories)
        Object stored = Inventories.record(store, PartInventoryVO.class, part);
        Object standard = stored instanceof PartInventoryVO ? ((PartInventoryVO) stored).getStandardCost() : null;
        if (standard != null) {
            Rows.set(made, "stdCost", standard);
        }
        // the part's description, which the item editor shows and saves back, and its unit (partUnit), which the item table shows
        Map<String, Object> partValues = Beans.values(WorkOrderMoves.part(store, part));
        for (String[] name : new String[][] {{"description", "description"}, {"unit", "partUnit"}}) {
            Object own = Beans.values(made).get(name[0]);
            Object value = partValues.get(name[1]);
            if ((own == null || "".equals(own)) && value instanceof String) {
                Rows.set(made, name[0], value);
            }
        }
        return made;
    }

    /**
     * The issues kept, of the month where one is sent (Dec26, DEC26) and then those not yet made
     * into a GL entry (makeNonproductivePickingGl gives them its number: GlEntries).
     */
    static List<Object> issued(List<Object> store, String month) {
        List<Object> result = new java.util.ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof NonproductivePickingItemIssuedListResult
                && (month == null || month.equalsIgnoreCase(YearMonthManager.getYearMonth(((NonproductivePickingItemIssuedListResult) store.get(i)).getDateIssue()))
                                     && Beans.blank(((NonproductivePickingItemIssuedListResult) store.get(i)).getGlNumber()))) {
                result.add(store.get(i));
            }
        }
        return result;
    }

    /**
     * The sum of the rows' amounts of that name.
     */
    static BigDecimal total(List rows, String name) {
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; rows != null && i < rows.size(); i++) {
            Object amount = rows.get(i) == null ? null : Beans.fields(rows.get(i)).get(name);
            total = amount instanceof BigDecimal ? total.add((BigDecimal) amount) : total;
        }
        return total;
    }
}
