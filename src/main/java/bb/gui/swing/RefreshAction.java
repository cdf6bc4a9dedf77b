package bb.gui.swing;

/**
 * Work handed to WindowUtil.refreshLater or ClientUtil.invokeRefresh, run when the UI is refreshed.
 */
public interface RefreshAction {

	void actionPerformed();
}
