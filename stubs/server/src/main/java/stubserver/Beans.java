// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the application server (another program): reads and writes the properties of
 * the value objects that the ModuleStore keeps, through their getters and setters. A property
 * whose value is a key class (its name ends in PK) also shows the fields of that key.
 */
class Beans {

    private static final Map<Class, Map<String, Method>> getters = new HashMap<Class, Map<String, Method>>();

    /**
     * The readable properties of a class: name -> getter.
     */
    static synchronized Map<String, Method> getters(Class c) {
        Map<String, Method> result = getters.get(c);
        if (result == null) {
            result = new LinkedHashMap<String, Method>();
            Method[] methods = c.getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method m = methods[i];
                String name = m.getName();
                if (m.getParameterTypes().length != 0 || Modifier.isStatic(m.getModifiers())
                    || m.getDeclaringClass() == Object.class) {
                    continue;
                }
                if (name.startsWith("get") && name.length() > 3) {
                    result.put(decapitalize(name.substring(3)), m);
                } else if (name.startsWith("is") && name.length() > 2 && m.getReturnType() == boolean.class) {
                    result.put(decapitalize(name.substring(2)), m);
                }
            }
            getters.put(c, result);
        }
        return result;
    }

    /**
     * The values of an object's properties, followed by the fields of the keys among them that a
     * property of the same name does not already give.
     */
    static Map<String, Object> values(Object o) {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Method> e : getters(o.getClass()).entrySet()) {
            values.put(e.getKey(), get(o, e.getValue()));
        }
        Object[] properties = values.values().toArray();
        for (int i = 0; i < properties.length; i++) {
            if (isKey(properties[i])) {
                Field[] fields = properties[i].getClass().getDeclaredFields();
                for (int j = 0; j < fields.length; j++) {
                    if (!Modifier.isStatic(fields[j].getModifiers()) && !values.containsKey(fields[j].getName())) {
                        try {
                            fields[j].setAccessible(true);
                            values.put(fields[j].getName(), fields[j].get(properties[i]));
                        } catch (Exception ex) {
                            // an unreadable field is left out
                        }
                    }
                }
            }
        }
        return values;
    }

    /**
     * Whether the value is of a key class of the project (PartPK, BillPK ...).
     */
    static boolean isKey(Object value) {
        return value != null && isKeyClass(value.getClass());
    }

    static boolean isKeyClass(Class c) {
        return c.getName().endsWith("PK");
    }

    static Object get(Object o, Method getter) {
        try {
            return getter.invoke(o);
        } catch (Throwable ex) {
            return null;
        }
    }

    /**
     * A copy of the object and all that it holds, written and read back as the client's calls
     * travel; null where it can't be written.
     */
    static Object serialCopy(Object o) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(o);
            out.close();
            return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Sets each property of target that source has under the same name, where the value fits; a
     * key property that source has under another name (a PartPK pk for a partPk) takes that key.
     */
    static void copy(Map<String, Object> source, Object target) {
        Method[] methods = target.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (!m.getName().startsWith("set") || m.getName().length() <= 3 || m.getParameterTypes().length != 1) {
                continue;
            }
            Object value = source.get(decapitalize(m.getName().substring(3)));
            for (Iterator<Object> it = source.values().iterator(); value == null && it.hasNext();) {
                Object key = it.next();
                value = isKey(key) && m.getParameterTypes()[0].isInstance(key) ? key : null;
            }
            if (value != null && wrap(m.getParameterTypes()[0]).isInstance(value)) {
                try {
                    m.invoke(target, value);
                } catch (Throwable ex) {
                    // a setter that fails leaves the property as it was
                }
            }
        }
    }

    /**
     * Sets each text and number property that is unset (null) to "" or zero, as the columns of a
     * new database row are filled.
     */
    static void setEmptyValues(Object o) {
        Map<String, Object> unset = new HashMap<String, Object>();
        for (Map.Entry<String, Method> e : getters(o.getClass()).entrySet()) {
            Class type = e.getValue().getReturnType();
            if ((type == String.class || (Number.class.isAssignableFrom(type) && type.getName().startsWith("java")))
                && get(o, e.getValue()) == null && !Categories.none(o.getClass(), e.getKey())) {
                // (an account's categoryId stays unset: no category, Categories)
                unset.put(e.getKey(), ModuleStore.emptyValue(type) == null ? "" : ModuleStore.emptyValue(type));
            }
        }
        copy(unset, o);
        // a property without a setter is set on its field of the same name
        for (Map.Entry<String, Object> e : unset.entrySet()) {
            if (get(o, getters(o.getClass()).get(e.getKey())) == null) {
                setField(o, e.getKey(), e.getValue());
            }
        }
    }

    /**
     * The values of an object's fields, those of its superclasses too.
     */
    static Map<String, Object> fields(Object o) {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        for (Class c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                try {
                    fields[i].setAccessible(true);
                    if (!Modifier.isStatic(fields[i].getModifiers()) && !values.containsKey(fields[i].getName())) {
                        values.put(fields[i].getName(), fields[i].get(o));
                    }
                } catch (Exception ex) {
                    // an unreadable field is left out
                }
            }
        }
        return values;
    }

    /**
     * As copy, and sets the fields (those without a setter too) that are still unset to the value
     * of the same name.
     */
    static void fill(Map<String, Object> source, Object target) {
        copy(source, target);
        for (Class c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                try {
                    fields[i].setAccessible(true);
                    if (!Modifier.isStatic(fields[i].getModifiers()) && fields[i].get(target) == null
                        && source.get(fields[i].getName()) != null) {
                        setField(target, fields[i].getName(), source.get(fields[i].getName()));
                    }
                } catch (Exception ex) {
                    // an unreadable field is left as it was
                }
            }
        }
    }

    /**
     * Sets each date property that is unset (null) and that stamps the add (Stamps: a sales
     * order's salesOrderDate, a lastChangeDate) to the given date, as a new database row's
     * date columns are filled; but for the date of a step that someone named by a ...By property
     * takes later (a GL entry's approvedDate, beside its approvedBy).
     */
    static void setDates(Object o, Date date) {
        for (Map.Entry<String, Method> e : getters(o.getClass()).entrySet()) {
            String step = e.getKey().replaceFirst("^date", "").replaceFirst("(Date|Time)$", "");
            if (e.getValue().getReturnType() == Date.class && get(o, e.getValue()) == null && Stamps.stamps(o.getClass(), e.getKey())
                && (step.length() == 0 || !getters(o.getClass()).containsKey(decapitalize(step) + "By"))) {
                set(o, e.getKey(), date);
            }
        }
    }

    /**
     * Sets one property, through its setter or else its field.
     */
    static void set(Object o, String name, Object value) {
        copy(Collections.singletonMap(name, value), o);
        Method getter = getters(o.getClass()).get(name);
        if (getter == null || !equal(get(o, getter), value)) {
            setField(o, name, value);
        }
    }

    /**
     * A new object of the class, made with its no-argument constructor or else the one with the
     * fewest parameters, given empty values (PurchaseWorkSheetPK has only a full one); or null.
     */
    static Object newInstance(Class c) {
        Constructor fewest = null;
        Constructor[] constructors = c.getDeclaredConstructors();
        for (int i = 0; i < constructors.length; i++) {
            if (fewest == null || constructors[i].getParameterTypes().length < fewest.getParameterTypes().length) {
                fewest = constructors[i];
            }
        }
        if (fewest == null || c.isInterface() || Modifier.isAbstract(c.getModifiers())) {
            return null;
        }
        Class[] types = fewest.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = types[i].isPrimitive() ? ModuleStore.emptyValue(types[i]) : null;
        }
        try {
            fewest.setAccessible(true);
            return fewest.newInstance(args);
        } catch (Exception ex) {
            return null;
        }
    }

    static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Whether a value is unset: null or a text of blanks alone.
     */
    static boolean blank(Object value) {
        return value == null || "".equals(String.valueOf(value).trim());
    }

    private static void setField(Object o, String name, Object value) {
        for (Class c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                if (wrap(field.getType()).isInstance(value)) {
                    field.setAccessible(true);
                    field.set(o, value);
                }
                return;
            } catch (NoSuchFieldException ex) {
                // the field is declared further up, or the property has none
            } catch (IllegalAccessException ex) {
                return;
            }
        }
    }

    static Class wrap(Class c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == int.class) {
            return Integer.class;
        } else if (c == boolean.class) {
            return Boolean.class;
        } else if (c == long.class) {
            return Long.class;
        } else if (c == double.class) {
            return Double.class;
        } else if (c == float.class) {
            return Float.class;
        } else if (c == short.class) {
            return Short.class;
        } else if (c == byte.class) {
            return Byte.class;
        } else if (c == char.class) {
            return Character.class;
        }
        return Void.class;
    }

    // "PartNumber" -> "partNumber", "ID" stays "ID"
    static String decapitalize(String name) {
        if (name.length() > 1 && Character.isUpperCase(name.charAt(1)) && Character.isUpperCase(name.charAt(0))) {
            return name;
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
