// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * Whether a data box records its changes for undo; this stand-in records none.
 */
public class UndoRedoManager {

	private boolean enable;

	// the most edits that would be kept
	private int limit;

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}
}
