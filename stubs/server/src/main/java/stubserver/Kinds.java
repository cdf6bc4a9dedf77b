// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a finder named for the records of one
 * number prefix of the client's order screens (ClientUtil's ORDER_SCREENS) whose get<i>Prefix</i>ByPk
 * answers a class that holds records of other prefixes too (findCMsByCustomerId, findCMByDate,
 * findCMsByCMNumber: the credit memos, which are AccountsReceivableVOs as the AR invoices are)
 * lists only the rows whose number, the key of that class (invoiceNumber), begins with the prefix
 * (CM26001, not I26001), as the client opens a number by its prefix; and rows named for a record
 * in capitals (RRMAListResult: getRRMAById's RequestForRMAVO) are those of such records alone (Kinds.own).
 * It computes nothing.
 */
class Kinds {

    /**
     * The rows of the prefix that the finder's name gives after find or get, as the class comment
     * says; else the rows.
     */
    static List<Object> narrow(Method method, List<Object> rows) {
        String noun = method.getName().replaceFirst("^(find|get)(All)?", "").replaceFirst("By[A-Z].*$", "").replaceFirst("s$", "");
        if (noun.length() == 0 || !noun.equals(noun.toUpperCase()) || !isPrefix(noun)) {
            return rows;
        }
        String key = null;
        List<Method> methods = ModuleStore.managerMethods();
        for (int i = 0; i < methods.size(); i++) {
            if (methods.get(i).getName().equals("get" + noun + "ByPk")) {
                key = ModuleStore.namedKey(methods.get(i).getReturnType());
            }
        }
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; key != null && i < rows.size(); i++) {
            Object number = Beans.values(rows.get(i)).get(key);
            if (!(number instanceof String)) {
                return rows;
            }
            if (((String) number).startsWith(noun)) {
                result.add(rows.get(i));
            }
        }
        return key == null ? rows : result;
    }

    /**
     * The rows that hold for the key that get<i>Noun</i>ById takes (rrmaNumber of getRRMAById,
     * which answers a RequestForRMAVO) the key of a stored record of the class that it answers,
     * where their class's name begins with that noun in capitals (RRMAListResult): the rows of
     * those records, not of others built into them (an AR with its invoiceNumber and SO number, an
     * RMA with its rmaNumber, no RRMA's); else all rows.
     */
    static List<Object> own(List<Object> store, List<Object> rows) {
        List<Object> result = new ArrayList<Object>();
        // each row class's key, looked up once
        Map<Class, String> keys = new HashMap<Class, String>();
        for (int i = 0; i < rows.size(); i++) {
            if (!keys.containsKey(rows.get(i).getClass())) {
                keys.put(rows.get(i).getClass(), ownKey(rows.get(i).getClass()));
            }
            String key = keys.get(rows.get(i).getClass());
            Object number = Beans.values(rows.get(i)).get(key);
            if (key == null || !Beans.values(rows.get(i)).containsKey(key) || (number != null && !"".equals(number) && keyed(store, rows.get(i).getClass(), number))) {
                result.add(rows.get(i));
            }
        }
        return result;
    }

    /**
     * The name of the one parameter of get<i>Noun</i>ById, the noun the row class's name begins
     * with in capitals (rrmaNumber of getRRMAById for RRMAListResult), else null.
     */
    private static String ownKey(Class row) {
        String get = "get" + row.getSimpleName().replaceFirst("^([A-Z]+)[A-Z][a-z].*$", "$1") + "ById";
        String key = null;
        List<Method> methods = ModuleStore.managerMethods();
        for (int m = 0; m < methods.size(); m++) {
            key = methods.get(m).getName().equals(get) && methods.get(m).getParameterTypes().length == 1 ? methods.get(m).getParameters()[0].getName() : key;
        }
        return key;
    }

    /**
     * Whether a stored record of the class that the row class's get<i>Noun</i>ById answers has
     * the number as its key.
     */
    private static boolean keyed(List<Object> store, Class row, Object number) {
        String get = "get" + row.getSimpleName().replaceFirst("^([A-Z]+)[A-Z][a-z].*$", "$1") + "ById";
        List<Method> methods = ModuleStore.managerMethods();
        for (int m = 0; m < methods.size(); m++) {
            for (int i = 0; methods.get(m).getName().equals(get) && i < store.size(); i++) {
                if (methods.get(m).getReturnType().isInstance(store.get(i))
                    && number.equals(Beans.values(store.get(i)).get(ModuleStore.namedKey(store.get(i).getClass())))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isPrefix(String noun) {
        try {
            Field field = Class.forName("bb.gui.ClientUtil").getDeclaredField("ORDER_SCREENS");
            field.setAccessible(true);
            String[][] screens = (String[][]) field.get(null);
            for (int i = 0; i < screens.length; i++) {
                if (screens[i][0].equals(noun)) {
                    return true;
                }
            }
        } catch (Exception ex) {
            // no screens: no prefix
        }
        return false;
    }
}
