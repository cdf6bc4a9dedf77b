// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): what a finder's names narrow its rows
 * by where no property of the rows has the name. A parameter named with the initials of a key
 * names that key (pnLike: partNumber), as does one named with those of its stem before Number,
 * in either case (wO: workOrderNumber), or with the prefix of its records' numbers (swrNumber:
 * swapReceiverNumber); a flag named with the beginnings of the words of a status
 * that the rows have narrows to the rows of that status where it is set, else to the others
 * (tempworker: TEMPORARY WORKER; a row without a status, by its employee's: an education row); an operator names the user whose change a log's row keeps
 * (lastChangeUser), an accountNumber the one account, debit or credit, that the rows hold (an AP row's
 * debitAccount, an AR row's creditAccount); an includeID (includeIDs) the customers of the rows, an excludeID (excludeIDs) those not of the rows (IDs joined by commas); a finder whose name says Open, CanShip or Due lists no record whose status is
 * CLOSED (Open, Due: nor CANCELLED), nor an order item's row shipped in full; one whose name says Cancelled only rows
 * CANCELLED, Online only the users signed in; and a row named for a record class
 * (SalesOrderItemListResult: SalesOrderItemVO) is built from the records of another name only
 * where they give it one of its numbers (not from an AR that shares only its customerId).
 */
class Finders {

    /**
     * The name, or, where no property of the class has it, the key property whose initials it
     * is (pn: partNumber), or whose stem's before Number (wO: workOrderNumber), or those of all its words but the last with
     * that word (woItem: workOrderItemNumber), other than the class's own key where two are;
     * an operator the user whose change the row logs (a drawing log's lastChangeUser), an
     * accountNumber the one account that the rows hold (an AP row's debitAccount).
     */
    static String named(String name, Collection<String> properties, Class c) {
        if (name.equals("operator") && !properties.contains(name) && properties.contains("lastChangeUser")) {
            return "lastChangeUser";
        }
        // an accountNumber the one account that the rows hold (an AP row's debitAccount, an AR row's creditAccount)
        if (name.equals("accountNumber") && !properties.contains(name) && properties.contains("debitAccount") != properties.contains("creditAccount")) {
            return properties.contains("debitAccount") ? "debitAccount" : "creditAccount";
        }
        String key = null;
        for (Iterator<String> it = properties.iterator(); it.hasNext();) {
            String property = it.next();
            if (Rows.sameName(name, property, c)) {
                return name;
            }
            // of two such keys, not the rows' own (pn: a PAR's partNumber, not its parNumber)
            // or the initials of its stem in either case (wO: workOrderNumber), or those of its words but the last with that
            // word (woItem: workOrderItemNumber), or its records' prefix (swrNumber: SWR)
            String stem = property.replaceFirst("(Number|No)$", "");
            key = (key == null || key.equals(ModuleStore.namedKey(c))) && Rows.isKeyName(property)
                  && (name.equals(Rows.initials(property)) || stem.length() < property.length() && stem.length() > 0
                      && (name.equalsIgnoreCase(Rows.initials(stem)) || name.equals(Rows.initials(stem.replaceFirst("[A-Z][a-z0-9]*$", "")) + stem.replaceFirst(".*(?=[A-Z])", ""))
                          || name.replaceFirst("(Number|No)$", "").equalsIgnoreCase(prefix(stem, c)))) ? property : key;
        }
        // or the row's own id that a key named for its class names (Searches: employeeId)
        return key == null ? Searches.ownKey(name, properties, c) : key;
    }

    /**
     * The prefix of the numbers of the records that a key's stem names (swapReceiver: SWR, as its
     * look-up pre-fills; swapShipper: SWS), else null.
     */
    private static String prefix(String stem, Class c) {
        try {
            Class record = Class.forName("bb.common." + Rows.capitalize(stem) + "VO", false, c.getClassLoader());
            return !ModuleStore.isRecord(record) ? null : Prefixes.lookedUp(record) != null ? Prefixes.lookedUp(record) : Prefixes.of(record);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * For a text that names no property of the rows but is the status of some of them, status;
     * else the name.
     */
    static String status(List<Object> rows, String name, Object arg) {
        for (int i = 0; arg instanceof String && !rows.isEmpty() && !Beans.values(rows.get(0)).containsKey(name) && i < rows.size(); i++) {
            if (arg.equals(Beans.values(rows.get(i)).get("status"))) {
                return "status";
            }
        }
        return name;
    }

    /**
     * The rows whose status the flag's name names (as in names) where it is set, else the others;
     * the rows themselves where none of those listed has such a status and it isn't a temporary's.
     */
    static List<Object> byStatus(List<Object> store, List<Object> listed, List<Object> rows, String name, boolean flag) {
        // tempworker: TEMPORARY WORKER, the status that the employee screen gives a temporary, whether or not one is stored
        Object status = names(name, TempWorkers.TEMPORARY) ? TempWorkers.TEMPORARY : null;
        for (int i = 0; status == null && i < listed.size(); i++) {
            Object value = Beans.values(listed.get(i)).get("status");
            status = value instanceof String && names(name, (String) value) ? value : null;
        }
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            // a row without a status: its employee's (an employee's education row: ListRows.employee)
            Map<String, Object> values = Beans.values(rows.get(i));
            Object value = values.containsKey("status") || ListRows.employee(store, rows.get(i)) == null ? values.get("status") : ListRows.employee(store, rows.get(i)).getStatus();
            if (status == null || status.equals(value) == flag) {
                result.add(rows.get(i));
            }
        }
        return result;
    }

    /**
     * The rows whose customer (customerId, else vendorId, else addressId) is one of the IDs that the text joins by
     * commas (includeID CT11,CT12: the SO by-date search's; the quote and GL by-date searches' includeIDs), where included; else none of them.
     */
    static List<Object> byIds(List<Object> rows, String ids, boolean included) {
        List<String> sent = Arrays.asList(ids.trim().split("\\s*,\\s*"));
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> values = Beans.values(rows.get(i));
            if (sent.contains(values.containsKey("customerId") ? values.get("customerId") : values.containsKey("vendorId") ? values.get("vendorId") : values.get("addressId")) == included) {
                result.add(rows.get(i));
            }
        }
        return result;
    }

    /**
     * Whether the name is made of a beginning of each of the words of a status of two or more
     * words, in their order (tempworker: TEMPORARY WORKER).
     */
    private static boolean names(String name, String status) {
        String[] words = status.toLowerCase().trim().split("\\s+");
        String rest = name.toLowerCase();
        for (int w = 0; w < words.length; w++) {
            int n = 0;
            while (n < rest.length() && n < words[w].length() && rest.charAt(n) == words[w].charAt(n)) {
                n++;
            }
            if (n == 0) {
                return false;
            }
            rest = rest.substring(n);
        }
        return words.length > 1 && rest.length() == 0;
    }

    /**
     * Whether a finder lists the record: not where its name says Open, CanShip or Due and the record's status is
     * CLOSED (findOpenIncidents, findAllDueRma), nor CANCELLED where it says Open or Due (findOpenRequestForQuoteItemListResults), or it is an order item's row with nothing left to ship
     * (OpenItems.left: findAllOpenSoItems); nor, where it says Cancelled, a row whose status isn't
     * CANCELLED (findCancelledPurchaseOrderItems); nor, where it says Online, a user not signed in
     * (its status not 1: ModuleStore.signed).
     */
    static boolean lists(Method finder, Object record) {
        Object status = Beans.values(record).get("status");
        return (!finder.getName().matches(".*(Open|CanShip|Due).*") || !"CLOSED".equals(status) && !(finder.getName().matches(".*(Open|Due).*") && "CANCELLED".equals(status)) && OpenItems.left(record))
               && (!finder.getName().contains("Cancelled") || !Rows.isRow(record.getClass()) || cancelled(record))
               && (!finder.getName().contains("Online") || Integer.valueOf(1).equals(status));
    }

    /**
     * Whether a finder lists the row: only a CANCELLED one where its name says Cancelled
     * (findCancelledQuoteItem, findCancelledRmaItems).
     */
    static boolean cancelled(Method finder, Object row) {
        return !finder.getName().contains("Cancelled") || cancelled(row);
    }

    /**
     * Whether a row has a status (a property named ...status: a PO item row's poItemStatus, an RTV
     * item row's rtvistatus) that is CANCELLED.
     */
    private static boolean cancelled(Object row) {
        for (Map.Entry<String, Object> e : Beans.values(row).entrySet()) {
            if (e.getKey().toLowerCase().endsWith("status") && "CANCELLED".equals(e.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a row built from a record of another name is listed: not where its class is named
     * for a record class and it has keys named Number or No, none of which the record gives a
     * value (a SalesOrderItemListResult from an AR: its soNumber empty).
     */
    static boolean built(Object row) {
        boolean keys = false;
        boolean numbered = false;
        for (Iterator<Map.Entry<String, Object>> it = Beans.values(row).entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            if (e.getKey().matches(".+(Number|No)")) {
                keys = true;
                numbered = numbered || (e.getValue() != null && !"".equals(e.getValue()));
            }
        }
        // nor where it has its record class's key that the record doesn't give (NamedNumbers)
        // nor, for an item's row, where the record doesn't give the number of the item's holder (HolderNumbers)
        return (!keys || numbered || !ofRecord(row.getClass())) && NamedNumbers.given(row) && HolderNumbers.given(row);
    }

    /**
     * Whether the row class's name begins with the name of a record class of two or more words
     * (SalesOrderItemListResult: SalesOrderItemVO).
     */
    private static boolean ofRecord(Class row) {
        String[] words = row.getSimpleName().split("(?<=[a-z0-9])(?=[A-Z])");
        String name = "";
        for (int w = 0; w < words.length - 1; w++) {
            name += words[w];
            try {
                if (w > 0 && ModuleStore.isRecord(Class.forName("bb.common." + name + "VO", false, row.getClassLoader()))) {
                    return true;
                }
            } catch (ClassNotFoundException ex) {
                // those words name no record
            }
        }
        // or by initials (ApCheckRunListResult: AccountPayableCheckRunVO, RecordInitials)
        return RecordInitials.names(words, words.length - 2);
    }
}
