// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Util;
import bb.common.InvokeException;
import bb.common.Reason;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a finder of one record (get... or
 * find..., answering one object) that is sent a key finds none where a field of the key is null
 * (an NcrApprovalPK without employee, from a user with no employee) or where no stored record has
 * the key's field values (a PartPK of no part), so the client's own refusals come. Likewise an
 * add...By<i>Initials</i>Number(number) (addCustomerFeedbackBySoNumber) is refused, with an error
 * that the client shows, where no stored record whose class has those initials (SalesOrderVO) is
 * keyed by the number; so is an add<i>Record</i>(number) whose number is named for the key of the
 * record that a ...ByPk finder answers, after a word (addCustomerFeedback(customerInvoiceNumber):
 * findARByPk(invoiceNumber), an AccountsReceivableVO), where no such stored record has it.
 */
class UnknownKeys {

    /**
     * Refuses such an add of a number that no stored record of its class has.
     */
    static void refuse(List<Object> store, Method method, Object[] args) throws InvokeException {
        String initials = method.getName().replaceFirst("^add\\w*By([A-Z][a-z]+)Number$", "$1");
        // or add<Record>(<word><Key>) (addCustomerFeedback(customerInvoiceNumber)): the record that a ...ByPk(<key>) finder answers (findARByPk(invoiceNumber))
        Class named = null;
        List<Method> methods = ModuleStore.managerMethods();
        for (int m = 0; initials.equals(method.getName()) && method.getName().startsWith("add") && ModuleStore.isRecord(method.getReturnType())
             && args.length == 1 && args[0] instanceof String && m < methods.size(); m++) {
            String key = methods.get(m).getParameterTypes().length == 1 ? methods.get(m).getParameters()[0].getName() : "";
            if (methods.get(m).getName().endsWith("ByPk") && key.endsWith("Number") && !key.equals(method.getParameters()[0].getName())
                && method.getParameters()[0].getName().endsWith(Rows.capitalize(key)) && ModuleStore.isRecord(methods.get(m).getReturnType())) {
                named = methods.get(m).getReturnType();
                initials = key.replaceFirst("Number$", "");
            }
        }
        if (initials.equals(method.getName()) || args.length != 1 || !(args[0] instanceof String)) {
            return;
        }
        for (int i = 0; i < store.size(); i++) {
            Class c = store.get(i).getClass();
            String key = ModuleStore.namedKey(c);
            if ((named != null ? named.isInstance(store.get(i)) : c.getSimpleName().replaceFirst("VO$", "").replaceAll("[^A-Z]", "").equalsIgnoreCase(initials))
                && key != null && args[0].equals(Beans.values(store.get(i)).get(key))) {
                return;
            }
        }
        throw new InvokeException(Reason.getInstance(initials.toUpperCase() + " " + args[0] + " doesn't exist"));
    }

    /**
     * Whether the call is such a finder and one of its keys names no stored record.
     */
    static boolean unknown(List<Object> store, Method method, Object[] args) {
        Class type = method.getReturnType();
        if (!method.getName().matches("(get|find)[A-Z].*") || Beans.isKeyClass(type) || type.isPrimitive()
            || type.isArray() || type.isInterface() || type.getName().startsWith("java")) {
            return false;
        }
        List<Object> records = null;
        for (int i = 0; args != null && i < args.length; i++) {
            records = records == null && Beans.isKey(args[i]) ? Rows.withNested(store) : records;
            if (Beans.isKey(args[i]) && !stored(records, Beans.fields(args[i]))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a record, or a key that it holds, has each field of the key with its value; a null
     * field matches none.
     */
    private static boolean stored(List<Object> records, Map<String, Object> key) {
        if (key.containsValue(null)) {
            return false;
        }
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> values = Beans.values(records.get(i));
            List<Map<String, Object>> candidates = new ArrayList<Map<String, Object>>();
            candidates.add(values);
            for (Iterator<Object> it = values.values().iterator(); it.hasNext();) {
                Object value = it.next();
                if (Beans.isKey(value)) {
                    candidates.add(Beans.fields(value));
                }
            }
            for (int c = 0; c < candidates.size(); c++) {
                if (has(candidates.get(c), key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether the values have each field of the key, under its name or a name that ends in it
     * (a drawing's dwgExtension for the PartDwgPK's extension), with its value (a language also as
     * the client files documents under it, en for en_US).
     */
    private static boolean has(Map<String, Object> values, Map<String, Object> key) {
        for (Iterator<Map.Entry<String, Object>> it = key.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            String sent = String.valueOf(e.getValue());
            boolean found = false;
            for (Iterator<Map.Entry<String, Object>> v = values.entrySet().iterator(); !found && v.hasNext();) {
                Map.Entry<String, Object> value = v.next();
                String name = value.getKey();
                found = (name.equals(e.getKey()) || name.endsWith(Rows.capitalize(e.getKey())))
                        && (e.getValue().equals(value.getValue()) || sent.equals(String.valueOf(value.getValue()))
                            || (e.getKey().equals("language") && BB2Util.filtrateLanguage(sent).equals(value.getValue())));
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
