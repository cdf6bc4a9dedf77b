package bb.gui;

import java.awt.Color;

/**
 * Colors shared by the client's screens.
 * ColorStore
 *
 */
public class ColorStore {
    //home pages
    public static final Color BACKGROUND_HOMEPAGE = new Color(242, 245, 250);
    public static final Color BACKGROUND_HOMEPAGE_ADD = new Color(250, 250, 235);

    //add and update windows
    public static final Color BACKGROUND_ADD_PANE = new Color(252, 252, 240);
    public static final Color BACKGROUND_UPDATE_UI = new Color(235, 245, 255);

    //fields
    public static final Color BACKGROUND_HIGHLIGHT_FIELD = new Color(255, 255, 200);
    public static final Color FOREGROUND_HIGHLIGHT_FIELD = Color.blue.darker();
    public static final Color BACKGROUND_WARNING_FIELD = new Color(255, 220, 220);
}
