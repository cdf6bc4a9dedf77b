// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BizboxUserVO;
import bb.common.PermissionVO;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for the application server (another program): the users' permissions, which the
 * users file names after each user's company (name=password,company,PERMISSION,...). The calls
 * for a user's permissions (find...PermissionsBySelf / ByUser and their counts) answer them, as
 * names or as PermissionVO by the declared element type; every permission named in the file is
 * stored as a PermissionVO, a leaf without parent, so that the security screens can give it to
 * roles. No permission gives a licence.
 * A user's roles are those that the security screens give: the role ids that a call sends with
 * the user's record under the plural of roleId (updateUser(vo, roleIDs)) are the user's roles,
 * and a call that takes a roleId and a userName gives (add...), takes back (remove..., delete...)
 * or tells (is...) one. The user's roles (find/getRoles[Count]BySelf / ByUser) are the rows of
 * the roles so given; the permissions of a user (BySelf, those that the client checks for the
 * signed-in user, and ByUser) also those that the user's roles hold. A get<i>Noun</i>BySelf() of a
 * record with a userName (getUserBySelf) answers the signed-in user's stored record.
 * A find...ByPermission of rows with a userName and its count (findUserRoleByPermission,
 * findUsersByPermission) list the users who hold the permission, through their roles or the
 * users file (holders).
 */
class Permissions {

    private final Properties users;

    private final ModuleStore store;

    // user name -> the ids of the roles given to the user
    private final Map<String, Set<String>> roles = new HashMap<String, Set<String>>();

    Permissions(Properties users, ModuleStore store) {
        this.users = users;
        this.store = store;
    }

    /**
     * The permissions that the users file names for the user.
     */
    List<String> of(String user) {
        List<String> result = new ArrayList<String>();
        String entry = user == null ? null : users.getProperty(user);
        String[] parts = entry == null ? new String[0] : entry.split(",");
        for (int i = 2; i < parts.length; i++) {
            if (parts[i].trim().length() > 0) {
                result.add(parts[i].trim());
            }
        }
        return result;
    }

    /**
     * Stores a PermissionVO for each permission that the users file names.
     */
    void store(ModuleStore store) {
        Set<String> names = new LinkedHashSet<String>();
        for (Iterator<String> it = users.stringPropertyNames().iterator(); it.hasNext();) {
            names.addAll(of(it.next()));
        }
        for (Iterator<String> it = names.iterator(); it.hasNext();) {
            store.put(record(it.next()));
        }
    }

    /**
     * Whether the method asks for the permissions or roles of a user, find/get(Permissions|Roles)
     * [Count]BySelf or ByUser, or takes a roleId and a userName.
     */
    static boolean answers(Method method) {
        return method != null && (method.getName().matches("(find|get)(Permissions|Roles)(Count)?By(Self|User)")
                                  || Arrays.asList(names(method)).containsAll(Arrays.asList("roleId", "userName")) || own(method)
                                  || holders(method) != null || RoleUsers.answers(method));
    }

    /**
     * The finder of the users who hold a permission that the method is or counts for: a
     * find...ByPermission whose rows have a userName (findUsersByPermission,
     * findUserRoleByPermission), or the get...CountByPermission of such a finder
     * (getUserRoleCountByPermission); else null.
     */
    private static Method holders(Method method) {
        String name = method == null ? "" : method.getName().replaceFirst("^get", "find").replace("Count", "");
        Method[] methods = method == null || !name.matches("find[A-Z]\\w*ByPermission") ? new Method[0]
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
     * Whether the method asks for the signed-in user's own record: get<i>Noun</i>BySelf() of a
     * record with a userName (getUserBySelf).
     */
    private static boolean own(Method method) {
        return method.getName().matches("get[A-Z]\\w*BySelf") && method.getParameterTypes().length == 0
               && Beans.getters(method.getReturnType()).containsKey("userName");
    }

    private static String[] names(Method method) {
        Parameter[] parameters = method.getParameters();
        String[] names = new String[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            names[i] = parameters[i].getName();
        }
        return names;
    }

    /**
     * Where a call sends a user's record with role ids under the plural of roleId, makes them the
     * user's roles.
     */
    synchronized void give(Method method, Object[] args) {
        String[] names = method == null || args == null ? new String[0] : names(method);
        for (int i = 0; i < names.length && i < args.length; i++) {
            for (int j = 0; names[i].equalsIgnoreCase("roleIds") && args[i] instanceof String[] && j < args.length; j++) {
                if (args[j] instanceof BizboxUserVO) {
                    roles.put(((BizboxUserVO) args[j]).getUserName(), new LinkedHashSet<String>(Arrays.asList((String[]) args[i])));
                }
            }
        }
    }

    /**
     * The ids of the roles given to the user.
     */
    private Set<String> roles(String user) {
        if (!roles.containsKey(user)) {
            roles.put(user, new LinkedHashSet<String>());
        }
        return roles.get(user);
    }

    /**
     * The permissions (and those of the user's roles) or the rows of the roles of the
     * signed-in user (BySelf) or of the user named by the first argument (ByUser): their count, or
     * a collection of the declared element type, paged by two trailing int arguments (first
     * index, count); for a call that takes a roleId and a userName, whether the user has the role,
     * or nothing after giving it or taking it back; the signed-in user's own record (own).
     */
    synchronized Object answer(String self, Method method, Object[] args) {
        List<Object> users = own(method) ? store.stored(method.getReturnType()) : new ArrayList<Object>();
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getClass() == method.getReturnType() && self.equals(Beans.values(users.get(i)).get("userName"))) {
                return users.get(i);
            }
        }
        if (own(method)) {
            return null;
        }
        if (holders(method) != null) {
            return page(method, args, holders(method, args));
        }
        if (RoleUsers.answers(method)) {
            return page(method, args, RoleUsers.rows(store, this.users, roles, method, args));
        }
        String user = method.getName().endsWith("Self") ? self : (String) args[0];
        List<String> parameters = Arrays.asList(names(method));
        if (parameters.contains("roleId") && parameters.contains("userName")) {
            // addRoleToUser, removeRoleFromUser, isUserRoleExist
            String role = (String) args[parameters.indexOf("roleId")];
            Set<String> given = roles((String) args[parameters.indexOf("userName")]);
            if (method.getName().startsWith("is")) {
                return Boolean.valueOf(given.contains(role));
            }
            if (method.getName().startsWith("add")) {
                given.add(role);
            } else if (method.getName().matches("(remove|delete).*")) {
                given.remove(role);
            }
            return ModuleStore.emptyValue(method.getReturnType());
        }
        List names = new ArrayList();
        Method[] finders = method.getDeclaringClass().getMethods();
        for (int f = 0; method.getName().contains("Roles") && f < finders.length; f++) {
            // the rows of the roles given to the user, those that the finder of the same name lists
            if (finders[f].getName().equals(method.getName().replaceFirst("^get", "find").replace("Count", ""))
                && ModuleStore.elementType(finders[f]) != null) {
                Class row = ModuleStore.elementType(finders[f]);
                List<Object> rows = Rows.objectsOf(store.stored(Object.class), row, 0);
                for (int i = 0; i < rows.size(); i++) {
                    if (roles(user).contains(Beans.values(rows.get(i)).get("roleId")) && !names.contains(rows.get(i))) {
                        names.add(rows.get(i));
                    }
                }
            }
        }
        names.addAll(method.getName().contains("Roles") ? new ArrayList<String>() : of(user));
        // the permissions that the user's roles hold (a role's RolePermissionVO)
        List<Object> stored = store.stored(Object.class);
        for (int i = 0; method.getName().matches(".*Permissions(Count)?By(User|Self)") && i < stored.size(); i++) {
            Map<String, Object> values = Beans.values(stored.get(i));
            for (Iterator<Object> it = roles(user).contains(values.get("roleId")) ? values.values().iterator() : null; it != null && it.hasNext();) {
                Object held = it.next();
                for (Iterator h = held instanceof Collection ? ((Collection) held).iterator() : null; h != null && h.hasNext();) {
                    Object permission = Beans.values(h.next()).get("permissionId");
                    if (permission instanceof String && !names.contains(permission)) {
                        names.add((String) permission);
                    }
                }
            }
        }
        if (method.getName().contains("Count")) {
            return Integer.valueOf(names.size());
        }
        Class[] types = method.getParameterTypes();
        if (types.length >= 2 && types[types.length - 2] == int.class && types[types.length - 1] == int.class) {
            int first = Math.max(0, ((Integer) args[args.length - 2]).intValue());
            int count = ((Integer) args[args.length - 1]).intValue();
            int end = count < 0 ? names.size() : (int) Math.min(names.size(), (long) first + count);
            names = first >= end ? new ArrayList() : names.subList(first, end);
        }
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        boolean records = ModuleStore.elementType(method) == PermissionVO.class;
        for (int i = 0; i < names.size(); i++) {
            result.add(records ? record((String) names.get(i)) : names.get(i));
        }
        return result;
    }

    /**
     * The rows of the users who hold the permission that the first argument names (by its
     * beginning; blank, ALL or % names all), through the roles given to them or, for the users
     * file's users, the file's own permissions: for rows with a roleId one a user, role (none for
     * the file's) and permission, with the role's name in the language argument, else one a user.
     */
    private List holders(Method method, Object[] args) {
        Class row = ModuleStore.elementType(holders(method));
        String asked = args.length > 0 && args[0] instanceof String ? ((String) args[0]).trim() : "";
        asked = asked.equals("ALL") ? "" : asked.replaceFirst("%$", "");
        List<String> parameters = Arrays.asList(names(method));
        Object language = parameters.contains("language") ? args[parameters.indexOf("language")] : null;
        List<Object> stored = store.stored(Object.class);
        // the users: those stored, then the users file's that are not
        Map<String, Object> records = new HashMap<String, Object>();
        List<String> names = RoleUsers.names(store, users, records);
        List result = new ArrayList();
        boolean roleRows = Beans.getters(row).containsKey("roleId");
        for (int u = 0; u < names.size(); u++) {
            String user = names.get(u);
            List<String[]> held = new ArrayList<String[]>();
            for (Iterator<String> r = roles(user).iterator(); r.hasNext();) {
                String role = r.next();
                for (int i = 0; i < stored.size(); i++) {
                    Map<String, Object> values = Beans.values(stored.get(i));
                    if (role.equals(values.get("roleId"))) {
                        held.addAll(permissions(role, values, language));
                    }
                }
            }
            List<String> own = of(user);
            for (int i = 0; i < own.size(); i++) {
                held.add(new String[] {own.get(i), null, null});
            }
            for (int i = 0; i < held.size() && (roleRows || result.size() == 0 || !user.equals(Beans.values(result.get(result.size() - 1)).get("userName"))); i++) {
                if (held.get(i)[0].startsWith(asked)) {
                    Object made = Beans.newInstance(row);
                    Map<String, Object> values = records.containsKey(user) ? Beans.values(records.get(user)) : new HashMap<String, Object>();
                    for (Iterator<String> it = Beans.getters(row).keySet().iterator(); it.hasNext();) {
                        String name = it.next();
                        if (values.get(name) != null) {
                            Rows.set(made, name, values.get(name));
                        }
                    }
                    Rows.set(made, "userName", user);
                    if (roleRows) {
                        Rows.set(made, "permissionId", held.get(i)[0]);
                        Rows.set(made, "roleId", held.get(i)[1]);
                        Rows.set(made, "roleName", held.get(i)[2]);
                    }
                    result.add(made);
                }
            }
        }
        return result;
    }

    /**
     * The permissions that a role's record holds (its RolePermissionVOs), each with the role's id
     * and its name in the language (its RoleDescriptionVO of that language, else its first).
     */
    private static List<String[]> permissions(String role, Map<String, Object> values, Object language) {
        List<String> ids = new ArrayList<String>();
        String name = null;
        for (Iterator<Object> it = values.values().iterator(); it.hasNext();) {
            Object held = it.next();
            for (Iterator h = held instanceof Collection ? ((Collection) held).iterator() : null; h != null && h.hasNext();) {
                Map<String, Object> item = Beans.values(h.next());
                Object pk = item.get("pk");
                Object itemLanguage = pk == null ? null : Beans.values(pk).get("language");
                if (item.get("permissionId") instanceof String || (pk != null && Beans.values(pk).get("permissionId") instanceof String)) {
                    String id = (String) (item.get("permissionId") instanceof String ? item.get("permissionId") : Beans.values(pk).get("permissionId"));
                    if (!ids.contains(id)) {
                        ids.add(id);
                    }
                } else if (item.get("roleName") instanceof String && (name == null || itemLanguage != null && itemLanguage.equals(language))) {
                    name = (String) item.get("roleName");
                }
            }
        }
        List<String[]> result = new ArrayList<String[]>();
        for (int i = 0; i < ids.size(); i++) {
            result.add(new String[] {ids.get(i), role, name});
        }
        return result;
    }

    /**
     * The rows' count for a count call, else the rows paged by two trailing int arguments (first
     * index, count) in a collection of the declared type.
     */
    private static Object page(Method method, Object[] args, List rows) {
        if (method.getName().contains("Count")) {
            return Integer.valueOf(rows.size());
        }
        Class[] types = method.getParameterTypes();
        if (types.length >= 2 && types[types.length - 2] == int.class && types[types.length - 1] == int.class) {
            int first = Math.max(0, ((Integer) args[args.length - 2]).intValue());
            int count = ((Integer) args[args.length - 1]).intValue();
            int end = count < 0 ? rows.size() : (int) Math.min(rows.size(), (long) first + count);
            rows = first >= end ? new ArrayList() : rows.subList(first, end);
        }
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        result.addAll(rows);
        return result;
    }

    private static PermissionVO record(String name) {
        PermissionVO permission = new PermissionVO();
        Rows.set(permission, "permissionId", name);
        Rows.set(permission, "permission", Boolean.TRUE);
        return permission;
    }
}
