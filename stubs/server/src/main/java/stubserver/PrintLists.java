// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the signed-in user's print lists (My SO,
 * AR, PO, receiver and shipper print lists). A manager's list finder (get|find)My<i>Noun</i>PrintList
 * (findMySoPrintList, getMyShipperPrintList) answers, in the order added, a row of its element
 * class (SalesOrderListResult, ShipperListResult...) for each stored record whose number this user
 * added with the manager's add...MyPrintList (addMyPrintList, addShipperToMyPrintList) and has not
 * taken out with its delete...PrintList (the numbers sent); is...InMyPrintList tells whether the
 * number is in it. A call names its list by the words that it has where the finder has its noun
 * (Shipper), or their initials (SalesOrder: So), else the manager's only list.
 */
class PrintLists {

    private final List<Object> store;

    // user and list finder -> the numbers added, in that order
    private final Map<String, List<String>> kept = new HashMap<String, List<String>>();

    PrintLists(List<Object> store) {
        this.store = store;
    }

    /**
     * Whether the call is one of a print list's.
     */
    static boolean named(Method method) {
        return finder(method) != null;
    }

    /**
     * The answer to a print list's call, as the class comment says.
     */
    Object answer(Method method, Object[] args, String user) {
        Method finder = finder(method);
        String key = user + " " + finder;
        if (!kept.containsKey(key)) {
            kept.put(key, new ArrayList<String>());
        }
        List<String> numbers = kept.get(key);
        String name = method.getName();
        if (name.startsWith("add") && args.length == 1 && args[0] instanceof String && !numbers.contains(args[0])) {
            numbers.add((String) args[0]);
        } else if (name.startsWith("delete") && args.length == 1 && args[0] instanceof Collection) {
            numbers.removeAll((Collection) args[0]);
        } else if (name.startsWith("is")) {
            return Boolean.valueOf(args.length == 1 && numbers.contains(args[0]));
        } else if (method.equals(finder)) {
            Collection rows = (Collection) ModuleStore.emptyValue(method.getReturnType());
            for (int i = 0; i < numbers.size(); i++) {
                Object record = OrderItems.holder(store, numbers.get(i));
                Object row = record == null ? null : Rows.build(ModuleStore.elementType(method), record, store, 0);
                if (row != null) {
                    rows.add(row);
                }
            }
            return rows;
        }
        return ModuleStore.isRecord(method.getReturnType()) ? Beans.newInstance(method.getReturnType()) : null;
    }

    /**
     * The list finder that the call names, as the class comment says; else null.
     */
    private static Method finder(Method method) {
        String name = method.getName();
        if (!name.contains("PrintList")) {
            return null;
        }
        String noun = name.replaceFirst("^[a-z]+", "").replaceFirst("(To|In)?MyPrintList$", "").replaceFirst("^My(\\w*)PrintList$", "$1");
        List<Method> finders = new ArrayList<Method>();
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().matches("(get|find)My\\w*PrintList") && methods[i].getParameterTypes().length == 0
                && ModuleStore.elementType(methods[i]) != null) {
                finders.add(methods[i]);
            }
        }
        for (int i = 0; i < finders.size(); i++) {
            String own = finders.get(i).getName().replaceFirst("^(get|find)My(\\w*)PrintList$", "$2");
            if (finders.size() == 1 || own.equalsIgnoreCase(noun) || own.equalsIgnoreCase(noun.replaceAll("[^A-Z]", ""))) {
                return finders.get(i);
            }
        }
        return null;
    }
}
