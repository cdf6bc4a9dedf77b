/*
 * Lays out fifteen labelled fields, two label-and-field pairs per grid row, and fills them from
 * the report passed to the constructor. When the user leaves the step, it trims the text fields
 * and copies fourteen of them back into that same report object; the NCR number is displayed but
 * never written back. With a null report the form stays empty and nothing is written. Of the step
 * callbacks, only cancel can stop the wizard, and it does so by asking the user first.
 */
package bb.gui.quality.ncr;

import bb.common.NonConformanceReportVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Wizard step for the general data of a non-conformance report; it copies the report's fields into
 * the form and writes them back when the user leaves the step. The work order field holds
 * "woNumber.itemNumber" or just the work order number.
 */
public class UWNcrGeneralPane extends JPanel implements UpdateStep {
  JTextField txtNCRNumber = new DisplayTextField();
  JDatePicker txtNCRDate = new JDatePicker();
  JDatePicker txtDueDate = new JDatePicker();
  JTextField txtEnteredBy = new JTextField();
  JTextField txtVendor = new JTextField();
  JTextField txtBuyer = new JTextField();
  JTextField txtPONumber = new JTextField();
  JTextField txtWONumber = new JTextField();
  JTextField txtSONumber = new JTextField();
  JTextField txtReceiverNumber = new JTextField();
  JTextField txtPartRevision = new JTextField();
  JTextField txtPartDesc = new JTextField();
  JTextField txtSerialNumber = new JTextField();
  JTextField txtDwg = new JTextField();
  JTextField txtResponsibility = new JTextField();
  NonConformanceReportVO vo = null;
  /**
   * One size per grid row: eight rows, matching init, which places its pairs in rows 0 to 7.
   */
  double rows[] = {-2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0 };
  /**
   * Four columns, for label, field, label and field; addRow fills either columns 0 and 1 or
   * columns 2 and 3.
   */
  double columns[] = {-2.0, -1.0, -2.0, -1.0 };

  public UWNcrGeneralPane(NonConformanceReportVO vo) {
    // init runs before vo is set. This works because the layout arrays are field initializers,
    // which are already filled when the constructor body starts.
    init();
    this.vo = vo;
    if (vo != null) {
      txtNCRNumber.setText(vo.getNcrNumber());
      txtNCRDate.setSelectedDate(vo.getNcrDate());
      txtDueDate.setSelectedDate(vo.getDueDate());
      txtEnteredBy.setText(vo.getEnteredBy());
      txtVendor.setText(vo.getVendorId());
      txtBuyer.setText(vo.getBuyer());
      txtPONumber.setText(vo.getPurchaseOrderNumber());
      txtWONumber.setText(vo.getWorkOrderNumber());
      txtSONumber.setText(vo.getSalesOrderNumber());
      txtReceiverNumber.setText(vo.getReceiverNumber());
      txtPartRevision.setText(vo.getPartRevision());
      txtPartDesc.setText(vo.getPartDescription());
      txtSerialNumber.setText(vo.getPartSerialNumber());
      txtDwg.setText(vo.getDrawing());
      txtResponsibility.setText(vo.getResponsibility());
    }
  }

  private void init() {
    setLayout(new BorderLayout());
    JPanel panel = new JPanel(new TableLayoutEx(columns, rows, 5, 5));
    add(panel, BorderLayout.NORTH);
    addRow(panel, 0, 0, "UWNcrGeneralPane.NCRNumber", txtNCRNumber);
    addRow(panel, 2, 0, "UWNcrGeneralPane.NCRDate", txtNCRDate);
    addRow(panel, 0, 1, "UWNcrGeneralPane.DueDate", txtDueDate);
    addRow(panel, 2, 1, "UWNcrGeneralPane.EnteredBy", txtEnteredBy);
    addRow(panel, 0, 2, "UWNcrGeneralPane.Vendor", txtVendor);
    addRow(panel, 2, 2, "UWNcrGeneralPane.Buyer", txtBuyer);
    addRow(panel, 0, 3, "UWNcrGeneralPane.PONumber", txtPONumber);
    addRow(panel, 2, 3, "UWNcrGeneralPane.WONumber", txtWONumber);
    addRow(panel, 0, 4, "UWNcrGeneralPane.SONumber", txtSONumber);
    addRow(panel, 2, 4, "UWNcrGeneralPane.ReceiverNumber", txtReceiverNumber);
    addRow(panel, 0, 5, "UWNcrGeneralPane.PartRevision", txtPartRevision);
    addRow(panel, 2, 5, "UWNcrGeneralPane.PartDesc", txtPartDesc);
    addRow(panel, 0, 6, "UWNcrGeneralPane.SerialNumber", txtSerialNumber);
    addRow(panel, 2, 6, "UWNcrGeneralPane.Dwg", txtDwg);
    // Responsibility sits alone in row 7, so the right-hand pair of that row stays empty.
    addRow(panel, 0, 7, "UWNcrGeneralPane.Responsibility", txtResponsibility);
  }

  /**
   * The constraint is a "column,row" string, with the field placed one column to the right of its
   * label; e.g. column 2, row 3 puts the label at "2,3" and the field at "3,3".
   */
  private static void addRow(JPanel panel, int column, int row, String key, JComponent field) {
    panel.add(new JLabel(QualityUtil.getString(key)), column + "," + row);
    panel.add(field, (column + 1) + "," + row);
  }

  public void afterActive() {
  }

  public boolean beforeCancel() {
    // Cancel goes ahead only on an explicit yes; any other answer keeps the wizard open.
    int answer = CommonUI.showCancelWarningMessage(this);
    return (answer == JOptionPane.YES_OPTION);
  }

  public boolean beforeFinish() {
    return true;
  }

  public String getDescription() {
    // Reads the number from the report, so this step expects a non-null report whenever the wizard
    // asks for its description.
    return QualityUtil.getString("UWNcrGeneralPane.HeaderDescription", vo.getNcrNumber());
  }

  public String getTitle() {
    return QualityUtil.getString("UWNcrGeneralPane.ReturnText");
  }

  public void doHelp() {
  }

  public boolean isCancelable() {
    return true;
  }

  public boolean isFinishable() {
    return true;
  }

  /**
   * Writes the fields back into the report; the inspected quantity is the problem step's.
   */
  public boolean beforeLeave() {
    // Trimming first means each stored string has no surrounding spaces; e.g. a work order typed
    // as " 1234.1 " is saved as "1234.1".
    ClientUtil.trimWindowTextFields(this);
    if (vo != null) {
      vo.setNcrDate(txtNCRDate.getSelectedDate());
      vo.setDueDate(txtDueDate.getSelectedDate());
      vo.setEnteredBy(txtEnteredBy.getText());
      vo.setVendorId(txtVendor.getText());
      vo.setBuyer(txtBuyer.getText());
      vo.setPurchaseOrderNumber(txtPONumber.getText());
      vo.setWorkOrderNumber(txtWONumber.getText());
      vo.setSalesOrderNumber(txtSONumber.getText());
      vo.setReceiverNumber(txtReceiverNumber.getText());
      vo.setPartRevision(txtPartRevision.getText());
      vo.setPartDescription(txtPartDesc.getText());
      vo.setPartSerialNumber(txtSerialNumber.getText());
      vo.setDrawing(txtDwg.getText());
      vo.setResponsibility(txtResponsibility.getText());
    }
    // Always true: the step does no validation, so leaving it is never refused.
    return true;
  }
}
