// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the records that an upload makes from
 * the agent that it sends, where its name names their class only by the beginnings of its words
 * (uploadOrUpdateAccInfoDocument: the AccountingInfoDocumentVO that findAccountingInfoDocument
 * lists). The record takes the agent's values of the same name, or of the same last word where it
 * has no property of that name (its accountingReportType the agent's docType), and its bytes are
 * kept apart, for the record; a download with an agent answers the bytes of the stored record that
 * has each text and date that the agent sends, an upload replaces that record, and an is...Exist
 * of that kind (isClosingStatementDocumentExist) finds it. Also, the int get... that goes with a
 * paged finder of the same name counts what that lists (getAccountingInfoDocument).
 */
class Uploads {

    private static final String WORDS = "(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])";

    // method -> the record class that its name names by the beginnings of its words, or null
    private static final Map<Method, Class> named = new HashMap<Method, Class>();

    private final List<Object> store;

    // a record that an upload made -> the bytes that its agent sent
    private final Map<Object, byte[]> bytes = new IdentityHashMap<Object, byte[]>();

    Uploads(List<Object> store) {
        this.store = store;
    }

    /**
     * The ...VO that a finder of the method's manager lists whose words, as many as the last words
     * of the method's name and one at least longer, each begin with the name's word in its place
     * (Acc Info Document: Accounting Info Document); else null.
     */
    static synchronized Class named(Method method) {
        if (named.containsKey(method)) {
            return named.get(method);
        }
        String[] word = method.getName().replaceFirst("^[a-z]+", "").split(WORDS);
        Class found = null;
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int start = 0; found == null && start < word.length; start++) {
            for (int i = 0; found == null && i < methods.length; i++) {
                Class element = ModuleStore.elementType(methods[i]);
                if (!methods[i].getName().startsWith("find") || element == null
                    || !element.getSimpleName().endsWith("VO") || !ModuleStore.isRecord(element)) {
                    continue;
                }
                String[] name = element.getSimpleName().replaceFirst("VO$", "").split(WORDS);
                boolean begun = name.length == word.length - start;
                boolean shortened = false;
                for (int w = 0; begun && w < name.length; w++) {
                    begun = name[w].startsWith(word[start + w]);
                    shortened = shortened || name[w].length() > word[start + w].length();
                }
                found = begun && shortened ? element : null;
            }
        }
        named.put(method, found);
        return found;
    }

    /**
     * For the record that a void upload made of the class that its name names (named): sets its
     * unset texts from the agent's of the same last word, keeps the bytes that the agent sends for
     * it, takes the agent out of what is stored and removes the stored record that it replaces.
     * Answers the record.
     */
    synchronized Object keep(Object made, Method method, List<Object> sent) {
        if (made == null || method.getReturnType() != void.class || made.getClass() != named(method)) {
            return made;
        }
        bytes.put(made, new byte[0]);
        for (Iterator<Object> it = sent.iterator(); it.hasNext();) {
            Object agent = it.next();
            if (agent == made) {
                continue;
            }
            for (Map.Entry<String, Object> e : Beans.fields(agent).entrySet()) {
                // its docLength too, a number that has no setter
                String property = property(made, e.getKey());
                Object value = property == null ? null : Beans.values(made).get(property);
                if (("".equals(value) && e.getValue() instanceof String) || (value instanceof Number && ((Number) value).doubleValue() == 0)) {
                    Beans.set(made, property, e.getValue());
                }
                if (e.getValue() instanceof byte[] && bytes.get(made).length == 0) {
                    bytes.put(made, (byte[]) e.getValue());
                }
            }
            Object replaced = stored(agent, made.getClass());
            if (replaced != null) {
                store.remove(replaced);
            }
            it.remove();
        }
        return made;
    }

    /**
     * Whether the call is a count that has no Count in its name: an int get... named as a finder
     * find... that takes its parameters and then a first index and a page size
     * (getAccountingInfoDocument with findAccountingInfoDocument; getAllPartdiscount with
     * findAllPartDiscount, the name's case aside), which ModuleStore's count counts.
     */
    static boolean counts(Method method) {
        Method[] methods = method.getDeclaringClass().getMethods();
        Class[] types = method.getParameterTypes();
        for (int i = 0; method.getReturnType() == int.class && method.getName().startsWith("get") && i < methods.length; i++) {
            Class[] p = methods[i].getParameterTypes();
            if (methods[i].getName().equalsIgnoreCase("find" + method.getName().substring(3)) && Collection.class.isAssignableFrom(methods[i].getReturnType())
                && p.length == types.length + 2 && p[p.length - 2] == int.class && p[p.length - 1] == int.class
                && Arrays.equals(Arrays.copyOf(p, types.length), types)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether an upload made the record, which replaces only the stored one that has the texts and
     * dates that its agent sent (not one of the same ...Id and ...Code).
     */
    synchronized boolean kept(Object record) {
        return bytes.containsKey(record);
    }

    /**
     * For a call whose name names the class of records that uploads made (named:
     * downloadAccInfoDocument), the bytes of the stored record that has each text and date of the
     * agent sent (none: empty); else null.
     */
    synchronized byte[] bytes(Method method, Object[] args) {
        Class c = null;
        for (Iterator<Object> it = bytes.keySet().iterator(); c == null && it.hasNext();) {
            c = it.next().getClass() == named(method) ? named(method) : null;
        }
        for (int i = 0; c != null && i < args.length; i++) {
            Object record = args[i] == null || args[i].getClass().getName().startsWith("java") ? null : stored(args[i], c);
            if (record != null) {
                return bytes.get(record);
            }
        }
        return c == null ? null : new byte[0];
    }

    /**
     * For an is...Exist call whose noun ends in the last word of the class of records that uploads
     * made (isClosingStatementDocumentExist, isProfitLossDocumentExist: AccountingInfoDocumentVO),
     * whether one is stored that holds the noun's other words as a text in capitals
     * (CLOSING_STATEMENT, PROFIT_LOSS) and each argument sent (not blank) under the property of
     * its parameter's name, else under any (monthYear: its yearCode): true where one is, else
     * null (the call is answered as before).
     */
    synchronized Boolean exists(Method method, Object[] args) {
        String[] word = method.getName().replaceFirst("^is", "").replaceFirst("Exist(s|ent)?$", "").split(WORDS);
        StringBuilder text = new StringBuilder();
        for (int w = 0; w < word.length - 1; w++) {
            text.append(w == 0 ? "" : "_").append(word[w].toUpperCase());
        }
        for (Iterator<Object> it = bytes.keySet().iterator(); word.length > 1 && it.hasNext();) {
            Object record = it.next();
            Map<String, Object> values = Beans.values(record);
            boolean same = record.getClass().getSimpleName().replaceFirst("VO$", "").endsWith(word[word.length - 1])
                           && store.contains(record) && values.containsValue(text.toString());
            for (int i = 0; same && i < args.length && i < method.getParameters().length; i++) {
                String name = method.getParameters()[i].getName();
                same = args[i] == null || "".equals(String.valueOf(args[i]).trim())
                       || (values.containsKey(name) ? args[i].equals(values.get(name)) : values.containsValue(args[i]));
            }
            if (same) {
                return Boolean.TRUE;
            }
        }
        return null;
    }

    /**
     * The first stored record of class c that an upload made with each text (not blank) and date
     * that the agent has, under the same name or the same last word; null where none.
     */
    private Object stored(Object agent, Class c) {
        Map<String, Object> asked = Beans.fields(agent);
        for (int i = 0; i < store.size(); i++) {
            Object record = store.get(i);
            boolean same = record.getClass() == c && bytes.containsKey(record);
            Map<String, Object> values = same ? Beans.values(record) : null;
            for (Iterator<Map.Entry<String, Object>> it = asked.entrySet().iterator(); same && it.hasNext();) {
                Map.Entry<String, Object> e = it.next();
                String property = property(record, e.getKey());
                same = property == null || !(e.getValue() instanceof Date || e.getValue() instanceof String)
                       || "".equals(String.valueOf(e.getValue()).trim()) || e.getValue().equals(values.get(property));
            }
            if (same) {
                return record;
            }
        }
        return null;
    }

    /**
     * The record's property of that name, else its one property of the same last word (docType:
     * accountingReportType), else null.
     */
    private static String property(Object record, String name) {
        Map<String, Object> values = Beans.values(record);
        if (values.containsKey(name)) {
            return name;
        }
        String last = name.replaceFirst("^.*(?=[A-Z])", "");
        String found = null;
        for (Iterator<String> it = values.keySet().iterator(); it.hasNext();) {
            String property = it.next();
            if (property.replaceFirst("^.*(?=[A-Z])", "").equalsIgnoreCase(last)) {
                if (found != null) {
                    return null;
                }
                found = property;
            }
        }
        return found;
    }
}
