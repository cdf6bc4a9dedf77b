// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Util;
import bb.common.GlMonthVO;
import bb.common.YearMonthManager;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a result asked for a month, one row
 * that has a monthYear answered to a call that sends a monthYear (findClosingStatement,
 * findBalanceSheetSBS), is the statement of the month asked for. It carries that month, the other
 * texts sent under the names of its properties that it leaves empty (the closing statement's
 * companyUnitId), and as its previousMonthYear the month before. A blank month asks for the
 * current one: the stored GL month whose span holds today (DEC26), else today's year-month
 * (Dec26). So a statement saved as a document is named for its month and unit, and the
 * document check (isClosingStatementDocumentExist) is asked for that month. The rows of a finder
 * sent a gLMonth (findCurrentBalanceResult, an account's detail, and its count) are those dated
 * in the stored GL month of that code, else in the calendar month that it names; so are the records
 * of a step's list sent a monthYear (getNeedtoApproveGL), or dated from the month that its from...
 * names to the one that its to... names (getNeedtoPostGL(fromPeriod, toPeriod, ...)).
 */
class AskedMonths {

    private static final String MONTH = "monthYear";

    /**
     * The row, not a stored record, given the month asked for and the texts sent as above; any
     * other answer as it is.
     */
    static Object carry(Object row, Method method, Object[] args, List<Object> store) {
        if (row == null || !Rows.isRow(row.getClass()) || isStored(row, store)) {
            return row;
        }
        Map<String, Object> values = Beans.values(row);
        Parameter[] parameters = method.getParameters();
        int month = -1;
        for (int i = 0; i < parameters.length && i < args.length; i++) {
            if (MONTH.equals(parameters[i].getName()) && (args[i] == null || args[i] instanceof String)) {
                month = i;
            }
        }
        if (month < 0 || !values.containsKey(MONTH)) {
            return row;
        }
        String asked = args[month] == null ? "" : ((String) args[month]).trim();
        GlMonthVO held = asked.length() == 0 ? holding(new Date(), store) : named(asked, store);
        String code = asked.length() > 0 ? asked : held != null ? held.getMonthYear() : YearMonthManager.getYearMonth(new Date());
        Date first = held != null && held.getStartMonth() != null ? held.getStartMonth() : firstDate(code);
        Beans.set(row, MONTH, code);
        for (int i = 0; i < parameters.length && i < args.length; i++) {
            String name = parameters[i].getName();
            if (i != month && args[i] instanceof String && values.containsKey(name) && blank(values.get(name))) {
                Beans.set(row, name, args[i]);
            }
        }
        if (first != null && values.containsKey("previousMonthYear") && blank(values.get("previousMonthYear"))) {
            Date before = new Date(first.getTime() - 1);
            GlMonthVO previous = holding(before, store);
            Beans.set(row, "previousMonthYear", previous != null ? previous.getMonthYear() : YearMonthManager.getYearMonth(before));
        }
        return row;
    }

    /**
     * The rows dated in the month that a gLMonth sent names (see the class comment); the rows as
     * they are where none is sent.
     */
    static List<Object> narrow(List<Object> store, Method method, Object[] args, List<Object> rows) {
        Parameter[] parameters = method.getParameters();
        for (int i = 0; i < parameters.length && i < args.length; i++) {
            if (!"gLMonth".equals(parameters[i].getName()) || blank(args[i])) {
                continue;
            }
            String code = ((String) args[i]).trim();
            Date from = edge(code, false, store);
            // a text that names no month: none
            return from == null ? new ArrayList<Object>() : dated(rows, from, edge(code, true, store));
        }
        return rows;
    }

    /**
     * The records of a step's list (Steps) dated in the months that its monthYear, or its from...
     * and to..., sent name (see the class comment); a blank month leaves that side open.
     */
    static List<Object> between(List<Object> store, Method method, Object[] args, List<Object> records) {
        Parameter[] parameters = method.getParameters();
        Date from = null;
        Date to = null;
        for (int i = 0; i < parameters.length && i < args.length; i++) {
            String code = args[i] instanceof String && !blank(args[i]) ? ((String) args[i]).trim() : null;
            from = code != null && parameters[i].getName().matches("monthYear|from[A-Z]\\w*") ? edge(code, false, store) : from;
            to = code != null && parameters[i].getName().matches("monthYear|to[A-Z]\\w*") ? edge(code, true, store) : to;
        }
        return from == null && to == null ? records : dated(records, from, to);
    }

    /**
     * The rows whose transactionDate lies from the first date up to the second, a null end open.
     */
    private static List<Object> dated(List<Object> rows, Date from, Date to) {
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            Object date = Beans.values(rows.get(r)).get("transactionDate");
            if (date instanceof Date && (from == null || !((Date) date).before(from)) && (to == null || ((Date) date).before(to))) {
                result.add(rows.get(r));
            }
        }
        return result;
    }

    /**
     * The first moment of the month of that code, or with end the first after it: of the stored GL
     * month of that code, else of the calendar month; null for another text.
     */
    private static Date edge(String code, boolean end, List<Object> store) {
        GlMonthVO held = named(code, store);
        if (held != null && held.getStartMonth() != null && held.getEndMonth() != null) {
            return dayOf(end ? held.getEndMonth() : held.getStartMonth(), end ? 1 : 0);
        }
        Date first = firstDate(code);
        return first == null || !end ? first : new Date(YearMonthManager.getMonthEndDate(YearMonthManager.getYearMonth(first)).getTime() + 1);
    }

    /**
     * The stored GL month whose span, from its first day to the end of its last, holds the day;
     * else null.
     */
    static GlMonthVO holding(Date day, List<Object> store) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof GlMonthVO) {
                GlMonthVO month = (GlMonthVO) store.get(i);
                if (month.getStartMonth() != null && month.getEndMonth() != null && !day.before(dayOf(month.getStartMonth(), 0))
                    && day.before(dayOf(month.getEndMonth(), 1))) {
                    return month;
                }
            }
        }
        return null;
    }

    /**
     * The stored GL month of that code (in any case); else null.
     */
    private static GlMonthVO named(String code, List<Object> store) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof GlMonthVO && code.equalsIgnoreCase(((GlMonthVO) store.get(i)).getMonthYear())) {
                return (GlMonthVO) store.get(i);
            }
        }
        return null;
    }

    /**
     * The first day of the month of a year-month code (Nov26, NOV26); null for another text.
     */
    private static Date firstDate(String code) {
        try {
            return YearMonthManager.getMonthFirstDate(code.length() > 1 ? code.charAt(0) + code.substring(1).toLowerCase() : code);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Midnight at the start of the day, days after the date's.
     */
    private static Date dayOf(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(BB2Util.getDateWithMinTime(date));
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    private static boolean blank(Object value) {
        return value == null || "".equals(String.valueOf(value).trim());
    }

    private static boolean isStored(Object row, List<Object> store) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) == row) {
                return true;
            }
        }
        return false;
    }
}
