package bb.gui;

import pos.POSMainUI;

public class MainForPOS {
    public static void main(String[] args) {

        // Runs with POSMainUI as the class to open after login.
        Main.launchBizBox(POSMainUI.class.getName(), args);
    }
}
