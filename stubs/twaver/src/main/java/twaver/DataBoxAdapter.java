// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * A data box listener that does nothing, for subclasses to override what they need.
 */
public class DataBoxAdapter implements DataBoxListener {

	public void elementAdded(DataBoxEvent event) {
	}

	public void elementRemoved(DataBoxEvent event) {
	}

	public void elementsCleared(DataBoxEvent event) {
	}
}
