// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * Whether a data box records its changes for undo; this stand-in records none.
 */
public class UndoRedoManager {

	private boolean enable;

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
