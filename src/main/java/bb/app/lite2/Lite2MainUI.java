package bb.app.lite2;

import free.MainUI;

/**
 * Main window of the Lite2 application. It is the standard main window, but the screens that are
 * looked up by class name (see AbstractMainUI.invokeMethod) are taken from the bb.app.lite2
 * package, and the screens that check for this window show their Lite2 form.
 */
public class Lite2MainUI extends MainUI {

    public String getGUIMainPackage() {
        return "bb.app.lite2";
    }
}
