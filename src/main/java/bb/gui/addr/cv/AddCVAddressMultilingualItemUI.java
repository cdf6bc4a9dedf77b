/*
 * Edits one language-specific description of a customer/vendor address in a dialog opened from
 * UWCVAddressMultilingualTablePane. The constructor reads the address from the pane. In add mode
 * it starts a new description keyed by the address id; in update mode it takes the object of the
 * table's last selected row and fills the form from it. On the add button, addAction copies the
 * trimmed fields into that description. It then either adds the description to the pane's table or
 * refreshes the selected row, and closes the dialog; no server call is made here.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorDescriptionPK;
import bb.common.CustomerVendorDescriptionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Dialog to add or update one language-specific description of a customer/vendor address in the
 * pane's table; isAdd picks the mode.
 */
public class AddCVAddressMultilingualItemUI extends ClientUI {
  BorderLayout layout = new BorderLayout();
  JPanel generalPane = new JPanel();
  ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
  BorderLayout generalPaneLayout = new BorderLayout();
  JPanel languagePane = new JPanel();
  JPanel infoPane = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel lbLanguage = new JLabel();
  JSeparator sep = new JSeparator(JSeparator.VERTICAL);
  TableLayout infoPaneLayout = new TableLayout(10, 5);
  JLabel jLabel1 = new JLabel();
  DisplayTextField txtID = new DisplayTextField(true);
  JLabel jLabel2 = new JLabel();
  LanguageComboBox txtLanguage = new LanguageComboBox();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JTextField txtName = new JTextField();
  JTextField txtAddress1 = new JTextField();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JTextField txtAddress2 = new JTextField();
  JTextField txtCity = new JTextField();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JTextField txtState = new JTextField();
  JTextField txtZip = new JTextField();
  JLabel jLabel10 = new JLabel();
  JTextField txtCountry = new JTextField();
  /**
   * Address the descriptions belong to, taken from the pane; when it is null, addAction saves
   * nothing and the dialog stays open.
   */
  CustomerVendorAddressVO vo = null;
  UWCVAddressMultilingualTablePane pane = null;
  /**
   * Description being edited: a new object in add mode, or the selected row's own object in update
   * mode, so edits land directly in that row's data.
   */
  CustomerVendorDescriptionVO itemVo;
  private boolean isAdd = false;

  public AddCVAddressMultilingualItemUI(UWCVAddressMultilingualTablePane pane,
          boolean isAdd) {

    this.isAdd = isAdd;
    this.vo = pane.vo;
    this.pane = pane;
    init();
    if (vo != null) {
      txtID.setText(vo.getId());
    }
    this.setTitle(AddressUtil.getString("AddCVAddressMultilingualItemUI.Title"));

    // Only the id half of the key is set here; the language is filled in by addAction from the
    // combo box, after the duplicate check passes.
    if (isAdd) {
      itemVo = new CustomerVendorDescriptionVO();
      CustomerVendorDescriptionPK pk = new CustomerVendorDescriptionPK();
      pk.setId(vo.getId());
      itemVo.setPk(pk);
    } else {
      // The language is part of the key, so it stays fixed on update; setData only selects it to
      // show which description is open.
      txtLanguage.setEnabled(false);
      buttonPane.getAddButton().setText(AddressUtil.getString(
              "AddCVAddressMultilingualItemUI.Update"));
      // Needs a row selected in the pane's table; that row's object is edited in place rather than
      // copied.
      itemVo = (CustomerVendorDescriptionVO) pane.table.getDataBox().
              getLastSelectedElement().getUserObject();
      setData();
    }

    ClientUtil.setupWindow(this);
  }

  /**
   * Copies every field of itemVo into the form, replacing the id taken from vo with the key's id
   * and selecting the language by its code.
   */
  private void setData() {
    this.txtAddress1.setText(itemVo.getAddressOne());
    this.txtAddress2.setText(itemVo.getAddressTwo());
    this.txtCity.setText(itemVo.getCity());
    this.txtCountry.setText(itemVo.getCountry());
    this.txtID.setText(itemVo.getPk().getId());
    this.txtLanguage.setSelectedCode(itemVo.getPk().getLanguage());
    this.txtName.setText(itemVo.getName());
    this.txtState.setText(itemVo.getState());
    this.txtZip.setText(itemVo.getZip());
  }

  private void init() {
    this.setLayout(layout);
    generalPane.setLayout(generalPaneLayout);
    generalPaneLayout.setHgap(10);
    languagePane.setLayout(borderLayout1);
    lbLanguage.setHorizontalAlignment(SwingConstants.CENTER);
    lbLanguage.setHorizontalTextPosition(SwingConstants.CENTER);
    // Starts with the combo box's current item; the item listener below keeps this label in step
    // with later choices.
    lbLanguage.setText(txtLanguage.getSelectedItem().toString());
    infoPane.setLayout(infoPaneLayout);
    borderLayout1.setHgap(5);
    jLabel1.setText(AddressUtil.getString("AddCVAddressMultilingualItemUI.ID"));
    jLabel2.setText(AddressUtil.getString(
            "AddCVAddressMultilingualItemUI.Language"));
    jLabel3.setText(AddressUtil.getString(
            "AddCVAddressMultilingualItemUI.Name"));
    jLabel4.setText(AddressUtil.getString(
            "AddCVAddressMultilingualItemUI.Address1"));
    jLabel5.setText(AddressUtil.getString(
            "AddCVAddressMultilingualItemUI.Address2"));
    jLabel6.setText(AddressUtil.getString("AddCVAddressMultilingualItemUI.City"));
    jLabel7.setText(AddressUtil.getString(
            "AddCVAddressMultilingualItemUI.State"));
    jLabel8.setText(AddressUtil.getString("AddCVAddressMultilingualItemUI.Zip"));
    jLabel10.setText(AddressUtil.getString(
            "AddCVAddressMultilingualItemUI.Country"));
    generalPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

    this.add(generalPane, BorderLayout.CENTER);
    generalPane.add(infoPane, BorderLayout.CENTER);
    infoPane.setBorder(ClientUtil.createGeneralTitleBorder(new Insets(0, 10,
            0, 10)));
    // Each label is added just before its field, so keep label and field adjacent when inserting a
    // new row.
    infoPane.add(jLabel1, null);
    infoPane.add(txtID, null);
    infoPane.add(jLabel2, null);
    infoPane.add(txtLanguage, null);
    infoPane.add(jLabel3, null);
    infoPane.add(txtName, null);
    infoPane.add(jLabel4, null);
    infoPane.add(txtAddress1, null);
    infoPane.add(jLabel5, null);
    infoPane.add(txtAddress2, null);
    infoPane.add(jLabel6, null);
    infoPane.add(txtCity, null);
    infoPane.add(jLabel7, null);
    infoPane.add(txtState, null);
    infoPane.add(jLabel8, null);
    infoPane.add(txtZip, null);
    infoPane.add(jLabel10, null);
    infoPane.add(txtCountry, null);
    this.add(buttonPane, BorderLayout.SOUTH);
    languagePane.add(lbLanguage, BorderLayout.CENTER);
    languagePane.add(sep, BorderLayout.EAST);

    //action listeners
    txtLanguage.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        lbLanguage.setText(txtLanguage.getSelectedItem().toString());
      }
    });

    buttonPane.getAddButton().addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        addAction(e);
      }
    });
  }

  public void addAction(ActionEvent e) {
    // Runs before the values are read, so the stored texts carry no leading or trailing spaces.
    ClientUtil.trimWindowTextFields(this);
    if (vo != null) {
      if (isAdd) {
        String lang = txtLanguage.getSelectedItem().toString();
        // Add mode only: if a row already has this pk.language, for example a second row for the
        // same language, the message is shown and the dialog stays open with itemVo unchanged.
        if (pane.table.isValueExist("pk.language", lang, null, true)) {
          CommonUI.showMessage(this,
                  AddressUtil.getString(
                  "AddCVAddressMultilingualItemUI.DuplicateItem"));
          return;
        }

        itemVo.getPk().setLanguage(lang);
      }
      itemVo.setAddressOne(txtAddress1.getText());
      itemVo.setAddressTwo(txtAddress2.getText());
      itemVo.setCity(txtCity.getText());
      itemVo.setCountry(txtCountry.getText());
      itemVo.setName(txtName.getText());
      itemVo.setState(txtState.getText());
      itemVo.setZip(txtZip.getText());
      if (isAdd) {
        pane.table.addElement(itemVo);
      } else {
        // In update mode itemVo is already the row's object, so only the row's display needs
        // refreshing.
        pane.table.getDataBox().getLastSelectedElement().updateUI();
      }
      this.dispose();
    }

  }

}
