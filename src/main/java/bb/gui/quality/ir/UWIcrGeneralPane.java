/*
 * Shows and edits the header of an inspection conformance report as one step of an UpdateStep
 * sequence. The constructor lays out labelled fields in three label/field column pairs. When it is
 * given a report value object, it copies that object's values into the fields. beforeLeave writes
 * part of those fields back into the same object, so edits reach the caller only through the
 * object passed in, and only when the step is left. Without a value object the fields stay blank
 * and nothing is written back.
 */
package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportVO;
import bb.gui.ClientUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.POBrowserPane;
import bb.gui.swing.browserpane.WOBrowserPane;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWIcrGeneralPane extends JPanel implements UpdateStep {
    /**
     * Set only when the constructor receives a non-null object; it stays null otherwise, which
     * turns beforeLeave into a no-op.
     */
    private InspectionConformanceReportVO vo = null;
    private JTextField txtIrNumber = new DisplayTextField();
    private POBrowserPane txtPurchaseOrderNumber = new POBrowserPane();
    private WOBrowserPane txtWorkOrderNumber = new WOBrowserPane();
    private JTextField txtLastChangeUser = new DisplayTextField();
    private JTextField txtLastChangeDate = new DisplayTextField();
    private JTextField txtIcrDate = new DisplayTextField();
    private JTextField txtOrigin = new DisplayTextField();
    private JTextField txtVendorId = new DisplayTextField();
    private JTextField txtVendorName = new DisplayTextField();
    /**
     * Fixed status choices; the selected item is cast to String when written back in beforeLeave,
     * so the entries must stay strings.
     */
    private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] { "OPEN", "IN PROGRESS",
            "CLOSED", "CANCELLED" });
    private JTextField txtClosedOutDate = new DisplayTextField();
    private JTextArea txtComments = new JTextArea(3, 3);
    /**
     * Six column sizes and six row sizes; cells are addressed below by "column,row" strings, with
     * labels in columns 0, 2 and 4 and each field in the column to its right.
     */
    private TableLayoutEx layout = new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0, -2.0, -1.0 },
            new double[] { -2.0, -2.0, -2.0, -2.0, -2.0, -2.0 }, 5, 5);

    public UWIcrGeneralPane(InspectionConformanceReportVO vo) {
        setLayout(layout);
        int row = 0;
        int column = 0;
        // Each field add ends with row++, so the next label/field pair lands one row lower; after
        // the four pairs of this first column, row is 4.
        this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.IrNumber")), column + "," + row);
        this.add(txtIrNumber, (column + 1) + "," + row++);
        this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.PurchaseOrderNumber")), column + "," + row);
        this.add(txtPurchaseOrderNumber, (column + 1) + "," + row++);
        this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.WorkOrderNumber")), column + "," + row);
        this.add(txtWorkOrderNumber, (column + 1) + "," + row++);
        this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.IcrDate")), column + "," + row);
        this.add(txtIcrDate, (column + 1) + "," + row++);
        // The Comments label takes row 4, the value row has reached, and adds the extra "l,t"
        // constraint values that the other labels do not use.
        this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.Comments")), column + "," + row + ",l,t");
        // Hard-coded span from column 1 to column 5 on row 4, so the comment area stretches under
        // all three field columns; it lines up with the label only while exactly four pairs
        // precede it in the first column.
        this.add(new JScrollPane(txtComments), "1,4,5,4");
        // Back to the top row for the second pair of columns, 2 and 3, filling rows 0 to 3.
        row = 0;
        column = 2;
        this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.VendorId")), column + "," + row);
        this.add(txtVendorId, (column + 1) + "," + row++);
        this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.VendorName")), column + "," + row);
        this.add(txtVendorName, (column + 1) + "," + row++);
        this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.Status")), column + "," + row);
        this.add(txtStatus, (column + 1) + "," + row++);
        this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.ClosedOutDate")), column + "," + row);
        this.add(txtClosedOutDate, (column + 1) + "," + row++);
        // The third pair uses columns 4 and 5 and fills rows 0 to 2.
        row = 0;
        column = 4;
        this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.Origin")), column + "," + row);
        this.add(txtOrigin, (column + 1) + "," + row++);
        this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.LastChangeUser")), column + "," + row);
        this.add(txtLastChangeUser, (column + 1) + "," + row++);
        this.add(new JLabel(QualityUtil.getString("UWIcrGeneralPane.LastChangeDate")), column + "," + row);
        this.add(txtLastChangeDate, (column + 1) + "," + row++);

        if (vo != null) {
            this.vo = vo;
            txtIrNumber.setText(vo.getIcrNumber());
            txtPurchaseOrderNumber.setText(vo.getPurchaseOrder());
            txtLastChangeUser.setText(vo.getLastChangeUser());
            // Dates are formatted through ClientUtil.getTimeLocalString for display only and are
            // never parsed back in beforeLeave.
            txtLastChangeDate.setText(ClientUtil.getTimeLocalString(vo.getLastChangeDate()));
            txtIcrDate.setText(ClientUtil.getTimeLocalString(vo.getIcrDate()));
            txtOrigin.setText(vo.getOrigin());
            txtClosedOutDate.setText(ClientUtil.getTimeLocalString(vo.getClosedOutDate()));
            txtVendorId.setText(vo.getVendorId());
            txtVendorName.setText(vo.getVendorAddressInfo().getName());
            txtComments.setText(vo.getComments());
            txtStatus.setSelectedItem(vo.getStatus());
            txtWorkOrderNumber.setText(vo.getWorkOrder());
        }
    }

    /**
     * Copies the report number, purchase order, last change user, origin, vendor id, comments and
     * status into the stored object; the work order, the dates and the vendor name are not written
     * back. It always returns true, so leaving this step is never blocked.
     */
    public boolean beforeLeave() {
        if (vo != null) {
            vo.setIcrNumber(txtIrNumber.getText());
            vo.setPurchaseOrder(txtPurchaseOrderNumber.getText());
            vo.setLastChangeUser(txtLastChangeUser.getText());
            vo.setOrigin(txtOrigin.getText());
            vo.setVendorId(txtVendorId.getText());
            vo.setComments(txtComments.getText());
            vo.setStatus((String) txtStatus.getSelectedItem());
        }

        return true;
    }

    public void afterActive() {

    }

    public boolean beforeFinish() {
        return true;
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
