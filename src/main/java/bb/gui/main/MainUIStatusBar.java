package bb.gui.main;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The status bar at the bottom of the main window.
 */
public abstract class MainUIStatusBar extends JPanel {

    public MainUIStatusBar() {
        super(new BorderLayout());
    }

    public abstract void showMessage(String message);

    public abstract void showTooltipMessage(String message);

    public abstract JLabel getVersionLabel();
}
