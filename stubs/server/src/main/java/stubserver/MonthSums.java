// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.InfoByMonthChartResult;
import bb.common.InfoByMonthResult;
import bb.common.YearMonthManager;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the application server (another program): the monthly statistics by customer. A
 * finder of rows that hold a map of amounts by month (findMonthSOByCustomer(fromDate, toDate,
 * soStatus, customerId): MonthSoOrArByCustomerResult's monthAmountMap) lists one row for each
 * customer of the stored records whose class's initials the words between Month and By are (SO: a
 * SalesOrderVO), dated (their date named for their class, salesOrderDate) in the months from the
 * first date's to the second's, of the status sent (ALL: any) and of a customer whose ID begins
 * with the one sent: the row's customer's ID and name, and under each month's code (Dec26, as the
 * client's YearMonthManager gives it) the sum of those records' grand totals, 0 in a month without any; its
 * get...Sum (getMonthSOByCustomerSum) answers those sums of all of its rows, by month. A count
 * counts the rows through its finder. The monthly sales chart (getSalesInfoByMonth) sums the SOs'
 * grand totals by currency and month (chart); the sales info box (getSalesInfoCenterResult) those
 * of this month, last month, this year and last year, the open and the past-due ones, and counts
 * them and their items (center); the purchasing info box (getPurchasingInfoCenterResult) the
 * POs' alike (purchasing). It computes nothing else.
 */
class MonthSums {

    /**
     * The rows, paged, or the months' sums, as the class comment says; null for any other call.
     */
    static Object answer(List<Object> store, Method method, Object[] args) {
        Method finder = method;
        if (method.getName().matches("get\\w+Sum") && Map.class.isAssignableFrom(method.getReturnType())) {
            List<Method> methods = ModuleStore.managerMethods();
            for (int m = 0; m < methods.size(); m++) {
                finder = methods.get(m).getName().equals(method.getName().replaceFirst("^get", "find").replaceFirst("Sum$", "")) ? methods.get(m) : finder;
            }
        }
        Class t = ModuleStore.elementType(finder);
        String initials = finder.getName().replaceFirst("^find(All)?Month", "").replaceFirst("By[A-Z]\\w*$", "");
        if (t == null || Rows.properties(t).get("monthAmountMap") == null || initials.equals(finder.getName()) || args.length < 4
            || !(args[0] instanceof Date) || !(args[1] instanceof Date)) {
            return null;
        }
        Date from = YearMonthManager.getMonthFirstDate(YearMonthManager.getYearMonth((Date) args[0]));
        Date to = YearMonthManager.getMonthFirstDate(YearMonthManager.getYearMonth((Date) args[1]));
        String status = args[2] instanceof String ? ((String) args[2]).trim() : "";
        String customer = args[3] instanceof String ? ((String) args[3]).trim() : "";
        Map<Object, Object> rows = new LinkedHashMap<Object, Object>();
        Map<String, BigDecimal> sums = zeros(from, to);
        for (int i = 0; i < store.size(); i++) {
            Object record = store.get(i);
            String stem = record.getClass().getSimpleName().replaceFirst("VO$", "");
            Map<String, Object> values = Beans.values(record);
            Object date = values.get(Beans.decapitalize(stem) + "Date");
            Object total = values.get("grantTotal") != null ? values.get("grantTotal") : values.get("grandTotal");
            Object id = values.get("customerId");
            if (!Rows.initials(stem).equalsIgnoreCase(initials) || !(date instanceof Date) || !(total instanceof BigDecimal) || !(id instanceof String)
                || !((String) id).startsWith(customer) || (status.length() > 0 && !status.equals("ALL") && !status.equals(values.get("status")))) {
                continue;
            }
            String month = YearMonthManager.getYearMonth((Date) date);
            Date first = YearMonthManager.getMonthFirstDate(month);
            if (first.before(from) || first.after(to)) {
                continue;
            }
            if (!rows.containsKey(id)) {
                Object row = Rows.build(t, record, store, 1);
                Rows.set(row, "customerId", id);
                Rows.set(row, "monthAmountMap", new HashMap<String, BigDecimal>(zeros(from, to)));
                rows.put(id, row);
            }
            Map<String, BigDecimal> amounts = (Map<String, BigDecimal>) Beans.values(rows.get(id)).get("monthAmountMap");
            amounts.put(month, amounts.containsKey(month) ? amounts.get(month).add((BigDecimal) total) : (BigDecimal) total);
            sums.put(month, sums.containsKey(month) ? sums.get(month).add((BigDecimal) total) : (BigDecimal) total);
        }
        if (finder != method) {
            return sums;
        }
        List<Object> found = new ArrayList<Object>(rows.values());
        int first = args.length > 5 && args[args.length - 2] instanceof Integer ? Math.max(0, Math.min(found.size(), ((Integer) args[args.length - 2]).intValue())) : 0;
        int count = args.length > 5 && args[args.length - 1] instanceof Integer ? ((Integer) args[args.length - 1]).intValue() : -1;
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        result.addAll(found.subList(first, count < 0 ? found.size() : Math.min(found.size(), first + count)));
        return result;
    }

    /**
     * For get<i>Noun</i>InfoByMonth(monthCount, includeCancel) (getSalesInfoByMonth): for each
     * currency of the stored records whose class begins with the noun and that have a date named
     * for their class and a grand total (a SalesOrderVO's salesOrderDate, grantTotal), the sum of
     * those totals under the first day of each of the last monthCount months (0 where none), and
     * their sum in all those months; the cancelled ones only where includeCancel is set; else null.
     */
    static InfoByMonthChartResult chart(List<Object> store, Method method, Object[] args) {
        String noun = method.getName().replaceFirst("^get([A-Z][a-z]+)InfoByMonth$", "$1");
        if (noun.equals(method.getName()) || method.getReturnType() != InfoByMonthChartResult.class || args.length == 0 || !(args[0] instanceof Integer)) {
            return null;
        }
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, 1 - Math.max(1, ((Integer) args[0]).intValue()));
        Set<String> months = YearMonthManager.getYearMonths(start.getTime(), new Date());
        boolean cancelled = args.length > 1 && Boolean.TRUE.equals(args[1]);
        InfoByMonthChartResult result = new InfoByMonthChartResult();
        for (int i = 0; i < store.size(); i++) {
            String stem = store.get(i).getClass().getSimpleName().replaceFirst("VO$", "");
            Map<String, Object> values = Beans.values(store.get(i));
            Object date = values.get(Beans.decapitalize(stem) + "Date");
            Object total = values.get("grantTotal") != null ? values.get("grantTotal") : values.get("grandTotal");
            Object currency = values.get("currency");
            if (!summed(store.get(i), noun, cancelled)) {
                continue;
            }
            if (!result.getInfoByMonthMap().containsKey(currency)) {
                HashMap<Date, InfoByMonthResult> byMonth = new HashMap<Date, InfoByMonthResult>();
                for (Iterator<String> it = months.iterator(); it.hasNext();) {
                    InfoByMonthResult month = new InfoByMonthResult();
                    Rows.set(month, "totalMoney", BigDecimal.ZERO);
                    byMonth.put(YearMonthManager.getMonthFirstDate(it.next()), month);
                }
                result.getInfoByMonthMap().put((String) currency, byMonth);
                result.getInfoTotalMap().put((String) currency, BigDecimal.ZERO);
            }
            InfoByMonthResult month = result.getInfoByMonthMap().get(currency).get(YearMonthManager.getMonthFirstDate(YearMonthManager.getYearMonth((Date) date)));
            if (month != null) {
                Rows.set(month, "totalMoney", month.getTotalMoney().add((BigDecimal) total));
                result.getInfoTotalMap().put((String) currency, result.getInfoTotalMap().get(currency).add((BigDecimal) total));
            }
        }
        return result;
    }

    /**
     * For get<i>Noun</i>InfoCenterResult() (getSalesInfoCenterResult): a new result that holds, of
     * the records that chart sums (not the cancelled ones), the sum of the grand totals, their
     * number and the number of their items (...<i>Noun</i>OrderAccount, ...OrderCount,
     * ...ItemCount) of this month (currentMonth), last month (lastMonth) and this year so far
     * (fiscalYear), that year's monthly average (eachMonth...Avg...), last year's sum
     * (lastFiscalYear<i>Noun</i>Account), the sum of those not CLOSED (open<i>Noun</i>Account) and
     * of those whose item was due (deliveryDate; pastDue...Account and ...Count) or first promised
     * (original: dueOriginalPromise...Account) before today; else null.
     */
    static Object center(List<Object> store, Method method) {
        String noun = method.getName().replaceFirst("^get([A-Z][a-z]+)InfoCenterResult$", "$1");
        Object result = noun.equals(method.getName()) ? null : Beans.newInstance(method.getReturnType());
        if (result == null || !Rows.properties(result.getClass()).containsKey("currentMonth" + noun + "OrderAccount")) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        Map<String, BigDecimal> sums = new HashMap<String, BigDecimal>();
        Map<String, Integer> counts = new HashMap<String, Integer>();
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = Beans.values(store.get(i));
            String stem = Beans.decapitalize(store.get(i).getClass().getSimpleName().replaceFirst("VO$", ""));
            if (!summed(store.get(i), noun, false)) {
                continue;
            }
            Calendar day = Calendar.getInstance();
            day.setTime((Date) values.get(stem + "Date"));
            Collection items = values.get(stem + "Items") instanceof Collection ? (Collection) values.get(stem + "Items") : new ArrayList();
            boolean year = day.get(Calendar.YEAR) == now.get(Calendar.YEAR);
            String[] periods = {year && day.get(Calendar.MONTH) == now.get(Calendar.MONTH) ? "currentMonth" : "",
                                day.get(Calendar.YEAR) == last.get(Calendar.YEAR) && day.get(Calendar.MONTH) == last.get(Calendar.MONTH) ? "lastMonth" : "",
                                year ? "fiscalYear" : "", day.get(Calendar.YEAR) == now.get(Calendar.YEAR) - 1 ? "lastFiscalYear" : "",
                                "CLOSED".equals(values.get("status")) ? "" : "open", "CLOSED".equals(values.get("status")) || !due(items, "deliveryDate") ? "" : "pastDue",
                                "CLOSED".equals(values.get("status")) || !due(items, "original") ? "" : "dueOriginalPromise"};
            for (int p = 0; p < periods.length; p++) {
                BigDecimal total = (BigDecimal) (values.get("grantTotal") != null ? values.get("grantTotal") : values.get("grandTotal"));
                sums.put(periods[p], sums.containsKey(periods[p]) ? sums.get(periods[p]).add(total) : total);
                counts.put(periods[p], Integer.valueOf(counts.containsKey(periods[p]) ? counts.get(periods[p]).intValue() + 1 : 1));
                counts.put(periods[p] + "Item", Integer.valueOf((counts.containsKey(periods[p] + "Item") ? counts.get(periods[p] + "Item").intValue() : 0) + items.size()));
            }
        }
        String[] periods = {"currentMonth", "lastMonth", "fiscalYear", "lastFiscalYear", "open", "pastDue", "dueOriginalPromise"};
        for (int p = 0; p < periods.length; p++) {
            BigDecimal sum = sums.containsKey(periods[p]) ? sums.get(periods[p]) : BigDecimal.ZERO;
            Integer count = counts.containsKey(periods[p]) ? counts.get(periods[p]) : Integer.valueOf(0);
            Integer items = counts.containsKey(periods[p] + "Item") ? counts.get(periods[p] + "Item") : Integer.valueOf(0);
            Rows.set(result, periods[p] + noun + "OrderAccount", sum);
            Rows.set(result, periods[p] + noun + "Account", sum);
            Rows.set(result, periods[p] + noun + "OrderCount", count);
            Rows.set(result, periods[p] + noun + "Count", count);
            Rows.set(result, periods[p] + noun + "ItemCount", items);
            if (periods[p].equals("fiscalYear")) {
                BigDecimal months = BigDecimal.valueOf(now.get(Calendar.MONTH) + 1);
                Rows.set(result, "eachMonth" + noun + "OrderAvgAccount", sum.divide(months, 2, BigDecimal.ROUND_HALF_UP));
                Rows.set(result, "eachMonth" + noun + "OrderAvgCount", Integer.valueOf(count.intValue() / months.intValue()));
                Rows.set(result, "eachMonth" + noun + "ItemAvgCount", Integer.valueOf(items.intValue() / months.intValue()));
            }
        }
        return result;
    }

    /**
     * For getPurchasingInfoCenterResult(): a new result that holds, of the stored POs not
     * cancelled, dated by their poDate read from its text (OwnDates), the number of them and of
     * their items (...PoAddedCount, ...PoiAddedCount) and the sum of their grand totals
     * (...PurchaseAccount, fyPurchaserAccount) of this month (currentMonth), last month
     * (lastMonth) and this year so far (fy), the sum of those not CLOSED (openPurchaseAccount) and
     * of those with an item first promised (original) before today
     * (dueOriginalPromisePurchaseAccount); else null.
     */
    static Object purchasing(List<Object> store, Method method) {
        Object result = method.getName().equals("getPurchasingInfoCenterResult") ? Beans.newInstance(method.getReturnType()) : null;
        if (result == null) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        String[] periods = {"currentMonth", "lastMonth", "fy", "open", "dueOriginalPromise"};
        BigDecimal[][] sums = new BigDecimal[periods.length][3];
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = Beans.values(store.get(i));
            Date date = store.get(i).getClass().getSimpleName().equals("PurchaseOrderVO") ? OwnDates.of(values.get("poDate")) : null;
            if (date == null || !(values.get("grantTotal") instanceof BigDecimal) || "CANCELLED".equals(values.get("status"))) {
                continue;
            }
            Calendar day = Calendar.getInstance();
            day.setTime(date);
            Collection items = values.get("purchaseOrderItem") instanceof Collection ? (Collection) values.get("purchaseOrderItem") : new ArrayList();
            boolean year = day.get(Calendar.YEAR) == now.get(Calendar.YEAR);
            boolean[] in = {year && day.get(Calendar.MONTH) == now.get(Calendar.MONTH),
                            day.get(Calendar.YEAR) == last.get(Calendar.YEAR) && day.get(Calendar.MONTH) == last.get(Calendar.MONTH), year,
                            !"CLOSED".equals(values.get("status")), !"CLOSED".equals(values.get("status")) && due(items, "original")};
            for (int p = 0; p < periods.length; p++) {
                BigDecimal[] add = {BigDecimal.ONE, BigDecimal.valueOf(items.size()), (BigDecimal) values.get("grantTotal")};
                for (int k = 0; k < 3; k++) {
                    sums[p][k] = (sums[p][k] == null ? BigDecimal.ZERO : sums[p][k]).add(in[p] ? add[k] : BigDecimal.ZERO);
                }
            }
        }
        for (int p = 0; p < periods.length; p++) {
            Rows.set(result, periods[p] + "PoAddedCount", sums[p][0] == null ? BigDecimal.ZERO : sums[p][0]);
            Rows.set(result, periods[p] + "PoiAddedCount", sums[p][1] == null ? BigDecimal.ZERO : sums[p][1]);
            Rows.set(result, periods[p] + (periods[p].equals("fy") ? "PurchaserAccount" : "PurchaseAccount"), sums[p][2] == null ? BigDecimal.ZERO : sums[p][2]);
        }
        return result;
    }

    /**
     * Whether one of the items has the date named before today.
     */
    private static boolean due(Collection items, String name) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        for (Iterator it = items.iterator(); it.hasNext();) {
            Object date = Beans.values(it.next()).get(name);
            if (date instanceof Date && ((Date) date).before(start.getTime())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether chart sums the record: of a class that begins with the noun, with a date named for
     * its class, a grand total and a currency; a cancelled one only where cancelled is set.
     */
    private static boolean summed(Object record, String noun, boolean cancelled) {
        String stem = record.getClass().getSimpleName().replaceFirst("VO$", "");
        Map<String, Object> values = Beans.values(record);
        Object total = values.get("grantTotal") != null ? values.get("grantTotal") : values.get("grandTotal");
        return stem.startsWith(noun) && values.get(Beans.decapitalize(stem) + "Date") instanceof Date && total instanceof BigDecimal
               && values.get("currency") instanceof String && (cancelled || !"CANCELLED".equals(values.get("status")));
    }

    /**
     * 0 under each month from the first to the last, so a month without records shows 0.
     */
    private static Map<String, BigDecimal> zeros(Date from, Date to) {
        Map<String, BigDecimal> result = new LinkedHashMap<String, BigDecimal>();
        for (Iterator<String> it = YearMonthManager.getYearMonths(from, to).iterator(); it.hasNext();) {
            result.put(it.next(), BigDecimal.ZERO);
        }
        return result;
    }
}
