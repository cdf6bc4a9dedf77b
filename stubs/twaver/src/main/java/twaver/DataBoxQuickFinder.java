// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the elements of a data box whose client property under one key equals a value.
 */
public class DataBoxQuickFinder {

	private final TDataBox dataBox;

	private final Object key;

	private final Class beanClass;

	public DataBoxQuickFinder(TDataBox dataBox, Object key) {
		this(dataBox, key, null);
	}

	/**
	 * A finder on the bean property of the key, for elements of the bean class; with no class,
	 * on the client property of the key.
	 */
	public DataBoxQuickFinder(TDataBox dataBox, Object key, Class beanClass) {
		this.dataBox = dataBox;
		this.key = key;
		this.beanClass = beanClass;
	}

	private Object valueOf(Element element) {
		if (beanClass == null) {
			return element.getClientProperty(key);
		}
		if (!beanClass.isInstance(element)) {
			return null;
		}
		ElementAttribute attribute = new ElementAttribute();
		attribute.setName(String.valueOf(key));
		return attribute.getValue(element);
	}

	public List find(Object value) {
		List<Element> found = new ArrayList<Element>();
		if (beanClass != null && value instanceof Number) {
			for (Object o : dataBox.getAllElementsReverse()) {
				Object property = valueOf((Element) o);
				if (property instanceof Number && ((Number) property).doubleValue() == ((Number) value).doubleValue()) {
					found.add((Element) o);
				}
			}
			return found;
		}
		for (Object o : dataBox.getAllElementsReverse()) {
			Element element = (Element) o;
			Object property = valueOf(element);
			if (value == null ? property == null : value.equals(property)) {
				found.add(element);
			}
		}
		return found;
	}

	public Element findFirst(Object value) {
		List found = find(value);
		return found.isEmpty() ? null : (Element) found.get(0);
	}
}
