/*
 * Shows the user's status in one underlined label as an icon, with matching text and tooltip from
 * SecurityUtil. Until setStatus is called the label is blank and the status is 0.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.security.SecurityUtil;

import free.FreeUnderlineBorder;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class UserStatusPane extends JPanel {
    BorderLayout layout = new BorderLayout();
    private JLabel lbUser = new JLabel();
    private int status=0;
    public UserStatusPane() {
        try {
            this.init();
        }
        catch(Exception ex) {
            // An exception from init is printed, and the panel is still returned.
            ex.printStackTrace();
        }
    }

    private void init() {
        this.setLayout(layout);
        lbUser.setText("");
        this.add(lbUser,BorderLayout.CENTER);
        lbUser.setHorizontalAlignment(SwingConstants.LEFT);

        this.setBorder(FreeUnderlineBorder.INSTANCE);
    }

    /**
     * Every value other than 1 gets the offline icon, but the text and tooltip come from
     * SecurityUtil for the exact value. So 0 and 2 share an icon but may show different text.
     */
    public void setStatus(int status) {
        this.status = status;
        // status 1 means the user is online
        if(this.status == 1) {
            lbUser.setIcon(IconStore.ONLINE_ICON);
        }
        else {
            lbUser.setIcon(IconStore.OFFLINE_ICON);
        }
        String statusText = SecurityUtil.getUserStatusString(status);
        lbUser.setText(statusText);
        lbUser.setToolTipText(statusText);
    }

    public int getStatus() {
        return status;
    }
}
