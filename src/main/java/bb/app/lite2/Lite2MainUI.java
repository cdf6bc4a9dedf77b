package bb.app.lite2;

import bb.gui.swing.homepage.HomePageGroupPane;

import free.MainUI;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Main window of the Lite2 application. It is the standard main window: the screens and action
 * managers that are looked up by class name (see AbstractMainUI.getGUIMainPackage) are the
 * standard ones of bb.gui, and the screens that check for this window show their Lite2 form. Its
 * module tree opens the home pages of bb.app.lite2, which show the Lite2 search panes where the
 * standard home pages show their namesakes.
 */
public class Lite2MainUI extends MainUI {

    private static final String LITE2_MAIN_TREE_XML = "/bb/gui/conf/Lite2MainTree.xml";

    public String getMainTreeXML() {
        return LITE2_MAIN_TREE_XML;
    }

    /**
     * Puts the Lite2 pane in the place of the first search pane of the class standardPane on a
     * home page; false when the page has none.
     */
    public static boolean usePane(Container page, Class standardPane, JPanel pane) {
        for (int i = 0; i < page.getComponentCount(); i++) {
            Component c = page.getComponent(i);
            if (c.getClass() == standardPane) {
                ((HomePageGroupPane) page).setHomePageSearchPaneOpaque(pane, false);
                pane.setBorder(((JComponent) c).getBorder());
                page.remove(i);
                page.add(pane, i);
                return true;
            }
            if (c instanceof Container && usePane((Container) c, standardPane, pane)) {
                return true;
            }
        }
        return false;
    }
}
