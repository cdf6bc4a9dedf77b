/*
 * Builds a titled run-information panel of read-only label and field pairs on a grid. The pair
 * placed on the panel is the total-hours one, held in jPanel3. setUIData fills it with the
 * record's current run hours formatted by ClientUtil.getNumberString, and the other fields keep
 * the empty text init gives them.
 */
package bb.gui.man.equipment;

import bb.common.EquipmentVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EquipmentUIRunPane extends JPanel {
  GridLayout layout = new GridLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JTextField txtLastMonth = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField txtTotalHours = new JTextField();
  JLabel jLabel3 = new JLabel();
  JTextField txtSinceLastMonth = new JTextField();

  public EquipmentUIRunPane() {
    try {
      // A failure while building is shown through ClientUtil.showException rather than thrown, so
      // construction returns a panel that may be only partly laid out.
      init();
    } catch (Exception ex) {
      ClientUtil.showException(ex);
    }
  }

  public void setUIData(EquipmentVO vo) {
    // A null record leaves the total-hours text unchanged.
    if (vo == null)
      return;
    txtTotalHours.setText(ClientUtil.getNumberString(vo.getCurrentRunHours()));
  }

  private void init() {
    // A 10-pixel horizontal gap separates grid cells, and the border layouts below use the same
    // gap between each label and its field.
    layout.setHgap(10);
    this.setLayout(layout);
    jPanel1.setLayout(borderLayout1);
    jPanel3.setLayout(borderLayout2);
    jPanel2.setLayout(borderLayout3);
    borderLayout1.setHgap(10);
    borderLayout2.setHgap(10);
    borderLayout3.setHgap(10);
    jLabel1.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.LastMonth"));
    jLabel2.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.TotalHours"));
    jLabel3.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.SinceLastMaintenance"));
    txtLastMonth.setEditable(false);
    txtLastMonth.setText("");
    txtTotalHours.setEditable(false);
    txtTotalHours.setText("");
    txtSinceLastMonth.setEditable(false);
    txtSinceLastMonth.setText("");
    this.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.RunInformation"),
                                                new Insets(3, 10, 10, 10)));
    jPanel1.add(jLabel1, BorderLayout.WEST);
    jPanel1.add(txtLastMonth, BorderLayout.CENTER);
    this.add(jPanel3, null);
    jPanel3.add(jLabel2, BorderLayout.WEST);
    jPanel3.add(txtTotalHours, BorderLayout.CENTER);
    jPanel2.add(jLabel3, BorderLayout.WEST);
    jPanel2.add(txtSinceLastMonth, BorderLayout.CENTER);
  }
}
