// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PermissionVO;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for the application server (another program): the users' permissions, which the
 * users file names after each user's company (name=password,company,PERMISSION,...). The calls
 * for a user's permissions (find...PermissionsBySelf / ByUser and their counts) answer them, as
 * names or as PermissionVO by the declared element type; every permission named in the file is
 * stored as a PermissionVO, a leaf without parent, so that the security screens can give it to
 * roles. No permission gives a licence.
 */
class Permissions {

    private final Properties users;

    Permissions(Properties users) {
        this.users = users;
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
     * Whether the method asks for the permissions of a user: find/getPermissions[Count]BySelf or
     * ByUser.
     */
    static boolean answers(Method method) {
        return method != null && method.getName().matches("(find|get)Permissions(Count)?By(Self|User)");
    }

    /**
     * The permissions of the signed-in user (BySelf) or of the user named by the first argument
     * (ByUser): their count, or a collection of the declared element type, paged by two trailing
     * int arguments (first index, count).
     */
    Object answer(String self, Method method, Object[] args) {
        List<String> names = of(method.getName().endsWith("Self") ? self : (String) args[0]);
        if (method.getName().contains("Count")) {
            return Integer.valueOf(names.size());
        }
        Class[] types = method.getParameterTypes();
        if (types.length >= 2 && types[types.length - 2] == int.class && types[types.length - 1] == int.class) {
            int first = Math.max(0, ((Integer) args[args.length - 2]).intValue());
            int count = ((Integer) args[args.length - 1]).intValue();
            int end = count < 0 ? names.size() : (int) Math.min(names.size(), (long) first + count);
            names = first >= end ? new ArrayList<String>() : names.subList(first, end);
        }
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        boolean records = method.getGenericReturnType() instanceof ParameterizedType
                          && ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0] == PermissionVO.class;
        for (int i = 0; i < names.size(); i++) {
            result.add(records ? record(names.get(i)) : names.get(i));
        }
        return result;
    }

    private static PermissionVO record(String name) {
        PermissionVO permission = new PermissionVO();
        Rows.set(permission, "permissionId", name);
        Rows.set(permission, "permission", Boolean.TRUE);
        return permission;
    }
}
