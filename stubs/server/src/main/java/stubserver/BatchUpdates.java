// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the application server (another program): a batchUpdate<i>Words</i>(value) call
 * sets the value on every stored record of the classes that its manager answers, in the property
 * of the value's type whose words begin those of the name (batchUpdateExpiredDate(date): each
 * user's expireDate, which the user screens show). It computes nothing.
 */
class BatchUpdates {

    /**
     * Whether the call is such a batch update, which is then done.
     */
    static boolean set(List<Object> store, Method method, Object[] args) {
        if (!method.getName().matches("batchUpdate[A-Z]\\w*") || args.length != 1 || args[0] == null) {
            return false;
        }
        Set<Class> answered = new HashSet<Class>();
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            answered.add(ModuleStore.elementType(methods[i]) != null ? ModuleStore.elementType(methods[i]) : methods[i].getReturnType());
        }
        String[] words = method.getName().replaceFirst("^batchUpdate", "").split("(?<=[a-z0-9])(?=[A-Z])");
        for (int i = 0; i < store.size(); i++) {
            Map<String, Method> getters = Beans.getters(store.get(i).getClass());
            for (Iterator<String> it = answered.contains(store.get(i).getClass()) ? getters.keySet().iterator() : null; it != null && it.hasNext();) {
                String property = it.next();
                String[] own = Rows.capitalize(property).split("(?<=[a-z0-9])(?=[A-Z])");
                boolean named = own.length == words.length && Beans.wrap(getters.get(property).getReturnType()).isInstance(args[0]);
                for (int j = 0; named && j < words.length; j++) {
                    named = words[j].startsWith(own[j]);
                }
                if (named) {
                    Beans.set(store.get(i), property, args[0]);
                }
            }
        }
        return true;
    }
}
