// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the application server (another program): a finder named for rows of one type
 * (findCustomersByRegion, findCustomersByValidDate: the addresses whose type is CUSTOMER, beside
 * findCustomerVendorsByRegion for both) lists only the rows of that type, so the CV address
 * searches of separate customers and vendors count the customers that they list. It computes
 * nothing.
 */
class TypeNames {

    /**
     * The rows whose type is the word that the finder's name gives after find or get, in the
     * singular (Customers: CUSTOMER), where some row has that type; else the rows.
     */
    static List<Object> narrow(Method method, List<Object> rows) {
        String noun = method.getName().replaceFirst("^(find|get)(All)?", "").replaceFirst("(?<=[a-z])By[A-Z].*$", "");
        String type = noun.replaceFirst("s$", "").toUpperCase();
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; type.length() > 0 && i < rows.size(); i++) {
            if (type.equals(Beans.values(rows.get(i)).get("type"))) {
                result.add(rows.get(i));
            }
        }
        return result.isEmpty() ? rows : result;
    }
}
