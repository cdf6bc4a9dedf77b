/*
 * Lets an operator set a chosen password for one vendor group user. The constructor stores the
 * user id and makes the dialog modal, and init lays out the two new-password fields and wires the
 * OK button to doAddAction. doAddAction validates the entries, then fetches the user, sets the
 * password and writes the user back through AddressServerActionManager.
 */
package bb.gui.pur.vg;

import bb.common.VendorGroupUserVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Modal dialog that takes a new password twice and then stores it on the server as the password
 * of the vendor group user of the given id.
 */
public class VgUserResetPassWordUI extends JDialog {

    JLabel lbOld = new JLabel(PurchasingUtil.getString("VgUserResetPassWordUI.OldPassWord"));
    JPasswordField txtOld = new JPasswordField();

    JLabel lbNewOne = new JLabel(PurchasingUtil.getString("VgUserResetPassWordUI.NewPassWord"));
    JPasswordField txtNewOne = new JPasswordField();

    JLabel lbNewTwo = new JLabel(PurchasingUtil.getString("VgUserResetPassWordUI.Affirm"));
    JPasswordField txtNewTwo = new JPasswordField();

    /**
     * Id of the user to update. It is set once in the constructor and passed to getVendorGroupUser
     * when OK is pressed.
     */
    String id = "";

    JPanel mainPane = new JPanel(new TableLayout(5, 5));
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help" + "|" + "okWithoutClose" + "," + "close");

    public VgUserResetPassWordUI(Window parent, String id) {
        super(ClientUtil.getWindowForComponent(parent));
        // Modal, so input to the caller's window is blocked until the dialog is closed.
        setModal(true);
        this.id = id;
        init();
        setSize(200, 200);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setLayout(new BorderLayout());
        this.add(mainPane);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Only the two new-password rows are added, each as a label followed by its field.
        mainPane.add(lbNewOne, null);
        mainPane.add(txtNewOne, null);
        mainPane.add(lbNewTwo, null);
        mainPane.add(txtNewTwo, null);
        this.add(buttonPane, BorderLayout.SOUTH);
        ClientUtil.setupWindow(this);

        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doAddAction();
            }
        });
    }

    void doAddAction() {
        // An empty first entry is rejected before the match check, so two empty fields stop here
        // with the empty-password message and never reach the server.
        if (new String(txtNewOne.getPassword()).equals("")) {
            CommonUI.showMessage(this, PurchasingUtil.getString("VgUserResetPassWordUI.PassWordisempty"));
            return;
        }

        // The two entries must match exactly, including case and any leading or trailing spaces.
        if (!new String(txtNewOne.getPassword()).equals(new String(txtNewTwo.getPassword()))) {
            // For example "abc" and "abc " differ, so the mismatch message appears and the dialog
            // stays open for another try.
            CommonUI.showMessage(this, PurchasingUtil.getString("VgUserResetPassWordUI.NottheSameone"));
            return;
        }


        try {
            // The user of this id is stored with the password typed in the dialog.
            VendorGroupUserVO user = AddressServerActionManager.getInstance().getVendorGroupUser(this.id);
            user.setPassword(new String(txtNewOne.getPassword()));
            // Writes the whole fetched user back; the password is the only field this dialog
            // changes.
            AddressServerActionManager.getInstance().updateVendorGroupUser(user);
            CommonUI.showSuccess(this);
            // The dialog closes only after a successful update. On a server error it stays open
            // with the typed entries kept.
            dispose();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            e.printStackTrace();
        }
    }
}
