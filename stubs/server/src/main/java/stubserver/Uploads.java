// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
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
 * lists), or a word in capitals by their initials (uploadDCDoc: the DesignControlDocumentVO that
 * deleteDCDoc answers), which an upload that answers an Object answers too. The record takes the agent's values of the same name, or of the same last word where it
 * has no property of that name (its accountingReportType the agent's docType), and its bytes are
 * kept apart, for the record; a download with an agent answers the bytes of the stored record that
 * has each text and date that the agent sends, an upload replaces that record, and an is...Exist
 * of that kind (isClosingStatementDocumentExist) finds it. An upload that answers its record and
 * sends an agent (uploadPartCertificate: a PartCertificateVO; uploadOrUpdateFTPECDoc) takes the
 * agent's values likewise, its orderNumber as its own key, its controlNumber as its ii and a date
 * as its uploadDate (an address document's documentDate) where nothing else takes them, and takes
 * the place of the stored record of its key (replace); a download named as that upload answers
 * the record's bytes (a BB2File of them: file). Also, the int get... that goes with a paged finder
 * of the same name counts what that lists (getAccountingInfoDocument).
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
        String noun = method.getName().replaceFirst("^[a-z]+", "");
        String[] word = noun.split(WORDS);
        Class found = null;
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int start = 0; found == null && start < word.length; start++) {
            for (int i = 0; found == null && i < methods.length; i++) {
                Class element = ModuleStore.elementType(methods[i]);
                // a finder's, else that of another call of the same noun (deleteDCDoc for uploadDCDoc)
                if (!(methods[i].getName().startsWith("find") || (methods[i] != method && methods[i].getName().endsWith(noun))) || element == null
                    || !element.getSimpleName().endsWith("VO") || !ModuleStore.isRecord(element)) {
                    continue;
                }
                String[] name = element.getSimpleName().replaceFirst("VO$", "").split(WORDS);
                // a word in capitals also stands for the initials of as many words (DC: Design Control)
                int n = 0;
                boolean begun = true;
                boolean shortened = false;
                for (int w = start; begun && w < word.length; w++) {
                    int initials = word[w].matches("[A-Z]{2,}") ? word[w].length() : 0;
                    String first = "";
                    for (int k = n; k < n + initials && k < name.length; k++) {
                        first += name[k].charAt(0);
                    }
                    begun = initials > 0 && first.equals(word[w]) || n < name.length && name[n].startsWith(word[w]);
                    shortened = shortened || (initials > 0 && first.equals(word[w])) || (n < name.length && name[n].length() > word[w].length());
                    n += initials > 0 && first.equals(word[w]) ? initials : 1;
                }
                found = begun && shortened && n == name.length ? element : null;
            }
        }
        named.put(method, found);
        return found;
    }

    /**
     * For the record that a void (or Object) upload made of the class that its name names (named),
     * or that an upload answering it made from an agent: sets its unset texts from the agent's of
     * the same last word, keeps the bytes that the agent sends for it, takes the agent out of what
     * is stored and (for a void or Object upload) removes the stored record that it replaces.
     * Answers the record.
     */
    synchronized Object keep(Object made, Method method, List<Object> sent) {
        boolean open = method.getReturnType() == void.class || method.getReturnType() == Object.class;
        boolean answers = !open && method.getName().startsWith("upload");
        if (made == null || (answers ? !agent(sent, made) : !open || made.getClass() != named(method))) {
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
                // an upload that answers its record: the agent's orderNumber its own key where nothing else takes it
                // (a certificate's certificateNumber), its controlNumber its ii
                if (answers && Rows.isKeyName(e.getKey()) && !(value instanceof String && e.getValue() instanceof String)) {
                    property = e.getValue() instanceof String && property == null ? ModuleStore.namedKey(made.getClass()) : e.getValue() instanceof Number ? "ii" : property;
                    value = property == null ? null : Beans.values(made).get(property);
                }
                if (("".equals(value) && e.getValue() instanceof String) || (value instanceof Number && ((Number) value).doubleValue() == 0)) {
                    Beans.set(made, property, value instanceof Number ? number(e.getValue(), value.getClass()) : e.getValue());
                }
                // and its dates (a certificate's certificateDate, the documentDate), one that none takes its uploadDate
                property = answers && property == null && e.getValue() instanceof Date ? "uploadDate" : property;
                if (answers && value == null && e.getValue() instanceof Date && property != null && Beans.values(made).containsKey(property)) {
                    Beans.set(made, property, e.getValue());
                }
                if (e.getValue() instanceof byte[] && bytes.get(made).length == 0) {
                    bytes.put(made, (byte[]) e.getValue());
                }
            }
            Object replaced = answers ? null : stored(agent, made.getClass());
            if (replaced != null) {
                store.remove(replaced);
            }
            it.remove();
        }
        return made;
    }

    /**
     * For an upload that answers its record and is sent the key of a stored one (a certificate's
     * number, a document's control number as its ii): the record made takes the stored one's
     * values that the agent leaves empty (a certificate's ii and company) and, where the agent
     * sends no file, its file, extension and length.
     */
    synchronized void replace(Object stored, Object made) {
        Map<String, Object> values = Beans.values(stored);
        for (Map.Entry<String, Object> e : Beans.values(made).entrySet()) {
            Object value = e.getValue();
            if (Beans.blank(value) || (value instanceof Number && ((Number) value).doubleValue() == 0)) {
                Beans.set(made, e.getKey(), values.get(e.getKey()));
            }
        }
        if (bytes.get(made).length == 0 && bytes.containsKey(stored)) {
            bytes.put(made, bytes.get(stored));
        }
        bytes.remove(stored);
    }

    /**
     * Whether an agent (an ...Agent) is sent beside the record made.
     */
    private static boolean agent(List<Object> sent, Object made) {
        for (int i = 0; i < sent.size(); i++) {
            if (sent.get(i) != made && sent.get(i).getClass().getSimpleName().endsWith("Agent")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The number as one of the type given (a docLength sent as a long, kept as an int).
     */
    private static Object number(Object n, Class type) {
        if (!(n instanceof Number) || type.isInstance(n)) {
            return n;
        }
        long value = ((Number) n).longValue();
        return type == Integer.class ? (Object) Integer.valueOf((int) value) : type == Short.class ? (Object) Short.valueOf((short) value)
               : type == BigDecimal.class ? (Object) BigDecimal.valueOf(value) : Long.valueOf(value);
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
        Class named = named(method) != null ? named(method) : uploaded(method);
        Class c = null;
        for (Iterator<Object> it = bytes.keySet().iterator(); c == null && it.hasNext();) {
            c = it.next().getClass() == named ? named : null;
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
     * For a download that answers a file (downloadPartCertificateFile(agent): a BB2File), one
     * holding the bytes that bytes answers and, in its texts, the record's that their names
     * shorten (ext: the certificate's extension); else null.
     */
    synchronized Object file(Method method, Object[] args) {
        Class c = uploaded(method);
        Object answer = c == null || method.getReturnType().isArray() ? null : Beans.newInstance(method.getReturnType());
        for (int i = 0; answer != null && i < args.length; i++) {
            Object record = args[i] == null || args[i].getClass().getName().startsWith("java") ? null : stored(args[i], c);
            Field[] fields = record == null ? new Field[0] : answer.getClass().getDeclaredFields();
            for (int f = 0; f < fields.length; f++) {
                for (Iterator<Map.Entry<String, Object>> it = Beans.values(record).entrySet().iterator(); fields[f].getType() == String.class && it.hasNext();) {
                    Map.Entry<String, Object> e = it.next();
                    if (e.getValue() instanceof String && RowNames.abbreviates(fields[f].getName(), e.getKey())) {
                        Rows.set(answer, fields[f].getName(), e.getValue());
                    }
                }
                if (fields[f].getType() == byte[].class) {
                    Rows.set(answer, fields[f].getName(), bytes.get(record));
                }
            }
            if (record != null) {
                return answer;
            }
        }
        return null;
    }

    /**
     * The record class that the manager's upload answers whose name, after upload or
     * uploadOrUpdate, begins the download's after download (downloadFTPECDoc:
     * uploadOrUpdateFTPECDoc's EngineeringChangeDocumentVO; downloadPartCertificateFile:
     * uploadPartCertificate's PartCertificateVO); else null.
     */
    private static Class uploaded(Method method) {
        String rest = method.getName().replaceFirst("^download", "");
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; method.getName().startsWith("download") && i < methods.length; i++) {
            String other = methods[i].getName().replaceFirst("^upload(OrUpdate)?", "");
            Class c = ModuleStore.elementType(methods[i]) != null ? ModuleStore.elementType(methods[i]) : methods[i].getReturnType();
            if (methods[i].getName().startsWith("upload") && other.length() > 0 && rest.startsWith(other) && ModuleStore.isRecord(c)) {
                return c;
            }
        }
        return null;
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
     * accountingReportType), else of those the one whose first words the name's shorten or
     * begin (poNumber: purchaseOrderNumber, recNumber: receiverNumber), else null.
     */
    private static String property(Object record, String name) {
        Map<String, Object> values = Beans.values(record);
        if (values.containsKey(name)) {
            return name;
        }
        String last = name.replaceFirst("^.*(?=[A-Z])", "");
        String stem = name.substring(0, name.length() - last.length());
        List<String> same = new ArrayList<String>();
        List<String> shortened = new ArrayList<String>();
        List<String> begun = new ArrayList<String>();
        for (Iterator<String> it = values.keySet().iterator(); it.hasNext();) {
            String property = it.next();
            String own = property.replaceFirst("^.*(?=[A-Z])", "");
            if (own.equalsIgnoreCase(last)) {
                same.add(property);
                String ownStem = property.substring(0, property.length() - own.length());
                if (stem.length() > 0 && RowNames.abbreviates(stem, ownStem)) {
                    shortened.add(property);
                }
                if (stem.length() > 0 && ownStem.startsWith(stem)) {
                    begun.add(property);
                }
            }
        }
        // of several, the one whose words the name's shorten (poNumber: purchaseOrderNumber), else begin (recNumber: receiverNumber)
        return same.size() == 1 ? same.get(0) : shortened.size() == 1 ? shortened.get(0) : begun.size() == 1 ? begun.get(0) : null;
    }
}
