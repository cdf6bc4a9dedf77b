// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartOnhandVO;
import bb.common.PartPK;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): what the rows, inits and adds of the
 * ModuleStore take from the records that are stored with them, where receiving, shipping,
 * worksheets and returns read it. A row built from an order's item takes the item's ordered
 * quantity as its quantity, its max... the quantity less its quantity... (maxReceived: quantity
 * less quantityReceived), and, where it names a part, that part's on hand from the stored
 * PartOnhandVO records (its onhand and totalOnhand their sum, its part...Locations the records).
 * An item made by init... gets the item number that the call sends, else the next item number of
 * the record that holds its kind and that the call names by its key or sends whole, and a row so made is kept: a finder that names the holder by key
 * lists the rows of the items that it holds, those kept where there are. A record that an add
 * makes takes from the stored records whose keys are sent the keys of others that they hold
 * (their same-named vendorId, customerId..., and customerPo and shipVia; a key under original and
 * its name, a feedback's originalInvoiceNumber; the date of the step that its key names as that
 * key's date, a feedback's invoiceDate its invoice's dateInvoiced), and the text sent as its key named for the
 * record's class (vendorId for a vendor's id); those that are another record's items become its
 * items, numbered. The record that it names under original keeps its number (an invoice, its
 * feedback's as its bb2FeedBackNumber).
 */
class Receipts {

    private static final String ITEM_NUMBER = "(?i).*item(Number|No)";

    // texts that a record made from another keeps as that one has them, besides its keys (a
    // shipper's customer PO and ship via, its SO's; an RMA receiver's terms, its RMA's)
    private static final String KEPT = "customerPo|shipVia|terms";

    private final List<Object> store;

    // rows answered by init... calls, each with the keys sent: {keys, row}
    private final List<Object[]> kept = new ArrayList<Object[]>();

    // the highest item number that init... gave the items of a class of a record sent whole:
    // {record's class, item class, record's key} -> number
    private final Map<List<Object>, Integer> given = new HashMap<List<Object>, Integer>();

    Receipts(List<Object> store) {
        this.store = store;
    }

    /**
     * Fills a row just built from a record: the quantity of an order's item (its
     * quantityOrdered, where it has no quantity), a quantity... that the record names in full
     * (quantityShip: quantityShipped; a picking item's issuedQuantity; quantityReceived: a WO
     * item's quantityAsm), each max... the quantity less the row's
     * quantity... of the same ending, and its ...able... flags of that verb whether that is above
     * 0 (maxReceived, itemReceivable and itemReceivableAll).
     */
    static void fill(Object row, Object record) {
        if (record == null) {
            return;
        }
        Map<String, Class> properties = Rows.properties(row.getClass());
        Map<String, Object> values = Beans.values(record);
        // the quantity ordered, or the quantity named for a word of the item's class (an on-loan item's loanQuantity)
        Object ordered = values.get("quantityOrdered");
        for (Map.Entry<String, Object> e : values.entrySet()) {
            String word = e.getKey().replaceFirst("Quantity$", "");
            ordered = ordered == null && !word.equals(e.getKey()) && record.getClass().getSimpleName().toLowerCase().contains(word) ? e.getValue() : ordered;
        }
        if (properties.get("quantity") == BigDecimal.class && !values.containsKey("quantity")
            && ordered instanceof BigDecimal && isZero(Rows.values(row, properties.keySet()).get("quantity"))) {
            Rows.set(row, "quantity", ordered);
        }
        // a quantity... that the record names in full (quantityShip: the item's quantityShipped) or the other way round (quantityReceived: an RMA item's receivedQuantity)
        for (Map.Entry<String, Object> e : values.entrySet()) {
            for (Map.Entry<String, Class> p : properties.entrySet()) {
                // or what a picking's item issued (a non-productive picking item's issuedQuantity: the quantityShip that its shipping offers less),
                // or what a WO item assembled (its quantityAsm: the quantityReceived that its receiving offers less)
                if (p.getValue() == BigDecimal.class && p.getKey().matches("quantity\\w+") && (e.getKey().startsWith(p.getKey()) || e.getKey().equalsIgnoreCase(p.getKey().substring(8) + "Quantity")
                    || p.getKey().equals("quantityShip") && e.getKey().equals("issuedQuantity") || p.getKey().equals("quantityReceived") && e.getKey().equals("quantityAsm"))
                    && !values.containsKey(p.getKey()) && e.getValue() instanceof BigDecimal) {
                    Rows.set(row, p.getKey(), e.getValue());
                }
            }
        }
        // a receiving result's vendor: an RMA's customer, where it has none
        if (row.getClass().getSimpleName().endsWith("ReceivingResult") && isEmpty(Rows.values(row, properties.keySet()).get("vendorId")) && !properties.containsKey("customerId") && values.get("customerId") instanceof String) {
            Rows.set(row, "vendorId", values.get("customerId"));
        }
        // its order's and item's numbers, its record's key's where it has none (an RMA item's rmaNumber and rmaItemNumber)
        Object key = values.get("pk");
        for (Map.Entry<String, Object> f : Beans.isKey(key) && properties.containsKey("orderItemNumber") ? Beans.fields(key).entrySet() : new HashMap<String, Object>().entrySet()) {
            String named = f.getKey().matches(ITEM_NUMBER) ? "orderItemNumber" : f.getKey().endsWith("Number") ? "orderNumber" : "";
            if (properties.get(named) == String.class && isEmpty(Rows.values(row, properties.keySet()).get(named)) && f.getValue() != null) {
                Rows.set(row, named, String.valueOf(f.getValue()));
            }
        }
        Map<String, Object> own = Rows.values(row, properties.keySet());
        for (Map.Entry<String, Class> e : properties.entrySet()) {
            String rest = e.getKey().replaceFirst("^max", "");
            if (e.getValue() == BigDecimal.class && rest.length() > 0 && rest.length() < e.getKey().length() && isZero(own.get(e.getKey()))
                && own.get("quantity") instanceof BigDecimal && own.get("quantity" + rest) instanceof BigDecimal) {
                BigDecimal left = ((BigDecimal) own.get("quantity")).subtract((BigDecimal) own.get("quantity" + rest));
                Rows.set(row, e.getKey(), left);
                // and the flags that say it can be so done (itemReceivable, itemReceivableAll)
                for (Map.Entry<String, Class> flag : properties.entrySet()) {
                    if (flag.getValue() == boolean.class && flag.getKey().contains(rest.replaceFirst("ed$", "able"))) {
                        Rows.set(row, flag.getKey(), Boolean.valueOf(left.signum() > 0));
                    }
                }
            }
        }
    }

    /**
     * The row that a call answers, and the rows of its collections, with the on hand of the part
     * that each names: its onhand and totalOnhand the sum of the stored PartOnhandVO records of
     * the part, its part...Locations those records.
     */
    Object onhand(Object answer) {
        if (answer == null || !Rows.isRow(answer.getClass())) {
            return answer;
        }
        Map<String, Class> properties = Rows.properties(answer.getClass());
        Map<String, Object> own = Rows.values(answer, properties.keySet());
        for (Iterator<Object> it = own.values().iterator(); it.hasNext();) {
            Object value = it.next();
            for (Iterator rows = value instanceof Collection ? ((Collection) value).iterator() : null; rows != null && rows.hasNext();) {
                Object row = rows.next();
                if (row != null && Rows.isRow(row.getClass())) {
                    onhand(row, Rows.properties(row.getClass()));
                }
            }
        }
        onhand(answer, properties);
        return answer;
    }

    private void onhand(Object row, Map<String, Class> properties) {
        Map<String, Object> own = Rows.values(row, properties.keySet());
        PartPK part = null;
        for (Iterator<Object> it = own.values().iterator(); part == null && it.hasNext();) {
            Object value = it.next();
            part = value instanceof PartPK ? (PartPK) value : null;
        }
        if (part == null) {
            return;
        }
        List<Object> onhands = new ArrayList<Object>();
        BigDecimal total = BigDecimal.ZERO;
        List<Object> records = Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i) instanceof PartOnhandVO && ((PartOnhandVO) records.get(i)).getPk() != null
                && ((PartOnhandVO) records.get(i)).getPk().getPartNumber().equals(part.getPartNumber())
                && ((PartOnhandVO) records.get(i)).getPk().getPartType().equals(part.getPartType()) && !onhands.contains(records.get(i))) {
                onhands.add(records.get(i));
                BigDecimal quantity = ((PartOnhandVO) records.get(i)).getOnHandQuantity();
                total = quantity == null ? total : total.add(quantity);
            }
        }
        for (Map.Entry<String, Class> e : properties.entrySet()) {
            if (e.getValue() == BigDecimal.class && e.getKey().matches("(?i)(total)?onhand")) {
                Rows.set(row, e.getKey(), total);
            } else if (Collection.class.isAssignableFrom(e.getValue()) && e.getKey().matches("part\\w*Locations")) {
                Collection locations = (Collection) ModuleStore.emptyValue(e.getValue());
                locations.addAll(onhands);
                Rows.set(row, e.getKey(), locations);
            }
        }
    }

    /**
     * The record or row that an init... call answers: its held rows and records that have a
     * property of the class of a key sent (a PartBasicInfo's partPk) take the stored record with
     * that key (the part's), else the key; its item (itself or a record that it holds, whose key
     * has an item number) without a key gets one, the number sent (setSentNumber), else the next
     * item number of the record that the keys sent name or that is sent whole and that holds
     * items of its class (after those that it was given before: next), and
     * the arguments of its properties'
     * names and the fields of the keys sent (quantity, partNumber). A row is kept with the keys
     * sent.
     */
    Object init(Object made, Method method, Object[] args) {
        if (made == null) {
            return null;
        }
        List<Object> keys = new ArrayList<Object>();
        List<Object> named = new ArrayList<Object>();
        List<Object> holders = new ArrayList<Object>();
        for (int i = 0; i < args.length; i++) {
            if (Beans.isKey(args[i])) {
                keys.add(args[i]);
            }
            collect(args[i], named, false);
            // a record sent whole, such as the sales order that a wizard builds
            if (args[i] != null && args[i] != made && args[i].getClass().getName().startsWith("bb.") && ModuleStore.isRecord(args[i].getClass())) {
                holders.add(args[i]);
            }
        }
        List<Object> items = carry(made, keys, null);
        items.add(0, made);
        for (int i = 0; i < items.size(); i++) {
            Method pk = Beans.getters(items.get(i).getClass()).get("pk");
            Object key = pk == null ? null : Beans.get(items.get(i), pk);
            key = key == null && pk != null ? Beans.newInstance(pk.getReturnType()) : key;
            Field number = key == null ? null : itemNumberField(key.getClass());
            if (number != null && isZero(Beans.fields(key).get(number.getName()))) {
                Beans.setEmptyValues(key);
                if (!setSentNumber(key, number, method, args)) {
                    setNumber(key, number, next(items.get(i).getClass(), number, named, holders));
                }
                Beans.set(items.get(i), "pk", key);
                // a new item takes the arguments of its properties' names, and the fields of the
                // keys sent (its quantity, partNumber and partType)
                Parameter[] parameters = method.getParameters();
                for (int a = 0; a < args.length && a < parameters.length; a++) {
                    Map<String, Object> values = Beans.isKey(args[a]) ? Beans.fields(args[a]) : new HashMap<String, Object>();
                    values.put(parameters[a].getName(), args[a]);
                    Map<String, Object> own = Rows.values(items.get(i), values.keySet());
                    for (Map.Entry<String, Object> e : values.entrySet()) {
                        if (own.containsKey(e.getKey()) && isZero(own.get(e.getKey())) && !isZero(e.getValue())) {
                            Rows.set(items.get(i), e.getKey(), e.getValue());
                        }
                    }
                }
            }
        }
        if (Rows.isRow(made.getClass())) {
            kept.add(new Object[] {keys, made});
        }
        return made;
    }

    /**
     * Gives the rows and records that a row or record holds the stored record of a key: where one
     * has a property of a key's class (a PartBasicInfo's partPk) that holds another value, it is
     * replaced by the stored record with that key (as its row: the part's PartBasicInfo), else
     * the key is set on it. The keys are those sent, else those that the source record's values
     * make (a PartPK of a worksheet item's partNumber and partType). Answers the objects held.
     */
    private List<Object> carry(Object made, List<Object> sent, Object source) {
        List<Object> result = new ArrayList<Object>();
        for (Map.Entry<String, Method> e : Beans.getters(made.getClass()).entrySet()) {
            Object held = Beans.get(made, e.getValue());
            if (held == null || Beans.isKey(held) || !held.getClass().getName().startsWith("bb.")) {
                continue;
            }
            result.add(held);
            List<Object> keys = new ArrayList<Object>(sent);
            for (Map.Entry<String, Class> p : Rows.properties(held.getClass()).entrySet()) {
                Object key = source != null && Beans.isKeyClass(p.getValue()) ? Beans.newInstance(p.getValue()) : null;
                if (key != null) {
                    Beans.fill(Beans.values(source), key);
                    keys.add(key);
                }
            }
            for (int k = 0; k < keys.size(); k++) {
                String property = propertyOf(held.getClass(), keys.get(k).getClass());
                if (property != null && !Beans.fields(keys.get(k)).containsValue(null) && !Beans.fields(keys.get(k)).containsValue("")
                    && !keys.get(k).equals(Rows.values(held, Arrays.asList(property)).get(property))) {
                    Object stored = storedWithKey(held.getClass(), keys.get(k));
                    Object row = stored == null ? null : held.getClass().isInstance(stored) ? stored
                                 : Rows.isRow(held.getClass()) ? Rows.build(held.getClass(), stored, store, 1) : null;
                    if (row == null) {
                        Rows.set(held, property, keys.get(k));
                    } else {
                        Beans.set(made, e.getKey(), row);
                    }
                }
            }
        }
        return result;
    }

    /**
     * For a finder of rows of T that have a property of a record class R (workSheetItem) and a
     * key sent that is the key of stored records holding R (a worksheet's items): a row for each
     * such R, the one that init... answered for it under that key where there is one, else one
     * built from it; else null.
     */
    List<Object> held(Class t, Object[] args) {
        if (t == null || !Rows.isRow(t)) {
            return null;
        }
        List<Object> result = new ArrayList<Object>();
        for (Map.Entry<String, Class> p : Rows.properties(t).entrySet()) {
            Class r = p.getValue();
            if (!r.getSimpleName().endsWith("VO") || Rows.isRow(r)) {
                continue;
            }
            for (int a = 0; a < args.length; a++) {
                for (int s = 0; Beans.isKey(args[a]) && s < store.size(); s++) {
                    if (!args[a].equals(Beans.values(store.get(s)).get("pk"))) {
                        continue;
                    }
                    for (Iterator<Object> values = Beans.fields(store.get(s)).values().iterator(); values.hasNext();) {
                        Object value = values.next();
                        for (Iterator it = value instanceof Collection ? ((Collection) value).iterator() : null; it != null && it.hasNext();) {
                            Object item = it.next();
                            if (r.isInstance(item)) {
                                // a kept row's part records as stored now (a worksheet row's partVendors after its Save: InitRows)
                                Object row = keptRow(args[a], p.getKey(), item) == null ? null : InitRows.again(store, keptRow(args[a], p.getKey(), item), item);
                                if (row == null) {
                                    row = Rows.build(t, item, store, 0);
                                    carry(row, new ArrayList<Object>(), item);
                                }
                                Rows.set(row, p.getKey(), item);
                                result.add(row);
                            }
                        }
                    }
                }
            }
        }
        return result.isEmpty() ? null : result;
    }

    /**
     * A record that an add made (not one sent) takes, from each stored record whose key is a
     * text or key sent (in the agents sent too), its unset keys of others of the same name
     * (texts named ...Id, ...Number, ...No or ...Code, or for a record class: an on-loan shipper's
     * salesman, customerId and loanNumber from its on-loan) or, for an ...Id, of a name whose stem
     * abbreviates theirs (an RMA receiver's custID from its RMA's customerId), or named so with
     * Number (an RTV shipper's poNumber from its RTV's po),
     * and the text as its unset key named for that record's class (vendorId for a vendor address
     * whose id was sent), or by its initials (an RTV's po: its PO's number); a stored record of an item class (...ItemVO) becomes a new item in its
     * collection of its own items (an RTV's rtvItems: ReturnToVendorItemVO), numbered after it;
     * and a stored record that it names under original takes its number, as TakenItems marks an
     * item taken (a feedback's invoice, its bb2FeedBackNumber).
     */
    void join(Object made, Object[] args) {
        List<Object> sent = new ArrayList<Object>();
        for (int i = 0; i < args.length; i++) {
            if (args[i] == made) {
                return;
            }
            collect(args[i], sent, true);
        }
        String name = made.getClass().getSimpleName().replaceFirst("VO$", "");
        Class itemClass = null;
        try {
            itemClass = Class.forName(made.getClass().getPackage().getName() + "." + name + "ItemVO");
        } catch (ClassNotFoundException ex) {
            // a record without items
        }
        Collection items = null;
        String initials = name.replaceAll("[^A-Z]", "").toLowerCase();
        for (Map.Entry<String, Method> e : Beans.getters(made.getClass()).entrySet()) {
            String property = e.getKey().replaceFirst("s$", "");
            if (itemClass != null && Collection.class.isAssignableFrom(e.getValue().getReturnType())
                && (property.equalsIgnoreCase(name + "Item") || property.equalsIgnoreCase(initials + "Item"))) {
                items = (Collection) Beans.get(made, e.getValue());
            }
        }
        Map<String, Object> values = Beans.values(made);
        // a text that the class sets by default counts as unset (a receiver's currency RMB: its PO's)
        Map<String, Object> defaults = Beans.values(Beans.newInstance(made.getClass()));
        List<Object> records = Rows.withNested(store);
        for (int v = 0; v < sent.size(); v++) {
            for (int i = 0; i < records.size(); i++) {
                Object record = records.get(i);
                String key = ModuleStore.namedKey(record.getClass());
                if (key == null || !sent.get(v).equals(Beans.values(record).get(key))) {
                    continue;
                }
                if (record.getClass().getSimpleName().endsWith("ItemVO") && items != null) {
                    Object item = Rows.build(itemClass, record, store, 1);
                    // an AR item from a shipper item: its quantities ordered and shipped (BilledItems)
                    BilledItems.take(store, item, record);
                    // an AR item from an SO item (bill and hold): its quantity and price, the SO item the AR's number (HeldInvoices)
                    HeldInvoices.take(item, record, made);
                    Method pk = Beans.getters(itemClass).get("pk");
                    Object itemKey = pk == null ? null : Beans.newInstance(pk.getReturnType());
                    if (item != null && itemKey != null && itemNumberField(itemKey.getClass()) != null) {
                        Beans.fill(values, itemKey);
                        Beans.setEmptyValues(itemKey);
                        setNumber(itemKey, itemNumberField(itemKey.getClass()), items.size() + 1);
                        Beans.set(item, "pk", itemKey);
                        items.add(item);
                    }
                    continue;
                }
                for (Map.Entry<String, Object> e : Beans.values(record).entrySet()) {
                    Object value = e.getValue();
                    // under the same name, else one whose stem abbreviates its stem (an RMA receiver's custID the RMA's customerId)
                    String to = values.containsKey(e.getKey()) ? e.getKey() : null;
                    // or under its name with Number (an RTV shipper's poNumber its RTV's po)
                    to = to == null && values.containsKey(e.getKey() + "Number") ? e.getKey() + "Number" : to;
                    // or under original and its name (a feedback's originalInvoiceNumber and originalSalesOrderNumber, its invoice's)
                    to = to == null && values.containsKey("original" + Rows.capitalize(e.getKey())) ? "original" + Rows.capitalize(e.getKey()) : to;
                    for (Iterator<String> it = values.keySet().iterator(); to == null && e.getKey().matches(".+(Id|ID)") && it.hasNext();) {
                        String own = it.next();
                        to = own.matches(".+(Id|ID)") && RowNames.abbreviates(own.substring(0, own.length() - 2), e.getKey().substring(0, e.getKey().length() - 2)) ? own : null;
                    }
                    if (to != null && (isEmpty(values.get(to)) || values.get(to).equals(defaults.get(to))) && !isEmpty(value)
                        && value instanceof String && (e.getKey().matches(".+(Id|ID|Number|No|Code)|" + KEPT) || names(e.getKey()) || to.equals(e.getKey() + "Number"))
                        && !to.equals(ModuleStore.namedKey(made.getClass()))) {
                        Beans.set(made, to, value);
                    }
                    // its date of the step that its key names (an invoice's dateInvoiced) as the date of that key (a feedback's invoiceDate)
                    String stem = key.replaceFirst("(Number|No|Id|ID)$", "");
                    if (value instanceof Date && e.getKey().matches("date" + Rows.capitalize(stem) + "e?d") && values.containsKey(stem + "Date") && values.get(stem + "Date") == null) {
                        Beans.set(made, stem + "Date", value);
                    }
                }
                // the record that it names under original (a feedback's originalInvoiceNumber: its invoice) keeps its number, as an item taken does (TakenItems.mark: the AR's bb2FeedBackNumber)
                if (sent.get(v).equals(Beans.values(made).get("original" + Rows.capitalize(key)))) {
                    TakenItems.mark(record, made.getClass(), String.valueOf(values.get(ModuleStore.namedKey(made.getClass()))));
                }
                // a key that a record sent already gave stays (an RTV shipper's vendorId the RTV's, not the RTV's number)
                for (Map.Entry<String, Object> e : values.entrySet()) {
                    String stem = e.getKey().replaceFirst("(Id|Number|No)$", "");
                    // or named by the class's initials (an RTV's po, its PO's number sent)
                    boolean named = e.getKey().equals(record.getClass().getSimpleName().replaceFirst("VO$", "").replaceAll("[^A-Z]", "").toLowerCase());
                    if (stem.length() > 0 && (stem.length() < e.getKey().length() || named) && "".equals(Beans.values(made).get(e.getKey())) && sent.get(v) instanceof String
                        && (named || record.getClass().getSimpleName().contains(Character.toUpperCase(stem.charAt(0)) + stem.substring(1))
                            // or whose words end in the class's name (a feedback's originalSalesOrderNumber, the SO's number sent)
                            || stem.matches("[a-z]+" + record.getClass().getSimpleName().replaceFirst("VO$", "")))) {
                        Beans.set(made, e.getKey(), sent.get(v));
                    }
                }
            }
        }
    }

    /**
     * Whether the name is that of a record class (salesman: a SalesmanVO), whose key a text so
     * named holds.
     */
    private static boolean names(String name) {
        try {
            return ModuleStore.isRecord(Class.forName("bb.common." + Rows.capitalize(name) + "VO"));
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }

    /**
     * The texts (not blank) and keys among a value sent, the elements of a collection, and, for
     * an object of the project (an agent) where deep is set, its fields.
     */
    private static void collect(Object value, List<Object> sent, boolean deep) {
        if (value instanceof String && ((String) value).trim().length() > 0) {
            sent.add(value);
        } else if (Beans.isKey(value)) {
            sent.add(value);
        } else if (value instanceof Collection) {
            for (Iterator it = ((Collection) value).iterator(); it.hasNext();) {
                collect(it.next(), sent, false);
            }
        } else if (deep && value != null && value.getClass().getName().startsWith("bb.")) {
            for (Iterator<Object> it = Beans.fields(value).values().iterator(); it.hasNext();) {
                collect(it.next(), sent, false);
            }
        }
    }

    /**
     * The stored record whose pk is the key: of class c, else of a class of a related name (a
     * PartVO for a PartBasicInfo); else null.
     */
    private Object storedWithKey(Class c, Object key) {
        Object related = null;
        for (int i = 0; i < store.size(); i++) {
            Object o = store.get(i);
            if (key.equals(Beans.values(o).get("pk"))) {
                if (c.isInstance(o)) {
                    return o;
                } else if (related == null && ModuleStore.related(c, o.getClass())) {
                    related = o;
                }
            }
        }
        return related;
    }

    /**
     * The kept init row made with the key for an item with the same key as this one.
     */
    private Object keptRow(Object key, String property, Object item) {
        for (int i = kept.size() - 1; i >= 0; i--) {
            Object row = kept.get(i)[1];
            Object held = Rows.values(row, Arrays.asList(property)).get(property);
            if (((List) kept.get(i)[0]).contains(key) && held != null && held.getClass() == item.getClass()
                && Beans.equal(Beans.values(held).get("pk"), Beans.values(item).get("pk"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * One more than the highest item number of the items of class c that the stored records
     * whose key is a text or key sent hold, and the records sent whole (holders) hold or were
     * given by init... before (the items that a wizard added to its order and holds only in its
     * table); 1 where they hold none.
     */
    private int next(Class c, Field number, List<Object> keys, List<Object> holders) {
        int highest = 0;
        List<Object> records = new ArrayList<Object>(store);
        records.addAll(holders);
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> values = Beans.values(records.get(i));
            boolean named = i >= store.size();
            for (int k = 0; k < keys.size(); k++) {
                named = named || keys.get(k).equals(values.get(String.valueOf(ModuleStore.namedKey(records.get(i).getClass()))));
            }
            for (Iterator<Object> it = named ? Beans.fields(records.get(i)).values().iterator() : null; it != null && it.hasNext();) {
                Object value = it.next();
                for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && items.hasNext();) {
                    Object item = items.next();
                    Object key = c.isInstance(item) ? Beans.values(item).get("pk") : null;
                    String n = key == null ? "" : String.valueOf(Beans.fields(key).get(number.getName()));
                    highest = n.matches("[0-9]+") ? Math.max(highest, Integer.parseInt(n)) : highest;
                }
            }
        }
        for (int h = 0; h < holders.size(); h++) {
            Integer before = given.get(givenKey(holders.get(h), c));
            highest = before == null ? highest : Math.max(highest, before.intValue());
        }
        for (int h = 0; h < holders.size(); h++) {
            given.put(givenKey(holders.get(h), c), Integer.valueOf(highest + 1));
        }
        return highest + 1;
    }

    private static List<Object> givenKey(Object holder, Class c) {
        return Arrays.asList(holder.getClass(), c, Beans.values(holder).get(String.valueOf(ModuleStore.namedKey(holder.getClass()))));
    }

    /**
     * The field of a key class that holds an item number (itemNumber, returnToVendorItemNumber).
     */
    private static Field itemNumberField(Class c) {
        Field[] fields = c.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            if (!Modifier.isStatic(fields[i].getModifiers()) && fields[i].getName().matches(ITEM_NUMBER)
                && (fields[i].getType() == String.class || fields[i].getType() == int.class || fields[i].getType() == Integer.class)) {
                return fields[i];
            }
        }
        return null;
    }

    private static void setNumber(Object key, Field field, int n) {
        try {
            field.setAccessible(true);
            field.set(key, field.getType() == String.class ? (Object) String.valueOf(n) : Integer.valueOf(n));
        } catch (IllegalAccessException ex) {
            // an unwritable number stays unset
        }
    }

    /**
     * Sets the item number that an init... call sends (a whole number in an argument whose
     * parameter is named for an item number: itemNumber, purchaseOrderItemNumber, itemNum), as
     * the client numbers the items that it adds one after another before any is stored; false
     * where none is sent.
     */
    private static boolean setSentNumber(Object key, Field field, Method method, Object[] args) {
        Parameter[] parameters = method.getParameters();
        for (int a = 0; a < args.length && a < parameters.length; a++) {
            String text = String.valueOf(args[a]).trim();
            if (parameters[a].getName().matches("(?i).*item(Num|Number|No)") && text.matches("0*[1-9][0-9]*")) {
                try {
                    field.setAccessible(true);
                    field.set(key, field.getType() == String.class ? (Object) text : Integer.valueOf(text));
                    return true;
                } catch (IllegalAccessException ex) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The property of class c whose declared type is the key class, or null.
     */
    private static String propertyOf(Class c, Class key) {
        for (Map.Entry<String, Class> e : Rows.properties(c).entrySet()) {
            if (e.getValue() == key) {
                return e.getKey();
            }
        }
        return null;
    }

    private static boolean isZero(Object value) {
        return value == null || "".equals(value) || (value instanceof Number && ((Number) value).doubleValue() == 0);
    }

    private static boolean isEmpty(Object value) {
        return isZero(value) || (value instanceof String && ((String) value).trim().length() == 0);
    }
}
