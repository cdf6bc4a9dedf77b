package bb.gui.i18n;

import java.io.File;

/**
 * The translations that a partner makes with the toolkit, kept under MY_I18N_PATH, and the debug
 * switch of the i18n infrastructure. While debugging, every text shows as "module:key", so the
 * key of each label on screen can be read off.
 */
public class DebugResourceBundle {

    /**
     * The folder of the partner's translations: one sub-folder "_" + locale per language, each
     * holding module_locale.properties files.
     */
    public static final String MY_I18N_PATH = System.getProperty("user.home") + File.separator + "BB2" + File.separator + "myi18n" + File.separator;

    private static boolean debug = false;

    public static void setDebug(boolean debug) {
        DebugResourceBundle.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
