// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.gui.base.PartFromComboBox;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the rows of a count taken on a work
 * sheet, the counts sent for them and their commit. It computes nothing: a count's rows are the
 * on-hand records of the parts of the class counted, as they were when it was taken.
 * <ul>
 * <li>A take... that sends a part class and a work sheet number (takeInitCycleCount) keeps, as
 * the rows of that work sheet, one <i>Noun</i>ListResult (the noun after take and Init:
 * CycleCountListResult) for each stored on-hand record (PartOnhandVO, the last stored of a
 * location) of a part whose inventory record has that class, none where none has: keyed (its pk) by the work sheet, page 1 and its row number, with the
 * record's part, location and quantity as its system on hand, the part's description and unit,
 * the class and the day taken; its new on hand and new location start as the system's. The
 * record that the take makes for the work sheet (CycleCountStatusVO: its class, description and
 * day from the agent) takes the signed-in user as its creator, the sheet's pages as its
 * totalPages and the status OPEN, which is COMMITTED once the commit has committed all its rows.</li>
 * <li>A get<i>Word</i>...Pages...(number) whose first word begins the name of a rows' class
 * that a take of its manager keeps (getCycleWorkSheetTotalPagesNumber) answers the pages of
 * that work sheet: the highest page of its kept rows of that class, whichever count was taken first.</li>
 * <li>A finder of such rows lists the kept rows whose key has the value of each whole-number
 * argument whose parameter names one of the key's fields (workSheetNumber, pageNumber, or wsNumber
 * by its initials), and the value of each text that isn't blank sent under the name of one of their
 * properties (partNumber, partType), so none
 * for a work sheet that kept none (of a class whose parts have no on hand); a
 * showUn<i>X</i>Only flag set leaves out the rows whose <i>x</i>... flag is set (committed).</li>
 * <li>An is<i>Word</i>...PageExist...(number, page) whose first word begins the rows' class name
 * (isCycleWorkSheetPageExist) tells whether that work sheet kept rows on that page.</li>
 * <li>An update... of agents keyed as the rows (updateCycleCount) stores in the row of each key
 * the count (the agent's number) as its new on hand, with its difference from the system's
 * (diffcount), and the agent's location as its new location,
 * with the day and the user of the count.</li>
 * <li>A commit...(work sheet number) sets the on-hand record of each row of the sheet not yet
 * committed to its new on hand, at its new location, and flags the row committed.</li>
 * <li>The inventory adjustments (findInventoryAdjustmentRecords, its count) are the committed rows
 * whose new on hand differs from the system's (adjustments), narrowed as other rows are;
 * getInventoryAdjustment(ii) answers the one of that number.</li>
 * </ul>
 */
class CycleCounts {

    // what a call that these rules answer without a value answers
    static final Object DONE = new Object();

    private final List<Object> store;

    // the rows of the counts taken
    private final List<Object> rows = new ArrayList<Object>();

    CycleCounts(List<Object> store) {
        this.store = store;
    }

    /**
     * The answer of a call that these rules answer (DONE for one without a value), else null.
     */
    Object answer(Method method, Object[] args, String user) {
        String name = method.getName();
        // findInventoryCycleResults("PER DAY"), its count: the parts due for a count (DueCounts)
        Object due = DueCounts.answer(store, method, args);
        if (due != null) {
            return due;
        }
        if (name.startsWith("take")) {
            take(method, args);
            return null;
        }
        // getInventoryAdjustment(ii): the adjustment of that number, as the adjustments list numbers them
        for (Object adjustment : name.equals("getInventoryAdjustment") && args.length == 1 ? adjustments(Stock.named("InventoryAdjustmentListResult")) : new ArrayList<Object>()) {
            if (Beans.equal(args[0], Beans.fields(adjustment).get("ii"))) {
                return adjustment;
            }
        }
        Class element = ModuleStore.elementType(method);
        // those that a take of the manager keeps and the name names (updatePhysicalInventory); else,
        // before any are kept, those that it would keep (a work sheet has only its own)
        Class rowClass = named(method) != null ? named(method) : rows.isEmpty() ? kept(method, element) : rows.get(0).getClass();
        Class key = rowClass == null ? null : Rows.properties(rowClass).get("pk");
        // isPhysicalWorkSheetPageExist(workSheetNumber, pageNumber): whether the page holds rows of the class that its word begins
        Class worded = worded(method);
        if (worded != null && name.matches("is\\w+PageExist") && Beans.wrap(method.getReturnType()) == Boolean.class) {
            return Boolean.valueOf(!narrow(method, args, worded).isEmpty());
        }
        // getPhysicalWorkSheetTotalPagesNumber(workSheetNumber): the pages of the rows of the class that its word begins
        if (worded != null && name.matches("get\\w*Pages\\w*") && args.length == 1 && args[0] instanceof Integer) {
            return Integer.valueOf(pages(args[0], worded));
        } else if (rowClass != null && (element == rowClass || named(method) == rowClass) && name.startsWith("find")) {
            // in a list where the finder declares none (findCommitPhysicalInventoryListResults: Object)
            Collection result = Collection.class.isAssignableFrom(method.getReturnType()) ? (Collection) ModuleStore.emptyValue(method.getReturnType()) : new ArrayList<Object>();
            result.addAll(narrow(method, args, rowClass));
            // with their part's cost (avgCost) as it is now, its average else its standard (GlEntries.cost)
            for (Iterator it = result.iterator(); it.hasNext();) {
                Object row = it.next();
                Map<String, Object> values = Beans.fields(row);
                if (values.containsKey("avgCost")) {
                    Rows.set(row, "avgCost", GlEntries.cost(store, new PartPK((String) values.get("partNumber"), (String) values.get("partType"))));
                }
            }
            return result;
        } else if (rowClass != null && name.startsWith("update") && args.length == 1 && args[0] instanceof Collection
                   && !((Collection) args[0]).isEmpty() && key.isInstance(Beans.fields(((Collection) args[0]).iterator().next()).get("pk"))) {
            for (Iterator it = ((Collection) args[0]).iterator(); it.hasNext();) {
                Map<String, Object> sent = Beans.fields(it.next());
                for (int i = 0; i < rows.size(); i++) {
                    // and its tag where the key holds no row (a physical inventory's tagNumber)
                    if (sent.get("pk") != null && sent.get("pk").equals(Beans.fields(rows.get(i)).get("pk"))
                        && (sent.get("tagNumber") == null || sent.get("tagNumber").equals(Beans.fields(rows.get(i)).get("tagNumber")))) {
                        for (Iterator<Object> values = sent.values().iterator(); values.hasNext();) {
                            Object value = values.next();
                            if (value instanceof BigDecimal) {
                                Rows.set(rows.get(i), "newOnhand", value);
                                // and its difference from the system's on hand
                                Object system = Beans.fields(rows.get(i)).get("systemOnhand");
                                Rows.set(rows.get(i), "diffcount", system instanceof BigDecimal ? ((BigDecimal) value).subtract((BigDecimal) system) : value);
                            }
                        }
                        Rows.set(rows.get(i), "newLocation", sent.get("location"));
                        Rows.set(rows.get(i), "countedDate", new Date());
                        Rows.set(rows.get(i), "countedBy", user);
                    }
                }
            }
            return DONE;
        } else if (rowClass != null && name.startsWith("commit") && args.length >= 1 && args[0] instanceof Integer
                   && Beans.fields(Beans.newInstance(key)).containsKey(method.getParameters()[0].getName())) {
            List<Object> sheet = narrow(method, args, rowClass);
            for (int i = 0; i < sheet.size(); i++) {
                Map<String, Object> row = Beans.fields(sheet.get(i));
                if (Boolean.TRUE.equals(row.get("committed"))) {
                    continue;
                }
                PartOnhandVO onhand = onhand((String) row.get("partNumber"), (String) row.get("partType"), (String) row.get("location"));
                if (onhand != null) {
                    // the adjustment, as the inventory audit takes it (InventoryAudits)
                    BigDecimal before = onhand.getOnHandQuantity() == null ? BigDecimal.ZERO : onhand.getOnHandQuantity();
                    InventoryAudits.moved(store, new PartPK((String) row.get("partNumber"), (String) row.get("partType")), ((BigDecimal) row.get("newOnhand")).subtract(before));
                    onhand.setPk(new PartOnhandPK((String) row.get("partNumber"), (String) row.get("partType"), (String) row.get("newLocation")));
                    onhand.setOnHandQuantity((BigDecimal) row.get("newOnhand"));
                }
                Rows.set(sheet.get(i), "committed", Boolean.TRUE);
            }
            // the work sheet's record (CycleCountStatusVO of CycleCountListResult rows) COMMITTED once all its rows are
            boolean all = true;
            for (int i = 0; i < rows.size(); i++) {
                all = all && (rows.get(i).getClass() != rowClass || !args[0].equals(Beans.fields(Beans.fields(rows.get(i)).get("pk")).get("workSheetNumber")) || Boolean.TRUE.equals(Beans.fields(rows.get(i)).get("committed")));
            }
            for (int i = 0; all && i < store.size(); i++) {
                if (store.get(i).getClass().getSimpleName().equals(rowClass.getSimpleName().replaceFirst("ListResult$", "StatusVO"))
                    && args[0].equals(Beans.fields(store.get(i)).get("workSheetNumber"))) {
                    Rows.set(store.get(i), "status", "COMMITTED");
                }
            }
            return DONE;
        }
        return null;
    }

    /**
     * The adjustments of on hand that the counts committed made, where t is their row class
     * (InventoryAdjustmentListResult: findInventoryAdjustmentRecords): one for each committed row
     * whose new on hand differs from its system's, with its part, those two on hands, its part's
     * cost (GlEntries.cost) as the old and new cost, who counted it and the day (as text,
     * MM/dd/yyyy, as the other lists show a date), numbered in turn from 1 (ii, by which getInventoryAdjustment answers it); else
     * null.
     */
    List<Object> adjustments(Class t) {
        if (t == null || !t.getSimpleName().equals("InventoryAdjustmentListResult")) {
            return null;
        }
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> row = Beans.fields(rows.get(i));
            BigDecimal old = row.get("systemOnhand") instanceof BigDecimal ? (BigDecimal) row.get("systemOnhand") : BigDecimal.ZERO;
            if (!Boolean.TRUE.equals(row.get("committed")) || !(row.get("newOnhand") instanceof BigDecimal) || old.compareTo((BigDecimal) row.get("newOnhand")) == 0) {
                continue;
            }
            Object adjustment = Beans.newInstance(t);
            BigDecimal cost = GlEntries.cost(store, new PartPK((String) row.get("partNumber"), (String) row.get("partType")));
            for (Object[] value : new Object[][] {{"partNumber", row.get("partNumber")}, {"partType", row.get("partType")}, {"partFrom", PartFromComboBox.INVENTORY},
                 {"oldOnhandQty", old.toPlainString()}, {"newOnhandQty", ((BigDecimal) row.get("newOnhand")).toPlainString()}, {"oldCost", cost}, {"newCost", cost},
                 {"countedBy", row.get("countedBy")}, {"ii", Long.valueOf(result.size() + 1)}, {"countedDate", row.get("countedDate") instanceof Date ? new SimpleDateFormat("MM/dd/yyyy").format(row.get("countedDate")) : null}}) {
                Rows.set(adjustment, (String) value[0], value[1]);
            }
            Beans.setEmptyValues(adjustment);
            result.add(adjustment);
        }
        return result;
    }

    /**
     * Sets the creator and the pages of the record that a take of a count made for its work sheet
     * (see the class comment).
     */
    void taken(Object made, Method method, Object[] args, String user) {
        Map<String, Object> values = Beans.fields(made);
        if (method.getName().startsWith("take") && sent(method, args) != null && values.containsKey("creator")
            && values.get("workSheetNumber") != null && values.get("workSheetNumber").equals(sent(method, args).get("workSheetNumber"))) {
            Rows.set(made, "creator", user);
            Rows.set(made, "status", "OPEN");
            // as a text where the record keeps it so (a PhysicalInventoryStatusVO's)
            int pages = pages(values.get("workSheetNumber"), rowClass(method));
            Rows.set(made, "totalPages", Rows.properties(made.getClass()).get("totalPages") == String.class ? (Object) String.valueOf(pages) : Integer.valueOf(pages));
        }
    }

    /**
     * The number of pages of the work sheet: the highest page of its kept rows of the class, 0 for none.
     */
    private int pages(Object workSheetNumber, Class rowClass) {
        int pages = 0;
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> key = Beans.fields(Beans.fields(rows.get(i)).get("pk"));
            if (rows.get(i).getClass() == rowClass && workSheetNumber.equals(key.get("workSheetNumber"))) {
                pages = Math.max(pages, ((Integer) key.get("pageNumber")).intValue());
            }
        }
        return pages;
    }

    /**
     * Keeps the rows of a count taken (see the class comment).
     */
    private void take(Method method, Object[] args) {
        Map<String, Object> sent = sent(method, args);
        Class rowClass = rowClass(method);
        // a class counted, else (a physical inventory) every part
        if (rowClass == null || sent == null || !(sent.get("partClass") instanceof String || !sent.containsKey("partClass")) || !(sent.get("workSheetNumber") instanceof Integer)) {
            return;
        }
        List<Object> records = Rows.withNested(store);
        int number = 0;
        for (int i = 0; i < records.size(); i++) {
            PartOnhandVO onhand = records.get(i) instanceof PartOnhandVO ? (PartOnhandVO) records.get(i) : null;
            // one row for each location, of its last stored record
            if (onhand == null || onhand.getPk() == null
                || onhand(onhand.getPk().getPartNumber(), onhand.getPk().getPartType(), onhand.getPk().getLocation()) != onhand) {
                continue;
            }
            PartPK part = new PartPK(onhand.getPk().getPartNumber(), onhand.getPk().getPartType());
            if (sent.containsKey("partClass") && !sent.get("partClass").equals(partClass(records, part))) {
                continue;
            }
            Object row = Rows.build(rowClass, onhand, store, 1);
            Object key = Beans.newInstance(Rows.properties(rowClass).get("pk"));
            Rows.set(key, "workSheetNumber", sent.get("workSheetNumber"));
            Rows.set(key, "pageNumber", Integer.valueOf(1));
            Rows.set(key, "rowNumber", Integer.valueOf(++number));
            Rows.set(row, "pk", key);
            // a key without a row number: the row's tag (a physical inventory's)
            Rows.set(row, "tagNumber", String.valueOf(number));
            Rows.set(row, "systemOnhand", onhand.getOnHandQuantity());
            Rows.set(row, "newOnhand", onhand.getOnHandQuantity());
            Rows.set(row, "newLocation", onhand.getPk().getLocation());
            Rows.set(row, "partClass", sent.get("partClass"));
            Rows.set(row, "startDate", new Date());
            // the part's description and unit (its partUnit)
            for (int j = 0; j < records.size(); j++) {
                if (part.equals(Beans.values(records.get(j)).get("pk")) && !Rows.isRow(records.get(j).getClass())) {
                    Map<String, Object> fromPart = Beans.fields(Rows.build(rowClass, records.get(j), store, 1));
                    for (int k = 0; k < 2; k++) {
                        String property = k == 0 ? "description" : "unit";
                        if (!"".equals(fromPart.get(property))) {
                            Rows.set(row, property, fromPart.get(property));
                        }
                    }
                }
            }
            rows.add(row);
        }
    }

    /**
     * The rows' class that a take... of one agent keeps (takeInitCycleCount: CycleCountListResult),
     * else null.
     */
    private static Class rowClass(Method take) {
        try {
            return take.getName().startsWith("take") && (take.getParameterTypes().length == 1 || sent(take, new Object[take.getParameterTypes().length]).containsKey("workSheetNumber"))
                   ? Class.forName("bb.common." + take.getName().replaceFirst("^take(Init)?", "") + "ListResult") : null;
        } catch (ClassNotFoundException ex) {
            return null;
        }
    }

    /**
     * What a take sends: its one agent's fields, else its arguments by their parameters' names
     * (takeInitPhysicalInventory(workSheetNumber, description, ...)); null for an agent not sent.
     */
    private static Map<String, Object> sent(Method method, Object[] args) {
        if (args.length == 1) {
            return args[0] == null ? null : Beans.fields(args[0]);
        }
        Map<String, Object> sent = new java.util.HashMap<String, Object>();
        for (int i = 0; i < args.length; i++) {
            sent.put(method.getParameters()[i].getName(), args[i]);
        }
        return sent;
    }

    /**
     * The rows' class that a take of the method's manager keeps and whose name, less ListResult,
     * the method's name holds (updatePhysicalInventory: PhysicalInventoryListResult), else null.
     */
    private static Class named(Method method) {
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Class c = rowClass(methods[i]);
            if (c != null && method.getName().contains(c.getSimpleName().replaceFirst("ListResult$", ""))) {
                return c;
            }
        }
        return null;
    }

    /**
     * The rows' class that a take of the method's manager keeps and whose name begins with the
     * method's first word after its verb (isPhysicalWorkSheetPageExist: PhysicalInventoryListResult), else null.
     */
    private static Class worded(Method method) {
        Method[] methods = method.getDeclaringClass().getMethods();
        String word = method.getName().replaceFirst("^[a-z]+", "").split("(?<=[a-z0-9])(?=[A-Z])")[0];
        for (int i = 0; word.length() > 0 && i < methods.length; i++) {
            Class c = rowClass(methods[i]);
            if (c != null && c.getSimpleName().startsWith(word)) {
                return c;
            }
        }
        return null;
    }

    /**
     * The element class where a take... of the method's manager keeps rows of it, else null.
     */
    private static Class kept(Method method, Class element) {
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; element != null && i < methods.length; i++) {
            if (element == rowClass(methods[i])) {
                return element;
            }
        }
        return null;
    }

    /**
     * The class of the part's inventory record (a stored record, or one that a stored record
     * holds, with the part's key and a partClass), else null.
     */
    private static Object partClass(List<Object> records, PartPK part) {
        for (int i = 0; i < records.size(); i++) {
            List<Object> held = new ArrayList<Object>(Beans.values(records.get(i)).values());
            held.add(records.get(i));
            for (int j = 0; j < held.size(); j++) {
                Map<String, Object> values = held.get(j) == null || held.get(j).getClass().getName().startsWith("java") ? null : Beans.values(held.get(j));
                if (values != null && part.equals(values.get("pk")) && values.get("partClass") != null) {
                    return values.get("partClass");
                }
            }
        }
        return null;
    }

    /**
     * The stored on-hand record of the part at the location (the last stored), else null.
     */
    private PartOnhandVO onhand(String partNumber, String partType, String location) {
        List<Object> records = Rows.withNested(store);
        PartOnhandPK pk = new PartOnhandPK(partNumber, partType, location);
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i) instanceof PartOnhandVO && pk.equals(((PartOnhandVO) records.get(i)).getPk())) {
                return (PartOnhandVO) records.get(i);
            }
        }
        return null;
    }

    /**
     * The field of the key that the parameter names: its own name, or the initials of its words
     * but the last, then that word (wsNumber: workSheetNumber); else null.
     */
    private static String keyField(Map<String, Object> key, String parameter) {
        for (Iterator<String> it = key.keySet().iterator(); it.hasNext();) {
            String field = it.next();
            String last = field.replaceFirst("^.*?(?=[A-Z][a-z0-9]*$)", "");
            if (field.equals(parameter) || !last.equals(field) && parameter.equals(Rows.initials(field.substring(0, field.length() - last.length())) + last)) {
                return field;
            }
        }
        return null;
    }

    /**
     * The kept rows whose key has the value of each whole-number argument named for one of its
     * fields (keyField), and whose part has each text sent under its name that isn't blank, less
     * those that a showUn<i>X</i>Only flag set leaves out.
     */
    private List<Object> narrow(Method method, Object[] args, Class rowClass) {
        Parameter[] parameters = method.getParameters();
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            Map<String, Object> key = Beans.fields(Beans.fields(rows.get(r)).get("pk"));
            boolean matches = rows.get(r).getClass() == rowClass;
            for (int a = 0; a < args.length && a < parameters.length; a++) {
                String flag = parameters[a].getName().replaceFirst("^showUn([A-Z]\\w*)Only$", "$1").toLowerCase();
                // or named by the initials of its field's first words (wsNumber: workSheetNumber)
                String field = keyField(key, parameters[a].getName());
                if (args[a] instanceof Integer && field != null) {
                    matches = matches && args[a].equals(key.get(field));
                } else if (args[a] instanceof String && !"".equals(args[a]) && Beans.fields(rows.get(r)).containsKey(parameters[a].getName())) {
                    // a part number and type (findCycleCountListByPartNumber)
                    matches = matches && args[a].equals(Beans.fields(rows.get(r)).get(parameters[a].getName()));
                } else if (Boolean.TRUE.equals(args[a]) && !flag.equals(parameters[a].getName().toLowerCase())) {
                    for (Map.Entry<String, Object> e : Beans.fields(rows.get(r)).entrySet()) {
                        matches = matches && !(e.getKey().startsWith(flag) && Boolean.TRUE.equals(e.getValue()));
                    }
                }
            }
            if (matches) {
                result.add(rows.get(r));
            }
        }
        return result;
    }
}
