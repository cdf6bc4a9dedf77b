// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

/**
 * Stand-in for the application server (another program): the dates that a new record takes
 * itself. A date that the client leaves empty stays empty (an employee's terminatedDate, an
 * incident's closedDate, a PO's acknowledgeDate), but for those that stamp the add: its add,
 * entry, creation, contact and last change dates (adate, dateEntered, createDate, a customer
 * feedback's contactDate, lastChangeDate), and
 * the date named for its key or the key's last word, the record's own date (a sales order's
 * salesOrderDate by its salesOrderNumber, an RMA's rmaDate by its rmaNumber, a swap shipper's
 * shippedDate by its swapShipperNumber), the date beside the ...Username that the add sets to
 * the signed-in user (a notice's sendDate, beside its sendUsername) and the date of the doing of
 * the one that the record names for it (a work instruction RFC's originatedDate, beside its
 * originator), and the date that it opens on beside one that it closes on (a design control's
 * openDate, beside its closeDate), which are today.
 */
class Stamps {

    private static final String ADDED = "(?i)(a|create|created|contact)?(date|time)|(date)?entered|lastc\\w*(date|time)";

    /**
     * Whether a new record of the class takes today as its date of that name.
     */
    static boolean stamps(Class record, String date) {
        String key = ModuleStore.namedKey(record);
        key = key == null || key.equals("pk") ? "" : key.replaceFirst("(?i)(number|no|id)$", "").replaceFirst("(er|or)$", "");
        String last = key.replaceFirst("^.*(?=[A-Z])", "").toLowerCase();
        String stem = date.replaceFirst("^date", "").replaceFirst("Date$", "").toLowerCase();
        return date.matches(ADDED) || (key.length() > 0 && (stem.startsWith(key.toLowerCase()) || stem.startsWith(last)))
               || Beans.getters(record).containsKey(date.replaceFirst("(Date|Time)$", "") + "Username")
               || date.endsWith("edDate") && Beans.getters(record).containsKey(date.replaceFirst("edDate$", "or")) || opens(record, date);
    }

    /**
     * Whether the date is the one that the record opens on, beside one that it closes on (a design
     * control's openDate, beside its closeDate).
     */
    static boolean opens(Class record, String date) {
        return date.matches("open(ed)?Date") && (Beans.getters(record).containsKey("closeDate") || Beans.getters(record).containsKey("closedDate"));
    }
}
