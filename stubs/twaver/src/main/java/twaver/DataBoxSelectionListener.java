// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.util.EventListener;

/**
 * Hears of changes to the selection of a data box.
 */
public interface DataBoxSelectionListener extends EventListener {

	void selectionChanged(DataBoxSelectionEvent event);
}
