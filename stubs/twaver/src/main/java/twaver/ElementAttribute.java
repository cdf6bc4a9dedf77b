// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Describes one property of elements as a table column: its name, display name and class, where
 * the value is read and written (a client property key, named methods or the bean property of the
 * name), its renderer and editor, and its widths.
 */
public class ElementAttribute {

	private String name;

	private String displayName;

	private String description;

	private String categoryName;

	private Class javaClass = Object.class;

	private String clientPropertyKey;

	private String readMethod;

	private String writeMethod;

	private String rendererClass;

	private String editorClass;

	private TableCellRenderer renderer;

	private TableCellEditor editor;

	private boolean editable = true;

	private boolean visible = true;

	private boolean businessProperty;

	private boolean extraWidthAssignable = true;

	private boolean rowPackParticipable;

	private int minWidth = 15;

	private int minPackWidth = 15;

	/** 0 sets no limit on the packed width. */
	private int maxPackWidth;

	private Comparator sortComparator;

	private Map params = new HashMap();

	public ElementAttribute() {
	}

	/**
	 * The name; an attribute given only a client property key is named by the key.
	 */
	public String getName() {
		return name != null ? name : clientPropertyKey;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName != null ? displayName : name;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public Class getJavaClass() {
		return javaClass;
	}

	public void setJavaClass(Class javaClass) {
		this.javaClass = javaClass == null ? Object.class : javaClass;
	}

	public String getClientPropertyKey() {
		return clientPropertyKey;
	}

	public void setClientPropertyKey(String clientPropertyKey) {
		this.clientPropertyKey = clientPropertyKey;
	}

	public boolean isClientProperty() {
		return clientPropertyKey != null;
	}

	public String getReadMethod() {
		return readMethod;
	}

	public void setReadMethod(String readMethod) {
		this.readMethod = readMethod;
	}

	public String getWriteMethod() {
		return writeMethod;
	}

	public void setWriteMethod(String writeMethod) {
		this.writeMethod = writeMethod;
	}

	public String getRendererClass() {
		return rendererClass;
	}

	/**
	 * Names the renderer class; "Class@text" builds it with the text as its one argument.
	 */
	public void setRendererClass(String rendererClass) {
		this.rendererClass = rendererClass;
		this.renderer = null;
	}

	public String getEditorClass() {
		return editorClass;
	}

	/**
	 * Names the editor class; "Class@text" builds it with the text as its one argument.
	 */
	public void setEditorClass(String editorClass) {
		this.editorClass = editorClass;
		this.editor = null;
	}

	/**
	 * The renderer built from the renderer class, or null when none is named (null or "").
	 */
	public TableCellRenderer getRenderer() {
		if (renderer == null && rendererClass != null && rendererClass.length() > 0) {
			renderer = (TableCellRenderer) create(rendererClass);
		}
		return renderer;
	}

	/**
	 * The editor built from the editor class, or null when none is named.
	 */
	public TableCellEditor getEditor() {
		if (editor == null && editorClass != null) {
			editor = (TableCellEditor) create(editorClass);
		}
		return editor;
	}

	static Object create(String spec) {
		int at = spec.indexOf('@');
		String className = at < 0 ? spec : spec.substring(0, at);
		try {
			Class clazz = Class.forName(className);
			if (at < 0) {
				return clazz.newInstance();
			}
			Object[] args = spec.substring(at + 1).split("\\|", -1);
			Class[] types = new Class[args.length];
			Arrays.fill(types, String.class);
			Constructor constructor = clazz.getConstructor(types);
			return constructor.newInstance(args);
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot create " + spec, e);
		}
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isBusinessProperty() {
		return businessProperty;
	}

	public void setBusinessProperty(boolean businessProperty) {
		this.businessProperty = businessProperty;
	}

	public boolean isExtraWidthAssignable() {
		return extraWidthAssignable;
	}

	public void setExtraWidthAssignable(boolean extraWidthAssignable) {
		this.extraWidthAssignable = extraWidthAssignable;
	}

	public boolean isRowPackParticipable() {
		return rowPackParticipable;
	}

	public void setRowPackParticipable(boolean rowPackParticipable) {
		this.rowPackParticipable = rowPackParticipable;
	}

	public int getMinWidth() {
		return minWidth;
	}

	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}

	public int getMinPackWidth() {
		return minPackWidth;
	}

	public void setMinPackWidth(int minPackWidth) {
		this.minPackWidth = minPackWidth;
	}

	public int getMaxPackWidth() {
		return maxPackWidth;
	}

	public void setMaxPackWidth(int maxPackWidth) {
		this.maxPackWidth = maxPackWidth;
	}

	public Comparator getSortComparator() {
		return sortComparator;
	}

	public void setSortComparator(Comparator sortComparator) {
		this.sortComparator = sortComparator;
	}

	public Map getParams() {
		return params;
	}

	public void setParams(Map params) {
		this.params = params == null ? new HashMap() : params;
	}

	public Object getParam(String key) {
		return params.get(key);
	}

	public void addParam(String key, Object value) {
		params.put(key, value);
	}

	/**
	 * Reads this attribute's value from the element: its client property, its read method, or the
	 * bean property of the attribute's name.
	 */
	public Object getValue(Element element) {
		if (element == null) {
			return null;
		}
		if (clientPropertyKey != null) {
			return element.getClientProperty(clientPropertyKey);
		}
		try {
			Method method = readMethod != null ? element.getClass().getMethod(readMethod) : findGetter(element.getClass());
			return method == null ? null : method.invoke(element);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Writes the value into the element the way getValue reads it.
	 */
	public void setValue(Element element, Object value) {
		if (element == null) {
			return;
		}
		if (clientPropertyKey != null) {
			element.putClientProperty(clientPropertyKey, value);
			return;
		}
		String methodName = writeMethod != null ? writeMethod : name == null ? null : "set" + capitalize(name);
		if (methodName == null) {
			return;
		}
		for (Method method : element.getClass().getMethods()) {
			if (method.getName().equals(methodName) && method.getParameterTypes().length == 1) {
				try {
					method.invoke(element, value);
					return;
				} catch (Exception e) {
					// try the next method of that name
				}
			}
		}
	}

	private Method findGetter(Class clazz) {
		if (name == null) {
			return null;
		}
		for (String prefix : new String[] { "get", "is" }) {
			try {
				return clazz.getMethod(prefix + capitalize(name));
			} catch (NoSuchMethodException e) {
				// try the next prefix
			}
		}
		return null;
	}

	private static String capitalize(String s) {
		return s.length() == 0 ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}
}
