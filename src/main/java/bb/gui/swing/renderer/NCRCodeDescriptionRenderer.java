/*
 * Shows a null or empty value as blank, a collection as its elements joined with ", ", and any
 * other value as its text.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.CenteredRenderer;

/**
 * Shows NCR code descriptions; a collection shows one description a line.
 */
public class NCRCodeDescriptionRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return value instanceof java.util.Collection ? join((java.util.Collection) value) : value.toString();
	}

	/**
	 * For example, [A, B] gives "A, B". An empty collection gets past the blank check because its
	 * text is "[]", and it gives "".
	 */
	private static String join(java.util.Collection values) {
		StringBuffer buffer = new StringBuffer();
		for (java.util.Iterator it = values.iterator(); it.hasNext();) {
			if (buffer.length() > 0) {
				buffer.append(", ");
			}
			buffer.append(it.next());
		}
		return buffer.toString();
	}
}
