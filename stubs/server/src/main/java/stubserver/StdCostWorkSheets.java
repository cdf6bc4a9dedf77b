// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BillVO;
import bb.common.ChangeStdCostWorkSheetItemPK;
import bb.common.ChangeStdCostWorkSheetItemVO;
import bb.common.ChangeStdCostWorkSheetVO;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.RollUpBomStdCostWorkSheetItemVO;
import bb.common.RollUpBomStdCostWorkSheetVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the application server (another program): the standard-cost worksheets. A new one
 * (addChangeStdCostWorkSheet, addRollUpBomStdCostWorkSheet) is created today by the signed-in user
 * (createdDate, createdBy) with the status that its screen edits it in: a change worksheet OPEN,
 * whose items the client adds, a roll-up worksheet WAITING, holding an item (ii, the bill's key
 * and its part's description, standard and average cost and on hand, as Stock gives it) for each
 * stored BOM, as many as its bomCount. A roll-up worksheet
 * whose start date has come is FINISHED (its endDate that day) when the roll-up worksheets are
 * next read, as the server's run at the start date leaves it, and commit<i>Worksheet</i>(ii)
 * (commitChangeStdCostWorkSheet, commitRollUpBomStdCostWorkSheet) makes the worksheet of that
 * number COMMITTED by the user today (committedBy, committedDate). A worksheet's items are those
 * stored with its number (ii), whatever other worksheets are stored, and a change worksheet counts
 * them (itemCount). A change worksheet committed sets each item's part's standard cost to the
 * item's new one and sums the variance (varianceAmount: new less old cost, times the part's on
 * hand). It computes no other costs.
 */
class StdCostWorkSheets {

    /**
     * The new worksheet's status, creator, date and (a roll-up's) items, as the class comment says.
     */
    static void made(List<Object> store, Stock stock, Object made, String user) {
        if (!(made instanceof ChangeStdCostWorkSheetVO || made instanceof RollUpBomStdCostWorkSheetVO)) {
            return;
        }
        Rows.set(made, "status", made instanceof ChangeStdCostWorkSheetVO ? "OPEN" : "WAITING");
        Rows.set(made, "createdBy", user);
        Rows.set(made, "createdDate", new Date());
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; made instanceof RollUpBomStdCostWorkSheetVO && i < store.size(); i++) {
            if (store.get(i) instanceof BillVO) {
                RollUpBomStdCostWorkSheetItemVO item = new RollUpBomStdCostWorkSheetItemVO();
                Rows.set(item, "ii", ((RollUpBomStdCostWorkSheetVO) made).getIi());
                Rows.set(item, "pk", ((BillVO) store.get(i)).getPk());
                for (int p = 0; p < store.size(); p++) {
                    if (store.get(p) instanceof PartVO && Beans.equal(((PartVO) store.get(p)).getPk().getPartNumber(), ((BillVO) store.get(i)).getPk().getBillNumber())
                        && Beans.equal(((PartVO) store.get(p)).getPk().getPartType(), ((BillVO) store.get(i)).getPk().getBillType())) {
                        Rows.set(item, "description", ((PartVO) store.get(p)).getDescription());
                    }
                }
                // its part's standard and average cost and on hand
                PartPK part = new PartPK(((BillVO) store.get(i)).getPk().getBillNumber(), ((BillVO) store.get(i)).getPk().getBillType());
                Object inventory = Beans.values(WorkOrderMoves.part(store, part)).get("partInventory");
                Rows.set(item, "stdCost", inventory == null ? null : Beans.values(inventory).get("standardCost"));
                Rows.set(item, "avgCost", inventory == null ? null : Beans.values(inventory).get("averageCost"));
                Rows.set(item, "onHand", stock.partFigures(part).get("onhand"));
                Beans.setEmptyValues(item);
                items.add(item);
            }
        }
        if (made instanceof RollUpBomStdCostWorkSheetVO) {
            Rows.set(made, "bomCount", Integer.valueOf(items.size()));
            store.addAll(items);
        }
    }

    /**
     * Before a call on the roll-up worksheets, those WAITING whose start date has come are
     * FINISHED, as the class comment says.
     */
    static void run(List<Object> store, Method method) {
        Date now = new Date();
        for (int i = 0; method.getName().contains("RollUpBomStdCostWorkSheet") && i < store.size(); i++) {
            RollUpBomStdCostWorkSheetVO sheet = store.get(i) instanceof RollUpBomStdCostWorkSheetVO ? (RollUpBomStdCostWorkSheetVO) store.get(i) : null;
            if (sheet != null && "WAITING".equals(sheet.getStatus()) && sheet.getStartDate() != null && !sheet.getStartDate().after(now)) {
                Rows.set(sheet, "status", "FINISHED");
                Rows.set(sheet, "endDate", now);
                Rows.set(sheet, "rollUpCount", sheet.getBomCount());
            }
        }
        // a change worksheet's itemCount: its stored items
        for (int i = 0; method.getName().contains("ChangeStdCostWorkSheet") && i < store.size(); i++) {
            if (store.get(i) instanceof ChangeStdCostWorkSheetVO) {
                Long ii = ((ChangeStdCostWorkSheetVO) store.get(i)).getIi();
                Rows.set(store.get(i), "itemCount", Integer.valueOf(items(store, ChangeStdCostWorkSheetItemVO.class, ii).size()));
            }
        }
    }

    /**
     * The stored items of the worksheet whose number a ...StdCostWorkSheetItem finder sends
     * (findChangeStdCostWorkSheetItem(workSheetNumber), findRollUpBomStdCostWorkSheetItem(ii): those
     * whose ii, or whose key's ii, is it), not narrowed as other records' keys are; null for any
     * other finder.
     */
    static List<Object> items(List<Object> store, Class t, Method method, Object[] args) {
        if (t == null || !method.getName().matches("find\\w+StdCostWorkSheetItem") || args.length == 0 || !(args[0] instanceof Long)) {
            return null;
        }
        return items(store, t, args[0]);
    }

    /**
     * The stored items of class t of the worksheet of that number (whose ii, or whose key's ii, is it).
     */
    private static List<Object> items(List<Object> store, Class t, Object number) {
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            Object pk = Beans.values(store.get(i)).get("pk");
            Object ii = Beans.values(store.get(i)).containsKey("ii") ? Beans.values(store.get(i)).get("ii") : pk == null ? null : Beans.fields(pk).get("ii");
            if (t.isInstance(store.get(i)) && number.equals(ii)) {
                items.add(store.get(i));
            }
        }
        return items;
    }

    /**
     * Whether the call commits a worksheet, which it then does, as the class comment says.
     */
    static boolean commit(List<Object> store, Stock stock, Method method, Object[] args, String user) {
        if (!method.getName().matches("commit\\w+StdCostWorkSheet") || args.length != 1 || !(args[0] instanceof Long)) {
            return false;
        }
        for (int i = 0; i < store.size(); i++) {
            Object sheet = store.get(i);
            boolean committed = (sheet instanceof ChangeStdCostWorkSheetVO || sheet instanceof RollUpBomStdCostWorkSheetVO) && args[0].equals(Beans.values(sheet).get("ii"))
                                && sheet.getClass().getSimpleName().equals(method.getName().substring("commit".length()) + "VO");
            if (committed) {
                Rows.set(sheet, "status", "COMMITTED");
                Rows.set(sheet, "committedBy", user);
                Rows.set(sheet, "committedDate", new Date());
            }
            // a change worksheet's items: each part's inventory takes its new standard cost, the
            // variance (new less old cost, times the part's on hand) summed in the worksheet
            BigDecimal variance = BigDecimal.ZERO;
            for (Object item : committed && sheet instanceof ChangeStdCostWorkSheetVO ? items(store, ChangeStdCostWorkSheetItemVO.class, args[0]) : new ArrayList<Object>()) {
                ChangeStdCostWorkSheetItemPK key = ((ChangeStdCostWorkSheetItemVO) item).getPk();
                PartPK part = new PartPK(key.getPartNumber(), key.getPartType());
                BigDecimal cost = ((ChangeStdCostWorkSheetItemVO) item).getNewStdCost();
                BigDecimal old = null;
                for (Object inventory : KeyHolders.withHeld(store)) {
                    if (inventory instanceof PartInventoryVO && part.equals(((PartInventoryVO) inventory).getPk())) {
                        old = old != null ? old : ((PartInventoryVO) inventory).getStandardCost() == null ? BigDecimal.ZERO : ((PartInventoryVO) inventory).getStandardCost();
                        Rows.set(inventory, "standardCost", cost);
                    }
                }
                variance = variance.add(cost.subtract(old == null ? BigDecimal.ZERO : old).multiply((BigDecimal) stock.partFigures(part).get("onhand")));
            }
            if (committed && sheet instanceof ChangeStdCostWorkSheetVO) {
                Rows.set(sheet, "varianceAmount", variance);
            }
        }
        return true;
    }
}
