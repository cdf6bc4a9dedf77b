// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.util.Iterator;

/**
 * Stand-in for the application server (another program): the user who entered a record. An added
 * record's unset enteredBy or enterBy (an NCR's, a CAR's, a PAR's, an RTV's; the add screens send
 * none) is the signed-in user, as the server sets it from the session, so that the NCR search by
 * date narrows by Entered By; so is its unset lastChangeUser (a PO survey report's, an NC code's,
 * a vendor contract price's, a swap order's), beside the lastChangeDate that the add stamps
 * (Stamps), an AR payment run's or AP check run's madeBy (their lists' Made By), and the ...edBy of
 * the step that its key names (an AR's invoicedBy, by its invoiceNumber, its Invoiced By). It
 * computes nothing else.
 */
class Enterers {

    /**
     * Sets the record's unset enteredBy, enterBy, lastChangeUser, madeBy or invoicedBy (of an invoice) to the user.
     */
    static void entered(Object made, String user) {
        // or the ...edBy of the step that its key names (an AR's invoicedBy, by its invoiceNumber)
        String key = String.valueOf(ModuleStore.namedKey(made.getClass())).replaceFirst("(Number|No|Id|ID)$", "");
        for (Iterator<String> it = Beans.getters(made.getClass()).keySet().iterator(); user != null && it.hasNext();) {
            String property = it.next();
            if ((property.matches("enter(ed)?By|lastChangeUser|madeBy") || property.equals(key + "dBy") || property.equals(key + "edBy")) && "".equals(String.valueOf(Beans.values(made).get(property)).replace("null", ""))) {
                Beans.set(made, property, user);
            }
        }
    }
}
