/*
 * Edits the general header of an engineering change request as an UpdateStep that also supplies a
 * help key. Editable values are status, due date, originator, part and priority; the number, ECR
 * date, revision and a non-editable part description are shown beside them. The constructor picks
 * the status choices from the current status and lays out a six-by-six grid. It then fills the
 * fields from the value object, looking up the part's description and revision through
 * PartActionManager. beforeLeave refuses to leave while the due date is empty. Otherwise it copies
 * status, due date, originator, part key and priority back into the same object.
 */
package bb.gui.eng.ecr;

import bb.common.BB2Part;
import bb.common.EngineeringChangeRequestVO;
import bb.common.PartBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ECRPriorityComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.help.HelpTarget;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWEcrGeneralPane extends JPanel implements UpdateStep, HelpTarget {

    JTextField txtEcrNumber = new DisplayTextField(true);
    PartPKPane txtPart = new PartPKPane();
    JTextField txtPartRev = new DisplayTextField();
    JDatePicker txtDueDate = new JDatePicker();
    JTextField txtEcrDate = new DisplayTextField();
    JTextField txtOriginator = new JTextField();
    PartEditBrowersPane txtPartEditable = new PartEditBrowersPane();

    /**
     * Replaced in the constructor before init runs, so the component placed in the layout is the
     * one whose choices fit the request's status.
     */
    GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "ACCEPTED", "NOT ACCEPTED", "ACCEPTED W/CHANGE"});
    ECRPriorityComboBox txtEcrPriority = new ECRPriorityComboBox(new String[]{"1", "2", "3"});

    JTextArea txtPartDescription = new JTextArea(2, 2);
    private EngineeringChangeRequestVO vo = null;
    double columns[] = {-2.0d, -1.0d, -2.0d, -1.0d, -2.0d, -1.0d};
    double rows[] = {-2.0d, -2.0d, -2.0d, -2.0d, -2.0d, -2.0d};
    TableLayoutEx tablelayout = new TableLayoutEx(columns, rows, 5, 5);

    public UWEcrGeneralPane(EngineeringChangeRequestVO vo) {
        this.vo = vo;
        // A status of "NOT APPROVED" or "CANCELLED", in any letter case, limits the choices to
        // those two. Any other status, such as "OPEN", gets the five open-through-accepted
        // choices. vo is dereferenced here, so a non-null vo is required.
        if (!vo.getStatus().equalsIgnoreCase("NOT APPROVED") && !vo.getStatus().equalsIgnoreCase("CANCELLED")) {
            txtStatus = new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "ACCEPTED", "NOT ACCEPTED", "ACCEPTED W/CHANGE"});
        } else {
            txtStatus = new GeneralStatusComboBox(new String[]{"NOT APPROVED", "CANCELLED"});
        }
        init();
        if (vo != null) {
            // The picker is set only when a due date exists; otherwise it keeps its initial state.
            if (vo.getDueDate() != null) {
                txtDueDate.setSelectedDate(vo.getDueDate());
            }
            txtEcrNumber.setText(vo.getEngineeringChangeRequestNumber());
            txtOriginator.setText(vo.getOriginator());
            txtEcrDate.setText(ClientUtil.getDateLocalString(vo.getEcrDate()));
            // The key is built from the number, type and source in vo; beforeLeave reads the same
            // three back from txtPartEditable.
            BB2Part part = new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
            txtPart.setBB2Part(part);
            PartBasicInfo info = PartActionManager.getPartBasicInfo(part);
            // When the lookup returns no basic info, the description and revision fields stay
            // empty.
            if (part != null && info != null) {
                txtPartDescription.setText(info.getDescription());
                txtPartRev.setText(info.getRevision());
            }
            txtPartEditable.setBB2Part(part);

            txtStatus.setSelectedItem(vo.getStatus());

            txtEcrPriority.setSelectedItem(vo.getEcrPriority());
        }
    }


    public String getHelpKey() {
        // The choice depends on the number's prefix, ignoring case. "ecr-100" gives
        // UpdateEcrGeneral, and any number not starting with ECR gives UpdateMecrGeneral.
        if (vo.getEngineeringChangeRequestNumber().toUpperCase().startsWith("ECR")) {
            return "UpdateEcrGeneral";
        }
        else {
            return "UpdateMecrGeneral";
        }
    }

    private void init() {
        this.setLayout(tablelayout);

        this.add(new JLabel(EngineeringUtil.getString("UWEcrGeneralPane.ECR")), "0,0");
        this.add(txtEcrNumber, "1,0");
        this.add(new JLabel(EngineeringUtil.getString("UWEcrGeneralPane.Status")), "2,0");
        this.add(txtStatus, "3,0");
        this.add(new JLabel(EngineeringUtil.getString("EcrUI.EcrDate")), "4,0");
        this.add(txtEcrDate, "5,0");

        this.add(new JLabel(EngineeringUtil.getString("UWEcrGeneralPane.PartNumber")), "0,1");
        this.add(txtPart, "1,1,1,3");
        this.add(new JLabel(EngineeringUtil.getString("UWEcrGeneralPane.PartRev")), "2,1");
        this.add(txtPartRev, "3,1");
        this.add(new JLabel(EngineeringUtil.getString("UWEcrGeneralPane.DueDate")), "4,1");
        this.add(txtDueDate, "5,1");

        this.add(new JLabel(EngineeringUtil.getString("UWEcrGeneralPane.Originator")), "2,2");
        this.add(txtOriginator, "3,2");
        this.add(new JLabel(EngineeringUtil.getString("UWEcrGeneralPane.ECRPriority")), "4,2");
        this.add(txtEcrPriority, "5,2");


        this.add(new JLabel(EngineeringUtil.getString("UWEcrGeneralPane.PartDescription")), "0,4");
        // The constraint string sets a cell range; the description area covers columns 1 to 5
        // across rows 4 and 5.
        this.add(new JScrollPane(txtPartDescription), "1,4,5,5");
        txtPartDescription.setEditable(false);
        txtPartDescription.setLineWrap(true);

        // txtPart's own children are removed and the editable part browser is put in its centre,
        // so part entry goes through txtPartEditable. That browser is then given the description
        // and revision fields.
        txtPart.removeAll();
        txtPart.add(txtPartEditable, BorderLayout.CENTER);
        txtPartEditable.bindParentComponent(txtPartDescription, txtPartRev);
    }

    void btnPartDescription_actionPerformed(ActionEvent e) {
        CommonUI.showTextArea(txtPartDescription);
    }

    @Override
    public void afterActive() {
    }

    public boolean beforeCancel() {
        int answer = CommonUI.showCancelWarningMessage(this);
        return (answer == JOptionPane.YES_OPTION);
    }

    @Override
    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
    	return EngineeringUtil.getString("UWEcrGeneralPane.Description", vo.getEngineeringChangeRequestNumber());
    }

    public String getTitle() {
        return EngineeringUtil.getString("UWEcrGeneralPane.Title");
    }

    @Override
    public void doHelp() {

    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isFinishable() {
        return true;
    }

    @Override
    public boolean beforeLeave() {
        // An empty due date makes this return false before anything is trimmed or copied, so vo
        // keeps its earlier values.
        if (ClientUtil.isNullString(EngineeringUtil.getString("UWEcnGeneralPane.DueDate"), txtDueDate, this)) {
            return false;
        }
        ClientUtil.trimWindowTextFields(this);
        if (vo != null) {
            vo.setStatus(txtStatus.getSelectedItem().toString());
            vo.setDueDate(txtDueDate.getSelectedDate());
            vo.setOriginator(txtOriginator.getText());
            // Part number, type and source come from txtPartEditable, the component placed for
            // editing, not from txtPart.
            vo.setPartNumber(txtPartEditable.getPartNumber());
            vo.setPartType(txtPartEditable.getPartType());
            vo.setPartFrom(txtPartEditable.getPartFrom());
            vo.setEcrPriority(txtEcrPriority.getSelectedItem().toString());
        }
        return true;
    }
}
