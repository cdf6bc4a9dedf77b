// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.InventoryTotalResult;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.RefdocVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the parts in WIP, SIP, SIT and QA
 * (findPartWithWipQtyListResults, findPartWithSipQtyListResults, findPartWithSITQtyListResults,
 * findPartWithQAQtyListResults, their counts). Each part's row takes its on hand as Stock gives
 * it, its part's inventory's average and standard cost and list price, and what it holds: in WIP
 * (inWipQty) what was issued of it to WO items not yet received in full, of WOs not CLOSED
 * (WipItems), in SIP
 * (inSipQty) what its items hold in process of shipping (OrderItems.inSip), in SIT (inSITQty)
 * what shippers shipped of it that their receivers have not taken in (Stock's inSTO), in QA
 * (inQAQty) its quantities in QA (Stock's inQualityCheckingQty: QaPulls); only the parts that
 * hold some are listed. A WIP row's reference documents (refDocDetails) are the WO items that
 * hold it, each with the quantity issued to it (RefdocVO: torderNumber, titemNumber, qty). The
 * parts without location (findPartWithOnHandList(checked, partNumber, partType), its count) are
 * those that have no on-hand record at a location named, with their on hand, only those with some
 * where checked is set; the locations with zero (findPartOnhandIsZeroByPart(pk), its count) the
 * on-hand records (Stock's) of the parts that the key's number begins and type names (ALL: any)
 * that hold nothing. It computes nothing else.
 */
class Holdings {

    private static final String[] HELD = {"inWipQty", "inSipQty", "inSITQty", "inQAQty"};

    /**
     * The rows that hold some, with their figures (see the class comment); all of them where its
     * rows aren't such.
     */
    static List<Object> narrow(List<Object> store, Stock stock, List<Object> rows) {
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            String name = null;
            for (int h = 0; h < HELD.length; h++) {
                name = Rows.properties(row.getClass()).get(HELD[h]) == BigDecimal.class ? HELD[h] : name;
            }
            Object part = Beans.values(row).get("partPk");
            if (!Rows.isRow(row.getClass()) || name == null || !(part instanceof PartPK)) {
                return rows;
            }
            Object inventory = Beans.values(WorkOrderMoves.part(store, (PartPK) part)).get("partInventory");
            Map<String, Object> own = inventory == null ? new HashMap<String, Object>() : Beans.values(inventory);
            Map<String, Object> figures = stock.partFigures((PartPK) part);
            BigDecimal held = BigDecimal.ZERO;
            List<Object> moved = name.equals("inWipQty") ? WipItems.rows(store)
                                 : name.equals("inSipQty") ? OrderItems.inSip(store, stock, Stock.named("InSipAudittListResult"), null, new Object[0]) : new ArrayList<Object>();
            // a WIP row's reference documents (refDocDetails): the WO items that hold it, each with the quantity issued to it
            Map<String, RefdocVO> docs = new LinkedHashMap<String, RefdocVO>();
            for (int m = 0; m < moved.size(); m++) {
                Map<String, Object> values = Beans.values(moved.get(m));
                boolean of = part.equals(values.get("pk")) || part.equals(new PartPK((String) values.get("partNumber"), (String) values.get("partType")));
                held = of ? held.add((BigDecimal) values.get(name.equals("inWipQty") ? "issuedQty" : "totInSIPQty")) : held;
                String item = values.get("workOrderNumber") + "." + values.get("workOrderItemNumber");
                if (of && name.equals("inWipQty") && !docs.containsKey(item)) {
                    docs.put(item, new RefdocVO());
                    docs.get(item).setTorderNumber((String) values.get("workOrderNumber"));
                    docs.get(item).setTitemNumber((String) values.get("workOrderItemNumber"));
                }
                if (of && name.equals("inWipQty")) {
                    docs.get(item).setQty(Pickings.total(Arrays.asList(docs.get(item)), "qty").add((BigDecimal) values.get("issuedQty")));
                }
            }
            if (name.equals("inWipQty")) {
                Rows.set(row, "refDocDetails", new HashSet<Object>(docs.values()));
            }
            held = name.equals("inSITQty") ? (BigDecimal) figures.get("inSTO") : name.equals("inQAQty") ? (BigDecimal) figures.get("inQualityCheckingQty") : held;
            Rows.set(row, name, held);
            Rows.set(row, "onHand", figures.get("onhand"));
            Rows.set(row, "avgCost", own.get("averageCost") != null ? own.get("averageCost") : Beans.values(row).get("avgCost"));
            Rows.set(row, "stdCost", own.get("standardCost") != null ? own.get("standardCost") : Beans.values(row).get("stdCost"));
            Rows.set(row, "listPrice", own.get("listPrice") != null ? own.get("listPrice") : Beans.values(row).get("listPrice"));
            if (held.signum() > 0) {
                result.add(row);
            }
        }
        return result;
    }

    /**
     * The totals row of class t of the parts in WIP, SIP, SIT and QA and with excessive inventory
     * (getTotalPartWithWipQtyCost, getPartWithSipQtyTotal, ..., getPartWithExcessiveInventoryTotal),
     * of the parts with on loan (getPartOnLoanTotalAmount), and of the transfer receiver (shipper) items by date (findTransferReceiverItemsTotalByDate,
     * findTransferShipperItemsTotalByDate): the listed rows' quantities summed (transferQty, shippedQty,
     * receivedQty), and their average and standard cost and list price each times what they hold
     * (inWipQty ..., excessiveQty, onLoanQty; a transfer receiver item its receivedQty, a shipper item its shippedQty), summed.
     */
    static Object total(Class t, Collection rows) {
        Object total = Beans.newInstance(t);
        String[] costs = {"avgCost", "stdCost", "listPrice"};
        String held = Rows.properties(t).containsKey("onLoanQty") ? "onLoanQty" : !Rows.properties(t).containsKey("receivedQty") ? "excessiveQty" : t.getSimpleName().contains("Shipper") ? "shippedQty" : "receivedQty";
        for (int h = 0; h < HELD.length; h++) {
            held = Rows.properties(t).get(HELD[h]) == BigDecimal.class ? HELD[h] : held;
        }
        for (Map.Entry<String, Class> e : Rows.properties(t).entrySet()) {
            BigDecimal sum = BigDecimal.ZERO;
            for (Object row : e.getValue() == BigDecimal.class ? rows : new ArrayList<Object>()) {
                Map<String, Object> values = Beans.values(row);
                BigDecimal times = !Arrays.asList(costs).contains(e.getKey()) ? BigDecimal.ONE : values.get(held) instanceof BigDecimal ? (BigDecimal) values.get(held) : BigDecimal.ZERO;
                Object figure = values.get(e.getKey());
                sum = figure instanceof BigDecimal ? sum.add(((BigDecimal) figure).multiply(times)) : sum;
            }
            if (e.getValue() == BigDecimal.class) {
                Rows.set(total, e.getKey(), sum);
            }
        }
        return total;
    }

    /**
     * The inventory totals (getInventoryTotalResult): over the parts, their on hand, on loan, on
     * order and on demand (Stock.partFigures) and their inventory's in QA, min and max quantities,
     * each times the part's average (GlEntries.cost) and standard cost, summed; in WIP the parts in
     * WIP's totals row's costs. In shipping and on consignment stay 0.
     */
    static InventoryTotalResult inventory(List<Object> store, Stock stock, Object wip) {
        InventoryTotalResult result = new InventoryTotalResult();
        Beans.setEmptyValues(result);
        String[] lines = {"totalInWareHouse", "onhand", "totalOnloan", "onloanQty", "onorder", "onOrderQty", "ondemand", "onDemandQty",
                          "totalInQa", "inQualityCheckingQty", "minQty", "minQty", "maxQty", "maxQty"};
        BigDecimal[] sums = new BigDecimal[lines.length];
        Arrays.fill(sums, BigDecimal.ZERO);
        for (int i = 0; i < store.size(); i++) {
            PartVO part = store.get(i) instanceof PartVO ? (PartVO) store.get(i) : null;
            Map<String, Object> figures = part == null ? null : stock.partFigures(part.getPk());
            Map<String, Object> own = part == null || part.getPartInventory() == null ? new HashMap<String, Object>() : Beans.values(part.getPartInventory());
            BigDecimal std = own.get("standardCost") instanceof BigDecimal ? (BigDecimal) own.get("standardCost") : BigDecimal.ZERO;
            for (int l = 0; part != null && l < lines.length; l += 2) {
                Object qty = (l < 8 ? figures : own).get(lines[l + 1]);
                sums[l] = qty instanceof BigDecimal ? sums[l].add(GlEntries.cost(store, part.getPk()).multiply((BigDecimal) qty)) : sums[l];
                sums[l + 1] = qty instanceof BigDecimal ? sums[l + 1].add(std.multiply((BigDecimal) qty)) : sums[l + 1];
            }
        }
        for (int l = 0; l < lines.length; l += 2) {
            Rows.set(result, lines[l] + "ByAvgCost", sums[l]);
            Rows.set(result, lines[l] + "ByStdCost", sums[l + 1]);
        }
        Rows.set(result, "totalInWipByAvgCost", Beans.values(wip).get("avgCost"));
        Rows.set(result, "totalInWipByStdCost", Beans.values(wip).get("stdCost"));
        return result;
    }

    /**
     * The parts without location that the finder keeps (see the class comment); the rows of any
     * other finder.
     */
    static List<Object> unlocated(Stock stock, Method method, Object[] args, List<Object> rows) {
        if (!method.getName().matches("(find|get)PartWithOnHand(List|Count)") || args.length == 0 || !(args[0] instanceof Boolean)) {
            return rows;
        }
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            Object part = Beans.values(rows.get(i)).get("partPk");
            boolean located = !(part instanceof PartPK);
            for (Object onhand : located ? new ArrayList<Object>() : stock.of(PartOnhandVO.class, part)) {
                located = located || ((PartOnhandVO) onhand).getPk().getLocation().trim().length() > 0;
            }
            BigDecimal onhand = located ? BigDecimal.ZERO : (BigDecimal) stock.partFigures((PartPK) part).get("onhand");
            Rows.set(rows.get(i), "onhand", onhand);
            if (!located && (onhand.signum() > 0 || !Boolean.TRUE.equals(args[0]))) {
                result.add(rows.get(i));
            }
        }
        return result;
    }

    /**
     * The locations with zero (see the class comment), else null.
     */
    static List<Object> zero(Stock stock, Method method, Object[] args) {
        if (!method.getName().equals("findPartOnhandIsZeroByPart") || args.length != 1 || !(args[0] instanceof PartPK)) {
            return null;
        }
        PartPK part = (PartPK) args[0];
        List<Object> result = new ArrayList<Object>();
        for (Object located : stock.of(PartOnhandVO.class, null)) {
            PartOnhandVO onhand = (PartOnhandVO) located;
            if ((onhand.getOnHandQuantity() == null || onhand.getOnHandQuantity().signum() == 0) && onhand.getPk().getPartNumber().startsWith(part.getPartNumber() == null ? "" : part.getPartNumber())
                && (part.getPartType() == null || part.getPartType().matches("|ALL") || part.getPartType().equals(onhand.getPk().getPartType()))) {
                result.add(onhand);
            }
        }
        return result;
    }
}
