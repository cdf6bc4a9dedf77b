// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): what is shipped on loan and received
 * back. It computes only sums.
 * <ul>
 * <li>A receiving result asked for by a shipper's number (getOnloanReceivingResult(LNSH26001)) is
 * built from the stored record of that number whose class's name begins with the words before the
 * result's name (an OnloanShipperVO, not the OnLoanVO that they name alone): its number is the
 * shipper's, and each of its items is one of the shipper's items, its quantity what that item
 * shipped (quantityShip), its quantityReceived what the receiver items made against it took back
 * (those of its number: an on-loan record's item is numbered as the item that it was made of, so
 * a receiver item, a shipper item and a loan item of one line share it), and what is left
 * (maxReceived, itemReceivable) the difference.</li>
 * <li>A make... call that answers rows of the class that its words name (makeOnloanReceiver:
 * OnloanReceiverListResult) makes that record (an OnloanReceiverVO), whose items (its
 * receiverItem, named for the last word of its class) take back each item of the shipper that the
 * agent names, adding to the on hand where they are received (Movements, which adds what each
 * took back to its shipper item's quantityRec: the on-loan shipper's Qty Rec), and answers its row;
 * the items of the loan that the shipper names (its loanNumber) take what it took back on their
 * line as their receivedQuantity (getOnLoanByLoanNumber, the on-loan items' Qty Rec).</li>
 * <li>A part's on loan (a part inventory's onloanQty, the part screen's Inventory tab) is what the
 * items of the on-loan records (OnloanShipperItemVO, OnloanReceiverItemVO) of the part shipped
 * (quantityShip) less what they received back (quantityReceived); so too a row's on loan (the
 * inventory list's onLoan, Parts with on-loan's onLoanQty).</li>
 * <li>A row that names the on-loan shipper that it was received from (an on-loan receiver item's
 * row, by its lnShipperNumber) takes that shipper's on-loan number (loanNumber) as its lnNumber.</li>
 * <li>A finder of rows named for the on loan (findPartOnLoanQtyListResults:
 * PartWithOnLoanQtyListResult) lists only the parts that have some out, each with its on loan.</li>
 * </ul>
 */
class ReceivedBack {

    /**
     * The record class that a make... call makes where it answers rows of the class that its
     * words name (makeOnloanReceiver: OnloanReceiverVO); else null.
     */
    static Class record(Method method) {
        Class row = ModuleStore.elementType(method);
        String words = method.getName().replaceFirst("^make", "");
        if (row == null || words.length() == method.getName().length() || !Rows.isRow(row)
            || !row.getSimpleName().replaceFirst("(List)?Result$", "").equalsIgnoreCase(words)) {
            return null;
        }
        try {
            Class c = Class.forName(row.getPackage().getName() + "." + row.getSimpleName().replaceFirst("(List)?Result$", "") + "VO");
            return ModuleStore.isRecord(c) ? c : null;
        } catch (ClassNotFoundException ex) {
            return null;
        }
    }

    /**
     * Whether a record's collection (without its s) holds its own items where named for the last
     * word of its class's name (an OnloanReceiverVO's receiverItem).
     */
    static boolean items(String name, String property) {
        return property.equalsIgnoreCase(name.replaceFirst("^.*(?=[A-Z])", "") + "Item");
    }

    /**
     * Of the rows that a make... call of a record answers, that record's own (see the class
     * comment); other answers as they are.
     */
    static Object own(Object found, Object made, Method method) {
        String key = made == null || record(method) != made.getClass() ? null : ModuleStore.namedKey(made.getClass());
        Object number = key == null ? null : Beans.values(made).get(key);
        for (Iterator it = number == null || !(found instanceof Collection) ? null : ((Collection) found).iterator(); it != null && it.hasNext();) {
            Object row = it.next();
            if (row == null || !number.equals(Beans.values(row).get(key))) {
                it.remove();
            }
        }
        return found;
    }

    /**
     * The results built from the stored record whose number is sent, as the class comment says;
     * null where no such record answers the call.
     */
    static List<Object> asked(List<Object> store, Class t, Method method, Object[] args) {
        String name = method.getName().replaceFirst("^(get|find)", "");
        String words = name.endsWith(t.getSimpleName()) ? name.substring(0, name.length() - t.getSimpleName().length()) : "";
        Object shipper = null;
        for (int a = 0; words.length() > 0 && shipper == null && a < args.length; a++) {
            for (int i = 0; args[a] instanceof String && shipper == null && i < store.size(); i++) {
                Class c = store.get(i).getClass();
                String own = c.getSimpleName().replaceFirst("VO$", "");
                if (own.toLowerCase().startsWith(words.toLowerCase()) && own.length() > words.length() && Character.isUpperCase(own.charAt(words.length()))
                    && args[a].equals(Beans.values(store.get(i)).get(ModuleStore.namedKey(c)))) {
                    shipper = store.get(i);
                }
            }
        }
        // the shipper's items, which hold what they shipped
        List<Object> shipped = new ArrayList<Object>();
        for (Iterator<Object> held = shipper == null ? null : Beans.values(shipper).values().iterator(); held != null && held.hasNext();) {
            Object items = held.next();
            for (Iterator it = items instanceof Collection ? ((Collection) items).iterator() : null; it != null && it.hasNext();) {
                Object item = it.next();
                if (item != null && Beans.values(item).get("pk") != null && Beans.values(item).get("quantityShip") instanceof BigDecimal) {
                    shipped.add(item);
                }
            }
        }
        if (shipped.isEmpty()) {
            return null;
        }
        // its number the shipper's, received from the shipper's customer, an item row for each of its items
        Object result = Rows.build(t, shipper, store, 0);
        Object number = Beans.values(shipper).get(ModuleStore.namedKey(shipper.getClass()));
        Rows.set(result, "orderNumber", number);
        Rows.set(result, "vendorId", Beans.values(shipper).get("customerId"));
        for (Iterator<Object> values = Beans.values(result).values().iterator(); values.hasNext();) {
            Object value = values.next();
            Collection rows = value instanceof Collection && !((Collection) value).isEmpty() ? (Collection) value : null;
            Class row = rows == null ? null : rows.iterator().next().getClass();
            if (rows != null) {
                rows.clear();
            }
            for (int i = 0; rows != null && i < shipped.size(); i++) {
                Object built = Rows.build(row, shipped.get(i), store, 1);
                Rows.set(built, "orderNumber", number);
                for (Map.Entry<String, Object> f : Beans.fields(Beans.values(shipped.get(i)).get("pk")).entrySet()) {
                    if (f.getKey().matches("(?i).*item(Number|No)")) {
                        Rows.set(built, "orderItemNumber", f.getValue());
                    }
                }
                back(store, built, shipped.get(i), number);
                rows.add(built);
            }
        }
        List<Object> answer = new ArrayList<Object>();
        answer.add(result);
        return answer;
    }

    /**
     * The number of a new item of an on-loan record (an OnloanShipperVO's, an OnloanReceiverVO's):
     * that of the item that it is made of (a shipper item its loan item's, a receiver item its
     * shipper item's) where the record holds none of that number, so a receiver item names the
     * shipper item and loan item that it took back; else, and for another record, the next.
     */
    static String line(Object made, Object orderItem, Collection own, String next) {
        String number = TransferReceipts.itemNumber(orderItem);
        for (Iterator it = own.iterator(); it.hasNext();) {
            number = number.equals(TransferReceipts.itemNumber(it.next())) ? "" : number;
        }
        return made.getClass().getSimpleName().startsWith("Onloan") && number.length() > 0 ? number : next;
    }

    /**
     * Sets the item row of a shipper's item: its quantity what the item shipped, its
     * quantityReceived what the receiver items of its part and number received against that
     * shipper took back, and what is left.
     */
    private static void back(List<Object> store, Object row, Object item, Object shipper) {
        BigDecimal shipped = (BigDecimal) Beans.values(item).get("quantityShip");
        BigDecimal received = BigDecimal.ZERO;
        List<Object> records = Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> own = Beans.values(records.get(i));
            if (!Rows.isRow(records.get(i).getClass()) && own.containsValue(shipper) && own.get("quantityReceived") instanceof BigDecimal
                && Beans.equal(own.get("partNumber"), Beans.values(item).get("partNumber")) && Beans.equal(own.get("partType"), Beans.values(item).get("partType"))
                && TransferReceipts.itemNumber(records.get(i)).equals(TransferReceipts.itemNumber(item))) {
                received = received.add((BigDecimal) own.get("quantityReceived"));
            }
        }
        BigDecimal left = shipped.subtract(received).max(BigDecimal.ZERO);
        Rows.set(row, "quantity", shipped);
        Rows.set(row, "quantityReceived", received);
        Rows.set(row, "maxReceived", left);
        Rows.set(row, "itemReceivable", Boolean.valueOf(left.signum() > 0));
        Rows.set(row, "itemReceivableAll", Boolean.valueOf(left.signum() > 0));
    }

    /**
     * After an on-loan receiver is made (Movements, its shipper among the orders): each item of
     * the loan that the shipper names adds what the receiver's items of its part and number (line)
     * took back (quantityReceived) to its own quantity so named (ReturnShipments.moved:
     * receivedQuantity).
     */
    static void loaned(List<Object> store, Object made, List<Object> orders) {
        List<Object> back = TransferReceipts.items(made);
        for (int o = 0; o < orders.size(); o++) {
            Object loan = GlEntries.stored(store, "OnLoanVO", "loanNumber", Beans.values(orders.get(o)).get("loanNumber"));
            List<Object> items = loan == null || loan == orders.get(o) ? new ArrayList<Object>() : TransferReceipts.items(loan);
            for (int i = 0; i < items.size(); i++) {
                Map<String, Object> lent = Beans.values(items.get(i));
                String moved = ReturnShipments.moved(items.get(i), "Received");
                BigDecimal received = lent.get(moved) instanceof BigDecimal ? (BigDecimal) lent.get(moved) : BigDecimal.ZERO;
                for (int b = 0; b < back.size(); b++) {
                    Map<String, Object> own = Beans.values(back.get(b));
                    if (own.get("quantityReceived") instanceof BigDecimal && Beans.equal(own.get("partNumber"), lent.get("partNumber")) && Beans.equal(own.get("partType"), lent.get("partType"))
                        && TransferReceipts.itemNumber(back.get(b)).equals(TransferReceipts.itemNumber(items.get(i)))) {
                        received = received.add((BigDecimal) own.get("quantityReceived"));
                    }
                }
                Rows.set(items.get(i), moved, received);
            }
        }
    }

    /**
     * Sets the row's lnNumber, where it has none, to the on-loan number of the on-loan shipper
     * that it names (see the class comment).
     */
    static void loan(Object row, List<Object> store) {
        Map<String, Object> own = Beans.values(row);
        Object shipper = Rows.properties(row.getClass()).containsKey("lnNumber") && Beans.blank(own.get("lnNumber"))
                         ? GlEntries.stored(store, "OnloanShipperVO", "lnShipperNumber", own.get("lnShipperNumber")) : null;
        if (shipper != null) {
            Rows.set(row, "lnNumber", Beans.values(shipper).get("loanNumber"));
        }
    }

    /**
     * The rows that the finder keeps (see the class comment); all of them where its rows aren't
     * named for the on loan.
     */
    static List<Object> out(Stock stock, List<Object> rows) {
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            String name = property(row.getClass());
            if (!Rows.isRow(row.getClass()) || name == null || !row.getClass().getSimpleName().contains("OnLoan")) {
                return rows;
            }
            Object out = Beans.values(stock.figures(row)).get(name);
            if (out instanceof BigDecimal && ((BigDecimal) out).signum() > 0) {
                result.add(row);
            }
        }
        return result;
    }

    /**
     * The record's property of the on loan (onloanQty, onLoan, onLoanQty), or null.
     */
    private static String property(Class c) {
        for (Map.Entry<String, Class> e : Rows.properties(c).entrySet()) {
            if (e.getValue() == BigDecimal.class && e.getKey().matches("(?i)onloan(qty)?")) {
                return e.getKey();
            }
        }
        return null;
    }

    /**
     * Sets the record's onloanQty (onLoan, onLoanQty), where it has one, to the part's on loan
     * (see the class comment).
     */
    static void onLoan(List<Object> store, Object record, Object part) {
        String name = property(record.getClass());
        if (part == null || name == null) {
            return;
        }
        BigDecimal out = BigDecimal.ZERO;
        Map<String, Object> key = Beans.fields(part);
        List<Object> records = Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> values = Beans.values(records.get(i));
            if (!records.get(i).getClass().getSimpleName().matches("Onloan\\w*ItemVO") || !Beans.equal(values.get("partNumber"), key.get("partNumber"))
                || !Beans.equal(values.get("partType"), key.get("partType"))) {
                continue;
            }
            out = values.get("quantityShip") instanceof BigDecimal ? out.add((BigDecimal) values.get("quantityShip")) : out;
            out = values.get("quantityReceived") instanceof BigDecimal ? out.subtract((BigDecimal) values.get("quantityReceived")) : out;
        }
        Rows.set(record, name, out);
    }
}
