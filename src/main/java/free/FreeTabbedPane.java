package free;

import javax.swing.JTabbedPane;

/**
 * Tabbed pane of the client's screens.
 * FreeTabbedPane
 *
 */
public class FreeTabbedPane extends JTabbedPane {

    public FreeTabbedPane() {
        super();
    }

    public FreeTabbedPane(int tabPlacement) {
        super(tabPlacement);
    }
}
