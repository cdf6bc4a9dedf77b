// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a row class's name may name its record
 * class by initials (ApCheckRunListResult: an AccountPayableCheckRunVO, Ap standing for Account
 * Payable; RMAItemListResult: a ReturnMaterialAuthorizationItemVO), so that it is named for that
 * record as much as a SalesOrderItemListResult is for a SalesOrderItemVO (Finders.built). It
 * computes nothing.
 */
class RecordInitials {

    private static final Map<String, Boolean> NAMED = new HashMap<String, Boolean>();

    /**
     * Whether the words name a record class that the managers answer or list, each word the same
     * as one of the class's words or, in any case, the initials of several of them in turn.
     */
    static synchronized boolean names(String[] words, int count) {
        String key = Arrays.asList(words).subList(0, Math.max(0, count)).toString();
        if (!NAMED.containsKey(key)) {
            NAMED.put(key, Boolean.valueOf(count > 0 && find(words, count)));
        }
        return NAMED.get(key).booleanValue();
    }

    /**
     * Whether a row of class t may be built from a record of class c: not where t's name names
     * a record class by initials only (ApCheckRunListResult: AccountPayableCheckRunVO, no
     * ApCheckRunVO) that is neither c (a PO, which gives it its poNumber) nor the record that holds
     * c as its items (a check run's items: a row for each AP that the run paid).
     */
    static boolean builtFrom(Class t, Class c) {
        // of capitals, the last begins the next word (RMAItemListResult: RMA Item, a ReturnMaterialAuthorizationItemVO, not an RMAReceiverVO)
        return builtFrom(t, c, "(?<=[a-z0-9])(?=[A-Z])") && builtFrom(t, c, "(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])");
    }

    private static boolean builtFrom(Class t, Class c, String split) {
        String[] words = t.getSimpleName().split(split);
        int count = words.length - 2;
        String name = Arrays.asList(words).subList(0, Math.max(0, count)).toString().replaceAll("[\\[\\], ]", "");
        return !Rows.isRow(t) || !names(words, count) || isClass("bb.common." + name + "VO")
               || abbreviate(words, 0, count, c.getSimpleName().replaceFirst("VO$", "").split("(?<=[a-z0-9])(?=[A-Z])"), 0)
               || abbreviate(words, 0, count, c.getSimpleName().replaceFirst("ItemVO$", "").split("(?<=[a-z0-9])(?=[A-Z])"), 0);
    }

    private static boolean isClass(String name) {
        try {
            return Class.forName(name) != null;
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }

    private static boolean find(String[] words, int count) {
        List<Method> methods = ModuleStore.managerMethods();
        for (int i = 0; i < methods.size(); i++) {
            Method m = methods.get(i);
            Class c = ModuleStore.isRecord(m.getReturnType()) ? m.getReturnType() : ModuleStore.elementType(m);
            if (c != null && !Rows.isRow(c) && ModuleStore.isRecord(c) && c.getSimpleName().endsWith("VO")
                && abbreviate(words, 0, count, c.getSimpleName().replaceFirst("VO$", "").split("(?<=[a-z0-9])(?=[A-Z])"), 0)) {
                return true;
            }
        }
        return false;
    }

    private static boolean abbreviate(String[] words, int w, int count, String[] names, int n) {
        if (w == count || n == names.length) {
            return w == count && n == names.length;
        }
        if (words[w].equals(names[n]) && abbreviate(words, w + 1, count, names, n + 1)) {
            return true;
        }
        String initials = "";
        for (int k = n; k < names.length; k++) {
            initials += names[k].charAt(0);
            if (k > n && initials.equalsIgnoreCase(words[w]) && abbreviate(words, w + 1, count, names, k + 1)) {
                return true;
            }
        }
        return false;
    }
}
