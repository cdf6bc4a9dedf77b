// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.InventoryAuditReportResult;
import bb.common.PartVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the application server (another program): the historical report
 * (findInventoryReportList(partNumber, partType, dateFrom, dateTO): InventoryReportListResult)
 * and the month report (findInventoryMonthReport(startDate, endDate, partNumber, partType):
 * InventoryMonthReport), and their counts: a row for each stored part, not flagged deleted, whose
 * number begins with the number sent, of the type sent (any for ALL or blank), that had stock or
 * moves between the two days, with its audit between them (InventoryAudits): its on hand at the
 * start (totalOldOnhand, startQty) and at the end (totalNewOnhand, endQty), what was received
 * (totalReceived, inQty) and issued (totalIssued, outQty), each at the part's cost (GlEntries.cost:
 * startCost ...) and times it (totalOldCost, totalRecMoney ...; startAmount ...). It computes
 * nothing else.
 */
class InventoryReports {

    /**
     * The rows, as the class comment says, of those finders; else null.
     */
    static List<Object> rows(List<Object> store, Stock stock, Class t, Method method, Object[] args) {
        if (t == null || !method.getName().matches("findInventoryReportList|findInventoryMonthReport") || args.length != 4) {
            return null;
        }
        List<Object> texts = new ArrayList<Object>();
        List<Object> days = new ArrayList<Object>();
        for (int a = 0; a < args.length; a++) {
            (method.getParameterTypes()[a] == Date.class ? days : texts).add(args[a]);
        }
        String number = texts.get(0) == null ? "" : String.valueOf(texts.get(0)).trim();
        String type = texts.get(1) == null ? "" : String.valueOf(texts.get(1));
        List<Object> rows = new ArrayList<Object>();
        for (int s = 0; s < store.size(); s++) {
            PartVO part = store.get(s) instanceof PartVO && !((PartVO) store.get(s)).isDeleted() ? (PartVO) store.get(s) : null;
            if (part == null || !part.getPk().getPartNumber().startsWith(number) || !(type.matches("|ALL") || type.equals(part.getPk().getPartType()))) {
                continue;
            }
            InventoryAuditReportResult audit = InventoryAudits.audit(store, stock, part.getPk(), days.get(0), days.get(1));
            BigDecimal[] moved = {audit.getTotalOldOnhand(), audit.getTotalReceived(), audit.getTotalIssued(), audit.getTotalNewOnhand()};
            if (moved[0].signum() == 0 && moved[1].signum() == 0 && moved[2].signum() == 0 && moved[3].signum() == 0) {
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
            rows.add(row);
        }
        return rows;
    }
}
