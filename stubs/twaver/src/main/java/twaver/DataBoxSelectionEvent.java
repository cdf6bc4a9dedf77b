// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.util.Collection;
import java.util.EventObject;

/**
 * Tells which elements were selected or unselected.
 */
public class DataBoxSelectionEvent extends EventObject {

	private final Collection elements;

	public DataBoxSelectionEvent(DataBoxSelectionModel source, Collection elements) {
		super(source);
		this.elements = elements;
	}

	public DataBoxSelectionModel getBoxSelectionModel() {
		return (DataBoxSelectionModel) getSource();
	}

	public Collection getElements() {
		return elements;
	}
}
