package bb.gui;

import bb.app.lite2.Lite2MainUI;

public class MainForLite2 {
    public static void main(String[] args) {

        // Runs with Lite2MainUI as the class to open after login.
        Main.launchBizBox(Lite2MainUI.class.getName(), args);
    }
}
