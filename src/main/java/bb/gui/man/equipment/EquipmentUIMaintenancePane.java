/*
 * Shows the maintenance schedule of one equipment record: a top row of three read-only label and
 * field pairs for period, last date and next date. Below that row sits a scrolling table of
 * maintenance items. The constructor lays the panel out through init, and setUIData fills the
 * fields and loads the table from an EquipmentVO, doing nothing for a null record.
 */
package bb.gui.man.equipment;

import bb.common.EquipmentVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class EquipmentUIMaintenancePane extends JPanel {
  BorderLayout layout = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JTextField txtPeriod = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField txtLastMaintenance = new JTextField();
  JLabel lable = new JLabel();
  JTextField txtNextMaintenance = new JTextField();
  BorderLayout borderLayout4 = new BorderLayout();
  JLabel jLabel3 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/MaintenanceItemVO.xml");

  public EquipmentUIMaintenancePane() {
    init();
  }
  public void setUIData(EquipmentVO vo) {
    if (vo == null)
      return;
    txtLastMaintenance.setText(ClientUtil.getDateLocalString(vo.getLastMaintenanceDate()));
    txtNextMaintenance.setText(ClientUtil.getDateLocalString(vo.getNextScheduledMaintenanceDate()));
    // A null period shows "0" with no unit; otherwise the unit's localized name follows, so a
    // period of 3 shows "3", a space, and the name of the record's period unit.
    txtPeriod.setText(vo.getMaintencePeriod() == null ? "0" : vo.getMaintencePeriod().toString() + " "
          + DatePeriodComboBox.getI18nString(vo.getPeriodUnit()));
    table.installTableData(vo.getMaintenanceItems());
    // Columns are packed after the rows are installed, so widths are computed from the data just
    // loaded.
    table.packColumns();

  }
  private void init() {
    this.setLayout(layout);
    jPanel1.setLayout(gridLayout1);
    jPanel3.setLayout(borderLayout1);
    jPanel5.setLayout(borderLayout2);
    jPanel4.setLayout(borderLayout3);
    // Horizontal gaps of 10 pixels separate the three pairs in the grid and each label from its
    // field.
    gridLayout1.setHgap(10);
    borderLayout1.setHgap(10);
    borderLayout2.setHgap(10);
    borderLayout3.setHgap(10);
    jLabel1.setText(ManufacturingUtil.getString("EquipmentUIMaintenancePane.PeriodUnit"));
    jLabel2.setText(ManufacturingUtil.getString("EquipmentUIMaintenancePane.LastMaintenance"));
    lable.setText(ManufacturingUtil.getString("EquipmentUIMaintenancePane.NextMaintenance"));
    // The three fields are display-only and stay empty until setUIData runs.
    txtPeriod.setEditable(false);
    txtPeriod.setText("");
    txtLastMaintenance.setEditable(false);
    txtLastMaintenance.setText("");
    txtNextMaintenance.setEditable(false);
    txtNextMaintenance.setText("");
    // Vertical gaps of 5 pixels separate the top row from the records area, and the records label
    // from the table.
    layout.setVgap(5);
    jPanel2.setLayout(borderLayout4);
    jLabel3.setText(ManufacturingUtil.getString("EquipmentUIMaintenancePane.MaintenanceRecords"));
    borderLayout4.setVgap(5);
    this.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("EquipmentUIMaintenancePane.MaintenanceInformation"),
                                               new Insets(3, 10, 10, 10)));
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jLabel3, BorderLayout.NORTH);
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    // The table goes into the scroll pane's viewport so a long item list scrolls instead of
    // stretching the panel.
    jScrollPane1.getViewport().add(table, null);
    jPanel1.add(jPanel3, null);
    jPanel3.add(jLabel1, BorderLayout.WEST);
    jPanel3.add(txtPeriod, BorderLayout.CENTER);
    jPanel1.add(jPanel5, null);
    jPanel5.add(jLabel2, BorderLayout.WEST);
    jPanel5.add(txtLastMaintenance, BorderLayout.CENTER);
    jPanel1.add(jPanel4, null);
    jPanel4.add(lable, BorderLayout.WEST);
    jPanel4.add(txtNextMaintenance, BorderLayout.CENTER);
  }


}
