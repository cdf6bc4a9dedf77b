// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Util;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a finder sent a range of dates, two
 * parameters whose names differ only by From and To or Start and End (fromDate and toDate,
 * startDate and endDate, from and to, dateFrom and dateTo, shipFrom and shipTo; two dates before
 * two texts: findTransferShipperByDate's dateFrom and dateTO, not its fromAddressId and toAddressId), lists only the
 * rows whose date lies between them, both days included; an empty end leaves that side open, and
 * a row whose date is empty lies in no range where a date type, a flag or a date choice is sent (an
 * unpaid AR by DATEPAID, a check run not committed by CHECKRUNDATE, a feedback without an invoice
 * date by its INVOICEDATE), else is narrowed by none. The date is the one that a date type sent names
 * (dateType "PO DATE": poDate, "DATERECEIVED": dateReceived, "ARRIVAL DATE": arriveDate and
 * "CLOSED DATE": closedOutDate by the beginning of its first word; "SHIP DATE" and "DUEDATE",
 * which name none, the date that the client shows under that name: a PO item's date required, an
 * SO item's deliveryDate, an AP's payDate, an AR's paydate; "CHECKRUNDATE" a check run's
 * transactionDate), or that a flag is<Word>Date names (isOpenDate: openDate where set, else the row's
 * next date, its dueDate; where the row has no date of that name, the one that stamps the add:
 * isRtvDate an RTV item row's dateEntered, the RTV's date, where set, else its delivery), or that a
 * date choice sent as a flag names (CHOICES: findCMByDate's dateType true CM DATE, the dateInvoiced,
 * false DUEDATE, the paydate; findWOItemsCanIssue's dueDate true a dueDate, false a startDate;
 * findOnLoanItemsByDate's dateType true DELIVERY DATE, the item's delivery, false its loanDate), and
 * such a finder sent its choice's name (choice: a totals call's dateTypeName) takes its flag; else the
 * date that the range's own word names (shipFrom: a shipDate), or that the finder's range names (OWN:
 * the EP search's dateFrom and dateTo a PA's apDate, not the payDate of its row; the receivers without AP's
 * fromDate and toDate a receiver's dateReceived, the shippers without invoice's a shipper's dateShipped);
 * else the row's only date (a parts issued row's dateIssued, a log's actionTime); else the one
 * that a word of the finder's name begins alike (findPOReceiverItems: a receivedDate); else the
 * one that stamps its add (Stamps: a PAR's dateEntered). The row's own date of that name is read,
 * else its record's (the stored record whose key the row holds: an NCR row's NCR's dueDate); a
 * date kept as text (yyyy-MM-dd, a PO's poDate) is that day; where the finder's range names a date,
 * the record is the row's first that has it (a receiver-without-AP row's receiver, not its PO; a
 * shipper-without-invoice row's shipper, not its SO). Where neither the row nor that record
 * has a date of the type, the first record of the row that has one shown under it is read (a check
 * run row's AP, its payDate, not its run). A count lists through its finder,
 * so it agrees.
 */
class DateRanges {

    // a date type whose words name no date of the rows, and the dates that the client shows under that name
    private static final String[][] SHOWN = {
        // a PO item's Date Req, the ship date of its item (PurchaseOrderItemFromFileData); an SO item's deliveryDate
        {"shipdate", "deleveryDate", "dateRequired", "deliveryDate"},
        // an AP's payDate, its Due Date (APAgingItemsTable), an AR's paydate
        {"duedate", "payDate", "paydate"},
        // a check run's transactionDate, the date that its set-up and detail show
        {"checkrundate", "transactionDate"},
    };

    // a date choice sent as a flag (dateType, dueDate) to the finders of the first column: the dates that its true and its
    // false name (the search panes' choices: CM DATE and DUEDATE, RMA DATE and REQ DATE, DUEDATE and STARTDATE, the last
    // date and the next, DELIVERY DATE and Loan Date)
    private static final String[][] CHOICES = {
        {"findCMByDate|findCMItemByDate", "dateInvoiced", "paydate"},
        {"findOnLoanItemsByDate", "delivery", "loanDate"},
        {"findRmaItemsByDate", "rmaDate", "delivery"},
        {"findWOItemsCanIssue", "dueDate", "startDate"},
        {"findCalibrationsByDate", "lastInspection", "nextInspection"},
    };

    // a finder whose range has no word of its own (dateFrom, fromDate), and the date that the range names (a receiver-without-AP
    // row's: its receiver's dateReceived, as the row holds no date and its first record is its PO; a shipper-without-invoice row's:
    // its shipper's dateShipped, the shipper screen's Ship Date, not its SO's salesOrderDate)
    private static final String[][] OWN = {{"findEP", "apDate"}, {"findReceiverWithOutAP", "dateReceived"}, {"findShipperWithOutInvoice", "dateShipped"}};

    /**
     * The rows whose date lies in the range sent (see the class comment); the rows as they are
     * where the finder is sent no range or both its ends are empty.
     */
    static List<Object> narrow(List<Object> store, Method method, Object[] args, List<Object> rows) {
        Parameter[] p = method.getParameters();
        int[] range = range(p, args);
        Date from = range == null ? null : day(args[range[0]]);
        Date to = range == null ? null : day(args[range[1]]);
        if (from == null && to == null) {
            return rows;
        }
        String type = null;
        String flag = null;
        boolean set = false;
        for (int i = 0; i < p.length && i < args.length; i++) {
            if (p[i].getName().toLowerCase().contains("datetype") && args[i] instanceof String && ((String) args[i]).toUpperCase().contains("DATE")) {
                type = ((String) args[i]).replaceAll("[\\s_]", "").toLowerCase();
            } else if (args[i] instanceof Boolean && p[i].getName().matches("is[A-Z]\\w*Date")) {
                flag = Beans.decapitalize(p[i].getName().substring(2));
                set = ((Boolean) args[i]).booleanValue();
            }
            for (int c = 0; args[i] instanceof Boolean && p[i].getName().matches("dateType|dueDate") && c < CHOICES.length; c++) {
                type = method.getName().matches(CHOICES[c][0]) ? CHOICES[c][((Boolean) args[i]).booleanValue() ? 1 : 2].toLowerCase() : type;
            }
        }
        String own = stem(p[range[0]].getName(), "from", "start").replace("|", "").replace("date", "").trim();
        String owned = null;
        for (int o = 0; o < OWN.length; o++) {
            owned = method.getName().equals(OWN[o][0]) ? OWN[o][1] : owned;
        }
        own = owned != null ? owned.toLowerCase() : own;
        List<Object> records = Rows.withNested(store);
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            // the row's first record that has the date that the finder's range names (OWN: a receiver-without-AP row's receiver,
            // not its PO; a shipper-without-invoice row's shipper, not its SO), else its record
            Object record = RowRecords.recordOf(records, rows.get(r), owned);
            record = record == null && owned != null ? RowRecords.recordOf(records, rows.get(r)) : record;
            Map<String, Object> dates = dates(rows.get(r));
            Map<String, Object> held = record == null ? new LinkedHashMap<String, Object>() : dates(record);
            String name = picked(dates, held, type, flag, set, own, rows.get(r).getClass(), record, method.getName());
            // a record with no date of the type gives way to the row's first that has one shown under it (a check run row's AP: its payDate)
            Object shown = name == null ? shown(records, rows.get(r), type) : null;
            if (shown != null) {
                record = shown;
                held = dates(shown);
                name = picked(dates, held, type, flag, set, own, rows.get(r).getClass(), record, method.getName());
            }
            Date date = name == null ? null : day(dates.get(name) != null ? dates.get(name) : held.get(name));
            if (date == null ? name == null || type == null && flag == null : (from == null || !date.before(from)) && (to == null || !date.after(to))) {
                result.add(rows.get(r));
            }
        }
        return result;
    }

    /**
     * The flag of the finder's date choice (CHOICES) that a date type's name sent names (findCMItemByDate's
     * for findARTotalMoneyByDate's dateTypeName): false for its false date (DUEDATE, shown as the paydate:
     * SHOWN), else true (CM DATE); null where the finder takes no choice.
     */
    static Boolean choice(String finder, String name) {
        String type = name == null ? "" : name.replaceAll("[\\s_]", "").toLowerCase();
        for (int c = 0; c < CHOICES.length; c++) {
            boolean named = type.equals(CHOICES[c][2].toLowerCase());
            for (int s = 0; s < SHOWN.length; s++) {
                named = named || type.equals(SHOWN[s][0]) && Arrays.asList(SHOWN[s]).contains(CHOICES[c][2]);
            }
            if (finder.matches(CHOICES[c][0])) {
                return Boolean.valueOf(!named);
            }
        }
        return null;
    }

    /**
     * The first record of the row (RowRecords) that has a date that the client shows under the
     * type (SHOWN); else null.
     */
    private static Object shown(List<Object> records, Object row, String type) {
        for (int s = 0; type != null && s < SHOWN.length; s++) {
            for (int n = 1; type.equals(SHOWN[s][0]) && n < SHOWN[s].length; n++) {
                Object record = RowRecords.recordOf(records, row, SHOWN[s][n]);
                if (record != null) {
                    return record;
                }
            }
        }
        return null;
    }

    /**
     * The places of the range's two parameters (its start, its end): two dates or texts whose names
     * differ only by From or Start and To or End, two dates before two texts; else null.
     */
    private static int[] range(Parameter[] p, Object[] args) {
        int[] texts = null;
        for (int i = 0; i < p.length && i < args.length; i++) {
            for (int j = 0; j < p.length && j < args.length; j++) {
                String start = stem(p[i].getName(), "from", "start");
                if (i != j && start != null && start.equals(stem(p[j].getName(), "to", "end")) && p[i].isNamePresent()
                    && dated(p[i].getType()) && dated(p[j].getType())) {
                    // findTransferShipperByDate: its dateFrom and dateTO, not its fromAddressId and toAddressId before them
                    if (Date.class.isAssignableFrom(p[i].getType())) {
                        return new int[] {i, j};
                    }
                    texts = texts != null ? texts : new int[] {i, j};
                }
            }
        }
        return texts;
    }

    /**
     * The words of the name in lower case, the first of the two ends given (from, start) a bar;
     * null where it has neither.
     */
    private static String stem(String name, String end, String other) {
        String[] words = name.split("(?<=[a-z0-9])(?=[A-Z])");
        String result = "";
        boolean marked = false;
        for (int w = 0; w < words.length; w++) {
            String word = words[w].toLowerCase();
            boolean ends = !marked && (word.equals(end) || word.equals(other));
            result += ends ? "| " : word + " ";
            marked = marked || ends;
        }
        return marked ? result : null;
    }

    private static boolean dated(Class type) {
        return Date.class.isAssignableFrom(type) || type == String.class;
    }

    /**
     * The name of the date that the row is listed by (see the class comment), among the row's
     * dates and its record's (held); null where neither has one.
     */
    private static String picked(Map<String, Object> dates, Map<String, Object> held, String type, String flag, boolean set,
                                 String own, Class row, Object record, String finder) {
        List<String> names = new ArrayList<String>(dates.keySet());
        for (Iterator<String> it = held.keySet().iterator(); it.hasNext();) {
            String name = it.next();
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        for (int i = 0; type != null && i < names.size(); i++) {
            if (names.get(i).toLowerCase().equals(type)) {
                return names.get(i);
            }
        }
        String first = type == null ? null : type.replaceFirst("date$", "");
        for (int i = 0; first != null && first.length() > 0 && i < names.size(); i++) {
            if (begun(first, word(names.get(i)))) {
                return names.get(i);
            }
        }
        for (int s = 0; type != null && s < SHOWN.length; s++) {
            for (int n = 1; type.equals(SHOWN[s][0]) && n < SHOWN[s].length; n++) {
                if (names.contains(SHOWN[s][n])) {
                    return SHOWN[s][n];
                }
            }
        }
        // the flag's date: the one of its name, else the one that stamps the add (isRtvDate: an RTV item row's dateEntered)
        String flagged = flag != null && !names.contains(flag) ? stamped(names, dates, row, record) : null;
        flagged = flagged != null ? flagged : flag;
        for (int i = 0; flagged != null && i < names.size(); i++) {
            if (names.get(i).equals(flagged) == set) {
                return names.get(i);
            }
        }
        for (int i = 0; own.length() > 0 && i < names.size(); i++) {
            if (names.get(i).toLowerCase().startsWith(own)) {
                return names.get(i);
            }
        }
        if (dates.size() == 1) {
            return dates.keySet().iterator().next();
        }
        // a word of the finder's name of four letters or more (findPOReceiverItems: receivedDate)
        String[] words = finder.split("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])");
        for (int i = 0; i < names.size(); i++) {
            for (int w = 1; w < words.length; w++) {
                if (words[w].length() >= 4 && begun(words[w].toLowerCase(), word(names.get(i)))) {
                    return names.get(i);
                }
            }
        }
        return stamped(names, dates, row, record);
    }

    /**
     * The first of the names that is a date that stamps the add (Stamps), the row's or its
     * record's; null where none is.
     */
    private static String stamped(List<String> names, Map<String, Object> dates, Class row, Object record) {
        for (int i = 0; i < names.size(); i++) {
            if (Stamps.stamps(dates.containsKey(names.get(i)) ? row : record.getClass(), names.get(i))) {
                return names.get(i);
            }
        }
        return null;
    }

    /**
     * The first word of a date's name that is not date (closedOutDate: closed, dateReceived: received).
     */
    private static String word(String name) {
        String[] words = name.split("(?<=[a-z0-9])(?=[A-Z])");
        for (int w = 0; w < words.length; w++) {
            if (!words[w].equalsIgnoreCase("date")) {
                return words[w].toLowerCase();
            }
        }
        return "";
    }

    /**
     * Whether the type's first word (arrival) and the date's (arrive) begin alike: in the shorter
     * of the two, or in four letters or more.
     */
    private static boolean begun(String a, String b) {
        int n = 0;
        while (n < a.length() && n < b.length() && a.charAt(n) == b.charAt(n)) {
            n++;
        }
        return n > 0 && (n == Math.min(a.length(), b.length()) || n >= 4);
    }

    /**
     * The object's dates by name, in its class's order: its properties of a date type, and its texts
     * named ...Date (a PO's poDate), each with its value.
     */
    private static Map<String, Object> dates(Object o) {
        Map<String, Object> values = Beans.values(o);
        Map<String, Object> fields = Beans.fields(o);
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        for (Iterator<Map.Entry<String, Class>> it = Rows.properties(o.getClass()).entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Class> e = it.next();
            if (Date.class.isAssignableFrom(e.getValue()) || e.getValue() == String.class && e.getKey().endsWith("Date")) {
                result.put(e.getKey(), values.containsKey(e.getKey()) ? values.get(e.getKey()) : fields.get(e.getKey()));
            }
        }
        return result;
    }

    /**
     * The day of a date, or of a text written yyyy-MM-dd (OwnDates.of), at its start; else null.
     */
    static Date day(Object value) {
        return BB2Util.getDateWithMinTime(OwnDates.of(value));
    }
}
