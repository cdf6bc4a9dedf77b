/*
 * Lays out the work center form: identity, department, company unit and type on the left, machine
 * and labor rates and loads on the right, then equipment and description rows below. The isEdit
 * flag chosen at construction decides which inputs can be typed in, which equipment component
 * appears, and whether the group checkbox is shown. The fields are package-private so other
 * classes of the package, such as WorkCenterUI, read and write them directly. The two weekly hour
 * fields are never editable, since their values are computed from hours per day and days per week.
 */
package bb.gui.man.workcenter;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EquipmentBrowserPane;
import bb.gui.swing.EquipmentPickPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.WorkCenterGroupBrowserPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class WorkCenterUIGeneralPane extends JPanel {

    JLabel lbWorkCenterID = new JLabel(ManufacturingUtil.getString("WorkCenterUIGeneralPane.WorkCenter"));
    JLabel lbWorkCenterGroupID = new JLabel(ManufacturingUtil.getString("WorkCenterUIGeneralPane.WorkCenterGroup"));
    /**
     * The id field is set non-editable in both modes.
     */
    JTextField txtID = new DisplayTextField();
    WorkCenterGroupBrowserPane txtGroup = new WorkCenterGroupBrowserPane();
    AddressBrowserAndPickPane txtDepartment = new AddressBrowserAndPickPane(true, Constant.CVAddressType.DEPARTMENT);
    CompanyUnitComboBox txtCU = new CompanyUnitComboBox();
    WorkCenterTypeComboBox cbWorkCenterType = new WorkCenterTypeComboBox();
    JTextField txtMachineQty = new JTextField();
    JTextField txtHoursPerDayMachine = new JTextField();
    JTextField txtMachinePerformance = new JTextField();
    JTextField txtMachinePay = new JTextField();
    JTextField txtWorkerQty = new JTextField();
    JTextField txtHoursPerDayWorker = new JTextField();
    JTextField txtWorkerPerformance = new JTextField();
    JTextField txtWorkerPay = new JTextField();
    JTextField txtPerWeek = new JTextField();
    JTextArea txtDescription = new JTextArea();
    /**
     * View mode places this browser pane in the equipment cell.
     */
    EquipmentBrowserPane txtEquipmentID = new EquipmentBrowserPane();
    /**
     * Edit mode places this pick pane in the equipment cell instead. Only one of the two equipment
     * components is added.
     */
    EquipmentPickPane txtEditEquipmentID = new EquipmentPickPane();
    JTextArea txtEquipmentDescription = new JTextArea();
    BrowserButton btnDepartment = new BrowserButton();
    /**
     * Added only in edit mode, in the last grid row.
     */
    JCheckBox cbGroup = new JCheckBox(ManufacturingUtil.getString("WorKCenterGroup.WCG"));
    BooleanTextField txtIsGroup = new BooleanTextField();
    /**
     * init reads this flag, so the constructor assigns it before calling init.
     */
    boolean isEdit = false;
    /**
     * Both weekly total fields are set non-editable in init whatever the mode.
     */
    JTextField txtHoursPerWeek = new JTextField();
    JTextField txtHoursPerWeekMachine = new JTextField();

    public WorkCenterUIGeneralPane(boolean isEdit) {
        this.isEdit = isEdit;
        init();
    }

    private void init() {
        // Fixed preferred size for the quantity and hours fields in the flow-laid sub panels, so
        // empty fields do not shrink to almost nothing.
        Dimension minSize = new Dimension(80, 20);
        JPanel mainPane = new JPanel();
        JPanel bodyPane = new JPanel();
        JPanel machinePane = new JPanel();
        JPanel laborPane = new JPanel();
        this.setLayout(new BorderLayout());
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.setLayout(new BorderLayout());
        mainPane.add(bodyPane, BorderLayout.CENTER);
        bodyPane.setBorder(ClientUtil.createGeneralTitleBorder(new Insets(0, 10,
                0, 10)));
        // -2.0 = preferred size, -1.0 = fill
        bodyPane.setLayout(new TableLayoutEx(
                new double[]{-2.0,
                    -1.0, -2.0, -1.0}, // col
                new double[]{-2.0,
                    -2.0, -2.0,
                    -2.0, -2.0,
                    -2.0, -2.0,
                    -2.0, -1.0}, // row
                5, 5));


        // Constraints read column, row. Columns 0 and 1 hold the left label and value pairs in
        // rows 0 to 4, and columns 2 and 3 hold the right pairs.
        bodyPane.add(lbWorkCenterID, "0,0");
        txtID.setEditable(false);
        bodyPane.add(txtID, "1,0");
        bodyPane.add(lbWorkCenterGroupID, "0,1");
        txtID.setEditable(false);
        bodyPane.add(txtGroup, "1,1");
        bodyPane.add(new JLabel(ManufacturingUtil
                .getString("WorkCenterUIGeneralPane.Department")), "0,2");
        // In view mode the department text cannot be edited and its browse button is hidden, so
        // the picker only displays a value.
        txtDepartment.getTxtTextField().setEditable(isEdit);
        txtDepartment.getButton().setVisible(isEdit);
        bodyPane.add(txtDepartment, "1,2");
        bodyPane.add(
                new JLabel(ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.CompanyUnit")),
                "0,3");
        txtCU.setEnabled(isEdit);
        bodyPane.add(txtCU, "1,3");
        bodyPane.add(new JLabel(ManufacturingUtil
                .getString("WorkCenterUIGeneralPane.WorkCenterType")), "0,4");
        cbWorkCenterType.setEnabled(isEdit);
        bodyPane.add(cbWorkCenterType, "1,4");
        bodyPane.add(new JLabel(ManufacturingUtil
                .getString("WorkCenterUIGeneralPane.MachinePayPerHour")), "2,0");
        txtMachinePay.setEditable(isEdit);
        bodyPane.add(txtMachinePay, "3,0");
        bodyPane.add(new JLabel(ManufacturingUtil
                .getString("WorkCenterUIGeneralPane.MachineLoad")), "2,1");
        // Machine quantity and hours per day share one grid cell through machinePane. The l,t
        // flags align that panel left and top.
        machinePane.add(new JLabel(ManufacturingUtil
                .getString("WorkCenterUIGeneralPane.machineQuantity")));
        machinePane.add(txtMachineQty);
        txtMachineQty.setPreferredSize(minSize);
        txtMachineQty.setEditable(isEdit);
        machinePane.add(new JLabel(ManufacturingUtil
                .getString("WorkCenterUIGeneralPane.HousePerDayMachine")));
        machinePane.add(txtHoursPerDayMachine);
        txtHoursPerDayMachine.setPreferredSize(minSize);
        txtHoursPerDayMachine.setEditable(isEdit);
        bodyPane.add(machinePane, "3,1,l,t");
        bodyPane.add(
                new JLabel(ManufacturingUtil.getString("WorkCenterUIGeneralPane.WorkerPay")),
                "2,2");
        txtWorkerPay.setEditable(isEdit);
        bodyPane.add(txtWorkerPay, "3,2");
        bodyPane.add(
                new JLabel(ManufacturingUtil.getString("WorkCenterUIGeneralPane.LaborLoad")),
                "2,3");
        // The labor load cell mirrors the machine load cell, holding worker quantity and hours per
        // day in one sub panel.
        laborPane.add(new JLabel(ManufacturingUtil
                .getString("WorkCenterUIGeneralPane.workerQuantity")));
        laborPane.add(txtWorkerQty);
        txtWorkerQty.setEditable(isEdit);
        txtWorkerQty.setPreferredSize(minSize);
        laborPane.add(new JLabel(ManufacturingUtil
                .getString("WorkCenterUIGeneralPane.hoursPerDayWorker")));
        laborPane.add(txtHoursPerDayWorker);
        txtHoursPerDayWorker.setEditable(isEdit);
        txtHoursPerDayWorker.setPreferredSize(minSize);
        bodyPane.add(laborPane, "3,3,l,t");
        bodyPane.add(
                new JLabel(ManufacturingUtil.getString("WorkCenterUIGeneralPane.DaysperWeek")),
                "2,4");
        txtPerWeek.setEditable(isEdit);
        bodyPane.add(txtPerWeek, "3,4");

        // A nested four-column, single-row grid holds the two computed weekly totals. It spans
        // columns 2 to 3 of row 5.
        JPanel paneHoursPerWeek = new JPanel(new TableLayoutEx(new double[]{-2.0,
                    -1.0, -2.0,
                    -1.0}, // col
                new double[]{-2.0},
                5, 5)); // row
        paneHoursPerWeek.add(new JLabel(ManufacturingUtil.getString("WorkCenterUIGeneralPane.HoursPerWeekMachine")), "0,0");
        txtHoursPerWeekMachine.setEditable(false);
        paneHoursPerWeek.add(txtHoursPerWeekMachine, "1,0");
        paneHoursPerWeek.add(new JLabel(ManufacturingUtil.getString("WorkCenterUIGeneralPane.HoursPerWeek")), "2,0");
        txtHoursPerWeek.setEditable(false);
        paneHoursPerWeek.add(txtHoursPerWeek, "3,0");
        bodyPane.add(paneHoursPerWeek, "2,5,3,5");


        bodyPane.add(new JLabel(ManufacturingUtil
                .getString("WorkCenterUIGeneralPane.EquipmentID")), "0,5");
        // In edit mode the equipment id can only be chosen through the picker, not typed, and the
        // picker is given the description area. View mode shows the browser pane instead.
        if (isEdit) {
            bodyPane.add(txtEditEquipmentID, "1,5");
            txtEditEquipmentID.getTxtField().setEditable(false);
            txtEditEquipmentID.setTxtDescription(txtEquipmentDescription);
            bodyPane.add(cbGroup, "0,8");
        } else {
            bodyPane.add(txtEquipmentID, "1,5");
        }
        bodyPane.add(new JLabel(ManufacturingUtil
                .getString("WorkCenterUIGeneralPane.EquipmentDescription")), "0,6,l,t");
        // The equipment description spans columns 1 to 3 and is never editable, because it follows
        // the chosen equipment.
        bodyPane.add(new JScrollPane(txtEquipmentDescription), "1,6,3,6");
        txtEquipmentDescription.setEditable(false);
        txtEquipmentDescription.setRows(3);
        bodyPane.add(new JLabel(ManufacturingUtil
                .getString("WorkCenterUIGeneralPane.WorkCenterDescription")),
                "0,7,l,t");
        txtDescription.setEditable(isEdit);
        // In view mode the description area takes the panel background so it reads as display text
        // rather than an input.
        if (!isEdit) {
            txtDescription.setBackground(getBackground());
        }
        // Wraps at word boundaries and shows four rows. The last grid row is the fill row, so it
        // absorbs any extra height.
        txtDescription.setLineWrap(true);
        txtDescription.setRows(4);
        txtDescription.setWrapStyleWord(true);
        bodyPane.add(new JScrollPane(txtDescription), "1,7,3,7");
        // The department button opens the customer or vendor address for the trimmed department
        // text.
        btnDepartment.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                CVAddressActionManager.showCustomerVendorAddress(
                        WorkCenterUIGeneralPane.this,
                        txtDepartment.getText().trim(), false);
            }
        });
    }
}
