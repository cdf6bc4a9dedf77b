// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;

/**
 * Stand-in for the application server (another program): the records that an is<i>Noun</i>Exist
 * call asks about where its noun names no record class of its own are those of the class that the
 * manager's find...ByPk of one <i>noun</i>Number answers (isInvoiceExist(invoiceNumber): the
 * AccountsReceivableVO of findARByPk(invoiceNumber), an AR invoice), so Add CM from an invoice
 * finds a stored invoice by its number and refuses a number that no invoice has.
 */
class NumberedRecords {

    /**
     * The record class that the manager's find...ByPk of the noun's number answers; else null.
     */
    static Class named(Class manager, String noun) {
        Method[] methods = manager.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().matches("find\\w*ByPk") && methods[i].getParameterTypes().length == 1
                && methods[i].getParameters()[0].getName().equalsIgnoreCase(noun + "Number") && ModuleStore.isRecord(methods[i].getReturnType())) {
                return methods[i].getReturnType();
            }
        }
        return null;
    }
}
