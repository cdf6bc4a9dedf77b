// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BizboxUserVO;
import bb.common.DocumentAction;
import bb.common.LogMiscDocumentVO;
import bb.common.OperationLogVO;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): its operation logs, and what the lists
 * leave out by a flag or a key. Each add, update and delete that the stand-in takes (a call to a
 * module whose name begins with add, create, save, insert, make, import,
 * upload, copy, update, delete or remove, and that fails with no exception) is kept as an
 * OperationLogVO: a new id, the signed-in user with the type and employee (refId) of the user's
 * record and, as its true name, the first and last name of the record that has that key (an
 * employee card), the time, the module as its target, the method as its action and the key of
 * the record as its comment (never a password that the call sends). The log module's finders
 * list them as any finder lists stored
 * records (by a lastName, those of the employee of that last name: keyed). A find of one of their
 * texts sent a userName (findTrueName) answers it as that user's log holds it. An upload,
 * download or delete of a document sent as an agent is kept in the misc document log too.
 */
class Logs {

    private static final String TAKES = "(add|create|save|insert|make|import|upload|copy|update|delete|remove)[A-Z].*";

    private long next = 1;

    /**
     * Keeps the log of a call that the stand-in has answered, where its name says that it adds,
     * updates or deletes.
     */
    void taken(ModuleStore store, String module, Method method, Object[] args, Object result, String user) {
        // uploadPartCertificate(agent), downloadFTPECDoc(agent): the misc document log's
        documented(store, method, args == null ? new Object[0] : args, user);
        if (method == null || !method.getName().matches(TAKES)) {
            return;
        }
        OperationLogVO log = new OperationLogVO();
        user(store, log, user);
        Beans.set(log, "actionTime", new Date());
        Beans.set(log, "target", module);
        Beans.set(log, "action", method.getName());
        // a password sent (updateMyPassword(password)) is none of it
        Object[] sent = args == null ? new Object[0] : args.clone();
        for (int i = 0; i < sent.length && i < method.getParameterCount(); i++) {
            sent[i] = method.getParameters()[i].getName().toLowerCase().contains("password") ? null : sent[i];
        }
        Beans.set(log, "comment", key(result, sent));
        synchronized (this) {
            Beans.set(log, "id", Long.valueOf(next++));
        }
        Beans.setEmptyValues(log);
        store.put(log);
    }

    /**
     * Keeps, for a call that uploads, downloads or deletes a document sent as an agent that names
     * its file (a MiscDocAgent's docName), a LogMiscDocumentVO (findMiscDocLog lists them): the
     * action as the client names it (UPLOAD, DELETE, DOWNLOAD_ and the agent's docType, else the
     * download action of the misc document actions whose kind the call's name names:
     * DOWNLOAD_CERTIFICATE_DOC, of the longest such word), the agent's control and order numbers,
     * doc type, description, length (else that of its document's bytes), file name (docName),
     * extension, part, addresses and revision, the user and the time.
     */
    private static void documented(ModuleStore store, Method method, Object[] args, String user) {
        String verb = method == null ? "" : method.getName().replaceFirst("[A-Z].*$", "");
        for (int i = 0; verb.matches("upload|download|delete") && i < args.length; i++) {
            Map<String, Object> sent = args[i] == null ? null : Beans.fields(args[i]);
            if (sent == null || !args[i].getClass().getSimpleName().endsWith("Agent") || !sent.containsKey("docName")) {
                continue;
            }
            String action = verb.toUpperCase();
            String kind = sent.get("docType") == null ? "" : String.valueOf(sent.get("docType")).trim();
            String[] actions = DocumentAction.MiscDocAction.MISC_DOC_ACTION;
            // of the longest word that the name holds (downloadPartCertificateFile: CERTIFICATE, not the AR of PART)
            String named = "";
            for (int a = 0; verb.equals("download") && kind.length() == 0 && a < actions.length; a++) {
                String word = actions[a].replaceFirst("^DOWNLOAD_", "").replaceFirst("_DOC$", "");
                action = !word.equals(actions[a]) && word.length() > named.length() && method.getName().toUpperCase().contains(word) ? actions[a] : action;
                named = action.equals(actions[a]) ? word : named;
            }
            LogMiscDocumentVO log = new LogMiscDocumentVO();
            Beans.set(log, "action", verb.equals("download") && kind.length() > 0 ? action + "_" + kind : action);
            Beans.set(log, "controlNumber", sent.get("controlNumber"));
            Beans.set(log, "orderNumber", sent.get("orderNumber"));
            Beans.set(log, "orderItemNumber", sent.get("orderItemNumber"));
            Beans.set(log, "docType", sent.get("docType"));
            Beans.set(log, "description", sent.get("docDescription"));
            // the length sent, else that of the bytes sent (a certificate's)
            long length = ((Number) sent.get("docLength")).longValue();
            Beans.set(log, "docLength", BigDecimal.valueOf(length == 0 && sent.get("document") instanceof byte[] ? ((byte[]) sent.get("document")).length : length));
            // the document's name and extension, and its part
            Beans.set(log, "docFileName", sent.get("docName"));
            for (String property : new String[] {"extension", "partNumber", "partType", "partFrom"}) {
                Beans.set(log, property, sent.get(property));
            }
            Beans.set(log, "lanIp", sent.get("lanIp"));
            Beans.set(log, "macAddress", sent.get("macAdd"));
            Beans.set(log, "rv", sent.get("revision"));
            Beans.set(log, "lastChangeUser", user);
            Beans.set(log, "lastchangeDate", new Date());
            Beans.setEmptyValues(log);
            store.put(null, log);
        }
    }

    /**
     * What a find call that answers a text, named for a text of the logs and sent a userName
     * (findTrueName), answers: that text as the log of that user's call holds it (the true name,
     * empty where the user has no employee); else null.
     */
    static Object named(ModuleStore store, Method method, Object[] args) {
        if (!method.getName().startsWith("find") || method.getReturnType() != String.class || args.length != 1
            || !"userName".equals(method.getParameters()[0].getName())) {
            return null;
        }
        Method getter = Beans.getters(OperationLogVO.class).get(Beans.decapitalize(method.getName().replaceFirst("^find", "")));
        if (getter == null || getter.getReturnType() != String.class) {
            return null;
        }
        OperationLogVO log = new OperationLogVO();
        user(store, log, (String) args[0]);
        Beans.setEmptyValues(log);
        return Beans.get(log, getter);
    }

    /**
     * Sets the log's user: the name, and the type, employee (refId) and true name of the user's
     * record.
     */
    private static void user(ModuleStore store, OperationLogVO log, String user) {
        Beans.set(log, "userName", user);
        List<Object> users = store.stored(BizboxUserVO.class);
        for (int i = 0; i < users.size(); i++) {
            BizboxUserVO record = (BizboxUserVO) users.get(i);
            if (record.getUserName().equals(user)) {
                Beans.set(log, "type", Byte.valueOf((byte) record.getType()));
                Beans.set(log, "employeeID", record.getRefId());
            }
        }
        List<Object> records = store.stored(Object.class);
        for (int i = 0; log.getEmployeeID() != null && i < records.size(); i++) {
            Map<String, Object> values = Beans.values(records.get(i));
            String key = ModuleStore.namedKey(records.get(i).getClass());
            if (key != null && log.getEmployeeID().equals(values.get(key)) && values.containsKey("lastName")) {
                Beans.set(log, "trueName", (values.get("firstName") + " " + values.get("lastName")).replace("null", "").trim());
            }
        }
    }

    /**
     * The key of what a call took: the text or number that it answered, else the key of the first
     * record that it answered or was sent, else the first text or number sent (deletePart's
     * partNumber); a key class's fields joined by a slash.
     */
    private static String key(Object result, Object[] args) {
        List<Object> candidates = new ArrayList<Object>();
        candidates.add(result);
        for (int i = 0; i < args.length; i++) {
            candidates.add(args[i]);
            if (args[i] instanceof Collection && !((Collection) args[i]).isEmpty()) {
                candidates.add(((Collection) args[i]).iterator().next());
            }
        }
        for (int i = 0; i < candidates.size(); i++) {
            Object o = candidates.get(i);
            String name = o == null || o.getClass().isArray() || o.getClass().getName().startsWith("java") ? null
                          : ModuleStore.namedKey(o.getClass());
            Object key = name == null ? null : Beans.values(o).get(name);
            if (key != null && !"".equals(text(key))) {
                return text(key);
            }
        }
        for (int i = 0; i < candidates.size(); i++) {
            Object o = candidates.get(i);
            if ((o instanceof String || o instanceof Number || Beans.isKey(o)) && !"".equals(text(o))) {
                return text(o);
            }
        }
        return "";
    }

    private static String text(Object value) {
        if (!Beans.isKey(value)) {
            return String.valueOf(value).trim();
        }
        StringBuilder text = new StringBuilder();
        for (Iterator<Object> it = Beans.fields(value).values().iterator(); it.hasNext();) {
            text.append(text.length() == 0 ? "" : "/").append(it.next());
        }
        return text.toString();
    }

    /**
     * The values of a record that links rows by a key property of the same name (Rows.linked),
     * with, under each key name of the rows that names the record's class and that it lacks (a
     * log's employeeID for an EmployeeCardVO), the record's own key.
     */
    static Map<String, Object> keyed(Map<String, Object> values, Class record, List<String> keys) {
        Map<String, Object> result = new LinkedHashMap<String, Object>(values);
        String key = ModuleStore.namedKey(record);
        for (int i = 0; key != null && i < keys.size(); i++) {
            String stem = keys.get(i).replaceFirst("(Number|No|Id|ID|Code)$", "").toLowerCase();
            if (!result.containsKey(keys.get(i)) && stem.length() > 0 && record.getSimpleName().toLowerCase().startsWith(stem)) {
                result.put(keys.get(i), values.get(key));
            }
        }
        return result;
    }

    /**
     * The rows that a finder lists before its arguments narrow them (ModuleStore.find, count):
     * the stored T, else T built from the stored records, leaving out the records flagged deleted
     * (unless its name says Deleted, then the others) where T has no such flag itself
     * (ManufacturerAddressInfoVO rows of ManufacturerAddressVO), a findAll<i>Record</i>s' rows only from
     * those records (findAllPfReceivers: PfReceiverVO; findPfReceiversOpenByVendorId, whose rows' name abbreviates theirs), and, where its name says Open,
     * those whose status is CLOSED or CANCELLED (Finders.lists); and where its name is
     * find[All][Not]WORDs of rows named ...s that have a key named WORD + Id (findAllEmployeeLogs:
     * the operation logs' employeeID), those whose key is set (with Not, those whose key is blank).
     */
    static List<Object> listed(List<Object> store, List<Object> stored, Class t, Method finder) {
        List<Object> rows = stored;
        boolean deleted = finder.getName().contains("Deleted");
        if (stored.isEmpty() && !t.isInterface() && !Modifier.isAbstract(t.getModifiers())) {
            List<Object> records = new ArrayList<Object>();
            for (int i = 0; i < store.size(); i++) {
                Object flag = Beans.values(store.get(i)).get("deleted");
                if ((Rows.properties(t).containsKey("deleted") || !(flag instanceof Boolean) || ((Boolean) flag).booleanValue() == deleted)
                    && Finders.lists(finder, store.get(i))) {
                    records.add(store.get(i));
                }
            }
            // findOpenPurchaseOrder: no row from the receivers of a PO that is CLOSED (DoneOrders)
            DoneOrders.leave(store, records, t, finder);
            // findAllPfReceivers, and findPfReceiversOpenByVendorId of rows whose name abbreviates theirs (PrReceiverListResult): rows only of the records that its name names (PfReceiverVO), none where none is stored
            Class named = Stock.named(finder.getName().replaceFirst("^find(All)?", "").replaceFirst("s(Open)?(By[A-Z]\\w*)?$", "") + "VO");
            rows = named != null && (finder.getName().startsWith("findAll") || Rows.names(t.getSimpleName(), named) && !t.getSimpleName().contains(named.getSimpleName().replaceFirst("VO$", ""))) && Rows.isRow(t) ? Rows.build(records, t, 0, false, named) : Rows.objectsOf(records, t, 0);
        }
        String noun = t.getSimpleName().replaceFirst("(VO|Result)$", "");
        String name = finder.getName().replaceFirst("^find(All)?(Not)?", "");
        String word = "";
        for (int end = noun.length() - 1; end > 0 && word.length() == 0; end--) {
            if (Character.isUpperCase(noun.charAt(end)) && name.endsWith(noun.substring(end) + "s")) {
                word = name.substring(0, name.length() - noun.length() + end - 1);
            }
        }
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            boolean keyed = true;
            for (Map.Entry<String, Object> e : Beans.values(rows.get(i)).entrySet()) {
                if (word.length() > 0 && e.getKey().equalsIgnoreCase(word + "Id")) {
                    keyed = e.getValue() != null && String.valueOf(e.getValue()).trim().length() > 0;
                    keyed = keyed != finder.getName().matches("find(All)?Not[A-Z].*");
                }
            }
            if (keyed && Finders.lists(finder, rows.get(i)) && Finders.cancelled(finder, rows.get(i))) {
                result.add(rows.get(i));
            }
        }
        return result;
    }
}
