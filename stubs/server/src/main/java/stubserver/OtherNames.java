// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the texts and dates that a new record
 * takes from the values of an agent sent (an ...Agent) under another name, where the agent has no
 * value of the same name. Its text or date that is still empty and not a key takes the value sent
 * whose name ends in its name (a ship list's description the newShipListDescription), or is its
 * name and Number (an AP's vendorInvoice the vendorInvoiceNumber); a numbered
 * one (date1, date2) takes, in turn, those whose names end in its name without the number, a
 * span's start before its end (startDate, endDate); and a text still empty then takes the one
 * number sent (a text named ...Number), under no name of the record, of the same first word where
 * it is the record's one such text and the agent sends other texts or dates of that first word
 * under the record's own names (a receiver's vendorPackage the vendorShipperNumber, beside its
 * vendorInvoice and vendorShipDate), or where that word alone names it (a receiver's tracking the
 * trackingNumber). A record of what a customer returns (an RMA receiver) takes the agent's vendor
 * invoice and shipper as its customer DM and shipper (customerDm, customerShipper, their dates).
 */
class OtherNames {

    // what a customer sends back (an RMA receiver's DM and shipper) under the receiving agent's names of a vendor's
    private static final String[][] RETURNED = {{"vendorInvoice", "customerDm"}, {"vendorInvoiceDate", "customerDmDate"},
        {"vendorShipperNumber", "customerShipper"}, {"vendorShipDate", "customerShipperDate"}};

    /**
     * Sets the made record's empty texts and dates from the values that the agents sent hold
     * under other names (see the class comment).
     */
    static void fill(Object[] args, Object made) {
        Map<String, Object> source = new HashMap<String, Object>();
        for (int a = 0; a < args.length; a++) {
            if (args[a] != null && args[a].getClass().getSimpleName().endsWith("Agent")) {
                source.putAll(Beans.fields(args[a]));
                source.putAll(Beans.values(args[a]));
            }
        }
        Map<String, Method> getters = Beans.getters(made.getClass());
        for (int i = 0; i < RETURNED.length; i++) {
            Object value = getters.containsKey(RETURNED[i][0]) || !getters.containsKey(RETURNED[i][1]) ? null : source.remove(RETURNED[i][0]);
            if (value != null && !"".equals(value) && (Beans.values(made).get(RETURNED[i][1]) == null || "".equals(Beans.values(made).get(RETURNED[i][1])))) {
                Beans.set(made, RETURNED[i][1], value);
            }
        }
        List<String> spare = new ArrayList<String>();
        for (Map.Entry<String, Object> e : source.entrySet()) {
            if (!getters.containsKey(e.getKey()) && (e.getValue() instanceof Date || (e.getValue() instanceof String && !"".equals(e.getValue())))) {
                spare.add(e.getKey());
            }
        }
        // a span's start first and its end last
        List<String> ordered = new ArrayList<String>();
        for (int k = 0; k < 3; k++) {
            for (int i = 0; i < spare.size(); i++) {
                int place = spare.get(i).matches("(start|from|begin)[A-Z].*") ? 0 : spare.get(i).matches("(end|to)[A-Z].*") ? 2 : 1;
                if (place == k) {
                    ordered.add(spare.get(i));
                }
            }
        }
        List<String> empty = new ArrayList<String>();
        for (Map.Entry<String, Method> e : getters.entrySet()) {
            Class type = e.getValue().getReturnType();
            Object value = Beans.get(made, e.getValue());
            if ((type == String.class || type == Date.class) && (value == null || "".equals(value)) && !Rows.isKeyName(e.getKey())
                && !source.containsKey(e.getKey())) {
                empty.add(e.getKey());
            }
        }
        for (int i = 0; i < empty.size(); i++) {
            String p = empty.get(i);
            Class type = getters.get(p).getReturnType();
            String stem = p.replaceFirst("\\d+$", "");
            List<String> ends = new ArrayList<String>();
            for (int j = 0; j < ordered.size(); j++) {
                // or is its name and Number (an AP's vendorInvoice the vendorInvoiceNumber)
                if ((ordered.get(j).endsWith(Rows.capitalize(stem)) || ordered.get(j).equals(p + "Number")) && type.isInstance(source.get(ordered.get(j)))) {
                    ends.add(ordered.get(j));
                }
            }
            // unnumbered: the one value so named; numbered: the n-th
            int n = stem.equals(p) ? 1 : Integer.parseInt(p.substring(stem.length()));
            if ((stem.equals(p) ? ends.size() == 1 : n <= ends.size()) && n >= 1) {
                Beans.set(made, p, source.get(ends.get(n - 1)));
                spare.remove(ends.get(n - 1));
                empty.set(i, null);
            }
        }
        // the one empty text of the same first word
        for (int j = 0; j < spare.size(); j++) {
            String s = spare.get(j);
            String p = null;
            int found = 0;
            String first = s.endsWith("Number") ? s.replaceFirst("[A-Z].*$", "") : s;
            // where the agent sends other texts or dates of that first word under the record's names
            boolean family = false;
            for (Iterator<String> names = source.keySet().iterator(); names.hasNext();) {
                String k = names.next();
                family |= !first.equals(s) && k.matches(first + "[A-Z].*") && getters.containsKey(k)
                          && (getters.get(k).getReturnType() == String.class || getters.get(k).getReturnType() == Date.class);
            }
            // or where the record's empty text is named by that word alone (a receiver's tracking the trackingNumber)
            family |= !first.equals(s) && empty.contains(first);
            for (int i = 0; family && source.get(s) instanceof String && i < empty.size(); i++) {
                if (empty.get(i) != null && getters.get(empty.get(i)).getReturnType() == String.class
                    && empty.get(i).matches(first + "([A-Z].*)?")) {
                    p = empty.get(i);
                    found++;
                }
            }
            if (found == 1) {
                Beans.set(made, p, source.get(s));
                empty.remove(p);
            }
        }
    }
}
