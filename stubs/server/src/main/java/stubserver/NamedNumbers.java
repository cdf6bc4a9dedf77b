// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a row whose class's name begins with
 * the name of a record class (RunningAccountOrderItemResult: a RunningAccountOrderVO, a POS
 * order) and that has that class's named key (runningAccountOrderNumber) is a row of such a
 * record, so one built from a record of another name is listed only where that record gives it
 * that number (not a PO item, which gives it only its partNumber: Finders.built), and one that
 * leaves empty its key of that class's key type is not listed (a ToolListWithToolInfoResult
 * built from a tool that has no tool list: its billPk). It computes nothing.
 */
class NamedNumbers {

    /**
     * The rows that don't leave empty the key of the record class that their class's name begins
     * with, where they hold it as a key of that class's key type (a tool list row's billPk, a
     * ToolListVO's BillPK; not a row built from a tool that has no tool list).
     */
    static List<Object> narrow(List<Object> rows) {
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            Class record = record(rows.get(r).getClass());
            Class key = record == null || !"pk".equals(ModuleStore.namedKey(record)) ? null : Rows.properties(record).get("pk");
            boolean held = false;
            boolean given = key == null;
            for (Map.Entry<String, Class> e : Rows.properties(rows.get(r).getClass()).entrySet()) {
                held = held || e.getValue() == key;
                given = given || e.getValue() == key && Beans.fields(rows.get(r)).get(e.getKey()) != null;
            }
            if (!held || given) {
                result.add(rows.get(r));
            }
        }
        return result;
    }

    /**
     * Whether the row has a value for the named key of the record class that its name begins
     * with (of the most words), where it has that key as a text; true where it has none.
     */
    static boolean given(Object row) {
        Class record = record(row.getClass());
        String key = record == null ? null : ModuleStore.namedKey(record);
        if (key == null || Rows.properties(row.getClass()).get(key) != String.class) {
            return true;
        }
        Object value = Beans.values(row).get(key);
        return value != null && !"".equals(value);
    }

    /**
     * The record class that the row class's name begins with (of the most words, two or more, or
     * one before ListResult: an ExpenseVO's ExpenseListResult, an RMAReceiverVO's), or null.
     */
    static Class record(Class row) {
        String[] words = row.getSimpleName().split("(?<=[a-z0-9])(?=[A-Z])");
        for (int w = words.length - 1; Rows.isRow(row) && (w > 1 || (w == 1 && "List".equals(words[1]))); w--) {
            String name = "";
            for (int i = 0; i < w; i++) {
                name += words[i];
            }
            try {
                Class record = Class.forName("bb.common." + name + "VO", false, row.getClassLoader());
                return ModuleStore.isRecord(record) ? record : null;
            } catch (ClassNotFoundException ex) {
                // those words name no record
            }
        }
        return null;
    }
}
