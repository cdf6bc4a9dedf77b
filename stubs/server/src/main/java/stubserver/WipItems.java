// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2DoubleCost;
import bb.common.PartIssuedListResult;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.WorkOrderItemInWipListResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the application server (another program): what is in work in process, the parts
 * issued to WO items (WorkOrderMoves' parts issued rows) that have not yet been received (their
 * assembled quantity below their quantity). The WIP list (findWorkOrderItemInWipList(month, ...),
 * its count) has a WorkOrderItemInWipListResult for each of those issues: its WO and item, the
 * part issued, its description, the WO item's quantity, the quantity issued, the day, the part's
 * cost (its inventory's averageCost, else standardCost: GlEntries.cost) and the quantity issued
 * times that cost as avgTotalAmount and stdTotalAmount; getWorkOrderItemPartInWipTotal sums
 * those (a BB2DoubleCost). makeWorkOrderInWipGlByMonth(month) makes the GL entry of that sum,
 * debited to the company's WIP account (its accounting settings' gaWip) and credited to its WOIC
 * account (gaWoic), and answers its number, not a new work order. It computes nothing else.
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
        } else if (name.equals("makeWorkOrderInWipGlByMonth")) {
            return GlEntries.make(server, user, "WIP " + args[0], GlEntries.setting(store, "gaWip", ""), null,
                                  GlEntries.setting(store, "gaWoic", ""), null, Pickings.total(rows(store), "avgTotalAmount"));
        }
        return null;
    }

    /**
     * A row for each part issued to a WO item not yet received in full.
     */
    static List<Object> rows(List<Object> store) {
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            PartIssuedListResult issued = store.get(i) instanceof PartIssuedListResult ? (PartIssuedListResult) store.get(i) : null;
            List<Object> items = issued == null ? new ArrayList<Object>() : WorkOrderMoves.items(store, new WorkOrderItemPK(issued.getWorkOrderNumber(), issued.getWorkOrderItemNumber()));
            WorkOrderItemVO item = items.isEmpty() ? null : (WorkOrderItemVO) items.get(0);
            BigDecimal assembled = item == null || item.getQuantityAsm() == null ? BigDecimal.ZERO : item.getQuantityAsm();
            if (item == null || item.getQuantity() == null || assembled.compareTo(item.getQuantity()) >= 0) {
                continue;
            }
            PartPK part = part(store, issued.getPartNumber());
            BigDecimal quantity = issued.getQtyIssued() == null ? BigDecimal.ZERO : issued.getQtyIssued();
            BigDecimal cost = GlEntries.cost(store, part);
            WorkOrderItemInWipListResult row = new WorkOrderItemInWipListResult();
            Rows.set(row, "partNumber", part.getPartNumber());
            Rows.set(row, "partType", part.getPartType());
            row.setWorkOrderNumber(issued.getWorkOrderNumber());
            row.setWorkOrderItemNumber(issued.getWorkOrderItemNumber());
            row.setPartDesc(issued.getDescription());
            row.setQty(item.getQuantity());
            row.setIssuedQty(quantity);
            row.setAvgCost(cost);
            row.setStdCost(cost);
            row.setDateIssue(issued.getDateIssued());
            row.setAvgTotalAmount(cost.multiply(quantity));
            row.setStdTotalAmount(cost.multiply(quantity));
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
