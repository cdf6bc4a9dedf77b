// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Stand-in for the application server (another program): a record class whose key is a shortening
 * of its name that starts inside a word written as one (an OnloanShipperVO's lnShipperNumber: Ln
 * of Onloan) is named by that shortening too. A row class whose name begins with it
 * (LnShipperListResult) reads as one that begins with the class's name (OnloanShipperListResult),
 * so its rows are built from the on-loan shippers, never from the sales orders' shippers
 * (ShipperVO) that its other words name; and a finder's name that names the class and a key
 * ending (findOnloanShipperListResultsByOnloanShipperNumber) narrows by that key.
 */
class ShortKeys {

    /**
     * The row class's name, where it begins with the shortened key of one of the classes, with that
     * shortening written as the class's name; else its own name.
     */
    static String name(Class row, Collection<Class> classes) {
        String name = row.getSimpleName();
        for (Iterator<Class> it = classes.iterator(); it.hasNext();) {
            Class c = it.next();
            String stem = stem(c);
            if (stem != null && name.startsWith(Rows.capitalize(stem)) && name.length() > stem.length()
                && Character.isUpperCase(name.charAt(stem.length()))) {
                return c.getSimpleName().replaceFirst("VO$", "") + name.substring(stem.length());
            }
        }
        return name;
    }

    /**
     * The key of the class that the name names with a key ending (OnloanShipperNumber: an
     * OnloanShipperVO's lnShipperNumber), in the row's package, where that key is shortened and
     * the rows have it; else null.
     */
    static String property(String named, Class row, Collection<String> properties) {
        String noun = named.replaceFirst("(?i)(number|no|id)$", "");
        if (noun.length() == 0 || noun.length() == named.length() || row.getPackage() == null) {
            return null;
        }
        try {
            Class c = Class.forName(row.getPackage().getName() + "." + Rows.capitalize(noun) + "VO");
            return stem(c) != null && properties.contains(ModuleStore.namedKey(c)) ? ModuleStore.namedKey(c) : null;
        } catch (ClassNotFoundException ex) {
            return null;
        }
    }

    /**
     * The stem of the class's key where it is such a shortening: it ends in the last word of the
     * class's name, and its first word is no word of that name (lnShipper of OnloanShipper); else
     * null.
     */
    private static String stem(Class c) {
        if (Rows.isRow(c)) {
            return null;
        }
        String key = ModuleStore.namedKey(c);
        String stem = key == null ? "" : key.replaceFirst("(Number|No|Id|ID)$", "");
        String[] words = c.getSimpleName().replaceFirst("VO$", "").split("(?<=[a-z0-9])(?=[A-Z])");
        String[] own = stem.split("(?<=[a-z0-9])(?=[A-Z])");
        return stem.length() == 0 || stem.equals(key) || own.length < 2 || !stem.endsWith(words[words.length - 1])
               || Arrays.asList(words).contains(Rows.capitalize(own[0])) ? null : stem;
    }
}
