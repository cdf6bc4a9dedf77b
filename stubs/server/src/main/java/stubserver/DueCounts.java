// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Part;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.gui.base.PartFromComboBox;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the application server (another program): the parts due for a cycle count in a
 * period. A call sent the period as its first text (PER DAY, PER WEEK: the client's
 * CycleCountComboBox codes) lists, as rows with a part and a totOnhand
 * (findInventoryCycleResults), one row for each part whose inventory has a class counted per that
 * unit (a part class whose periodUnit is Day, Week), with that part and the sum of its stored
 * on-hand records (the last stored of each location), paged by two trailing whole numbers; a call
 * of it that answers a number (getInventoryCycleResults) answers how many there are. It computes
 * nothing else.
 */
class DueCounts {

    /**
     * The rows or their number (see the class comment), else null.
     */
    static Object answer(List<Object> store, Method method, Object[] args) {
        Class element = ModuleStore.elementType(method);
        boolean rows = element != null && Rows.properties(element).get("part") == BB2Part.class && Rows.properties(element).containsKey("totOnhand");
        if (args.length == 0 || !(args[0] instanceof String) || !((String) args[0]).matches("PER \\w+")
            || !(rows || (Beans.wrap(method.getReturnType()) == Integer.class && args.length == 1))) {
            return null;
        }
        String unit = ((String) args[0]).substring(4);
        List<Object> records = Rows.withNested(store);
        // the classes counted per that unit, then the parts whose inventory has one of them
        Set<Object> classes = new LinkedHashSet<Object>();
        Set<PartPK> parts = new LinkedHashSet<PartPK>();
        for (int k = 0; k < 2; k++) {
            for (int i = 0; i < records.size(); i++) {
                Map<String, Object> values = Beans.values(records.get(i));
                if (k == 0 && unit.equalsIgnoreCase(String.valueOf(values.get("periodUnit"))) && values.get("id") != null) {
                    classes.add(values.get("id"));
                }
                // the record, or the one that it holds in a property of its own (a part's inventory)
                List<Object> held = new ArrayList<Object>(values.values());
                held.add(records.get(i));
                for (int j = 0; k == 1 && j < held.size(); j++) {
                    Map<String, Object> inventory = held.get(j) == null || held.get(j).getClass().getName().startsWith("java") ? null : Beans.values(held.get(j));
                    if (inventory != null && inventory.get("pk") instanceof PartPK && classes.contains(inventory.get("partClass"))) {
                        parts.add((PartPK) inventory.get("pk"));
                    }
                }
            }
        }
        if (!rows) {
            return Integer.valueOf(parts.size());
        }
        List<Object> found = new ArrayList<Object>();
        for (PartPK part : parts) {
            // the last stored on-hand record of each location of the part
            Map<Object, Object> onhands = new LinkedHashMap<Object, Object>();
            for (int i = 0; i < records.size(); i++) {
                PartOnhandVO onhand = records.get(i) instanceof PartOnhandVO ? (PartOnhandVO) records.get(i) : null;
                if (onhand != null && onhand.getPk() != null && part.equals(new PartPK(onhand.getPk().getPartNumber(), onhand.getPk().getPartType()))) {
                    onhands.put(onhand.getPk().getLocation(), onhand.getOnHandQuantity());
                }
            }
            BigDecimal total = BigDecimal.ZERO;
            for (Object quantity : onhands.values()) {
                total = quantity == null ? total : total.add((BigDecimal) quantity);
            }
            Object row = Beans.newInstance(element);
            Rows.set(row, "part", new BB2Part(part, PartFromComboBox.INVENTORY));
            Rows.set(row, "totOnhand", total);
            found.add(row);
        }
        int first = args.length >= 3 && args[args.length - 2] instanceof Integer ? Math.min(found.size(), Math.max(0, ((Integer) args[args.length - 2]).intValue())) : 0;
        int length = args.length >= 3 && args[args.length - 1] instanceof Integer ? ((Integer) args[args.length - 1]).intValue() : -1;
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        result.addAll(found.subList(first, length < 0 ? found.size() : Math.min(found.size(), first + length)));
        return result;
    }
}
