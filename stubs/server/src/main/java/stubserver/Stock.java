// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Part;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): what a part's stock is, read from the
 * stored records. It computes only sums: a part's on hand is that of its stored PartOnhandVO
 * records (one for each location, the last stored where two have the same key), its on order the
 * ordered quantity less the quantity received of the open items (something left, not closed) of
 * the orders that have rows of what is on order (PurchaseOrderOnOrderResult: a purchase order's
 * items), and its on demand the same less the quantity shipped for the orders that have rows of
 * what is on demand (SalesOrderOnDemandResult: a sales order's items).
 * <ul>
 * <li>A record named X With Ys (PartWithOnhandsVO) asked for by X's key is the stored X of that
 * key (where none of its own class is), its collections holding the stored XY records of that key
 * (PartOnhandVO).</li>
 * <li>An on-hand record asked for by its key (findPartOnhandByPk) is also one that a stored record
 * holds (a PartWithOnhandsVO's, as updatePartWithOnhands stores it, its records taking the place
 * of the part's stored ones: replaced).</li>
 * <li>A result, or such an X With Ys, that names a part (an MRP item result; a BB2Part: the on-order
 * and on-demand detail), or else is asked for one (the on-hand detail), takes that part's on hand,
 * on order and on demand as its own and its held records' onhand, onOrderQty and onDemandQty
 * (totalOnorder, totalOndemand, totalOnhand); a held record (its part inventory) is a copy, or a
 * new one where it has none. Its lists named for an order's initials and the kind (poOnOrderList,
 * soOnDemandList; poDetails, soDetails where its class's name names the kind) hold the rows of
 * what is on order or on demand of those orders' items, and its details, where its class's name
 * names the on hand, the part's on-hand records.</li>
 * <li>Rows named for the on-hand record (PartOnhandResult) are one for each part that has on hand
 * at the locations that the arguments narrow to, built from the part's stored record, with its
 * part, its map of those on-hand records (all of the part's where the call's list...Locations flag
 * is set) by location (qty) and its totalOnhand their sum, with its part's inventory's average and
 * standard cost (avgCost, stdCost) and those times that sum (totalAvgCost, totalStdCost).</li>
 * </ul>
 */
class Stock {

    private static final String[] KINDS = {"OnOrder", "OnDemand"};

    private final List<Object> store;

    Stock(List<Object> store) {
        this.store = store;
    }

    /**
     * The single answer of a call as these rules make it (XWithYs records, a part's figures).
     */
    Object one(Object answer, Method method, Object[] args) {
        // findPartOnhandByPk(PartOnhandPK): also one that a stored record holds (a PartWithOnhandsVO's)
        List<Object> onhand = answer == null && method.getReturnType() == PartOnhandVO.class && args.length == 1 && args[0] instanceof PartOnhandPK ? of(PartOnhandVO.class, args[0]) : new ArrayList<Object>();
        answer = onhand.isEmpty() ? answer : onhand.get(0);
        String[] with = method.getReturnType().getSimpleName().replaceFirst("VO$", "").split("With");
        Class record = with.length == 2 ? named(with[0] + "VO") : null;
        Class held = with.length == 2 ? named(with[0] + with[1].replaceFirst("s$", "") + "VO") : null;
        for (int i = 0; record != null && held != null && i < args.length; i++) {
            for (int s = 0; answer == null && Beans.isKey(args[i]) && s < store.size(); s++) {
                if (record.isInstance(store.get(s)) && args[i].equals(Beans.values(store.get(s)).get("pk"))) {
                    answer = Rows.build(method.getReturnType(), store.get(s), store, 1);
                }
            }
            for (Map.Entry<String, Class> e : answer != null && Beans.isKey(args[i]) ? Rows.properties(answer.getClass()).entrySet()
                 : new HashMap<String, Class>().entrySet()) {
                if (Collection.class.isAssignableFrom(e.getValue())) {
                    Collection records = (Collection) ModuleStore.emptyValue(e.getValue());
                    records.addAll(of(held, args[i]));
                    Rows.set(answer, e.getKey(), records);
                }
            }
        }
        // getStockTransactionPartInfoResultByPartPk(pk): a row that holds a part (a BB2Part) asked for by the part's key is built from its stored record
        for (int i = 0; answer != null && Rows.isRow(answer.getClass()) && Rows.properties(answer.getClass()).get("part") == BB2Part.class
             && Beans.values(answer).get("part") == null && i < args.length; i++) {
            List<Object> parts = args[i] instanceof PartPK ? of(named("PartVO"), args[i]) : new ArrayList<Object>();
            answer = parts.isEmpty() ? answer : Rows.build(answer.getClass(), parts.get(0), store, 1);
            // its inWip: what is issued of it to WO items not yet received in full, of WOs not CLOSED (WipItems)
            Rows.set(answer, "inWip", parts.isEmpty() ? Beans.values(answer).get("inWip") : WipItems.held(store, (PartPK) args[i]));
        }
        return answer != null && (Rows.isRow(answer.getClass()) || (record != null && held != null)) ? figures(answer, args) : answer;
    }

    Object figures(Object answer) {
        return figures(answer, new Object[0]);
    }

    /**
     * A part's on hand, on order and on demand (onhand, onOrderQty, onDemandQty), as its
     * inventory's figures give them.
     */
    Map<String, Object> partFigures(PartPK part) {
        Object inventory = Beans.newInstance(named("PartInventoryVO"));
        Rows.set(inventory, "pk", part);
        return Beans.values(figures(inventory));
    }

    /**
     * The answer, where it (else the call's arguments) names a part, with that part's on hand, on
     * order and on demand, in it and in copies of the records that it holds which have such
     * figures; its details, where its name names the on hand, the part's on-hand records.
     */
    private Object figures(Object answer, Object[] args) {
        Map<String, Class> properties = Rows.properties(answer.getClass());
        Map<String, Object> own = Rows.values(answer, properties.keySet());
        PartPK part = null;
        List<Object> named = new ArrayList<Object>(own.values());
        named.addAll(Arrays.asList(args));
        for (Iterator<Object> it = named.iterator(); part == null && it.hasNext();) {
            Object value = it.next();
            part = value instanceof PartPK ? (PartPK) value : value instanceof BB2Part ? ((BB2Part) value).getPartPk() : null;
        }
        // the rows of the open items under the initials of their orders: poOnOrderList, and poDetails
        // where the answer's name names the kind (BB2PartTotalOnorderDetailResult)
        for (int k = 0; part != null && k < KINDS.length; k++) {
            List<Object> rows = open(part, KINDS[k]);
            for (Map.Entry<String, Class> e : properties.entrySet()) {
                Collection listed = Collection.class.isAssignableFrom(e.getValue()) ? (Collection) ModuleStore.emptyValue(e.getValue()) : null;
                for (int r = 0; listed != null && r < rows.size(); r++) {
                    String initials = rows.get(r).getClass().getSimpleName().replaceFirst(KINDS[k] + "Result$", "").replaceAll("[a-z]", "").toLowerCase();
                    if (e.getKey().equals(initials + KINDS[k] + "List") || (e.getKey().equals(initials + "Details")
                        && answer.getClass().getSimpleName().toLowerCase().contains(KINDS[k].toLowerCase()))) {
                        listed.add(rows.get(r));
                    }
                }
                if (listed != null && !listed.isEmpty()) {
                    Rows.set(answer, e.getKey(), listed);
                }
            }
        }
        // getTotalOnhandDetail(BB2Part): its details the part's PartOnhandVO records, one for each location
        if (part != null && properties.get("details") != null && answer.getClass().getSimpleName().toLowerCase().contains("onhand")) {
            Rows.set(answer, "details", of(PartOnhandVO.class, part));
        }
        List<Object> targets = new ArrayList<Object>();
        targets.add(answer);
        for (Map.Entry<String, Class> e : part == null ? new HashMap<String, Class>().entrySet() : properties.entrySet()) {
            if (ModuleStore.isRecord(e.getValue()) && !Rows.isRow(e.getValue()) && hasFigures(e.getValue())) {
                Object copy = own.get(e.getKey()) == null ? Beans.newInstance(e.getValue()) : Joins.held(store, own.get(e.getKey()));
                Beans.setEmptyValues(copy);
                Rows.set(copy, "pk", part);
                Rows.set(answer, e.getKey(), copy);
                targets.add(copy);
            }
        }
        for (int t = 0; part != null && t < targets.size(); t++) {
            for (Map.Entry<String, Class> e : Rows.properties(targets.get(t).getClass()).entrySet()) {
                String kind = KINDS[e.getKey().toLowerCase().contains("onorder") ? 0 : 1];
                if (e.getValue() == BigDecimal.class && e.getKey().matches("onhand|on(Order|Demand)Qty|on(order|demand)|total(Onorder|Ondemand|Onhand)")) {
                    Rows.set(targets.get(t), e.getKey(), e.getKey().matches("(?i)(total)?onhand") ? sum(of(PartOnhandVO.class, part), "onHandQuantity")
                             : sum(open(part, kind), "quantity" + kind));
                }
            }
            // a part inventory's onloanQty: shipped on loan less received back (ReceivedBack)
            ReceivedBack.onLoan(store, targets.get(t), part);
            // its inSTO (totalInSTO): shipped on transfer shippers, not yet received (TransferReceipts)
            TransferReceipts.inTransit(store, targets.get(t), part);
            // its inQualityCheckingQty: its quantities in QA (QaPulls)
            QaPulls.inQa(store, targets.get(t), part);
            // its workInProcessQty: what is issued of it to WO items not yet received in full, of WOs not CLOSED (WipItems)
            Rows.set(targets.get(t), "workInProcessQty", WipItems.held(store, part));
        }
        return answer;
    }

    private static boolean hasFigures(Class c) {
        Map<String, Class> properties = Rows.properties(c);
        return properties.get("onhand") == BigDecimal.class && properties.get("onOrderQty") == BigDecimal.class
               && properties.get("onDemandQty") == BigDecimal.class;
    }

    /**
     * The rows of a finder of rows named for the on-hand record (PartOnhandResult): for each part,
     * its on-hand records whose key fields begin with the text arguments of parameters named for
     * them (partLocation: location; partNumber, partType), or, where a flag named list...Locations
     * is set, all its on-hand records, for the parts that have such; else null.
     */
    List<Object> rows(Class t, Method method, Object[] args) {
        if (t == null || !t.getSimpleName().equals(PartOnhandVO.class.getSimpleName().replaceFirst("VO$", "Result"))) {
            return null;
        }
        Parameter[] parameters = method.getParameters();
        boolean all = false;
        for (int a = 0; a < args.length && a < parameters.length; a++) {
            all = all || (Boolean.TRUE.equals(args[a]) && parameters[a].getName().matches("list\\w*Locations\\w*"));
        }
        Map<PartPK, List<Object>> parts = new LinkedHashMap<PartPK, List<Object>>();
        for (Iterator<Object> it = of(PartOnhandVO.class, null).iterator(); it.hasNext();) {
            PartOnhandVO onhand = (PartOnhandVO) it.next();
            boolean matches = true;
            for (int a = 0; a < args.length && a < parameters.length; a++) {
                String text = args[a] instanceof String ? ((String) args[a]).trim().replaceFirst("%+$", "") : "";
                for (Map.Entry<String, Object> e : text.length() == 0 || text.equals("ALL") ? new HashMap<String, Object>().entrySet()
                     : Beans.fields(onhand.getPk()).entrySet()) {
                    matches = matches && !(parameters[a].getName().toLowerCase().endsWith(e.getKey().toLowerCase())
                                           && !String.valueOf(e.getValue()).startsWith(text));
                }
            }
            PartPK part = new PartPK(onhand.getPk().getPartNumber(), onhand.getPk().getPartType());
            if (matches && !parts.containsKey(part)) {
                parts.put(part, all ? of(PartOnhandVO.class, part) : new ArrayList<Object>());
            }
            if (matches && !all) {
                parts.get(part).add(onhand);
            }
        }
        List<Object> result = new ArrayList<Object>();
        for (Map.Entry<PartPK, List<Object>> p : parts.entrySet()) {
            // the part's record (a PartVO for its PartPK)
            Object record = null;
            for (int s = 0; record == null && s < store.size(); s++) {
                record = p.getKey().equals(Beans.values(store.get(s)).get("pk")) && store.get(s).getClass() == named("PartVO") ? store.get(s) : null;
            }
            Object row = Rows.build(t, record, store, 1);
            // the row's part (a BB2Part) of the part's key and the arguments of its other names (partFrom)
            Map<String, Object> source = new HashMap<String, Object>();
            for (int a = 0; a < args.length && a < parameters.length; a++) {
                source.put(parameters[a].getName(), args[a]);
            }
            source.put("partPk", p.getKey());
            for (Map.Entry<String, Class> e : Rows.properties(t).entrySet()) {
                Object made = Beans.isKeyClass(e.getValue()) || !ModuleStore.isRecord(e.getValue()) ? null : Beans.newInstance(e.getValue());
                if (made != null) {
                    Beans.copy(source, made);
                }
                if (made != null && p.getKey().getPartNumber().equals(Beans.fields(made).get("partNumber"))) {
                    Rows.set(row, e.getKey(), made);
                } else if (Map.class.isAssignableFrom(e.getValue())) {
                    Map locations = (Map) ModuleStore.emptyValue(e.getValue());
                    Class value = valueClass(t, e.getKey());
                    for (int i = 0; value != null && i < p.getValue().size(); i++) {
                        PartOnhandVO onhand = (PartOnhandVO) p.getValue().get(i);
                        Object quantity = Rows.build(value, null, store, 1);
                        Rows.set(quantity, "qty", onhand.getOnHandQuantity());
                        locations.put(onhand.getPk().getLocation(), quantity);
                    }
                    Rows.set(row, e.getKey(), locations);
                }
            }
            Rows.set(row, "totalOnhand", sum(p.getValue(), "onHandQuantity"));
            // its part's inventory's average and standard cost, and those times its on hand (totalAvgCost, totalStdCost)
            Object inventory = record == null ? null : Beans.values(record).get("partInventory");
            for (String[] cost : new String[][] {{"averageCost", "avgCost", "totalAvgCost"}, {"standardCost", "stdCost", "totalStdCost"}}) {
                Object each = inventory == null ? null : Beans.values(inventory).get(cost[0]);
                Rows.set(row, cost[1], each instanceof BigDecimal ? each : BigDecimal.ZERO);
                Rows.set(row, cost[2], sum(p.getValue(), "onHandQuantity").multiply(each instanceof BigDecimal ? (BigDecimal) each : BigDecimal.ZERO));
            }
            result.add(row);
        }
        return result;
    }

    /**
     * The value class of a map property (locates: PartOnhandAndCostResult), or null.
     */
    private static Class valueClass(Class c, String property) {
        try {
            java.lang.reflect.Type type = c.getDeclaredField(property).getGenericType();
            return type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[1] instanceof Class
                   ? (Class) ((ParameterizedType) type).getActualTypeArguments()[1] : null;
        } catch (NoSuchFieldException ex) {
            return null;
        }
    }

    /**
     * An update of a record named X With Ys (updatePartWithOnhands): the stored XY records of its
     * key (PartOnhandVO) give way to those that it holds, stored on their own.
     */
    void replaced(Object sent) {
        String[] with = sent.getClass().getSimpleName().replaceFirst("VO$", "").split("With");
        Class held = with.length == 2 ? named(with[0] + with[1].replaceFirst("s$", "") + "VO") : null;
        Object key = Beans.values(sent).get("pk");
        List<Object> old = new ArrayList<Object>();
        for (Object record : held == null || key == null ? new ArrayList<Object>() : of(held, key)) {
            old.add(Beans.values(record).get("pk"));
        }
        for (Iterator<Object> it = store.iterator(); !old.isEmpty() && it.hasNext();) {
            Object record = it.next();
            if (held.isInstance(record) && old.contains(Beans.values(record).get("pk"))) {
                it.remove();
            }
        }
        for (Object value : held == null || key == null ? new ArrayList<Object>() : Beans.values(sent).values()) {
            for (Object record : value instanceof Collection ? (Collection) value : new ArrayList<Object>()) {
                if (held.isInstance(record)) {
                    store.add(record);
                }
            }
        }
    }

    /**
     * The stored records of class c (and those that stored records hold) whose pk has the field
     * values of the key (all where it is null), one for each pk, the last stored.
     */
    List<Object> of(Class c, Object key) {
        Map<Object, Object> found = new LinkedHashMap<Object, Object>();
        List<Object> records = Rows.withNested(store);
        for (int i = 0; c != null && i < records.size(); i++) {
            Object pk = c.isInstance(records.get(i)) ? Beans.values(records.get(i)).get("pk") : null;
            boolean matches = pk != null;
            for (Iterator<Map.Entry<String, Object>> it = key == null || pk == null ? null : Beans.fields(key).entrySet().iterator();
                 it != null && it.hasNext();) {
                Map.Entry<String, Object> e = it.next();
                matches = matches && Beans.equal(e.getValue(), Beans.fields(pk).get(e.getKey()));
            }
            if (matches) {
                found.remove(pk);
                found.put(pk, records.get(i));
            }
        }
        return new ArrayList<Object>(found.values());
    }

    /**
     * The sum of the records' property of that name.
     */
    private static BigDecimal sum(List<Object> records, String property) {
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < records.size(); i++) {
            BigDecimal quantity = (BigDecimal) Beans.values(records.get(i)).get(property);
            total = quantity == null ? total : total.add(quantity);
        }
        return total;
    }

    /**
     * What is on order or on demand (kind OnOrder, OnDemand) of the part: of the items that the
     * stored records hold (OrderItemVO) where a row OrderOnOrderResult is made of them, such a row
     * for each item where something is left and the item is neither closed nor flagged deleted,
     * its quantityOnOrder (quantityOnDemand) the ordered quantity less the quantity received
     * (shipped, for OnDemand).
     */
    private List<Object> open(PartPK part, String kind) {
        List<Object> rows = new ArrayList<Object>();
        String done = kind.equals("OnOrder") ? "quantityReceived" : "quantityShipped";
        for (int s = 0; s < store.size(); s++) {
            for (Iterator<Object> it = Beans.values(store.get(s)).values().iterator(); it.hasNext();) {
                Object value = it.next();
                for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && items.hasNext();) {
                    Object item = items.next();
                    String name = item == null ? "" : item.getClass().getSimpleName();
                    Map<String, Object> values = item == null ? null : Beans.values(item);
                    Object ordered = values == null ? null : values.containsKey("quantityOrdered") ? values.get("quantityOrdered") : values.get("quantity");
                    if (name.endsWith("ItemVO") && named(name.replaceFirst("ItemVO$", kind + "Result")) != null
                        && part.getPartNumber().equals(values.get("partNumber")) && part.getPartType().equals(values.get("partType"))
                        && ordered instanceof BigDecimal && values.containsKey(done) && !Boolean.TRUE.equals(values.get("deleted"))
                        && !String.valueOf(values.get("status")).matches("(?i)clos.*|cancel.*")) {
                        BigDecimal left = ((BigDecimal) ordered).subtract(values.get(done) == null ? BigDecimal.ZERO : (BigDecimal) values.get(done));
                        Object row = left.signum() > 0 ? Rows.build(named(name.replaceFirst("ItemVO$", kind + "Result")), item, store, 1) : null;
                        if (row != null) {
                            Rows.set(row, "quantity" + kind, left);
                            rows.add(row);
                        }
                    }
                }
            }
        }
        return rows;
    }

    /**
     * The class of that name in the package of the records, or null.
     */
    static Class named(String name) {
        try {
            return Class.forName(PartPK.class.getPackage().getName() + "." + name);
        } catch (ClassNotFoundException ex) {
            return null;
        }
    }
}
