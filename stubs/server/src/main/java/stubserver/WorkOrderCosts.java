// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.InfoByMonthChartResult;
import bb.common.InfoByMonthResult;
import bb.common.IssuingItemResult;
import bb.common.IssuingResult;
import bb.common.PartIssuedListResult;
import bb.common.PartPK;
import bb.common.ServerAction;
import bb.common.WOCostStatisticsReportListResult;
import bb.common.WOIssuedByMonthChartResult;
import bb.common.WOIssuedByMonthResult;
import bb.common.WorkOrderIssueStatisticsResult;
import bb.common.WorkOrderItemCanAssyResult;
import bb.common.WorkOrderItemIssuePK;
import bb.common.WorkOrderItemIssueVO;
import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemPartDetailItemResult;
import bb.common.WorkOrderItemPartDetailResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemReviewCostResult;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.common.YearMonthManager;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the application server (another program): what a work order's items cost, from
 * the parts issued to them (WorkOrderMoves' parts issued rows, each at its part's cost:
 * GlEntries.cost). It computes nothing else.
 * <ul>
 * <li>findWorkOrderItemWithWipIssues(woItemPk, ...): a WorkOrderItemIssueVO for each item of the
 * WO item's issuing result (WorkOrderMoves.issuing: its part's BOM items), keyed by the WO item
 * and its issuing item's number, with its part, description, quantity, the quantity issued (also
 * as in WIP) and the part's cost, which the WO cost tree reads.</li>
 * <li>getPartDetailResult(woItemPk): the WO item's values and an item for each of those, with
 * the part's on hand, on order and on demand (Stock.partFigures), costs and last day issued, and
 * the bill's, issued and short costs.</li>
 * <li>findWorkOrderIssueStatisticsResults(fromDate, toDate, ...): one row for each project and
 * part issued to WO items that its arguments narrow to, with totalIssue and subTotal the cost of
 * what was issued of it between the dates, and materialShare its percent of all the rows'
 * cost; none for those with nothing issued.</li>
 * <li>the review cost rows (findWorkOrderItemReviewCostResults, ...NotReviewed...): originalCost and
 * totControlCost the cost of the parts that the WO item's issuing result needs, sumCost the cost
 * of those issued, each at its part's cost as in the WO cost tree, and diffCost their difference.</li>
 * <li>findWorkOrderItemInWipByDateList(woNumber, woItem, ..., dateFrom, dateTo, ...): the row of
 * each WO item (of the WO and item sent) that had parts issued to it between the dates
 * (DateRanges), not that of its WO's date, with issueTotalAmount the cost of those and
 * avgTotalAmount that with its time cost (totalTimeCost); getWorkOrderItemInWipByDateListTotal: one
 * row with the time, issued and total costs of the rows that it lists with the same arguments, summed.</li>
 * <li>findAllTopMasterWorkOrder(...): each WO item's row with wowiPartAvgCost its part's cost,
 * totalCost its quantity at that cost and asm its quantity received (its quantityAsm).</li>
 * <li>findWorkOrderItemLaborCost, findWorkOrderItemInWipByDateList: each WO item's totalMfgTime
 * (totalHours) the hours of its closed time cards (LoggedOffCards), summed; the labour report
 * only the rows of the WO item typed (workOrderItem), as the WIP by date (woItem).</li>
 * <li>findWOItemsCanIssue(..., showAllIssued, ...): the items of WOs not CLOSED with a part of their
 * bill left to issue that is on hand, and where showAllIssued is true those whose parts are all issued;
 * getWorkOrderItemCanAssyResults: each row's maxAssyQty as many of the item as the parts issued to
 * it make by its bill (its quantity at most), less those assembled.</li>
 * <li>getWOInfoByMonth(monthCount), getWOInfoByFiscalYear(): under the company's currency, for
 * each of the last monthCount months (those of the current year so far), the sum of the totals
 * (grantTotal, else their items' quantities at their parts' costs) of the WOs dated (entered) in
 * it, and their sum; getOverIssueItemByMonth(monthCount):
 * for each of those months, oldest first, the cost of the parts issued in it, and their sum.</li>
 * </ul>
 */
class WorkOrderCosts {

    /**
     * The answer to one of those calls, else null.
     */
    static Object answer(List<Object> store, Method method, Object[] args) {
        String name = method.getName();
        if (name.matches("findWorkOrderItemWithWipIssues|getPartDetailResult(NoNA)?") && args.length > 0 && args[0] instanceof WorkOrderItemPK) {
            WorkOrderItemPK pk = (WorkOrderItemPK) args[0];
            Object issuing = WorkOrderMoves.issuing(store, new IssuingResult(), new Object[] {pk});
            Collection result = name.startsWith("find") ? (Collection) ModuleStore.emptyValue(method.getReturnType()) : new ArrayList<Object>();
            Object items = Beans.values(issuing).get("issuingItems");
            for (Iterator it = items instanceof Collection ? ((Collection) items).iterator() : null; it != null && it.hasNext();) {
                Map<String, Object> item = Beans.values(it.next());
                PartPK part = (PartPK) item.get("partPk");
                WorkOrderItemIssueVO row = new WorkOrderItemIssueVO();
                WorkOrderItemIssuePK key = new WorkOrderItemIssuePK();
                Rows.set(key, "workOrderNumber", pk.getWorkOrderNumber());
                Rows.set(key, "workOrderItemNumber", pk.getWorkOrderItemNumber());
                Rows.set(key, "itemNumber", Short.valueOf((String) item.get("itemNumber")));
                Rows.set(row, "pk", key);
                Rows.set(row, "partNumber", part.getPartNumber());
                Rows.set(row, "partType", part.getPartType());
                Rows.set(row, "partFrom", item.get("partFrom"));
                Rows.set(row, "description", item.get("description"));
                Rows.set(row, "quantity", item.get("quantity"));
                Rows.set(row, "issueQuantity", item.get("quantityIssued"));
                Rows.set(row, "inWip", item.get("quantityIssued"));
                Rows.set(row, "cost", GlEntries.cost(store, part));
                Rows.set(row, "partAvgCost", GlEntries.cost(store, part));
                Beans.setEmptyValues(row);
                result.add(row);
            }
            return name.startsWith("find") ? result : detail(store, pk, result);
        } else if (name.matches("getWOInfoBy(Month|FiscalYear)") || name.equals("getOverIssueItemByMonth")) {
            int months = args.length > 0 && args[0] instanceof Integer ? ((Integer) args[0]).intValue() : Calendar.getInstance().get(Calendar.MONTH) + 1;
            Map<Date, BigDecimal> sums = new TreeMap<Date, BigDecimal>();
            for (int m = 0; m < months; m++) {
                sums.put(YearMonthManager.getMonthFirstDate(YearMonthManager.getYearMonth(add(new Date(), -m))), BigDecimal.ZERO);
            }
            List<Object> records = Rows.withNested(store);
            for (int i = 0; i < records.size(); i++) {
                Object record = records.get(i);
                Date day = record instanceof WorkOrderVO && name.startsWith("getWO") ? ((WorkOrderVO) record).getEntered()
                           : record instanceof PartIssuedListResult && !name.startsWith("getWO") ? ((PartIssuedListResult) record).getDateIssued() : null;
                Date month = day == null ? null : YearMonthManager.getMonthFirstDate(YearMonthManager.getYearMonth(day));
                if (month != null && sums.containsKey(month)) {
                    sums.put(month, sums.get(month).add(record instanceof WorkOrderVO ? total(store, (WorkOrderVO) record) : issued(store, (PartIssuedListResult) record)));
                }
            }
            BigDecimal total = BigDecimal.ZERO;
            HashMap<Date, InfoByMonthResult> byMonth = new HashMap<Date, InfoByMonthResult>();
            ArrayList<WOIssuedByMonthResult> issued = new ArrayList<WOIssuedByMonthResult>();
            for (Iterator<Map.Entry<Date, BigDecimal>> it = sums.entrySet().iterator(); it.hasNext();) {
                Map.Entry<Date, BigDecimal> e = it.next();
                total = total.add(e.getValue());
                InfoByMonthResult month = new InfoByMonthResult();
                Rows.set(month, "totalMoney", e.getValue());
                byMonth.put(e.getKey(), month);
                WOIssuedByMonthResult issue = new WOIssuedByMonthResult();
                Rows.set(issue, "date", e.getKey());
                Rows.set(issue, "issueCost", e.getValue());
                Rows.set(issue, "recCost", BigDecimal.ZERO);
                issued.add(issue);
            }
            if (name.startsWith("getWO")) {
                InfoByMonthChartResult chart = new InfoByMonthChartResult();
                String currency = currency(store);
                chart.getInfoByMonthMap().put(currency, byMonth);
                chart.getInfoTotalMap().put(currency, total);
                return chart;
            }
            WOIssuedByMonthChartResult chart = new WOIssuedByMonthChartResult();
            Rows.set(chart, "issuedByMonthList", issued);
            Rows.set(chart, "totalIssuedCost", total);
            Rows.set(chart, "totalRecCost", BigDecimal.ZERO);
            return chart;
        }
        return null;
    }

    /**
     * The WIP by date's totals (see the class comment), else null.
     */
    static Object total(ModuleStore server, String module, Method method, Object[] args, String user) throws Exception {
        if (!method.getName().equals("getWorkOrderItemInWipByDateListTotal")) {
            return null;
        }
        Object[] sent = Arrays.copyOf(args, args.length + 2);
        sent[args.length] = Integer.valueOf(0);
        sent[args.length + 1] = Integer.valueOf(-1);
        Class[] types = Arrays.copyOf(method.getParameterTypes(), args.length + 2);
        types[args.length] = int.class;
        types[args.length + 1] = int.class;
        List rows = new ArrayList((Collection) server.invoke(new ServerAction(module, "findWorkOrderItemInWipByDateList", sent, types), user));
        WOCostStatisticsReportListResult total = new WOCostStatisticsReportListResult();
        Rows.set(total, "totalTimeCost", Pickings.total(rows, "totalTimeCost"));
        Rows.set(total, "issueAvgCost", Pickings.total(rows, "issueTotalAmount"));
        Rows.set(total, "avgTotalAmount", Pickings.total(rows, "avgTotalAmount"));
        return new ArrayList<Object>(Collections.singletonList(total));
    }

    /**
     * The WO item's part detail (getPartDetailResult): the WO item's values, an item for each of
     * its issues (as findWorkOrderItemWithWipIssues gives them) with the part's figures, costs and
     * last day issued, and the costs of the bill, of what is issued and of what is short; null
     * for an unknown WO item.
     */
    private static Object detail(List<Object> store, WorkOrderItemPK pk, Collection issues) {
        List<Object> items = WorkOrderMoves.items(store, pk);
        if (items.isEmpty()) {
            return null;
        }
        WorkOrderItemVO item = (WorkOrderItemVO) items.get(0);
        WorkOrderItemPartDetailResult result = (WorkOrderItemPartDetailResult) Rows.build(WorkOrderItemPartDetailResult.class, item, store, 1);
        result.setWoItemPk(pk);
        result.setPartPk(new PartPK(item.getPartNumber(), item.getPartType()));
        result.setItems(new LinkedHashSet<WorkOrderItemPartDetailItemResult>());
        // the bill's, the issued and the short costs, at average cost, then at standard cost
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (Iterator it = issues.iterator(); it.hasNext();) {
            WorkOrderItemIssueVO issue = (WorkOrderItemIssueVO) it.next();
            PartPK part = new PartPK(issue.getPartNumber(), issue.getPartType());
            Object inventory = Beans.values(WorkOrderMoves.part(store, part)).get("partInventory");
            BigDecimal std = amount(inventory == null ? null : Beans.values(inventory).get("standardCost"));
            Map<String, Object> figures = new Stock(store).partFigures(part);
            WorkOrderItemPartDetailItemResult row = new WorkOrderItemPartDetailItemResult();
            Rows.set(row, "issueVo", issue);
            Rows.set(row, "itemIssuePk", issue.getPk());
            Rows.set(row, "partPk", part);
            Rows.set(row, "partFrom", issue.getPartFrom());
            Rows.set(row, "description", issue.getDescription());
            Rows.set(row, "quantity", issue.getQuantity());
            Rows.set(row, "quantityIssued", issue.getIssueQuantity());
            Rows.set(row, "onhand", figures.get("onhand"));
            Rows.set(row, "onorder", figures.get("onOrderQty"));
            Rows.set(row, "ondemand", figures.get("onDemandQty"));
            Rows.set(row, "avgCost", issue.getCost());
            Rows.set(row, "cost", issue.getCost());
            Rows.set(row, "totalIssuedCost", issue.getIssueQuantity().multiply(issue.getCost()));
            Rows.set(row, "stdCost", std);
            for (int s = 0; s < store.size(); s++) {
                PartIssuedListResult kept = store.get(s) instanceof PartIssuedListResult ? (PartIssuedListResult) store.get(s) : null;
                if (kept != null && pk.getWorkOrderNumber().equals(kept.getWorkOrderNumber()) && pk.getWorkOrderItemNumber().equals(kept.getWorkOrderItemNumber())
                    && part.getPartNumber().equals(kept.getPartNumber())) {
                    Rows.set(row, "dateIssued", kept.getDateIssued());
                }
            }
            Beans.setEmptyValues(row);
            result.getItems().add(row);
            BigDecimal[] costs = {issue.getQuantity(), issue.getIssueQuantity(), issue.getQuantity().subtract(issue.getIssueQuantity()).max(BigDecimal.ZERO)};
            for (int c = 0; c < 6; c++) {
                sums[c] = sums[c].add(costs[c % 3].multiply(c < 3 ? issue.getCost() : std));
            }
        }
        result.setBomCost(sums[0]);
        result.setIssuedCost(sums[1]);
        result.setShortageCost(sums[2]);
        result.setBomStdCost(sums[3]);
        result.setIssuedStdCost(sums[4]);
        result.setShortageStdCost(sums[5]);
        return result;
    }

    /**
     * The statistics rows (see the class comment) of the parts and projects that the finder's
     * rows, narrowed by its arguments, hold; other finders' rows as they are.
     */
    static List<Object> statistics(List<Object> store, Method method, Object[] args, List<Object> rows) {
        for (int r = 0; r < rows.size(); r++) {
            if (rows.get(r) instanceof WorkOrderItemReviewCostResult) {
                review(store, rows.get(r));
            }
        }
        // the WIP by date's rows of a WO's items (OrderItems) narrowed by its other arguments too (the WO item: woItem)
        rows = method.getName().equals("findWorkOrderItemInWipByDateList") ? Rows.narrow(store, rows, method, args, Rows.FIND, false) : rows;
        for (int r = rows.size() - 1; method.getName().equals("findWorkOrderItemInWipByDateList") && r >= 0; r--) {
            // the WIP by date: each WO item's row with the cost of the parts issued to it between the dates, and that with its
            // time cost as its total, none where nothing was
            Map<String, Object> values = Beans.values(rows.get(r));
            List<Object> issues = new ArrayList<Object>();
            for (int s = 0; s < store.size(); s++) {
                PartIssuedListResult issue = store.get(s) instanceof PartIssuedListResult ? (PartIssuedListResult) store.get(s) : null;
                if (issue != null && issue.getWorkOrderNumber().equals(values.get("workOrderNumber")) && issue.getWorkOrderItemNumber().equals(values.get("workOrderItemNumber"))) {
                    issues.add(issue);
                }
            }
            issues = DateRanges.narrow(store, method, args, issues);
            BigDecimal cost = BigDecimal.ZERO;
            for (int i = 0; i < issues.size(); i++) {
                cost = cost.add(issued(store, (PartIssuedListResult) issues.get(i)));
            }
            Rows.set(rows.get(r), "issueTotalAmount", cost);
            Rows.set(rows.get(r), "avgTotalAmount", cost.add(amount(values.get("totalTimeCost"))));
            if (issues.isEmpty()) {
                rows.remove(r);
            }
        }
        for (int r = 0; method.getName().equals("findAllTopMasterWorkOrder") && r < rows.size(); r++) {
            // the top master WOs: each WO item's part's cost, its quantity at that cost, the quantity received of it (its quantityAsm)
            WorkOrderItemListResult row = (WorkOrderItemListResult) rows.get(r);
            List<Object> items = row.getWoItemPk() == null ? new ArrayList<Object>() : WorkOrderMoves.items(store, row.getWoItemPk());
            BigDecimal cost = row.getPartPk() == null ? BigDecimal.ZERO : GlEntries.cost(store, row.getPartPk());
            row.setWowiPartAvgCost(cost);
            Rows.set(row, "totalCost", amount(row.getQty()).multiply(cost));
            row.setAsm(items.isEmpty() ? BigDecimal.ZERO : amount(((WorkOrderItemVO) items.get(0)).getQuantityAsm()));
        }
        for (int r = rows.size() - 1; method.getName().matches("findWorkOrderItemLaborCost|findWorkOrderItemInWipByDateList") && r >= 0; r--) {
            // the labour report, the WIP by date: the hours of the WO item's closed time cards, summed; the labour report's rows
            // of the WO item typed (workOrderItem) alone, as the WIP by date's (woItem)
            Map<String, Object> values = Beans.values(rows.get(r));
            BigDecimal hours = BigDecimal.ZERO;
            for (int s = 0; s < store.size(); s++) {
                WorkOrderItemTimeDetailVO card = store.get(s) instanceof WorkOrderItemTimeDetailVO ? (WorkOrderItemTimeDetailVO) store.get(s) : null;
                boolean own = card != null && Beans.equal(card.getWorkOrderNumber(), values.get("workOrderNumber")) && Beans.equal(card.getWorkOrderItemNumber(), values.get("workOrderItemNumber"));
                hours = own ? hours.add(amount(card.getHours())) : hours;
            }
            Rows.set(rows.get(r), "totalMfgTime", hours);
            Rows.set(rows.get(r), "totalHours", hours);
            if (method.getName().equals("findWorkOrderItemLaborCost") && !Beans.blank(args[3]) && !String.valueOf(values.get("workOrderItemNumber")).startsWith(((String) args[3]).trim())) {
                rows.remove(r);
            }
        }
        for (int r = rows.size() - 1; r >= 0 && (method.getName().equals("findWOItemsCanIssue") || rows.get(r) instanceof WorkOrderItemCanAssyResult); r--) {
            // the WO items that can issue: those of a WO not CLOSED with a part of their bill left to issue that is on hand, and
            // with the flag (showAllIssued) those all of whose parts are issued; those that can assemble: as many as the parts
            // issued make by the bill, less those assembled
            Map<String, Object> values = Beans.values(rows.get(r));
            Object pk = values.containsKey("woItemPk") ? values.get("woItemPk") : values.get("pk");
            List<Object> items = pk instanceof WorkOrderItemPK ? WorkOrderMoves.items(store, (WorkOrderItemPK) pk) : new ArrayList<Object>();
            WorkOrderItemVO item = items.isEmpty() ? null : (WorkOrderItemVO) items.get(0);
            Object issuing = item == null ? null : Beans.values(WorkOrderMoves.issuing(store, new IssuingResult(), new Object[] {pk})).get("issuingItems");
            boolean open = false;
            boolean issued = issuing instanceof Collection && !((Collection) issuing).isEmpty();
            BigDecimal made = item == null ? BigDecimal.ZERO : amount(item.getQuantity());
            for (Iterator it = issuing instanceof Collection ? ((Collection) issuing).iterator() : null; it != null && it.hasNext();) {
                IssuingItemResult part = (IssuingItemResult) it.next();
                boolean left = amount(part.getQuantity()).compareTo(amount(part.getQuantityIssued())) > 0;
                open = open || (left && amount(part.getTotalOnhand()).signum() > 0);
                issued = issued && !left;
                made = amount(part.getQuantity()).signum() == 0 ? made
                       : made.min(amount(part.getQuantityIssued()).multiply(amount(item.getQuantity())).divide(part.getQuantity(), 0, RoundingMode.FLOOR));
            }
            if (rows.get(r) instanceof WorkOrderItemCanAssyResult) {
                Rows.set(rows.get(r), "maxAssyQty", item == null ? BigDecimal.ZERO : made.subtract(amount(item.getQuantityAsm())).max(BigDecimal.ZERO));
            } else if (!open && !(issued && Boolean.TRUE.equals(args[4])) || item != null && WipItems.closed(store, item.getPk().getWorkOrderNumber())) {
                rows.remove(r);
            }
        }
        if (!method.getName().equals("findWorkOrderIssueStatisticsResults")) {
            return rows;
        }
        Date from = args.length > 1 && args[0] instanceof Date ? (Date) args[0] : null;
        Date to = args.length > 1 && args[1] instanceof Date ? (Date) args[1] : null;
        List<String> kept = new ArrayList<String>();
        for (int r = 0; r < rows.size(); r++) {
            Map<String, Object> values = Beans.values(rows.get(r));
            kept.add(values.get("project") + "|" + values.get("partNumber") + "|" + values.get("partType"));
        }
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        BigDecimal all = BigDecimal.ZERO;
        for (int s = 0; s < store.size(); s++) {
            PartIssuedListResult issue = store.get(s) instanceof PartIssuedListResult ? (PartIssuedListResult) store.get(s) : null;
            boolean dated = issue != null && (from == null || issue.getDateIssued() == null || !issue.getDateIssued().before(from))
                            && (to == null || issue.getDateIssued() == null || issue.getDateIssued().getTime() < to.getTime() + 86400000L);
            BigDecimal cost = dated ? issued(store, issue) : BigDecimal.ZERO;
            Object row = cost.signum() == 0 ? null : Rows.build(WorkOrderIssueStatisticsResult.class, issue, store, 1);
            // the issue row names its part by number alone
            if (row != null && Beans.blank(Beans.values(row).get("partType"))) {
                Rows.set(row, "partType", part(store, issue).getPartType());
            }
            Map<String, Object> values = row == null ? null : Beans.values(row);
            String key = values == null ? null : values.get("project") + "|" + values.get("partNumber") + "|" + values.get("partType");
            if (key != null && kept.contains(key)) {
                row = result.containsKey(key) ? result.get(key) : row;
                result.put(key, row);
                Rows.set(row, "totalIssue", cost.add(amount(Beans.values(row).get("totalIssue"))));
                Rows.set(row, "subTotal", Beans.values(row).get("totalIssue"));
                all = all.add(cost);
            }
        }
        for (Iterator<Object> it = result.values().iterator(); all.signum() != 0 && it.hasNext();) {
            Object row = it.next();
            Rows.set(row, "materialShare", ((BigDecimal) Beans.values(row).get("totalIssue")).multiply(new BigDecimal("100")).divide(all, 2, RoundingMode.HALF_UP));
        }
        return new ArrayList<Object>(result.values());
    }

    /**
     * Sets the review cost row's costs (see the class comment) from its WO item's issuing items.
     */
    private static void review(List<Object> store, Object row) {
        Object issuing = WorkOrderMoves.issuing(store, new IssuingResult(), new Object[] {Beans.values(row).get("pk")});
        Object items = Beans.values(issuing).get("issuingItems");
        BigDecimal needed = BigDecimal.ZERO;
        BigDecimal issued = BigDecimal.ZERO;
        for (Iterator it = items instanceof Collection ? ((Collection) items).iterator() : null; it != null && it.hasNext();) {
            Map<String, Object> item = Beans.values(it.next());
            BigDecimal cost = GlEntries.cost(store, (PartPK) item.get("partPk"));
            needed = needed.add(amount(item.get("quantity")).multiply(cost));
            issued = issued.add(amount(item.get("quantityIssued")).multiply(cost));
        }
        Rows.set(row, "originalCost", needed);
        Rows.set(row, "totControlCost", needed.add(amount(Beans.values(row).get("varianceCost"))));
        Rows.set(row, "sumCost", issued);
        Rows.set(row, "diffCost", issued.subtract((BigDecimal) Beans.values(row).get("totControlCost")));
    }

    /**
     * The cost of what the issue row issued: its quantity at its part's cost.
     */
    static BigDecimal issued(List<Object> store, PartIssuedListResult issue) {
        PartPK part = part(store, issue);
        return part == null || issue.getQtyIssued() == null ? BigDecimal.ZERO : issue.getQtyIssued().multiply(GlEntries.cost(store, part));
    }

    /**
     * The key of the stored part that the issue row names by its number.
     */
    private static PartPK part(List<Object> store, PartIssuedListResult issue) {
        PartPK part = null;
        for (int i = 0; part == null && i < store.size(); i++) {
            Object key = Beans.values(store.get(i)).get("pk");
            part = store.get(i).getClass() == Stock.named("PartVO") && key instanceof PartPK && ((PartPK) key).getPartNumber().equals(issue.getPartNumber()) ? (PartPK) key : null;
        }
        return part;
    }

    /**
     * The WO's total (grantTotal), else its items' quantities at their parts' costs.
     */
    private static BigDecimal total(List<Object> store, WorkOrderVO order) {
        BigDecimal total = amount(order.getGrantTotal());
        for (Iterator it = total.signum() == 0 && order.getWorkOrderItem() != null ? order.getWorkOrderItem().iterator() : null; it != null && it.hasNext();) {
            WorkOrderItemVO item = (WorkOrderItemVO) it.next();
            total = total.add(amount(item.getQuantity()).multiply(GlEntries.cost(store, new PartPK(item.getPartNumber(), item.getPartType()))));
        }
        return total;
    }

    private static BigDecimal amount(Object value) {
        return value instanceof BigDecimal ? (BigDecimal) value : BigDecimal.ZERO;
    }

    private static Date add(Date day, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /**
     * The company's currency (its settings'), USD where it has none.
     */
    private static String currency(List<Object> store) {
        for (int i = 0; i < store.size(); i++) {
            Object currency = store.get(i).getClass().getSimpleName().equals("CompanyVO") ? Beans.values(store.get(i)).get("currency") : null;
            if (currency instanceof String && ((String) currency).length() > 0) {
                return (String) currency;
            }
        }
        return "USD";
    }
}
