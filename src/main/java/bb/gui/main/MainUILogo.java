package bb.gui.main;

import bb.gui.ClientUtil;

import javax.swing.JLabel;

/**
 * The logo at the right end of the tool bar of the main window.
 */
public class MainUILogo extends JLabel {

    public MainUILogo() {
        super(ClientUtil.getImageIcon("logo.png"));
    }
}
