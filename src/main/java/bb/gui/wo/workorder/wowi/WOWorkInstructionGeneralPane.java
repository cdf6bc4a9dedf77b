/*
 * Shows the general fields of a work order work instruction as label and value pairs in a
 * ten-column, six-row table. The editable flag is fixed at construction. When it is true, a status
 * combo box and a date picker replace the display fields, and the revision and comment become
 * editable. setVO must be called before getVO: it stores the VO, fills every field, looks up part
 * info for the description and revision, and marks a work instruction revision that differs from
 * the part revision in red. getVO trims the text fields and writes revision, effective date,
 * status and comment back into that same VO.
 */
package bb.gui.wo.workorder.wowi;

import bb.common.BB2Part;
import bb.common.PartBasicInfo;
import bb.common.WorkOrderWorkInstructionVO;
import bb.gui.ClientUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.WOBrowserPane;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/*
 * This class is for showing General Properties
 * for Work Order Work Instruction
 *
 */
public class WOWorkInstructionGeneralPane
	extends JPanel {

	private StatusTextField txtWIStatus = new StatusTextField();
	private PartPKPane txtPart = new PartPKPane();
	private DisplayTextField txtAuthor = new DisplayTextField();
	private DisplayTextField txtPartRevision = new DisplayTextField();
	private DisplayTextField txtApproved = new DisplayTextField();
	private DisplayTextField txtWIRevision = new DisplayTextField();
	private DisplayTextField txtApprovedBy = new DisplayTextField();
	private DisplayTextField txtPartDescription = new DisplayTextField();	
	private WOBrowserPane txtWO = new WOBrowserPane();
	private DisplayTextField txtWOStartTime = new DisplayTextField();
	private DisplayTextField txtWOEndTime = new DisplayTextField();
	private DisplayTextField txtWOItem = new DisplayTextField();
	private DisplayTextField txtWOIQty = new DisplayTextField();
	private DisplayTextField txtEffectiveDate = new DisplayTextField();
	private DisplayTextField txtProofreader = new DisplayTextField();
	private DisplayTextField txtWI = new DisplayTextField();

	/**
	 * Fixed status choices offered when editable; setVO selects the VO's status in this box.
	 */
	private GeneralStatusComboBox txtEditWIStatus = new GeneralStatusComboBox(new String[]{"NOT APPROVED"
			,"APPROVED"
			,"HOLD"
			,"DO NOT USE"
	});
	private JDatePicker txtEditEffectiveDate = new JDatePicker();

	private WorkOrderWorkInstructionVO vo = null;
	private DisplayTextField txtDescription = new DisplayTextField();
	private JTextArea txtComment = new JTextArea();
    private JScrollPane commentPane = new JScrollPane();
    private JLabel lbComment = new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Comment"));

	/**
	 * Kept so setVO can decide whether to show the comment area.
	 */
	private boolean editable = false;

    /**
     * Constructor
     */
	public WOWorkInstructionGeneralPane(boolean editable) {
		init(editable);
	}//end of WOWorkInstructionGeneralPane(boolean editable)

	private void init(boolean editable){
		this.editable = editable;
		// The WI revision is the only display field made editable, and getVO reads it back.
		txtWIRevision.setEditable(editable);
		this.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("WorkInstructionGeneralPane.GeneralInformation"),new Insets(3, 10, 5, 10)));
		// -2.0 = preferred size, -1.0 = fill
		this.setLayout(new TableLayoutEx(new double[]
											 {
												-2.0,
												-1.0,
												-2.0,
												-1.0,
												-2.0,
												-1.0,
												-2.0,
												-1.0,
												-2.0,
												-1.0
											 },
											 new double[]{
												-2.0,
												-2.0,
												-2.0,
												-2.0,
												-2.0,
												-2.0
											 },
											 5,
											 5));
		
		// Constraints read "column,row", so even columns hold labels and odd columns hold values.
		this.add(new JLabel(ManufacturingUtil.getString("WOWorkInstructionGeneralPane.WO")), "0,0");
		this.add(txtWO, "1,0");
		this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Part")), "2,0");
		this.add(txtPart, "3,0");
		this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.WIStatus")), "4,0");
		this.add(editable ? txtEditWIStatus : txtWIStatus, "5,0");
		this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Approved")), "6,0");
		this.add(txtApproved, "7,0");
		this.add(new JLabel(ManufacturingUtil.getString("WOWorkInstructionGeneralPane.WOStartTime")), "8,0");
		this.add(txtWOStartTime, "9,0");

		this.add(new JLabel(ManufacturingUtil.getString("WOWorkInstructionGeneralPane.Item")), "0,1");
		this.add(txtWOItem, "1,1");
		this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.PartRevision")), "2,1");
		this.add(txtPartRevision, "3,1"); 
		this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.WIRevision")), "4,1");
		this.add(txtWIRevision, "5,1");
		this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Approvedby")), "6,1");
		this.add(txtApprovedBy, "7,1");
		this.add(new JLabel(ManufacturingUtil.getString("WOWorkInstructionGeneralPane.WORequiredTime")), "8,1");
		this.add(txtWOEndTime, "9,1");

		this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.WI")), "0,2");
		this.add(txtWI, "1,2");
		this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Proofreader")), "2,2");
		this.add(txtProofreader, "3,2");
		this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.EffectiveDate")), "4,2");
		this.add(editable ? txtEditEffectiveDate : txtEffectiveDate, "5,2");
		this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Author")), "6,2");
		this.add(txtAuthor, "7,2");
		this.add(new JLabel(ManufacturingUtil.getString("WOWorkInstructionGeneralPane.lbWOIQty" )), "8,2");
		this.add(txtWOIQty, "9,2");

		this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.PartDescription")), "0,3");
		// "1,3,9,3" spans from column 1 to column 9 on row 3, giving the description the full
		// width.
		this.add(txtPartDescription, "1,3,9,3");
		this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Description")), "0,4");
		this.add(txtDescription, "1,4,9,4");
		
		// The l,t flags align the label to the left and top of its cell beside the multi-line
		// comment.
		this.add(lbComment,"0,5,l,t");		
        commentPane.getViewport().add(txtComment);
		this.add(commentPane, "1,5,9,5");
		txtComment.setEditable(editable);
	}

	public void setVO(WorkOrderWorkInstructionVO vo) {
		this.vo = vo;
		// The part is rebuilt from number, type and source so its basic info can be looked up.
		BB2Part part = new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
		txtPart.setBB2Part(part);

		// With no info, the description and part revision stay blank and the revision comparison
		// is skipped.
		PartBasicInfo info = PartActionManager.getPartBasicInfo(part);
		if (info != null) {
			txtPartDescription.setText(info.getDescription());
			txtPartRevision.setText(info.getRevision());
			// The comparison ignores case, so WI revision "b" against part revision "B" stays in
			// the default color, while "B" against "C" turns red.
			if (!vo.getWorkInstructionRev().equalsIgnoreCase(info.getRevision())) {
				txtWIRevision.setForeground(Color.RED);
			}
		}

		txtWIRevision.setText(vo.getWorkInstructionRev());
		txtApproved.setText(ClientUtil.getTimeLocalString(vo.getApproved(), false));
		txtApprovedBy.setText(vo.getApprovedBy());
		txtAuthor.setText(vo.getAuthor());
		txtWIStatus.setText(vo.getStatus());
		txtWO.setText(vo.getPk().getWorkOrderNumber());
		txtWOItem.setText(vo.getPk().getWorkOrderItemNumber());
		txtWOStartTime.setText(ClientUtil.getDateLocalString(vo.getWoStartDate()));
		txtWOEndTime.setText(ClientUtil.getDateLocalString(vo.getWoRequireDate()));
		txtWOIQty.setText(vo.getQty());
		// Combines set id and part number, so set id 12 with part ABC shows "WI12.ABC".
		txtWI.setText("WI" + vo.getSetId() + "." + vo.getPartNumber());
		txtEffectiveDate.setText(vo.getEffectiveDate());
		txtProofreader.setText(vo.getProofreader());
		// The edit widgets are filled even in read-only mode, so getVO reads back the VO's own
		// status and date when nothing was edited.
		txtEditWIStatus.setSelectedItem(vo.getStatus());
		txtEditEffectiveDate.setSelectedDate(vo.getEffectiveDate());
		txtDescription.setText(vo.getDescription());

        // Editable panes always show the comment at three rows. A read-only pane shows a non-null
        // comment and sets three rows only when it already spans at least three lines. A one-line
        // comment keeps its natural height. With no comment and read-only, both the label and the
        // scroll pane are removed.
        if( (editable || ClientUtil.isNullObject(vo.getComment()) == false)){
    		txtComment.setText(vo.getComment());
            if( (editable || txtComment.getLineCount() >= 3)){
                txtComment.setRows(3);
            }
        }else{
            this.remove(commentPane);
            this.remove(lbComment);
        }
	}

	/**
	 * Writes into the VO passed to setVO, so calling this first throws NullPointerException, and
	 * it returns true in every case that gets that far.
	 */
	public boolean getVO() {
		// Trimming first means the revision and comment are stored without surrounding spaces.
		ClientUtil.trimWindowTextFields(this);
		vo.setWorkInstructionRev(txtWIRevision.getText());
		vo.setEffectiveDate(txtEditEffectiveDate.getSelectedDate());
		// The string concatenation turns a null selection into the text "null" rather than a null
		// status.
		vo.setStatus("" + txtEditWIStatus.getSelectedItem());
		vo.setComment(txtComment.getText());
		return true;
	}

}
