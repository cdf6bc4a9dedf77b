/*
 * Form for creating a work-instruction change request. It takes an ID, part number, part type,
 * part source, sequence and description. add checks the required fields, sends a new request to
 * the server and keeps the stored result. getFollowingUI then opens the update wizard for the
 * returned request number, so creation runs straight into editing.
 */
package bb.gui.man.wi;

import bb.common.WorkInstructionRequestForChangeVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class WorkInstructionRfcAddPane extends AddActionPane {

    /**
     * Set only after the server accepts the new request; getFollowingUI relies on it being null
     * when add has not succeeded.
     */
    WorkInstructionRequestForChangeVO resultVo = null;
    TableLayout layout = new TableLayout(5, 3, true);
    JLabel lbID = new JLabel();
    JLabel lbPart = new JLabel();
    /**
     * The ID field starts filled with "01".
     */
    JTextField txtID = new JTextField("01");
    PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
    JLabel lbSeq = new JLabel();
    JTextField txtSequence = new JTextField();
    JLabel lbDesc = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtDescription = new JTextArea();
    JLabel lbPartType = new JLabel();
    PartTypeComboBox txtPartType = new PartTypeComboBox();
    JLabel lbPartFrom = new JLabel();
    PartFromComboBox txtPartFrom = new PartFromComboBox();

    public WorkInstructionRfcAddPane() {
        init();
    }

    private void init() {

        lbID.setText(ManufacturingUtil.getString("WorkInstructionRfcAddPane.ID"));
        lbPart.setText(ManufacturingUtil.getString("WorkInstructionRfcAddPane.part"));
        lbPartType.setText(ManufacturingUtil.getString("WorkInstructionAddPane.PartType"));
        lbPartFrom.setText(ManufacturingUtil.getString("WorkInstructionAddPane.PartFrom"));
        lbSeq.setText(ManufacturingUtil.getString("WorkInstructionRfcAddPane.Sequence"));
        lbDesc.setText(ManufacturingUtil.getString("WorkInstructionRfcAddPane.DescriptionofChange"));
        setLayout(layout);
        // Only ID, part, sequence and description are marked as required; part type and source
        // always have a selection to offer.
        ClientUtil.setRequisiteLabel(lbID);
        ClientUtil.setRequisiteLabel(lbPart);
        ClientUtil.setRequisiteLabel(lbSeq);
        ClientUtil.setRequisiteLabel(lbDesc);
        jScrollPane1.setPreferredSize(new Dimension(200, 100));
        txtDescription.setLineWrap(true);
        txtDescription.setRows(3);
        txtDescription.setWrapStyleWord(true);
        add(lbID, null);
        add(txtID, null);
        add(lbPart, null);
        add(txtPartNumber, null);
        add(lbPartType, null);
        add(txtPartType, null);
        add(lbPartFrom, null);
        add(txtPartFrom, null);
        add(lbSeq, null);
        add(txtSequence, null);
        add(lbDesc, null);
        add(jScrollPane1, null);
        // The text area becomes the scroll pane's view, so long descriptions scroll inside the 200
        // by 100 area.
        jScrollPane1.getViewport().add(txtDescription, null);
    }

    public boolean add() throws Exception {
        // Text fields are trimmed first, so input made only of spaces counts as empty in the
        // checks below.
        ClientUtil.trimWindowTextFields(this);
        String id = txtID.getText();
        String partNumber = txtPartNumber.getText();
        String seq = txtSequence.getText();
        // The checks run in field order and the first empty field ends add with false. Each check
        // is given the label text without its trailing colon to name the field.
        if (ClientUtil.isNullString(StringUtil.removeLastColon(ManufacturingUtil.getString("WorkInstructionRfcAddPane.ID")), txtID, this)) {
            return false;
        }

        if (ClientUtil.isNullString(StringUtil.removeLastColon(ManufacturingUtil.getString("WorkInstructionRfcAddPane.part")), txtPartNumber.getTextField(), this)) {
            return false;
        }

        if (ClientUtil.isNullString(StringUtil.removeLastColon(ManufacturingUtil.getString("WorkInstructionRfcAddPane.Sequence")), txtSequence, this)) {
            return false;
        }

        if (ClientUtil.isNullString(StringUtil.removeLastColon(ManufacturingUtil.getString("WorkInstructionRfcAddPane.DescriptionofChange")), txtDescription, this)) {
            return false;
        }

        WorkInstructionRequestForChangeVO vo = new WorkInstructionRequestForChangeVO();
        vo.setSetId(id);
        vo.setPartNumber(partNumber);
        // String concatenation turns a null selection into the text "null" rather than a null
        // value.
        vo.setPartType("" + txtPartType.getSelectedItem());
        vo.setPartFrom("" + txtPartFrom.getSelectedItem());
        vo.setWiSequence(seq);
        vo.setDescriptionOfChange(txtDescription.getText());

        // The server's returned object is kept because it carries the request number the server
        // assigned.
        resultVo = ManServerActionManager.getInstance().addRFC(vo);
        return true;
    }

    /**
     * Returns the edit wizard for the newly created request, or null when add did not complete.
     */
    public ClientUI getFollowingUI() throws Exception {
        if (resultVo != null) {
            return WorkInstructionRfcActionManager.createUpdateUI(this, resultVo.getRfcNumber());
        } else {
            return null;
        }
    }
}
