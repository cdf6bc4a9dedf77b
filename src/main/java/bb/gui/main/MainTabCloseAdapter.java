package bb.gui.main;

/**
 * A MainTabCloseListener that lets every tab close and does nothing when it has closed; a caller
 * overrides what it needs.
 */
public class MainTabCloseAdapter implements MainTabCloseListener {

    public boolean tabClosing() {
        return true;
    }

    public void tabClosed() {
    }
}
