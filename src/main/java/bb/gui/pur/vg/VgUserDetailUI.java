/*
 * Shows one vendor group user in a read-only window. The upper panel holds the vendor id, user
 * name, a masked password row with a reset button, full name, mobile, fax and email. The lower
 * panel holds the vendor's address. setVO fills every field and stores the VO that the update,
 * retrieve and reset actions later read, so it has to run before any of them. retrieveVO reloads a
 * user from the address server by name. ResetPassWord asks the server for a new password and hands
 * it to the operator through a message, the clipboard and the password field.
 */
package bb.gui.pur.vg;

import bb.common.Constant;
import bb.common.VendorGroupUserVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.EmailBrowserPane;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class VgUserDetailUI extends ClientUI implements DetailUI {
    JLabel lbId = new JLabel(PurchasingUtil.getString("VgSgDetailUI.ID"));
    /**
     * The vendor id is shown in a browser pane created for the vendor address type rather than in
     * a plain text field.
     */
    AddressBrowserPane txtId = new AddressBrowserPane(Constant.CVAddressType.VENDOR);
    JLabel lbPwd = new JLabel(PurchasingUtil.getString("VgSgDetailUI.Password"));

    /**
     * Made non-editable in init, so the field only shows the fixed text from setVO or the new
     * password after a reset.
     */
    JPasswordField txtPwd = new JPasswordField();
    JButton btnReset = new BB2UIButton(PurchasingUtil.getString("VgSgDetailUI.ResetPassWord"), IconStore.RESET_ICON);


    JLabel lbUserName = new JLabel(AddressUtil.getString("SGUserDetailUI.UserName"));
    JTextField txtUserName = new DisplayTextField();

    JLabel lbFullName = new JLabel(AddressUtil.getString("SGUserAddPane.FullName"));
    JTextField txtFullName = new DisplayTextField();

    JLabel lbMobile = new JLabel(AddressUtil.getString("SGUserDetailUI.Mobile"));
    JTextField txtMobile = new DisplayTextField();

    JLabel lbFax = new JLabel(AddressUtil.getString("SGUserDetailUI.Fax"));
    JTextField txtFax = new DisplayTextField();

    JLabel lbEmail = new JLabel(AddressUtil.getString("SGUserDetailUI.Email"));
    EmailBrowserPane txtEmail = new EmailBrowserPane();

    JLabel lbVendorName = new JLabel(PurchasingUtil.getString("VgUserDetailUI.VendorName"));
    JTextField txtVendorName = new DisplayTextField();

    JLabel lbVendorAddr1 = new JLabel(AddressUtil.getString("SGUserDetailUI.Address1"));
    JTextField txtVendorAddress1 = new DisplayTextField();

    JLabel lbVendorAddr2 = new JLabel(AddressUtil.getString("SGUserDetailUI.Address2"));
    JTextField txtVendorAddress2 = new DisplayTextField();

    JLabel lbVendorCity = new JLabel(AddressUtil.getString("SGUserDetailUI.City"));
    JTextField txtVendorCity = new DisplayTextField();

    JLabel lbVendorState = new JLabel(AddressUtil.getString("SGUserDetailUI.State"));
    JTextField txtVendorState = new DisplayTextField();

    JLabel lbVendorZip = new JLabel(AddressUtil.getString("SGUserDetailUI.Zip"));
    JTextField txtVendorZip = new DisplayTextField();

    JLabel lbVendorCountry = new JLabel(AddressUtil.getString("SGUserDetailUI.Country"));
    JTextField txtVendorCountry = new DisplayTextField();

    // -2.0 = preferred size, -1.0 = fill remaining space
    double[] column = {-2.0, -1.0};
    /**
     * Seven preferred-height rows, matching rows 0 to 6 that mainPane and addressPane each fill in
     * init.
     */
    double[] row = {-2.0, -2.0, -2.0, -2.0,
                    -2.0, -2.0, -2.0};
    /**
     * Both panels below are built on this one layout instance, each placing labels in column 0 and
     * values in column 1.
     */
    TableLayoutEx tablelayout = new TableLayoutEx(column, row, 5, 5);
    JPanel mainPane = new JPanel(tablelayout);
    JPanel addressPane = new JPanel(tablelayout);

    /**
     * Null until setVO runs. The update button, retrieveVO with a null key and ResetPassWord all
     * read it.
     */
    VendorGroupUserVO vo = null;
    /**
     * Built from a comma-separated button spec. init attaches handlers to the update and add
     * buttons, and setVO and ResetPassWord drive the lookup pane and the refresh button.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
            "help," + "refresh," + "edit," + "add," + "lookup" + "|" +
            "close");

    public VgUserDetailUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    void init() {
        this.setTitle(PurchasingUtil.getString("VgSgDetailUI.VgUserDetail"));
        this.setLayout(new BorderLayout());

        mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
        addressPane.setBorder(ClientUtil.createTitleBorder(AddressUtil.getString("SGUserDetailUI.AddressInfomation")));
        // Holds the read-only password field with the reset button on its east side, placed in row
        // 2 of mainPane.
        JPanel pwdPane = new JPanel(new BorderLayout());


        mainPane.add(lbId, "0,0");
        mainPane.add(txtId, "1,0");

        mainPane.add(lbUserName, "0,1");
        mainPane.add(txtUserName, "1,1");

        mainPane.add(lbPwd, "0,2");
        mainPane.add(pwdPane, "1,2");

        mainPane.add(lbFullName, "0,3");
        mainPane.add(txtFullName, "1,3");

        mainPane.add(lbMobile, "0,4");
        mainPane.add(txtMobile, "1,4");

        mainPane.add(lbFax, "0,5");
        mainPane.add(txtFax, "1,5");

        mainPane.add(lbEmail, "0,6");
        mainPane.add(txtEmail, "1,6");

        addressPane.add(lbVendorName, "0,0");
        addressPane.add(txtVendorName, "1,0");

        addressPane.add(lbVendorAddr1, "0,1");
        addressPane.add(txtVendorAddress1, "1,1");

        addressPane.add(lbVendorAddr2, "0,2");
        addressPane.add(txtVendorAddress2, "1,2");

        addressPane.add(lbVendorCity, "0,3");
        addressPane.add(txtVendorCity, "1,3");

        addressPane.add(lbVendorState, "0,4");
        addressPane.add(txtVendorState, "1,4");

        addressPane.add(lbVendorZip, "0,5");
        addressPane.add(txtVendorZip, "1,5");

        addressPane.add(lbVendorCountry, "0,6");
        addressPane.add(txtVendorCountry, "1,6");

        // Editing is blocked so the password row only changes through setVO or a reset.
        txtPwd.setEditable(false);
        pwdPane.add(txtPwd);
        pwdPane.add(btnReset, BorderLayout.EAST);

        // mainPane sits at the top, the address panel takes the center space, and the buttons sit
        // at the bottom.
        this.add(mainPane, BorderLayout.NORTH);
        this.add(addressPane);
        this.add(buttonPane, BorderLayout.SOUTH);


        btnReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ResetPassWord();
            }
        });

        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Passes this window and the current vo, so it relies on setVO having run first.
                AbstractMainUI.getInstance().showTab(VgUserActionManager.createUpdateUI(VgUserDetailUI.this, vo));
            }
        });

        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opens an empty add pane in a new tab; it does not read vo, so it works before
                // setVO.
                ClientUI ui = AddUI.createAddDialog(new VgUserAddPane(),
                                                    PurchasingUtil.getString("VgUserDetailUI.AddVGUser"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
    }

    /**
     * Fills every field from vo and keeps vo for update, retrieve and reset. A null vo throws at
     * the first getter. The address rows are cleared when no address info is attached.
     */
    public void setVO(VendorGroupUserVO vo) {
        this.vo = vo;
        txtEmail.setText(vo.getUserEmail());
        txtFax.setText(vo.getFax());
        txtFullName.setText(vo.getFullName());
        txtMobile.setText(vo.getMobile());
        txtUserName.setText(vo.getUserName());
        txtId.setText(vo.getVendorId());
        // A fixed text rather than anything read from vo, so the masked field shows dots without
        // holding the user's stored password.
        txtPwd.setText("123456");
        // Clearing matters when setVO is called again for another user, since otherwise the
        // previous user's address would stay visible.
        if (vo.getCustomerAddressInfo() != null) {
            txtVendorName.setText(vo.getCustomerAddressInfo().getName());
            txtVendorAddress1.setText(vo.getCustomerAddressInfo().getAddress());
            txtVendorAddress2.setText(vo.getCustomerAddressInfo().getAddress2());
            txtVendorCity.setText(vo.getCustomerAddressInfo().getCity());
            txtVendorState.setText(vo.getCustomerAddressInfo().getState());
            txtVendorZip.setText(vo.getCustomerAddressInfo().getZip());
            txtVendorCountry.setText(vo.getCustomerAddressInfo().getCountry());
        } else {
            txtVendorName.setText("");
            txtVendorAddress1.setText("");
            txtVendorAddress2.setText("");
            txtVendorCity.setText("");
            txtVendorState.setText("");
            txtVendorZip.setText("");
            txtVendorCountry.setText("");
        }
        // The lookup pane is seeded with the user name, the same string retrieveVO accepts as its
        // key.
        buttonPane.getLookUpPane().setLookupText(vo.getUserName());
    }

    /**
     * Returns the typed text unchanged as the key, which retrieveVO casts back to String and sends
     * as the user name.
     */
    public Object getLookUpPK(String text) {
        return text;
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        String username = "";
        // A null key falls back to the user name of the current vo, so a key of "vg01" fetches
        // user vg01 while null reloads the user shown; with vo still null this throws.
        if (key != null) {
            username = (String) key;
        } else {
            username = vo.getUserName();
        }
        return AddressServerActionManager.getInstance().getVendorGroupUser(username);
    }

    void ResetPassWord() {
        String newPwd = "";
        int i = JOptionPane.showConfirmDialog(this,
                                              PurchasingUtil.getString("VgSgDetailUI.suretoreset"),
                                              PurchasingUtil.getString("VgSgDetailUI.Selectanoption"),
                                              JOptionPane.YES_NO_OPTION);
        // Any answer other than YES_OPTION, including closing the dialog, cancels the reset.
        if (JOptionPane.YES_OPTION != i) {
            return;
        }
        try {
            // The server creates the new password and returns it. On failure the error is shown
            // and the method returns before the clipboard, message or field change.
            newPwd = AddressServerActionManager.getInstance().resetVendorGroupPassword(vo.getUserName());
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            e.printStackTrace();
            return;
        }

        // The new password goes to the system clipboard so the operator can paste it without
        // retyping; the null owner means no callback when the clipboard is later replaced.
        StringSelection selection = new StringSelection(newPwd);
        Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
        cb.setContents(selection, null);

        CommonUI.showMessage(this,
                             PurchasingUtil.getString("VgSgDetailUI.success") + newPwd +
                             PurchasingUtil.getString("VgSgDetailUI.resetit"));
        // The field is set first, then the refresh button is clicked programmatically as if the
        // user had pressed it.
        txtPwd.setText(newPwd);
        buttonPane.getRefreshButton().doClick();
    }
}
