// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2DoubleCost;
import bb.common.BB2Part;
import bb.common.BB2PartTotalInWipDetailResult;
import bb.common.BillItemVO;
import bb.common.PartInWipForIDListResult;
import bb.common.PartIssuedListResult;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.WorkOrderInWipResult;
import bb.common.WorkOrderItemInWipListResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemPartDetailInWipVO;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): what is in work in process, the parts
 * issued to WO items (WorkOrderMoves' parts issued rows) that have not yet been received (their
 * assembled quantity below their quantity) of WOs not CLOSED. The WIP list
 * (findWorkOrderItemInWipList(month, ...),
 * its count) has a WorkOrderItemInWipListResult for each of those issues: its WO and item, the
 * part issued, its description, the WO item's quantity, the quantity issued, the day, the part's
 * cost (its inventory's averageCost, else standardCost: GlEntries.cost) and the quantity issued
 * times that cost as avgTotalAmount and stdTotalAmount; getWorkOrderItemPartInWipTotal sums
 * those (a BB2DoubleCost). makeWorkOrderInWipGlByMonth(month) makes the GL entry of that sum,
 * debited to the company's WIP account (its accounting settings' gaWip) and credited to its WOIC
 * account (gaWoic), and answers its number, not a new work order, keeping each of those rows as
 * a WorkOrderItemPartDetailInWipVO of that GL number (findWoiDetailInWipByGlNumber). The parts in
 * WIP by ID (findPartInWipForIDListResultsByVendorID, its count) are those rows as
 * PartInWipForIDListResults, with their WO's vendorId, narrowed by what is sent and by the ID
 * sent as that vendorId; getPartInWipForIDListResultsTotalByVendorID sums their quantity and
 * amounts. A part's In-WIP detail (getTotalInWipDetail(part)) holds, for each WO item that holds
 * some of the stored part in WIP, a WorkOrderInWipResult with the WO item, its part, quantity,
 * assembled quantity and date required, its WO's vendor, what it needs of the part by its part's
 * bill (quantityDemanded: BillIssues) and the part's quantity issued to it and in WIP, and their
 * sum as its totalInWip. It computes nothing else.
 */
class WipItems {

    /**
     * The answer to one of those calls, else null.
     */
    static Object answer(ModuleStore server, List<Object> store, Method method, Object[] args, String user) throws Exception {
        String name = method.getName();
        if (name.equals("findWorkOrderItemInWipList")) {
            Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
            result.addAll(rows(store));
            return result;
        } else if (name.equals("getWorkOrderItemInWipListCount")) {
            return Integer.valueOf(rows(store).size());
        } else if (name.equals("getWorkOrderItemPartInWipTotal")) {
            BB2DoubleCost total = new BB2DoubleCost();
            total.setAvgAmount(Pickings.total(rows(store), "avgTotalAmount"));
            total.setStdAmount(Pickings.total(rows(store), "stdTotalAmount"));
            return total;
        } else if (name.equals("findPartInWipForIDListResultsByVendorID") || name.equals("getPartInWipForIDListResultsTotalByVendorID")) {
            // the parts in WIP by ID: those rows, with their WO's vendor, narrowed by what is sent; its total sums them
            boolean paged = name.startsWith("find");
            List<Object> rows = Rows.narrow(store, rows(store, PartInWipForIDListResult.class), method, paged ? Arrays.copyOf(args, args.length - 2) : args, Rows.FIND, false);
            // the ID sent (iD) is the vendor's or department's of the rows' WO
            for (int i = rows.size() - 1; args.length > 3 && args[3] instanceof String && ((String) args[3]).trim().length() > 0 && i >= 0; i--) {
                if (!((String) args[3]).trim().equalsIgnoreCase(((PartInWipForIDListResult) rows.get(i)).getVendorId())) {
                    rows.remove(i);
                }
            }
            if (!paged) {
                PartInWipForIDListResult total = new PartInWipForIDListResult();
                for (String amount : new String[] {"issuedQty", "avgTotalAmount", "stdTotalAmount"}) {
                    Rows.set(total, amount, Pickings.total(rows, amount));
                }
                return total;
            }
            int first = Math.min(rows.size(), Math.max(0, ((Integer) args[args.length - 2]).intValue()));
            int count = ((Integer) args[args.length - 1]).intValue();
            Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
            result.addAll(rows.subList(first, count < 0 ? rows.size() : Math.min(rows.size(), first + count)));
            return result;
        } else if (name.equals("makeWorkOrderInWipGlByMonth")) {
            Object gl = GlEntries.make(server, user, "WIP " + args[0], GlEntries.setting(store, "gaWip", ""), null,
                                       GlEntries.setting(store, "gaWoic", ""), null, Pickings.total(rows(store), "avgTotalAmount"));
            // each row that the entry sums, kept as its WIP detail (findWoiDetailInWipByGlNumber)
            List<Object> details = rows(store, WorkOrderItemPartDetailInWipVO.class);
            for (int i = 0; i < details.size(); i++) {
                Rows.set(details.get(i), "glNumber", gl);
                Beans.setEmptyValues(details.get(i));
            }
            store.addAll(details);
            return gl;
        } else if (name.equals("getTotalInWipDetail") && args.length == 1 && args[0] instanceof BB2Part && WorkOrderMoves.part(store, ((BB2Part) args[0]).getPartPk()) instanceof PartVO) {
            // the part's In-WIP detail: a row for each WO item that holds it in WIP, and their sum
            Map<WorkOrderItemPK, WorkOrderInWipResult> details = new LinkedHashMap<WorkOrderItemPK, WorkOrderInWipResult>();
            for (Object o : rows(store, PartInWipForIDListResult.class)) {
                PartInWipForIDListResult row = (PartInWipForIDListResult) o;
                if (!((BB2Part) args[0]).getPartPk().equals(new PartPK(row.getPartNumber(), row.getPartType()))) {
                    continue;
                }
                WorkOrderItemPK pk = new WorkOrderItemPK(row.getWorkOrderNumber(), row.getWorkOrderItemNumber());
                WorkOrderItemVO item = (WorkOrderItemVO) WorkOrderMoves.items(store, pk).get(0);
                WorkOrderInWipResult detail = details.containsKey(pk) ? details.get(pk) : new WorkOrderInWipResult();
                BigDecimal held = Pickings.total(Arrays.asList(detail), "quantityInWip").add(row.getIssuedQty());
                // demanded: what the WO item needs of the part, by its part's bill (BillIssues)
                BigDecimal demanded = BigDecimal.ZERO;
                for (BillItemVO billItem : BillIssues.billItems(store, item.getPartNumber(), item.getPartType()).values()) {
                    BigDecimal needed = BillIssues.quantity(billItem, item);
                    if (new PartPK(billItem.getPartNumber(), (String) Beans.fields(billItem).get("partType")).equals(new PartPK(row.getPartNumber(), row.getPartType()))
                        && needed != null) {
                        demanded = demanded.add(needed);
                    }
                }
                for (Object[] value : new Object[][] {{"workOrderItemPk", pk}, {"partPk", new PartPK(item.getPartNumber(), item.getPartType())}, {"woiQty", item.getQuantity()},
                     {"woiQtyAsm", item.getQuantityAsm()}, {"deliveryDate", item.getDateRequired()}, {"quantityDemanded", demanded}, {"quantityIssued", held}, {"quantityInWip", held},
                     {"id", row.getVendorId()}}) {
                    Rows.set(detail, (String) value[0], value[1]);
                }
                details.put(pk, detail);
            }
            BB2PartTotalInWipDetailResult result = new BB2PartTotalInWipDetailResult();
            Rows.set(result, "part", args[0]);
            Rows.set(result, "description", ((PartVO) WorkOrderMoves.part(store, ((BB2Part) args[0]).getPartPk())).getDescription());
            Rows.set(result, "details", new ArrayList<Object>(details.values()));
            Rows.set(result, "dwoDetails", new ArrayList<Object>());
            Rows.set(result, "totalInWip", Pickings.total(new ArrayList<Object>(details.values()), "quantityInWip"));
            return result;
        }
        return null;
    }

    /**
     * What is issued of the part to WO items not yet received in full, of WOs not CLOSED (the rows
     * above), summed: a part's In WIP (Stock).
     */
    static BigDecimal held(List<Object> store, PartPK part) {
        BigDecimal held = BigDecimal.ZERO;
        for (Object row : rows(store)) {
            held = part.equals(new PartPK(((WorkOrderItemInWipListResult) row).getPartNumber(), ((WorkOrderItemInWipListResult) row).getPartType()))
                   ? held.add(((WorkOrderItemInWipListResult) row).getIssuedQty()) : held;
        }
        return held;
    }

    /**
     * Whether the WO of that number is CLOSED (its issues no longer in WIP, its items no longer to
     * issue: WorkOrderCosts).
     */
    static boolean closed(List<Object> store, String workOrderNumber) {
        Object order = OrderItems.holder(store, workOrderNumber);
        return order instanceof WorkOrderVO && "CLOSED".equals(((WorkOrderVO) order).getStatus());
    }

    /**
     * A row for each part issued to a WO item not yet received in full, of a WO not CLOSED.
     */
    static List<Object> rows(List<Object> store) {
        return rows(store, WorkOrderItemInWipListResult.class);
    }

    /**
     * Those rows as rows of class t, which also take the WO's vendor where they have one
     * (PartInWipForIDListResult).
     */
    private static List<Object> rows(List<Object> store, Class t) {
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            PartIssuedListResult issued = store.get(i) instanceof PartIssuedListResult ? (PartIssuedListResult) store.get(i) : null;
            List<Object> items = issued == null ? new ArrayList<Object>() : WorkOrderMoves.items(store, new WorkOrderItemPK(issued.getWorkOrderNumber(), issued.getWorkOrderItemNumber()));
            WorkOrderItemVO item = items.isEmpty() ? null : (WorkOrderItemVO) items.get(0);
            BigDecimal assembled = item == null || item.getQuantityAsm() == null ? BigDecimal.ZERO : item.getQuantityAsm();
            if (item == null || item.getQuantity() == null || assembled.compareTo(item.getQuantity()) >= 0
                || closed(store, issued.getWorkOrderNumber())) {
                continue;
            }
            PartPK part = part(store, issued.getPartNumber());
            BigDecimal quantity = issued.getQtyIssued() == null ? BigDecimal.ZERO : issued.getQtyIssued();
            BigDecimal cost = GlEntries.cost(store, part);
            Object row = Beans.newInstance(t);
            Rows.set(row, "partNumber", part.getPartNumber());
            Rows.set(row, "partType", part.getPartType());
            Rows.set(row, "workOrderNumber", issued.getWorkOrderNumber());
            Rows.set(row, "workOrderItemNumber", issued.getWorkOrderItemNumber());
            Rows.set(row, "partDesc", issued.getDescription());
            Rows.set(row, "qty", item.getQuantity());
            Rows.set(row, "issuedQty", quantity);
            Rows.set(row, "avgCost", cost);
            Rows.set(row, "stdCost", cost);
            Rows.set(row, "dateIssue", issued.getDateIssued());
            Rows.set(row, "avgTotalAmount", cost.multiply(quantity));
            Rows.set(row, "stdTotalAmount", cost.multiply(quantity));
            Rows.set(row, "vendorId", issued.getVendorId());
            rows.add(row);
        }
        return rows;
    }

    /**
     * The key of the stored part of that number (a parts issued row keeps no part type).
     */
    private static PartPK part(List<Object> store, String number) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof PartVO && ((PartVO) store.get(i)).getPk() != null && ((PartVO) store.get(i)).getPk().getPartNumber().equals(number)) {
                return ((PartVO) store.get(i)).getPk();
            }
        }
        return new PartPK(number, "");
    }
}
