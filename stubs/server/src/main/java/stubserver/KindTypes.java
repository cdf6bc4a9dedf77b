// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a record that holds a type for each of
 * two kinds (a CustomerVendorTypeVO's customerType and vendorType), which the manager's look-up
 * get<i>Kind</i>TypeByType answers, is what add<i>Kind</i>Type(type, description) makes: with the
 * description as its comments and the other kind's type unset (null), also after an update, as its
 * pane tells the kind by the type that is set; findAll<i>Kind</i>Type lists those of that kind
 * (TypeNames). It computes nothing.
 */
class KindTypes {

    /**
     * The record class that a look-up get<i>Words</i>By... of the add's manager answers, a ...VO
     * whose name holds each of the words, where they name no class of their own
     * (addCustomerType: CustomerVendorTypeVO); else null.
     */
    static Class record(Method method, String words) {
        try {
            Class.forName(bb.common.ServerAction.class.getPackage().getName() + "." + words + "VO");
            return null;
        } catch (ClassNotFoundException ex) {
            // the words name no class of their own
        }
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Class c = methods[i].getReturnType();
            boolean holds = methods[i].getName().matches("get" + words + "By[A-Z]\\w*") && ModuleStore.isRecord(c) && c.getSimpleName().endsWith("VO");
            String[] word = words.split("(?<=[a-z0-9])(?=[A-Z])");
            for (int j = 0; holds && j < word.length; j++) {
                holds = c.getSimpleName().contains(word[j]);
            }
            if (holds) {
                return c;
            }
        }
        return null;
    }

    /**
     * Gives a type made by add<i>Kind</i>Type(type, description) its comments and unsets the other
     * kinds' types, as the class comment says.
     */
    static void made(Object made, Method method, Object[] args) {
        Map<String, Method> getters = made == null ? null : Beans.getters(made.getClass());
        String own = Beans.decapitalize(method.getName().replaceFirst("^add", ""));
        if (getters == null || !method.getName().matches("add[A-Z][a-z]+Type") || args.length != 2 || !getters.containsKey(own)
            || !getters.containsKey("comments")) {
            return;
        }
        Beans.set(made, "comments", args[1]);
        for (Iterator<String> it = getters.keySet().iterator(); it.hasNext();) {
            String property = it.next();
            if (!property.equals(own) && property.matches("[a-z]+Type") && getters.get(property).getReturnType() == String.class) {
                unset(made, property);
            }
        }
    }

    /**
     * An updated type keeps unset the other kind's type that the stored one has unset.
     */
    static void updated(Object stored, Object sent) {
        Map<String, Object> values = Beans.values(stored);
        for (Iterator<Map.Entry<String, Object>> it = values.entrySet().iterator(); stored.getClass().getSimpleName().endsWith("TypeVO") && it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            if (e.getKey().matches("[a-z]+Type") && e.getValue() == null && "".equals(Beans.values(sent).get(e.getKey()))) {
                unset(sent, e.getKey());
            }
        }
    }

    /**
     * Sets the text property to null through its setter (Beans.set sets no null).
     */
    private static void unset(Object o, String property) {
        try {
            o.getClass().getMethod("set" + Rows.capitalize(property), String.class).invoke(o, (Object) null);
        } catch (Exception ex) {
            // a text without a setter stays as it is
        }
    }
}
