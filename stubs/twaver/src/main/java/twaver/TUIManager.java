// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Registries of defaults, table renderers and editors by value class, attachments by name, and the
 * icons and colors of elements.
 */
public class TUIManager {

	private static final Map<String, Object> DEFAULTS = new HashMap<String, Object>();

	private static final Map<Class, Class> RENDERERS = new HashMap<Class, Class>();

	private static final Map<Class, Class> EDITORS = new HashMap<Class, Class>();

	private static final Map<String, Class> ATTACHMENTS = new HashMap<String, Class>();

	private static Generator elementBodyColorGenerator = new Generator() {
		public Object generate(Object object) {
			if (object instanceof BaseElement) {
				BaseElement element = (BaseElement) object;
				if (element.getBodyColor() != null) {
					return element.getBodyColor();
				}
				AlarmSeverity severity = element.getAlarmState().getHighestNewAlarmSeverity();
				if (severity == AlarmSeverity.CRITICAL) {
					return Color.red;
				} else if (severity == AlarmSeverity.MAJOR) {
					return Color.orange;
				} else if (severity == AlarmSeverity.MINOR) {
					return Color.yellow;
				} else if (severity == AlarmSeverity.WARNING) {
					return Color.cyan;
				}
			}
			return null;
		}
	};

	private TUIManager() {
	}

	public static void registerDefault(String key, Object value) {
		DEFAULTS.put(key, value);
	}

	public static Object getDefault(String key) {
		return DEFAULTS.get(key);
	}

	/**
	 * A registered default as text, else the Swing default of that key, else the key itself.
	 */
	public static String getString(String key) {
		Object value = DEFAULTS.get(key);
		if (value == null) {
			value = UIManager.get(key);
		}
		return value == null ? key : value.toString();
	}

	public static void registerTableCellRenderer(Class valueClass, Class rendererClass) {
		RENDERERS.put(valueClass, rendererClass);
	}

	public static void registerTableCellEditor(Class valueClass, Class editorClass) {
		EDITORS.put(valueClass, editorClass);
	}

	/**
	 * A new renderer of the class registered for the value class, or null.
	 */
	public static TableCellRenderer createTableCellRenderer(Class valueClass) {
		Class clazz = RENDERERS.get(valueClass);
		return clazz == null ? null : (TableCellRenderer) ElementAttribute.create(clazz.getName());
	}

	/**
	 * A new editor of the class registered for the value class, or null.
	 */
	public static TableCellEditor createTableCellEditor(Class valueClass) {
		Class clazz = EDITORS.get(valueClass);
		return clazz == null ? null : (TableCellEditor) ElementAttribute.create(clazz.getName());
	}

	public static void registerAttachment(String name, Class attachmentClass) {
		ATTACHMENTS.put(name, attachmentClass);
	}

	public static Class getAttachmentClass(String name) {
		return ATTACHMENTS.get(name);
	}

	public static Generator getElementBodyColorGenerator() {
		return elementBodyColorGenerator;
	}

	/**
	 * The icon of a class: the resource named after it in /twaver/images, else a blank icon.
	 */
	public static Icon getIcon(Class clazz) {
		Icon icon = TWaverUtil.getIcon("/twaver/images/" + TWaverUtil.getClassNameWithoutPackage(clazz) + ".png");
		return icon != null ? icon : new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16,
				java.awt.image.BufferedImage.TYPE_INT_ARGB));
	}
}
