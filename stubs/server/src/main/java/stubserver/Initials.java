// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;

/**
 * Stand-in for the application server (another program): an add that names its record by the
 * initials of the record's class (addRma, addRmaBySalesOrder, addRmaByCustomerId: a
 * ReturnMaterialAuthorizationVO, whose number the RMA screens then find) makes a record of that
 * class, one that its manager answers or lists, where the words before By name no class of their
 * own; the words after By then name what it is made from, not what it makes.
 */
class Initials {

    /**
     * The record class whose initials (the capitals of its name without VO) are, in any case, the
     * words of the add's name before By, where those name no bb.common class with VO and the
     * manager answers or lists records of it; else null.
     */
    static Class record(Method method, String words) {
        String subject = words.replaceFirst("(?<=[a-z0-9])By[A-Z].*$", "");
        if (subject.length() < 2 || subject.matches(".*[a-z][A-Z].*")) {
            return null;
        }
        try {
            Class.forName("bb.common." + subject + "VO");
            return null;
        } catch (ClassNotFoundException ex) {
            // the words name no class of their own
        }
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Class c = ModuleStore.isRecord(methods[i].getReturnType()) ? methods[i].getReturnType() : ModuleStore.elementType(methods[i]);
            if (c != null && ModuleStore.isRecord(c) && c.getSimpleName().endsWith("VO")
                && c.getSimpleName().replaceFirst("VO$", "").replaceAll("[^A-Z]", "").equalsIgnoreCase(subject)) {
                return c;
            }
        }
        return null;
    }
}
