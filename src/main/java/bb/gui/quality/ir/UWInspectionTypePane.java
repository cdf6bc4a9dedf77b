/*
 * Shows one inspection type's name and note in a labelled form and, as an UpdateStep, copies the
 * edited text back into the InspectionTypeVO when the step is left.
 */
package bb.gui.quality.ir;

import bb.common.InspectionTypeVO;
import bb.gui.ClientUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;


public class UWInspectionTypePane extends JPanel implements UpdateStep {
	private InspectionTypeVO vo = null;
	private JPanel centerPane = new JPanel(new TableLayout());
	private JTextField txtType = new DisplayTextField();
	private JTextArea txtNote = new JTextArea();
	private JLabel lbType = new JLabel(QualityUtil.getString("InspectionTypeUI.InspectionType"));
	/**
	 * Builds no components and leaves vo null; a later setVO only fills fields and does not add
	 * them to the panel.
	 */
	public UWInspectionTypePane() {
	};

	public UWInspectionTypePane(InspectionTypeVO vo) {
		this.init();
		this.setVO(vo);
	}

	public void setVO(InspectionTypeVO vo) {
		// A null argument is ignored, which keeps whatever vo and field text were there before.
		if (vo != null) {
			this.vo = vo;
			txtType.setText(vo.getInspectionType());
			txtNote.setText(vo.getNote());
		}
	}

	private void init() {

		centerPane.add(lbType);
		centerPane.add(txtType);
		centerPane.add(new JLabel(QualityUtil.getString("InspectionTypeUI.Note")));
		centerPane.add(txtNote);
		centerPane.add(new JScrollPane(txtNote));
		txtNote.setRows(3);
		this.setLayout(new BorderLayout());
		this.add(centerPane, BorderLayout.CENTER);

	}

	@Override
	public void afterActive() {

	}

	@Override
	public boolean beforeFinish() {
		return true;
	}

	@Override
	public boolean beforeLeave() {
		// When the required-field check flags the type field, the step stays and vo is left
		// unchanged.
		if (ClientUtil.isNullString(
				QualityUtil.getString("InspectionTypeUI.InspectionType"),
				txtType, this)) {
			return false;
		}
		vo.setInspectionType(txtType.getText());
		vo.setNote(txtNote.getText());
		return true;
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
}
