// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the employees who may take a step,
 * each kept as a record keyed by the employee (a GeneralLedgerApprovalVO, which
 * addGeneralLedgerApproval(empId) makes for that employee, empId shortening its key employeeId).
 * isCurrentUserHas<i>Step</i><i>Initials</i>Permission() answers whether the signed-in user's
 * employee (the refId of the user's record) keys a stored record of the class whose initials are
 * those initials and the step's (ApproveGL: GeneralLedgerApproval, GLA) and whose last word is the
 * step's; getCurrentUser<i>Noun</i>Info() answers that record of the class whose name ends in the
 * noun (getCurrentUserApprovalInfo: the approver's limit).
 * A call <i>step</i><i>Noun</i>For<i>Who</i>(record) that sends a record of the class that it
 * answers (approvalNcrForQa(ncr)) takes the step as the signed-in user: the record, stored in place
 * of the stored one of its key, has its text named for the step's past and the one who
 * (dispositionApprovedQa) set to the user's true name, the first and last name of the user's
 * employee as findTrueName answers it, and its date so named (dateApprovedQa) set to today.
 */
class Approvers {

    /**
     * The permission or the signed-in user's record, or the record of a step taken for someone
     * (approvalNcrForQa), as the class comment says; null where the method is none of these, or
     * the user has no such record.
     */
    static Object answer(List<Object> records, Method method, Object[] args, String user) {
        String name = method.getName();
        if (name.matches("[a-z]+[A-Z]\\w*For[A-Z]\\w*") && args.length == 1 && method.getReturnType().isInstance(args[0])) {
            return taken(records, name, args[0], user);
        }
        boolean permission = name.matches("isCurrentUserHas[A-Z][a-z]+[A-Z]+Permission") && Beans.wrap(method.getReturnType()) == Boolean.class;
        if (!permission && !(name.matches("getCurrentUser[A-Z]\\w*Info") && method.getParameterTypes().length == 0)) {
            return null;
        }
        String[] words = name.replaceFirst("^(isCurrentUserHas|getCurrentUser)", "").replaceFirst("(Permission|Info)$", "").split("(?<=[a-z])(?=[A-Z]+$)");
        String employee = null;
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> values = Beans.values(records.get(i));
            if (records.get(i).getClass().getSimpleName().equals("BizboxUserVO") && user.equals(values.get("userName"))) {
                employee = (String) values.get("refId");
            }
        }
        for (int i = 0; employee != null && !"".equals(employee) && i < records.size(); i++) {
            Class c = records.get(i).getClass();
            String named = c.getSimpleName().replaceFirst("VO$", "");
            String last = named.replaceFirst("^.*(?=[A-Z])", "");
            String key = ModuleStore.namedKey(c);
            boolean kind = permission ? named.replaceAll("[^A-Z]", "").equals(words[1] + words[0].charAt(0))
                                        && last.startsWith(words[0].replaceFirst("e$", ""))
                           : named.endsWith(words[0]);
            if (kind && key != null && employee.equals(Beans.values(records.get(i)).get(key))) {
                return permission ? (Object) Boolean.TRUE : records.get(i);
            }
        }
        return permission ? Boolean.FALSE : null;
    }

    /**
     * The record sent for the step named (approvalNcrForQa), stamped and stored as the class
     * comment says; null where it has no text and date named for the step and the one who.
     */
    private static Object taken(List<Object> records, String name, Object record, String user) {
        String step = name.replaceFirst("[A-Z].*$", "");
        String done = Rows.capitalize(step.replaceFirst("(e|ed|al)?$", "ed")) + name.replaceFirst("^.*For", "");
        boolean stamped = false;
        for (Iterator<Map.Entry<String, Method>> it = Beans.getters(record.getClass()).entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Method> e = it.next();
            if (e.getKey().endsWith(done) && (e.getValue().getReturnType() == String.class || e.getValue().getReturnType() == Date.class)) {
                Beans.set(record, e.getKey(), e.getValue().getReturnType() == Date.class ? (Object) new Date() : trueName(records, user));
                stamped = true;
            }
        }
        if (!stamped) {
            return null;
        }
        Beans.setEmptyValues(record);
        String key = ModuleStore.namedKey(record.getClass());
        Object value = key == null ? null : Beans.values(record).get(key);
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getClass() == record.getClass() && value != null && value.equals(Beans.values(records.get(i)).get(key))) {
                records.set(i, record);
                return record;
            }
        }
        records.add(record);
        return record;
    }

    /**
     * The first and last name of the employee that the user's record names (its refId), empty
     * where it names none.
     */
    private static String trueName(List<Object> records, String user) {
        String employee = null;
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> values = Beans.values(records.get(i));
            if (records.get(i).getClass().getSimpleName().equals("BizboxUserVO") && user.equals(values.get("userName"))) {
                employee = (String) values.get("refId");
            }
        }
        for (int i = 0; employee != null && i < records.size(); i++) {
            Map<String, Object> values = Beans.values(records.get(i));
            String key = ModuleStore.namedKey(records.get(i).getClass());
            if (key != null && employee.equals(values.get(key)) && values.containsKey("lastName")) {
                return fullName(records.get(i));
            }
        }
        return "";
    }

    /**
     * The employee record's first and last name.
     */
    static String fullName(Object employee) {
        Map<String, Object> values = Beans.values(employee);
        return (values.get("firstName") + " " + values.get("lastName")).replace("null", "").trim();
    }

    /**
     * The name under which a new record of class c takes the argument of the parameter: its key
     * where the parameter's name shortens the key's word by word (empId: employeeId), or where c is
     * an approver or reviewer (...ApprovalVO, ...ReviewVO) and the parameter names none of its
     * properties (addRTVApproval(approver), addWorkOrderApproval(id): the employee typed), else the
     * parameter's own name.
     */
    static String key(Class c, String parameter) {
        String key = ModuleStore.namedKey(c);
        if (key != null && employee(c) != null && !Beans.getters(c).containsKey(parameter)) {
            return key;
        }
        String[] words = parameter.split("(?<=[a-z0-9])(?=[A-Z])");
        String[] keys = key == null ? new String[0] : key.split("(?<=[a-z0-9])(?=[A-Z])");
        boolean shortens = keys.length == words.length && !key.equals(parameter);
        for (int i = 0; shortens && i < words.length; i++) {
            shortens = keys[i].toLowerCase().startsWith(words[i].toLowerCase());
        }
        return shortens ? key : parameter;
    }

    /**
     * The employee that keys an approver or reviewer of class c (employeeId, employeeID), else null.
     */
    static String employee(Class c) {
        for (Iterator<String> it = c.getSimpleName().matches("\\w+(Approval|Review)VO") ? Beans.getters(c).keySet().iterator() : null; it != null && it.hasNext();) {
            String property = it.next();
            if (property.matches("employeeI[dD]")) {
                return property;
            }
        }
        return null;
    }
}
