// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.List;

/**
 * Stand-in for the application server (another program): a look-up of one record that finds
 * none by all its arguments finds it by those left where one of them is the key of a stored
 * record of another class, as the parameter that a manager's find...ByPk of that class takes,
 * and the record has no property of its name (getCurrency(currency, fy): a stored fiscal year's
 * fy, findFiscalYearSettingsByPk(fy)); that key names the period that the answer covers (the
 * year of the currency's rates), not the record, so a currency added opens in any fiscal year.
 */
class OtherKeys {

    /**
     * The arguments, those that are such a key as the class comment says left out (null).
     */
    static Object[] left(List<Object> store, Class t, Method method, Object[] args) {
        Object[] left = args.clone();
        Parameter[] parameters = method.getParameters();
        List<Method> methods = ModuleStore.managerMethods();
        for (int i = 0; i < args.length && i < parameters.length; i++) {
            String name = parameters[i].getName();
            for (int m = 0; args[i] instanceof String && !Beans.getters(t).containsKey(name) && m < methods.size(); m++) {
                Method find = methods.get(m);
                if (find.getName().matches("find\\w*ByPk") && find.getParameterTypes().length == 1
                    && find.getParameters()[0].getName().equals(name) && find.getReturnType() != t && stored(store, find.getReturnType(), name, args[i])) {
                    left[i] = null;
                }
            }
        }
        return left;
    }

    /**
     * Whether a stored record of the class holds the value under the name.
     */
    private static boolean stored(List<Object> store, Class c, String name, Object value) {
        for (int i = 0; i < store.size(); i++) {
            if (c.isInstance(store.get(i)) && value.equals(Beans.values(store.get(i)).get(name))) {
                return true;
            }
        }
        return false;
    }
}
