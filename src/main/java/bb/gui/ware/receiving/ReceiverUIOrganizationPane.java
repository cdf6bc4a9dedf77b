/*
 * Shows a vendor's identity and address as eight read-only values in a two-row, eight-column
 * table, four label/value pairs per row. setValue copies every field from a
 * CustomerVendorAddressInfoVO in one call. The getters hand the individual fields to callers that
 * fill or read them separately. The detail button, reachable through getDetailButton, opens the
 * full customer/vendor address record for the ID currently shown.
 */
package bb.gui.ware.receiving;

import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.swing.AddressBrowserTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ReceiverUIOrganizationPane extends JPanel {
  JLabel lbID = new JLabel();
  /**
   * The ID field is fixed to vendor addresses. It is also returned as a DisplayTextField by
   * getIDField, which the compiler accepts only because AddressBrowserTextField is of that type.
   */
  AddressBrowserTextField txtID = new AddressBrowserTextField(Constant.CVAddressType.VENDOR);

  JLabel lbAddress1 = new JLabel();
  DisplayTextField txtAddress = new DisplayTextField();
  JLabel lbAddress2 = new JLabel();
  DisplayTextField txtAddress2 = new DisplayTextField();
  JLabel lbCity = new JLabel();
  DisplayTextField txtCity = new DisplayTextField();
  JLabel lbState = new JLabel();
  DisplayTextField txtState = new DisplayTextField();
  JLabel lbZip = new JLabel();
  DisplayTextField txtZip = new DisplayTextField();
  JLabel lbCountry = new JLabel();
  DisplayTextField txtCountry = new DisplayTextField();
  JLabel lbName = new JLabel();
  DisplayTextField txtName = new DisplayTextField();
  /**
   * Declared but never assigned or read in this class.
   */
  String title;
  JPanel idPane = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JButton btnDetail = new BrowserButton();
  // -2.0 = preferred size, -1.0 = fill
  double[] rows = { -2.0, -2.0 };
  /**
   * Even columns (0, 2, 4, 6) size to their labels and odd columns (1, 3, 5, 7) share the leftover
   * width, giving four label/value pairs per row.
   */
  double[] columns = { -2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0, -1.0 };
  TableLayoutEx layout = new TableLayoutEx(columns, rows);

  public ReceiverUIOrganizationPane() {
    layout.setHGap(5);
    layout.setVGap(1);
    this.setLayout(layout);

    lbID.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.ID"));
    lbAddress1.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.Address1"));
    lbAddress2.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.Address2"));
    lbCity.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.City"));
    lbState.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.State"));
    lbZip.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.Zip"));
    lbCountry.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.Country"));
    lbName.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.Name"));
    idPane.setLayout(borderLayout1);

    btnDetail.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnDetail_actionPerformed(e);
      }
    });
    idPane.add(txtID, BorderLayout.CENTER);

    // Constraints read "column,row": "1,0" is column 1 of the first row. Row 0 holds ID, Address1,
    // State and Country; row 1 holds Name, Address2, City and Zip.
    this.add(lbID, "0,0");
    // The ID field sits in idPane's centre so the cell can also hold other components.
    this.add(idPane, "1,0");

    this.add(lbName, "0,1");
    this.add(txtName, "1,1");

    this.add(lbAddress1, "2,0");
    this.add(txtAddress, "3,0");
    this.add(lbAddress2, "2,1");
    this.add(txtAddress2, "3,1");

    this.add(lbState, "4,0");
    this.add(txtState, "5,0");
    this.add(lbCity, "4,1");
    this.add(txtCity, "5,1");

    this.add(lbCountry, "6,0");
    this.add(txtCountry, "7,0");
    this.add(lbZip, "6,1");
    this.add(txtZip, "7,1");
  }

  void btnDetail_actionPerformed(ActionEvent e) { // 显示顾客/供应商详情
    String customerID = txtID.getText();
    // Null, empty and whitespace-only IDs are ignored; the ID is passed untrimmed.
    if (customerID != null && !customerID.trim().equals("")) {
      CVAddressActionManager.showCustomerVendorAddress(this, customerID, false);
    }
  }

  /**
   * Overwrites all eight fields, including the ID; a null argument throws NullPointerException on
   * the first getter.
   */
  public void setValue(CustomerVendorAddressInfoVO vendorAddressInfo) {
    txtAddress.setText(vendorAddressInfo.getAddress());
    txtAddress2.setText(vendorAddressInfo.getAddress2());
    txtCity.setText(vendorAddressInfo.getCity());
    txtCountry.setText(vendorAddressInfo.getCountry());
    txtID.setText(vendorAddressInfo.getId());
    txtState.setText(vendorAddressInfo.getState());
    txtZip.setText(vendorAddressInfo.getZip());
    txtName.setText(vendorAddressInfo.getName());
  }

  public DisplayTextField getAddressField() {
    return txtAddress;
  }

  public DisplayTextField getAddress2Field() {
    return txtAddress2;
  }

  public DisplayTextField getCityField() {
    return txtCity;
  }

  public DisplayTextField getCountryField() {
    return txtCountry;
  }

  public DisplayTextField getIDField() {
    return txtID;
  }

  public DisplayTextField getNameField() {
    return txtName;
  }

  public DisplayTextField getStateField() {
    return txtState;
  }

  public DisplayTextField getZipField() {
    return txtZip;
  }

  /**
   * The button is wired to the detail action in the constructor but not placed in this panel, so
   * the caller decides where it appears.
   */
  public JButton getDetailButton() {
    return btnDetail;
  }
}
