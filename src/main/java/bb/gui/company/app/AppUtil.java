package bb.gui.company.app;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;

import java.util.HashMap;

/**
 * The apps started by a key combination: the keys read like "Ctrl+Shift+A" and the values are
 * the class names of the apps. An app is a ClientUI, opened in a tab, or a Runnable, run.
 */
public class AppUtil {

    private static HashMap<String, String> appShortcuts = new HashMap<String, String>();

    public static HashMap<String, String> getAppShortcuts() {
        return appShortcuts;
    }

    /**
     * A class that cannot be created shows the error; nothing is thrown.
     */
    public static void invokeApp(String className) {
        try {
            Object app = Class.forName(className).newInstance();
            if (app instanceof ClientUI) {
                AbstractMainUI.getInstance().showTab((ClientUI) app);
            } else if (app instanceof Runnable) {
                ((Runnable) app).run();
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
}
