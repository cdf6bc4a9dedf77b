// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.gui.base.PartFromComboBox;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the application server (another program): a part's inventory, the record that a
 * stored record holds in a property of its own (Joins.ownRecord: a PartVO's partInventory, a
 * PartInventoryVO), which the part screen's Setup Inventory and the part import send held by the
 * part, the import without a key of its own. It computes nothing beyond Stock's figures.
 * <ul>
 * <li>A record stored or updated gives such a record that it holds without a key its own key (the
 * part's PartPK), so that an update of its properties (updatePartPartClass) and a count taken for
 * its class (CycleCounts) find it.</li>
 * <li>A call that answers such a record by its key (getPartInventoryByPk) answers a copy of the
 * stored one of that key, else of the one that a stored record holds, with the part's on hand, on
 * order and on demand (Stock).</li>
 * <li>A row that holds such a record with a key (a worksheet item's partInventoryVO), and a record
 * answered alone (findPart: the part screen's Inventory tab), holds a copy of that part's, with
 * those figures.</li>
 * <li>An item made by init... that is sent a tool flag (initOnLoanItem, initQuoteItem) comes from
 * the tool room where it is set, else from the inventory: its unset partFrom is TOOL ROOM or
 * INVENTORY (the codes of the client's PartFromComboBox), so that its page reads the part's
 * inventory.</li>
 * <li>A finder of rows with those figures (onhand, onOrderQty, onDemandQty) that is sent a
 * collection of objects that the rows hold (findBB2PartInventoryResults(Set of BB2Part)) answers
 * one row for each, holding it, with the figures of its part.</li>
 * </ul>
 */
class Inventories {

    private final List<Object> store;

    private final Stock stock;

    Inventories(List<Object> store, Stock stock) {
        this.store = store;
        this.stock = stock;
    }

    /**
     * Gives each record that the record holds in a property of its own without a key the record's
     * key.
     */
    static void key(Object record) {
        Object key = Beans.values(record).get("pk");
        for (Map.Entry<String, Object> e : key == null ? new HashMap<String, Object>().entrySet() : Beans.values(record).entrySet()) {
            if (e.getValue() != null && Joins.ownRecord(record.getClass(), e.getValue().getClass())
                && Beans.values(e.getValue()).get("pk") == null) {
                Beans.set(e.getValue(), "pk", key);
            }
        }
    }

    /**
     * The item made by init..., its unset partFrom set from the tool flag sent (see the class
     * comment).
     */
    static Object from(Object made, Method method, Object[] args) {
        Parameter[] parameters = method.getParameters();
        for (int i = 0; made != null && i < args.length && i < parameters.length; i++) {
            Object from = Beans.values(made).get("partFrom");
            if (parameters[i].getName().equals("tool") && args[i] instanceof Boolean && Rows.properties(made.getClass()).get("partFrom") == String.class
                && (from == null || "".equals(from))) {
                Rows.set(made, "partFrom", Boolean.TRUE.equals(args[i]) ? PartFromComboBox.TOOL_ROOM : PartFromComboBox.INVENTORY);
            }
        }
        return made;
    }

    /**
     * The answer of a call that these rules answer (a part's inventory by its key, the rows of a
     * collection of parts), else null.
     */
    Object answer(Method method, Object[] args) {
        Class type = method.getReturnType();
        if (!method.getName().matches("(get|find)[A-Z].*")) {
            return null;
        }
        for (int i = 0; i < args.length; i++) {
            Object found = Beans.isKey(args[i]) && own().contains(type) ? record(store, type, args[i]) : null;
            if (found != null) {
                return stock.figures(Joins.held(store, found));
            }
        }
        Class t = ModuleStore.elementType(method);
        Map<String, Class> properties = t == null ? null : Rows.properties(t);
        if (t == null || args.length != 1 || !(args[0] instanceof Collection) || ((Collection) args[0]).isEmpty()
            || properties.get("onhand") != BigDecimal.class || properties.get("onOrderQty") != BigDecimal.class
            || properties.get("onDemandQty") != BigDecimal.class) {
            return null;
        }
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        for (Iterator it = ((Collection) args[0]).iterator(); it.hasNext();) {
            Object sent = it.next();
            Object row = Rows.build(t, null, store, 1);
            for (Iterator<Map.Entry<String, Class>> p = properties.entrySet().iterator(); sent != null && p.hasNext();) {
                Map.Entry<String, Class> e = p.next();
                if (e.getValue() == sent.getClass()) {
                    Rows.set(row, e.getKey(), sent);
                    result.add(stock.figures(row));
                    break;
                }
            }
        }
        return result.isEmpty() ? null : result;
    }

    /**
     * The answer, with each row in it (the answer, or those of a collection) that holds a record
     * of a part's inventory with a key holding a copy of the stored one of that key, with its
     * figures; so too a single answer that is a record (findPart: a copy of the part).
     */
    Object held(Object answer) {
        List<Object> rows = new ArrayList<Object>();
        if (answer instanceof Collection) {
            rows.addAll((Collection) answer);
        } else if (answer != null) {
            rows.add(answer);
        }
        Set<Class> own = rows.isEmpty() ? new HashSet<Class>() : own();
        for (int r = 0; r < rows.size(); r++) {
            for (Map.Entry<String, Object> e : rows.get(r) == null || (!Rows.isRow(rows.get(r).getClass()) && answer instanceof Collection) ? new HashMap<String, Object>().entrySet()
                 : Beans.fields(rows.get(r)).entrySet()) {
                Object value = e.getValue();
                Object key = value == null || !own.contains(value.getClass()) ? null : Beans.values(value).get("pk");
                Object found = key == null ? null : record(store, value.getClass(), key);
                if (found != null) {
                    Rows.set(rows.get(r), e.getKey(), stock.figures(Joins.held(store, found)));
                }
            }
        }
        return answer;
    }

    /**
     * The classes of the records that stored records hold in properties of their own
     * (PartInventoryVO).
     */
    private Set<Class> own() {
        Set<Class> result = new HashSet<Class>();
        Set<Class> seen = new HashSet<Class>();
        for (int i = 0; i < store.size(); i++) {
            for (Iterator<Method> it = seen.add(store.get(i).getClass()) ? Beans.getters(store.get(i).getClass()).values().iterator() : null;
                 it != null && it.hasNext();) {
                Class c = it.next().getReturnType();
                if (ModuleStore.isRecord(c) && !Rows.isRow(c) && Joins.ownRecord(store.get(i).getClass(), c)) {
                    result.add(c);
                }
            }
        }
        return result;
    }

    /**
     * The stored record of class c with that key (the last stored), else the one with that key
     * that a stored record holds, else null (the part's cost read there: GlEntries.cost).
     */
    static Object record(List<Object> store, Class c, Object key) {
        // the stored records first, then those that they hold (KeyHolders.withHeld)
        List<Object> records = KeyHolders.withHeld(store);
        Object found = null;
        for (int i = 0; i < records.size(); i++) {
            if ((found == null || i < store.size()) && c.isInstance(records.get(i)) && key.equals(Beans.values(records.get(i)).get("pk"))) {
                found = records.get(i);
            }
        }
        return found;
    }
}
