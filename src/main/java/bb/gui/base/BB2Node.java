package bb.gui.base;

import java.lang.reflect.Constructor;

import bb.gui.i18n.BB2Translator;
import twaver.Node;
import twaver.TWaverUtil;

/**
 * Node that carries a value object as a row of a table or tree. Unless a value was put under the
 * key itself, a client property whose name starts with "bb2." is read from the value object:
 * <ul>
 * <li>"bb2." plus a property path, such as "bb2.partPk.partType", reads that path;</li>
 * <li>"bb2.text:" plus a text gives that text in every row, such as "bb2.text:Delete";</li>
 * <li>"bb2.I18n:" plus a module and a key gives the translated text in every row, such as
 * "bb2.I18n:workorder:WOPartDetail.Detail";</li>
 * <li>"bb2.Object:" plus a class, optionally its constructor's parameter types, and property
 * paths joined by "+", such as "bb2.Object:bb.common.PartPK:partNumber+partType" or
 * "bb2.Object:bb.gui.base.OrderAndStatus(java.lang.String,java.lang.String):orderNumber+status",
 * builds one object of that class from the values of the paths; a path after "$" is itself the
 * value, such as "delivery+delay+$true".</li>
 * <li>"bb2.refDoc1:" or "bb2.refDoc2:" plus a property path reads the reference documents that
 * path holds, such as "bb2.refDoc2:refDocDetails".</li>
 * </ul>
 */
public class BB2Node extends Node {

	public static final String PREFIX = "bb2.";

	private static final String TEXT = "text:";

	private static final String OBJECT = "Object:";

	private static final String I18N = "I18n:";

	public BB2Node() {
		super();
	}

	public BB2Node(Object id) {
		super(id);
	}

	public Object getClientProperty(Object key) {
		Object value = super.getClientProperty(key);
		if (value != null || !(key instanceof String) || !((String) key).startsWith(PREFIX)
				|| getClientProperties().containsKey(key)) {
			return value;
		}
		String property = ((String) key).substring(PREFIX.length());
		if (property.startsWith(TEXT)) {
			return property.substring(TEXT.length());
		}
		if (property.startsWith(I18N) && property.indexOf(':', I18N.length()) > 0) {
			String text = property.substring(I18N.length());
			int colon = text.indexOf(':');
			return BB2Translator.getString(text.substring(0, colon), text.substring(colon + 1));
		}
		if (getUserObject() == null) {
			return null;
		}
		try {
			if (property.startsWith(OBJECT)) {
				return createObject(getUserObject(), property.substring(OBJECT.length()));
			}
			return ReflectUtil.getObjectBeanValue(getUserObject(), property.replaceFirst("^refDoc[12]:", ""));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A value put under "bb2." plus a property path is written into the value object, which is what
	 * the screens save, and so read back from there; a path that the object lacks, or a value of
	 * another type, stays on the node. A value put under "bb2.Object:" that is a SetUserObjectValue,
	 * such as a QtyAndQty under "bb2.Object:bb.gui.base.QtyAndQty:discount+taxRate", is written
	 * into the value object's paths through its setValue.
	 */
	public void putClientProperty(Object key, Object value) {
		if (key instanceof String && ((String) key).startsWith(PREFIX) && getUserObject() != null) {
			String property = ((String) key).substring(PREFIX.length());
			boolean object = property.startsWith(OBJECT) && value instanceof SetUserObjectValue;
			if (!property.startsWith(TEXT) && !property.startsWith(I18N) && (object || !property.startsWith(OBJECT))) {
				Object old = getClientProperty(key);
				try {
					if (object) {
						String text = property.substring(OBJECT.length());
						((SetUserObjectValue) value).setValue(getUserObject(),
								text.substring(text.indexOf(':', Math.max(text.indexOf(')'), 0)) + 1).split("\\+"));
					} else {
						ReflectUtil.setBeanValue(getUserObject(), property, value);
					}
					getClientProperties().remove(key);
					firePropertyChange(TWaverUtil.CLIENT_PROPERTY_PREFIX + key, old, value);
					return;
				} catch (Exception e) {
					// kept on the node below
				}
			}
		}
		super.putClientProperty(key, value);
	}

	/**
	 * Builds the object that the text "class(types):path+path" describes from the value object.
	 */
	private static Object createObject(Object vo, String text) throws Exception {
		int close = text.indexOf(')');
		int colon = text.indexOf(':', close < 0 ? 0 : close);
		String classPart = text.substring(0, colon);
		String[] paths = text.substring(colon + 1).split("\\+");
		Object[] values = new Object[paths.length];
		for (int i = 0; i < paths.length; i++) {
			String path = paths[i].trim();
			values[i] = path.startsWith("$") ? path.substring(1) : ReflectUtil.getObjectBeanValue(vo, path);
		}
		int open = classPart.indexOf('(');
		if (open > 0) {
			Class clazz = Class.forName(classPart.substring(0, open).trim());
			String typeText = classPart.substring(open + 1, classPart.lastIndexOf(')')).trim();
			String[] typeNames = typeText.length() == 0 ? new String[0] : typeText.split(",");
			Class[] types = new Class[typeNames.length];
			for (int i = 0; i < typeNames.length; i++) {
				types[i] = Class.forName(typeNames[i].trim());
			}
			return clazz.getConstructor(types).newInstance(values);
		}
		Class clazz = Class.forName(classPart.trim());
		Constructor[] constructors = clazz.getConstructors();
		for (int i = 0; i < constructors.length; i++) {
			if (accepts(constructors[i].getParameterTypes(), values)) {
				return constructors[i].newInstance(values);
			}
		}
		throw new NoSuchMethodException(classPart);
	}

	/**
	 * True when each value can be passed as the parameter of the same place; null fits any
	 * parameter that is not primitive.
	 */
	private static boolean accepts(Class[] types, Object[] values) {
		if (types.length != values.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			if (values[i] == null) {
				if (types[i].isPrimitive()) {
					return false;
				}
			} else if (!wrapper(types[i]).isInstance(values[i])) {
				return false;
			}
		}
		return true;
	}

	private static Class wrapper(Class type) {
		if (!type.isPrimitive()) {
			return type;
		} else if (type == int.class) {
			return Integer.class;
		} else if (type == long.class) {
			return Long.class;
		} else if (type == double.class) {
			return Double.class;
		} else if (type == float.class) {
			return Float.class;
		} else if (type == boolean.class) {
			return Boolean.class;
		} else if (type == short.class) {
			return Short.class;
		} else if (type == byte.class) {
			return Byte.class;
		}
		return Character.class;
	}
}
