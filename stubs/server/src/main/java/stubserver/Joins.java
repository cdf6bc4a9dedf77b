// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the application server (another program): joins the records that the client
 * reads together, as the server's queries join their tables. It computes nothing:
 * a result asked for one record carries the record asked for (a part's on-demand detail its
 * BB2Part, an MRP item result its PartPK) and takes the values that it lacks from the stored
 * record that its key names (a bill row's description and revision from the part of the bill's
 * number); a stored record comes back with the stored records that it holds (an incident's items,
 * which the client stores one by one) and, in a property whose declared type is a record class,
 * the stored record whose key it holds (a GL line's accounts chart by its account number); a new
 * record that the stand-in makes holds one new item for each stored record that its items' key
 * joins it to (a feedback's item for each feedback question); a held record keyed by its holder's
 * key is a record of its own, which a new record holds only where the client sends it (a part's
 * inventory); and a finder that answers a collection of texts lists the keys of the stored records
 * that its name names (getPartClassesList, getWCLoadIDs: WC the initials of WorkCenter).
 */
class Joins {

    // the records stored as held by an added record (a GL entry's lines), which come back with it
    // only as it holds them
    private static final Set<Object> parts = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));

    /**
     * Keeps the records that an added record holds, stored with it, as its parts; answers them.
     */
    static List<Object> parts(List<Object> held) {
        parts.addAll(held);
        return held;
    }

    /**
     * Whether the record was stored as held by an added record (parts).
     */
    static boolean isPart(Object record) {
        return parts.contains(record);
    }

    /**
     * The single answer of a call: a row or result with the arguments' records carried into its
     * unset properties of their class (or of a key whose fields they have) and the values that it
     * lacks taken from the stored records of its keys, the same for the rows that it holds; a
     * stored record as held does it.
     */
    static Object carry(List<Object> store, Object answer, Object[] args) {
        if (answer == null || !Rows.isRow(answer.getClass())) {
            return held(store, answer);
        }
        carry(store, answer, args, 0);
        return answer;
    }

    private static void carry(List<Object> store, Object row, Object[] args, int depth) {
        Map<String, Object> values = Beans.fields(row);
        for (Map.Entry<String, Class> e : Rows.properties(row.getClass()).entrySet()) {
            Class type = e.getValue();
            Object value = values.get(e.getKey());
            for (int i = 0; value == null && i < args.length; i++) {
                if (args[i] != null && !type.getName().startsWith("java") && !type.isPrimitive() && type.isInstance(args[i])) {
                    value = args[i];
                } else if (args[i] != null && Beans.isKeyClass(type)) {
                    value = key(type, args[i], store);
                }
                if (value != null) {
                    Rows.set(row, e.getKey(), value);
                }
            }
            if (value != null && depth == 0 && Rows.isRow(value.getClass())) {
                carry(store, value, args, depth + 1);
            }
        }
        join(store, row);
    }

    /**
     * A key of the class made from the object: the object itself, else the values of the fields
     * of the same names (a BB2Part's number and type for a PartPK), else, for a key of as many
     * fields, its values in the order of their fields where a stored record holds such a key (a
     * BillPK A/PART giving the PartPK A/PART of the part); else null.
     */
    private static Object key(Class type, Object o, List<Object> store) {
        if (type.isInstance(o)) {
            return o;
        }
        if (!Beans.isKey(o) && !ModuleStore.isRecord(o.getClass())) {
            return null;
        }
        Field[] to = Rows.fields(type);
        Map<String, Object> named = Beans.fields(o);
        Object byName = Beans.newInstance(type);
        Object byOrder = Beans.newInstance(type);
        Field[] from = Rows.fields(o.getClass());
        boolean hasNames = byName != null;
        boolean inOrder = byOrder != null && Beans.isKey(o) && from.length == to.length;
        try {
            for (int i = 0; i < to.length; i++) {
                to[i].setAccessible(true);
                Object value = named.get(to[i].getName());
                hasNames = hasNames && value != null && Beans.wrap(to[i].getType()).isInstance(value);
                if (hasNames) {
                    to[i].set(byName, value);
                }
                if (inOrder) {
                    from[i].setAccessible(true);
                    value = from[i].get(o);
                    inOrder = value == null || Beans.wrap(to[i].getType()).isInstance(value);
                    if (inOrder) {
                        to[i].set(byOrder, value);
                    }
                }
            }
        } catch (IllegalAccessException ex) {
            return null;
        }
        if (hasNames && to.length > 0) {
            return byName;
        }
        for (int i = 0; inOrder && i < store.size(); i++) {
            if (Beans.values(store.get(i)).containsValue(byOrder)) {
                return byOrder;
            }
        }
        return null;
    }

    /**
     * Sets each unset (null or blank) property of the row to the value of the same name of the
     * stored records of another class whose pk is one of the row's keys, or a key of the records
     * that the row holds (a BB2Part's PartPK): a part's description and revision on a bill row.
     */
    private static void join(List<Object> store, Object row) {
        List<Object> keys = new ArrayList<Object>();
        for (Iterator<Object> it = Beans.values(row).values().iterator(); it.hasNext();) {
            Object value = it.next();
            if (Beans.isKey(value)) {
                keys.add(value);
            } else if (value != null && ModuleStore.isRecord(value.getClass()) && !Rows.isRow(value.getClass())) {
                for (Iterator<Object> held = Beans.values(value).values().iterator(); held.hasNext();) {
                    Object key = held.next();
                    if (Beans.isKey(key)) {
                        keys.add(key);
                    }
                }
            }
        }
        for (int i = 0; !keys.isEmpty() && i < store.size(); i++) {
            Object record = store.get(i);
            Method pk = Beans.getters(record.getClass()).get("pk");
            if (record.getClass() == row.getClass() || pk == null || !keys.contains(Beans.get(record, pk))) {
                continue;
            }
            Map<String, Object> values = Beans.fields(row);
            Map<String, Object> joined = Beans.values(record);
            for (Map.Entry<String, Class> e : Rows.properties(row.getClass()).entrySet()) {
                Object value = joined.get(e.getKey());
                if (blank(values.get(e.getKey())) && !blank(value) && Beans.wrap(e.getValue()).isInstance(value)) {
                    Rows.set(row, e.getKey(), value);
                }
            }
        }
    }

    /**
     * The stored records of a list as held does each.
     */
    static List<Object> held(List<Object> store, List<Object> records) {
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < records.size(); i++) {
            result.add(held(store, records.get(i)));
        }
        return result;
    }

    /**
     * A copy of a stored record whose collections also hold the stored records that name it by
     * its key, stored on their own (an incident's items; in place of one held with the same pk or
     * values), and whose record properties (its own and those of the records that it holds) that
     * are unset hold the stored record whose key they have; other objects as they are.
     */
    static Object held(List<Object> store, Object record) {
        if (record == null || Rows.isRow(record.getClass()) || !ModuleStore.isRecord(record.getClass()) || !(record instanceof Serializable)) {
            return record;
        }
        Object copy = Beans.serialCopy(record);
        if (copy == null) {
            return record;
        }
        String keyName = ModuleStore.namedKey(copy.getClass());
        Object key = keyName == null ? null : Beans.values(copy).get(keyName);
        List<Object> holds = new ArrayList<Object>();
        for (Map.Entry<String, Method> e : Beans.getters(copy.getClass()).entrySet()) {
            Object value = Beans.get(copy, e.getValue());
            if (value instanceof Collection) {
                // an incident's items, once one was deleted on its own, come back only as stored (AgentDeletes)
                AgentDeletes.apart((Collection) value);
                Class element = elementClass(copy.getClass(), e.getKey(), store);
                for (int i = 0; element != null && !blank(key) && i < store.size(); i++) {
                    if (element.isInstance(store.get(i)) && !parts.contains(store.get(i)) && names(store.get(i), keyName, key)) {
                        ((Collection) value).remove(same((Collection) value, store.get(i)));
                        ((Collection) value).add(store.get(i));
                    }
                }
                holds.addAll((Collection) value);
            }
        }
        holds.add(0, copy);
        for (int i = 0; i < holds.size(); i++) {
            if (holds.get(i) != null && ModuleStore.isRecord(holds.get(i).getClass())) {
                joinRecords(store, holds.get(i));
                Addresses.held(store, holds.get(i));
            }
        }
        // its items' bb2... quantities from their order items (a shipper item's bb2SoShippedQty)
        OrderQuantities.fill(store, holds);
        return copy;
    }

    /**
     * Sets each unset property of the record whose declared type is a record class of another
     * class to the stored record of that class whose key values (its named key, else its key
     * names) the record has, each one, under the same names; else whose one key is the record's
     * text that the property's name ends with (customReceiveDepartment: receiveDepartment).
     */
    private static void joinRecords(List<Object> store, Object record) {
        Map<String, Object> values = Beans.values(record);
        for (Map.Entry<String, Method> e : Beans.getters(record.getClass()).entrySet()) {
            Class type = e.getValue().getReturnType();
            if (type == record.getClass() || !ModuleStore.isRecord(type) || Rows.isRow(type)) {
                continue;
            }
            List<String> keys = keyNames(type);
            for (int i = 0; values.get(e.getKey()) == null && !keys.isEmpty() && i < store.size(); i++) {
                if (store.get(i).getClass() != type) {
                    continue;
                }
                Map<String, Object> stored = Beans.values(store.get(i));
                boolean same = true;
                int known = 0;
                for (int k = 0; same && k < keys.size(); k++) {
                    if (values.containsKey(keys.get(k))) {
                        same = !blank(values.get(keys.get(k))) && values.get(keys.get(k)).equals(stored.get(keys.get(k)));
                        known++;
                    }
                }
                if (same && known > 0) {
                    Beans.set(record, e.getKey(), store.get(i));
                    break;
                }
            }
            // else the one whose key is the record's text named by the property's last words, also
            // in place of the empty one that it was stored with (an asset record's
            // customReceiveDepartment: the department of its receiveDepartment)
            Object held = Beans.values(record).get(e.getKey());
            for (Iterator<String> it = keys.size() == 1 && (held == null || blank(Beans.values(held).get(keys.get(0)))) ? values.keySet().iterator() : null; it != null && it.hasNext();) {
                String text = it.next();
                for (int i = 0; !text.equals(e.getKey()) && e.getKey().toLowerCase().endsWith(text.toLowerCase()) && values.get(text) instanceof String
                                && !blank(values.get(text)) && i < store.size(); i++) {
                    if (store.get(i).getClass() == type && values.get(text).equals(Beans.values(store.get(i)).get(keys.get(0)))) {
                        Beans.set(record, e.getKey(), store.get(i));
                        break;
                    }
                }
            }
        }
    }

    /**
     * The key names of a class: its named key, else its properties named id, ...Id, ...Number,
     * ...No or ...Code (an accounts chart's accountNumber).
     */
    private static List<String> keyNames(Class c) {
        List<String> result = new ArrayList<String>();
        String named = ModuleStore.namedKey(c);
        if (named != null) {
            result.add(named);
            return result;
        }
        for (Iterator<String> it = Beans.getters(c).keySet().iterator(); it.hasNext();) {
            String name = it.next();
            if (name.matches("id|.+(Id|ID|Number|No|Code)")) {
                result.add(name);
            }
        }
        return result;
    }

    /**
     * Whether a record names its holder by the holder's key: has it under the key's name, or, for
     * a key class, has it or each of its fields' values (an incident item's incidentNumber, a GL
     * line's transactionNumber in its pk).
     */
    private static boolean names(Object record, String keyName, Object key) {
        Map<String, Object> values = Beans.values(record);
        if (!Beans.isKey(key)) {
            return key.equals(values.get(keyName));
        }
        if (values.containsValue(key)) {
            return true;
        }
        Map<String, Object> fields = Beans.fields(key);
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (e.getValue() == null || !e.getValue().equals(values.get(e.getKey()))) {
                return false;
            }
        }
        return !fields.isEmpty();
    }

    /**
     * The object that the collection holds in place of the record: one of its class with an equal
     * pk (where it has one) or else equal values; else null.
     */
    private static Object same(Collection held, Object record) {
        Map<String, Object> values = Beans.values(record);
        Object pk = values.get("pk");
        for (Iterator it = held.iterator(); it.hasNext();) {
            Object o = it.next();
            if (o != null && o.getClass() == record.getClass()) {
                Map<String, Object> other = Beans.values(o);
                if (pk != null ? other.get("pk") != null && Beans.fields(pk).equals(Beans.fields(other.get("pk"))) : other.equals(values)) {
                    return o;
                }
            }
        }
        return null;
    }

    /**
     * The record class of a collection property: the declared or named one (Rows.elementClass),
     * else the stored class whose name ends in the property's name (incidentItems:
     * CustomerServiceIncidentItemVO); null for a row class.
     */
    private static Class elementClass(Class c, String property, List<Object> store) {
        Class element = Rows.elementClass(c, property);
        String name = property.replaceFirst("(es|s)$", "");
        name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (int i = 0; element == null && i < store.size(); i++) {
            if (store.get(i).getClass().getSimpleName().replaceFirst("VO$", "").endsWith(name)) {
                element = store.get(i).getClass();
            }
        }
        return element == null || Rows.isRow(element) || element == c || !ModuleStore.isRecord(element) ? null : element;
    }

    /**
     * For a record that the stand-in made (none sent in the arguments): fills each of its empty
     * collections whose items have a pk of two fields, the record's named key and the named key of
     * another stored class, with one new item for each stored record of that class (a new
     * feedback's items, one for each feedback question).
     */
    static void items(List<Object> store, Object made, Object[] args) {
        if (made == null || sent(made, args)) {
            return;
        }
        String keyName = ModuleStore.namedKey(made.getClass());
        Object key = keyName == null ? null : Beans.values(made).get(keyName);
        for (Map.Entry<String, Method> e : Beans.getters(made.getClass()).entrySet()) {
            Object value = Beans.get(made, e.getValue());
            Class element = value instanceof Collection && ((Collection) value).isEmpty() && !blank(key)
                            ? elementClass(made.getClass(), e.getKey(), store) : null;
            Method pk = element == null ? null : Beans.getters(element).get("pk");
            Field[] fields = pk == null ? new Field[0] : Rows.fields(pk.getReturnType());
            if (fields.length != 2 || !(fields[0].getName().equals(keyName) || fields[1].getName().equals(keyName))) {
                continue;
            }
            Field other = fields[0].getName().equals(keyName) ? fields[1] : fields[0];
            for (int i = 0; i < store.size(); i++) {
                Object joined = store.get(i);
                Object otherKey = other.getName().equals(ModuleStore.namedKey(joined.getClass())) ? Beans.values(joined).get(other.getName()) : null;
                Object item = Beans.newInstance(element);
                Object itemPk = Beans.newInstance(pk.getReturnType());
                if (joined.getClass() == made.getClass() || blank(otherKey) || item == null || itemPk == null) {
                    continue;
                }
                Rows.set(itemPk, keyName, key);
                Rows.set(itemPk, other.getName(), otherKey);
                Beans.setEmptyValues(item);
                Beans.set(item, "pk", itemPk);
                ((Collection) value).add(item);
            }
        }
    }

    /**
     * Whether the object is among the arguments, or in a collection or array among them.
     */
    private static boolean sent(Object o, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == o || (args[i] instanceof Collection && sent(o, ((Collection) args[i]).toArray()))
                || (args[i] instanceof Object[] && sent(o, (Object[]) args[i]))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a record that a new record holds is a record of its own, which the client sends
     * where it exists: it has a pk of the holder's pk class (a part's inventory).
     */
    static boolean ownRecord(Class holder, Class held) {
        Method a = Beans.getters(holder).get("pk");
        Method b = Beans.getters(held).get("pk");
        return a != null && b != null && a.getReturnType() == b.getReturnType();
    }

    /**
     * For a finder that answers a collection of texts (or of objects made from a text, as its
     * only constructor's first parameter: a WorkCenterAgent): the keys of the stored records of
     * the class that the words after its verb name, by its name or its initials, the longest
     * first (getPartClassesList: PartClassVO; getWCLoadIDs: WorkCenterVO), narrowed by the
     * arguments (Rows.narrow) and, where a parameter is named for the class (wcLike), to the keys
     * that begin with it; null where the call is none of these.
     */
    static Collection keys(List<Object> store, Method method, Object[] args) {
        Class element = ModuleStore.elementType(method);
        if (element == null) {
            return null;
        }
        Constructor made = null;
        Constructor[] constructors = element.getConstructors();
        for (int i = 0; element != String.class && i < constructors.length; i++) {
            Class[] parameters = constructors[i].getParameterTypes();
            if (parameters.length == 0) {
                return null;
            } else if (parameters[0] == String.class && constructors.length == 1) {
                made = constructors[i];
            }
        }
        if (element != String.class && made == null) {
            return null;
        }
        String noun = method.getName().replaceFirst("^(get|find)", "");
        Class named = null;
        int longest = 0;
        for (int i = 0; i < store.size(); i++) {
            String name = store.get(i).getClass().getSimpleName().replaceFirst("VO$", "");
            String initials = name.replaceAll("[^A-Z]", "");
            int length = noun.matches(name + "(es|s)?([A-Z].*)?") ? name.length()
                         : initials.length() > 1 && noun.matches(initials + "[A-Z].*") ? initials.length() : 0;
            if (length > longest) {
                longest = length;
                named = store.get(i).getClass();
            }
        }
        String keyName = named == null ? null : ModuleStore.namedKey(named);
        // the records themselves where they are the class named (findVendorCategories), not made from their keys
        if (keyName == null || named == element || !(Beans.getters(named).get(keyName).getReturnType() == String.class)) {
            return null;
        }
        List<Object> records = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i).getClass() == named) {
                records.add(store.get(i));
            }
        }
        records = Rows.narrow(store, records, method, args, Rows.FIND, false);
        String name = named.getSimpleName().replaceFirst("VO$", "");
        Parameter[] parameters = method.getParameters();
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        for (int i = 0; i < records.size(); i++) {
            String key = (String) Beans.values(records.get(i)).get(keyName);
            boolean begins = key != null;
            for (int a = 0; begins && a < args.length && a < parameters.length; a++) {
                String stem = parameters[a].getName().replaceFirst("Like$", "");
                begins = !(args[a] instanceof String) || !(stem.equalsIgnoreCase(name) || stem.equalsIgnoreCase(name.replaceAll("[^A-Z]", "")))
                         || key.startsWith((String) args[a]);
            }
            if (begins) {
                result.add(made == null ? key : make(made, key));
            }
        }
        return result;
    }

    /**
     * For a finder that answers a collection of objects of texts only (a ClientListItem: identifier,
     * str), where nothing else answers it: one for each stored (or held) record of the class whose
     * name, or its last words, the finder's name holds, the longest (getQuestionList:
     * FeedbackQuestionVO; getAnswerList: the FeedbackAnswerVOs that it holds), narrowed by the
     * arguments (Rows.narrow); its first text the record's key (of a key with fields, the text
     * field that no parameter names: an answer's answerItem), its second the record's text in the
     * language argument (questionEn for en_US), else of its own name (getAllCatalogsId: the
     * description); null where the call is none of these, or where its name names the class of its objects (findVendorCategories: the stored VendorCategoriesVOs
     * only, not an RTV's texts), or where the stored records give rows of that class (a PO's
     * PurchaseOrderListResult), which the arguments may leave none of.
     */
    static Collection texts(List<Object> store, Method method, Object[] args) {
        Class element = ModuleStore.elementType(method);
        Field[] fields = element != null && element != String.class ? Rows.fields(element) : new Field[0];
        for (int i = 0; i < fields.length; i++) {
            fields = fields[i].getType() == String.class ? fields : new Field[0];
        }
        if (fields.length < 2) {
            return null;
        }
        // rows that the stored records give (a PO row of each PO) answer the finder, though its
        // arguments leave none (findOpenPurchaseOrderByProjectLike of a project that no PO has)
        if (!Rows.objectsOf(store, element, 0).isEmpty()) {
            return null;
        }
        List<Object> nested = Rows.withNested(store);
        String noun = method.getName().replaceFirst("^(get|find)", "");
        // a finder that names its own class lists only its stored records (findVendorCategories), or,
        // for a row named for records (findCancelledRmaItems: RMAItemListResult; findAllManufacturerAddresses:
        // ManufacturerAddressInfoVO), the rows built from those
        if (noun.matches("(.*[a-z])?" + element.getSimpleName().replaceFirst("VO$", "") + "(es|s)?([A-Z].*)?")
            || noun.toLowerCase().contains(element.getSimpleName().replaceFirst("VO$", "").replaceFirst("(ListResult|Result|Info)$", "").toLowerCase())) {
            return null;
        }
        Class named = null;
        int longest = 0;
        for (int i = 0; i < nested.size(); i++) {
            String[] words = nested.get(i).getClass().getSimpleName().replaceFirst("VO$", "").split("(?<=[a-z0-9])(?=[A-Z])");
            String last = "";
            for (int w = words.length - 1; w >= 0; w--) {
                last = words[w] + last;
                if (last.length() > longest && noun.matches("(.*[a-z])?" + last + "(es|s)?([A-Z].*)?")) {
                    longest = last.length();
                    named = nested.get(i).getClass();
                }
            }
        }
        String keyName = named == null ? null : ModuleStore.namedKey(named);
        if (keyName == null) {
            return null;
        }
        List<Object> records = new ArrayList<Object>();
        for (int i = 0; i < nested.size(); i++) {
            if (nested.get(i).getClass() == named) {
                records.add(nested.get(i));
            }
        }
        records = Rows.narrow(store, records, method, args, Rows.FIND, false);
        Set<String> parameters = new HashSet<String>();
        String language = "";
        for (int a = 0; a < method.getParameters().length; a++) {
            parameters.add(method.getParameters()[a].getName().toLowerCase());
            if (method.getParameters()[a].getName().toLowerCase().contains("language") && args[a] instanceof String) {
                language = ((String) args[a]).toLowerCase();
            }
        }
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> values = Beans.values(records.get(i));
            Object key = values.get(keyName);
            for (Map.Entry<String, Object> e : (Beans.isKey(key) ? Beans.values(key) : values).entrySet()) {
                key = Beans.isKey(key) && e.getValue() instanceof String && !parameters.contains(e.getKey().toLowerCase()) ? e.getValue() : key;
            }
            Object text = null;
            for (Map.Entry<String, Object> e : values.entrySet()) {
                // en_US: a property ending in En (or Us)
                String[] codes = language.split("_");
                for (int c = 0; c < codes.length; c++) {
                    text = codes[c].length() > 0 && e.getKey().toLowerCase().endsWith(codes[c]) && e.getValue() instanceof String ? e.getValue() : text;
                }
            }
            // else the record's text of the second text's name (a catalog's description)
            text = text == null ? values.get(fields[1].getName()) : text;
            Object item = Rows.build(element, null, store, 0);
            try {
                fields[0].setAccessible(true);
                fields[0].set(item, key instanceof String ? key : null);
                fields[1].setAccessible(true);
                fields[1].set(item, text);
            } catch (IllegalAccessException ex) {
                return null;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * A new object made by the constructor from the text and the empty values of its other
     * parameters.
     */
    private static Object make(Constructor constructor, String text) {
        Class[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        args[0] = text;
        for (int i = 1; i < types.length; i++) {
            args[i] = types[i].isPrimitive() ? ModuleStore.emptyValue(types[i]) : null;
        }
        try {
            return constructor.newInstance(args);
        } catch (Exception ex) {
            return null;
        }
    }

    private static boolean blank(Object value) {
        return value == null || "".equals(value);
    }
}
