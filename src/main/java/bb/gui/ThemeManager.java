/*
 * Applies startup arguments and hands out the fixed colours the client uses.
 */
package bb.gui;

import bb.gui.i18n.DebugResourceBundle;

import java.awt.Color;

/**
 * color settings for applications
 * ThemeManager
 *
 */
public class ThemeManager {
    /**
     * Stays red until init runs. init then replaces it with RGB 253, 150, 0 whether or not any
     * args were given.
     */
    private static Color reviewBackground = Color.RED;

    public static void init(String[] args) {
        if (args != null && args.length > 0) {
            // Only the first argument reaches setWebstart. Every argument, the first included, is
            // then checked case-insensitively for the debug switch.
            ClientContext.setWebstart(args[0]);
             for (String arg : args) {
                //To debug i18n infrastructure
                if (arg.equalsIgnoreCase("i18ndebug")) {
                   DebugResourceBundle.setDebug(true);
                }
            }
        }
        reviewBackground = new Color(253, 150, 0);
    }

    public static Color getReviewBackground() {
        return reviewBackground;
    }

    public static Color getOrange() {
        return Color.orange;
    }

    public static Color getPink() {
        return Color.pink;
    }

    public static Color getGreen() {
        return Color.GREEN;
    }
}
