/*
 * Raises a work-instruction request for change from a time card. The form is prefilled with the
 * card's part number and sequence, and add requires a work instruction number, a sequence and a
 * description. doRFC then builds the request, sends it to the server and opens the created request
 * in a new main-window tab. Part type and work center come from the time card, not from the form,
 * while the originator and date come from the current session and clock. No following UI is
 * returned, since the tab has already been opened.
 */
package bb.gui.man.timecard;

import bb.common.BB2TimeFactory;
import bb.common.WorkInstructionRequestForChangeVO;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkOrderTimeCardVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.wi.WorkInstructionRfcActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class TimeCardAddRFCPane extends AddActionPane {

	TableLayout layout = new TableLayout();
	JLabel lbWINumber = new JLabel();
	JLabel lbSequence = new JLabel();
	JLabel lbDescription = new JLabel();

	JTextField txtSetId = new JTextField();
	PartTypeComboBox txtPartType = new PartTypeComboBox();
	PartFromComboBox txtPartFrom = new PartFromComboBox();
	JTextField txtWiNumber = new JTextField();
	JTextField txtSequence = new JTextField();
	/**
	 * The text area is five rows tall; its scroll pane is what is placed in the layout and gets
	 * focus when the description is blank.
	 */
	JTextArea txtDesChange = new JTextArea(null, null, 5, 0);
	JScrollPane jsDesChange = new JScrollPane(txtDesChange);

	String wiNumber = null;
	String partType;
	String partFrom;
	String setId;
	String sequence = null;
	String desChange = null;
	WorkOrderTimeCardVO vo;
	WorkInstructionSequenceVO WISeqVo;

	/**
	 * setData runs before init, but init only labels and places the fields, so the prefilled text
	 * set here stays in place.
	 */
	public TimeCardAddRFCPane(WorkOrderTimeCardVO vo) {
		setData(vo);
		init();
	}

	private void init() {
		lbWINumber.setText(ManufacturingUtil.getString("TimeCardAddRFCPane.WINumber"));
		lbSequence.setText(ManufacturingUtil.getString("TimeCardAddRFCPane.Sequence"));
		lbDescription.setText(ManufacturingUtil.getString("TimeCardAddRFCPane.DescriptionofChange"));

		setLayout(layout);
		txtWiNumber.setPreferredSize(new Dimension(120, 22));
		txtSequence.setPreferredSize(new Dimension(120, 22));

		// Only number and sequence are marked as required, although add also rejects a blank
		// description.
		ClientUtil.setRequisiteLabel(new JLabel[] { lbWINumber, lbSequence });

		add(lbWINumber);
		add(txtWiNumber);
		add(lbSequence);
		add(txtSequence);
		add(lbDescription);
		add(jsDesChange);
	}

	public void setData(WorkOrderTimeCardVO vo) {
		this.vo = vo;
		WISeqVo = new WorkInstructionSequenceVO();
		// A null card leaves both fields empty for the user to fill in.
		if (vo != null) {
			txtWiNumber.setText(vo.getPartNumber());
			txtSequence.setText(vo.getWorkInsctructionSequence());
		}
	}

	public boolean add() {
		wiNumber = txtWiNumber.getText().trim();
		sequence = txtSequence.getText().trim();
		desChange = txtDesChange.getText().trim();
		partType = txtPartType.getSelectedItem().toString();
		partFrom = txtPartFrom.getSelectedItem().toString();
		setId = txtSetId.getText().trim();

		// The checks run in form order and stop at the first blank field, moving focus to it.
		if (wiNumber == null || wiNumber.length() == 0) {
			CommonUI.showMessage(this, ManufacturingUtil.getString("TimeCardAddRFCPane.PleaseinputWorkInstructionNumber"));
			txtWiNumber.requestFocus();
			return false;
		}
		if (sequence == null || sequence.length() == 0) {
			CommonUI.showMessage(this, ManufacturingUtil.getString("TimeCardAddRFCPane.PleaseinputSequence"));
			txtSequence.requestFocus();
			return false;
		}
		if (desChange == null || desChange.length() == 0) {
			CommonUI.showMessage(this, ManufacturingUtil.getString("TimeCardAddRFCPane.PleaseinputDescriptionofChange"));
			jsDesChange.requestFocus();
			return false;
		}

		// The add counts as done only when doRFC reports that the server accepted the request.
		return doRFC(vo);
	}

	/**
	 * Builds the request from the validated form text plus the card's part type and work center,
	 * and stamps it with the logged-in user name and the current time. A ServerActionException is
	 * shown to the user and turned into false, so the add dialog stays open.
	 */
	protected boolean doRFC(WorkOrderTimeCardVO vo) {
		WorkInstructionRequestForChangeVO voo = new WorkInstructionRequestForChangeVO();
		voo.setPartNumber(wiNumber);
		voo.setOriginator(ClientContext.getUserName());
		voo.setOriginatedDate(BB2TimeFactory.getBB2Time());
		voo.setPartType(vo.getPartType());
		voo.setWorkCenterId(vo.getWorkCenter());
		voo.setWiSequence(sequence);
		voo.setDescriptionOfChange(desChange);

		WorkInstructionRequestForChangeVO result = null;
		try {
			result = ManServerActionManager.getInstance().addRFC(voo);
			// The server's returned copy carries the newly assigned request number, which is used
			// to open its update screen.
			ClientUI ui = WorkInstructionRfcActionManager.createUpdateUI(this, result.getRfcNumber());

			AbstractMainUI.getInstance().showTab(ui);
			return true;
		} catch (ServerActionException ex) {
			ClientUtil.showException(ex);
			return false;
		}
	}

	/**
	 * Null because doRFC has already opened the created request in its own tab.
	 */
	public ClientUI getFollowingUI() throws Exception {
		return null;
	}

}
