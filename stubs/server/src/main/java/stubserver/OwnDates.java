// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the application server (another program): a new record's own date that its class
 * names by the initials of its key's words (a purchase order's poDate, by its
 * purchaseOrderNumber; an RFQ's rfqDate) is today, as the date named for the key in full is (a
 * sales order's salesOrderDate: Stamps); where the class keeps it as text (a PO's poDate), today
 * written yyyy-MM-dd.
 */
class OwnDates {

    /**
     * Sets the made record's unset (null or empty) date named for its key's initials to the date.
     */
    static void set(Object made, Date date) {
        String key = made == null ? null : ModuleStore.namedKey(made.getClass());
        String stem = key == null || key.equals("pk") ? "" : key.replaceFirst("(?i)(number|no|id)$", "");
        String initials = stem.length() == 0 ? "" : Rows.initials(stem);
        Method getter = initials.length() < 2 ? null : Beans.getters(made.getClass()).get(initials + "Date");
        Object value = getter == null ? null : Beans.get(made, getter);
        if (getter != null && getter.getReturnType() == Date.class && value == null) {
            Beans.set(made, initials + "Date", date);
        } else if (getter != null && getter.getReturnType() == String.class && (value == null || "".equals(value))) {
            Beans.set(made, initials + "Date", new SimpleDateFormat("yyyy-MM-dd").format(date));
        }
    }

    /**
     * A record's own date as a row's: a date as it is, a text written yyyy-MM-dd (a PO's poDate)
     * or MM/dd/yyyy (an inventory adjustment's countedDate) read back; else null.
     */
    static Date of(Object value) {
        try {
            return value instanceof Date ? (Date) value : value instanceof String
                   ? new SimpleDateFormat(((String) value).indexOf('/') > 0 ? "MM/dd/yyyy" : "yyyy-MM-dd").parse((String) value) : null;
        } catch (ParseException ex) {
            return null;
        }
    }
}
