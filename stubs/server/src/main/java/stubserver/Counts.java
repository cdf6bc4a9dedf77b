// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;

/**
 * Stand-in for the application server (another program): the finder of a count that no finder of
 * its own name goes with (ModuleStore's count). getXCount goes with the one finder whose name is
 * findX with more words (getEmployeeCount with findEmployeeCards), else with findX with a word's
 * plural for its singular or the other way round (getEquipmentByEquipmentIdCount with
 * findEquipmentsByEquipmentId, getManufacturerECRequestsCountByPartLike with
 * findManufacturerECRequestByPartLike), that takes the count's parameter types, then a
 * languageCode where the count takes none, and then a first index and a page size.
 */
class Counts {

    /**
     * The sole such finder of the count's declaring class, else null; base is the count's name
     * without get and Count (Employee).
     */
    static Method finder(Method count, String base) {
        Method found = finder(count, base, false);
        return found != null ? found : finder(count, base, true);
    }

    /**
     * The sole finder of the count's declaring class named findX with more words, or, where
     * plural is set, with a word's plural for its singular or the other way round; else null.
     */
    private static Method finder(Method count, String base, boolean plural) {
        Method found = null;
        Method[] methods = count.getDeclaringClass().getMethods();
        Class[] types = count.getParameterTypes();
        String prefix = "find" + base;
        String singular = prefix.replaceAll("s(?=[A-Z]|$)", "");
        for (int i = 0; i < methods.length; i++) {
            String name = methods[i].getName();
            Class[] p = methods[i].getParameterTypes();
            if ((plural ? name.replaceAll("s(?=[A-Z]|$)", "").equals(singular)
                 : name.startsWith(prefix) && name.length() > prefix.length() && Character.isUpperCase(name.charAt(prefix.length())))
                && Collection.class.isAssignableFrom(methods[i].getReturnType())
                && (p.length == types.length + 2 || plural && p.length == types.length + 3 && "languageCode".equals(methods[i].getParameters()[types.length].getName()))
                && p[p.length - 2] == int.class && p[p.length - 1] == int.class
                && Arrays.equals(Arrays.copyOf(p, types.length), types)) {
                if (found != null) {
                    return null;
                }
                found = methods[i];
            }
        }
        return found;
    }
}
