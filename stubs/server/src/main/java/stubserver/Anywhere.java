// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;

/**
 * Stand-in for the application server (another program): a search text that matches anywhere in
 * the text that it names, not only at its beginning. A finder whose name, or whose text
 * parameter's name, says Inside or Contain(s) (findPartsByDescriptionInside,
 * findToolsByDescriptionInside, findPartsByManufacturerPn(manufacturerPnContains)) lists the rows
 * whose text holds its text anywhere ("VALVE" for "RED VALVE BODY"). Rows.narrow turns this on for
 * the argument that it narrows by, and off again when it returns.
 */
class Anywhere {

    private static final String NAMED = ".*(Inside|inside|Contain|contain).*";

    private static final ThreadLocal<Boolean> ON = new ThreadLocal<Boolean>();

    /**
     * Whether the finder's name or the parameter's says Inside or Contain(s).
     */
    static boolean named(Method method, String parameter) {
        return method.getName().matches(NAMED) || (parameter != null && parameter.matches(NAMED));
    }

    /**
     * Turns matching anywhere on or off for the texts that Rows.narrow matches next.
     */
    static void set(boolean on) {
        if (on) {
            ON.set(Boolean.TRUE);
        } else {
            ON.remove();
        }
    }

    /**
     * Whether matching anywhere is on and the stored text holds the search text.
     */
    static boolean holds(String value, String text) {
        return ON.get() != null && value != null && text != null && value.contains(text);
    }
}
