// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Util;
import bb.common.InventoryAuditReportResult;
import bb.common.NonproductivePickingItemIssuedListResult;
import bb.common.PartIssuedListResult;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the inventory audit of a part between
 * two days (makeAuditInventoryByPhyInventory(partPk, from, to), and the need-to-be-audited report
 * getAuditInventoryReport(pk, from, to): an InventoryAuditReportResult).
 * What moved is what the part's receiver items received (quantityReceived, receivedQty) and its
 * shipper items shipped (quantityShip, shippedQty ...) on their receiver's or shipper's day, and
 * what was issued of it to work orders (the parts issued rows) and non-productive pickings
 * (Pickings) on the day issued, and the moves that keep no record of their own, when they were
 * made: a DWO's issues and receipts (Disassemblies) and a count's adjustments when committed
 * (CycleCounts). The result carries the part and its description, what was
 * received (totalReceived) and issued (totalIssued) between the two days, both included, its on
 * hand at the end (totalNewOnhand: its on hand now less what moved in after the end) and at the
 * start (totalOldOnhand: that less what moved in between). The parts that the audit screen runs
 * through (findPhysicalInventoryPart(partNumber, partType, from, to)) are the stored parts whose number
 * begins with the text, of the type sent (any for ALL), that received or issued something between
 * the two days where either is sent. It computes nothing else.
 */
class InventoryAudits {

    // the moves kept for each store (moved)
    private static final Map<List<Object>, List<Object[]>> MOVES = Collections.synchronizedMap(new IdentityHashMap<List<Object>, List<Object[]>>());

    private static final String[] MOVED = {"quantityReceived", "receivedQty", "quantityShip", "quantityShipped", "shippedQty", "qtyShip"};

    /**
     * The audit of makeAuditInventoryByPhyInventory, else null.
     */
    static Object answer(List<Object> store, Stock stock, Method method, Object[] args) {
        if (method.getName().equals("findPhysicalInventoryPart") && args.length == 4) {
            // the parts to audit: the stored parts whose number begins with the text, of the type (any where ALL or blank),
            // that received or issued something between the two days (from, to) where either is sent
            Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
            for (int i = 0; i < store.size(); i++) {
                PartPK pk = store.get(i) instanceof PartVO ? ((PartVO) store.get(i)).getPk() : null;
                String type = args[1] == null ? "" : String.valueOf(args[1]);
                if (pk != null && pk.getPartNumber().startsWith(args[0] == null ? "" : String.valueOf(args[0]))
                    && (type.length() == 0 || type.equalsIgnoreCase("ALL") || type.equals(pk.getPartType()))
                    && (args[2] == null && args[3] == null || anyMoved(audit(store, stock, pk, args[2], args[3])))) {
                    result.add(pk);
                }
            }
            return result;
        }
        if (!method.getName().matches("makeAuditInventoryByPhyInventory|getAuditInventoryReport") || args.length != 3 || !(args[0] instanceof PartPK)) {
            return null;
        }
        return audit(store, stock, (PartPK) args[0], args[1], args[2]);
    }

    /**
     * Whether the audit found the part received or issued between its two days.
     */
    private static boolean anyMoved(InventoryAuditReportResult audit) {
        return audit.getTotalReceived().signum() != 0 || audit.getTotalIssued().signum() != 0;
    }

    /**
     * The part's audit between the two days (see the class comment), from the start where the
     * first isn't a day, to the end where the second isn't.
     */
    static InventoryAuditReportResult audit(List<Object> store, Stock stock, PartPK part, Object since, Object until) {
        Date from = since instanceof Date ? BB2Util.getDateWithMinTime((Date) since) : new Date(0);
        Date to = until instanceof Date ? BB2Util.getDateWithMaxTime((Date) until) : new Date(Long.MAX_VALUE);
        // received and issued between the days, and the net moved in after them
        BigDecimal[] moved = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (int i = 0; i < store.size(); i++) {
            Object record = store.get(i);
            if (record instanceof PartIssuedListResult && part.getPartNumber().equals(((PartIssuedListResult) record).getPartNumber())) {
                add(moved, ((PartIssuedListResult) record).getDateIssued(), ((PartIssuedListResult) record).getQtyIssued(), false, from, to);
            } else if (record instanceof NonproductivePickingItemIssuedListResult && part.getPartNumber().equals(((NonproductivePickingItemIssuedListResult) record).getPartNumber())
                       && Beans.equal(part.getPartType(), ((NonproductivePickingItemIssuedListResult) record).getPartType())) {
                add(moved, ((NonproductivePickingItemIssuedListResult) record).getDateIssue(), ((NonproductivePickingItemIssuedListResult) record).getIssuedQty(), false, from, to);
            } else if (record.getClass().getSimpleName().matches("\\w*(Receiver|Shipper)VO")) {
                boolean received = record.getClass().getSimpleName().endsWith("ReceiverVO");
                Map<String, Object> values = Beans.values(record);
                Object day = values.get(received ? "dateReceived" : "shippedDate");
                day = day instanceof Date ? day : values.get(received ? "receivedDate" : "dateShipped");
                day = day instanceof Date ? day : values.get("adate");
                List<Object> items = TransferReceipts.items(record);
                for (int j = 0; day instanceof Date && j < items.size(); j++) {
                    Map<String, Object> item = Beans.values(items.get(j));
                    BigDecimal quantity = null;
                    for (int k = 0; quantity == null && k < MOVED.length; k++) {
                        quantity = item.get(MOVED[k]) instanceof BigDecimal ? (BigDecimal) item.get(MOVED[k]) : null;
                    }
                    if (part.getPartNumber().equals(item.get("partNumber")) && Beans.equal(part.getPartType(), item.get("partType"))) {
                        add(moved, (Date) day, quantity, received, from, to);
                    }
                }
            }
        }
        // and the moves that keep no record of their own: DWO issues and receipts, counts committed
        List<Object[]> kept = MOVES.get(store);
        for (int i = 0; kept != null && i < kept.size(); i++) {
            if (part.equals(kept.get(i)[0])) {
                BigDecimal quantity = (BigDecimal) kept.get(i)[1];
                add(moved, (Date) kept.get(i)[2], quantity.abs(), quantity.signum() > 0, from, to);
            }
        }
        BigDecimal onhand = BigDecimal.ZERO;
        for (Object record : stock.of(PartOnhandVO.class, part)) {
            onhand = ((PartOnhandVO) record).getOnHandQuantity() == null ? onhand : onhand.add(((PartOnhandVO) record).getOnHandQuantity());
        }
        InventoryAuditReportResult result = new InventoryAuditReportResult();
        Rows.set(result, "partNumber", part.getPartNumber());
        Rows.set(result, "partType", part.getPartType());
        Rows.set(result, "partDescription", Beans.values(WorkOrderMoves.part(store, part)).get("description"));
        Rows.set(result, "totalReceived", moved[0]);
        Rows.set(result, "totalIssued", moved[1]);
        BigDecimal end = onhand.subtract(moved[2]);
        Rows.set(result, "totalNewOnhand", end);
        Rows.set(result, "totalOldOnhand", end.subtract(moved[0]).add(moved[1]));
        return result;
    }

    /**
     * Keeps a move of the part's on hand that no record of its own tells (a DWO's issue or receipt,
     * a count's adjustment): the quantity (in above 0, out below) and the time.
     */
    static synchronized void moved(List<Object> store, PartPK part, BigDecimal quantity) {
        if (!MOVES.containsKey(store)) {
            MOVES.put(store, new ArrayList<Object[]>());
        }
        MOVES.get(store).add(new Object[] {part, quantity, new Date()});
    }

    /**
     * Adds the quantity moved on the day: to what was received or issued where the day lies between
     * the two, to the net moved in after them where it lies after.
     */
    private static void add(BigDecimal[] moved, Date day, BigDecimal quantity, boolean received, Date from, Date to) {
        if (day == null || quantity == null || day.before(from)) {
            return;
        }
        if (day.after(to)) {
            moved[2] = received ? moved[2].add(quantity) : moved[2].subtract(quantity);
        } else {
            moved[received ? 0 : 1] = moved[received ? 0 : 1].add(quantity);
        }
    }
}
