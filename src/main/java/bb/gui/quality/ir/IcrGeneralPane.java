/*
 * Read-only header panel for an inspection conformance report, laid out as three label/value
 * column pairs on a TableLayoutEx grid. The constructor places each label and field with
 * "column,row" constraint strings and resets the row counter at the top of each pair. setVO copies
 * the report's fields into the display fields and formats the three dates through
 * ClientUtil.getTimeLocalString. The purchase-order, work-order and vendor fields are browser
 * panes rather than plain text fields.
 */
package bb.gui.quality.ir;

import bb.common.Constant;
import bb.common.InspectionConformanceReportVO;
import bb.gui.ClientUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.POBrowserPane;
import bb.gui.swing.browserpane.WOBrowserPane;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IcrGeneralPane extends JPanel {
   private JTextField txtIrNumber = new DisplayTextField();
   private POBrowserPane txtPurchaseOrderNumber = new POBrowserPane();
   private JTextField txtLastChangeUser = new DisplayTextField();
   private JTextField txtLastChangeDate = new DisplayTextField();
   private JTextField txtIcrDate = new DisplayTextField();
   private JTextField txtOrigin = new DisplayTextField();
   /**
    * The vendor browser pane is built for the VENDOR address type only.
    */
   private AddressBrowserPane txtVendorId = new AddressBrowserPane(Constant.CVAddressType.VENDOR);
   private JTextField txtVendorName = new DisplayTextField();
   private JTextField txtComments = new DisplayTextField();
   private StatusTextField txtStatus = new StatusTextField();
   private WOBrowserPane txtWorkOrderNumber = new WOBrowserPane();
   private JTextField txtClosedOutDate = new DisplayTextField();
   private BooleanTextField txtIsProcessInspection = new BooleanTextField();
   // -2.0 = preferred size, -1.0 = fill
   private TableLayoutEx layout = new TableLayoutEx(new double[] { -2.0,
				                                -1.0, -2.0,
				                                -1.0, -2.0,
				                                -1.0 },
						                                       new double[] { -2.0,
								      -2.0,
								      -2.0,
								      -2.0,
								      -2.0,
								      -2.0 },

				                  5, 5);
   
   /**
    * Labels go in columns 0, 2 and 4, which size to their preferred width, and values in columns
    * 1, 3 and 5, which fill, so the values absorb extra width. Column pair 0 uses rows 0 to 4,
    * while pairs 2 and 4 use rows 0 to 3.
    */
   public IcrGeneralPane(){
      super();
      this.setLayout(layout);
      int row = 0;
      int column = 0;
      // The row++ in the value constraint runs only after the label and value have both used the
      // current row. For example, with row 0 they get "0,0" and "1,0", and then row becomes 1 for
      // the next pair.
      this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.IrNumber")), column + "," + row);
      this.add(txtIrNumber, (column + 1) + "," + (row++));
      
      this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.PurchaseOrderNumber")), column + "," + row);
      this.add(txtPurchaseOrderNumber, (column + 1) + "," + (row++));
      
      this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.WorkOrderNumber")), column + "," + row);
      this.add(txtWorkOrderNumber, (column + 1) + "," + (row++));
      
      this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.IcrDate")), column + "," + row);
      this.add(txtIcrDate, (column + 1) + "," + (row++));
      
      this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.Comments")), column + "," + row);
      // The comments field spans the full width. Here row is 4, so row++ yields 4 and row-1 is 4
      // again, giving "1,4,5,4": the field stretches from column 1 to column 5 on row 4.
      this.add(txtComments, "1," + (row++) + ",5," + (row-1));
      
      // The second pair restarts at row 0 so its fields line up beside the first column of labels.
      row = 0 ; column = 2;
      this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.VendorId")), column + "," + row);
      this.add(txtVendorId, (column + 1) + "," + (row++));
      
      this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.VendorName")), column + "," + row);
      this.add(txtVendorName, (column + 1) + "," + (row++));
      
      this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.Status")), column + "," + row);
      this.add(txtStatus, (column + 1) + "," + (row++));
      
      this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.ClosedOutDate")), column + "," + row);
      this.add(txtClosedOutDate, (column + 1) + "," + (row++));
      
      // The third pair also starts again at row 0, in columns 4 and 5.
      row = 0 ; column = 4;
      this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.Origin")), column + "," + row);
      this.add(txtOrigin, (column + 1) + "," + (row++));
      
      this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.LastChangeUser")), column + "," + row);
      this.add(txtLastChangeUser, (column + 1) + "," + (row++));
      
      this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.LastChangeDate")), column + "," + row);
      this.add(txtLastChangeDate, (column + 1) + "," + (row++));

      this.add(new JLabel(QualityUtil.getString("IcrAddPane.IsProcessInspection")), column + "," + row);
      this.add(txtIsProcessInspection, (column + 1) + "," + (row++));
      
      // The titled border wraps the whole grid.
      this.setBorder(ClientUtil.createGeneralTitleBorder());
      
   }
   
   /**
    * A null report leaves every field as it was. Otherwise each field is overwritten, so showing a
    * second report replaces the first. The vendor name comes from the nested address info rather
    * than from the report itself.
    */
   public void setVO(InspectionConformanceReportVO vo){
      if(vo != null){
         txtIrNumber.setText(vo.getIcrNumber());
         txtPurchaseOrderNumber.setText(vo.getPurchaseOrder());
         txtLastChangeUser.setText(vo.getLastChangeUser());
         txtLastChangeDate.setText(ClientUtil.getTimeLocalString(vo.getLastChangeDate(),false));
         txtIcrDate.setText(ClientUtil.getTimeLocalString(vo.getIcrDate(),false));
         txtOrigin.setText(vo.getOrigin());
         txtClosedOutDate.setText(ClientUtil.getTimeLocalString(vo.getClosedOutDate(),false));
         txtVendorId.setText(vo.getVendorId());
         // The vendor name is cleared when there is no address info.
         if(vo.getVendorAddressInfo() != null){
            txtVendorName.setText(vo.getVendorAddressInfo().getName());
         } else {
            txtVendorName.setText("");
         }
         txtComments.setText(vo.getComments());
         txtStatus.setText(vo.getStatus());
         txtWorkOrderNumber.setText(vo.getWorkOrder());
         // The process-inspection flag is a boolean, so it is shown through
         // BooleanTextField.setValue instead of setText.
         txtIsProcessInspection.setValue(vo.isProcessInspection());
      }
   }
}
