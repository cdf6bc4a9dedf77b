// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.ServerAction;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the application server (another program): a batchUpdate<i>Words</i>(value) call
 * sets the value on every stored record of the classes that its manager answers, in the property
 * of the value's type whose words begin those of the name (batchUpdateExpiredDate(date): each
 * user's expireDate, which the user screens show); a batchUpdate<i>Words</i>(arguments) call that
 * a finder of its manager lists with the same arguments, each row showing a new<i>Property</i>
 * (batchUpdatePartsListPrice(listPriceDiffPrecent, commodityCode): findPartsByPartCommodityCode,
 * newListPrice), sets each row's new value on the records of the row's key (the part's inventory's
 * listPrice, the part's engGroup), so what the list showed is stored. It computes nothing.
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

    /**
     * Whether the call is a batch update that a finder lists, which is then done, as the class
     * comment says.
     */
    static boolean listed(ModuleStore server, List<Object> store, String module, Method method, Object[] args, String user) throws Exception {
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; method.getName().startsWith("batchUpdate") && i < methods.length; i++) {
            Class row = ModuleStore.elementType(methods[i]);
            Object[] paged = Arrays.copyOf(args, args.length + 2);
            paged[args.length] = Integer.valueOf(0);
            paged[args.length + 1] = Integer.valueOf(-1);
            if (row == null || !methods[i].getName().startsWith("find") || methods[i].getParameterTypes().length != paged.length
                || !Arrays.asList(methods[i].getParameterTypes()).subList(0, args.length).equals(Arrays.asList(method.getParameterTypes()))
                || !Rows.properties(row).keySet().toString().matches(".*\\bnew[A-Z].*")) {
                continue;
            }
            List<Object> records = KeyHolders.withHeld(store);
            for (Iterator it = ((Collection) server.invoke(new ServerAction(module, methods[i].getName(), paged, methods[i].getParameterTypes()), user)).iterator(); it.hasNext();) {
                Map<String, Object> values = Beans.values(it.next());
                for (int r = 0; r < records.size(); r++) {
                    Object key = Beans.values(records.get(r)).get("pk");
                    for (Iterator<Map.Entry<String, Object>> v = key != null && values.containsValue(key) ? values.entrySet().iterator() : null; v != null && v.hasNext();) {
                        Map.Entry<String, Object> e = v.next();
                        String property = Beans.decapitalize(e.getKey().replaceFirst("^new", ""));
                        if (e.getKey().matches("new[A-Z]\\w*") && e.getValue() != null && Rows.properties(records.get(r).getClass()).containsKey(property)) {
                            Beans.set(records.get(r), property, e.getValue());
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }
}
