/*
 * Lays out a titled, six-column grid of label and field pairs summarising a design-control record,
 * with the part description spanning the bottom row. The fields are package-visible, and this pane
 * sets none of their text itself. The ECN, work order and sales order fields each sit beside a
 * browse button. Pressing one reads the trimmed number from its field and asks the matching action
 * manager to show that record; work and sales order numbers are first cut at a dot.
 */
package bb.gui.eng.dc;

import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecn.EcnActionManager;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.wo.workorder.WorkOrderActionManager;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class DesignControlUIGeneralPane extends JPanel {
    JTextField txtDCNumber = new DisplayTextField();
    JTextField txtCreateDate = new DisplayTextField();
    StatusTextField txtStatus = new StatusTextField();
    JTextField txtDueDate = new DisplayTextField();
    JTextField txtDCDate = new DisplayTextField();
    JTextField txtProjectClass = new DisplayTextField();
    JTextField txtCloseDate = new DisplayTextField();
    JTextField txtSONumber = new DisplayTextField();
    JPanel soPane = new JPanel();
    BrowserButton btnSONumber = new BrowserButton();
    JPanel woPane = new JPanel();
    BrowserButton btnWONumber = new BrowserButton();
    JTextField txtWONumber = new DisplayTextField();
    BrowserButton btnEcnNumber = new BrowserButton();
    JPanel ecnPane = new JPanel();
    JTextField txtEcnNumer = new DisplayTextField();
    JTextField txtProjectTeam = new DisplayTextField();
    PartPKPane partPKPane = new PartPKPane();
    BorderLayout departmentBorderlayout = new BorderLayout();
    JTextField txtDepartment = new DisplayTextField();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel projectEngineerPane = new JPanel();
    JTextField txtProjectEngineer = new DisplayTextField();
    JLabel lbPartDesc = new JLabel(EngineeringUtil.
                                   getString(
            "DesignControlUIDescriptionPane.PartDescription"));
    JTextArea txtPartDescription = new JTextAreaLabel();

    public DesignControlUIGeneralPane() {
        init();
        // Runs after init, once the DC number field has been placed in the grid.
        ClientUtil.setHighlightComponent(txtDCNumber);
    }

    private void init() {
        // The title border goes on first. The grid set next has six columns, alternating
        // preferred-width label columns with fill columns for fields, and six preferred-height
        // rows, with 5-pixel gaps both ways.
        this.setBorder(ClientUtil.
                       createTitleBorder(
                               EngineeringUtil.getString(
                                       "DesignControlUIGeneralPane.GeneralInformation"),
                               new Insets(5, 10, 5, 10)));
        // -2.0 = preferred size, -1.0 = fill
        this.setLayout(new TableLayoutEx(
                new double[] {-2.0, -1.0,
                -2.0, -1.0, -2.0,
                -1.0},
                new double[] {-2.0, -2.0,
                -2.0, -2.0,
                -2.0, -2.0}, 5, 5));
        // The SO, WO and ECN cells each hold a small BorderLayout panel, so the field stretches in
        // the centre while its browse button keeps its own width at the east.
        soPane.setLayout(new BorderLayout());

        woPane.setLayout(new BorderLayout());
        ecnPane.setLayout(new BorderLayout());
        btnEcnNumber.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEcnNumber_actionPerformed(e);
            }
        });
        btnWONumber.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnWONumber_actionPerformed(e);
            }
        });
        btnSONumber.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnSONumber_actionPerformed(e);
            }
        });

        // Constraints read "column,row", so for example "3,0" puts the status field in the fourth
        // column of the first row.
        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.DC")), "0,0");
        this.add(txtDCNumber, "1,0");
        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.Status")), "2,0");
        this.add(txtStatus, "3,0");
        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.CreateDate")), "4,0");
        this.add(txtDCDate, "5,0");
        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.OpenDate")), "0,1");
        this.add(txtCreateDate, "1,1");
        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.Department")), "2,1");
        this.add(txtDepartment, "3,1");
        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.ECN")), "4,1");
        this.add(ecnPane, "5,1");
        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.DueDate")), "0,2");
        this.add(txtDueDate, "1,2");
        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.ProjectEngineer")), "2,2");
        this.add(txtProjectEngineer, "3,2");
        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.WO")), "4,2");
        this.add(woPane, "5,2");
        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.CloseDate")), "0,3");
        this.add(txtCloseDate, "1,3");
        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.ProjectTeam")), "2,3");
        this.add(txtProjectTeam, "3,3");
        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.SO")), "4,3");
        this.add(soPane, "5,3");

        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.PartNumber")), "0,4");
        // Row 4 fills only columns 0 to 3; the last label and field cells of that row stay empty.
        this.add(partPKPane, "1,4");
        this.add(new JLabel(EngineeringUtil.getString(
                "DesignControlUIGeneralPane.ProjectClass")), "2,4");
        this.add(txtProjectClass, "3,4");
        // The part description label is anchored left and top so it lines up with the first line
        // of the taller text area beside it.
        this.add(lbPartDesc, "0,5,l,t");
        txtPartDescription.setRows(3);
        txtPartDescription.setBorder(null);
        // The four-number constraint spans the scroll pane from column 1 to column 5 on row 5, the
        // full width to the right of its label.
        this.add(new JScrollPane(txtPartDescription), "1,5,5,5");
        ecnPane.add(txtEcnNumer, BorderLayout.CENTER);
        ecnPane.add(btnEcnNumber, BorderLayout.EAST);
        woPane.add(txtWONumber, BorderLayout.CENTER);
        woPane.add(btnWONumber, BorderLayout.EAST);
        soPane.add(txtSONumber, BorderLayout.CENTER);
        soPane.add(btnSONumber, BorderLayout.EAST);

    }

    void btnEcnNumber_actionPerformed(ActionEvent e) {
        // Unlike the WO and SO handlers, the ECN number is only trimmed, with no cut at a dot.
        String ecnNumber = txtEcnNumer.getText().trim();
        EcnActionManager.showEngineeringChange(this, ecnNumber);
    }

    void btnWONumber_actionPerformed(ActionEvent e) {
        String woNumber = txtWONumber.getText().trim();
        // The text is cut before the first dot only when that dot is after position 0. "12345.2"
        // becomes "12345"; ".5" stays as it is because indexOf returns 0; text without a dot gets
        // -1 and is passed whole.
        if (woNumber.indexOf(".") > 0)
            woNumber = woNumber.substring(0, woNumber.indexOf("."));
        WorkOrderActionManager.showWorkOrder(this, woNumber);
    }

    void btnSONumber_actionPerformed(ActionEvent e) {
        String soNumber = txtSONumber.getText().trim();
        // Same rule as the work order: "678.1" is shown as sales order "678", while a leading dot
        // or no dot leaves the text unchanged.
        if (soNumber.indexOf(".") > 0)
            soNumber = soNumber.substring(0, soNumber.indexOf("."));
        SalesOrderActionManager.showSalesOrder(this, soNumber);
    }
}
