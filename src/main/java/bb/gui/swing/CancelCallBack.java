package bb.gui.swing;

/**
 * Called when the user cancels a waiting task.
 */
public interface CancelCallBack {

	void cancel();
}
