// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the application server (another program): a delete that sends only an agent (an
 * ...Agent) and answers a list of records (deleteIncidentItemDoc(MiscDocAgent), a list of
 * CustomerServiceIncidentItemVO) removes the stored records of that class that the agent names:
 * those that hold each key text that it sends (...Number, ...No, ...Id, not blank) under the same
 * name or the same last word (its orderNumber: the item's incidentNumber), else under a key of
 * their own (an address document's addressId), the category that it sends (an address document's,
 * that of the tab it is on), and each whole number other than 0 that it sends (its controlNumber:
 * the item's ii). It answers the stored records of that class left that hold the key texts and
 * category (the incident's other items, the tab's other documents); an agent that sends no
 * key number removes none. Records of a class that it removes are kept apart from the records
 * that hold them: a holder comes back holding only those stored (Joins.held), not one removed
 * that an update sent it still holding (the incident that the wizard's Finish sends).
 */
class AgentDeletes {

    // the classes of the records that such a delete removed, kept apart from their holders
    private static final Set<Class> apart = Collections.synchronizedSet(new HashSet<Class>());

    /**
     * The records left, in a collection of the method's return type, where the call is such a
     * delete; else null.
     */
    static Collection<Object> delete(List<Object> store, Method method, Object[] args) {
        Class c = ModuleStore.elementType(method);
        if (c == null || !ModuleStore.isRecord(c) || args.length == 0) {
            return null;
        }
        boolean numbered = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null || !args[i].getClass().getSimpleName().endsWith("Agent")) {
                return null;
            }
            for (Map.Entry<String, Object> e : Beans.fields(args[i]).entrySet()) {
                numbered = numbered || (Rows.isKeyName(e.getKey()) && isNumber(e.getValue()));
            }
        }
        if (!numbered) {
            // an agent that names no record by a key number (controlNumber) removes none
            return null;
        }
        Collection<Object> left = (Collection<Object>) ModuleStore.emptyValue(method.getReturnType());
        for (Iterator<Object> it = store.iterator(); it.hasNext();) {
            Object stored = it.next();
            if (c.isInstance(stored) && holds(stored, args, false)) {
                if (holds(stored, args, true)) {
                    it.remove();
                    apart.add(stored.getClass());
                } else {
                    left.add(stored);
                }
            }
        }
        return left;
    }

    /**
     * For an upload that answers an Object where the manager's delete of the same noun and
     * parameters answers a list of the record made (uploadDCDoc, deleteDCDoc: DesignControlDocumentVO),
     * the stored records of that class that hold the agent's key texts (the DC's documents, the one
     * uploaded with them); else null.
     */
    static Collection<Object> held(List<Object> store, Method method, Object made, Object[] args) {
        Method delete;
        try {
            delete = method.getDeclaringClass().getMethod(method.getName().replaceFirst("^upload", "delete"), method.getParameterTypes());
        } catch (NoSuchMethodException e) {
            return null;
        }
        if (method.getReturnType() != Object.class || made == null || ModuleStore.elementType(delete) != made.getClass()) {
            return null;
        }
        Collection<Object> held = (Collection<Object>) ModuleStore.emptyValue(delete.getReturnType());
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i).getClass() == made.getClass() && holds(store.get(i), args, false)) {
                held.add(store.get(i));
            }
        }
        return held;
    }

    /**
     * Takes out of a holder's collection the records of the classes kept apart, whose stored
     * records Joins.held then puts in.
     */
    static void apart(Collection held) {
        for (Iterator it = held.iterator(); !apart.isEmpty() && it.hasNext();) {
            Object record = it.next();
            if (record != null && apart.contains(record.getClass())) {
                it.remove();
            }
        }
    }

    /**
     * Whether the record holds each of the agents' key texts and category and, where numbers is
     * set, each of their whole numbers other than 0.
     */
    private static boolean holds(Object record, Object[] agents, boolean numbers) {
        Map<String, Object> values = Beans.values(record);
        for (int a = 0; a < agents.length; a++) {
            for (Map.Entry<String, Object> e : Beans.fields(agents[a]).entrySet()) {
                Object sent = e.getValue();
                if (sent instanceof String && Rows.isKeyName(e.getKey()) && ((String) sent).trim().length() > 0) {
                    String property = values.containsKey(e.getKey()) ? e.getKey() : lastWord(values, e.getKey());
                    // else a key of the record that holds it (an address document's addressId, which its
                    // upload took from the address whose ID it sent as its orderNumber)
                    if (property == null ? !holdsKey(values, sent) : !sent.equals(values.get(property))) {
                        return false;
                    }
                } else if (numbers && isNumber(sent) && !holdsNumber(values, ((Number) sent).longValue())) {
                    return false;
                } else if (e.getKey().equals("category") && sent instanceof String && values.containsKey("category") && !sent.equals(values.get("category"))) {
                    // a category sent (an address document's: a CV Address tab's) is the record's
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The one property of the values whose name has the same last word as the name, else null.
     */
    private static String lastWord(Map<String, Object> values, String name) {
        String last = name.replaceFirst("^.*(?=[A-Z])", "");
        String found = null;
        for (Iterator<String> it = values.keySet().iterator(); it.hasNext();) {
            String property = it.next();
            if (property.replaceFirst("^.*(?=[A-Z])", "").equals(last)) {
                if (found != null) {
                    return null;
                }
                found = property;
            }
        }
        return found;
    }

    /**
     * Whether a property of the values named as a key (...Id) holds the text.
     */
    private static boolean holdsKey(Map<String, Object> values, Object text) {
        for (Iterator<Map.Entry<String, Object>> it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            if (Rows.isKeyName(e.getKey()) && text.equals(e.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the value is a whole number other than 0.
     */
    private static boolean isNumber(Object value) {
        return (value instanceof Long || value instanceof Integer || value instanceof Short) && ((Number) value).longValue() != 0;
    }

    private static boolean holdsNumber(Map<String, Object> values, long number) {
        for (Iterator<Object> it = values.values().iterator(); it.hasNext();) {
            Object value = it.next();
            if ((value instanceof Long || value instanceof Integer || value instanceof Short) && ((Number) value).longValue() == number) {
                return true;
            }
        }
        return false;
    }
}
