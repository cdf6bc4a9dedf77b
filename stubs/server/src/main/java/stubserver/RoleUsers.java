// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BizboxUserVO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for the application server (another program): the users who hold a role. A
 * find...ByRole of rows with a userName and its count (findUsersByRole(roleID, ...),
 * getUsersCountByRole(roleID), the role list's Users link) list the users to whom the security
 * screens gave the role (Permissions: updateUser's roleIDs, addRoleToUser), the stored users
 * first, then those of the users file, each row with its user's stored values.
 */
class RoleUsers {

    /**
     * Whether the method is, or counts for, a find...ByRole whose rows have a userName
     * (findUsersByRole, getUsersCountByRole).
     */
    static boolean answers(Method method) {
        return finder(method) != null;
    }

    private static Method finder(Method method) {
        String name = method == null ? "" : method.getName().replaceFirst("^get", "find").replace("Count", "");
        Method[] methods = method == null || !name.matches("find[A-Z]\\w*ByRole") ? new Method[0]
                           : method.getDeclaringClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Class row = methods[i].getName().equals(name) ? ModuleStore.elementType(methods[i]) : null;
            if (row != null && Beans.getters(row).containsKey("userName")) {
                return methods[i];
            }
        }
        return null;
    }

    /**
     * The rows of the users who hold the role that the first argument names.
     */
    static List rows(ModuleStore store, Properties users, Map<String, Set<String>> roles, Method method, Object[] args) {
        Class row = ModuleStore.elementType(finder(method));
        Object role = args.length > 0 ? args[0] : null;
        Map<String, Object> records = new HashMap<String, Object>();
        List<String> names = names(store, users, records);
        List result = new ArrayList();
        for (int i = 0; i < names.size(); i++) {
            if (roles.containsKey(names.get(i)) && roles.get(names.get(i)).contains(role)) {
                result.add(row(row, names.get(i), records.get(names.get(i))));
            }
        }
        return result;
    }

    /**
     * The users' names, those stored first, then the users file's that are not, with each stored
     * user's record put in records under its name.
     */
    static List<String> names(ModuleStore store, Properties users, Map<String, Object> records) {
        List<String> names = new ArrayList<String>();
        List<Object> known = store.stored(BizboxUserVO.class);
        for (int i = 0; i < known.size(); i++) {
            String name = ((BizboxUserVO) known.get(i)).getUserName();
            if (name != null && !names.contains(name)) {
                names.add(name);
                records.put(name, known.get(i));
            }
        }
        for (Iterator<String> it = users.stringPropertyNames().iterator(); it.hasNext();) {
            String name = it.next();
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    private static Object row(Class row, String name, Object user) {
        Object made = Beans.newInstance(row);
        Map<String, Object> values = Beans.values(user == null ? made : user);
        for (Iterator<String> it = Beans.getters(row).keySet().iterator(); it.hasNext();) {
            String property = it.next();
            if (values.get(property) != null) {
                Rows.set(made, property, values.get(property));
            }
        }
        Rows.set(made, "userName", name);
        return made;
    }
}
