/*
 * Panel for the operating section of an instruction, where setVO and getVO work as a load and save
 * pair. setVO fills the fields and remembers both the instruction object and the workflow action.
 * getVO later checks the input against that action and writes the two text areas back into the
 * same object. The editable flag, set at construction or later, decides whether those areas accept
 * input and whether their text is written back. Staff, dates and signs are only displayed.
 */
package bb.gui.man.oi;

import bb.common.OperatingInstructionsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The operating part of an operating instruction: who operates it and when, the process notes
 * and record, and the signs of the staff and of the related inspector.
 */
public class OperatingInstructionContentPane extends JPanel {

	DisplayTextField txtStaff = new DisplayTextField();
	DisplayTextField txtStartDate = new DisplayTextField();
	DisplayTextField txtEndDate = new DisplayTextField();
	JTextArea txtOperatingProcessNotes = new JTextArea(3, 20);
	JTextArea txtOperatingProcessRecord = new JTextArea(3, 20);
	SignPane txtStaffSign = new SignPane();
	SignPane txtRelatedInspectorSign = new SignPane();
	/**
	 * Kept by setEditable so that getVO writes back only text the user could change.
	 */
	private boolean editable = false;
	private OperatingInstructionsVO vo = null;
	private OperatingInstructionAction action = null;

	public OperatingInstructionContentPane(boolean editable) {
		init();
		setEditable(editable);
	}

	private void init() {
		setLayout(new BorderLayout());
		setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("OperatingInstructionContentPane.Title")));
		JPanel pane = new JPanel(new TableLayout(10, 5, true));
		pane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionContentPane.Staff")));
		pane.add(txtStaff);
		pane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionContentPane.StartDate")));
		pane.add(txtStartDate);
		pane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionContentPane.EndDate")));
		pane.add(txtEndDate);
		pane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionContentPane.StaffSign")));
		pane.add(txtStaffSign);
		pane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionContentPane.RelatedInspectorSign")));
		pane.add(txtRelatedInspectorSign);
		pane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionContentPane.OperatingProcessNotes")));
		pane.add(new JScrollPane(txtOperatingProcessNotes));
		pane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionContentPane.OperatingProcessRecord")));
		pane.add(new JScrollPane(txtOperatingProcessRecord));
		txtOperatingProcessNotes.setLineWrap(true);
		txtOperatingProcessRecord.setLineWrap(true);
		add(pane, BorderLayout.CENTER);
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		txtOperatingProcessNotes.setEditable(editable);
		txtOperatingProcessRecord.setEditable(editable);
		// Editable areas get a white background. Read-only ones take the panel's own background so
		// they look like display text.
		Color background = editable ? Color.WHITE : getBackground();
		txtOperatingProcessNotes.setBackground(background);
		txtOperatingProcessRecord.setBackground(background);
	}

	public void setVO(OperatingInstructionsVO vo) {
		setVO(vo, null);
	}

	/**
	 * Shows the instruction; the action is the workflow step it is edited for, null when it is
	 * only shown or edited.
	 */
	public void setVO(OperatingInstructionsVO vo, OperatingInstructionAction action) {
		// Both are stored before the null check, so a null instruction also clears the remembered
		// action and turns getVO into a no-op.
		this.vo = vo;
		this.action = action;
		if (vo == null) {
			return;
		}
		// Staff, dates and signs are display-only, and getVO never reads them back.
		txtStaff.setText(vo.getStaff());
		txtStartDate.setText(ClientUtil.getDateLocalString(vo.getStartDate()));
		txtEndDate.setText(ClientUtil.getDateLocalString(vo.getEndDate()));
		txtStaffSign.setText(vo.getStaffSign());
		txtRelatedInspectorSign.setText(vo.getRelatedInspectorSign());
		txtOperatingProcessNotes.setText(vo.getOperatingProcessNotes());
		txtOperatingProcessRecord.setText(vo.getOperatingProcessRecord());
	}

	/**
	 * Writes the edited notes and record back to the instruction. Finishing the operating needs a
	 * process record; without one the user is told and false is returned.
	 */
	public boolean getVO() {
		// With nothing loaded there is nothing to check or save, and this counts as success.
		if (vo == null) {
			return true;
		}
		// The record check applies only to the finish-operating step and runs whether or not the
		// pane is editable. When it fails, focus moves to the record field and nothing is written.
		if (action instanceof OperatingInstructionAction.FinishOperatingInspection
				&& ClientUtil.isNullObject(txtOperatingProcessRecord.getText().trim())) {
			CommonUI.showMessage(this, ManufacturingUtil.getString("OperatingInstructionContentPane.RecordRequired"));
			txtOperatingProcessRecord.requestFocus();
			return false;
		}
		// In read-only mode the instruction object is left untouched, so text set in the areas is
		// not copied back.
		if (editable) {
			vo.setOperatingProcessNotes(txtOperatingProcessNotes.getText());
			vo.setOperatingProcessRecord(txtOperatingProcessRecord.getText());
		}
		return true;
	}
}
