/*
 * Edits the contact currently selected in a UWCVAddressContactTablePane. The constructor builds
 * the form and, when an address is given, copies the selected contact's fields into it. On OK,
 * addAction trims the fields, checks any email given and requires a name. It then writes the
 * values back into the same contact object, refreshes its row and closes the dialog. With no
 * address the form stays empty and OK saves nothing.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorContactVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class AddressContactUI extends ClientUI {
  BorderLayout layout = new BorderLayout();
  ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
  JTabbedPane tab = new JTabbedPane();
  JPanel generalPane = new JPanel();
  TableLayout generalPaneLayout = new TableLayout(10, 5, true);
  JLabel jLabel1 = new JLabel();
  JTextField txtMobile = new JTextField();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JTextField txtFax = new JTextField();
  JLabel jLabel5 = new JLabel();
  JTextField txtEmail = new JTextField();
  JLabel jLabel6 = new JLabel();
  JTextField txtName = new JTextField();
  JLabel jLabel7 = new JLabel();
  JTextField txtPhone = new JTextField();
  JLabel jLabel8 = new JLabel();
  JTextField txtID = new JTextField();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea txtComments = new JTextArea();
  /**
   * When null the form is left empty, and addAction stops after its checks without saving or
   * closing.
   */
  CustomerVendorAddressVO vo = null;
  UWCVAddressContactTablePane pane = null;
  /**
   * The selected table row's own object; addAction changes it in place, so no copy is handed back
   * to the pane.
   */
  CustomerVendorContactVO contactVo = null;
  JTextField txtTitle = new JTextField();
  JLabel lbTitle = new JLabel();

  public AddressContactUI(UWCVAddressContactTablePane pane) {
    // Takes the address from the pane itself.
    this(pane.vo, pane);
  }

  public AddressContactUI(CustomerVendorAddressVO vo,
                                 UWCVAddressContactTablePane pane) {
    // init does not depend on vo or pane, so it can run before they are set; setupWindow also runs
    // before the fields are filled.
    init();
    this.setTitle(AddressUtil.getString("AddressContactUI.Title"));
    ClientUtil.setupWindow(this);
    this.vo = vo;
    this.pane = pane;
    if (vo != null) {
      txtID.setText(vo.getId());
      // Needs a row selected in the pane's table.
      contactVo = (CustomerVendorContactVO) pane.table.getDataBox().
          getLastSelectedElement().getUserObject();
      txtComments.setText(contactVo.getComments());
      txtEmail.setText(contactVo.getEmail());
      txtFax.setText(contactVo.getFax());
      txtMobile.setText(contactVo.getMobile());
      txtName.setText(contactVo.getName());
      txtPhone.setText(contactVo.getPhone());
      txtTitle.setText(contactVo.getTitle());
    }
  }

  private void init() {
    this.setLayout(layout);
    generalPane.setLayout(generalPaneLayout);
    jLabel1.setText(AddressUtil.getString("AddCVAddressContactUI.ID"));
    jLabel2.setText(AddressUtil.getString("AddCVAddressContactUI.Comments"));
    txtMobile.setText("");
    jLabel4.setText(AddressUtil.getString("AddCVAddressContactUI.Phone"));
    txtFax.setText("");
    jLabel5.setText(AddressUtil.getString("AddCVAddressContactUI.Email"));
    jLabel6.setText(AddressUtil.getString("AddCVAddressContactUI.Name"));
    txtName.setText("");
    jLabel7.setText(AddressUtil.getString("AddCVAddressContactUI.Fax"));
    jLabel8.setText(AddressUtil.getString("AddCVAddressContactUI.Mobile"));
    lbTitle.setText(AddressUtil.getString(
        "AddCVAddressContactUI.PersonalTitle"));

    // Shows the address id only; addAction never writes this field back.
    txtID.setEditable(false);
    txtID.setText("");
    txtComments.setText("");
    txtComments.setLineWrap(true);
    txtComments.setWrapStyleWord(true);

    tab.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
    generalPane.setBorder(BorderFactory.createEmptyBorder(3, 5, 5, 5));

    this.add(buttonPane, BorderLayout.SOUTH);
    this.add(tab, BorderLayout.CENTER);
    tab.add(generalPane, AddressUtil.getString("AddCVAddressContactUI.General"));
    generalPane.add(jLabel1, null);
    generalPane.add(txtID, null);
    generalPane.add(jLabel6, null);
    generalPane.add(txtName, null);
    generalPane.add(lbTitle, null);
    generalPane.add(txtTitle, null);
    generalPane.add(jLabel4, null);
    generalPane.add(txtPhone, null);
    generalPane.add(jLabel8, null);
    generalPane.add(txtMobile, null);
    generalPane.add(jLabel7, null);
    generalPane.add(txtFax, null);
    generalPane.add(jLabel5, null);
    generalPane.add(txtEmail, null);
    generalPane.add(jLabel2, null);
    generalPane.add(jScrollPane1, null);
    jScrollPane1.getViewport().add(txtComments, null);

    buttonPane.getAddButton().setText(AddressUtil.getString(
        "AddCVAddressContactUI.OK"));

    //action listener
    buttonPane.getAddButton().addActionListener(
        new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            addAction();
          }
        });

  }

  public void addAction() {
    ClientUtil.trimWindowTextFields(this);
    // Email is optional: an empty value skips the check, while a non-empty one must pass
    // StringUtil.isValidEmailAddress or the dialog stays open with the focus on the field.
    if (txtEmail.getText() != null && !txtEmail.getText().equals("")) {
      if (!StringUtil.isValidEmailAddress(txtEmail.getText())) {
        CommonUI.showMessage(this,
            AddressUtil.getString(
            "AddCVAddressContactUI.InvalidEmailAddress"));
        txtEmail.requestFocus();
        return;
      }
    }
    // Stops when ClientUtil.isNullString returns true for the name field; the message uses the
    // Name label text with its last colon removed.
    if (ClientUtil.isNullString(
        StringUtil.removeLastColon(AddressUtil.getString(
            "AddCVAddressContactUI.Name")), txtName, this)) {
      return;
    }
    if (vo != null) {
      contactVo.setComments(txtComments.getText());
      contactVo.setEmail(txtEmail.getText());
      contactVo.setFax(txtFax.getText());
      contactVo.setMobile(txtMobile.getText());
      contactVo.setName(txtName.getText());
      contactVo.setPhone(txtPhone.getText());
      contactVo.setTitle(txtTitle.getText());
      // The contact object is already the row's own, so refreshing the row is enough to show the
      // new values.
      pane.table.getDataBox().getLastSelectedElement().updateUI();
      this.dispose();
    }
  }
}
