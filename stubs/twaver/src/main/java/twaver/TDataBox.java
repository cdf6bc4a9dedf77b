// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds elements by id, in the order they were added, with a selection model and listeners that
 * hear of added, removed and changed elements. getAllElements and iterator give the newest first,
 * their Reverse forms the order added, which is the order of the rows of tables and lists.
 */
public class TDataBox {

	private String name;

	private final List<Element> elements = new ArrayList<Element>();

	private final Map<Object, Element> byID = new HashMap<Object, Element>();

	private final DataBoxSelectionModel selectionModel = new DataBoxSelectionModel(this);

	private final LayerModel layerModel = new LayerModel();

	private final List<DataBoxListener> listeners = new ArrayList<DataBoxListener>();

	private final UndoRedoManager undoRedoManager = new UndoRedoManager();

	private Object alarmPropagator;

	private int batchDepth;

	private final List<PropertyChangeListener> elementListeners = new ArrayList<PropertyChangeListener>();

	private final PropertyChangeListener elementListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			for (PropertyChangeListener l : new ArrayList<PropertyChangeListener>(elementListeners)) {
				l.propertyChange(evt);
			}
		}
	};

	public TDataBox() {
		this(null);
	}

	public TDataBox(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void addElement(Element element) {
		if (element == null || elements.contains(element)) {
			return;
		}
		Element old = byID.get(element.getID());
		if (old != null) {
			removeElement(old);
		}
		elements.add(element);
		byID.put(element.getID(), element);
		element.setDataBox(this);
		element.addPropertyChangeListener(elementListener);
		fire(new DataBoxEvent(this, element, DataBoxEvent.ELEMENT_ADDED));
		if (element.isSelected()) {
			selectionModel.appendSelection(element);
		}
	}

	/**
	 * Removes the element, its descendants that are in the box, and the links of a removed node.
	 */
	public void removeElement(Element element) {
		if (element == null || !elements.contains(element)) {
			return;
		}
		for (Object child : new ArrayList(element.getChildren())) {
			removeElement((Element) child);
		}
		if (element instanceof Node) {
			for (Element other : new ArrayList<Element>(elements)) {
				if (other instanceof Link && (((Link) other).getFrom() == element || ((Link) other).getTo() == element)) {
					removeElement(other);
				}
			}
		}
		selectionModel.removeSelection(element);
		elements.remove(element);
		byID.remove(element.getID());
		element.removePropertyChangeListener(elementListener);
		element.setDataBox(null);
		fire(new DataBoxEvent(this, element, DataBoxEvent.ELEMENT_REMOVED));
	}

	public void removeElementByID(Object id) {
		removeElement(getElementByID(id));
	}

	public void removeSelectedElements() {
		for (Object o : selectionModel.getAllSelectedElement()) {
			removeElement((Element) o);
		}
	}

	public void clear() {
		selectionModel.clearSelection();
		for (Element element : elements) {
			element.removePropertyChangeListener(elementListener);
			element.setDataBox(null);
		}
		elements.clear();
		byID.clear();
		fire(new DataBoxEvent(this, null, DataBoxEvent.ELEMENTS_CLEARED));
	}

	/**
	 * Moves the element to the index among its siblings: the children of its parent, or the
	 * elements without a parent.
	 */
	public void moveTo(int index, Element element) {
		if (element.getParent() instanceof BaseElement) {
			((BaseElement) element.getParent()).moveChild(index, element);
			return;
		}
		List<Element> roots = new ArrayList<Element>();
		for (Object o : getRootElements()) {
			roots.add((Element) o);
		}
		if (!roots.remove(element)) {
			return;
		}
		index = Math.max(0, Math.min(index, roots.size()));
		elements.remove(element);
		int at = index < roots.size() ? elements.indexOf(roots.get(index)) : elements.size();
		elements.add(at, element);
	}

	public Element getElementByID(Object id) {
		return byID.get(id);
	}

	public boolean contains(Element element) {
		return elements.contains(element);
	}

	public boolean containsByID(Object id) {
		return byID.containsKey(id);
	}

	public boolean isEmpty() {
		return elements.isEmpty();
	}

	public int size() {
		return elements.size();
	}

	public Iterator iterator() {
		return getAllElements().iterator();
	}

	public Iterator iteratorReverse() {
		return getAllElementsReverse().iterator();
	}

	/**
	 * Hands each element to the handler, newest first, until the handler returns false.
	 */
	public void iterator(ElementCallbackHandler handler) {
		for (Object element : getAllElements()) {
			if (!handler.processElement((Element) element)) {
				return;
			}
		}
	}

	/**
	 * Hands each element to the handler, in the order added, until the handler returns false.
	 */
	public void iteratorReverse(ElementCallbackHandler handler) {
		for (Object element : getAllElementsReverse()) {
			if (!handler.processElement((Element) element)) {
				return;
			}
		}
	}

	public void addElements(java.util.Collection elements) {
		for (Object element : elements) {
			addElement((Element) element);
		}
	}

	public List getAllElements() {
		List<Element> list = new ArrayList<Element>(elements);
		Collections.reverse(list);
		return list;
	}

	public List getAllElementsReverse() {
		return new ArrayList<Element>(elements);
	}

	/**
	 * The elements whose parent is not in this box, in the order added.
	 */
	public List getRootElements() {
		List<Element> roots = new ArrayList<Element>();
		for (Element element : elements) {
			if (element.getParent() == null || !elements.contains(element.getParent())) {
				roots.add(element);
			}
		}
		return roots;
	}

	public List getRootElementsReverse() {
		List roots = getRootElements();
		Collections.reverse(roots);
		return roots;
	}

	/**
	 * The elements in depth-first order: each root, then its descendants in the box.
	 */
	public java.util.Enumeration<Element> depthFirstEnumeration() {
		List<Element> order = new ArrayList<Element>();
		for (Object root : getRootElements()) {
			addDepthFirst((Element) root, order);
		}
		return Collections.enumeration(order);
	}

	private void addDepthFirst(Element element, List<Element> order) {
		order.add(element);
		for (Object child : element.getChildren()) {
			if (elements.contains(child)) {
				addDepthFirst((Element) child, order);
			}
		}
	}

	public Element getElementByName(String name) {
		for (Element element : elements) {
			if (name == null ? element.getName() == null : name.equals(element.getName())) {
				return element;
			}
		}
		return null;
	}

	public void selectAll() {
		selectionModel.appendSelection(getAllElementsReverse());
	}

	public Element getLastSelectedElement() {
		return selectionModel.lastElement();
	}

	/**
	 * Moves the element before its previous sibling.
	 */
	public void moveToUp(Element element) {
		int index = siblings(element).indexOf(element);
		if (index > 0) {
			moveTo(index - 1, element);
		}
	}

	/**
	 * Moves the element after its next sibling.
	 */
	public void moveToDown(Element element) {
		List<Element> siblings = siblings(element);
		int index = siblings.indexOf(element);
		if (index >= 0 && index < siblings.size() - 1) {
			moveTo(index + 1, element);
		}
	}

	private List<Element> siblings(Element element) {
		List<Element> siblings = new ArrayList<Element>();
		for (Object o : element.getParent() != null ? element.getParent().getChildren() : getRootElements()) {
			siblings.add((Element) o);
		}
		return siblings;
	}

	/**
	 * Moves the element to the end, so that views draw it over the others.
	 */
	public void sendToTop(Element element) {
		if (elements.remove(element)) {
			elements.add(element);
			element.updateUI();
		}
	}

	/**
	 * Opens a group of changes; the views are told of each change as it happens.
	 */
	public void startBatch() {
		batchDepth++;
	}

	public void endBatch() {
		batchDepth = Math.max(0, batchDepth - 1);
	}

	public boolean isBatching() {
		return batchDepth > 0;
	}

	public void setAlarmPropagator(Object alarmPropagator) {
		this.alarmPropagator = alarmPropagator;
	}

	public UndoRedoManager getUndoRedoManager() {
		return undoRedoManager;
	}

	public DataBoxQuickFinder createJavaBeanFinder(String property, Class type) {
		return new DataBoxQuickFinder(this, property, type);
	}

	public List getElementsByType(Class type) {
		List<Element> list = new ArrayList<Element>();
		for (Element element : elements) {
			if (type.isInstance(element)) {
				list.add(element);
			}
		}
		return list;
	}

	public DataBoxSelectionModel getSelectionModel() {
		return selectionModel;
	}

	public LayerModel getLayerModel() {
		return layerModel;
	}

	public DataBoxQuickFinder createClientPropertyFinder(String key) {
		return new DataBoxQuickFinder(this, key);
	}

	public void addDataBoxListener(DataBoxListener listener) {
		listeners.add(listener);
	}

	public void removeDataBoxListener(DataBoxListener listener) {
		listeners.remove(listener);
	}

	public void addElementPropertyChangeListener(PropertyChangeListener listener) {
		elementListeners.add(listener);
	}

	public void removeElementPropertyChangeListener(PropertyChangeListener listener) {
		elementListeners.remove(listener);
	}

	private void fire(DataBoxEvent event) {
		for (DataBoxListener l : new ArrayList<DataBoxListener>(listeners)) {
			if (event.getType() == DataBoxEvent.ELEMENT_ADDED) {
				l.elementAdded(event);
			} else if (event.getType() == DataBoxEvent.ELEMENT_REMOVED) {
				l.elementRemoved(event);
			} else {
				l.elementsCleared(event);
			}
		}
	}

	public String toString() {
		return name == null ? "" : name;
	}
}
