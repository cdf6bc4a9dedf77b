// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.InventoryAuditReportResult;
import bb.common.PartVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the historical report
 * (findInventoryReportList(partNumber, partType, dateFrom, dateTO): InventoryReportListResult),
 * the month report (findInventoryMonthReport(startDate, endDate, partNumber, partType):
 * InventoryMonthReport) and the historical inventory of a day (findHistoricalInventorys(partNumber,
 * partType, date, showOnhandZero): HistoricalInventoryVO), and their counts: a row for each stored part, not
 * flagged deleted, whose number begins with the number sent, of the type sent (any for ALL or
 * blank), with its audit between the two days, or on the day (InventoryAudits): its on hand at
 * the start (totalOldOnhand, startQty) and at the end (totalNewOnhand, endQty; onhand), what was
 * received (totalReceived, inQty) and issued (totalIssued, outQty), each at the part's cost
 * (GlEntries.cost: startCost ...) and times it (totalOldCost, totalRecMoney ...; startAmount
 * ...); the historical inventory's with its inventory's costs and list price. Only the parts that
 * had stock or moves are listed, the historical inventory's those with on hand (any where its
 * flag is set). The historical inventory's totals (findHistoricalInventorysTotal(partNumber,
 * partType, dateFrom, dateTo, showZeroOnhand): InventoryTotalCostResult) are one for each day from
 * the first to the second (today where none) that has such rows, with the day and their on hand
 * times their average and standard cost and list price, summed (totalOnhandAvgCost ...,
 * totalInventoryAvgCost ...). It computes nothing else.
 */
class InventoryReports {

    // the costs that a day's totals sum, by the part inventory's names
    private static final String[][] COSTS = {{"averageCost", "AvgCost"}, {"standardCost", "StdCost"}, {"listPrice", "ListPrice"}};

    /**
     * The rows, as the class comment says, of those finders; else null.
     */
    static List<Object> rows(List<Object> store, Stock stock, Class t, Method method, Object[] args) {
        if (t == null || !method.getName().matches("findInventoryReportList|findInventoryMonthReport|findHistoricalInventorys(Total)?") || args.length < 4) {
            return null;
        }
        List<Object> texts = new ArrayList<Object>();
        List<Object> days = new ArrayList<Object>();
        boolean all = false;
        for (int a = 0; a < args.length; a++) {
            all = all || Boolean.TRUE.equals(args[a]);
            (method.getParameterTypes()[a] == Date.class ? days : texts).add(args[a]);
        }
        String number = texts.get(0) == null ? "" : String.valueOf(texts.get(0)).trim();
        String type = texts.get(1) == null ? "" : String.valueOf(texts.get(1));
        if (method.getName().endsWith("Total")) {
            List<Object> totals = new ArrayList<Object>();
            Calendar day = Calendar.getInstance();
            day.setTime(days.get(0) instanceof Date ? (Date) days.get(0) : new Date());
            for (Date to = days.get(1) instanceof Date ? (Date) days.get(1) : new Date(); !day.getTime().after(to); day.add(Calendar.DATE, 1)) {
                List<Object> held = rows(store, stock, Stock.named("HistoricalInventoryVO"), number, type, day.getTime(), day.getTime(), all);
                Object total = Rows.build(t, null, store, 1);
                Rows.set(total, "date", day.getTime());
                for (int c = 0; c < COSTS.length; c++) {
                    BigDecimal sum = BigDecimal.ZERO;
                    for (int h = 0; h < held.size(); h++) {
                        Map<String, Object> values = Beans.values(held.get(h));
                        sum = values.get(COSTS[c][0]) == null ? sum : sum.add(((BigDecimal) values.get("onhand")).multiply((BigDecimal) values.get(COSTS[c][0])));
                    }
                    Rows.set(total, "totalOnhand" + COSTS[c][1], sum);
                    Rows.set(total, "totalInventory" + COSTS[c][1], sum);
                }
                if (!held.isEmpty()) {
                    totals.add(total);
                }
            }
            return totals;
        }
        return rows(store, stock, t, number, type, days.get(0), days.get(days.size() - 1), all);
    }

    /**
     * The parts' rows between the two days (see the class comment).
     */
    private static List<Object> rows(List<Object> store, Stock stock, Class t, String number, String type, Object since, Object until, boolean all) {
        List<Object> rows = new ArrayList<Object>();
        for (int s = 0; s < store.size(); s++) {
            PartVO part = store.get(s) instanceof PartVO && !((PartVO) store.get(s)).isDeleted() ? (PartVO) store.get(s) : null;
            if (part == null || !part.getPk().getPartNumber().startsWith(number) || !(type.matches("|ALL") || type.equals(part.getPk().getPartType()))) {
                continue;
            }
            InventoryAuditReportResult audit = InventoryAudits.audit(store, stock, part.getPk(), since, until);
            BigDecimal[] moved = {audit.getTotalOldOnhand(), audit.getTotalReceived(), audit.getTotalIssued(), audit.getTotalNewOnhand()};
            boolean historical = t.getSimpleName().startsWith("Historical");
            if ((historical ? moved[3].signum() == 0 && !all
                 : moved[0].signum() == 0 && moved[1].signum() == 0 && moved[2].signum() == 0 && moved[3].signum() == 0)) {
                continue;
            }
            BigDecimal cost = GlEntries.cost(store, part.getPk());
            Object row = Rows.build(t, audit, store, 1);
            Rows.set(row, "description", part.getDescription());
            Rows.set(row, "totalIssued", moved[2].stripTrailingZeros().toPlainString());
            String[][] names = {{"start", "totalOldCost"}, {"in", "totalRecMoney"}, {"out", "totalIssuedMoney"}, {"end", "totalNewCost"}};
            for (int n = 0; n < names.length; n++) {
                Rows.set(row, names[n][0] + "Qty", moved[n]);
                Rows.set(row, names[n][0] + "Cost", cost);
                Rows.set(row, names[n][0] + "Amount", moved[n].multiply(cost));
                Rows.set(row, names[n][1], moved[n].multiply(cost));
            }
            for (int c = 0; historical && c < COSTS.length; c++) {
                Object value = part.getPartInventory() == null ? null : Beans.values(part.getPartInventory()).get(COSTS[c][0]);
                Rows.set(row, COSTS[c][0], value instanceof BigDecimal ? value : BigDecimal.ZERO);
            }
            Rows.set(row, "date", until);
            Rows.set(row, "onhand", moved[3]);
            rows.add(row);
        }
        return rows;
    }
}
