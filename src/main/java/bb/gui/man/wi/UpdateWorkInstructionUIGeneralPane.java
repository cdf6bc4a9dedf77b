/*
 * Shows and edits the general header of a work instruction in a grid of three label and field
 * pairs per row. setUIData fills the fields from a WorkInstructionVO and looks up the part's
 * current revision and description. The update tab calls checkData and then setVOProperties, in
 * that order, to validate the editable fields and write them back. Display fields such as approval
 * date, approver and part data are only shown and never written back.
 */
package bb.gui.man.wi;

import bb.common.BB2Part;
import bb.common.PartBasicInfo;
import bb.common.WorkInstructionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * General pane for update work instruction tab.
 */
public class UpdateWorkInstructionUIGeneralPane extends JPanel {

    JTextField txtWINumber = new DisplayTextField();
    /**
     * Initial model; setUIData replaces it with a fresh model for each VO.
     */
    GeneralStatusComboBox cbWIStatus = new GeneralStatusComboBox(new String[]{"NOT APPROVED", "APPROVED", "HOLD", "DO NOT USE"});
    PartPKPane txtPart = new PartPKPane();
    JDatePicker txtEffectiveDate = new JDatePicker();
    JTextField txtPartRevision = new DisplayTextField();
    JTextField txtApproved = new DisplayTextField();
    JTextField txtWIRevision = new JTextField();
    JTextField txtApprovedBy = new DisplayTextField();
    JTextField txtAuthor = new JTextField();
    JTextField txtPartDescription = new DisplayTextField();
    /**
     * Last VO passed to setUIData.
     */
    WorkInstructionVO vo = null;
    private JTextField txtProofreader = new JTextField();
    private JTextArea txtDescription = new JTextArea();
    private JTextArea txtComment = new JTextArea();

    /**
     * Constructor.
     */
    public UpdateWorkInstructionUIGeneralPane() {
        init();
    }

    /**
     * Creates general pane.
     */
    private void init() {

        // -2.0 = preferred size, -1.0 = fill
        setLayout(new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0, -2.0, -1.0},
                new double[]{-2.0, -2.0, -2.0, -2.0, -2.0, -2.0},
                5, 0));

        setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("WorkInstructionGeneralPane.GeneralInformation"), new Insets(3, 10, 10, 10)));

        // Row 1
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.WI")), "0,0");
        // Columns alternate label and field three times; all six rows take their preferred height,
        // with a 5 pixel horizontal gap and no vertical gap.
        add(txtWINumber, "1,0");
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Author")), "2,0");
        add(txtAuthor, "3,0");
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.WIStatus")), "4,0");
        add(cbWIStatus, "5,0");

        // Row 2
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.WIRevision")), "0,1");
        add(txtWIRevision, "1,1");
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Proofreader")), "2,1");
        add(txtProofreader, "3,1");
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Approvedby")), "4,1");
        add(txtApprovedBy, "5,1");

        // Row 3
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.PartRevision")), "0,2");
        add(txtPartRevision, "1,2");
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.EffectiveDate")), "2,2");
        add(txtEffectiveDate, "3,2");
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Approved")), "4,2");
        add(txtApproved, "5,2");

        // Row 4
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Part")), "0,3");
        add(txtPart, "1,3");
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.PartDescription")), "2,3");
        // The part description spans columns 3 through 5 of row 3.
        add(txtPartDescription, "3,3,5,3");

        // Row 5
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Description")), "0,4,l,t");
        // The text areas sit in scroll panes and span the rest of their rows.
        add(new JScrollPane(txtDescription), "1,4,5,4");

        // Row 6
        add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Comment")), "0,5,l,t");
        add(new JScrollPane(txtComment), "1,5,5,5");

        // Only the comment wraps its lines; the description starts one row tall.
        txtComment.setLineWrap(true);
        txtComment.setRows(3);
        txtDescription.setRows(1);
    }

    /**
     * Load data to fields.
     */
    void setUIData(WorkInstructionVO vo) {

        if (vo == null) {
            return;
        }

        this.vo = vo;
        // Set part
        BB2Part part = new BB2Part(vo.getPk().getPartNumber(), vo.getPk().getPartType(), vo.getPk().getPartFrom());
        // Set approved
        txtApproved.setText(ClientUtil.getDateLocalString(vo.getApproved()));

        // Set approved by
        txtApprovedBy.setText(vo.getApprovedBy());

        // Set effective date
        txtEffectiveDate.setSelectedDate(vo.getEffectiveDate());

        // set engineer part
        txtPart.setBB2Part(part);

        txtWIRevision.setText(vo.getWorkInstructionRev());

        // A fresh model on each load restores all four statuses before pruning, so removals made
        // for an earlier VO do not carry over. For example, NOT APPROVED leaves NOT APPROVED, HOLD
        // and DO NOT USE; APPROVED leaves APPROVED, HOLD and DO NOT USE; HOLD keeps all four.
        DefaultComboBoxModel model = new DefaultComboBoxModel(new String[]{"NOT APPROVED", "APPROVED", "HOLD", "DO NOT USE"});
        cbWIStatus.setModel(model);  //validate value between status and status 'combobox'
        if (vo.getStatus().equalsIgnoreCase("NOT APPROVED")) {
            cbWIStatus.removeItem("APPROVED");
        }
        if (vo.getStatus().equalsIgnoreCase("APPROVED")) {
            cbWIStatus.removeItem("NOT APPROVED");
        }

        cbWIStatus.setSelectedItem(vo.getStatus());
        // For example, set id 3 and part AB12 display as WI3.AB12.
        txtWINumber.setText("WI" + vo.getPk().getSetId() + "." + vo.getPk().getPartNumber());

        txtAuthor.setText(vo.getAuthor());
        txtProofreader.setText(vo.getProofreader());
        txtDescription.setText(vo.getDescription());
        txtComment.setText(vo.getComment());

        // Set part description
        PartBasicInfo info = PartActionManager.getPartBasicInfo(part);
        // Reset first so that red from an earlier load does not remain once the revisions match.
        txtWIRevision.setForeground(UIManager.getColor("TextField.foreground"));
        if (info != null) {
            txtPartRevision.setText(info.getRevision());
            txtPartDescription.setText(info.getDescription());
            // Red marks a WI revision that differs, ignoring case, from the part's current
            // revision; when no part info is found, both part fields keep their previous text.
            if (!info.getRevision().equalsIgnoreCase(vo.getWorkInstructionRev())) {
                txtWIRevision.setForeground(Color.RED);
            }
        }
    }

    /**
     * Validates data in fields.
     */
    boolean checkData() {

        // Checked on the raw text: doUpdate calls this before setVOProperties trims the fields, so
        // surrounding spaces count toward the 25-character limit.
        if (txtWIRevision.getText().length() > 25) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("WorkInstructionGeneralPane.WIReivsionLengthCannotMorethanTow"));
            return false;
        }

        return true;
    }

    /**
     * Sets property values in UI to vo.
     */
    void setVOProperties(WorkInstructionVO vo) {
        if (vo == null) {
            return;
        }

        // Trims every text field in this pane first, so the values written below are trimmed.
        ClientUtil.trimWindowTextFields(this);
        vo.setWorkInstructionRev(txtWIRevision.getText());
        vo.setEffectiveDate(txtEffectiveDate.getSelectedDate());

        // Concatenation turns the selected item into text; with no selection it becomes the string
        // "null".
        vo.setStatus(cbWIStatus.getSelectedItem() + "");
        vo.setAuthor(txtAuthor.getText());
        vo.setProofreader(txtProofreader.getText());
        vo.setDescription(txtDescription.getText());
        vo.setComment(txtComment.getText());
    }
}
