/*
 * Provides a form for adding a vendor-group user. Changing the vendor ID reloads that vendor's
 * contacts into a table, and ticking a contact copies its name, mobile, fax and email into the
 * form fields. add() first runs check(), which tests required fields, vendor existence, user-name
 * uniqueness, password match and email format. Only if check() passes and the vendor address is
 * not marked deleted does add() create the user on the server and open its detail tab. Which
 * server lookup is used for the vendor is chosen by CompanySettingsUtil.isSeparateCVAddress.
 */
package bb.gui.pur.vg;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.VendorGroupUserVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.AddressContactsTable;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayoutEx;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class VgUserAddPane extends AddActionPane {

  JLabel lbVendorID = new JLabel(PurchasingUtil.getString(
      "VgHomePageSearchVendorPartPane.VendorID"));
  AddressBrowserPickPane txtVendorId = new AddressBrowserPickPane(Constant.
      CVAddressType.VENDOR);

  JLabel lbPassword = new JLabel(PurchasingUtil.getString(
      "VgSgDetailUI.Password"));
  JPasswordField txtPassword = new JPasswordField();
  JLabel lbCPassword = new JLabel(PurchasingUtil.getString(
      "VgUserAddPane.ConfirmPassword"));
  JPasswordField txtCPassword = new JPasswordField();

  JLabel lbUserName = new JLabel(AddressUtil.getString(
      "SGUserDetailUI.UserName"));
  JTextField txtUserName = new JTextField();

  JLabel lbFullName = new JLabel(AddressUtil.getString(
      "SGUserAddPane.FullName"));
  JTextField txtFullName = new JTextField();

  JLabel lbMobile = new JLabel(AddressUtil.getString("SGUserDetailUI.Mobile"));
  JTextField txtMobile = new JTextField();

  JLabel lbFax = new JLabel(AddressUtil.getString("SGUserDetailUI.Fax"));
  JTextField txtFax = new JTextField();

  JLabel lbEmail = new JLabel(AddressUtil.getString("SGUserDetailUI.Email"));
  JTextField txtEmail = new JTextField();

  /**
   * Two column sizes and nine row sizes; these match the column indexes 0 and 1 and the row
   * indexes 0 to 8 used in init.
   */
  double[] column = {-2.0, -1.0};
  double[] row = {-2.0,
                            -2.0,
                            -2.0, -2.0,
                            -2.0, -2.0,
                            -2.0, -2.0,
                            -2.0};

  TableLayoutEx tablelayout = new TableLayoutEx(
      column, row, 5, 5);

  AddressContactsTable table = new AddressContactsTable(false,true);
  JScrollPane scroll = new JScrollPane();
  JLabel lbDesc = new JLabel("");

  public VgUserAddPane() {
    init();
  }

  private void init() {
    this.setLayout(tablelayout);
    this.add(lbVendorID, "0,0");
    this.add(txtVendorId, "1,0");
    scroll.getViewport().add(table);
    // Gives the contacts scroll pane a fixed preferred height of 100.
    scroll.setPreferredSize(new Dimension(txtVendorId.getWidth(), 100));
    // The contacts table takes row 1 across both columns, between the vendor picker and the
    // user-name row.
    this.add(scroll, "0,1,1,1");

    this.add(lbUserName, "0,2");
    this.add(txtUserName, "1,2");

    this.add(lbPassword, "0,3");
    this.add(txtPassword, "1,3");
    this.add(lbCPassword, "0,4");
    this.add(txtCPassword, "1,4");

    this.add(lbFullName, "0,5");
    this.add(txtFullName, "1,5");

    this.add(lbMobile, "0,6");
    this.add(txtMobile, "1,6");
    this.add(lbFax, "0,7");
    this.add(txtFax, "1,7");

    this.add(lbEmail, "0,8");
    this.add(txtEmail, "1,8");

    // Reload the vendor's contacts whenever the vendor id changes
    txtVendorId.getTextField().getDocument().addDocumentListener(new DocumentListener() {
      public void changedUpdate(DocumentEvent e) {
        setData();
      }

      // Every inserted or removed character triggers a full server lookup. Typing V12 runs three
      // lookups, for V, V1 and V12.
      public void insertUpdate(DocumentEvent e) {
        setData();
      }

      public void removeUpdate(DocumentEvent e) {
        setData();
      }
    });

    // Selecting a contact copies its fields. Added once here, so reloads do not stack listeners.
    table.getDataBox().addElementPropertyChangeListener(new
        PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        // The event source is cast to BB2Node, so every element in the table's data box must be
        // one.
        BB2Node bb2Node = (BB2Node) evt.getSource();

        Boolean isSelect = (Boolean) bb2Node.getClientProperty(
            "HyperElementTable.Select");
        // A missing select flag counts as not ticked.
        isSelect = isSelect == null ? false : isSelect.booleanValue();
        String name = (String) bb2Node.getClientProperty("bb2.name");
        String mobile = (String) bb2Node.getClientProperty("bb2.mobile");
        String fax = (String) bb2Node.getClientProperty("bb2.fax");
        String email = (String) bb2Node.getClientProperty("bb2.Email");
        // Only a tick copies values; unticking leaves the fields as they are. The contact name
        // goes into the user-name field, not the full-name field.
        if (isSelect) {
          txtUserName.setText(name);
          txtMobile.setText(mobile);
          txtFax.setText(fax);
          txtEmail.setText(email);
        }
      }
    });

    // These labels are marked as required. They match the six fields that check() passes to
    // showInputRequired; mobile and fax are optional.
    ClientUtil.setRequisiteLabel(new JLabel[] {
                                 lbVendorID, lbUserName, lbPassword, lbCPassword,
                                 lbFullName, lbEmail});
  }

  /**
   * Uses the vendor-only lookup or the shared customer/vendor lookup, depending on the company
   * setting. If no address is found, the table is not touched, so it keeps the contacts it already
   * holds. A server error is shown, and the table is likewise left unchanged.
   */
  private void setData() {
    try {
      if (CompanySettingsUtil.isSeparateCVAddress(this)) {
        CustomerVendorAddressVO vo = AddressServerActionManager.getInstance().
            getVendorById(txtVendorId.
                              getText());
        if (!ClientUtil.isNullObject(vo)) {
          this.table.installTableData(vo.getContacts());
        }
      }
      else {
        CustomerVendorAddressVO vo = AddressServerActionManager.getInstance().
            getCustomerVendorAddressById(txtVendorId.
                                         getText());
        if (!ClientUtil.isNullObject(vo)) {
          this.table.installTableData(vo.getContacts());
        }
      }
    }
    catch (ServerActionException e) {
      ClientUtil.showException(e);
    }
  }

  /**
   * Runs the rules in order and stops at the first one that fails: it shows a message, sometimes
   * moves focus, and returns false. It returns true only when every rule passes.
   */
  public boolean check() {
    if (!CommonUI.showInputRequired(
        new JTextField[] {txtVendorId.getTextField(), txtUserName, txtPassword,
        txtCPassword, txtFullName, txtEmail},
        new String[] {StringUtil.removeLastColon(PurchasingUtil.getString("VgHomePageSearchVendorPartPane.VendorID")),
        StringUtil.removeLastColon(AddressUtil.getString(
        "SGUserDetailUI.UserName")),
        StringUtil.removeLastColon(AddressUtil.getString(
        "SGUserDetailUI.Password")),
        StringUtil.removeLastColon(PurchasingUtil.getString("VgUserAddPane.ConfirmPassword")),
        StringUtil.removeLastColon(AddressUtil.getString(
        "SGUserAddPane.FullName")),
        StringUtil.removeLastColon(AddressUtil.getString(
        "SGUserDetailUI.Email"))})) {
      return false;
    }

    // Existence is checked for the VENDOR type. The error text names the field "Vendor" or "ID"
    // according to the separate-address setting.
    if (!CVAddressActionManager.isAddressExistent(txtVendorId.getText(),
                           Constant.CVAddressType.VENDOR)) {
      txtVendorId.requestFocus();
      String text = CompanySettingsUtil.isSeparateCVAddress(this) ?
          AddressUtil.getString(
              "CVAddressActionManager.Vendor") :
          AddressUtil.getString(
              "CVAddressActionManager.ID");
      CommonUI.showMessage(this,
                           new StringBuilder().append(text)
                           .append(" ")
                           .append("\"")
                           .append(txtVendorId.getText())
                           .append("\"")
                           .append(" ")
                           .append(AddressUtil.getString(
                               "CVAddressActionManager.doesnotexist"))
                           .
                           toString());
      return false;
    }

    // If the duplicate-name query itself fails, the error is shown and validation continues as
    // though the name were free.
    try {
      if (AddressServerActionManager.getInstance().
          isVendorGroupUserExistent(this.txtUserName.getText())) {
        CommonUI.showMessage(this,
                             PurchasingUtil.getString(
                                 "VgSgUserAddPane.duplicate"));
        return false;
      }
    }
    catch (ServerActionException e) {
      ClientUtil.showException(e);
    }

    String pwd = new String(this.txtPassword.getPassword());
    String cpwd = new String(this.txtCPassword.getPassword());
    // Compares the two password fields as strings; on a mismatch, focus returns to the first
    // password field.
    if (!pwd.equals(cpwd)) {
      CommonUI.showWarning(this,
                           QualityUtil.getString(
                               "VgUserAddPane.Theconfirmpassworddidnotmatch"));
      this.txtPassword.requestFocus();
      return false;
    }

    if (!StringUtil.isValidEmailAddress(this.txtEmail.getText())) {
      CommonUI.showMessage(this,
                           AddressUtil.getString(
                               "SGUserAddPane.IllegalEmailAccount"));
      this.txtEmail.requestFocus();
      return false;
    }

    return true;
  }

  /**
   * check() runs first, but the VO is built either way; only isOK decides whether the server is
   * called. Exceptions from the deleted-address test or from the add call are not caught here and
   * propagate to the caller.
   */
  public boolean add() throws Exception {
    boolean isOK = this.check();
    VendorGroupUserVO vo = new VendorGroupUserVO();
    vo.setVendorId(txtVendorId.getText());
    String pwd = new String(this.txtPassword.getPassword());
    vo.setPassword(pwd);
    vo.setUserName(this.txtUserName.getText());
    vo.setUserEmail(this.txtEmail.getText());
    vo.setFullName(this.txtFullName.getText());
    vo.setFax(this.txtFax.getText());
    vo.setMobile(this.txtMobile.getText());
    if (isOK) {
      // Even after check() passes, a vendor address marked deleted stops the add, shows a message
      // and returns false.
      if (AddressServerActionManager.getInstance().
          isAddressDeleted(vo.getVendorId())) {
        CommonUI
            .showMessage(this,
                         QualityUtil.getString(
                             "QgUserAddPane.CustomerIDisinactive"));
        return false;
      }
      // The detail tab shows the VO returned by the server, not the locally built one.
      VendorGroupUserVO userVO = AddressServerActionManager.getInstance().
          addVendorGroupUser(vo);
      VgUserDetailUI ui = new VgUserDetailUI();
      ui.setVO(userVO);
      AbstractMainUI.getInstance().showTab(ui);
    }
    return isOK;
  }

  /**
   * No follow-up UI is shown after adding.
   */
  public ClientUI getFollowingUI() throws Exception {
    return null;
  }
}
