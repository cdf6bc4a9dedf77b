package bb.gui.main;

/**
 * Told when the tab of a screen of the main window is about to close and when it has closed.
 */
public interface MainTabCloseListener {

    /**
     * False keeps the tab open.
     */
    boolean tabClosing();

    void tabClosed();
}
