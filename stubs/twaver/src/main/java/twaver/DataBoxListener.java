// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.util.EventListener;

/**
 * Hears of elements added to and removed from a data box.
 */
public interface DataBoxListener extends EventListener {

	void elementAdded(DataBoxEvent event);

	void elementRemoved(DataBoxEvent event);

	void elementsCleared(DataBoxEvent event);
}
