// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.YearMonthManager;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): an account's lines in the stored GL
 * entries (each debit or credit line of the account, of the company unit sent where one is, a
 * line of none being of the default unit 0, as a made entry's lines (GlEntries.make), with
 * its entry's transaction date). It computes nothing beyond their sums and balances and a budget
 * row's variances.
 * <ul>
 * <li>The cash/bank statement and the detail account transactions (findAllBankOrCashGLByDate,
 * findAllDetailAccountTransaction: a GLInfoByPeriodResult) of an account from one year-month to
 * another (Dec26): the balance of the lines before the first as its beginBalance, and for each
 * month of the span its lines, by day (dailyList: a day's total, with the day's debits, credits
 * and the balance at its end, holding the day's lines, each with its entry's number, date,
 * description and category, its debit or credit (and its line's originalDebit or originalCredit as
 * its original amount), the balance after it and the entry's other
 * accounts as its relevantAccount, which the statement's link opens, and its
 * relevantAccountDescription), and its totals (periodBalance: the month's and the calendar
 * year's debits, credits and balance). A balance is the debits less the credits, shown by its size
 * with DEBIT, CREDIT or EQUAL. Unposted entries count where includeUnPost is set; a customerId sent
 * narrows to the entries of that customer.</li>
 * <li>A budget row's actual by month (the fiscal-year budget report: its actual map, by the
 * months that its budget map holds) is the month's lines' debits less credits (the other way
 * round for a revenue account, type R), and its budgetYTD and actualYTD the sums of its budget and
 * actual from the first of those months on, its total the sum of its budget over them (the cash
 * flow budget's Total column); its variances by month and to each month (varianceAMT,
 * varianceAMTYTD: the actual less the budget) and their percentages of the budget
 * (variancePercentage, variancePercentageYTD).</li>
 * </ul>
 */
class AccountPeriods {

    /**
     * The statement of the account (see the class comment), else null.
     */
    static Object answer(List<Object> store, Method method, Object[] args) throws Exception {
        String name = method.getName();
        if (!name.equals("findAllBankOrCashGLByDate") && !name.equals("findAllDetailAccountTransaction")) {
            return null;
        }
        String account = (String) args[0];
        String unit = (String) args[1];
        Date from = YearMonthManager.getMonthFirstDate((String) args[2]);
        Date to = YearMonthManager.getMonthEndDate((String) args[3]);
        boolean unposted = Boolean.TRUE.equals(args[4]);
        String customer = name.equals("findAllDetailAccountTransaction") ? (String) args[6] : null;
        Object result = Beans.newInstance(method.getReturnType());
        List<Object[]> lines = lines(store, account, unit, unposted, customer);
        BigDecimal balance = BigDecimal.ZERO;
        for (int i = 0; i < lines.size(); i++) {
            balance = ((Date) lines.get(i)[1]).before(from) ? balance.add((BigDecimal) lines.get(i)[2]).subtract((BigDecimal) lines.get(i)[3]) : balance;
        }
        Rows.set(result, "beginBalance", balance.abs());
        Rows.set(result, "debitOrCredit", side(balance));
        Map<String, Map<Object, Collection<Object>>> daily = new LinkedHashMap<String, Map<Object, Collection<Object>>>();
        Map<String, Object> totals = new LinkedHashMap<String, Object>();
        for (String month : YearMonthManager.getYearMonths(from, to)) {
            Map<Object, Collection<Object>> days = new LinkedHashMap<Object, Collection<Object>>();
            BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            Date end = YearMonthManager.getMonthEndDate(month);
            for (int i = 0; i < lines.size(); i++) {
                Date date = (Date) lines.get(i)[1];
                BigDecimal debit = (BigDecimal) lines.get(i)[2];
                BigDecimal credit = (BigDecimal) lines.get(i)[3];
                if (yearOf(date) == yearOf(end) && !date.after(end)) {
                    sums[2] = sums[2].add(debit);
                    sums[3] = sums[3].add(credit);
                }
                if (!month.equals(YearMonthManager.getYearMonth(date))) {
                    continue;
                }
                sums[0] = sums[0].add(debit);
                sums[1] = sums[1].add(credit);
                balance = balance.add(debit).subtract(credit);
                Map<String, Object> entry = Beans.values(lines.get(i)[0]);
                Object detail = row("JounalEntryListResult");
                Rows.set(detail, "transactionNumber", entry.get("transactionNumber"));
                Rows.set(detail, "transactionDate", date);
                Rows.set(detail, "description", entry.get("description"));
                Rows.set(detail, "categoryId", entry.get("glCategory"));
                Rows.set(detail, "categorySequence", entry.get("categorySequence"));
                Rows.set(detail, "exchange", entry.get("exchange"));
                Rows.set(detail, "relevantAccount", lines.get(i)[4]);
                Rows.set(detail, "relevantAccountDescription", lines.get(i)[4]);
                Rows.set(detail, "debitAmount", debit);
                Rows.set(detail, "creditAmount", credit);
                // its line's amounts in the entry's currency, which the statement shows where asked (showOriginal)
                Rows.set(detail, "originalDebitAmount", ((Map) lines.get(i)[5]).get("originalDebit"));
                Rows.set(detail, "originalCreditAmount", ((Map) lines.get(i)[5]).get("originalCredit"));
                balanced(detail, balance);
                // the day's total, its lines under it
                Object day = null;
                for (Object total : days.keySet()) {
                    day = dayOf((Date) Beans.values(total).get("transactionDate")).equals(dayOf(date)) ? total : day;
                }
                if (day == null) {
                    day = row("JounalEntryListResult");
                    Rows.set(day, "transactionDate", dayOf(date));
                    Rows.set(day, "debitAmount", BigDecimal.ZERO);
                    Rows.set(day, "creditAmount", BigDecimal.ZERO);
                    days.put(day, new ArrayList<Object>());
                }
                days.get(day).add(detail);
                Rows.set(day, "debitAmount", ((BigDecimal) Beans.values(day).get("debitAmount")).add(debit));
                Rows.set(day, "creditAmount", ((BigDecimal) Beans.values(day).get("creditAmount")).add(credit));
                balanced(day, balance);
            }
            daily.put(month, days);
            Object total = row("GlBalanceInfoResult");
            Rows.set(total, "periodDebitAmount", sums[0]);
            Rows.set(total, "periodCreditAmount", sums[1]);
            Rows.set(total, "periodBalance", balance.abs());
            Rows.set(total, "periodDC", side(balance));
            Rows.set(total, "yearDebitAmount", sums[2]);
            Rows.set(total, "yearCreditAmount", sums[3]);
            Rows.set(total, "yearBalance", balance.abs());
            Rows.set(total, "yearDC", side(balance));
            totals.put(month, total);
        }
        Rows.set(result, "dailyList", daily);
        Rows.set(result, "periodBalance", totals);
        Rows.set(result, "showOriginal", args[5]);
        return result;
    }

    /**
     * Gives the budget row its actual by month, its budgetYTD and actualYTD, its total and its
     * variances (see the class comment), where it has those maps and an account.
     */
    static void actual(List<Object> store, Object row) {
        Map<String, Object> values = Beans.values(row);
        if (!(values.get("actual") instanceof Map) || !(values.get("budget") instanceof Map) || !(values.get("accountNumber") instanceof String)) {
            return;
        }
        Map budget = (Map) values.get("budget");
        Map actual = (Map) values.get("actual");
        boolean revenue = String.valueOf(values.get("accountType")).startsWith("R");
        List<Object[]> lines = lines(store, (String) values.get("accountNumber"), null, true, null);
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO};
        Map<Object, Object> budgetYTD = new LinkedHashMap<Object, Object>();
        Map<Object, Object> actualYTD = new LinkedHashMap<Object, Object>();
        // the variances: amount and percentage by month, and to each month
        Map[] variances = {new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap()};
        List<Object> months = new ArrayList<Object>();
        for (Object month : budget.keySet()) {
            int at = months.size();
            while (at > 0 && YearMonthManager.getMonthFirstDate((String) months.get(at - 1)).after(YearMonthManager.getMonthFirstDate((String) month))) {
                at--;
            }
            months.add(at, month);
        }
        for (Object month : months) {
            BigDecimal amount = BigDecimal.ZERO;
            for (int i = 0; i < lines.size(); i++) {
                BigDecimal net = ((BigDecimal) lines.get(i)[2]).subtract((BigDecimal) lines.get(i)[3]);
                amount = month.equals(YearMonthManager.getYearMonth((Date) lines.get(i)[1])) ? amount.add(revenue ? net.negate() : net) : amount;
            }
            actual.put(month, amount);
            BigDecimal planned = budget.get(month) instanceof BigDecimal ? (BigDecimal) budget.get(month) : BigDecimal.ZERO;
            sums[0] = sums[0].add(planned);
            sums[1] = sums[1].add(amount);
            budgetYTD.put(month, sums[0]);
            actualYTD.put(month, sums[1]);
            variance(variances, 0, month, amount, planned);
            variance(variances, 2, month, sums[1], sums[0]);
        }
        Rows.set(row, "budgetYTD", budgetYTD);
        Rows.set(row, "actualYTD", actualYTD);
        Rows.set(row, "total", sums[0]);
        Rows.set(row, "varianceAMT", variances[0]);
        Rows.set(row, "variancePercentage", variances[1]);
        Rows.set(row, "varianceAMTYTD", variances[2]);
        Rows.set(row, "variancePercentageYTD", variances[3]);
    }

    /**
     * Puts the month's variance (the actual less the budget) in the map at, and in the next map its
     * percentage of the budget (rounded to hundredths before, 0 where there is no budget), as the
     * report works out its totals' (FiscalYearBudgetReportUI.getVariancePercentage).
     */
    private static void variance(Map[] maps, int at, Object month, BigDecimal actual, BigDecimal budget) {
        BigDecimal variance = actual.subtract(budget);
        maps[at].put(month, variance);
        maps[at + 1].put(month, budget.signum() == 0 ? BigDecimal.ZERO : variance.divide(budget, 2, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(100)));
    }

    /**
     * The account's lines in the stored GL entries, in date order: each {entry, date, debit,
     * credit, the entry's other accounts, the line's values}; of the unit sent where one is, of posted entries unless
     * unposted ones count, of the customer's entries where one is sent.
     */
    private static List<Object[]> lines(List<Object> store, String account, String unit, boolean unposted, String customer) {
        List<Object[]> result = new ArrayList<Object[]>();
        for (int i = 0; account != null && i < store.size(); i++) {
            Map<String, Object> entry = store.get(i).getClass().getSimpleName().equals("GeneralLedgerVO") ? Beans.values(store.get(i)) : null;
            if (entry == null || !(entry.get("transactionDate") instanceof Date) || (!unposted && Beans.blank(entry.get("postedBy")))
                || !(Beans.blank(customer) || customer.equals(entry.get("customerId")))) {
                continue;
            }
            List<Map<String, Object>> own = new ArrayList<Map<String, Object>>();
            String others = "";
            for (String side : new String[] {"accountDebit", "accountCredit"}) {
                for (Object line : entry.get(side) instanceof Collection ? (Collection) entry.get(side) : new ArrayList()) {
                    Map<String, Object> values = Beans.values(line);
                    // a line of no company unit (one of the Add GL wizard's) is of the company's default unit (0)
                    if (account.equals(values.get("accountNumber")) && (Beans.blank(unit) || unit.equals(Beans.blank(values.get("companyUnitId")) ? "0" : values.get("companyUnitId")))) {
                        own.add(values);
                    } else if (!others.contains(String.valueOf(values.get("accountNumber")))) {
                        others += (others.length() > 0 ? ", " : "") + values.get("accountNumber");
                    }
                }
            }
            for (int l = 0; l < own.size(); l++) {
                int at = result.size();
                while (at > 0 && ((Date) result.get(at - 1)[1]).after((Date) entry.get("transactionDate"))) {
                    at--;
                }
                result.add(at, new Object[] {store.get(i), entry.get("transactionDate"), amount(own.get(l).get("debit")), amount(own.get(l).get("credit")), others, own.get(l)});
            }
        }
        return result;
    }

    private static Object row(String name) throws Exception {
        Object row = Beans.newInstance(Class.forName("bb.common." + name));
        Beans.setEmptyValues(row);
        return row;
    }

    private static void balanced(Object row, BigDecimal balance) {
        Rows.set(row, "balance", balance.abs());
        Rows.set(row, "debitOrCredit", side(balance));
    }

    private static String side(BigDecimal balance) {
        return balance.signum() > 0 ? "DEBIT" : balance.signum() < 0 ? "CREDIT" : "EQUAL";
    }

    private static Date dayOf(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTime();
    }

    private static int yearOf(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        return day.get(Calendar.YEAR);
    }

    private static BigDecimal amount(Object value) {
        return value instanceof BigDecimal ? (BigDecimal) value : BigDecimal.ZERO;
    }
}
