// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Stand-in for the application server (another program): builds the rows and results that the
 * client never stores itself (a ...Result, ...Info or ...ListResult, an agent) from the records
 * that the ModuleStore holds, and narrows what a call answers by the names of the called
 * method's parameters. It computes nothing: a row takes the values of the record's properties of
 * the same name (the fields of a record's key counting as its properties; where the record has
 * none, of a name with the same last words, else of the records that it holds), and a key property
 * named for the record's class and key takes that key (a row's poNumber or orderNumber the
 * purchaseOrderNumber of a PurchaseOrderVO, an item row's itemNumber the salesOrderItemNumber of
 * a sales order item's key).
 */
class Rows {

    // how an argument whose parameter names no property of the row narrows
    static final int FIND = 0; // it doesn't
    static final int ONE = 1; // to the rows that hold it, unless none does (a key: always)
    static final int EXIST = 2; // to the rows that hold it

    private static final String KEY_ENDING = "(.*?)(Number|No|Id|ID|Code)$";

    /**
     * Whether the client never stores objects of the class: its rows and results (...Result,
     * ...Info) and agents.
     */
    static boolean isRow(Class c) {
        return c.getSimpleName().matches(".*(Result|Info|Agent)$");
    }

    /**
     * Whether the words of the record class's name but VO stand in the row class's name (ReceiverItemVO
     * of POReceiverItemListResult), where the words before them and its name name no class of its
     * package (OnloanReceiverVO, so not ReceiverVO, of OnloanReceiverListResult), or whose first two
     * words the row's first abbreviates (PfReceiverVO of PrReceiverListResult); the row class's
     * name as ShortKeys reads it (LnShipperListResult: OnloanShipperListResult).
     */
    static boolean names(String row, Class record) {
        String split = "(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])";
        List<String> words = Arrays.asList(row.split(split));
        List<String> own = new ArrayList<String>(Arrays.asList(record.getSimpleName().split(split)));
        own.remove("VO");
        int at = own.isEmpty() ? -1 : Collections.indexOfSubList(words, own);
        // or whose first two words the row's first abbreviates, the rest as the row's next (PrReceiverListResult: a PfReceiverVO)
        if (at < 0 && own.size() > 1 && words.size() > own.size() && RowNames.abbreviates(words.get(0), own.get(0) + own.get(1))
            && words.subList(1, own.size()).equals(own.subList(1, own.size()))) {
            return true;
        }
        for (int i = 0; i < at; i++) {
            StringBuilder before = new StringBuilder();
            for (int w = i; w < at; w++) {
                before.append(words.get(w));
            }
            try {
                Class.forName(record.getPackage().getName() + "." + before + record.getSimpleName());
                return false;
            } catch (ClassNotFoundException e) {
                // no such class: the record's own name
            }
        }
        return at >= 0;
    }

    /**
     * New T objects built from the stored records of the class that shares a key name (any name,
     * where T has no key names) and the most property names with T, among the classes of a
     * related name; for a row class, where none of a related name does, among all classes that
     * share a key of its own with T (pk, id or a ...Number, ...No, ...Id, ...Code; a ...Pk
     * names another record, unless it is of the class's key type: a billPk a BillVO's pk; for T
     * without key names, the class's own key, a BizboxUserVO's userName), or, where held is set (the records that a record holds), any property name.
     */
    static List<Object> build(List<Object> records, Class t, int depth, boolean held) {
        return build(records, t, depth, held, null);
    }

    /**
     * As build, from the records of class only where it is set (AskedRecords: an on-loan's
     * shipping result from the on-loans).
     */
    static List<Object> build(List<Object> records, Class t, int depth, boolean held, Class only) {
        List<Object> store = withNested(records);
        List<Object> result = new ArrayList<Object>();
        Set<Class> classes = new LinkedHashSet<Class>();
        for (int i = 0; i < store.size(); i++) {
            classes.add(store.get(i).getClass());
        }
        Map<String, Class> properties = properties(t);
        Class source = null;
        int most = 0;
        boolean sourceRelated = false;
        boolean sourceNamed = false;
        String rowName = ShortKeys.name(t, classes);
        for (Iterator<Class> it = classes.iterator(); it.hasNext();) {
            Class c = it.next();
            // the items of a record that the row's name names, whose key it holds, as related as that record (itemsNamed)
            boolean items = itemsNamed(rowName, c, properties);
            boolean related = ModuleStore.related(c, t) || items;
            // a row that names its record class by initials only from that class (RecordInitials.builtFrom), and one named
            // for a kind of record not from the plain kind (RMAReceiverListResult: no PO's receivers; Rows.plain) nor from
            // another record that holds the row's record's key but not its own (OnloanReceiverListResult: no AP of a receiverNumber)
            if ((!related && !isRow(t)) || (sourceRelated && !related) || (only != null && c != only) || (!related && !RecordInitials.builtFrom(t, c))
                || (!related && plain(NamedNumbers.record(t), c))
                || (!related && NamedNumbers.record(t) != null && !shared(properties, firstOf(store, c)).contains(ModuleStore.namedKey(c))
                    && shared(properties, firstOf(store, c)).contains(ModuleStore.namedKey(NamedNumbers.record(t))))) {
                continue;
            }
            Set<String> shared = shared(properties, firstOf(store, c));
            Method pk = Beans.getters(c).get("pk");
            boolean sharesKey = false;
            boolean sharesTextKey = false;
            for (Iterator<String> names = shared.iterator(); names.hasNext();) {
                String name = names.next();
                sharesKey = isKeyName(name) || sharesKey;
                sharesTextKey = (isKeyName(name) && (!name.endsWith("Pk") || (pk != null && pk.getReturnType() == properties.get(name))))
                                || sharesTextKey;
            }
            // a row without key names also from the records whose own key it has (a notice receiver
            // row's userName, a BizboxUserVO's key)
            sharesTextKey = sharesTextKey || (!hasKeyName(properties.keySet()) && shared.contains(ModuleStore.namedKey(c)));
            // a class that the row's name names (ReceiverItemVO for POReceiverItemListResult) before
            // one that only shares more of its properties (an AP item that took a receiver's)
            boolean named = names(rowName, c) || items;
            if ((related ? sharesKey || (!shared.isEmpty() && !hasKeyName(properties.keySet())) : sharesTextKey || (held && !shared.isEmpty()))
                && ((related && !sourceRelated) || (named && !sourceNamed) || (named && sourceNamed && fuller(c, source))
                    || ((named || !sourceNamed) && shared.size() > most && !(named && sourceNamed && fuller(source, c))))) {
                source = c;
                most = shared.size();
                sourceRelated = related;
                sourceNamed = named;
            }
        }
        source = holding(t, classes, source, properties, store);
        for (int i = 0; source != null && i < store.size(); i++) {
            if (store.get(i).getClass() == source) {
                Object row = build(t, store.get(i), store, depth);
                if (row != null && (sourceRelated || held || Finders.built(row))) {
                    // a GL entry's row: one for each of its debit and credit lines (ItemRows.lines)
                    result.addAll(ItemRows.lines(row, store.get(i)));
                }
            }
        }
        // an AP item row also for each AP that holds no items (ListRows)
        return ListRows.withoutItems(store, t, source, result, depth);
    }

    /**
     * Whether c holds the items of a record class that the row's name names, whose key the row holds
     * under that class's initials (ReturnToVendorByDateListResult's rtvItemPk: a ReturnToVendorItemVO's pk).
     */
    private static boolean itemsNamed(String row, Class c, Map<String, Class> properties) {
        Method pk = Beans.getters(c).get("pk");
        String holder = c.getName().replaceFirst("ItemVO$", "VO");
        String initials = c.getSimpleName().replaceFirst("ItemVO$", "").replaceAll("[^A-Z]", "").toLowerCase();
        try {
            return pk != null && !holder.equals(c.getName()) && pk.getReturnType() == properties.get(initials + "ItemPk") && names(row, Class.forName(holder));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether c is the plain kind of the record class that a row is named for, or its items (a
     * ReceiverVO or ReceiverItemVO of an RMAReceiverVO, a ShipperItemVO of an RtvShipperItemVO).
     */
    private static boolean plain(Class kind, Class c) {
        String name = kind == null ? "" : kind.getSimpleName().replaceFirst("VO$", "");
        for (int i = 1; i < name.length(); i++) {
            if (Character.isUpperCase(name.charAt(i)) && c.getSimpleName().matches(Pattern.quote(name.substring(i)) + "(Item)?VO")) {
                return true;
            }
        }
        return false;
    }

    /**
     * For a row of an A with its B's info (PartWithManufacturerInfoResult) whose key names the
     * source's records lack (a part's manufacturerId), the class of the AB records that they hold
     * and that have one (a part's PartManufacturerVOs); else the source.
     */
    private static Class holding(Class t, Set<Class> classes, Class source, Map<String, Class> properties, List<Object> store) {
        String[] halves = t.getSimpleName().split("With", 2);
        Set<String> own = source == null || halves.length < 2 ? null : shared(properties, firstOf(store, source));
        for (Iterator<Class> it = classes.iterator(); own != null && it.hasNext();) {
            Class c = it.next();
            String b = c.getSimpleName().replaceFirst("VO$", "").replaceFirst("^" + halves[0], "");
            if (c != source && b.length() > 0 && c.getSimpleName().startsWith(halves[0]) && halves[1].startsWith(b)) {
                Set<String> held = shared(properties, firstOf(store, c));
                for (Iterator<String> names = held.iterator(); names.hasNext();) {
                    String name = names.next();
                    if (isKeyName(name) && !own.contains(name)) {
                        return c;
                    }
                }
            }
        }
        return source;
    }

    /**
     * Whether the name of class a holds that of class b and more (of two classes that a row's name
     * names, SGPartCatalogResult: PartCatalogVO before PartVO).
     */
    private static boolean fuller(Class a, Class b) {
        String named = a.getSimpleName().replaceFirst("VO$", "");
        return named.length() > b.getSimpleName().replaceFirst("VO$", "").length() && named.contains(b.getSimpleName().replaceFirst("VO$", ""));
    }

    /**
     * The properties of T that the record has with a value that fits (or none): under the same
     * name (sameName), or, for a key, under any name.
     */
    private static Set<String> shared(Map<String, Class> properties, Object record) {
        Map<String, Object> values = values(record, properties.keySet());
        Set<String> result = new HashSet<String>();
        for (Map.Entry<String, Class> e : properties.entrySet()) {
            Class type = Beans.wrap(e.getValue());
            Object value = values.get(e.getKey());
            boolean fits = values.containsKey(e.getKey()) && (value == null || type.isInstance(value));
            for (Iterator<Object> it = values.values().iterator(); !fits && it.hasNext();) {
                Object key = it.next();
                fits = Beans.isKey(key) && type.isInstance(key);
            }
            // or a key whose fields it has (a quote item's partNumber and partType for a row's partPk)
            fits = fits || (type.getName().endsWith("PK") && key(type, values) != null);
            if (fits) {
                result.add(e.getKey());
            }
        }
        return result;
    }

    /**
     * A T holding the record's values (null, an empty T); its unset texts and numbers empty and
     * zero, its unset maps empty, its collections of T2 holding the T2 (and its unset row
     * properties the first T2)
     * that share the values of its keys, built from
     * the records that the record's own collections hold, else from the stored records of other
     * classes (filled on the first level only). A property without a setter is set through its field. Null where T
     * has no constructor without arguments.
     */
    static Object build(Class t, Object record, List<Object> store, int depth) {
        Object row;
        try {
            Constructor constructor = t.getDeclaredConstructor();
            constructor.setAccessible(true);
            row = constructor.newInstance();
        } catch (Exception ex) {
            return null;
        }
        Map<String, Class> properties = properties(t);
        Map<String, Object> values = record == null ? new LinkedHashMap<String, Object>() : values(record, properties.keySet());
        List<String> collections = new ArrayList<String>();
        for (Map.Entry<String, Class> e : properties.entrySet()) {
            Class type = Beans.wrap(e.getValue());
            Object value = values.get(e.getKey());
            // a property that the record has under a name with the same last words and that the
            // row lacks (a drawing row's revision and dwfExtension a drawing's drawingRevision and
            // extension), or, for a ...Length, the size of the bytes that the record holds and the
            // row lacks (its dwfLength that of the drawing)
            for (Iterator<Map.Entry<String, Object>> it = values.entrySet().iterator();
                 value == null && !values.containsKey(e.getKey()) && !isKeyName(e.getKey()) && it.hasNext();) {
                Map.Entry<String, Object> other = it.next();
                String a = e.getKey();
                String b = other.getKey();
                if (!properties.containsKey(b) && (a.endsWith(capitalize(b)) || b.endsWith(capitalize(a)))
                    && type.isInstance(other.getValue())) {
                    value = other.getValue();
                } else if (!properties.containsKey(b) && a.endsWith("Length") && other.getValue() instanceof byte[]
                           && type == String.class) {
                    value = String.valueOf(((byte[]) other.getValue()).length);
                }
            }
            // or that a record that the record holds has (a role row's roleName and description
            // those of the role's description)
            for (Iterator<Object> it = nested(record).iterator();
                 value == null && !values.containsKey(e.getKey()) && !isKeyName(e.getKey()) && it.hasNext();) {
                Object held = Beans.values(it.next()).get(e.getKey());
                value = type.isInstance(held) ? held : null;
            }
            // or that a record that it holds in a property of its own has (a part row's partClass its inventory's: HeldRecords)
            value = value == null && !values.containsKey(e.getKey()) && !isKeyName(e.getKey()) ? HeldRecords.value(record, e.getKey(), type) : value;
            // a key property that the record has under another name (a PartPK pk for a partPk), or
            // whose fields it has (an item's partNumber and partType)
            for (Iterator<Object> it = values.values().iterator(); value == null && it.hasNext();) {
                Object key = it.next();
                value = Beans.isKey(key) && type.isInstance(key) ? key : null;
            }
            if (value == null && type.getName().endsWith("PK") && record != null) {
                value = key(type, values);
            }
            // or that holds the fields of the record's key (a part row's BB2Part)
            for (Iterator<Object> it = values.values().iterator(); value == null && it.hasNext();) {
                value = KeyHolders.of(type, it.next());
            }
            // or whose values the record's own key has, as the key of a stored record (a bill's
            // BillPK A100/PART giving its part's PartPK A100/PART)
            for (Iterator<Object> it = values.values().iterator(); value == null && type.getName().endsWith("PK") && it.hasNext();) {
                value = sameValues(type, it.next(), store);
            }
            if (Map.class.isAssignableFrom(type) && !type.isInstance(value)) {
                value = ModuleStore.emptyValue(type);
            }
            if (Collection.class.isAssignableFrom(type)) {
                Class element = elementClass(t, e.getKey());
                if (!type.isInstance(value) || (element != null && !holds((Collection) value, element))) {
                    value = ModuleStore.emptyValue(type);
                    collections.add(e.getKey());
                }
            }
            // a whole number kept narrower (a certificate's int docLength, its row's long)
            value = (value instanceof Integer || value instanceof Short) && type == Long.class ? (Object) Long.valueOf(((Number) value).longValue()) : value;
            if (type.isInstance(value)) {
                set(row, e.getKey(), value);
            } else if (isRow(type)) {
                collections.add(e.getKey());
            }
        }
        RowNames.fill(row, record, store);
        // an item row's values under other names, its part and extended price (ItemRows)
        ItemRows.fill(row, record, store);
        // a shipper item row's quantity, location and status: the item's quantityShip and locations, its shipper's status (HolderNumbers)
        HolderNumbers.fill(row, record, store);
        // a box item row's dimension and weights, its box's (HolderNumbers.held)
        HolderNumbers.held(row, record, store);
        // a quote item row's orderedQty, its quoteQuantity (NewItems)
        NewItems.ordered(row, record);
        // an AP or DM row's customerAddressInfo, its vendor's (RowAddresses)
        RowAddresses.fill(row, store);
        // a PO row's vendorName, an ECN row's oldRevision, an AP item row's extPrice (ListRows)
        ListRows.fill(row, record, store);
        // a PO row's totalTax, its items' tax (OrderTotals)
        OrderTotals.tax(row, record);
        // an on-loan receiver item row's lnNumber, its on-loan shipper's loanNumber (ReceivedBack)
        ReceivedBack.loan(row, store);
        Beans.setEmptyValues(row);
        // a user row's employee's department, mobile, email and true name (EmployeeUsers)
        EmployeeUsers.fill(row, record, store);
        Receipts.fill(row, record);
        // an SO report by part row's notShippedQty: its SO item's ordered less shipped (OpenItems)
        OpenItems.notShipped(row, record);
        // a pick list row's requested quantity and item number, those of the order's item
        OrderItems.requested(row, record);
        // a bill item's row: its quantity, a usage row's path to it, its part's texts (BillQuantities)
        BillQuantities.fill(row, record);
        BillQuantities.part(row, record, store);
        // an item made from an order's item CLOSED (an RTV's from a PO's): its own status (DoneOrders)
        DoneOrders.fresh(row, record);
        // a tool's row: its bill BOM where its tool list is stored (ToolLists); a WO item's row: its to be assembled (WorkOrderMoves)
        ToolLists.bill(row, store);
        WorkOrderMoves.toBeAssembled(row, record);
        for (int i = 0; depth == 0 && i < collections.size(); i++) {
            Class type = properties.get(collections.get(i));
            Class element = isRow(type) ? type : elementClass(t, collections.get(i));
            Collection collection = isRow(type) ? new ArrayList() : (Collection) ModuleStore.emptyValue(type);
            if (element != null) {
                List<Object> found = sharingKeys(row, elements(nested(record), element, depth, true), false);
                List<Object> others = new ArrayList<Object>();
                for (int j = 0; found.isEmpty() && j < store.size(); j++) {
                    if (record == null || store.get(j).getClass() != record.getClass()) {
                        others.add(store.get(j));
                    }
                }
                collection.addAll(found.isEmpty() ? sharingKeys(row, elements(others, element, depth, false), true) : found);
                // a part's records only, where the record names a part (a worksheet item row's partVendors: PartRows)
                PartRows.own(found.isEmpty() ? record : null, collection);
                set(row, collections.get(i), isRow(type) ? (collection.isEmpty() ? null : collection.iterator().next()) : collection);
            }
        }
        return row;
    }

    /**
     * The elements of a row's collection of T: for a row class, as objectsOf (built from any of
     * the records that a record holds, where held is set); for a record class, only the T among
     * the records.
     */
    private static List<Object> elements(List<Object> records, Class t, int depth, boolean held) {
        if (isRow(t)) {
            return held ? build(records, t, depth + 1, true) : objectsOf(records, t, depth + 1);
        }
        List<Object> result = new ArrayList<Object>();
        List<Object> store = withNested(records);
        for (int i = 0; i < store.size(); i++) {
            if (t.isInstance(store.get(i))) {
                result.add(store.get(i));
            }
        }
        return result;
    }

    /**
     * The stored T (or T that stored records hold), else T built from the stored records.
     */
    static List<Object> objectsOf(List<Object> records, Class t, int depth) {
        List<Object> store = withNested(records);
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            if (t.isInstance(store.get(i))) {
                result.add(store.get(i));
            }
        }
        // not of a class that the client adds itself (time cards: AddedRecords) nor of one that issuing keeps (WorkOrderMoves)
        if (result.isEmpty() && !t.isInterface() && !Modifier.isAbstract(t.getModifiers()) && !AddedRecords.added(t) && !WorkOrderMoves.kept(t)) {
            result = build(store, t, depth, false);
        }
        return result;
    }

    /**
     * The single T that a call answers: the first stored or built T that the arguments narrow to
     * (ONE), else, for a row class, a T whose collections and rows are built from the stored
     * records that the arguments narrow to (a where-used result's items from the bill items of
     * the part); for any other class, null.
     */
    static Object one(List<Object> store, Class t, Method method, Object[] args) {
        // getAccountPayableCheckRunByPk(null): a look-up by no key names no record
        if (method.getName().matches(".*ByP[Kk]") && args.length == 1 && args[0] == null) {
            return null;
        }
        if (!isRow(t)) {
            List<Object> stored = new ArrayList<Object>();
            for (int i = 0; i < store.size(); i++) {
                if (t.isInstance(store.get(i))) {
                    stored.add(store.get(i));
                }
            }
            // where none is stored, as objectsOf builds them (getCustomerVendorInfoVoById: the address's own; by a blank or null ID none)
            boolean noKey = args.length == 1 && (args[0] == null || args[0].toString().trim().length() == 0);
            stored = stored.isEmpty() && !noKey ? objectsOf(store, t, 0) : stored;
            List<Object> found = narrow(stored, method, args, EXIST, false);
            // getCurrency(currency, fy): a stored fiscal year's fy names the year of its rates, not the currency (OtherKeys)
            found = found.isEmpty() ? narrow(stored, method, OtherKeys.left(store, t, method, args), EXIST, false) : found;
            return found.isEmpty() ? null : found.get(0);
        }
        // getOnLoanShippingResult: from the on-loans, not another order (AskedRecords)
        // getOnloanReceivingResult(LNSH26001): from that on-loan shipper (ReceivedBack)
        List<Object> asked = ReceivedBack.asked(store, t, method, args);
        List<Object> found = narrow(asked != null ? asked : AskedRecords.objectsOf(store, t, method), method, args, ONE, false);
        // findOpenTimeCardsById(id): that employee's, with its open time cards (RecordResults)
        Object one = RecordResults.of(store, found.isEmpty() ? build(t, null, narrow(withNested(store), method, args, ONE, false), 0) : found.get(0), method, args);
        // getBillWhereUsedResult: the paths from the bill down to the part (WhereUsedPaths); a ship or receive screen's result: its items not CLOSED (DoneOrders)
        return DoneOrders.offered(WhereUsedPaths.of(store, one, args));
    }

    /**
     * Whether the class that an is...Exist(ent) method names (isPartMaterialExist a
     * PartMaterialVO; where none of that class is stored, the stored classes whose names hold the
     * name and that have every field of a key sent, isPartDwgExist a PartDwgWithPartInfoResult,
     * not isPartExistent a PartTypeVO) has a stored record that the arguments narrow to (EXIST).
     */
    static boolean exists(List<Object> store, Method method, Object[] args) {
        String noun = method.getName().replaceFirst("^is", "").replaceFirst("Exist(s|ent)?(By[A-Z]\\w*)?$", "");
        List<Object> objects = new ArrayList<Object>();
        Class named = classNamed(method.getDeclaringClass(), noun) != null ? classNamed(method.getDeclaringClass(), noun)
                      : Periods.named(method.getDeclaringClass(), noun, true);
        // isEmployeeExistent(employeeId): the record that get<noun>...ById(employeeId) answers (an EmployeeCardVO), not a Synthesis Manage CustomEmployeeVO
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; args.length == 1 && method.getParameters()[0].getName().equals(Beans.decapitalize(noun) + "Id") && i < methods.length; i++) {
            named = methods[i].getName().matches("get" + noun + "\\w*ById") && ModuleStore.isRecord(methods[i].getReturnType()) ? methods[i].getReturnType() : named;
        }
        // isInvoiceExist(invoiceNumber): the AR invoices that findARByPk(invoiceNumber) answers, not CMs (NumberedRecords)
        objects = named != null ? objects : NumberedRecords.records(store, method.getDeclaringClass(), noun);
        for (int i = 0; named != null && i < store.size(); i++) {
            if (named.isInstance(store.get(i))) {
                objects.add(store.get(i));
            }
        }
        for (int i = 0, none = objects.size(); none == 0 && i < store.size(); i++) {
            // isCertificateNumberExist: a PartCertificateVO of that number; isManufacturerIdExist: a ManufacturerAddressVO of that ID; isTaxRateExist: a record with a taxRate (a ZipCodeTaxVO)
            if ((store.get(i).getClass().getSimpleName().toLowerCase().contains(noun.replaceFirst("(Number|Id)$", "").toLowerCase())
                 || Beans.values(store.get(i)).containsKey(Beans.decapitalize(noun))) && hasKeyFields(store.get(i), args)) {
                objects.add(store.get(i));
            }
        }
        // isVendor(id), isCustomer(id): an address of that type or of both, not another's (TypeNames)
        objects = TypeNames.typed(noun, objects);
        // isEmployeeExistent("") or (null): a blank or null text names no record
        return !blank(args) && !narrow(objects, method, args, EXIST, false).isEmpty();
    }

    /**
     * Whether the arguments of an is...Exist(ent) call are all blank or null texts, which name no
     * record: a blank employee ID is no employee (isEmployeeExistent(""), so Add GL Approver makes
     * none), nor is a null one (a user linked to no employee, so StatusPane refuses to approve).
     */
    private static boolean blank(Object[] args) {
        boolean blank = args.length > 0;
        for (int i = 0; i < args.length; i++) {
            blank = blank && (args[i] == null || args[i] instanceof String && ((String) args[i]).trim().length() == 0);
        }
        return blank;
    }

    /**
     * The bytes that a stored object of the sent object's class with each text that the sent one
     * has holds where the sent one holds none (a stored drawing's for the agent that asks for
     * them); null where none is stored.
     */
    static byte[] bytes(List<Object> store, Object sent) {
        Map<String, Object> asked = Beans.values(sent);
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = store.get(i).getClass() == sent.getClass() ? Beans.values(store.get(i))
                                         : null;
            boolean same = values != null;
            for (Iterator<Map.Entry<String, Object>> it = asked.entrySet().iterator(); same && it.hasNext();) {
                Map.Entry<String, Object> e = it.next();
                same = !(e.getValue() instanceof String) || "".equals(e.getValue())
                       || e.getValue().equals(values.get(e.getKey()));
            }
            for (Iterator<Map.Entry<String, Object>> it = same ? values.entrySet().iterator() : null; it != null && it.hasNext();) {
                Map.Entry<String, Object> e = it.next();
                if (e.getValue() instanceof byte[] && ((byte[]) e.getValue()).length > 0 && asked.get(e.getKey()) == null) {
                    return (byte[]) e.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Whether the object holds each key sent or has a property of each of its fields.
     */
    private static boolean hasKeyFields(Object o, Object[] args) {
        Map<String, Object> values = Beans.values(o);
        for (int a = 0; a < args.length; a++) {
            Field[] fields = Beans.isKey(args[a]) && !values.containsValue(args[a]) ? args[a].getClass().getDeclaredFields() : new Field[0];
            for (int i = 0; i < fields.length; i++) {
                // (or under a name ending in it: a drawing's dwgExtension for a PartDwgPK's extension)
                if (!Modifier.isStatic(fields[i].getModifiers()) && !values.containsKey(fields[i].getName()) && !endsIn(values, fields[i].getName())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Whether the values have a property under a name ending in the field's name (a drawing's
     * dwgExtension for extension).
     */
    private static boolean endsIn(Map<String, Object> values, String name) {
        for (Iterator<String> it = values.keySet().iterator(); it.hasNext();) {
            if (it.next().endsWith(capitalize(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The rows that each argument narrows to. An argument narrows where the row has a property
     * of its parameter's name (a ...Like or ...Regex parameter's without it; a ...No for a ...Number; a
     * key name for the same key named for the row's class; a key's initials, Finders.named: pn
     * for partNumber): to the rows whose property equals
     * it (a language also in the code that the client files documents under, en for en_US), or,
     * for a text (or a text field of a key), begins with it in a finder (FIND), where like
     * is set or where the name ends in Like (a list of open POs for "P26" lists those whose
     * numbers begin with P26). A key argument narrows to the rows that hold it or have its
     * fields' values, where the row has a property of its class or any of its fields. An argument
     * whose parameter names no property narrows as the mode says; without parameter names (a
     * build without -parameters) each one does as in EXIST. Blank texts, ALL, 00, flags (but
     * for a status, Finders.byStatus), dates and, for FIND, numbers named for no property never
     * narrow. A finder lists the rows flagged
     * deleted where its name says Deleted, else only the others.
     */
    static List<Object> narrow(List<Object> rows, Method method, Object[] args, int mode, boolean like) {
        return narrow(null, rows, method, args, mode, like);
    }

    /**
     * As narrow; for FIND, an argument whose parameter names no property of the rows but one of
     * other stored records, which link it to the rows by a key property of the same name (a
     * RolePermissionVO's roleId and permissionId for PermissionVO rows by roleID), or by their own
     * key where the rows' key names their class (Logs.keyed: an employee card's id for operation
     * logs' employeeID, by lastName), narrows to the rows that such a record with that value names.
     */
    static List<Object> narrow(List<Object> store, List<Object> rows, Method method, Object[] args, int mode, boolean like) {
        Parameter[] parameters = method.getParameters();
        // a map's entries narrow by their names as parameters do (FormFields: an incident's incidentType)
        String[] names = FormFields.names(parameters, args);
        args = FormFields.values(args);
        List<Object> result = new ArrayList<Object>(rows);
        // a finder lists the rows flagged deleted where its name says Deleted, else the others
        for (Iterator<Object> it = result.iterator(); mode == FIND && it.hasNext();) {
            Object deleted = Beans.values(it.next()).get("deleted");
            if (deleted instanceof Boolean && ((Boolean) deleted).booleanValue() != method.getName().contains("Deleted")) {
                it.remove();
            }
        }
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            boolean named = names[i] != null;
            String name = named ? names[i] : "";
            // the GL by-date search's includeIDs and excludeIDs, arrays: as the texts that join them by commas (Finders.byIds)
            arg = arg instanceof String[] && name.matches("(in|ex)cludeIDs?") ? String.join(",", (String[]) arg) : arg;
            if (arg instanceof Object[]) { result = anyOf(result, name, (Object[]) arg); continue; }
            if (arg instanceof Boolean) { result = Finders.byStatus(store, rows, result, name, ((Boolean) arg).booleanValue()); continue; }
            // fbAmount: the rows that hold the amount, or whose GL entry's lines do (Searches)
            if (mode == FIND && Searches.isAmount(name, arg)) { result = Searches.byAmount(store, result, name, arg); continue; }
            if (arg instanceof String) {
                // ALL is the client's choice of every value (the ALL of bb.common.Constant's lists;
                // 00 that of the ECR priority box)
                arg = ((String) arg).trim().length() == 0 || arg.equals("ALL") || arg.equals("00") ? null : beginning((String) arg);
                // a date type (dateType "PO DATE") picks the date that the range reads, which narrows no row (ItemRows.datePick)
                arg = ItemRows.datePick(name, arg) ? null : arg;
            } else if (!Beans.isKey(arg) && !((arg instanceof Integer || arg instanceof Long || arg instanceof Short)
                                              && (mode != FIND || named))) {
                arg = null;
            }
            // a key number 0 is none given (a box search's pbNumber for a blank box number), as no record is numbered 0 (ModuleStore.number)
            arg = Integer.valueOf(0).equals(arg) && isKeyName(name) ? null : arg;
            if (arg == null) {
                continue;
            }
            // includeID, excludeID (the quote search's includeIDs, excludeIDs): the rows of the customers that the text joins by commas, or of none of them (Finders.byIds)
            if (mode == FIND && named && name.matches("(in|ex)cludeIDs?") && arg instanceof String) { result = Finders.byIds(result, (String) arg, name.startsWith("in")); continue; }
            // a text whose parameter names no property of the rows: by what the finder's name names (ByNames)
            // companyUnit: the rows' companyUnitId (ItemRows.keyNamed); a status under another name: their status (Finders.status)
            name = mode == FIND && named ? Finders.status(result, ItemRows.keyNamed(name, result), arg) : name;
            name = mode == FIND && named && i < parameters.length && !result.isEmpty() ? ByNames.name(method, i, name, result.get(0), arg) : name;
            boolean textLike = like || mode == FIND || name.endsWith("Like");
            // a finder or parameter named Inside or Contain matches its text anywhere (Anywhere)
            Anywhere.set(mode == FIND && named && Anywhere.named(method, names[i]));
            List<Object> narrowed = new ArrayList<Object>();
            boolean byName = false;
            for (int r = 0; r < result.size(); r++) {
                Map<String, Object> values = Beans.values(result.get(r));
                int match = matches(result.get(r), values, arg, named ? name.replaceFirst("(Like|Regex)$", "") : null, textLike);
                byName = byName || match >= 0;
                if (match < 0 && (mode != FIND || !named)) {
                    match = holds(values.values(), arg, textLike) ? 1 : 0;
                }
                if (match != 0) {
                    narrowed.add(result.get(r));
                }
            }
            if (mode != ONE || byName || !narrowed.isEmpty() || Beans.isKey(arg)) {
                result = narrowed;
            }
            // a language names the texts that the rows show, not rows (Counts: a count takes none)
            if (mode == FIND && named && !byName && store != null && !result.isEmpty() && !Counts.language(name)) {
                // by the row's own record where that has the property (RowRecords: an RTV row's vendorId)
                // a key whose fields the rows lack: by an object that a row holds with them, or its record's items (KeyFields)
                List<Object> own = Beans.isKey(arg) ? KeyFields.narrow(store, result, arg, textLike) : null;
                own = own != null ? own : RowRecords.narrow(store, result, name, arg, textLike);
                // by the record that the row holds, or the part whose key it holds (HeldRecords: a part row's part's partType)
                own = own != null ? own : HeldRecords.narrow(store, result, name, arg, textLike);
                // by the records that the row's record holds in a collection (HeldItems: a part's manufacturers)
                own = own != null ? own : HeldItems.narrow(store, result, name, arg, textLike);
                // an order or item number that the rows' reference documents name (Searches: PO for WO's woNumber)
                own = own != null ? own : Searches.referring(result, name, arg);
                result = own != null ? own : linked(store, result, name, arg);
            }
        }
        Anywhere.set(false);
        return result;
    }

    /**
     * The rows whose property of the parameter's name equals any value of the array argument (the
     * statuses ticked in a search); all rows where the array holds none but null, blank or ALL, or the rows lack the property.
     */
    private static List<Object> anyOf(List<Object> rows, String name, Object[] values) {
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            Map<String, Object> row = Beans.values(rows.get(r));
            // none chosen (the GL search's account types {null} where its type box is empty, {""} where its blank type is picked), or ALL (the swap order search's {"ALL"}): all rows
            if (Collections.frequency(Arrays.asList(values), null) + Collections.frequency(Arrays.asList(values), "") + Collections.frequency(Arrays.asList(values), "ALL") == values.length || !row.containsKey(name)) {
                return rows;
            }
            for (int v = 0; v < values.length; v++) {
                if (values[v] != null && values[v].equals(row.get(name))) {
                    result.add(rows.get(r));
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The rows that a stored record of another class, whose property of that name holds the
     * argument, names by a key property of the same name; all rows where no record of another
     * class has a property of that name.
     */
    private static List<Object> linked(List<Object> store, List<Object> rows, String name, Object arg) {
        Class rowClass = rows.get(0).getClass();
        List<String> keys = new ArrayList<String>();
        for (Iterator<String> it = Beans.values(rows.get(0)).keySet().iterator(); it.hasNext();) {
            String key = it.next();
            if (isKeyName(key) && !sameName(name, key, rowClass)) {
                keys.add(key);
            }
        }
        // where the rows' own kind of records has it, by those alone (an SO item row's status: RowRecords.linking)
        store = RowRecords.linking(store, rowClass, name, keys);
        List<Map<String, Object>> links = new ArrayList<Map<String, Object>>();
        boolean named = false;
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = store.get(i).getClass() == rowClass ? null : Beans.values(store.get(i));
            for (Iterator<Map.Entry<String, Object>> it = values == null || Collections.disjoint(values.keySet(), keys) ? null
                 : values.entrySet().iterator(); it != null && it.hasNext();) {
                Map.Entry<String, Object> e = it.next();
                if (sameName(name, e.getKey(), store.get(i).getClass())) {
                    named = true;
                    if (arg.equals(e.getValue())) {
                        links.add(Logs.keyed(values, store.get(i).getClass(), keys));
                    }
                }
            }
        }
        if (!named) {
            return joined(store, rows, name, arg);
        }
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            Map<String, Object> values = Beans.values(rows.get(r));
            boolean linked = false;
            for (int l = 0; !linked && l < links.size(); l++) {
                for (int k = 0; !linked && k < keys.size(); k++) {
                    Object value = values.get(keys.get(k));
                    linked = value != null && !"".equals(value) && value.equals(links.get(l).get(keys.get(k)));
                }
            }
            if (linked) {
                result.add(rows.get(r));
            }
        }
        return result;
    }

    /**
     * The rows that the stored records whose pk holds the argument under that name (a group
     * member's GroupUserPK userGroup) name by another field of that pk (its userName); all rows
     * where no stored pk has a field of that name.
     */
    private static List<Object> joined(List<Object> store, List<Object> rows, String name, Object arg) {
        boolean named = false;
        Set<Object> result = new LinkedHashSet<Object>();
        for (int i = 0; i < store.size(); i++) {
            Object pk = Beans.values(store.get(i)).get("pk");
            Map<String, Object> key = Beans.isKey(pk) ? new LinkedHashMap<String, Object>(Beans.values(pk)) : null;
            if (key == null || !key.containsKey(name)) {
                continue;
            }
            Object held = key.remove(name);
            if (Collections.disjoint(key.keySet(), Beans.values(rows.get(0)).keySet())) {
                continue;
            }
            named = true;
            for (int r = 0; arg.equals(held) && r < rows.size(); r++) {
                Map<String, Object> values = Beans.values(rows.get(r));
                for (Iterator<Map.Entry<String, Object>> it = key.entrySet().iterator(); it.hasNext();) {
                    Map.Entry<String, Object> e = it.next();
                    if (e.getValue() != null && !"".equals(e.getValue()) && e.getValue().equals(values.get(e.getKey()))) {
                        result.add(rows.get(r));
                    }
                }
            }
        }
        return named ? new ArrayList<Object>(result) : rows;
    }

    /**
     * 1 where the row's property that the name names (or, for a key, the row's key values; else
     * the field of its pk named for the record class whose key the name names, CompanyRecords.byClassKey)
     * match the argument, 0 where they don't, -1 where the row has no such property.
     */
    private static int matches(Object row, Map<String, Object> values, Object arg, String name, boolean like) {
        if (Beans.isKey(arg)) {
            if (values.containsValue(arg)) {
                return 1;
            }
            int known = 0;
            Field[] fields = arg.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (Modifier.isStatic(fields[i].getModifiers()) || !values.containsKey(fields[i].getName())) {
                    continue;
                }
                try {
                    fields[i].setAccessible(true);
                    Object field = fields[i].get(arg);
                    String value = String.valueOf(values.get(fields[i].getName()));
                    // ALL, as in a text, is every value (the swap item search's new PartPK("", "ALL"))
                    if (field != null && !"ALL".equals(field) && !value.equals(String.valueOf(field)) && !(like && field instanceof String && value.startsWith((String) field))) {
                        return 0;
                    }
                    known++;
                } catch (IllegalAccessException ex) {
                    // an unreadable field doesn't narrow
                }
            }
            for (Iterator<Object> it = values.values().iterator(); known == 0 && it.hasNext();) {
                if (arg.getClass().isInstance(it.next())) {
                    return 0;
                }
            }
            return known > 0 ? 1 : -1;
        }
        if (name == null) {
            return -1;
        }
        String own = name.matches("[a-z]{2,4}") ? ModuleStore.namedKey(row.getClass()) : null;
        // of two keys of those initials, the rows' own where it holds the text (getRMAReceiver(rn): its receiverNumber, not its rmaNumber)
        if (own != null && name.equals(initials(own)) && arg.equals(values.get(own))) {
            return 1;
        }
        name = Finders.named(name, values.keySet(), row.getClass());
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (sameName(name, e.getKey(), row.getClass())) {
                String value = e.getValue() == null ? null : String.valueOf(e.getValue());
                // a line of no company unit is of the default unit 0, as its balances count it (AccountPeriods.lines)
                value = e.getKey().equals("companyUnitId") && Beans.blank(value) ? "0" : value;
                String text = String.valueOf(arg);
                // a language also as the client files documents under it (BB2Util: en for en_US)
                boolean filed = name.equals("language") && arg instanceof String
                                && BB2Util.filtrateLanguage(text).equals(value);
                // a receiver among a notice's receivers, a text that HTML shows (Searches)
                // a related document that a reference document of the row names (Searches)
                return value != null && (value.equals(text) || filed || Searches.referred(name, values, text) || (like && arg instanceof String && (Searches.begins(value, text) || Anywhere.holds(value, text)))) ? 1 : 0;
            }
        }
        return CompanyRecords.byClassKey(row, values, arg, name);
    }

    /**
     * A text argument as it narrows: a quote doubled for SQL is one quote, and the SQL wildcard %
     * that the client puts after a beginning (SentNoticeListUI's receiver "ab%") is dropped, so
     * that the beginning is matched and "%" alone doesn't narrow.
     */
    private static String beginning(String arg) {
        String text = arg.replace("''", "'").replaceFirst("%+$", "");
        return text.trim().length() == 0 ? null : text;
    }

    private static boolean holds(Collection<Object> values, Object arg, boolean like) {
        for (Iterator<Object> it = values.iterator(); it.hasNext();) {
            Object value = it.next();
            if (arg.equals(value) || (like && arg instanceof String && value instanceof String && ((String) value).startsWith((String) arg))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether two property names name the same thing for objects of class c: equal; or, for key
     * names (ending in Number, No, Id or Code, No standing for Number), the same ending after
     * stems where one is the initials or the last words of the other, which names c or a part of
     * c's name (with the ending's initial: ecnNumber for engineeringChangeNumber), or where both
     * name c (poNumber, orderNumber and purchaseOrderNumber for a PurchaseOrderVO; csiNumber and
     * incidentNumber for a CustomerServiceIncidentVO).
     */
    static boolean sameName(String a, String b, Class c) {
        if (a.equals(b)) {
            return true;
        }
        if (!a.matches(KEY_ENDING) || !b.matches(KEY_ENDING)) {
            return false;
        }
        String stemA = a.replaceFirst(KEY_ENDING, "$1");
        String stemB = b.replaceFirst(KEY_ENDING, "$1");
        String endA = a.substring(stemA.length()).replace("No", "Number").replace("ID", "Id");
        String endB = b.substring(stemB.length()).replace("No", "Number").replace("ID", "Id");
        if (!endA.equals(endB) || stemA.length() == 0 || stemB.length() == 0) {
            return false;
        }
        if (stemA.equalsIgnoreCase(stemB)) {
            return true;
        }
        if (namesClass(stemA, c) && namesClass(stemB, c)) {
            return true;
        }
        String longer = stemA.length() > stemB.length() ? stemA : stemB;
        String shorter = longer == stemA ? stemB : stemA;
        if (!c.getSimpleName().toLowerCase().contains(longer.toLowerCase())) {
            return false;
        }
        return shorter.equals(initials(longer)) || shorter.equals(initials(longer) + endA.substring(0, 1).toLowerCase())
               || longer.endsWith(Character.toUpperCase(shorter.charAt(0)) + shorter.substring(1));
    }

    static String capitalize(String name) {
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    static String initials(String name) {
        return name.substring(0, 1).toLowerCase() + name.substring(1).replaceAll("[^A-Z]", "").toLowerCase();
    }

    /**
     * Whether a stem names class c: c's name without a VO or Result ending, its initials or its
     * last words (customerServiceIncident, csi or incident for a CustomerServiceIncidentVO), or
     * order for a class with items of its own (an OnLoanVO, with OnLoanItemVOs: a shipping
     * result's orderNumber is its loanNumber).
     */
    private static boolean namesClass(String stem, Class c) {
        String name = c.getSimpleName().replaceAll("(VO|Result)$", "");
        return stem.equals(initials(name)) || name.endsWith(Character.toUpperCase(stem.charAt(0)) + stem.substring(1))
               || (stem.equals("order") && isClass(c.getName().replaceFirst("VO$", "") + "ItemVO"));
    }

    private static boolean isClass(String name) {
        try {
            return Class.forName(name) != null;
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }

    private static boolean hasKeyName(Collection<String> names) {
        for (Iterator<String> it = names.iterator(); it.hasNext();) {
            if (isKeyName(it.next())) {
                return true;
            }
        }
        return false;
    }

    static boolean isKeyName(String name) {
        return name.equalsIgnoreCase("pk") || name.endsWith("Pk") || name.equalsIgnoreCase("id") || name.matches(KEY_ENDING);
    }

    /**
     * The record's values (Beans.values, and its fields that have no getter), and, for each of
     * the names that it lacks, the value of a property of the same name for the record's class
     * (sameName).
     */
    static Map<String, Object> values(Object record, Collection<String> names) {
        Map<String, Object> values = Beans.values(record);
        // a field without a getter counts as a property too
        for (Class c = record.getClass(); c != Object.class; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (!Modifier.isStatic(fields[i].getModifiers()) && !values.containsKey(fields[i].getName())) {
                    try {
                        fields[i].setAccessible(true);
                        values.put(fields[i].getName(), fields[i].get(record));
                    } catch (IllegalAccessException ex) {
                        // an unreadable field is left out
                    }
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<String, Object>(values);
        for (Iterator<String> it = names.iterator(); it.hasNext();) {
            String name = it.next();
            for (Iterator<Map.Entry<String, Object>> e = values.entrySet().iterator(); !result.containsKey(name) && e.hasNext();) {
                Map.Entry<String, Object> entry = e.next();
                if (entry.getValue() != null && sameName(name, entry.getKey(), record.getClass())) {
                    result.put(name, entry.getValue());
                }
            }
        }
        return result;
    }

    /**
     * The properties that can be set on objects of class c, by setter or field: name -> type.
     */
    static Map<String, Class> properties(Class c) {
        Map<String, Class> result = new LinkedHashMap<String, Class>();
        for (Class k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            Field[] fields = k.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                int modifiers = fields[i].getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !fields[i].isSynthetic()
                    && !result.containsKey(fields[i].getName())) {
                    result.put(fields[i].getName(), fields[i].getType());
                }
            }
        }
        Method[] methods = c.getMethods();
        for (int i = 0; i < methods.length; i++) {
            String name = methods[i].getName();
            if (name.startsWith("set") && name.length() > 3 && methods[i].getParameterTypes().length == 1
                && !result.containsKey(Beans.decapitalize(name.substring(3)))) {
                result.put(Beans.decapitalize(name.substring(3)), methods[i].getParameterTypes()[0]);
            }
        }
        return result;
    }

    /**
     * Sets a property through its setter, else through its field.
     */
    static void set(Object o, String name, Object value) {
        Method[] methods = o.getClass().getMethods();
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(setter) && methods[i].getParameterTypes().length == 1
                && Beans.wrap(methods[i].getParameterTypes()[0]).isInstance(value)) {
                try {
                    methods[i].invoke(o, value);
                    return;
                } catch (Exception ex) {
                    // set through the field below
                }
            }
        }
        for (Class c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                if (Beans.wrap(field.getType()).isInstance(value)) {
                    field.setAccessible(true);
                    field.set(o, value);
                }
                return;
            } catch (NoSuchFieldException ex) {
                // declared further up
            } catch (IllegalAccessException ex) {
                return;
            }
        }
    }

    /**
     * The element class of a collection property: the T of its declared type, else the class
     * that its name names in the row's package (receivingItems: ReceivingItemResult,
     * ReceivingItemVO or ReceivingItem), else null.
     */
    static Class elementClass(Class row, String property) {
        for (Class c = row; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Type type = c.getDeclaredField(property).getGenericType();
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class) {
                    return (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
                }
                break;
            } catch (NoSuchFieldException ex) {
                // declared further up
            }
        }
        String name = property.replaceFirst("(es|s)$", "");
        name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        String[] endings = {"Result", "VO", ""};
        for (int i = 0; i < endings.length; i++) {
            try {
                return Class.forName(row.getPackage().getName() + "." + name + endings[i], false, row.getClassLoader());
            } catch (ClassNotFoundException ex) {
                // the next ending
            }
        }
        return null;
    }

    /**
     * The class of the noun in the package of the records (bb.common): noun + VO, or noun, else
     * null.
     */
    private static Class classNamed(Class manager, String noun) {
        String[] endings = {"VO", ""};
        for (int i = 0; i < endings.length; i++) {
            try {
                return Class.forName("bb.common." + noun + endings[i], false, manager.getClassLoader());
            } catch (ClassNotFoundException ex) {
                // the next ending
            }
        }
        return null;
    }

    /**
     * A new key of the class whose fields all have a value, text or number, among the values,
     * its first one not empty (an SO item's part: a PartPK P-100 of the empty part type); else null.
     */
    private static Object key(Class type, Map<String, Object> values) {
        try {
            Object key = type.getDeclaredConstructor().newInstance();
            Field[] fields = type.getDeclaredFields();
            boolean first = true;
            for (int i = 0; i < fields.length; i++) {
                if (Modifier.isStatic(fields[i].getModifiers())) {
                    continue;
                }
                Object value = values.get(fields[i].getName());
                if (value == null || ("".equals(value) && first) || !Beans.wrap(fields[i].getType()).isInstance(value)) {
                    return null;
                }
                first = false;
                fields[i].setAccessible(true);
                fields[i].set(key, value);
            }
            return key;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * A key of the class with the field values of the given key, in the order of their fields,
     * where a stored record holds such a key; else null.
     */
    private static Object sameValues(Class type, Object key, List<Object> store) {
        if (!Beans.isKey(key) || type.isInstance(key)) {
            return null;
        }
        Field[] from = fields(key.getClass());
        Field[] to = fields(type);
        if (from.length != to.length) {
            return null;
        }
        try {
            Object result = type.getDeclaredConstructor().newInstance();
            for (int i = 0; i < to.length; i++) {
                from[i].setAccessible(true);
                to[i].setAccessible(true);
                to[i].set(result, from[i].get(key));
            }
            for (int i = 0; i < store.size(); i++) {
                if (Beans.values(store.get(i)).containsValue(result)) {
                    return result;
                }
            }
        } catch (Exception ex) {
            // keys of other field types are not alike
        }
        return null;
    }

    static Field[] fields(Class c) {
        List<Field> result = new ArrayList<Field>();
        Field[] fields = c.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            if (!Modifier.isStatic(fields[i].getModifiers())) {
                result.add(fields[i]);
            }
        }
        return result.toArray(new Field[result.size()]);
    }

    /**
     * The records that the record's collections hold (a purchase order's items, a bill's items),
     * read from its fields, where a collection has no getter.
     */
    static List<Object> nested(Object record) {
        List<Object> result = new ArrayList<Object>();
        for (Class c = record == null ? null : record.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (!Modifier.isStatic(fields[i].getModifiers()) && Collection.class.isAssignableFrom(fields[i].getType())) {
                    try {
                        fields[i].setAccessible(true);
                        Collection value = (Collection) fields[i].get(record);
                        for (Iterator it = value == null ? null : value.iterator(); it != null && it.hasNext();) {
                            Object o = it.next();
                            if (o != null && !o.getClass().getName().startsWith("java") && !Beans.isKey(o)) {
                                result.add(o);
                            }
                        }
                    } catch (IllegalAccessException ex) {
                        // an unreadable field holds nothing here
                    }
                }
            }
        }
        return result;
    }

    /**
     * The stored records and those that their collections hold.
     */
    static List<Object> withNested(List<Object> store) {
        List<Object> result = new ArrayList<Object>(store);
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        seen.addAll(store);
        for (int i = 0; i < store.size(); i++) {
            List<Object> held = nested(store.get(i));
            for (int j = 0; j < held.size(); j++) {
                if (seen.add(held.get(j))) {
                    result.add(held.get(j));
                }
            }
        }
        return result;
    }

    private static boolean holds(Collection values, Class element) {
        for (Iterator it = values.iterator(); it.hasNext();) {
            if (!element.isInstance(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The objects that have, under the same name, the value of each key property of the row
     * (not empty) that their class also has; where linked is set (objects that the row's record
     * doesn't hold), at least one of them where the row has any.
     */
    private static List<Object> sharingKeys(Object row, List<Object> objects, boolean linked) {
        List<Object> result = new ArrayList<Object>();
        Map<String, Object> keys = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : Beans.values(row).entrySet()) {
            if (isKeyName(e.getKey()) && e.getValue() != null && !"".equals(e.getValue()) && !(e.getValue() instanceof Collection)) {
                keys.put(e.getKey(), e.getValue());
            }
        }
        for (int i = 0; i < objects.size(); i++) {
            Map<String, Object> values = Beans.values(objects.get(i));
            boolean matches = !linked || keys.isEmpty() || !Collections.disjoint(keys.keySet(), values.keySet());
            for (Map.Entry<String, Object> e : keys.entrySet()) {
                matches = matches && (!values.containsKey(e.getKey()) || e.getValue().equals(values.get(e.getKey())));
            }
            if (matches) {
                result.add(objects.get(i));
            }
        }
        return result;
    }

    private static Object firstOf(List<Object> store, Class c) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i).getClass() == c) {
                return store.get(i);
            }
        }
        return null;
    }
}
