// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BizboxUserVO;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the name of whoever makes a record, as
 * the server fills it in from the session. A new record's text named ...From beside the
 * ...Username that the add sets to the signed-in user (a notice's sendFrom, beside its
 * sendUsername) takes that user's name where the client leaves it empty: the first and last name
 * of the employee that the user's record names (its refId), else the user name. The notice centre
 * shows it before the user (Name&lt;user&gt;) and its received notices' search by sender name
 * narrows by it.
 */
class Senders {

    /**
     * Sets the made record's empty ...From texts that have a ...Username partner to the user's
     * name.
     */
    static void name(ModuleStore store, Object made, String user) {
        Map<String, Object> values = Beans.values(made);
        for (Iterator<Map.Entry<String, Object>> it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            String stem = e.getKey().replaceFirst("From$", "");
            Method getter = Beans.getters(made.getClass()).get(e.getKey());
            if (user != null && !stem.equals(e.getKey()) && getter != null && getter.getReturnType() == String.class
                && (e.getValue() == null || "".equals(e.getValue())) && user.equals(values.get(stem + "Username"))) {
                Beans.set(made, e.getKey(), name(store, user));
            }
        }
    }

    /**
     * The user's name: the first and last name of the stored record whose key the user's refId is
     * (its employee), else the user name.
     */
    private static String name(ModuleStore store, String user) {
        String employee = null;
        List<Object> users = store.stored(BizboxUserVO.class);
        for (int i = 0; i < users.size(); i++) {
            BizboxUserVO record = (BizboxUserVO) users.get(i);
            employee = user.equals(record.getUserName()) && record.getRefId() != null && record.getRefId().length() > 0 ? record.getRefId() : employee;
        }
        List<Object> records = store.stored(Object.class);
        for (int i = 0; employee != null && i < records.size(); i++) {
            Map<String, Object> values = Beans.values(records.get(i));
            String key = ModuleStore.namedKey(records.get(i).getClass());
            if (key != null && employee.equals(values.get(key)) && values.containsKey("lastName")) {
                String name = (values.get("firstName") + " " + values.get("lastName")).replace("null", "").trim();
                return name.length() > 0 ? name : user;
            }
        }
        return user;
    }
}
