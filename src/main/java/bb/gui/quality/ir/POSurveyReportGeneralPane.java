/*
 * Shows the header data of one purchase-order survey report as labelled fields in a single
 * bordered panel. The constructor places the labels and fields once, in three label/field column
 * pairs on a six-by-six grid, and setVO later copies a report value object into those fields.
 * Nothing flows back out of the panel: setVO can be called again to show another report, and it
 * simply overwrites each field's text. Dates are turned into display strings through ClientUtil,
 * and every other value is set as it comes from the value object.
 */
package bb.gui.quality.ir;

import bb.common.Constant;
import bb.common.POSurveyReportVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.POBrowserPane;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Each field is created once, when the pane is constructed, and is kept for the pane's whole life,
 * so repeated setVO calls reuse the same components.
 */
public class POSurveyReportGeneralPane extends JPanel {
    private JTextField txtSrNumber = new DisplayTextField();
    private POBrowserPane txtPurchaseOrderNumber = new POBrowserPane();
    private JTextField txtLastChangeUser = new DisplayTextField();
    private JTextField txtLastChangeDate = new DisplayTextField();
    private JTextField txtAdate = new DisplayTextField();
    private JTextField txtOrigin = new DisplayTextField();
    private JTextField txtContractNumber = new DisplayTextField();
    private JTextField txtProjectName = new DisplayTextField();
    private JTextField txtVendorSalesOrder = new DisplayTextField();
    private JTextField txtEngAccept = new DisplayTextField();
    private JTextField txtQaAccept = new DisplayTextField();
    private JTextField txtPOAccept = new DisplayTextField();
    private JTextField txtWareAccept = new DisplayTextField();
    /**
     * Built with the VENDOR address type, so this browser pane works with vendor addresses rather
     * than other address types.
     */
    private AddressBrowserPane txtVendorId = new AddressBrowserPane(Constant.CVAddressType.VENDOR);
    private JTextField txtVendorName = new DisplayTextField();
    private JTextField txtComments = new DisplayTextField();
    // -2.0 = preferred size, -1.0 = fill
    private TableLayoutEx layout =
        new TableLayoutEx(new double[] { 
                -2.0, 
                -1.0, 
                -2.0, 
                -1.0, 
                -2.0,
                -1.0
            },
            new double[] { 
                -2.0, 
                -2.0, 
                -2.0, 
                -2.0, 
                -2.0, 
                -2.0
            }, 5, 5);

 
    /**
     * Fills the grid one column pair at a time, top to bottom: columns 0/1 get six rows (the last
     * is Comments), columns 2/3 get five rows, and columns 4/5 get five rows, which leaves row 5
     * of columns 2 to 5 free for the comments field.
     */
    public POSurveyReportGeneralPane() {
        setLayout(layout);
        // The field's constraint uses row++ so that the label and its field share a row before the
        // counter moves on; for example, the first pair lands at "0,0" and "1,0", and row becomes
        // 1.
        int row = 0;
        int column = 0;
        add(new JLabel(ManufacturingUtil.getString("POSurveyReportGeneralPane.SrNumber")), column + "," + row);
        add(txtSrNumber, (column + 1) + "," + row++);
        add(new JLabel(ManufacturingUtil.getString("POSurveyReportGeneralPane.PurchaseOrderNumber")), column + "," + row);
        add(txtPurchaseOrderNumber, (column + 1) + "," + row++);
        add(new JLabel(ManufacturingUtil.getString("POSurveyReportGeneralPane.VendorSalesOrder")), column + "," + row);
        add(txtVendorSalesOrder, (column + 1) + "," + row++);
        add(new JLabel(ManufacturingUtil.getString("POSurveyReportGeneralPane.ContractNumber")), column + "," + row);
        add(txtContractNumber, (column + 1) + "," + row++);
        add(new JLabel(ManufacturingUtil.getString("POSurveyReportGeneralPane.ProjectName")), column + "," + row);
        add(txtProjectName, (column + 1) + "," + row++);
        // Here row is 5, the last grid row; the ",l,t" suffix aligns the label to the left and top
        // of its cell.
        add(new JLabel(QualityUtil.getString("POSurveyReportPrintGenerator.Comments")), column + "," + row + ",l,t");
        // The four-number constraint "1,5,5,5" stretches the comments field from column 1 to
        // column 5 within row 5, across the two right-hand column pairs.
        add(txtComments, "1," + row++ + ",5,5");
        // Restarts at the top row for the second label/field pair in columns 2 and 3.
        row = 0;
        column = 2;
        add(new JLabel(QualityUtil.getString("POSurveyReportGeneralPane.VendorID")), column + "," + row);
        add(txtVendorId, (column + 1) + "," + row++);
        add(new JLabel(QualityUtil.getString("POSurveyReportPrintGenerator.VendorName")), column + "," + row);
        add(txtVendorName, (column + 1) + "," + row++);
        add(new JLabel(QualityUtil.getString("POSurveyReportPrintGenerator.EngAcceptEmployee")), column + "," + row);
        add(txtEngAccept, (column + 1) + "," + row++);
        add(new JLabel(QualityUtil.getString("POSurveyReportPrintGenerator.QaAcceptEmployee")), column + "," + row);
        add(txtQaAccept, (column + 1) + "," + row++);
        add(new JLabel(QualityUtil.getString("POSurveyReportPrintGenerator.PoAcceptEmployee")), column + "," + row);
        add(txtPOAccept, (column + 1) + "," + row++);
        // Restarts at the top row again for the third pair in columns 4 and 5.
        row = 0;
        column = 4;
        add(new JLabel(QualityUtil.getString("POSurveyReportPrintGenerator.WareAcceptEmployee")), column + "," + row);
        add(txtWareAccept, (column + 1) + "," + row++);
        
        add(new JLabel(ManufacturingUtil.getString("POSurveyReportGeneralPane.Adate")), column + "," + row);
        add(txtAdate, (column + 1) + "," + row++);

        add(new JLabel(ManufacturingUtil.getString("POSurveyReportGeneralPane.Origin")), column + "," + row);
        add(txtOrigin, (column + 1) + "," + row++);        
        
        add(new JLabel(ManufacturingUtil.getString("POSurveyReportGeneralPane.LastChangeUser")), column + "," + row);
        add(txtLastChangeUser, (column + 1) + "," + row++);
        add(new JLabel(ManufacturingUtil.getString("POSurveyReportGeneralPane.LastChangeDate")), column + "," + row);
        add(txtLastChangeDate, (column + 1) + "," + row++);
             
        setBorder(ClientUtil.createGeneralTitleBorder());
    }
    
    
    
    /**
     * A null argument is ignored and the fields keep whatever text they last showed.
     */
    public void setVO(POSurveyReportVO vo) {
        if (vo != null) {
            txtSrNumber.setText(vo.getSrNumber());
            txtPurchaseOrderNumber.setText(vo.getPurchaseOrderNumber());
            txtLastChangeUser.setText(vo.getLastChangeUser());
            // Both date values go through ClientUtil.getDateLocalString, so they appear in the
            // client's local date format rather than as the raw date object.
            txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
            txtAdate.setText(ClientUtil.getDateLocalString(vo.getAdate()));
            txtOrigin.setText(vo.getOrigin());
            txtContractNumber.setText(vo.getContractNumber());
            txtProjectName.setText(vo.getProjectName());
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

}
