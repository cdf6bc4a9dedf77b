// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The selected elements of a data box, in the order they were selected.
 */
public class DataBoxSelectionModel {

	private final TDataBox dataBox;

	private final List<Element> selected = new ArrayList<Element>();

	private final List<DataBoxSelectionListener> listeners = new ArrayList<DataBoxSelectionListener>();

	public DataBoxSelectionModel(TDataBox dataBox) {
		this.dataBox = dataBox;
	}

	public TDataBox getDataBox() {
		return dataBox;
	}

	public void addDataBoxSelectionListener(DataBoxSelectionListener listener) {
		listeners.add(listener);
	}

	public void removeDataBoxSelectionListener(DataBoxSelectionListener listener) {
		listeners.remove(listener);
	}

	public void appendSelection(Element element) {
		appendSelection(Collections.singletonList(element));
	}

	public void appendSelection(Collection elements) {
		List<Element> changed = new ArrayList<Element>();
		for (Object o : elements) {
			Element element = (Element) o;
			if (element != null && !selected.contains(element) && dataBox.contains(element)) {
				selected.add(element);
				changed.add(element);
			}
		}
		for (Element element : changed) {
			((BaseElement) element).setSelectedState(true);
		}
		fire(changed);
	}

	public void removeSelection(Element element) {
		removeSelection(Collections.singletonList(element));
	}

	public void removeSelection(Collection elements) {
		List<Element> changed = new ArrayList<Element>();
		for (Object o : elements) {
			if (selected.remove(o)) {
				changed.add((Element) o);
			}
		}
		for (Element element : changed) {
			((BaseElement) element).setSelectedState(false);
		}
		fire(changed);
	}

	/**
	 * Makes the element the only selected one.
	 */
	public void setSelection(Element element) {
		List<Element> others = new ArrayList<Element>(selected);
		others.remove(element);
		removeSelection(others);
		appendSelection(element);
	}

	public void setSelection(Collection elements) {
		List<Element> others = new ArrayList<Element>(selected);
		others.removeAll(elements);
		removeSelection(others);
		appendSelection(elements);
	}

	public void clearSelection() {
		removeSelection(new ArrayList<Element>(selected));
	}

	public boolean contains(Element element) {
		return selected.contains(element);
	}

	public boolean isEmpty() {
		return selected.isEmpty();
	}

	public int size() {
		return selected.size();
	}

	public Element firstElement() {
		return selected.isEmpty() ? null : selected.get(0);
	}

	public Element lastElement() {
		return selected.isEmpty() ? null : selected.get(selected.size() - 1);
	}

	public List getAllSelectedElement() {
		return new ArrayList<Element>(selected);
	}

	public Iterator selection() {
		return getAllSelectedElement().iterator();
	}

	private void fire(List<Element> changed) {
		if (changed.isEmpty()) {
			return;
		}
		DataBoxSelectionEvent event = new DataBoxSelectionEvent(this, changed);
		for (DataBoxSelectionListener l : new ArrayList<DataBoxSelectionListener>(listeners)) {
			l.selectionChanged(event);
		}
	}
}
