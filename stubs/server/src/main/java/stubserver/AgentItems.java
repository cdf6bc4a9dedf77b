// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a record that an add makes from a list
 * of agents (addPurchaseWorkSheet(pwsItem): MRP's worksheet of WorkSheetPartAgents) holds an item
 * of its own for each agent, numbered from 1 in the order sent, that takes the agent's values of
 * the same name, the fields of the keys that it sends (its part's partNumber and partType) and
 * its values whose names have the same words as the item's, one name abbreviating the other (its
 * qty the item's quantity, its qtyMonths the item's monthQty). A record made that holds items of
 * its own, from agents or none (a worksheet added on its Add screen), has its own key's unset texts
 * empty (a worksheet's partFrom), so that getPurchaseWorkSheetByPk finds it.
 */
class AgentItems {

    /**
     * Adds to the made record's own items (its collection named for its class and Item, of its
     * class's ...ItemVO) one item built from each agent in the lists sent.
     */
    static void take(Object made, Object[] args) {
        String name = made == null ? "" : made.getClass().getSimpleName().replaceFirst("VO$", "");
        Class itemClass = made == null ? null : Stock.named(name + "ItemVO");
        Method pk = itemClass == null ? null : Beans.getters(itemClass).get("pk");
        Object own = pk == null ? null : Beans.fields(made).get(Beans.decapitalize(name) + "Item");
        Field number = own instanceof Collection ? IncludedItems.itemNumber(pk.getReturnType()) : null;
        for (int a = 0; number != null && a < args.length; a++) {
            for (Iterator it = args[a] instanceof Collection ? ((Collection) args[a]).iterator() : null; it != null && it.hasNext();) {
                Object agent = it.next();
                Object item = agent != null && agent.getClass().getSimpleName().endsWith("Agent") ? Beans.newInstance(itemClass) : null;
                Object key = item == null ? null : Beans.newInstance(pk.getReturnType());
                if (key == null) {
                    continue;
                }
                // an agent's values, those without a getter too (a WorkSheetPartAgent's qty)
                Map<String, Object> values = Beans.fields(agent);
                values.putAll(Beans.values(agent));
                Beans.fill(values, item);
                for (Map.Entry<String, Class> p : Rows.properties(itemClass).entrySet()) {
                    for (Map.Entry<String, Object> v : values.entrySet()) {
                        if (v.getValue() != null && Beans.wrap(p.getValue()).isInstance(v.getValue()) && !values.containsKey(p.getKey())
                            && (RowNames.sameWords(p.getKey(), v.getKey()) || RowNames.sameWords(v.getKey(), p.getKey()))) {
                            Rows.set(item, p.getKey(), v.getValue());
                        }
                    }
                }
                Beans.setEmptyValues(key);
                try {
                    number.setAccessible(true);
                    number.set(key, number.getType() == String.class ? (Object) String.valueOf(((Collection) own).size() + 1)
                                    : Integer.valueOf(((Collection) own).size() + 1));
                } catch (IllegalAccessException ex) {
                    continue;
                }
                Beans.set(item, "pk", key);
                Beans.setEmptyValues(item);
                ((Collection) own).add(item);
            }
        }
        // its own key's unset texts are empty, those without a getter too (a worksheet's partFrom), so it is found by its key
        Object madeKey = number == null ? null : Beans.fields(made).get("pk");
        for (int f = 0; Beans.isKey(madeKey) && f < madeKey.getClass().getDeclaredFields().length; f++) {
            Field field = madeKey.getClass().getDeclaredFields()[f];
            try {
                field.setAccessible(true);
                if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers()) && field.get(madeKey) == null) {
                    field.set(madeKey, "");
                }
            } catch (IllegalAccessException ex) {
                continue;
            }
        }
    }
}
