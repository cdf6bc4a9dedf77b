package bb.gui.base;

import twaver.Node;

/**
 * Node that carries a value object as a row of a table or tree. A client property named
 * "bb2." plus a property path, such as "bb2.partPk.partType", reads that path of the value object
 * unless a value was put under the key itself.
 */
public class BB2Node extends Node {

	public static final String PREFIX = "bb2.";

	public BB2Node() {
		super();
	}

	public BB2Node(Object id) {
		super(id);
	}

	public Object getClientProperty(Object key) {
		Object value = super.getClientProperty(key);
		if (value == null && key instanceof String && ((String) key).startsWith(PREFIX)
				&& getUserObject() != null && !getClientProperties().containsKey(key)) {
			try {
				value = ReflectUtil.getObjectBeanValue(getUserObject(), ((String) key).substring(PREFIX.length()));
			} catch (Exception e) {
				value = null;
			}
		}
		return value;
	}
}
