/*
 * Shows the header fields of a purchase order survey report as label and field pairs in three
 * column pairs, with a comments area along the bottom row. As an UpdateStep it copies field text
 * back into the POSurveyReportVO when the step is left. The four acceptance-employee fields and
 * the comments are plain JTextField and JTextArea components, while the other fields use
 * DisplayTextField or NumberTextField. The constructor places every component first and then loads
 * values from vo, so a null report gives an empty form.
 */
package bb.gui.quality.ir;

import bb.common.POSurveyReportVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWPOSurveyReportGeneralPane extends JPanel implements UpdateStep{
  private POSurveyReportVO vo = null;
  private JTextField txtSrNumber = new DisplayTextField();
  private JTextField txtPurchaseOrderNumber = new DisplayTextField();
  private JTextField txtLastChangeUser = new DisplayTextField();
  private JTextField txtLastChangeDate = new DisplayTextField();
  private JTextField txtAdate = new DisplayTextField();
  private JTextField txtOrigin = new DisplayTextField();
  private JTextField txtContractNumber = new DisplayTextField();
  private JTextField txtProjectName = new DisplayTextField();
  private NumberTextField txtLastChangeTimes = new NumberTextField();
  private JTextField txtVendorSalesOrder = new DisplayTextField();
  private JTextField txtEngAccept = new JTextField();
  private JTextField txtQaAccept = new JTextField();
  private JTextField txtPOAccept = new JTextField();
  private JTextField txtWareAccept = new JTextField();
  private JTextField txtVendorId = new DisplayTextField();
  private JTextField txtVendorName = new DisplayTextField();
  private JTextArea txtComments = new JTextArea(3, 3);
  // -2.0 = preferred size, -1.0 = fill remaining space
  private TableLayoutEx layout = new TableLayoutEx(
    new double[] {-2.0, -1.0,
    -2.0, -1.0,
    -2.0, -1.0},
    new double[] {-2.0, -2.0,
    -2.0, -2.0,
    -2.0, -2.0},
    5, 5);

  public UWPOSurveyReportGeneralPane(POSurveyReportVO vo) {
    this.setLayout(layout);
    // row and column give the cell of the next label, and each field goes one column to its right.
    int row = 0;
    int column = 0;
    this.add(new JLabel(ManufacturingUtil.getString(
        "POSurveyReportGeneralPane.SrNumber")),
             column + "," + row);
    // column + 1 is added as numbers before it meets the string, so with column 0 and row 0 this
    // gives "1,0". row++ then moves the next pair down one row.
    this.add(txtSrNumber, column + 1 + "," + row++);
    this.add(new JLabel(ManufacturingUtil.getString(
        "POSurveyReportGeneralPane.PurchaseOrderNumber")),
             column + "," + row);
    this.add(txtPurchaseOrderNumber, column + 1 + "," + row++);

    this.add(new JLabel(ManufacturingUtil.getString(
        "POSurveyReportGeneralPane.VendorSalesOrder")),
             column + "," + row);
    this.add(txtVendorSalesOrder, column + 1 + "," + row++);
    this.add(new JLabel(ManufacturingUtil.getString(
        "POSurveyReportGeneralPane.ContractNumber")),
             column + "," + row);
    this.add(txtContractNumber, column + 1 + "," + row++);

    this.add(new JLabel(ManufacturingUtil.getString(
        "POSurveyReportGeneralPane.ProjectName")), column + "," + row);
    this.add(txtProjectName, column + 1 + "," + row++);

    // row has reached 5 after the five pairs above, so the comments label sits in the last row at
    // column 0.
    this.add(new JLabel(QualityUtil.getString(
        "POSurveyReportPrintGenerator.Comments")),
             column + "," + row + ",l,t");
    // A four-part constraint that starts at column 1 of row 5, the last row of the six-row layout.
    this.add(new JScrollPane(txtComments), "1,5,5,5");


    // Second column pair: labels in column 2 and fields in column 3, starting again at the top.
    // Its five pairs fill rows 0 to 4.
    row = 0;
    column = 2;

    this.add(new JLabel(QualityUtil.getString("POSurveyReportGeneralPane.VendorID")),
              column + "," + row);
    this.add(txtVendorId,column +1 + "," + row ++);

    this.add(new JLabel(QualityUtil.getString("POSurveyReportPrintGenerator.VendorName")),
              column + "," + row);
    this.add(txtVendorName,column +1 + "," + row ++);

    this.add(new JLabel(QualityUtil.getString("POSurveyReportPrintGenerator.EngAcceptEmployee")),
              column + "," + row);
    this.add(txtEngAccept,column +1 + "," + row ++);

    this.add(new JLabel(QualityUtil.getString("POSurveyReportPrintGenerator.QaAcceptEmployee")),
              column + "," + row);
    this.add(txtQaAccept,column +1 + "," + row ++);

    this.add(new JLabel(QualityUtil.getString("POSurveyReportPrintGenerator.PoAcceptEmployee")),
              column + "," + row);
    this.add(txtPOAccept,column +1 + "," + row ++);


    // Third column pair, columns 4 and 5, also filling rows 0 to 4, so all three pairs end just
    // above the comments row.
    row = 0;
    column = 4;
    this.add(new JLabel(QualityUtil.getString("POSurveyReportPrintGenerator.WareAcceptEmployee")),
              column + "," + row);
    this.add(txtWareAccept,column +1 + "," + row ++);

    this.add(new JLabel(ManufacturingUtil.getString("POSurveyReportGeneralPane.Adate")),
                        column + "," + row);
    this.add(txtAdate, column + 1 + "," + row++);
    this.add(new JLabel(ManufacturingUtil.getString("POSurveyReportGeneralPane.Origin")),
                        column + "," + row);
    this.add(txtOrigin, column + 1 + "," + row++);
    this.add(new JLabel(ManufacturingUtil.getString("POSurveyReportGeneralPane.LastChangeUser")),
                        column + "," + row);
    this.add(txtLastChangeUser, column + 1 + "," + row++);
    this.add(new JLabel(ManufacturingUtil.getString("POSurveyReportGeneralPane.LastChangeDate")),
                        column + "," + row);
    this.add(txtLastChangeDate, column + 1 + "," + row++);


    // With a null report every field stays empty and vo stays null, so beforeLeave writes nothing.
    if (vo != null) {
      this.vo = vo;
      txtSrNumber.setText(vo.getSrNumber());
      txtPurchaseOrderNumber.setText(vo.getPurchaseOrderNumber());
      txtLastChangeUser.setText(vo.getLastChangeUser());
      // Dates are shown as locale-formatted strings and are not parsed back in beforeLeave.
      txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo.
          getLastChangeDate()));
      txtAdate.setText(ClientUtil.getDateLocalString(vo.getAdate()));
      txtOrigin.setText(vo.getOrigin());
      txtContractNumber.setText(vo.getContractNumber());
      txtProjectName.setText(vo.getProjectName());
      // The int count is boxed and formatted for display; beforeLeave parses this text back with
      // Integer.valueOf.
      txtLastChangeTimes.setText(ClientUtil.getNumberString(Integer.valueOf(vo.getLastChangeTimes())));
      txtVendorSalesOrder.setText(vo.getVendorSalesOrder());
      txtVendorId.setText(vo.getVendorId());
      txtVendorName.setText(vo.getVendorName());
      txtWareAccept.setText(vo.getWareAcceptEmployee());
      txtPOAccept.setText(vo.getPoAcceptEmployee());
      txtQaAccept.setText(vo.getQaAcceptEmployee());
      txtEngAccept.setText(vo.getEngAcceptEmployee());
      txtComments.setText(vo.getComments());
    }
  }

  public boolean beforeLeave() {
    if (vo != null) {
      // Copies every field back into vo except the two date fields and the vendor name.
      vo.setSrNumber(txtSrNumber.getText());
      vo.setPurchaseOrderNumber(txtPurchaseOrderNumber.getText());
      vo.setLastChangeUser(txtLastChangeUser.getText());
      vo.setOrigin(txtOrigin.getText());
      vo.setContractNumber(txtContractNumber.getText());
      vo.setProjectName(txtProjectName.getText());
      // Integer.valueOf needs the field text to be a plain integer such as 12. Empty or
      // non-numeric text throws NumberFormatException out of beforeLeave.
      vo.setLastChangeTimes(Integer.valueOf(txtLastChangeTimes.getText()));
      vo.setVendorSalesOrder(txtVendorSalesOrder.getText());
      vo.setVendorId(txtVendorId.getText());
      vo.setWareAcceptEmployee(txtWareAccept.getText());
      vo.setPoAcceptEmployee(txtPOAccept.getText());
      vo.setQaAcceptEmployee(txtQaAccept.getText());
      vo.setEngAcceptEmployee(txtEngAccept.getText());
      vo.setComments(txtComments.getText());
    }
    return true;
  }
  public boolean beforeFinish() {
    return true;
  }
  public void afterActive() {

  }

  public void doHelp() {
  }
  public boolean isCancelable() {
    return true;
  }
  public boolean isFinishable() {
    return true;
  }
}
