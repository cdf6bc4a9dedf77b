// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the application server (another program): what an item row (a PO item, a
 * receiver item, a GL line) takes from its record where the names differ, as the server's
 * queries give it. A row's empty text, and its amount still at the 0 that the row class starts
 * with, count as unset, as null does, for the other names that RowNames reads (a receiver
 * item row's vendorId, the receiver's; its qtyReceived, the item's quantityReceived). An unset
 * value then takes:
 * <ul>
 * <li>the value of the same name of the record that holds the record (an AR item row's
 * dateInvoiced, its AR's, not its invoicedDate), else of the same words (a receiver item row's
 * receivedDate, its receiver's dateReceived);</li>
 * <li>for a key name, the one key-named value of the record or its holder of the same ending
 * whose stem the row's stem abbreviates (poNumber: the purchaseOrderNumber), or, where the stem
 * abbreviates the class of the record or its holder, that record's own key (a GL line row's
 * glNumber, its entry's transactionNumber);</li>
 * <li>for a record class that holds a part's number and type (a BB2Part partPk), one made of
 * the record's values of its fields' names;</li>
 * <li>for a description, that of the stored record whose key has the row's part number and type
 * (the part's), and for a ...Desc the item's own description first (a WO item row's partDesc);</li>
 * <li>for an extend...Price, the record's cost (costPerUnit) times its quantity (a receiver item's
 * quantityReceived, an order item's quantityOrdered), less its discount, each in cents;</li>
 * <li>for a name that runs the record class's initials into one of its own (rtvistatus), the
 * record's value of that name (a ReturnToVendorItemVO's status).</li>
 * </ul>
 * A row built from a record that holds its lines in two or more collections (a GL entry's
 * debits and credits), where a key of the row that the lines have (accountNumber) is still
 * unset, is one row for each line, with the line's values of the names that the lines have. And a
 * record added with items whose extendPrice is unset (a receiver's) gets their extended prices,
 * and its subTotal, totalTax and grantTotal where unset their sums; where it still has the
 * status that its class starts with (a receiver's RECEIVED), its items take that status in place
 * of the order item's that they were copied from. A date type sent (dateType
 * "PO DATE") narrows no row (datePick); a parameter named as a key of the rows without its ending
 * (companyUnit) narrows by that key where the rows hold it (keyNamed).
 */
class ItemRows {

    /**
     * Fills the row built from the record (see the class comment).
     */
    static void fill(Object row, Object record, List<Object> store) {
        if (record == null || !Rows.isRow(row.getClass())) {
            return;
        }
        Map<String, Class> properties = Rows.properties(row.getClass());
        Object fresh = Beans.newInstance(row.getClass());
        Map<String, Object> starts = fresh == null ? new LinkedHashMap<String, Object>() : Beans.fields(fresh);
        Map<String, Object> own = Beans.fields(row);
        Map<String, Object> unset = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : own.entrySet()) {
            Object v = e.getValue();
            if (properties.containsKey(e.getKey())
                && ("".equals(v) || (v instanceof BigDecimal && ((BigDecimal) v).signum() == 0 && Beans.equal(v, starts.get(e.getKey()))))) {
                unset.put(e.getKey(), v);
                set(row, e.getKey(), null);
            }
        }
        RowNames.fill(row, record, store);
        Map<String, Object> values = Rows.values(record, properties.keySet());
        Object holder = RowNames.holder(record, store);
        Map<String, Object> held = holder == null ? new LinkedHashMap<String, Object>() : Rows.values(holder, properties.keySet());
        own = Beans.fields(row);
        for (Map.Entry<String, Class> e : properties.entrySet()) {
            String name = e.getKey();
            Class type = Beans.wrap(e.getValue());
            if (!own.containsKey(name) || own.get(name) != null) {
                continue;
            }
            // the holder's of the same name (an AR item row's dateInvoiced, its AR's, not its invoicedDate)
            Object value = !Rows.isKeyName(name) && type.isInstance(held.get(name)) && !"".equals(held.get(name)) ? held.get(name) : null;
            // else of the same words (receivedDate: the receiver's dateReceived)
            for (Iterator<Map.Entry<String, Object>> it = held.entrySet().iterator(); value == null && !Rows.isKeyName(name) && it.hasNext();) {
                Map.Entry<String, Object> other = it.next();
                if (RowNames.sameWords(name, other.getKey()) && type.isInstance(other.getValue()) && !"".equals(other.getValue())) {
                    value = other.getValue();
                }
            }
            if (value == null && Rows.isKeyName(name) && type == String.class) {
                value = key(name, record, values);
                value = value == null && holder != null ? key(name, holder, held) : value;
            }
            if (value == null && ModuleStore.isRecord(type) && !Rows.isRow(type) && !Beans.isKeyClass(type) && values.get("partNumber") instanceof String) {
                value = made(type, values);
            }
            if (value == null && type == String.class && name.toLowerCase().endsWith("description")) {
                value = partDescription(store, values);
            }
            // a part's description shortened (a WO item row's partDesc): the item's own, else its part's
            if (value == null && type == String.class && name.endsWith("Desc")) {
                value = !Beans.blank(values.get("description")) ? values.get("description") : partDescription(store, values);
            }
            if (value == null && type == BigDecimal.class && name.matches("extend\\w*Price")) {
                value = extended(record);
            }
            // the record's initials run into a name of its own (rtvistatus: an RTV item's status)
            String initials = record.getClass().getSimpleName().replaceFirst("VO$", "").replaceAll("[^A-Z]", "").toLowerCase();
            if (value == null && initials.length() > 1 && name.matches(initials + "[a-z]+") && type.isInstance(Beans.values(record).get(name.substring(initials.length())))) {
                value = Beans.values(record).get(name.substring(initials.length()));
            }
            if (value != null && !"".equals(value)) {
                Rows.set(row, name, value);
            }
        }
        // those still unset start as the row class starts them
        own = Beans.fields(row);
        for (Map.Entry<String, Object> e : unset.entrySet()) {
            if (own.get(e.getKey()) == null) {
                set(row, e.getKey(), e.getValue());
            }
        }
    }

    // row class, the record class whose lines its rows are (a GL entry's debit and credit lines)
    private static final String[][] LINES = {{"GLDebitCreditListResult", "GeneralLedgerVO"}};

    /**
     * The rows of a row class built from the lines of records of one class (LINES: the GL
     * credit/debit search, one row for each debit and credit line of each GL entry, with the
     * entry's number, type and date and the line's account and amount), narrowed by the finder's
     * arguments; null for other rows.
     */
    static List<Object> lineRows(List<Object> store, Class t, Method method, Object[] args) {
        for (int i = 0; t != null && i < LINES.length; i++) {
            if (t.getSimpleName().equals(LINES[i][0])) {
                List<Object> rows = new ArrayList<Object>();
                for (int r = 0; r < store.size(); r++) {
                    if (store.get(r).getClass().getSimpleName().equals(LINES[i][1])) {
                        rows.addAll(lines(Rows.build(t, store.get(r), store, 0), store.get(r)));
                    }
                }
                return Rows.narrow(store, rows, method, args, Rows.FIND, false);
            }
        }
        return null;
    }

    /**
     * The rows of the record's lines where the row built from it has a key unset that the lines
     * have, the lines being held in two or more of its collections (see the class comment); else
     * the row alone.
     */
    static List<Object> lines(Object row, Object record) {
        List<Object> result = new ArrayList<Object>();
        result.add(row);
        if (row == null || record == null || !Rows.isRow(row.getClass())) {
            return result;
        }
        Map<String, Class> properties = Rows.properties(row.getClass());
        Map<String, Object> own = Beans.fields(row);
        List<Object> lines = new ArrayList<Object>();
        int collections = 0;
        for (Iterator<Object> it = Beans.values(record).values().iterator(); it.hasNext();) {
            Object value = it.next();
            boolean some = false;
            for (Iterator held = value instanceof Collection ? ((Collection) value).iterator() : null; held != null && held.hasNext();) {
                Object line = held.next();
                if (line != null && !Beans.isKey(line) && !line.getClass().getName().startsWith("java")) {
                    lines.add(line);
                    some = true;
                }
            }
            collections += some ? 1 : 0;
        }
        if (collections < 2) {
            return result;
        }
        // the names of the row that the lines have, and whether a key among them is unset
        Set<String> names = new LinkedHashSet<String>();
        boolean keyUnset = false;
        for (int i = 0; i < lines.size(); i++) {
            Map<String, Object> values = Beans.values(lines.get(i));
            for (Iterator<String> it = properties.keySet().iterator(); it.hasNext();) {
                String name = it.next();
                if (values.containsKey(name) && !name.equals("pk")) {
                    names.add(name);
                    Object v = own.get(name);
                    keyUnset = keyUnset || (Rows.isKeyName(name) && (v == null || "".equals(v)) && values.get(name) instanceof String && !"".equals(values.get(name)));
                }
            }
        }
        if (!keyUnset) {
            return result;
        }
        result.clear();
        for (int i = 0; i < lines.size(); i++) {
            Object copy = Beans.serialCopy(row);
            if (copy == null) {
                return java.util.Collections.singletonList(row);
            }
            Map<String, Object> values = Beans.values(lines.get(i));
            for (Iterator<String> it = names.iterator(); it.hasNext();) {
                String name = it.next();
                Object v = values.get(name);
                Class type = Beans.wrap(properties.get(name));
                if (type.isInstance(v) && !"".equals(v)) {
                    Rows.set(copy, name, v);
                } else if (!values.containsKey(name) || !(type == String.class || type == Date.class)) {
                    // a debit line's credit: none
                    Rows.set(copy, name, ModuleStore.emptyValue(properties.get(name)));
                }
            }
            result.add(copy);
        }
        return result;
    }

    /**
     * Gives the items of a record just added that have a cost and an unset extendPrice (a
     * receiver's) their extended prices, and the record's unset totals their sums.
     */
    static void priced(Object made) {
        BigDecimal sub = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        boolean any = false;
        // the status that the record's class starts with (a receiver's RECEIVED), where it still has it
        Object fresh = Beans.newInstance(made.getClass());
        Object status = fresh == null ? null : Beans.values(fresh).get("status");
        status = status instanceof String && !"".equals(status) && status.equals(Beans.values(made).get("status")) ? status : null;
        for (Iterator<Object> it = Beans.values(made).values().iterator(); it.hasNext();) {
            Object value = it.next();
            for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && items.hasNext();) {
                Object item = items.next();
                Map<String, Object> values = item == null ? null : Beans.values(item);
                if (values == null || !values.containsKey("extendPrice") || !(values.get("costPerUnit") instanceof BigDecimal)) {
                    continue;
                }
                BigDecimal price = amount(values.get("extendPrice"));
                if (price.signum() == 0) {
                    price = extended(item);
                    Beans.set(item, "extendPrice", price);
                }
                if (status != null && values.containsKey("status")) {
                    Beans.set(item, "status", status);
                }
                sub = sub.add(price);
                tax = tax.add(ReturnShipments.tax(price, amount(values.get("taxRate"))));
                any = true;
            }
        }
        Map<String, Object> totals = Beans.values(made);
        if (any && totals.get("subTotal") instanceof BigDecimal && ((BigDecimal) totals.get("subTotal")).signum() == 0) {
            Beans.set(made, "subTotal", sub);
            if (totals.get("totalTax") instanceof BigDecimal && ((BigDecimal) totals.get("totalTax")).signum() == 0) {
                Beans.set(made, "totalTax", tax);
            }
            if (totals.get("grantTotal") instanceof BigDecimal && ((BigDecimal) totals.get("grantTotal")).signum() == 0) {
                Beans.set(made, "grantTotal", sub.add(tax).add(amount(totals.get("totalFreight"))));
            }
        }
    }

    /**
     * The record's cost times its quantity (the quantity received of a receiver's item, else the
     * quantity ordered, else its quantity), less its discount (a percent), each in cents.
     */
    private static BigDecimal extended(Object record) {
        Map<String, Object> values = Beans.values(record);
        String[] quantities = record.getClass().getSimpleName().startsWith("Receiver")
                              ? new String[] {"quantityReceived", "quantity"} : new String[] {"quantityOrdered", "quantity"};
        BigDecimal quantity = null;
        for (int i = 0; quantity == null && i < quantities.length; i++) {
            quantity = values.get(quantities[i]) instanceof BigDecimal ? (BigDecimal) values.get(quantities[i]) : null;
        }
        if (quantity == null || !(values.get("costPerUnit") instanceof BigDecimal)) {
            return null;
        }
        BigDecimal price = (BigDecimal) values.get("costPerUnit");
        return ReturnShipments.extPrice(price, amount(values.get("discount")), quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Whether a text argument is a date type: its parameter named ...Type and its text holding DATE
     * (dateType "PO DATE", "ARRIVAL DATE", "INVOICEDATE", "SHIPPEDDATE"), which picks the date that
     * a range reads and narrows no row itself (DateRanges), as the stand-in narrows by no date.
     */
    static boolean datePick(String name, Object arg) {
        return name != null && name.endsWith("Type") && arg instanceof String && ((String) arg).trim().toUpperCase().contains("DATE");
    }

    /**
     * The name that a parameter narrows the rows by: where they have no property of its name but
     * one of it and a key ending (Id, Number, No, Code) that some row holds, that one (a GL line
     * row's companyUnitId for companyUnit, held by every row); else the name.
     */
    static String keyNamed(String name, List<Object> rows) {
        String[] endings = {"Id", "Number", "No", "Code"};
        Map<String, Object> first = rows.isEmpty() || name == null || name.length() == 0 || Rows.isKeyName(name) ? null : Beans.values(rows.get(0));
        for (int i = 0; first != null && !first.containsKey(name) && i < endings.length; i++) {
            for (int r = 0; first.containsKey(name + endings[i]) && r < rows.size(); r++) {
                Object v = Beans.values(rows.get(r)).get(name + endings[i]);
                // a line of no company unit holds the default unit 0 (Rows.matches)
                if (v instanceof String && !"".equals(v) || (name + endings[i]).equals("companyUnitId")) {
                    return name + endings[i];
                }
            }
        }
        return name;
    }

    /**
     * The one key-named text of the record of the same ending whose stem the name's stem
     * abbreviates; else, where the stem abbreviates the record's class, the record's own key.
     */
    private static Object key(String name, Object record, Map<String, Object> values) {
        String ending = "(?i)(.*?)(number|no|id|code)$";
        String stem = name.replaceFirst(ending, "$1");
        String end = name.substring(stem.length()).toLowerCase().replace("no", "number");
        Set<Object> found = new LinkedHashSet<Object>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            String other = e.getKey();
            if (other.matches(ending) && !other.equals(name) && e.getValue() instanceof String && !"".equals(e.getValue())
                && other.substring(other.replaceFirst(ending, "$1").length()).toLowerCase().replace("no", "number").equals(end)
                && RowNames.abbreviates(stem, other.replaceFirst(ending, "$1"))
                && !other.toLowerCase().startsWith(stem.toLowerCase())) {
                found.add(e.getValue());
            }
        }
        if (found.size() == 1) {
            return found.iterator().next();
        }
        String named = ModuleStore.namedKey(record.getClass());
        Object own = named == null ? null : values.get(named);
        return found.isEmpty() && own instanceof String && RowNames.abbreviates(stem, record.getClass().getSimpleName().replaceFirst("(VO|Result)$", ""))
               && stem.length() > 1 ? own : null;
    }

    /**
     * A new T with the record's values of its fields' names (a BB2Part of the item's partNumber,
     * partType and partFrom), where it takes two or more.
     */
    private static Object made(Class type, Map<String, Object> values) {
        Object made = Beans.newInstance(type);
        int set = 0;
        Field[] fields = Rows.fields(type);
        for (int i = 0; made != null && i < fields.length; i++) {
            Object v = values.get(fields[i].getName());
            if (!Modifier.isStatic(fields[i].getModifiers()) && v instanceof String && !"".equals(v) && fields[i].getType() == String.class) {
                Rows.set(made, fields[i].getName(), v);
                set++;
            }
        }
        return set >= 2 ? made : null;
    }

    /**
     * The description of the stored part of the record's partNumber and partType.
     */
    private static Object partDescription(List<Object> store, Map<String, Object> values) {
        Object number = values.get("partNumber");
        Object type = values.get("partType");
        for (int i = 0; number != null && i < store.size(); i++) {
            Object pk = Beans.values(store.get(i)).get("pk");
            Map<String, Object> key = Beans.isKey(pk) ? Beans.fields(pk) : null;
            if (key != null && number.equals(key.get("partNumber")) && (type == null || type.equals(key.get("partType")))) {
                Object description = Beans.values(store.get(i)).get("description");
                if (description instanceof String && !"".equals(description)) {
                    return description;
                }
            }
        }
        return null;
    }

    private static BigDecimal amount(Object value) {
        return value instanceof BigDecimal ? (BigDecimal) value : BigDecimal.ZERO;
    }

    private static void set(Object row, String name, Object value) {
        for (Class c = row.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(row, value);
                return;
            } catch (NoSuchFieldException ex) {
                // a field of a superclass
            } catch (IllegalAccessException ex) {
                return;
            }
        }
    }
}
