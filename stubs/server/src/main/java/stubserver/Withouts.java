// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a finder named ...Without<i>Word</i>
 * (getBillWithoutItems), or with the rest of its row class's name after the word
 * (findPartWithoutClassInfoResult, of PartClassInfoResult rows), lists only the rows whose
 * record holds none of what the word names: the stored record (or one that a stored record holds,
 * a part's inventory) whose key a row holds (a bill row's billPk, the bill's pk; a part row's
 * part's partPk) has that collection empty (the bill's billItem) and no text under a name ending
 * in the word (the inventory's partClass). Where the word is initials (findRMAReceiverWithoutCMListResults)
 * only the rows of stored records of the row's name are kept, those whose text that the initials
 * name is empty (an RMA receiver's creditMemoNumber, which a CM made from it sets). A row
 * whose items each hold a text under a name ending in the word and Number holds one too (an SO
 * whose items all keep an arInvoiceNumber, which an AR made from them sets: HeldInvoices); a row
 * kept whose items hold some is answered without those (an SO billed in part: its items not billed).
 */
class Withouts {

    /**
     * The rows that the finder keeps: where its name ends in Without and one word, or in Without,
     * one word and the rest of the row class's name, those whose record holds none; else all of
     * them.
     */
    static List<Object> narrow(List<Object> store, Method method, List<Object> rows) {
        String name = method.getName();
        int at = name.lastIndexOf("Without");
        String rest = at < 0 ? "" : name.substring(at + "Without".length());
        Class row = ModuleStore.elementType(method);
        boolean ofRow = row != null && name.replaceFirst("^(find|get)", "").replace("Without", "").equals(row.getSimpleName());
        // findRMAReceiverWithoutCMListResults: the rows of the records of their name with no creditMemoNumber
        if (row != null && rest.matches("[A-Z]{2,}[A-Z][a-z]\\w*")) {
            return initialed(store, row, rest.replaceFirst("^([A-Z]+)[A-Z][a-z].*$", "$1"), rows);
        }
        if (!rest.matches("[A-Z][a-z]+" + (ofRow ? "\\w*" : ""))) {
            return rows;
        }
        // the word as named (Class) and singular and small (Items: item)
        String named = rest.replaceFirst("^([A-Z][a-z]+).*$", "$1");
        String word = named.replaceFirst("s$", "").toLowerCase();
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            if (!holds(store, rows.get(i), word, named)) {
                result.add(unnumbered(rows.get(i), named));
            }
        }
        return result;
    }

    /**
     * The row, or where some of its items keep a number of the word (an SO's items billed: their
     * arInvoiceNumber) a copy of it without those.
     */
    private static Object unnumbered(Object row, String named) {
        Object copy = Beans.serialCopy(row);
        boolean any = false;
        for (Object value : copy == null ? Collections.emptySet() : Beans.values(copy).values()) {
            for (Iterator it = value instanceof Collection ? ((Collection) value).iterator() : null; it != null && it.hasNext();) {
                if (numbered(Collections.singleton(it.next()), named)) {
                    it.remove();
                    any = true;
                }
            }
        }
        return any ? copy : row;
    }

    /**
     * The rows whose key names a stored record of the class that the row class is named for
     * (RMAReceiverListResult: RMAReceiverVO, by its receiverNumber) whose texts named by the
     * initials (CM: creditMemoNumber) are empty; rows of other records (a PO receiver's) are left out.
     */
    private static List<Object> initialed(List<Object> store, Class row, String initials, List<Object> rows) {
        String record = row.getSimpleName().replaceFirst("(ListResult|Result)$", "VO");
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            for (int i = 0; i < store.size(); i++) {
                Map<String, Object> values = store.get(i).getClass().getSimpleName().equals(record) ? Beans.values(store.get(i)) : null;
                String key = values == null ? null : ModuleStore.namedKey(store.get(i).getClass());
                boolean without = key != null && values.get(key) != null && values.get(key).equals(Beans.values(rows.get(r)).get(key));
                for (Map.Entry<String, Object> e : without ? values.entrySet() : Collections.<String, Object>emptyMap().entrySet()) {
                    String stem = e.getKey().replaceFirst("(Number|No)$", "");
                    without = without && !(stem.length() < e.getKey().length() && Rows.initials(stem).equalsIgnoreCase(initials) && !Beans.blank(e.getValue()));
                }
                if (without) {
                    result.add(rows.get(r));
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Whether a stored record (or one that a stored record holds) whose key the row holds, or a
     * record that the row holds holds, has a collection named for the word that is not empty, or
     * a text that is not empty under a name ending in the word as named.
     */
    private static boolean holds(List<Object> store, Object row, String word, String named) {
        Collection<Object> keys = new ArrayList<Object>();
        for (Object value : Beans.values(row).values()) {
            if (Beans.isKey(value)) {
                keys.add(value);
            }
            // or whose own items each keep a number of the word (an SO's items' arInvoiceNumber)
            if (value instanceof Collection && numbered((Collection) value, named)) {
                return true;
            }
            // the keys of a record that the row holds (a part row's part's partPk)
            for (Object held : value == null || value.getClass().getName().startsWith("java") ? Collections.emptySet() : Beans.values(value).values()) {
                if (Beans.isKey(held)) {
                    keys.add(held);
                }
            }
        }
        List<Object> records = KeyHolders.withHeld(store);
        // or whose own key the row holds (a sales order row's soNumber: the SO's salesOrderItems)
        Object own = RowRecords.recordOf(store, row);
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> values = Beans.values(records.get(i));
            if (!keys.contains(values.get("pk")) && records.get(i) != own) {
                continue;
            }
            // its fields too (a bill's billItem has no getter)
            values.putAll(Beans.fields(records.get(i)));
            for (Map.Entry<String, Object> e : values.entrySet()) {
                if (e.getKey().toLowerCase().contains(word) && e.getValue() instanceof Collection && !((Collection) e.getValue()).isEmpty()
                    || e.getKey().endsWith(named) && e.getValue() instanceof String && !"".equals(e.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether the items (an SO's salesOrderItems) are some, each a record with a text that is not
     * empty under a name ending in the word as named and Number (arInvoiceNumber).
     */
    private static boolean numbered(Collection items, String named) {
        boolean all = !items.isEmpty();
        for (Object item : items) {
            boolean one = false;
            for (Map.Entry<String, Object> e : item.getClass().getName().startsWith("java") ? Collections.<String, Object>emptyMap().entrySet() : Beans.values(item).entrySet()) {
                one = one || e.getKey().endsWith(named + "Number") && e.getValue() instanceof String && !"".equals(e.getValue());
            }
            all = all && one;
        }
        return all;
    }
}
