// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;

/**
 * Stand-in for the application server (another program): a record that an add named
 * add<i>Record</i>By<i>Key</i>(text, text2) makes from two texts whose parameters name none of its
 * properties (addSalesCodeByAddressId, addSalesCodeByEmployeeId, as the Add Sales Code screen sends
 * its ID and the address or employee) keeps the first as its own key (salesCodeId: the ID typed,
 * MRN, not a new number) and the second as the key that the words after By name (addressId,
 * employeeId). It computes nothing.
 */
class TypedKeys {

    /**
     * The property that the argument at index fills in a new record of class c, as the class
     * comment says; else the name given.
     */
    static String named(Class c, Method method, int index, String name) {
        Class[] types = method.getParameterTypes();
        String by = method.getName().matches("add[A-Z]\\w*By[A-Z]\\w*") ? Beans.decapitalize(method.getName().replaceFirst("^.*By", "")) : null;
        if (by == null || types.length != 2 || types[0] != String.class || types[1] != String.class || Rows.properties(c).containsKey(name)
            || !Rows.properties(c).containsKey(by) || ModuleStore.namedKey(c) == null) {
            return name;
        }
        return index == 0 ? ModuleStore.namedKey(c) : by;
    }
}
