// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountingConfigurationVO;
import bb.common.AccountingSettingsVO;
import bb.common.BizboxUserVO;
import bb.common.CompanyUnitVO;
import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.CurrencyVO;
import bb.common.GeneralLedgerSettingsVO;
import bb.common.ServerAction;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Stand-in for the application server (another program, whose business rules and database are
 * not rebuilt): answers the client's calls to a module from an in-memory store of the value
 * objects that the client has sent. The called method is looked up on the client's own manager
 * for the module (the bb.gui.server class whose getModuleName() names it), which gives its
 * declared return type; the method's name says what is done:
 * add/create/save/insert store (a new record's unset texts and numbers empty and zero, as the
 * columns of a new database row), update replaces, delete/remove removes, a collection of T lists
 * the stored T (or T filled from stored objects of another class), ...Count counts them,
 * is...Existent tells whether one is stored, a single object is the first stored match,
 * getLicense is never any licence, and anything else gets the empty value of its type.
 */
public class ModuleStore {

    private static final String[] MANAGERS = {"AccountingServerActionManager", "AddressServerActionManager",
        "CSServerActionManager", "CompanySettingServerActionManager", "DocumentServerActionManager",
        "EngServerActionManager", "HRServerActionManager", "LogServerActionManager", "ManServerActionManager",
        "ManageServerActionManager", "PlanningServerActionManager", "PurchasingServerActionManager",
        "QualityServerActionManager", "SalesServerActionManager", "SecurityServerActionManager",
        "WarehouseServerActionManager", "WorkOrderServerActionManager"};

    // module name -> manager class, read on the first call
    private Map<String, Class> managers = null;

    private final List<Object> store = new ArrayList<Object>();

    public synchronized Object invoke(ServerAction action) throws Exception {
        Method method = findMethod(getManager(action.getModuleName()), action.getMethod(), action.getParamTypes());
        if (method == null) {
            return null;
        }
        String name = method.getName();
        Object[] args = action.getParams() == null ? new Object[0] : action.getParams();
        Class type = method.getReturnType();
        if (name.equals("getLicense")) {
            return null;
        } else if (name.startsWith("add") || name.startsWith("create") || name.startsWith("save")
                   || name.startsWith("insert")) {
            List<Object> sent = valueObjects(args);
            for (int i = 0; i < sent.size(); i++) {
                Beans.setEmptyValues(sent.get(i));
            }
            store.addAll(sent);
            // the records that an added record holds, such as a fiscal year's GL months, are
            // stored too
            for (int i = 0; i < sent.size(); i++) {
                Iterator<Object> values = Beans.values(sent.get(i)).values().iterator();
                while (values.hasNext()) {
                    Object value = values.next();
                    if (value instanceof Collection) {
                        store.addAll(valueObjects(((Collection) value).toArray()));
                    }
                }
            }
            return answer(type, sent);
        } else if (name.startsWith("update")) {
            List<Object> sent = valueObjects(args);
            for (int i = 0; i < sent.size(); i++) {
                int index = indexOf(sent.get(i));
                if (index < 0) {
                    store.add(sent.get(i));
                } else {
                    store.set(index, sent.get(i));
                }
            }
            return answer(type, sent);
        } else if (name.startsWith("delete") || name.startsWith("remove")) {
            delete(args);
            return emptyValue(type);
        } else if (name.contains("Count") && (type == int.class || type == Integer.class)) {
            return Integer.valueOf(count(method, args));
        } else if (name.startsWith("is") && (name.endsWith("Existent") || name.endsWith("Exist"))
                   && Beans.wrap(type) == Boolean.class) {
            List<Object> sent = valueObjects(args);
            List<Object> keys = keys(args, true);
            return Boolean.valueOf(sent.isEmpty() ? !keys.isEmpty() && !narrow(store, keys).isEmpty() : indexOf(sent.get(0)) >= 0);
        } else if (elementType(method) != null) {
            return find(method, args);
        } else if (!type.isPrimitive() && !type.isArray() && !type.isInterface() && !type.getName().startsWith("java")) {
            List<Object> found = narrow(objectsOf(type, false), keys(args, true));
            return found.isEmpty() ? null : found.get(0);
        } else if (name.startsWith("get") && name.length() > 3
                   && (type == String.class || Number.class.isAssignableFrom(Beans.wrap(type)))) {
            Object value = property(name.substring(3), Beans.wrap(type), args);
            return value == null ? emptyValue(type) : value;
        }
        return emptyValue(type);
    }

    /**
     * Stores the signed-in user as a BizboxUserVO, unless one of that name is stored already, so
     * that the client's calls for its own user record find it; and, the first time, the plainest
     * default records of a new company that the client's pages read: its settings (a CompanyVO)
     * with its currency, USD, and that currency's record, an accounting configuration with the
     * default GL style and local settings, empty accounting settings and general ledger settings and
     * one company unit, "0".
     * No other defaults (accounts, categories) are made.
     */
    public synchronized void addUser(String userName) {
        if (objectsOf(CompanyVO.class, false).isEmpty()) {
            CompanyVO company = new CompanyVO();
            company.setCurrency("USD");
            Beans.setEmptyValues(company);
            store.add(company);
            CurrencyVO currency = new CurrencyVO();
            currency.setCurrency("USD");
            currency.setSymbol("$");
            store.add(currency);
            AccountingConfigurationVO conf = new AccountingConfigurationVO();
            conf.setGlStyle(Constant.GLStyle.ENSTYLE);
            conf.setLocalSettings("USA");
            store.add(conf);
            AccountingSettingsVO settings = new AccountingSettingsVO();
            Beans.setEmptyValues(settings);
            store.add(settings);
            store.add(new GeneralLedgerSettingsVO());
            CompanyUnitVO unit = new CompanyUnitVO();
            unit.setId("0");
            unit.setName("Default Company Unit");
            store.add(unit);
        }
        List<Object> users = objectsOf(BizboxUserVO.class, false);
        for (int i = 0; i < users.size(); i++) {
            if (userName.equals(((BizboxUserVO) users.get(i)).getUserName())) {
                return;
            }
        }
        BizboxUserVO user = new BizboxUserVO();
        user.setUserName(userName);
        user.setCompanyUnitId("0");
        store.add(user);
    }

    /**
     * The value (not empty) of the type that a getter's name names on the first stored object
     * that matches the key arguments: getCompanyCurrency reads a property companyCurrency, or
     * else the currency of an object whose class name (without a VO or Result ending) is Company.
     */
    private Object property(String name, Class type, Object[] args) {
        List<Object> found = narrow(store, keys(args, true));
        for (int i = 0; i < found.size(); i++) {
            Map<String, Object> values = Beans.values(found.get(i));
            String prefix = found.get(i).getClass().getSimpleName().replaceAll("(VO|Result)$", "");
            Object value = values.get(Beans.decapitalize(name));
            if ((!type.isInstance(value) || "".equals(value)) && name.startsWith(prefix) && name.length() > prefix.length()) {
                value = values.get(Beans.decapitalize(name.substring(prefix.length())));
            }
            if (type.isInstance(value) && !"".equals(value)) {
                return value;
            }
        }
        return null;
    }

    private Class getManager(String module) {
        if (managers == null) {
            managers = new HashMap<String, Class>();
            for (int i = 0; i < MANAGERS.length; i++) {
                try {
                    Class c = Class.forName("bb.gui.server." + MANAGERS[i]);
                    Object manager = c.getMethod("getInstance").invoke(null);
                    Method getModuleName = c.getDeclaredMethod("getModuleName");
                    getModuleName.setAccessible(true);
                    managers.put((String) getModuleName.invoke(manager), c);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } catch (LinkageError ex) {
                    ex.printStackTrace();
                }
            }
        }
        return managers.get(module);
    }

    /**
     * The manager's method of that name whose parameters take the sent types (int and boolean
     * for Integer and Boolean, a subclass for its declared type); else the first of that name.
     */
    static Method findMethod(Class manager, String name, Class[] types) {
        if (manager == null) {
            return null;
        }
        Method byName = null;
        Method[] methods = manager.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (!m.getName().equals(name) || m.getDeclaringClass() == Object.class) {
                continue;
            }
            if (byName == null) {
                byName = m;
            }
            Class[] declared = m.getParameterTypes();
            boolean matches = types != null && declared.length == types.length;
            for (int j = 0; matches && j < declared.length; j++) {
                matches = types[j] != null && Beans.wrap(declared[j]).isAssignableFrom(Beans.wrap(types[j]));
            }
            if (matches) {
                return m;
            }
        }
        return byName;
    }

    /**
     * The value objects among the arguments and in the collections and arrays sent.
     */
    private static List<Object> valueObjects(Object[] args) {
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof Collection) {
                result.addAll(valueObjects(((Collection) arg).toArray()));
            } else if (arg instanceof Object[]) {
                result.addAll(valueObjects((Object[]) arg));
            } else if (arg != null && !arg.getClass().isArray() && !arg.getClass().getName().startsWith("java")
                       && !Beans.isKey(arg) && !(arg instanceof Enum)) {
                result.add(arg);
            }
        }
        return result;
    }

    /**
     * The first value sent that the return type takes, else the first key of a value sent that it
     * takes (addPart answers the PartPK of the part), else the type's empty value.
     */
    private static Object answer(Class type, List<Object> sent) {
        for (int i = 0; i < sent.size(); i++) {
            if (type != void.class && Beans.wrap(type).isInstance(sent.get(i))) {
                return sent.get(i);
            }
        }
        for (int i = 0; i < sent.size(); i++) {
            for (Iterator<Object> it = Beans.values(sent.get(i)).values().iterator(); it.hasNext();) {
                Object value = it.next();
                if (Beans.isKey(value) && type.isInstance(value)) {
                    return value;
                }
            }
        }
        return emptyValue(type);
    }

    /**
     * Index of the stored object with the same key as o, or -1.
     */
    private int indexOf(Object o) {
        for (int i = 0; i < store.size(); i++) {
            if (sameKey(store.get(i), o)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same class and the same key: the pk property, else equals where the class defines it,
     * else the fields named as keys (id, ...Id, ...Number, ...No, ...Code).
     */
    private static boolean sameKey(Object a, Object b) {
        if (a.getClass() != b.getClass()) {
            return false;
        }
        Map<String, Method> getters = Beans.getters(a.getClass());
        if (getters.containsKey("pk")) {
            return equal(Beans.get(a, getters.get("pk")), Beans.get(b, getters.get("pk")));
        }
        try {
            if (a.getClass().getMethod("equals", Object.class).getDeclaringClass() != Object.class) {
                return a.equals(b);
            }
        } catch (NoSuchMethodException ex) {
            // every class has equals
        }
        List<String> keyNames = keyNames(a.getClass());
        for (int i = 0; i < keyNames.size(); i++) {
            Method getter = getters.get(keyNames.get(i));
            if (!equal(Beans.get(a, getter), Beans.get(b, getter))) {
                return false;
            }
        }
        return !keyNames.isEmpty();
    }

    private static List<String> keyNames(Class c) {
        List<String> result = new ArrayList<String>();
        Set<String> names = Beans.getters(c).keySet();
        if (names.contains("pk")) {
            result.add("pk");
            return result;
        }
        for (Iterator<String> it = names.iterator(); it.hasNext();) {
            String name = it.next();
            if (name.equalsIgnoreCase("id") || name.endsWith("Id") || name.endsWith("ID") || name.endsWith("Number")
                || name.endsWith("No") || name.endsWith("Code")) {
                result.add(name);
            }
        }
        return result;
    }

    /**
     * Removes the stored objects with the key of a value object sent, or else those that hold the
     * first key argument.
     */
    private void delete(Object[] args) {
        List<Object> sent = valueObjects(args);
        List<Object> keys = keys(args, true);
        for (Iterator<Object> it = store.iterator(); it.hasNext();) {
            Object stored = it.next();
            boolean matches = false;
            for (int i = 0; i < sent.size(); i++) {
                matches = matches || sameKey(stored, sent.get(i));
            }
            if (sent.isEmpty() && !keys.isEmpty()) {
                matches = !narrow(Arrays.asList(stored), keys.subList(0, 1)).isEmpty();
            }
            if (matches) {
                it.remove();
            }
        }
    }

    /**
     * The arguments that name a record: non-blank Strings (with the quotes that the client
     * doubled made single again), keys, and, where numbers is set, whole numbers.
     */
    private static List<Object> keys(Object[] args, boolean numbers) {
        List<Object> keys = new ArrayList<Object>();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof String && ((String) arg).trim().length() > 0) {
                keys.add(((String) arg).replace("''", "'"));
            } else if (Beans.isKey(arg)
                       || (numbers && (arg instanceof Integer || arg instanceof Long || arg instanceof Short))) {
                keys.add(arg);
            }
        }
        return keys;
    }

    /**
     * The objects that have, for each key, a property equal to it.
     */
    private static List<Object> narrow(List<Object> objects, List<Object> keys) {
        return narrow(objects, keys, false);
    }

    /**
     * As narrow; where like is set (a finder named ...Like...), a text key also matches a text
     * property that begins with it.
     */
    private static List<Object> narrow(List<Object> objects, List<Object> keys, boolean like) {
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < objects.size(); i++) {
            Collection<Object> values = Beans.values(objects.get(i)).values();
            boolean matches = true;
            for (int k = 0; matches && k < keys.size(); k++) {
                matches = values.contains(keys.get(k)) || (like && keys.get(k) instanceof String && begun(values, (String) keys.get(k)));
            }
            if (matches) {
                result.add(objects.get(i));
            }
        }
        return result;
    }

    private static boolean begun(Collection<Object> values, String text) {
        for (Iterator<Object> it = values.iterator(); it.hasNext();) {
            Object value = it.next();
            if (value instanceof String && ((String) value).startsWith(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether one class's name, without a VO or Result ending, begins the other's: a
     * CustomerVendorAddressInfoVO is filled from a CustomerVendorAddressVO, a part type not from a
     * company unit.
     */
    private static boolean related(Class a, Class b) {
        String x = a.getSimpleName().replaceAll("(VO|Result)$", "");
        String y = b.getSimpleName().replaceAll("(VO|Result)$", "");
        return x.startsWith(y) || y.startsWith(x);
    }

    /**
     * The stored objects of class T; where none is stored and convert is set, new T objects
     * filled from the stored objects of the class that shares a key name and the most property
     * names with T, among those of a related name.
     */
    private List<Object> objectsOf(Class t, boolean convert) {
        List<Object> result = new ArrayList<Object>();
        Set<Class> classes = new LinkedHashSet<Class>();
        for (int i = 0; i < store.size(); i++) {
            if (t.isInstance(store.get(i))) {
                result.add(store.get(i));
            }
            classes.add(store.get(i).getClass());
        }
        if (!result.isEmpty() || !convert || t.isInterface() || Modifier.isAbstract(t.getModifiers())) {
            return result;
        }
        Class source = null;
        int most = 0;
        Set<String> names = Beans.getters(t).keySet();
        List<String> keyNames = keyNames(t);
        for (Iterator<Class> it = classes.iterator(); it.hasNext();) {
            Class c = it.next();
            Set<String> shared = new HashSet<String>(Beans.values(firstOf(c)).keySet());
            shared.retainAll(names);
            if (shared.size() > most && !Collections.disjoint(shared, keyNames) && related(c, t)) {
                source = c;
                most = shared.size();
            }
        }
        if (source == null) {
            return result;
        }
        try {
            Constructor constructor = t.getDeclaredConstructor();
            constructor.setAccessible(true);
            for (int i = 0; i < store.size(); i++) {
                if (store.get(i).getClass() == source) {
                    Object o = constructor.newInstance();
                    Beans.copy(Beans.values(store.get(i)), o);
                    result.add(o);
                }
            }
        } catch (Exception ex) {
            // a T without a no-argument constructor is not built
        }
        return result;
    }

    private Object firstOf(Class c) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i).getClass() == c) {
                return store.get(i);
            }
        }
        return null;
    }

    /**
     * The element class of a method that returns a collection of T, or null.
     */
    private static Class elementType(Method method) {
        Type type = method.getGenericReturnType();
        if (Collection.class.isAssignableFrom(method.getReturnType()) && type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return (Class) element;
            }
        }
        return null;
    }

    private static boolean isPaged(Method method) {
        Class[] p = method.getParameterTypes();
        return p.length >= 2 && p[p.length - 2] == int.class && p[p.length - 1] == int.class;
    }

    /**
     * The stored T narrowed by the key arguments and paged by two trailing int parameters (first
     * index, count), in a collection of the declared return type.
     */
    private Object find(Method method, Object[] args) {
        boolean paged = isPaged(method) && args.length == method.getParameterTypes().length
                        && args[args.length - 2] instanceof Integer && args[args.length - 1] instanceof Integer;
        Object[] restrictions = paged ? Arrays.copyOf(args, args.length - 2) : args;
        List<Object> found = narrow(objectsOf(elementType(method), true), keys(restrictions, false),
                                    method.getName().indexOf("Like") >= 0);
        if (paged) {
            long first = Math.max(0, ((Integer) args[args.length - 2]).intValue());
            long count = ((Integer) args[args.length - 1]).intValue();
            long end = count < 0 ? found.size() : Math.min(found.size(), first + count);
            found = first >= end ? new ArrayList<Object>() : found.subList((int) first, (int) end);
        }
        Collection result = (Collection) emptyValue(method.getReturnType());
        result.addAll(found);
        return result;
    }

    /**
     * The size of what the matching finder answers: getXCount and getXCountByY go with findX
     * and findXByY (or getX...) that take the same arguments, with or without paging.
     */
    private int count(Method method, Object[] args) {
        String base = method.getName().replaceFirst("^get", "").replace("Count", "");
        String[] names = {"find" + base, "get" + base};
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            int params = m.getParameterTypes().length;
            if (Arrays.asList(names).contains(m.getName()) && elementType(m) != null
                && (params == args.length || (params == args.length + 2 && isPaged(m)))) {
                return narrow(objectsOf(elementType(m), true), keys(args, false), m.getName().indexOf("Like") >= 0).size();
            }
        }
        return 0;
    }

    /**
     * null, 0, false, an empty array or an empty collection of the declared type.
     */
    static Object emptyValue(Class type) {
        Class c = Beans.wrap(type);
        if (c == Boolean.class) {
            return Boolean.FALSE;
        } else if (c == Integer.class) {
            return Integer.valueOf(0);
        } else if (c == Long.class) {
            return Long.valueOf(0);
        } else if (c == Double.class) {
            return Double.valueOf(0);
        } else if (c == Float.class) {
            return Float.valueOf(0);
        } else if (c == Short.class) {
            return Short.valueOf((short) 0);
        } else if (c == Byte.class) {
            return Byte.valueOf((byte) 0);
        } else if (c == Character.class) {
            return Character.valueOf((char) 0);
        } else if (c == BigDecimal.class) {
            return BigDecimal.ZERO;
        } else if (c.isArray()) {
            return Array.newInstance(c.getComponentType(), 0);
        } else if (Collection.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c)) {
            if (!c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
                try {
                    return c.getConstructor().newInstance();
                } catch (Exception ex) {
                    // falls back to the plain collections below
                }
            }
            if (Map.class.isAssignableFrom(c)) {
                return new HashMap();
            } else if (SortedSet.class.isAssignableFrom(c)) {
                return new TreeSet();
            } else if (Set.class.isAssignableFrom(c)) {
                return new HashSet();
            }
            return new ArrayList();
        }
        return null;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
