// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the application server (another program): the records that an is<i>Noun</i>Exist
 * call asks about where its noun names no record class of its own are those of the class that the
 * manager's find...ByPk of one <i>noun</i>Number answers (isInvoiceExist(invoiceNumber): the
 * AccountsReceivableVO of findARByPk(invoiceNumber), an AR invoice), so Add CM from an invoice
 * finds a stored invoice by its number and refuses a number that no invoice has. Where the finder
 * names its records by initials (findARByPk) they are those whose key begins with the prefix of
 * their class's numbers (Prefixes: I26001, not the CM26001 that the same class holds, Kinds), so
 * a CM's number is no invoice.
 */
class NumberedRecords {

    /**
     * The stored records of the class that the manager's find...ByPk of the noun's number answers,
     * of those whose key begins with their class's prefix where its name gives initials (findARByPk:
     * I); else none.
     */
    static List<Object> records(List<Object> store, Class manager, String noun) {
        Method find = find(manager, noun);
        String initials = find == null ? "" : find.getName().replaceFirst("^find", "").replaceFirst("ByPk$", "");
        String key = find == null ? null : ModuleStore.namedKey(find.getReturnType());
        List<Object> records = new ArrayList<Object>();
        for (int i = 0; find != null && i < store.size(); i++) {
            if (find.getReturnType().isInstance(store.get(i)) && (!initials.matches("[A-Z]+")
                || String.valueOf(Beans.values(store.get(i)).get(key)).startsWith(Prefixes.of(find.getReturnType())))) {
                records.add(store.get(i));
            }
        }
        return records;
    }

    /**
     * The manager's find...ByPk of the noun's number that answers a record class; else null.
     */
    private static Method find(Class manager, String noun) {
        Method[] methods = manager.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().matches("find\\w*ByPk") && methods[i].getParameterTypes().length == 1
                && methods[i].getParameters()[0].getName().equalsIgnoreCase(noun + "Number") && ModuleStore.isRecord(methods[i].getReturnType())) {
                return methods[i];
            }
        }
        return null;
    }
}
