// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BillItemUsagePathResult;
import bb.common.BillItemUsageResult;
import bb.common.BillItemVO;
import bb.common.BillPK;
import bb.common.PartPK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a row built from a bill's item takes
 * the item's quantity (partQuantity) under the row's other names for it: a cost row's qty
 * (findSalesBillItemWithPartInfoByBillPk, the BOM cost view's items), and a usage row
 * (getBillItemUsageResults, the BOM list and cost views) the path from the bill's part to the
 * item, which the row's own addItem totals (its total and its fixed or spare quantity). It
 * computes nothing. A row built from a bill's item takes the texts and figures that it lacks from its part
 * (makeBuy, revision, partUnit, bill, leadTime), as the BOM screen shows them. Such a row holds the bill's part only in that path (its own key is the
 * item's part), so a bill's usage rows are narrowed to its items by the path's first part.
 */
class BillQuantities {

    /**
     * Sets the row's texts that are still empty and figures that are still 0, where it is built from a bill's item
     * (findBillItemWithPartInfoByBillPk: the BOM screen's items, a copy's too), to those that a row
     * built from the item's stored part has (its makeBuy, revision, partUnit, bill flag, its inventory's leadTime).
     */
    static void part(Object row, Object record, List<Object> store) {
        Object part = record instanceof BillItemVO ? WorkOrderMoves.part(store, new PartPK(((BillItemVO) record).getPartNumber(), (String) Beans.fields(record).get("partType"))) : null;
        Map<String, Object> from = part == null ? null : Beans.fields(Rows.build(row.getClass(), part, store, 1));
        for (Iterator<Map.Entry<String, Object>> it = from == null ? null : Beans.fields(row).entrySet().iterator(); it != null && it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            if (("".equals(e.getValue()) && from.get(e.getKey()) instanceof String && !"".equals(from.get(e.getKey())))
                || (e.getValue() instanceof BigDecimal && ((BigDecimal) e.getValue()).signum() == 0 && from.get(e.getKey()) instanceof BigDecimal)) {
                Rows.set(row, e.getKey(), from.get(e.getKey()));
            }
        }
    }

    /**
     * Sets the row's quantity that is still 0 from the bill item that it was built from.
     */
    static void fill(Object row, Object record) {
        if (!(record instanceof BillItemVO) || ((BillItemVO) record).getPartQuantity() == null) {
            return;
        }
        BillItemVO item = (BillItemVO) record;
        Object qty = Beans.values(row).get("qty");
        if (qty instanceof BigDecimal && ((BigDecimal) qty).signum() == 0) {
            Rows.set(row, "qty", item.getPartQuantity());
        }
        if (row instanceof BillItemUsageResult && ((BillItemUsageResult) row).getTotalQty().signum() == 0 && item.getPk() != null) {
            // the bill's part (a bill is keyed by its part's number and type) and the item under it
            BillItemUsagePathResult top = new BillItemUsagePathResult();
            Rows.set(top, "partPk", new PartPK(item.getPk().getBillNumber(), item.getPk().getBillType()));
            Rows.set(top, "itemQty", BigDecimal.ONE);
            BillItemUsagePathResult used = new BillItemUsagePathResult();
            Rows.set(used, "partPk", ((BillItemUsageResult) row).getPartPk());
            Rows.set(used, "itemQty", item.getPartQuantity());
            Rows.set(used, "sparePart", Rows.values(item, Collections.<String>emptyList()).get("sparePart"));
            ArrayList<BillItemUsagePathResult> path = new ArrayList<BillItemUsagePathResult>();
            path.add(top);
            path.add(used);
            ((BillItemUsageResult) row).addItem(path);
        }
    }

    /**
     * The usage rows of the bill whose key is sent (getBillItemUsageResults(billPk): the rows whose
     * path begins at the bill's part), not those of other bills' items; other rows as they are.
     */
    static List<Object> narrow(Object[] args, List<Object> rows) {
        for (int i = 0; i < args.length; i++) {
            if (!(args[i] instanceof BillPK)) {
                continue;
            }
            PartPK bill = new PartPK(((BillPK) args[i]).getBillNumber(), ((BillPK) args[i]).getBillType());
            List<Object> result = new ArrayList<Object>();
            for (int r = 0; r < rows.size(); r++) {
                Iterator<ArrayList<BillItemUsagePathResult>> paths = rows.get(r) instanceof BillItemUsageResult
                        ? ((BillItemUsageResult) rows.get(r)).getItems() : null;
                if (paths == null || (paths.hasNext() && bill.equals(paths.next().get(0).getPartPk()))) {
                    result.add(rows.get(r));
                }
            }
            rows = result;
        }
        return rows;
    }
}
