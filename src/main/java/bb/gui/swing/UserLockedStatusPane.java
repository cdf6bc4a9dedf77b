/*
 * Shows a lock or unlock icon in one underlined label for the value passed to setLockedStatus, and
 * getLockedStatus returns the last value set. Until the first call the label has no icon, although
 * the stored status is already false.
 */
package bb.gui.swing;

import bb.gui.IconStore;

import free.FreeUnderlineBorder;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class UserLockedStatusPane  extends JPanel {
    BorderLayout layout = new BorderLayout();
    JLabel lbLock = new JLabel();
    private boolean isLocked = false;

    public UserLockedStatusPane() {
        init();
    }

    private void init() {
        this.setLayout(layout);
        lbLock.setHorizontalAlignment(SwingConstants.LEADING);
        lbLock.setText("");
        this.add(lbLock,BorderLayout.CENTER);
        this.setBorder(FreeUnderlineBorder.INSTANCE);
    }

    public void setLockedStatus(boolean isLocked) {
        this.isLocked = isLocked;
        if(this.isLocked) {
            lbLock.setIcon(IconStore.LOCK_ICON);
        }
        else {
            lbLock.setIcon(IconStore.UNLOCK_ICON);
        }
    }

    public boolean getLockedStatus() {
        return isLocked;
    }
}
