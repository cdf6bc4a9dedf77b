package bb.gui.base;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes bean properties by name, and builds objects from a class name.
 */
public class ReflectUtil {

    /**
     * Reads a property through its getter. A dotted name such as "pk.partNumber" walks the path;
     * a null on the way gives null. A Map answers with its entry, which "budget@Jan26" also names.
     */
    public static Object getObjectBeanValue(Object bean, String propertyName) throws Exception {
        Object value = bean;
        String[] names = propertyName.split("[.@]");
        for (int i = 0; i < names.length && value != null; i++) {
            if (value instanceof Map) {
                value = ((Map) value).get(names[i]);
                continue;
            }
            PropertyDescriptor descriptor = getPropertyDescriptor(value.getClass(), names[i]);
            if (descriptor == null || descriptor.getReadMethod() == null) {
                throw new NoSuchMethodException(value.getClass().getName() + "." + names[i]);
            }
            value = descriptor.getReadMethod().invoke(value);
        }
        return value;
    }

    /**
     * Same as getObjectBeanValue(bean, propertyName), except that with throwException false a
     * property the bean does not have reads as null.
     */
    public static Object getObjectBeanValue(Object bean, String propertyName, boolean throwException) throws Exception {
        try {
            return getObjectBeanValue(bean, propertyName);
        } catch (NoSuchMethodException e) {
            if (throwException) {
                throw e;
            }
            return null;
        }
    }

    /**
     * Writes a property through its setter; a dotted name sets the last property of the path.
     */
    public static void setBeanValue(Object bean, String propertyName, Object value) throws Exception {
        int index = Math.max(propertyName.lastIndexOf('.'), propertyName.lastIndexOf('@'));
        Object target = bean;
        String name = propertyName;
        if (index > 0) {
            target = getObjectBeanValue(bean, propertyName.substring(0, index));
            name = propertyName.substring(index + 1);
        }
        if (target instanceof Map) {
            ((Map) target).put(name, value);
            return;
        }
        PropertyDescriptor descriptor = getPropertyDescriptor(target.getClass(), name);
        if (descriptor == null || descriptor.getWriteMethod() == null) {
            throw new NoSuchMethodException(target.getClass().getName() + "." + name);
        }
        descriptor.getWriteMethod().invoke(target, value);
    }

    /**
     * True when the bean has a readable property of that name.
     */
    public static boolean ispropertyNameExist(Object bean, String propertyName) {
        if (bean == null || propertyName == null) {
            return false;
        }
        try {
            PropertyDescriptor descriptor = getPropertyDescriptor(bean.getClass(), propertyName);
            return descriptor != null && descriptor.getReadMethod() != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds an object of the named class, passing the strings to a constructor that takes as
     * many String arguments.
     */
    public static Object createInstance(String className, String[] args) {
        try {
            Class clazz = Class.forName(className);
            if (args == null || args.length == 0) {
                return clazz.newInstance();
            }
            Class[] types = new Class[args.length];
            for (int i = 0; i < types.length; i++) {
                types[i] = String.class;
            }
            Constructor constructor = clazz.getConstructor(types);
            return constructor.newInstance((Object[]) args);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + className, e);
        }
    }

    /**
     * The public static fields of the class, by field name, in declaration order.
     */
    public static Map<String, Object> getAllStaticFieldValueMap(Class clazz) throws Exception {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Field[] fields = clazz.getFields();
        for (int i = 0; i < fields.length; i++) {
            if (Modifier.isStatic(fields[i].getModifiers())) {
                map.put(fields[i].getName(), fields[i].get(null));
            }
        }
        return map;
    }

    private static PropertyDescriptor getPropertyDescriptor(Class clazz, String name) throws Exception {
        BeanInfo info = Introspector.getBeanInfo(clazz);
        PropertyDescriptor[] descriptors = info.getPropertyDescriptors();
        // "dCode" names the property DCode, whose getter getDCode the path names
        String getter = name.length() == 0 ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (int i = 0; i < descriptors.length; i++) {
            // "PartQuantity" names the property partQuantity, as its getter getPartQuantity does
            Method read = descriptors[i].getReadMethod();
            if (descriptors[i].getName().equals(name) || descriptors[i].getName().equals(Introspector.decapitalize(name))
                    || (read != null && (read.getName().equals("get" + getter) || read.getName().equals("is" + getter)))) {
                return descriptors[i];
            }
        }
        return null;
    }
}
