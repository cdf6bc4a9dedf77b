package bb.app.lite2;

import free.MainUI;

/**
 * Main window of the Lite2 application. It is the standard main window: the screens and action
 * managers that are looked up by class name (see AbstractMainUI.getGUIMainPackage) are the
 * standard ones of bb.gui, and the screens that check for this window show their Lite2 form.
 */
public class Lite2MainUI extends MainUI {
}
