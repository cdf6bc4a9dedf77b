// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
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
 */
class Approvers {

    /**
     * The permission or the signed-in user's record, as the class comment says; null where the
     * method is neither, or the user has no such record.
     */
    static Object answer(List<Object> records, Method method, String user) {
        String name = method.getName();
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
     * The name under which a new record of class c takes the argument of the parameter: its key
     * where the parameter's name shortens the key's word by word (empId: employeeId), else the
     * parameter's own name.
     */
    static String key(Class c, String parameter) {
        String key = ModuleStore.namedKey(c);
        String[] words = parameter.split("(?<=[a-z0-9])(?=[A-Z])");
        String[] keys = key == null ? new String[0] : key.split("(?<=[a-z0-9])(?=[A-Z])");
        boolean shortens = keys.length == words.length && !key.equals(parameter);
        for (int i = 0; shortens && i < words.length; i++) {
            shortens = keys[i].toLowerCase().startsWith(words[i].toLowerCase());
        }
        return shortens ? key : parameter;
    }
}
