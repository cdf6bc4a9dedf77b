/*
 * The constructor lays out the form through init and then prepares the contact VO, whose key gets
 * the address ID, also shown read-only in the ID field. addAction checks the e-mail format and
 * that a name is given. It then takes an item number from the pane's table, copies the fields in,
 * tags the contact with the pane's type, adds it to that table and closes the dialog. The dialog
 * holds one contact object from construction, and each dialog adds at most one contact because it
 * closes after adding.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorContactPK;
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

/**
 * Dialog that builds one new contact for a customer/vendor address and appends it to the contact
 * table of the given pane; nothing is saved until that table is saved elsewhere.
 */
public class AddCVAddressContactUI extends ClientUI {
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
  CustomerVendorAddressVO vo = null;
  /**
   * Supplies both the table the contact is added to and the contact type.
   */
  UWCVAddressContactTablePane pane = null;
  CustomerVendorContactVO contact = new CustomerVendorContactVO();
  JTextField txtTitle = new JTextField();
  JLabel lbTitle = new JLabel();

  public AddCVAddressContactUI(CustomerVendorAddressVO vo,
                                UWCVAddressContactTablePane pane) {
    // init must run first, because it sets the ID field to "" and would overwrite the ID set
    // below.
    init();
    this.setTitle(AddressUtil.getString("AddCVAddressContactUI.Title"));
    ClientUtil.setupWindow(this);
    this.vo = vo;
    this.pane = pane;
    // vo must not be null, since its ID is read here with no check.
    this.txtID.setText(vo.getId());
    CustomerVendorContactPK pk = new CustomerVendorContactPK();

    // The key is attached before its ID is set; both refer to the same object, so the contact ends
    // up with the address ID.
    contact.setPk(pk);
    pk.setId(vo.getId());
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
    // The label numbers do not follow the field order: jLabel1 is ID, jLabel6 name, jLabel4 phone,
    // jLabel8 mobile, jLabel7 fax, jLabel5 e-mail and jLabel2 comments.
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
    // The comments area is placed in the scroll pane's viewport, so long text scrolls within the
    // form.
    jScrollPane1.getViewport().add(txtComments, null);

    //action listeners
    buttonPane.getAddButton().addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            addAction();
          }
        });
  }

  public void addAction() {
    ClientUtil.trimWindowTextFields(this);
    // The format is checked only when an e-mail is entered; an empty e-mail is accepted.
    if (txtEmail.getText() != null && !txtEmail.getText().equals("")) {
      if (!StringUtil.isValidEmailAddress(txtEmail.getText())) {
        CommonUI.showMessage(this,
            AddressUtil.getString(
            "AddCVAddressContactUI.InvalidEmailAddress"));
        txtEmail.requestFocus();
        return;
      }
    }
    // The name label is passed without its trailing colon; when the name is reported empty,
    // nothing is added and the dialog stays open.
    if (ClientUtil.isNullString(
        StringUtil.removeLastColon(AddressUtil.getString(
            "AddCVAddressContactUI.Name")), txtName, this)) {
      return;
    }
    // The item number is taken from the pane's table through its "pk.item" property, not from the
    // server, and stored as a Short.
    contact.getPk().setItem(new Short(pane.table.
                                      getNextItemNumber("pk.item", 3, true)));
    contact.setComments(txtComments.getText());
    contact.setEmail(txtEmail.getText());
    contact.setFax(txtFax.getText());
    contact.setMobile(txtMobile.getText());
    contact.setName(txtName.getText());
    contact.setPhone(txtPhone.getText());
    contact.setTitle(txtTitle.getText());
    contact.setType(pane.type);
    // The prepared contact object itself goes into the table, and the dialog closes at once, so
    // the object is not filled again.
    pane.table.addElement(contact);
    this.dispose();

  }
}
