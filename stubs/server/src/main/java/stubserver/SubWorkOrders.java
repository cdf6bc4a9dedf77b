// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BillItemVO;
import bb.common.MasterWorkOrderTreeItemResult;
import bb.common.PartPK;
import bb.common.ServerAction;
import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the application server (another program): a master WO's sub-WOs.
 * setupWorkOrderItem(pk, parts[, byMfg]) sets the WO item up: its mfgStatus SETUP, which the WO
 * item list and the master WO editor read. getMasterWorkOrderTreeItem(bill, pk, quantity, ...)
 * gives a row for each item of the stored bill (BillIssues), with its key, its part's values (its
 * bill flag, which lets the tree open it), its quantity for the WO item (its quantity per times the
 * quantity sent, partQuantity and setupQty), its on hand, on order and on demand, the quantity of
 * it issued to the WO item, what is left to order, and alreadySetup where the WO item is set up.
 * addWorkOrderFromMasterWorkOrder(due, pk, parts by vendor) makes, as the WO screen does
 * (addWorkOrder(vendor), initWorkOrderItemForPart for each part, updateWorkOrder), a WO for each
 * vendor with an item for each of its parts, by their numbers, from where the part comes (partFrom)
 * and due the date sent; keeps each as a sub-WO of the WO item (in ModuleStore.values), makes that
 * WO item a master WO (masterWorkOrder) and answers the made items' rows.
 * getSubWorkOrderByWorkOrderItemPK(pk) answers the WO items kept as its sub-WOs.
 */
class SubWorkOrders {

    // answered by a call that answers nothing (setupWorkOrderItem)
    static final Object DONE = new Object();

    /**
     * The answer to one of those calls, else null.
     */
    static Object answer(ModuleStore server, List<Object> store, String module, Method method, Object[] args, String user) throws Exception {
        String name = method.getName();
        WorkOrderItemPK pk = null;
        for (int i = 0; i < args.length; i++) {
            pk = pk == null && args[i] instanceof WorkOrderItemPK ? (WorkOrderItemPK) args[i] : pk;
        }
        if (pk == null || !name.matches("setupWorkOrderItem|getMasterWorkOrderTreeItem|addWorkOrderFromMasterWorkOrder|getSubWorkOrderByWorkOrderItemPK")) {
            return null;
        }
        List<Object> items = WorkOrderMoves.items(store, pk);
        boolean setUp = !items.isEmpty() && !"NOT SETUP".equals(((WorkOrderItemVO) items.get(0)).getMfgStatus());
        Collection rows = (Collection) ModuleStore.emptyValue(method.getReturnType());
        if (name.equals("setupWorkOrderItem")) {
            for (int i = 0; i < items.size(); i++) {
                ((WorkOrderItemVO) items.get(i)).setMfgStatus("SETUP");
            }
            return DONE;
        } else if (name.equals("getMasterWorkOrderTreeItem")) {
            Map<String, Object> bill = Beans.fields(args[0]);
            for (BillItemVO item : BillIssues.billItems(store, (String) bill.get("billNumber"), (String) bill.get("billType")).values()) {
                PartPK part = new PartPK(item.getPartNumber(), (String) Beans.fields(item).get("partType"));
                MasterWorkOrderTreeItemResult row = (MasterWorkOrderTreeItemResult) Rows.build(MasterWorkOrderTreeItemResult.class, WorkOrderMoves.part(store, part), store, 0);
                BigDecimal quantity = item.getPartQuantity() == null || args[2] == null ? null : item.getPartQuantity().multiply((BigDecimal) args[2]);
                row.setBillItemPk(item.getPk());
                row.setPartPk(part);
                row.setPartQuantity(quantity);
                row.setSetupQty(quantity);
                // its part's on hand, on order and on demand (Stock)
                Map<String, Object> figures = new Stock(store).partFigures(part);
                row.setOnhand((BigDecimal) figures.get("onhand"));
                row.setOnorder((BigDecimal) figures.get("onOrderQty"));
                row.setOndemand((BigDecimal) figures.get("onDemandQty"));
                row.setIssuedQty(WorkOrderMoves.issued(store, pk, part));
                row.setOrderQty(quantity == null ? null : quantity.subtract(row.getIssuedQty()));
                Rows.set(row, "alreadySetup", Boolean.valueOf(setUp));
                rows.add(row);
            }
            return rows;
        } else if (name.equals("getSubWorkOrderByWorkOrderItemPK")) {
            List<Object> records = Rows.withNested(store);
            for (int i = 0; i < records.size(); i++) {
                WorkOrderItemVO item = records.get(i) instanceof WorkOrderItemVO ? (WorkOrderItemVO) records.get(i) : null;
                if (item != null && pk.equals(server.values.get(key(item.getPk()))) && !contains(rows, item.getPk())) {
                    rows.add(item);
                }
            }
            return rows;
        }
        for (Iterator it = ((Map) args[2]).entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            String number = (String) server.invoke(new ServerAction(module, "addWorkOrder", new Object[] {e.getKey()}, new Class[] {String.class}), user);
            WorkOrderVO order = (WorkOrderVO) OrderItems.holder(store, number);
            // its parts by their numbers
            Map<String, Object> parts = new TreeMap<String, Object>();
            for (Iterator held = ((Collection) e.getValue()).iterator(); held.hasNext();) {
                Object agent = held.next();
                parts.put(String.valueOf(Beans.fields(Beans.fields(agent).get("partPk")).values()), agent);
            }
            List<Object> made = new ArrayList<Object>();
            for (Object agent : parts.values()) {
                Map<String, Object> values = Beans.fields(agent);
                Object[] sent = {number, String.format("%03d", made.size() + 1), values.get("partPk"), values.get("qty")};
                WorkOrderItemVO item = (WorkOrderItemVO) server.invoke(new ServerAction(module, "initWorkOrderItemForPart", sent,
                                                                                        new Class[] {String.class, String.class, PartPK.class, BigDecimal.class}), user);
                item.setDateRequired((java.util.Date) args[0]);
                item.setPartFrom((String) values.get("partFrom"));
                order.getWorkOrderItem().add(item);
                made.add(item);
                server.values.put(key(item.getPk()), pk);
            }
            server.invoke(new ServerAction(module, "updateWorkOrder", new Object[] {order}, new Class[] {WorkOrderVO.class}), user);
            for (int i = 0; i < made.size(); i++) {
                rows.add(Rows.build(WorkOrderItemListResult.class, made.get(i), store, 0));
            }
        }
        for (int i = 0; i < items.size(); i++) {
            ((WorkOrderItemVO) items.get(i)).setMasterWorkOrder(true);
        }
        return rows;
    }

    // the name under which a sub-WO's item keeps its master WO item
    private static String key(WorkOrderItemPK pk) {
        return "masterWorkOrderItem " + pk.getWorkOrderNumber() + "." + pk.getWorkOrderItemNumber();
    }

    private static boolean contains(Collection rows, WorkOrderItemPK pk) {
        for (Iterator it = rows.iterator(); it.hasNext();) {
            if (pk.equals(((WorkOrderItemVO) it.next()).getPk())) {
                return true;
            }
        }
        return false;
    }
}
