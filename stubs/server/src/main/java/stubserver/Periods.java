// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.Constant;
import bb.common.InvokeException;
import bb.common.Reason;
import bb.common.YearMonthManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the application server (another program): the rules for the records that a
 * method's name names beyond its own class name, year-months, next numbers, the upload of staged
 * import rows and the results of rows by month (budgets). It computes nothing: a month's amount is
 * the one that a stored record holds for it.
 * <ul>
 * <li>A noun names the record class bb.common.NounVO, else a record class that the manager
 * declares whose name ends in the noun, has it as its initials or begins with it (Payable:
 * AccountsPayableVO, AR: AccountsReceivableVO, CycleCount: CycleCountStatusVO), else the record
 * that the manager's finder find<i>Noun</i>... lists (CycleWorkSheet: the CycleCountStatusVO of
 * findCycleWorkSheetListResults).</li>
 * <li>An add's record is named by the words before With or Without (addPayableWithoutReceiver
 * makes a payable, not a receiver); a take... stores the record that its words name, as an add
 * does (takeInitCycleCount).</li>
 * <li>A call named ...YearMonth or ...MonthYear answers the year-month of its first date (of the
 * last where its name says Last), in the client's form (YearMonthManager: Jan26); one that answers
 * a collection (...YearMonths, ...MonthList) the year-months from its first to its last date or
 * year-month; getMonthFirstDate and getMonthEndDate the first and the last moment of the month
 * that they name (JAN26).</li>
 * <li>getNext...Number answers one more than the highest number that a stored record of the class
 * that its words name has (1 where none is stored).</li>
 * <li>import<i>X</i>() without arguments stores the rows that importTemp<i>X</i> staged as
 * records of their kind and empties the staged list; the staged rows are numbered by their place,
 * and deleteTemp<i>X</i> and updateTemp<i>X</i> take the row of that number.</li>
 * <li>A result whose rows have maps (a budget row's budget by month) takes rows built from the
 * stored records (the chart's accounts); a list of them named for a kind that bb.common.Constant
 * names for the rows' ...Type (budgetForRevenueListResult: ChartOfAccountType.REVENUE) holds
 * those of that kind; each map holds, by month, the same-named value of the stored records of the
 * class that the call's name names that carry the row's key (the GlFiscalYearBudgetVO of an
 * account and month), of the year-months that the call gives where it gives some; where it gives
 * a span of year-months, each map holds each month of the span, 0 where no record gives one.</li>
 * <li>An update puts the records that the record sent holds in the place of those that the stored
 * one held and that were stored with it (a fiscal year's GL months), so that their finder
 * (findAllGlMonth) lists the new ones; a delete takes them out with the record deleted (a fiscal
 * year's GL months).</li>
 * <li>An add of a record stored already under its key is refused where its class tells records
 * apart by that key and the manager asks whether one is stored (addFiscalYearSettings); an add's
 * (or a make's) words before With that the manager's find<i>Words</i>ByPk names, or whose
 * initials it names, make its record (DM, DebitMemo: the AccountsPayableVO of findDMByPk), numbered
 * after the prefix that the company's settings hold for those words or their initials (dmPrefix:
 * DM26001), else the order screen's prefix that they or their initials are (AddPrefixes: CM26001,
 * EXPENSE26001).</li>
 * </ul>
 */
class Periods {

    private static final String WORDS = "(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])";

    // manager class -> the record classes that its methods take or answer
    private static final Map<Class, Set<Class>> declared = new HashMap<Class, Set<Class>>();

    /**
     * The answer of a call that these rules answer, else null.
     */
    static Object answer(Method method, Object[] args, List<Object> store) {
        String name = method.getName();
        Class type = method.getReturnType();
        if (name.matches("(get|find).*(YearMonths?|MonthYears?|MonthList)(By.*)?")) {
            List<String> months = months(args, true);
            if (type == String.class && !months.isEmpty()) {
                return months.get(name.contains("Last") ? months.size() - 1 : 0);
            } else if (Collection.class.isAssignableFrom(type) && !months.isEmpty()) {
                Collection result = type.isAssignableFrom(LinkedHashSet.class) ? new LinkedHashSet() : (Collection) ModuleStore.emptyValue(type);
                result.addAll(YearMonthManager.getYearMonths(YearMonthManager.getMonthFirstDate(months.get(0)),
                                                             YearMonthManager.getMonthFirstDate(months.get(months.size() - 1))));
                return result;
            }
        } else if (name.matches("getMonth(First|End)Date") && args.length == 1 && args[0] instanceof String) {
            // the first (last) moment of the month named (JAN26), as the client's YearMonthManager reads it
            try {
                return name.contains("First") ? YearMonthManager.getMonthFirstDate((String) args[0]) : YearMonthManager.getMonthEndDate((String) args[0]);
            } catch (IllegalArgumentException ex) {
                return null;
            }
        } else if (name.matches("getNext[A-Z].*Number") && Number.class.isAssignableFrom(Beans.wrap(type))) {
            String noun = name.substring("getNext".length(), name.length() - "Number".length());
            Class record = named(method.getDeclaringClass(), noun, false);
            long last = 0;
            for (int i = 0; record != null && i < store.size(); i++) {
                for (Map.Entry<String, Object> e : record.isInstance(store.get(i)) ? Beans.values(store.get(i)).entrySet()
                     : new ArrayList<Map.Entry<String, Object>>()) {
                    if ((noun + "Number").endsWith(Rows.capitalize(e.getKey())) && e.getValue() != null
                        && String.valueOf(e.getValue()).matches("[0-9]+")) {
                        last = Math.max(last, Long.parseLong(String.valueOf(e.getValue())));
                    }
                }
            }
            return record == null ? null : Beans.wrap(type) == Long.class ? (Object) Long.valueOf(last + 1) : Integer.valueOf((int) last + 1);
        } else if (Rows.isRow(type) && !Collection.class.isAssignableFrom(type)) {
            return byMonth(method, args, store);
        }
        return null;
    }

    /**
     * For import<i>X</i>() without arguments: the rows that importTemp<i>X</i> staged, as the
     * arguments of an add of their records (the data that each row holds, or the records that a
     * result so held holds), which leave the staged list; else the arguments as they are.
     */
    static Object[] imported(Method method, Object[] args, Map<String, List<Object>> staged) {
        String rows = method.getName().replaceFirst("^import", "Temp");
        if (!method.getName().startsWith("import") || args.length > 0 || !staged.containsKey(rows)) {
            return args;
        }
        List<Object> records = new ArrayList<Object>();
        for (int i = 0; i < staged.get(rows).size(); i++) {
            Map<String, Object> values = Beans.values(staged.get(rows).get(i));
            for (Iterator<Object> it = values.values().iterator(); it.hasNext();) {
                Object value = it.next();
                if (value != null && !value.getClass().getName().startsWith("java") && !Beans.isKey(value)) {
                    records.addAll(Rows.isRow(value.getClass()) ? held(value) : Arrays.asList(value));
                }
            }
        }
        staged.remove(rows);
        return new Object[] {records};
    }

    /**
     * The records that a staged result holds (a PartOnhandWithAverageCostResult's PartOnhandVO),
     * which the import stores in its place.
     */
    private static List<Object> held(Object result) {
        List<Object> records = new ArrayList<Object>();
        for (Iterator<Object> it = Beans.values(result).values().iterator(); it.hasNext();) {
            Object value = it.next();
            if (value != null && ModuleStore.isRecord(value.getClass()) && !Rows.isRow(value.getClass()) && !Beans.isKey(value)) {
                records.add(value);
            }
        }
        return records;
    }

    /**
     * For an update that replaced the stored record with the one sent: the copies of it, of its
     * class and key, that other stored records hold in their collections (a PF's box, updated on
     * its own box screen) give way to it, and the records stored on their own that it holds a
     * copy of (a PF's boxes, sent with the PF) to those copies, so that each is listed once.
     */
    static void replaced(List<Object> store, Object sent) {
        for (Iterator<Object> it = Beans.values(sent).values().iterator(); it.hasNext();) {
            Object value = it.next();
            for (Iterator held = value instanceof Collection ? ((Collection) value).iterator() : null; held != null && held.hasNext();) {
                Object copy = held.next();
                Object key = copy == null ? null : Beans.values(copy).get("pk");
                for (int i = 0; key != null && i < store.size(); i++) {
                    if (store.get(i) != copy && store.get(i).getClass() == copy.getClass() && key.equals(Beans.values(store.get(i)).get("pk"))) {
                        store.set(i, copy);
                    }
                }
            }
        }
        Object pk = Beans.values(sent).get("pk");
        for (int i = 0; pk != null && i < store.size(); i++) {
            for (Iterator<Object> it = store.get(i) == sent ? null : Beans.values(store.get(i)).values().iterator(); it != null && it.hasNext();) {
                Object value = it.next();
                for (Iterator held = value instanceof Collection ? new ArrayList((Collection) value).iterator() : null; held != null && held.hasNext();) {
                    Object copy = held.next();
                    if (copy != null && copy != sent && copy.getClass() == sent.getClass() && pk.equals(Beans.values(copy).get("pk"))) {
                        ((Collection) value).remove(copy);
                        ((Collection) value).add(sent);
                    }
                }
            }
        }
    }

    /**
     * For an update that replaced the stored record with the one sent: the records that the
     * stored one held and that were stored with it (Joins.isPart: a fiscal year's GL months, its
     * acctPeriod) leave the store where the one sent holds records in their place, and those are
     * stored with it, right after it, as an add stores them (so a year's GL months keep their
     * place among the other years'); so are those sent where the stored one held none (a year
     * added without periods), unless records of their class are stored on their own (an
     * incident's items, which come back joined to it: Joins.held).
     */
    static void updated(List<Object> store, Object stored, Object sent) {
        Map<String, Object> values = Beans.values(sent);
        for (Map.Entry<String, Object> e : Beans.values(stored).entrySet()) {
            Object now = values.get(e.getKey());
            if (!(e.getValue() instanceof Collection) || !(now instanceof Collection) || ((Collection) now).isEmpty()) {
                continue;
            }
            boolean held = ((Collection) e.getValue()).isEmpty();
            for (int i = 0; held && i < store.size(); i++) {
                held = Joins.isPart(store.get(i)) || !store.get(i).getClass().isInstance(((Collection) now).iterator().next());
            }
            for (Iterator it = ((Collection) e.getValue()).iterator(); it.hasNext();) {
                Object old = it.next();
                for (int i = Joins.isPart(old) ? store.size() - 1 : -1; i >= 0; i--) {
                    if (store.get(i) == old) {
                        store.remove(i);
                        held = true;
                    }
                }
            }
            int at = store.size();
            for (int i = 0; i < store.size(); i++) {
                at = store.get(i) == sent ? i + 1 : at;
            }
            for (Iterator it = held ? ((Collection) now).iterator() : new ArrayList().iterator(); it.hasNext();) {
                Object record = it.next();
                if (record != null && ModuleStore.isRecord(record.getClass())) {
                    store.add(at++, record);
                    Joins.parts(new ArrayList<Object>(Arrays.asList(record)));
                }
            }
        }
    }

    /**
     * For a delete: the records that the records deleted (those of kept that the store no longer
     * holds) held as stored with them (Joins.isPart: a deleted fiscal year's GL months) leave the
     * store too, but for those that a stored record still holds.
     */
    static void deleted(List<Object> store, List<Object> kept) {
        Set<Object> now = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        now.addAll(store);
        Set<Object> held = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        for (int i = 0; i < kept.size(); i++) {
            held.addAll(now.contains(kept.get(i)) ? new ArrayList<Object>() : parts(kept.get(i)));
        }
        for (int i = 0; !held.isEmpty() && i < store.size(); i++) {
            List<Object> still = held.contains(store.get(i)) ? new ArrayList<Object>() : parts(store.get(i));
            for (int j = 0; j < still.size(); j++) {
                held.remove(still.get(j));
            }
        }
        for (int i = store.size() - 1; !held.isEmpty() && i >= 0; i--) {
            if (held.contains(store.get(i))) {
                store.remove(i);
            }
        }
    }

    /**
     * The records that the record holds in its collections as stored with it (Joins.isPart).
     */
    private static List<Object> parts(Object record) {
        List<Object> result = new ArrayList<Object>();
        for (Iterator<Object> it = Beans.values(record).values().iterator(); it.hasNext();) {
            Object value = it.next();
            for (Iterator parts = value instanceof Collection ? ((Collection) value).iterator() : null; parts != null && parts.hasNext();) {
                Object part = parts.next();
                if (part != null && Joins.isPart(part)) {
                    result.add(part);
                }
            }
        }
        return result;
    }

    /**
     * For a call on the rows that importTemp<i>X</i> staged (its name holds Temp<i>X</i>): numbers
     * the rows that have none, by their place, in the property that the parameter of
     * deleteTemp<i>X</i> names (an ImportDataVO's ii), so that the import screens tell them apart;
     * deleteTemp<i>X</i>(ii) removes the row of that number and updateTemp<i>X</i>(row) puts the
     * row sent in its place. True where the call was such a delete or update.
     */
    static boolean staged(Method method, Object[] args, Map<String, List<Object>> staged) {
        String rows = null;
        for (Iterator<String> it = staged.keySet().iterator(); it.hasNext();) {
            String key = it.next();
            rows = method.getName().matches("[a-z]+(Duplicate)?" + key + "(Count)?") && (rows == null || key.length() > rows.length()) ? key : rows;
        }
        String number = null;
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; rows != null && i < methods.length; i++) {
            if (methods[i].getName().equals("delete" + rows) && methods[i].getParameterTypes().length == 1) {
                number = methods[i].getParameters()[0].getName();
            }
        }
        List<Object> list = rows == null ? new ArrayList<Object>() : staged.get(rows);
        for (int i = 0; number != null && i < list.size(); i++) {
            Object value = Rows.values(list.get(i), new ArrayList<String>()).get(number);
            if (value == null || "0".equals(String.valueOf(value))) {
                Rows.set(list.get(i), number, Integer.valueOf(i + 1));
            }
        }
        for (int i = 0; number != null && i < list.size(); i++) {
            Object value = Rows.values(list.get(i), new ArrayList<String>()).get(number);
            if (method.getName().startsWith("delete") && args.length == 1 && String.valueOf(args[0]).equals(String.valueOf(value))) {
                list.remove(i);
                return true;
            } else if (method.getName().startsWith("update") && args.length == 1 && args[0] != null && args[0].getClass() == list.get(i).getClass()
                       && String.valueOf(value).equals(String.valueOf(Rows.values(args[0], new ArrayList<String>()).get(number)))) {
                list.set(i, args[0]);
                return true;
            }
        }
        return false;
    }

    /**
     * The words that name the record of an add: those before With or Without.
     */
    static String subject(String words) {
        return words.replaceFirst("(?<=[a-z0-9A-Z])With(out|Out)?[A-Z].*$", "");
    }

    /**
     * The record class that an add named With or Without (by all its words before With), or a
     * take... (by some of its words), makes where no bb.common...VO has the name of its words
     * (named), else null; an add's words that the manager's find<i>Words</i>ByPk names make the
     * record that it answers (addDMWithRTVShipperItems: the AccountsPayableVO of findDMByPk), as
     * do an add's or a make's words whose initials it names (addEstimatedPayableWithReceiverItems:
     * findEPByPk, makeDebitMemoWithRtvShipper: findDMByPk).
     */
    static Class record(Method method, String words) {
        boolean with = !subject(method.getName()).equals(method.getName());
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; with && i < methods.length; i++) {
            if ((methods[i].getName().equals("find" + words + "ByPk") || method.getName().matches("(add|make).*")
                 && methods[i].getName().equals("find" + words.replaceAll("[^A-Z]", "") + "ByPk")
                 // makeCreditMemoWithRMAReceiver: the AccountsReceivableVO of getCMByPk
                 || method.getName().startsWith("make") && methods[i].getName().equals("get" + words.replaceAll("[^A-Z]", "") + "ByPk"))
                && ModuleStore.isRecord(methods[i].getReturnType())) {
                return methods[i].getReturnType();
            }
        }
        return method.getName().startsWith("take") || with ? named(method.getDeclaringClass(), words, !method.getName().startsWith("take")) : null;
    }

    /**
     * Numbers the record of an add whose words (those before With), or their initials, name a
     * prefix that the company's settings hold (addDMWithRTVShipperItems, makeDebitMemoWithRtvShipper:
     * the CompanyVO's dmPrefix, DM) with that prefix, where its key is unset: the prefix, the
     * year's two digits and the first running number that no stored record of its class has
     * (DM26001, Prefixes.number).
     */
    static void prefixed(List<Object> store, Object made, Method method) {
        String key = made == null ? null : ModuleStore.namedKey(made.getClass());
        if (key == null || key.equals("pk") || !method.getName().matches("(add|make)[A-Z].*")
            || !"".equals(String.valueOf(Beans.values(made).get(key)).replace("null", ""))) {
            return;
        }
        String words = subject(method.getName().replaceFirst("^[a-z]+", ""));
        String prefix = null;
        for (int i = 0; i < store.size(); i++) {
            for (Map.Entry<String, Object> e : CompanyRecords.one(store.get(i).getClass()) ? Beans.values(store.get(i)).entrySet()
                 : new ArrayList<Map.Entry<String, Object>>()) {
                prefix = (e.getKey().equalsIgnoreCase(words + "Prefix") || e.getKey().equalsIgnoreCase(words.replaceAll("[^A-Z]", "") + "Prefix"))
                         && e.getValue() instanceof String && !"".equals(e.getValue())
                         ? (String) e.getValue() : prefix;
            }
        }
        // else the order screen's prefix that the add's words or initials are (addCreditMemo: CM, AddPrefixes)
        prefix = prefix == null ? AddPrefixes.of(method, made.getClass()) : prefix;
        // an estimated payable's: PA, as its look-up pre-fills (Payables)
        prefix = prefix == null ? Payables.prefix(method) : prefix;
        // a swap receiver's: SWR, as its look-up pre-fills (Prefixes.lookedUp)
        prefix = prefix == null ? Prefixes.lookedUp(made.getClass()) : prefix;
        for (long n = 1; prefix != null; n++) {
            boolean taken = false;
            for (int i = 0; i < store.size(); i++) {
                taken = taken || (made.getClass().isInstance(store.get(i)) && Prefixes.number(prefix, n).equals(Beans.values(store.get(i)).get(key)));
            }
            if (!taken) {
                Beans.set(made, key, Prefixes.number(prefix, n));
                return;
            }
        }
    }

    /**
     * Refuses an add... (not ...OrUpdate...) of a record that is stored already under its key, as
     * a store keyed on it would, where the record's class tells its records apart by that key (its
     * own equals) and the manager asks whether one is stored (addFiscalYearSettings of a year
     * stored: FiscalYearSettingsVO.equals by its fy, isFiscalYearSettingsExist), or holding the
     * value of a stored one of its class that the manager asks by (addUser of a user name stored:
     * isBizBoxUserExistByUserName(userName); addEmployeeCard of an ID stored: isEmployeeExistent(employeeId),
     * the employee's id); the client shows the error.
     */
    static void refuse(Method method, List<Object> sent, List<Object> store) throws InvokeException {
        for (int i = 0; method.getName().startsWith("add") && !method.getName().contains("OrUpdate") && i < sent.size(); i++) {
            Class c = sent.get(i).getClass();
            boolean asked = false;
            Method[] methods = method.getDeclaringClass().getMethods();
            for (int j = 0; j < methods.length; j++) {
                asked = asked || methods[j].getName().matches("is" + c.getSimpleName().replaceFirst("VO$", "") + "Exist(s|ent)?");
                // is<Record>Exist...(property): isBizBoxUserExistByUserName(userName); is<first word>Exist...(<word>Id): its id (isEmployeeExistent(employeeId))
                String noun = methods[j].getName().replaceFirst("^is", "").replaceFirst("Exist(s|ent)?(By[A-Z]\\w*)?$", "");
                String parameter = methods[j].getParameterTypes().length == 1 ? methods[j].getParameters()[0].getName() : "";
                String property = !methods[j].getName().matches("is\\w+Exist(s|ent)?(By[A-Z]\\w*)?") ? null
                                  : noun.equalsIgnoreCase(c.getSimpleName().replaceFirst("VO$", "")) ? parameter
                                  : c.getSimpleName().startsWith(noun) && parameter.equals(Beans.decapitalize(noun) + "Id") ? "id" : null;
                Object value = property != null ? Beans.fields(sent.get(i)).get(property) : null;
                for (int k = 0; !Beans.blank(value) && k < store.size(); k++) {
                    if (store.get(k).getClass() == c && value.equals(Beans.fields(store.get(k)).get(property))) {
                        // User admin already exists
                        throw new InvokeException(Reason.getInstance(c.getSimpleName().replaceFirst("VO$", "").replaceAll(WORDS, " ") + " " + value + " already exists"));
                    }
                }
            }
            try {
                for (int j = 0; asked && c.getMethod("equals", Object.class).getDeclaringClass() == c && j < store.size(); j++) {
                    if (store.get(j).getClass() == c && store.get(j).equals(sent.get(i))) {
                        // Fiscal Year Settings already exists
                        throw new InvokeException(Reason.getInstance(c.getSimpleName().replaceFirst("VO$", "").replaceAll(WORDS, " ") + " already exists"));
                    }
                }
            } catch (NoSuchMethodException ex) {
                // every class has equals
            }
        }
    }

    /**
     * The record class that a run of the words names, the first and the most words first: the
     * bb.common class of that name with VO, else a record class that the manager declares whose
     * name (without VO) ends in the words, has them as its initials or begins with them, else the
     * record class that the manager's finder named find and the words lists, not the log of such
     * records (LogPartDwgVO, findPartDwgLog's, for PartDwg); else null. Where whole is set, only
     * all the words together name one.
     */
    static Class named(Class manager, String words, boolean whole) {
        String[] word = words.split(WORDS);
        Set<Class> declared = declared(manager);
        for (int start = 0; start < (whole ? 1 : word.length); start++) {
            for (int end = word.length; end > (whole ? word.length - 1 : start); end--) {
                StringBuilder run = new StringBuilder();
                for (int i = start; i < end; i++) {
                    run.append(word[i]);
                }
                String noun = run.toString();
                try {
                    Class c = Class.forName("bb.common." + noun + "VO");
                    if (ModuleStore.isRecord(c)) {
                        return c;
                    }
                } catch (ClassNotFoundException ex) {
                    // the words name no class of their own
                }
                for (int how = 0; how < 3; how++) {
                    for (Iterator<Class> it = declared.iterator(); it.hasNext();) {
                        Class c = it.next();
                        String name = c.getSimpleName().replaceFirst("VO$", "");
                        if ((how == 0 && name.endsWith(noun) && !name.equals("Log" + noun)) || (how == 1 && name.replaceAll("[^A-Z]", "").equals(noun))
                            || (how == 2 && name.startsWith(noun))) {
                            return c;
                        }
                    }
                }
                Method[] methods = manager.getMethods();
                for (int i = 0; i < methods.length; i++) {
                    if (methods[i].getName().startsWith("find" + noun) && !methods[i].getName().startsWith("find" + noun + "Log") && ModuleStore.elementType(methods[i]) != null
                        && declared.contains(ModuleStore.elementType(methods[i]))) {
                        return ModuleStore.elementType(methods[i]);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The record classes (...VO) that the manager's methods take or answer.
     */
    private static synchronized Set<Class> declared(Class manager) {
        if (declared.containsKey(manager)) {
            return declared.get(manager);
        }
        Set<Class> result = new LinkedHashSet<Class>();
        declared.put(manager, result);
        Method[] methods = manager.getMethods();
        for (int i = 0; i < methods.length; i++) {
            List<Class> types = new ArrayList<Class>();
            types.add(methods[i].getReturnType());
            types.add(ModuleStore.elementType(methods[i]));
            types.addAll(Arrays.asList(methods[i].getParameterTypes()));
            Type[] parameters = methods[i].getGenericParameterTypes();
            for (int j = 0; j < parameters.length; j++) {
                if (parameters[j] instanceof ParameterizedType && ((ParameterizedType) parameters[j]).getActualTypeArguments()[0] instanceof Class) {
                    types.add((Class) ((ParameterizedType) parameters[j]).getActualTypeArguments()[0]);
                }
            }
            for (int j = 0; j < types.size(); j++) {
                if (types.get(j) != null && ModuleStore.isRecord(types.get(j)) && types.get(j).getSimpleName().endsWith("VO")) {
                    result.add(types.get(j));
                }
            }
        }
        return result;
    }

    /**
     * A result whose rows have maps (see the class comment), else null.
     */
    private static Object byMonth(Method method, Object[] args, List<Object> store) {
        Class type = method.getReturnType();
        Map<String, Class> properties = Rows.properties(type);
        Class record = named(method.getDeclaringClass(), method.getName().replaceFirst("^[a-z]+", "").replaceFirst("By[A-Z].*$", ""), true);
        List<String> span = months(args, false);
        boolean mapped = false;
        for (Map.Entry<String, Class> e : properties.entrySet()) {
            Class element = Collection.class.isAssignableFrom(e.getValue()) ? Rows.elementClass(type, e.getKey()) : null;
            for (Map.Entry<String, Class> p : element == null ? new ArrayList<Map.Entry<String, Class>>() : Rows.properties(element).entrySet()) {
                mapped = mapped || (Map.class.isAssignableFrom(p.getValue()) && record != null && Rows.properties(record).containsKey(p.getKey()));
            }
        }
        if (!mapped && span.size() < 2) {
            return null;
        }
        // a span given by dates (findFiscalYearBudgetByMonth(fy, startDate, endDate, ...))
        span = span.isEmpty() ? months(args, true) : span;
        Object result = Rows.build(type, null, store, 0);
        List<Object> maps = new ArrayList<Object>();
        maps.add(result);
        for (Map.Entry<String, Class> e : properties.entrySet()) {
            Object value = Rows.values(result, new ArrayList<String>()).get(e.getKey());
            if (value instanceof Collection) {
                for (Iterator it = ((Collection) value).iterator(); it.hasNext();) {
                    Object row = it.next();
                    if (!ofKind(row, e.getKey())) {
                        it.remove();
                    } else {
                        maps.add(row);
                    }
                }
            }
        }
        for (int i = 0; i < maps.size(); i++) {
            fill(maps.get(i), record, span, store);
            // a budget row's actual amounts from the GL, and the sums to each month (AccountPeriods)
            AccountPeriods.actual(store, maps.get(i));
        }
        return result;
    }

    /**
     * Whether the row is of the kind that the name of its list names: the constant of
     * bb.common.Constant's class named for the row's ...Type property (its last words:
     * ChartOfAccountType for an accountType) whose name is a word of the list's name (REVENUE for
     * budgetForRevenueListResult), or begins an account's two-letter type, as the client reads the
     * chart's kinds (R for RN);
     * true where the name names no such constant.
     */
    private static boolean ofKind(Object row, String list) {
        for (Map.Entry<String, Object> e : Beans.values(row).entrySet()) {
            if (!e.getKey().endsWith("Type") || !(e.getValue() instanceof String)) {
                continue;
            }
            Class[] kinds = Constant.class.getClasses();
            for (int k = 0; k < kinds.length; k++) {
                String[] word = list.split(WORDS);
                for (int w = 0; kinds[k].getSimpleName().endsWith(Rows.capitalize(e.getKey())) && w < word.length; w++) {
                    try {
                        Field field = kinds[k].getField(word[w].toUpperCase());
                        String kind = (String) field.get(null);
                        return kinds[k] == Constant.ChartOfAccountType.class ? ((String) e.getValue()).startsWith(kind) : kind.equals(e.getValue());
                    } catch (Exception ex) {
                        // the word names no kind
                    }
                }
            }
        }
        return true;
    }

    /**
     * Fills each map of the row: by month, the same-named value of the stored records of the
     * class that hold the row's key values (a key field named ...month giving the month), of the
     * span's months where one is given, and each month of the span that none gives with 0.
     */
    private static void fill(Object row, Class record, List<String> span, List<Object> store) {
        Map<String, Object> values = Beans.values(row);
        for (Map.Entry<String, Class> e : Rows.properties(row.getClass()).entrySet()) {
            if (!Map.class.isAssignableFrom(e.getValue())) {
                continue;
            }
            Map map = (Map) Beans.values(row).get(e.getKey());
            if (map == null) {
                map = (Map) ModuleStore.emptyValue(e.getValue());
                Rows.set(row, e.getKey(), map);
            }
            for (int i = 0; record != null && i < store.size(); i++) {
                if (!record.isInstance(store.get(i))) {
                    continue;
                }
                // its values, those of fields without getters (a budget's pk) and of their keys' fields
                Map<String, Object> held = Rows.values(store.get(i), new ArrayList<String>());
                for (Object key : new ArrayList<Object>(held.values())) {
                    if (Beans.isKey(key)) {
                        held.putAll(Beans.fields(key));
                    }
                }
                boolean same = held.get(e.getKey()) != null && !(held.get(e.getKey()) instanceof Map);
                Object month = null;
                for (Map.Entry<String, Object> h : held.entrySet()) {
                    if (h.getKey().toLowerCase().endsWith("month") && h.getValue() instanceof String) {
                        month = h.getValue();
                    } else if (Rows.properties(row.getClass()).containsKey(h.getKey()) && h.getValue() instanceof String
                               && values.get(h.getKey()) instanceof String && ((String) values.get(h.getKey())).length() > 0) {
                        same = same && h.getValue().equals(values.get(h.getKey()));
                    }
                }
                if (same && month != null && (span.isEmpty() || span.contains(month))) {
                    map.put(month, held.get(e.getKey()));
                }
            }
            for (int i = 0; span.size() > 1 && i < span.size(); i++) {
                if (!map.containsKey(span.get(i))) {
                    map.put(span.get(i), BigDecimal.ZERO);
                }
            }
        }
    }

    /**
     * The year-months of the arguments, in their order: of each date (where dates is set), and
     * each text that is one (Jan26, or JAN26 as the GL month boxes write it); where two are given,
     * every month from the first to the second.
     */
    private static List<String> months(Object[] args, boolean dates) {
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < args.length; i++) {
            if (dates && args[i] instanceof Date) {
                result.add(YearMonthManager.getYearMonth((Date) args[i]));
            } else if (args[i] instanceof String && ((String) args[i]).matches("[A-Za-z]{3}[0-9]{2}")) {
                try {
                    result.add(YearMonthManager.getYearMonth(YearMonthManager.getMonthFirstDate((String) args[i])));
                } catch (IllegalArgumentException ex) {
                    // a text that is no year-month
                }
            }
        }
        if (result.size() == 2) {
            Set<String> all = YearMonthManager.getYearMonths(YearMonthManager.getMonthFirstDate(result.get(0)),
                                                             YearMonthManager.getMonthFirstDate(result.get(1)));
            return all.isEmpty() ? result : new ArrayList<String>(all);
        }
        return result;
    }
}
