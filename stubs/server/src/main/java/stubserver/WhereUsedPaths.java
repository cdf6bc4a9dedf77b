// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BillItemVO;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.BillWhereUsedItemResult;
import bb.common.BillWhereUsedResult;
import bb.common.PartMaterialWhereUsedItemResult;
import bb.common.PartMaterialWhereUsedResult;
import bb.common.PartPK;
import bb.common.PartVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the application server (another program): a part's where-used in the BOM tree
 * under a bill (getBillWhereUsedResult(partPk, billPk)). Its items are the paths by which the
 * bill holds the part, each through the stored bills of the parts that it passes (a bill is keyed
 * by its part's number and type): one list for each path, of one row for each bill on it, from
 * the bill that holds the part as an item up to the bill asked for, each with that bill's part
 * (partPk, bill, its description and unit) and the quantity of the item that it holds on the
 * path (its partQuantity). Its totalQty is the part's quantity in the bill: each path's
 * quantities multiplied, added up. A part's material where-used (getPartMaterialWhereUsedResult(pk))
 * has an item for each stored bill that holds the part as an item, as such a row of it (the bill's
 * part, its description and unit, the item's quantity). It computes nothing else.
 */
class WhereUsedPaths {

    /**
     * The where-used result with its paths and total (see the class comment); any other answer as
     * it is.
     */
    static Object of(List<Object> store, Object answer, Object[] args) {
        if (answer instanceof PartMaterialWhereUsedResult && args.length == 1 && args[0] instanceof PartPK) {
            Set<PartPK> holders = new LinkedHashSet<PartPK>();
            for (int i = 0; i < store.size(); i++) {
                BillPK bill = store.get(i) instanceof BillVO ? ((BillVO) store.get(i)).getPk() : null;
                if (bill != null) {
                    holders.add(new PartPK(bill.getBillNumber(), bill.getBillType()));
                }
            }
            Set<PartMaterialWhereUsedItemResult> used = new HashSet<PartMaterialWhereUsedItemResult>();
            for (Iterator<PartPK> it = holders.iterator(); it.hasNext();) {
                PartPK holder = it.next();
                for (Iterator<BillItemVO> items = items(store, holder).values().iterator(); items.hasNext();) {
                    BillItemVO item = items.next();
                    PartMaterialWhereUsedItemResult row = new PartMaterialWhereUsedItemResult();
                    Beans.copy(Beans.values(row(store, holder, item)), row);
                    if (args[0].equals(new PartPK(item.getPartNumber(), (String) Beans.fields(item).get("partType")))) {
                        used.add(row);
                    }
                }
            }
            Rows.set(answer, "items", used);
            return answer;
        }
        if (!(answer instanceof BillWhereUsedResult) || args.length != 2 || !(args[0] instanceof PartPK) || !(args[1] instanceof BillPK)) {
            return answer;
        }
        PartPK part = (PartPK) args[0];
        BillPK bill = (BillPK) args[1];
        List<List<BillWhereUsedItemResult>> paths = new ArrayList<List<BillWhereUsedItemResult>>();
        walk(store, new PartPK(bill.getBillNumber(), bill.getBillType()), part, new ArrayList<BillWhereUsedItemResult>(), paths);
        Collection<Collection<BillWhereUsedItemResult>> items = new ArrayList<Collection<BillWhereUsedItemResult>>();
        BigDecimal total = BigDecimal.ZERO;
        for (int p = 0; p < paths.size(); p++) {
            BigDecimal quantity = BigDecimal.ONE;
            for (int r = 0; r < paths.get(p).size(); r++) {
                BigDecimal qty = paths.get(p).get(r).getQty();
                quantity = quantity.multiply(qty == null ? BigDecimal.ZERO : qty);
            }
            total = total.add(quantity);
            items.add(paths.get(p));
        }
        Rows.set(answer, "items", items);
        Rows.set(answer, "totalQty", total.stripTrailingZeros().toPlainString());
        return answer;
    }

    /**
     * Adds to the paths each path from the bill of the part (holder) down to the part, after the
     * rows above it (a path's rows are kept from the part up, the first the holder of the part).
     */
    private static void walk(List<Object> store, PartPK holder, PartPK part, List<BillWhereUsedItemResult> above,
                             List<List<BillWhereUsedItemResult>> paths) {
        for (int a = 0; a < above.size(); a++) {
            if (holder.equals(above.get(a).getPartPk())) {
                // a bill that holds itself further down: no path
                return;
            }
        }
        Map<String, BillItemVO> items = items(store, holder);
        for (Iterator<BillItemVO> it = items.values().iterator(); it.hasNext();) {
            BillItemVO item = it.next();
            PartPK held = new PartPK(item.getPartNumber(), (String) Beans.fields(item).get("partType"));
            BillWhereUsedItemResult row = row(store, holder, item);
            List<BillWhereUsedItemResult> path = new ArrayList<BillWhereUsedItemResult>(above);
            path.add(0, row);
            if (held.equals(part)) {
                paths.add(path);
            } else {
                walk(store, held, part, path, paths);
            }
        }
    }

    /**
     * The items of the stored bill of the part, by their item numbers; none where it has no bill.
     */
    private static Map<String, BillItemVO> items(List<Object> store, PartPK part) {
        Map<String, BillItemVO> result = new TreeMap<String, BillItemVO>();
        for (int i = 0; i < store.size(); i++) {
            Object bill = store.get(i);
            if (!(bill instanceof BillVO) || ((BillVO) bill).getPk() == null || Boolean.TRUE.equals(Beans.values(bill).get("deleted"))
                || !part.equals(new PartPK(((BillVO) bill).getPk().getBillNumber(), ((BillVO) bill).getPk().getBillType()))) {
                continue;
            }
            Object held = Beans.fields(bill).get("billItem");
            for (Iterator it = held instanceof Collection ? ((Collection) held).iterator() : null; it != null && it.hasNext();) {
                Object item = it.next();
                if (item instanceof BillItemVO && ((BillItemVO) item).getPartNumber() != null) {
                    String number = ((BillItemVO) item).getPk() == null ? "" : String.valueOf(((BillItemVO) item).getPk().getBillItemNumber());
                    // in the order of their numbers (1, 2 ... 10)
                    result.put(String.format("%10s", number) + "#" + result.size(), (BillItemVO) item);
                }
            }
        }
        return result;
    }

    /**
     * The row of the bill of the part (holder) that holds the item: the bill's part, number,
     * description and unit (its stored part's), and the item's quantity.
     */
    private static BillWhereUsedItemResult row(List<Object> store, PartPK holder, BillItemVO item) {
        BillWhereUsedItemResult row = new BillWhereUsedItemResult();
        row.setPartPk(holder);
        row.setBill(holder.getPartNumber());
        row.setQty(item.getPartQuantity());
        row.setDescription("");
        row.setUnit("");
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = Beans.values(store.get(i));
            if (store.get(i) instanceof PartVO && holder.equals(values.get("pk"))) {
                row.setDescription(values.get("description") == null ? "" : String.valueOf(values.get("description")));
                row.setUnit(values.get("partUnit") == null ? "" : String.valueOf(values.get("partUnit")));
            }
        }
        return row;
    }
}
