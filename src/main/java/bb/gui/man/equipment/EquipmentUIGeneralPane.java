/*
 * Displays one equipment record read-only as a titled grid of label and value pairs, with detail
 * buttons that open the linked asset, manufacturer and department records. The constructor builds
 * the layout once through init, and setUIData then copies values from an EquipmentVO into the
 * fields. setUIData also enables each detail button only when its linked id is present. The button
 * listeners read the id back from the displayed text at click time, so they rely on setUIData
 * having filled those fields first.
 */
package bb.gui.man.equipment;

import bb.common.EquipmentVO;
import bb.gui.ClientUtil;
import bb.gui.acc.asset.AssetActionManager;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.addr.mfr.MfrAddressActionManager;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.WCBrowsePane;
import bb.gui.swing.browserpane.EmployeeBrowserPane;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EquipmentUIGeneralPane extends JPanel {
  JLabel lbDescription = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.Description"));
  JTextAreaLabel txtDescription = new JTextAreaLabel();
  JLabel lbEquipmentID = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.EquipmentNumber"));
  JTextField txtEquipmentID = new DisplayTextField();
  JLabel lbManufacturer = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.Manufacturer"));
  JPanel manufacturePane = new JPanel(new BorderLayout());
  JLabel lbModelNumber = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.ModelNumber"));
  JTextField txtModelNumber = new DisplayTextField();
  JLabel lbDateInstalled = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.DateInstalled"));
  JTextField txtDateInstalled = new DisplayTextField();
  JLabel lbOriginalCost = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.OriginalCost"));
  JTextField txtOriginalCost = new DisplayTextField();
  JLabel lbTotalPower = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.TotalPower"));
  JTextField txtTotalPower = new DisplayTextField();
  JLabel lbSerialNumber = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.SerialNumber"));
  JTextField txtSerialNumber = new DisplayTextField();
  JLabel lbDepartment = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.Department"));
  JTextField txtDepartment = new DisplayTextField();
  JLabel lbUsedby = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.Usedby"));
  EmployeeBrowserPane txtUsedBy = new EmployeeBrowserPane();
  BorderLayout borderLayout5 = new BorderLayout();
  JTextField txtManufacturer = new DisplayTextField();
  JButton btnMfrDetail = new BrowserButton();
  JLabel lbAssetNumber = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.AsseNumber"));
  JLabel lbStatus = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.Status"));
  JTextField txtStatus = new DisplayTextField();
  JPanel assetPane = new JPanel(new BorderLayout());
  JTextField txtAssetNumber = new DisplayTextField();
  JButton btnAssetDetail = new BrowserButton();
  JPanel equipmentPanel = new JPanel(new BorderLayout());
  JPanel departmentPanel = new JPanel(new BorderLayout());
  JButton btnDepartmentDetail = new BrowserButton();
  JLabel lbType = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.Type"));
  JTextField txtType = new DisplayTextField();
  JLabel lbWorkCenterId = new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.WorkCenter"));
  JTextField  txtNotes = new DisplayTextField();
  WCBrowsePane txtWokrCenterId = new WCBrowsePane();
  /**
   * Six columns put three label and value pairs side by side across six rows; init addresses cells
   * as "column,row", and in the last row the description spans columns 1 through 5.
   */
  TableLayoutEx tablelayout = new TableLayoutEx(new double[] {-2.0, -1.0,
                                -2.0, -1.0, -2.0, -1.0},
                                new double[] {-2.0, -2.0, -2.0, -2.0, -2.0, -2.0},
                                5, 5);

  public EquipmentUIGeneralPane() {
    try {
      // A failure while building is reported through ClientUtil.showException instead of being
      // thrown, so the caller still gets a panel back, possibly only partly laid out.
      init();
    } catch (Exception ex) {
      ClientUtil.showException(ex);
    }
  }

  public void setUIData(EquipmentVO vo) {
    // A null record leaves every field showing whatever it showed before.
    if (vo == null)
      return;
    txtDateInstalled.setText(ClientUtil.getDateLocalString(vo.getInstalledDate()));
    txtDepartment.setText(vo.getDepartmentId());
    txtDescription.setText(vo.getDescription());
    txtEquipmentID.setText(vo.getEquipmentId());
    txtManufacturer.setText(vo.getManufacturerId());
    txtModelNumber.setText(vo.getModel());
    // A null cost is formatted as if it were "0.000", and the currency code follows after a space;
    // a cost of 12.5 in USD gives the formatted 12.5 followed by " USD".
    String cost = ClientUtil.getStringControlledDecimal(vo.getOriginalCost() == null ? "0.000" : vo.getOriginalCost().toString());
    txtOriginalCost.setText(cost + " " + vo.getCostCurrency());
    txtSerialNumber.setText(vo.getSerial());
    // The conditional covers the whole concatenation: a null power shows just "0.0000" with no
    // unit, while a value such as 7.5 shows "7.5", a space, and the localized name of the record's
    // power unit.
    txtTotalPower.setText(vo.getTotalPower() == null ? "0.0000" : vo.getTotalPower().toString() + " "
        + PowerUnitComboBox.getI18nString(vo.getPowerUnit()));
    txtUsedBy.setText(vo.getMaintenanceBy());
    txtAssetNumber.setText(vo.getAssetNum());
    // The status text becomes a resource key with its spaces removed, so a status reading "In
    // Service" is looked up as EquipmentStatusComboBox.InService; the status must be non-null here
    // because toString is called on it.
    String status = ManufacturingUtil.getString("EquipmentStatusComboBox." + vo.getStatus().toString().replaceAll(" ", ""));
    txtStatus.setText(status);
    txtWokrCenterId.setText(vo.getWorkCenterId());
    txtType.setText(vo.getType());
    txtNotes.setText(vo.getEquipmentNotes());
    // Each detail button is enabled only when its id counts as present by ClientUtil.isNullObject,
    // so lookups are not offered for an absent department, asset or manufacturer.
    if (ClientUtil.isNullObject(vo.getDepartmentId()))
      btnDepartmentDetail.setEnabled(false);
    else
      btnDepartmentDetail.setEnabled(true);
    if (ClientUtil.isNullObject(vo.getAssetNum()))
      btnAssetDetail.setEnabled(false);
    else
      btnAssetDetail.setEnabled(true);
    if (ClientUtil.isNullObject(vo.getManufacturerId()))
      btnMfrDetail.setEnabled(false);
    else
      btnMfrDetail.setEnabled(true);
  }

  private void init() {
    setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("EquipmentUIGeneralPane.GeneralInformation"),
                                            new Insets(3, 10, 10, 10)));
    // The layout must be installed before the add calls below, because their string constraints
    // are read by tablelayout.
    this.setLayout(tablelayout);
    this.add(lbEquipmentID, "0,0");
    this.add(equipmentPanel, "1,0");
    this.add(lbStatus, "2,0");
    this.add(txtStatus, "3,0");
    this.add(lbSerialNumber,"4,0");
    this.add(txtSerialNumber,"5,0");
    this.add(lbAssetNumber, "0,1");
    this.add(assetPane, "1,1");
    this.add(lbDateInstalled, "2,1");
    this.add(txtDateInstalled, "3,1");
    this.add(lbDepartment, "4,1");
    this.add(departmentPanel, "5,1");
    this.add(lbManufacturer, "0,2");
    this.add(manufacturePane, "1,2");
    this.add(lbOriginalCost, "2,2");
    this.add(txtOriginalCost, "3,2");
    this.add(lbUsedby, "4,2");
    this.add(txtUsedBy, "5,2");
    this.add(lbModelNumber, "0,3");
    this.add(txtModelNumber, "1,3");
    this.add(lbTotalPower, "2,3");
    this.add(txtTotalPower, "3,3");
    this.add(lbType, "4,3");
    this.add(txtType, "5,3");
    this.add(lbWorkCenterId, "0,4");
    this.add(txtWokrCenterId, "1,4");
    this.add(new JLabel(ManufacturingUtil.getString("EquipmentUIGeneralPane.EquiupmentNotes")), "2,4");
    this.add(txtNotes, "3,4");
    // The description label is pinned to the left and top of its cell, while the description
    // itself stretches from column 1 to column 5 of the last row.
    this.add(lbDescription,"0,5,l,t");
    this.add(txtDescription,"1,5,5,5");

    // Each wrapper panel holds its value field in the centre, with a browser button to the east;
    // the equipment number has no button.
    equipmentPanel.add(txtEquipmentID, BorderLayout.CENTER);

    assetPane.add(txtAssetNumber, BorderLayout.CENTER);
    assetPane.add(btnAssetDetail, BorderLayout.EAST);

    manufacturePane.add(txtManufacturer, BorderLayout.CENTER);
    manufacturePane.add(btnMfrDetail,BorderLayout.EAST);

    departmentPanel.add(txtDepartment, BorderLayout.CENTER);
    departmentPanel.add(btnDepartmentDetail, BorderLayout.EAST);

    btnAssetDetail.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The number comes from the displayed text, trimmed, not from the record, so it matches
        // what setUIData last put in the field.
        String assetNumber = txtAssetNumber.getText().trim();
        AssetActionManager.showAsset(EquipmentUIGeneralPane.this, assetNumber);
      }
    });

    btnMfrDetail.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        String mfrNumber = txtManufacturer.getText().trim();
        MfrAddressActionManager.showMfrDetail(EquipmentUIGeneralPane.this, mfrNumber);
      }
    });

    btnDepartmentDetail.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        String department = txtDepartment.getText().trim();
        CVAddressActionManager.showCustomerVendorAddress(EquipmentUIGeneralPane.this, department, false);
      }
    });
  }
}
