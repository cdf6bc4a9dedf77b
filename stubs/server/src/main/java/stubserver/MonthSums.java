// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.InfoByMonthChartResult;
import bb.common.InfoByMonthResult;
import bb.common.PartPK;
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
 * of this month, last month, this year and last year, the open and the past-due ones, in the
 * company currency, counts them and their items, and sums the ARs' nets and margins (center);
 * the purchasing info box (getPurchasingInfoCenterResult) the POs' and receivers' alike
 * (purchasing), both by one rule of periods (periods). It computes nothing else.
 */
class MonthSums {

    // the periods of the boxes' figures (periods), as the sales box names them
    private static final String[] PERIODS = {"currentMonth", "lastMonth", "fiscalYear", "lastFiscalYear", "lastTwelveMonths", "open", "pastDue", "dueOriginalPromise",
                                             "onHold"};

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
            Object total = grandTotal(values);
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
            Object total = grandTotal(values);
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
     * (lastFiscalYear<i>Noun</i>Account), the sum of those open (open<i>Noun</i>Account), past due
     * (pastDue...Account and ...Count) or first promised before today
     * (dueOriginalPromise...Account) and the number of those holding a part on hold
     * (...CountWithPartOnHold), each in the company currency (add); and of the AR invoices (not the
     * CMs, dated dateInvoiced) the net (...Invoice(d)Account) and gross margin (...GrossMargin: the
     * net less the items' quantity shipped at their avgCost, in percent of the net) of the same
     * months and years, and that year's monthly average, and the gross margin's amount of this month
     * and the eleven before it (lastTwevMonthsTotal<i>Noun</i>GrossMargin); else null.
     */
    static Object center(List<Object> store, Method method) {
        String noun = method.getName().replaceFirst("^get([A-Z][a-z]+)InfoCenterResult$", "$1");
        Object result = noun.equals(method.getName()) ? null : Beans.newInstance(method.getReturnType());
        if (result == null || !Rows.properties(result.getClass()).containsKey("currentMonth" + noun + "OrderAccount")) {
            return null;
        }
        Map<String, BigDecimal[]> orders = new HashMap<String, BigDecimal[]>();
        Map<String, BigDecimal[]> invoices = new HashMap<String, BigDecimal[]>();
        Map<String, BigDecimal[]> costs = new HashMap<String, BigDecimal[]>();
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = Beans.values(store.get(i));
            String stem = Beans.decapitalize(store.get(i).getClass().getSimpleName().replaceFirst("VO$", ""));
            Collection items = values.get(stem + "Items") instanceof Collection ? (Collection) values.get(stem + "Items") : new ArrayList();
            if (summed(store.get(i), noun, false)) {
                BigDecimal total = (BigDecimal) grandTotal(values);
                add(store, orders, (Date) values.get(stem + "Date"), values, items, total, total);
            } else if (stem.equals("accountsReceivable") && !String.valueOf(values.get("invoiceNumber")).startsWith("CM") && values.get("dateInvoiced") instanceof Date) {
                BigDecimal cost = BigDecimal.ZERO;
                for (Object item : items) {
                    cost = cost.add(amount(Beans.values(item).get("qtyShipped")).multiply(amount(Beans.values(item).get("avgCost"))));
                }
                add(store, invoices, (Date) values.get("dateInvoiced"), values, items, amount(values.get("subNetTotal")), BigDecimal.ZERO);
                add(store, costs, (Date) values.get("dateInvoiced"), values, items, cost, BigDecimal.ZERO);
            }
        }
        BigDecimal months = BigDecimal.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        for (int p = 0; p < PERIODS.length; p++) {
            BigDecimal[] sums = figures(orders, PERIODS[p]);
            Integer count = Integer.valueOf(sums[1].intValue());
            Integer items = Integer.valueOf(sums[2].intValue());
            BigDecimal net = figures(invoices, PERIODS[p])[0];
            BigDecimal margin = net.signum() == 0 ? BigDecimal.ZERO
                                : net.subtract(figures(costs, PERIODS[p])[0]).multiply(new BigDecimal(100)).divide(net, 2, BigDecimal.ROUND_HALF_UP);
            Rows.set(result, PERIODS[p] + noun + "OrderAccount", sums[0]);
            Rows.set(result, PERIODS[p] + noun + "Account", sums[0]);
            Rows.set(result, PERIODS[p] + noun + "OrderCount", count);
            Rows.set(result, PERIODS[p] + noun + "Count", count);
            Rows.set(result, PERIODS[p] + noun + "ItemCount", items);
            Rows.set(result, PERIODS[p] + "InvoiceAccount", net);
            Rows.set(result, PERIODS[p] + "InvoicedAccount", net);
            Rows.set(result, PERIODS[p] + "InvoiceGrossMargin", margin);
            if (PERIODS[p].equals("fiscalYear")) {
                Rows.set(result, "eachMonth" + noun + "OrderAvgAccount", sums[0].divide(months, 2, BigDecimal.ROUND_HALF_UP));
                Rows.set(result, "eachMonth" + noun + "OrderAvgCount", Integer.valueOf(count.intValue() / months.intValue()));
                Rows.set(result, "eachMonth" + noun + "ItemAvgCount", Integer.valueOf(items.intValue() / months.intValue()));
                Rows.set(result, "eachMonthInvoiceAvgAccount", net.divide(months, 2, BigDecimal.ROUND_HALF_UP));
                Rows.set(result, "eachMonthInvoiceAvgGrossMargin", margin);
            }
        }
        Rows.set(result, "lastTwevMonthsTotal" + noun + "GrossMargin", figures(invoices, "lastTwelveMonths")[0].subtract(figures(costs, "lastTwelveMonths")[0]));
        Rows.set(result, Beans.decapitalize(noun) + "CountWithPartOnHold", Integer.valueOf(figures(orders, "onHold")[1].intValue()));
        return result;
    }

    /**
     * For getPurchasingInfoCenterResult(): a new result that holds, of the stored POs (dated by
     * their poDate read from its text, OwnDates) and receivers (dateReceived) not cancelled, the
     * number of them and of their items (...PoAddedCount, ...PoiAddedCount, ...ReceiverCount,
     * ...ReceiverItemCount) and the sum of their grand totals in the company currency
     * (...PurchaseAccount, fyPurchaserAccount, ...ReceiverAccount) of this month (currentMonth),
     * last month (lastMonth) and this year so far (fy), with that year's monthly averages
     * (avgFy...), and of the POs open, past due or first promised before today what is left to
     * receive of their items (openPurchaseAccount, duePurchaseAccount with their number
     * duePurchaseCount, dueOriginalPromisePurchaseAccount) and the number of those holding a part
     * on hold (purchaseWithPartOnHoldCount), by the periods that the sales box takes (add); else
     * null.
     */
    static Object purchasing(List<Object> store, Method method) {
        Object result = method.getName().equals("getPurchasingInfoCenterResult") ? Beans.newInstance(method.getReturnType()) : null;
        if (result == null) {
            return null;
        }
        Map<String, BigDecimal[]> orders = new HashMap<String, BigDecimal[]>();
        Map<String, BigDecimal[]> receivers = new HashMap<String, BigDecimal[]>();
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = Beans.values(store.get(i));
            String kind = store.get(i).getClass().getSimpleName();
            Date date = kind.equals("PurchaseOrderVO") ? OwnDates.of(values.get("poDate")) : kind.equals("ReceiverVO") ? (Date) values.get("dateReceived") : null;
            if (date == null || !(values.get("grantTotal") instanceof BigDecimal) || "CANCELLED".equals(values.get("status"))) {
                continue;
            }
            Collection items = (Collection) values.get(kind.equals("ReceiverVO") ? "receiverItem" : "purchaseOrderItem");
            BigDecimal open = BigDecimal.ZERO;
            for (Object item : items) {
                open = open.add(amount(Beans.values(item).get("apTotal")).multiply(left(item)));
            }
            add(store, kind.equals("ReceiverVO") ? receivers : orders, date, values, items, (BigDecimal) values.get("grantTotal"), open);
        }
        // the sales box's periods under the names of this box
        String[][] periods = {{"currentMonth", "currentMonth"}, {"lastMonth", "lastMonth"}, {"fiscalYear", "fy"}, {"open", "open"}, {"pastDue", "due"},
                              {"dueOriginalPromise", "dueOriginalPromise"}};
        for (int p = 0; p < periods.length; p++) {
            BigDecimal[] po = figures(orders, periods[p][0]);
            BigDecimal[] received = figures(receivers, periods[p][0]);
            Rows.set(result, periods[p][1] + "PoAddedCount", po[1]);
            Rows.set(result, periods[p][1] + "PoiAddedCount", po[2]);
            Rows.set(result, periods[p][1] + (periods[p][1].equals("fy") ? "PurchaserAccount" : "PurchaseAccount"), po[0]);
            Rows.set(result, periods[p][1] + "PurchaseCount", po[1]);
            Rows.set(result, periods[p][1] + "ReceiverAccount", received[0]);
            Rows.set(result, periods[p][1] + "ReceiverCount", received[1]);
            Rows.set(result, periods[p][1] + "ReceiverItemCount", received[2]);
        }
        BigDecimal months = BigDecimal.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        String[] averaged = {"PoAddedCount", "PoiAddedCount", "PurchaserAccount", "ReceiverAccount", "ReceiverCount", "ReceiverItemCount"};
        for (int a = 0; a < averaged.length; a++) {
            Rows.set(result, "avgFy" + averaged[a], ((BigDecimal) Beans.values(result).get("fy" + averaged[a])).divide(months, 2, BigDecimal.ROUND_HALF_UP));
        }
        Rows.set(result, "purchaseWithPartOnHoldCount", figures(orders, "onHold")[1]);
        return result;
    }

    /**
     * Adds a record of the date, status (values) and items to the figures of each of the PERIODS
     * that it falls in (periods): its amount (from open on: its open amount) at its rate (its
     * exchange, 1 where it has none) in the company currency, to cents, 1 and the number of its
     * items.
     */
    private static void add(List<Object> store, Map<String, BigDecimal[]> figures, Date date, Map<String, Object> values, Collection items, BigDecimal amount,
                            BigDecimal open) {
        boolean[] in = periods(store, date, values.get("status"), items);
        BigDecimal rate = amount(values.get("exchange")).signum() > 0 ? (BigDecimal) values.get("exchange") : BigDecimal.ONE;
        for (int p = 0; p < PERIODS.length; p++) {
            BigDecimal[] sums = figures(figures, PERIODS[p]);
            BigDecimal[] added = {(p < 5 ? amount : open).multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP), BigDecimal.ONE, BigDecimal.valueOf(items.size())};
            for (int k = 0; in[p] && k < added.length; k++) {
                sums[k] = sums[k].add(added[k]);
            }
        }
    }

    /**
     * The one rule of the boxes' periods: whether a record of the date, status and items falls in
     * each of PERIODS: this month, last month, this year so far, last year, this month and the eleven
     * before it, open (not CLOSED) and,
     * of those open, with an item left to come (left) due before today (deliveryDate, a PO item's
     * dateRequired) or first promised before today (original), and with an item of a part on hold
     * (its stored PartVO's hold set).
     */
    private static boolean[] periods(List<Object> store, Date date, Object status, Collection items) {
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        boolean year = day.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        int months = (now.get(Calendar.YEAR) - day.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - day.get(Calendar.MONTH);
        boolean open = !"CLOSED".equals(status);
        boolean held = false;
        for (Iterator it = items.iterator(); it.hasNext();) {
            Map<String, Object> item = Beans.values(it.next());
            Object part = GlEntries.stored(store, "PartVO", "pk", new PartPK((String) item.get("partNumber"), (String) item.get("partType")));
            held = held || part != null && !Beans.blank(Beans.values(part).get("hold"));
        }
        return new boolean[] {year && day.get(Calendar.MONTH) == now.get(Calendar.MONTH),
                              day.get(Calendar.YEAR) == last.get(Calendar.YEAR) && day.get(Calendar.MONTH) == last.get(Calendar.MONTH), year,
                              day.get(Calendar.YEAR) == now.get(Calendar.YEAR) - 1, months >= 0 && months < 12, open, open && (due(items, "deliveryDate") || due(items, "dateRequired")),
                              open && due(items, "original"), open && held};
    }

    /**
     * The grand totals of the stored records of the kind (SalesOrderVO, dated salesOrderDate;
     * PurchaseOrderVO, poDate) whose holder (customerId, vendorId) is the ID, in the currency (any
     * where blank), not cancelled, of this month and the eleven before it (periods: lastTwelveMonths).
     */
    static BigDecimal twelveMonths(List<Object> store, String kind, String holder, Object id, Object currency) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = store.get(i).getClass().getSimpleName().equals(kind) ? Beans.values(store.get(i)) : null;
            Date date = values == null ? null : OwnDates.of(values.get(values.containsKey("poDate") ? "poDate" : "salesOrderDate"));
            if (date != null && Beans.equal(id, values.get(holder)) && (Beans.blank(currency) || currency.equals(values.get("currency")))
                && !"CANCELLED".equals(values.get("status")) && periods(store, date, values.get("status"), new ArrayList())[4]) {
                sum = sum.add(amount(values.get("grantTotal")));
            }
        }
        return sum;
    }

    /**
     * A period's figures (amount, count, items), zeros at first.
     */
    private static BigDecimal[] figures(Map<String, BigDecimal[]> figures, String period) {
        if (!figures.containsKey(period)) {
            figures.put(period, new BigDecimal[] {BigDecimal.ZERO.setScale(2), BigDecimal.ZERO, BigDecimal.ZERO});
        }
        return figures.get(period);
    }

    /**
     * The share of the order item left to come: its quantity ordered less that received (a PO
     * item's quantityReceived, else quantityShipped), of its quantity ordered; none of an item
     * CANCELLED or CLOSED.
     */
    static BigDecimal left(Object item) {
        Map<String, Object> values = Beans.values(item);
        BigDecimal ordered = amount(values.get("quantityOrdered"));
        BigDecimal done = amount(values.get(values.containsKey("quantityReceived") ? "quantityReceived" : "quantityShipped"));
        return ordered.signum() <= 0 || "CANCELLED".equals(values.get("status")) || "CLOSED".equals(values.get("status")) ? BigDecimal.ZERO
               : ordered.subtract(done).max(BigDecimal.ZERO).divide(ordered, 10, BigDecimal.ROUND_HALF_UP);
    }

    static BigDecimal amount(Object value) {
        return value instanceof BigDecimal ? (BigDecimal) value : BigDecimal.ZERO;
    }

    /**
     * Whether one of the items left to come (left) has the date named before today.
     */
    static boolean due(Collection items, String name) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        for (Iterator it = items.iterator(); it.hasNext();) {
            Object item = it.next();
            Object date = Beans.values(item).get(name);
            if (date instanceof Date && ((Date) date).before(start.getTime()) && left(item).signum() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A record's grand total: its grantTotal (an order's), else its grandTotal.
     */
    static Object grandTotal(Map<String, Object> values) {
        return values.get("grantTotal") != null ? values.get("grantTotal") : values.get("grandTotal");
    }

    /**
     * Whether chart sums the record: of a class that begins with the noun, with a date named for
     * its class, a grand total and a currency; a cancelled one only where cancelled is set.
     */
    private static boolean summed(Object record, String noun, boolean cancelled) {
        String stem = record.getClass().getSimpleName().replaceFirst("VO$", "");
        Map<String, Object> values = Beans.values(record);
        Object total = grandTotal(values);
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
