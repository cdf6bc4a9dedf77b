// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Part;
import bb.common.DWOIssueDetail;
import bb.common.IssuingItemResult;
import bb.common.IssuingResult;
import bb.common.NonConformanceReportVO;
import bb.common.NonproductivePickingItemIssuedListResult;
import bb.common.PartIssueTotalResult;
import bb.common.PartIssuedListResult;
import bb.common.PartIssuedVO;
import bb.common.PartPK;
import bb.common.PartReceivedListResult;
import bb.common.PartVO;
import bb.common.WOItemPartDetailNotIssue;
import bb.common.WOReceiverDetail;
import bb.common.WoItemPickListItemResult;
import bb.common.WoItemPickListResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderOverIssueListResult;
import bb.common.WorkOrderVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the application server (another program): what issuing parts to a work order and
 * receiving a work order move, as shipping and receiving an order do (Movements).
 * issuePartsToWorkOrder(agents): each IssueItemAgent's part leaves the on hand at each of its
 * details' locations (locate) by the quantity issued there, and each detail is kept as a
 * PartIssuedListResult (its WO and item, part, description, quantity issued, location, date
 * issued and the part's standard cost then), which the parts issued list (findPartIssuedByDate)
 * lists, and as a PartIssuedVO with the agent's issuing item (itemNumber) and the quantity times
 * that cost (stdTotalAmount), which a WO item's part issue log (findWorkOrderIssuedDetail) lists
 * and getWorkOrderIssuedDetailTotal sums (the quantity times the part's cost, GlEntries.cost, as
 * totIssuedAvgCost). The WO item's issuing result
 * (getWorkOrderItemIssuingResult) carries the WO item's values (its WO, item, WO date, part,
 * quantity, assembled quantity ...), and its issuing items, the items of its part's BOM
 * (BillIssues), their part's quantity issued to the item, the sum of those kept; a WO item's row
 * (an open WO item's) has as toBeAsm its quantity less what was assembled.
 * makeWorkOrderReceiver(agent): each ReceiverItemAgent's WO item (the agent's orderNumber and its
 * orderItemNumber) has its assembled quantity (quantityAsm)
 * raised by the total received, its part's on hand grows at each detail's location, and each
 * detail is kept as a WOReceiverDetail (the WO item's values, qtyAssy the quantity received
 * there, dateMade the date received), which the WO receiver lists (findWOReceiverItems) list; a
 * WO item whose quantityAsm reaches its quantity is CLOSED, and the WO all of whose items are so
 * (DoneOrders), so its receiving (getWorkOrderReceivingResult, whose rows show the quantityAsm
 * as quantityReceived) no longer offers them; it
 * answers the WO's number, which the receive screen opens. The parts issued list lists only the
 * issues kept (kept), never rows built from other records (the parts). A WO item's pick list
 * (getWoItemPickListResult) and the WO pick lists hold the parts of its bill left to issue
 * (picks). The WO items' parts not issued (findWorkOrderItemPartDetailNotIssues(workOrderNumber,
 * vendorId, fromDate, toDate)) are a row for each WO item, of the WOs of that number's beginning,
 * vendor and date (entered) between the days, and each part of its bill of which less is issued
 * than it needs: the WO item (woItems, WO.item), the part, what it needs (quantity) and what is
 * issued, the part's costs and on hand, on order and on demand (Stock.partFigures); the WO on
 * demand report's parts (findPartInWorkOrderPartDetail(workOrderNumber, partNumber, partType,
 * partFrom, project, ...)) are those rows of the WOs of that number's and project's beginning, of
 * the parts of that number's beginning and type. The over-issue
 * list (findOverIssueItemList) is a row for each WO item and part of its bill of which more is
 * issued than it needs (bomQty), with what is issued and the NCRs of the WO and part (ncr: each
 * number to its inspected quantity), narrowed as a finder's rows are and by the
 * item's start date (its date required where dateType is set), an item without it in no range.
 */
class WorkOrderMoves {

    // what answer gives for a void call that it took
    static final Object DONE = new Object();

    /**
     * The answer to issuePartsToWorkOrder (DONE) or makeWorkOrderReceiver (the WO number), after
     * moving what they move; else null.
     */
    static Object answer(List<Object> store, Method method, Object[] args, String user) {
        String name = method.getName();
        if (name.equals("issuePartsToWorkOrder") && args.length == 1 && args[0] instanceof Collection) {
            for (Iterator it = ((Collection) args[0]).iterator(); it.hasNext();) {
                Object sent = it.next();
                if (sent != null) {
                    issue(store, Beans.fields(sent));
                }
            }
            return DONE;
        }
        boolean log = name.equals("getWorkOrderIssuedDetailTotal") && args.length == 4 && args[0] instanceof WorkOrderItemPK && args[1] instanceof BB2Part;
        if (log || name.equals("getPartIssueTotalResult")) {
            // the issues that the WO item's part issue log (else the parts issued list) lists, summed: their count, quantity and costs
            WorkOrderItemPK pk = log ? (WorkOrderItemPK) args[0] : null;
            PartPK part = log ? ((BB2Part) args[1]).getPartPk() : null;
            List<Object> rows = new ArrayList<Object>();
            BigDecimal cost = BigDecimal.ZERO;
            BigDecimal std = BigDecimal.ZERO;
            for (Object o : store) {
                PartIssuedVO issue = log && o instanceof PartIssuedVO ? (PartIssuedVO) o : null;
                if (!log && o instanceof PartIssuedListResult || issue != null && pk.getWorkOrderNumber().equals(issue.getWorkOrderNumber()) && pk.getWorkOrderItemNumber().equals(issue.getWorkOrderItemNumber())
                    && part.getPartNumber().equals(issue.getPartNumber()) && part.getPartType().equals(issue.getPartType()) && String.valueOf(args[3]).equals(issue.getItemNumber())) {
                    rows.add(o);
                }
            }
            // the parts issued rows as findPartIssuedByDate narrows them by the same arguments
            rows = log ? rows : DateRanges.narrow(store, method, args, Rows.narrow(store, rows, method, args, Rows.FIND, false));
            for (Object o : rows) {
                // the quantity times the part's cost (GlEntries.cost; a parts issued row's: WorkOrderCosts.issued), and times the row's standard cost
                Map<String, Object> values = Beans.values(o);
                cost = cost.add(log ? ((BigDecimal) values.get("qtyIssued")).multiply(GlEntries.cost(store, part)) : WorkOrderCosts.issued(store, (PartIssuedListResult) o));
                std = std.add(((BigDecimal) values.get("qtyIssued")).multiply((BigDecimal) values.get("stdCost")));
            }
            PartIssueTotalResult total = new PartIssueTotalResult();
            Rows.set(total, "numOfItems", new BigDecimal(rows.size()));
            Rows.set(total, "totIssued", Pickings.total(rows, "qtyIssued"));
            Rows.set(total, "totIssuedAvgCost", cost);
            Rows.set(total, "totIssuedStdCost", std);
            return total;
        }
        if (name.equals("makeWorkOrderReceiver") && args.length == 1 && args[0] != null) {
            Map<String, Object> agent = Beans.fields(args[0]);
            for (Iterator it = agent.get("items") instanceof Collection ? ((Collection) agent.get("items")).iterator() : null; it != null && it.hasNext();) {
                Object sent = it.next();
                if (sent != null) {
                    receive(store, agent, Beans.fields(sent), user);
                }
            }
            return agent.get("orderNumber");
        }
        return null;
    }

    /**
     * Whether the rows of the class are only those kept here (PartIssuedListResult), or by the NP
     * picking shipping and the DWO issue and receipt (Pickings, Disassemblies).
     */
    static boolean kept(Class t) {
        return t == PartIssuedListResult.class || t == NonproductivePickingItemIssuedListResult.class || t == DWOIssueDetail.class || t == PartReceivedListResult.class;
    }

    /**
     * The issuing result of a WO item (getWorkOrderItemIssuingResult(pk, ...)) with the WO item's
     * values and its items' quantities issued; any other answer as it is.
     */
    static Object issuing(List<Object> store, Object answer, Object[] args) {
        // a WO item's pick list (getWoItemPickListResult): the parts of its bill left to issue
        if (answer instanceof WoItemPickListResult && args.length > 0 && args[0] instanceof WorkOrderItemPK) {
            Beans.set(answer, "woItemPk", args[0]);
            return picks(store, new ArrayList<Object>(Collections.singletonList(answer))).get(0);
        }
        if (!(answer instanceof IssuingResult) || args.length == 0 || !(args[0] instanceof WorkOrderItemPK)) {
            return answer;
        }
        WorkOrderItemPK pk = (WorkOrderItemPK) args[0];
        List<Object> items = items(store, pk);
        if (items.isEmpty()) {
            return answer;
        }
        WorkOrderItemVO item = (WorkOrderItemVO) items.get(0);
        WorkOrderVO order = order(store, pk.getWorkOrderNumber());
        Beans.set(answer, "orderNumber", pk.getWorkOrderNumber());
        Beans.set(answer, "itemNumber", pk.getWorkOrderItemNumber());
        Beans.set(answer, "orderDate", order == null ? null : order.getEntered());
        Beans.set(answer, "vendorId", order == null ? null : order.getVendorId());
        Beans.set(answer, "partPk", new PartPK(item.getPartNumber(), item.getPartType()));
        Beans.set(answer, "quantity", item.getQuantity());
        Beans.set(answer, "quantityAsm", item.getQuantityAsm() == null ? null : item.getQuantityAsm().toPlainString());
        // its part's description where the item has none
        Object description = item.getDescription() == null || "".equals(item.getDescription())
                             ? Beans.values(part(store, new PartPK(item.getPartNumber(), item.getPartType()))).get("description") : item.getDescription();
        Beans.set(answer, "description", description);
        Beans.set(answer, "revision", item.getRevision());
        Beans.set(answer, "unit", item.getUnit());
        Beans.set(answer, "drawing", item.getDwg());
        Beans.set(answer, "requireDate", item.getDateRequired());
        // the items of the WO item's part's bill, with their quantities for the WO item (BillIssues)
        BillIssues.items(store, answer, pk, item);
        Object issuing = Beans.values(answer).get("issuingItems");
        for (Iterator it = issuing instanceof Collection ? ((Collection) issuing).iterator() : null; it != null && it.hasNext();) {
            Object row = it.next();
            Object part = row == null ? null : Beans.values(row).get("partPk");
            // issued to the WO item that the row names (the one that its issue sends)
            Object own = row == null ? null : Beans.values(row).get("workOrderItemPK");
            if (part instanceof PartPK) {
                Beans.set(row, "quantityIssued", issued(store, own instanceof WorkOrderItemPK ? (WorkOrderItemPK) own : pk, (PartPK) part));
            }
        }
        return answer;
    }

    /**
     * The WO pick list rows (WoItemPickListResult) with their items, each row of the parts of the
     * WO item's bill that are left to issue, as its issuing result gives them: the part, its
     * description, what the WO item needs of it (qtyRequired), what is issued, what is left
     * (quantity) and its on hand; any other rows as they are.
     */
    static List<Object> picks(List<Object> store, List<Object> rows) {
        for (int r = 0; r < rows.size(); r++) {
            WoItemPickListResult row = rows.get(r) instanceof WoItemPickListResult ? (WoItemPickListResult) rows.get(r) : null;
            Object issuing = row == null || !row.getItems().isEmpty() ? null : Beans.values(issuing(store, new IssuingResult(), new Object[] {row.getWoItemPk()})).get("issuingItems");
            for (Iterator it = issuing instanceof Collection ? ((Collection) issuing).iterator() : null; it != null && it.hasNext();) {
                IssuingItemResult part = (IssuingItemResult) it.next();
                BigDecimal issued = part.getQuantityIssued() == null ? BigDecimal.ZERO : part.getQuantityIssued();
                if (part.getQuantity() == null || part.getQuantity().compareTo(issued) <= 0) {
                    continue;
                }
                WoItemPickListItemResult item = new WoItemPickListItemResult();
                item.setPartPk(part.getPartPk());
                item.setDescription(part.getDescription());
                item.setQtyRequired(part.getQuantity());
                item.setQtyIssued(issued);
                item.setQuantity(part.getQuantity().subtract(issued));
                item.setOnhand(part.getTotalOnhand() == null ? BigDecimal.ZERO : part.getTotalOnhand());
                row.getItems().add(item);
            }
        }
        return rows;
    }

    /**
     * The rows of the WO items' parts not issued or of the over-issue list (see the class
     * comment); other finders' rows as they are.
     */
    static List<Object> issues(List<Object> store, Stock stock, Method method, Object[] args, List<Object> rows) {
        boolean over = method.getName().equals("findOverIssueItemList");
        // findPartInWorkOrderPartDetail(workOrderNumber, partNumber, partType, partFrom, project, ..., dateFrom, dateTo): its parts too
        boolean needed = method.getName().equals("findPartInWorkOrderPartDetail");
        if (!over && !needed && !method.getName().equals("findWorkOrderItemPartDetailNotIssues")) {
            return rows;
        }
        String number = over ? null : (String) args[0];
        String vendor = over || needed ? null : (String) args[1];
        Date from = (Date) args[over ? 1 : needed ? 7 : 2];
        Date to = (Date) args[over ? 2 : needed ? 8 : 3];
        List<Object> result = new ArrayList<Object>();
        List<Object> records = Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            WorkOrderItemVO item = records.get(i) instanceof WorkOrderItemVO ? (WorkOrderItemVO) records.get(i) : null;
            WorkOrderVO order = item == null || item.getPk() == null ? null : order(store, item.getPk().getWorkOrderNumber());
            Date day = order == null ? null : over ? (Boolean.TRUE.equals(args[0]) ? item.getDateRequired() : item.getStartDate()) : order.getEntered();
            // between the days, both included; an empty date narrowed by none, an over-issue's in no range (DateRanges)
            boolean dated = day == null ? !over || from == null && to == null : ((from == null || !day.before(DateRanges.day(from))) && (to == null || day.getTime() < DateRanges.day(to).getTime() + 86400000L));
            if (order == null || !dated || (number != null && !order.getWorkOrderNumber().startsWith(number.trim()))
                || (vendor != null && vendor.length() > 0 && !vendor.equals(order.getVendorId()))
                || (needed && !Beans.blank(args[4]) && !String.valueOf(order.getProject()).startsWith(((String) args[4]).trim()))) {
                continue;
            }
            Object issuing = Beans.values(issuing(store, new IssuingResult(), new Object[] {item.getPk()})).get("issuingItems");
            for (Iterator it = issuing instanceof Collection ? ((Collection) issuing).iterator() : null; it != null && it.hasNext();) {
                IssuingItemResult part = (IssuingItemResult) it.next();
                BigDecimal issued = part.getQuantityIssued() == null ? BigDecimal.ZERO : part.getQuantityIssued();
                // not issued: less than it needs; over-issued: more
                if (part.getQuantity() == null || issued.compareTo(part.getQuantity()) != (over ? 1 : -1)
                    || (needed && (!(Beans.blank(args[1]) || part.getPartPk().getPartNumber().startsWith(((String) args[1]).trim()))
                                   || !(Beans.blank(args[2]) || "ALL".equals(args[2]) || args[2].equals(part.getPartPk().getPartType()))))) {
                    continue;
                }
                Object row = over ? new WorkOrderOverIssueListResult() : new WOItemPartDetailNotIssue();
                if (over) {
                    Rows.set(row, "workOrderNumber", item.getPk().getWorkOrderNumber());
                    Rows.set(row, "workOrderItemNumber", item.getPk().getWorkOrderItemNumber());
                    Rows.set(row, "partPk", part.getPartPk());
                    Rows.set(row, "partFrom", part.getPartFrom());
                    Rows.set(row, "partDescription", part.getDescription());
                    Rows.set(row, "startDate", item.getStartDate());
                    Rows.set(row, "dateRequired", item.getDateRequired());
                    Rows.set(row, "vendorId", order.getVendorId());
                    Rows.set(row, "bomQty", part.getQuantity());
                    // the NCRs of the WO and part, each its number and inspected quantity
                    Set<Map<String, BigDecimal>> ncr = new HashSet<Map<String, BigDecimal>>();
                    for (Object o : store) {
                        if (o instanceof NonConformanceReportVO && order.getWorkOrderNumber().equals(((NonConformanceReportVO) o).getWorkOrderNumber())
                            && part.getPartPk().getPartNumber().equals(((NonConformanceReportVO) o).getPartNumber())) {
                            ncr.add(Collections.singletonMap(((NonConformanceReportVO) o).getNcrNumber(), ((NonConformanceReportVO) o).getInspectedQty()));
                        }
                    }
                    Rows.set(row, "ncr", ncr);
                } else {
                    Object inventory = Beans.values(part(store, part.getPartPk())).get("partInventory");
                    Map<String, Object> figures = stock.partFigures(part.getPartPk());
                    Rows.set(row, "woItems", item.getPk().getWorkOrderNumber() + "." + item.getPk().getWorkOrderItemNumber());
                    Rows.set(row, "part", new BB2Part(part.getPartPk(), part.getPartFrom()));
                    Rows.set(row, "description", part.getDescription());
                    Rows.set(row, "quantity", part.getQuantity());
                    Rows.set(row, "avgCost", inventory == null ? null : Beans.values(inventory).get("averageCost"));
                    Rows.set(row, "stdCost", inventory == null ? null : Beans.values(inventory).get("standardCost"));
                    Rows.set(row, "onhand", figures.get("onhand"));
                    Rows.set(row, "onorder", figures.get("onOrderQty"));
                    Rows.set(row, "ondemand", figures.get("onDemandQty"));
                }
                Rows.set(row, "issueQuantity", issued);
                Beans.setEmptyValues(row);
                result.add(row);
            }
        }
        return over ? Rows.narrow(store, result, method, args, Rows.FIND, true) : result;
    }

    /**
     * Sets a WO item's row's toBeAsm that is still 0 to the item's quantity less its assembled
     * quantity (quantityAsm).
     */
    static void toBeAssembled(Object row, Object record) {
        Method getter = record instanceof WorkOrderItemVO ? Beans.getters(row.getClass()).get("toBeAsm") : null;
        Object toBeAsm = getter == null ? null : Beans.get(row, getter);
        if (!(toBeAsm instanceof BigDecimal) || ((BigDecimal) toBeAsm).signum() != 0 || ((WorkOrderItemVO) record).getQuantity() == null) {
            return;
        }
        WorkOrderItemVO item = (WorkOrderItemVO) record;
        Rows.set(row, "toBeAsm", item.getQuantityAsm() == null ? item.getQuantity() : item.getQuantity().subtract(item.getQuantityAsm()));
    }

    /**
     * Takes each detail's quantity off the part's on hand at its location and keeps it as a parts
     * issued row.
     */
    private static void issue(List<Object> store, Map<String, Object> agent) {
        Object pk = agent.get("workOrderItemPk");
        Object part = agent.get("partPk");
        Object details = agent.get("issueItemDetails");
        if (!(pk instanceof WorkOrderItemPK) || !(part instanceof PartPK) || !(details instanceof Collection)) {
            return;
        }
        WorkOrderItemPK item = (WorkOrderItemPK) pk;
        WorkOrderVO order = order(store, item.getWorkOrderNumber());
        for (Iterator it = ((Collection) details).iterator(); it.hasNext();) {
            Object sent = it.next();
            Map<String, Object> detail = sent == null ? null : Beans.fields(sent);
            if (detail == null || !(detail.get("issuedQty") instanceof BigDecimal) || !(detail.get("locate") instanceof String)) {
                continue;
            }
            BigDecimal quantity = (BigDecimal) detail.get("issuedQty");
            Movements.onhand(store, part, (String) detail.get("locate"), quantity.negate());
            PartIssuedListResult row = (PartIssuedListResult) Rows.build(PartIssuedListResult.class, part(store, (PartPK) part), store, 1);
            Beans.set(row, "workOrderNumber", item.getWorkOrderNumber());
            Beans.set(row, "workOrderItemNumber", item.getWorkOrderItemNumber());
            Beans.set(row, "partNumber", ((PartPK) part).getPartNumber());
            Beans.set(row, "qtyIssued", quantity);
            Beans.set(row, "locate", detail.get("locate"));
            Beans.set(row, "dateIssued", new Date());
            Beans.set(row, "orderNumber", detail.get("orderNumber"));
            Beans.set(row, "vendorId", order == null ? null : order.getVendorId());
            Beans.set(row, "project", order == null ? null : order.getProject());
            // the part's standard cost as it is when issued
            Object inventory = Beans.values(part(store, (PartPK) part)).get("partInventory");
            Beans.set(row, "stdCost", inventory == null ? null : Beans.values(inventory).get("standardCost"));
            Beans.setEmptyValues(row);
            store.add(row);
            // and as the WO item's issue of the part, with the agent's issuing item (findWorkOrderIssuedDetail's PartIssuedVO)
            PartIssuedVO issued = new PartIssuedVO();
            Map<String, Object> values = Beans.values(row);
            for (Iterator<String> names = Beans.getters(PartIssuedVO.class).keySet().iterator(); names.hasNext();) {
                String name = names.next();
                Object value = values.containsKey(name) ? values.get(name) : name.equals("partType") ? ((PartPK) part).getPartType() : agent.get(name);
                if (value != null) {
                    Beans.set(issued, name, value);
                }
            }
            Beans.set(issued, "stdTotalAmount", quantity.multiply(row.getStdCost()));
            Beans.setEmptyValues(issued);
            store.add(issued);
        }
    }

    /**
     * Raises the WO item's assembled quantity by the item's total received, adds each detail's
     * quantity to the part's on hand at its location and keeps it as a WO receiver row; closes the
     * WO item and the WO so received in full.
     */
    private static void receive(List<Object> store, Map<String, Object> agent, Map<String, Object> sent, String user) {
        Object total = sent.get("totalReceivedQty");
        List<Object> items = agent.get("orderNumber") instanceof String && sent.get("orderItemNumber") instanceof String
                             ? items(store, new WorkOrderItemPK((String) agent.get("orderNumber"), (String) sent.get("orderItemNumber")))
                             : new ArrayList<Object>();
        if (items.isEmpty() || !(total instanceof BigDecimal)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            WorkOrderItemVO item = (WorkOrderItemVO) items.get(i);
            item.setQuantityAsm(item.getQuantityAsm() == null ? (BigDecimal) total : item.getQuantityAsm().add((BigDecimal) total));
        }
        WorkOrderItemVO item = (WorkOrderItemVO) items.get(0);
        WorkOrderVO order = order(store, item.getPk().getWorkOrderNumber());
        for (Iterator it = sent.get("receivedToDetails") instanceof Collection ? ((Collection) sent.get("receivedToDetails")).iterator() : null; it != null && it.hasNext();) {
            Object value = it.next();
            Map<String, Object> detail = value == null ? null : Beans.fields(value);
            if (detail == null || !(detail.get("receivedQty") instanceof BigDecimal) || !(detail.get("location") instanceof String)) {
                continue;
            }
            Movements.onhand(store, item, (String) detail.get("location"), (BigDecimal) detail.get("receivedQty"));
            WOReceiverDetail row = (WOReceiverDetail) Rows.build(WOReceiverDetail.class, item, store, 1);
            row.setWorkOrderNumber(item.getPk().getWorkOrderNumber());
            row.setWorkOrderItemNumber(item.getPk().getWorkOrderItemNumber());
            row.setQtyAssy((BigDecimal) detail.get("receivedQty"));
            row.setQuantityAsm(item.getQuantityAsm());
            row.setLocation((String) detail.get("location"));
            row.setDateMade(agent.get("receivedDate") instanceof Date ? (Date) agent.get("receivedDate") : new Date());
            row.setLastChangeUser(user);
            row.setVendorId(order == null ? null : order.getVendorId());
            row.setProject(order == null ? null : order.getProject());
            if (row.getDescription() == null || "".equals(row.getDescription())) {
                Beans.set(row, "description", Beans.values(part(store, new PartPK(item.getPartNumber(), item.getPartType()))).get("description"));
            }
            Beans.setEmptyValues(row);
            store.add(row);
        }
        // a WO received in full: CLOSED with its items (DoneOrders)
        DoneOrders.close(order == null ? new ArrayList<Object>() : Collections.<Object>singletonList(order), false);
    }

    /**
     * The quantity of the part kept as issued to the WO item.
     */
    static BigDecimal issued(List<Object> store, WorkOrderItemPK pk, PartPK part) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof PartIssuedListResult) {
                PartIssuedListResult row = (PartIssuedListResult) store.get(i);
                if (pk.getWorkOrderNumber().equals(row.getWorkOrderNumber()) && pk.getWorkOrderItemNumber().equals(row.getWorkOrderItemNumber())
                    && part.getPartNumber().equals(row.getPartNumber()) && row.getQtyIssued() != null) {
                    sum = sum.add(row.getQtyIssued());
                }
            }
        }
        return sum;
    }

    /**
     * The stored WO items of that key (the WO's own, and any stored on their own).
     */
    static List<Object> items(List<Object> store, WorkOrderItemPK pk) {
        List<Object> result = new ArrayList<Object>();
        List<Object> records = Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i) instanceof WorkOrderItemVO && pk.equals(((WorkOrderItemVO) records.get(i)).getPk())) {
                result.add(records.get(i));
            }
        }
        return result;
    }

    private static WorkOrderVO order(List<Object> store, String number) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof WorkOrderVO && Beans.equal(number, ((WorkOrderVO) store.get(i)).getWorkOrderNumber())) {
                return (WorkOrderVO) store.get(i);
            }
        }
        return null;
    }

    /**
     * The stored part of that key, else the key itself (a row takes its part's values from it).
     */
    static Object part(List<Object> store, PartPK pk) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof PartVO && pk.equals(((PartVO) store.get(i)).getPk())) {
                return store.get(i);
            }
        }
        return pk;
    }
}
