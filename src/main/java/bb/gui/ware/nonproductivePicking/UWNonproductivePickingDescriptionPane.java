/*
 * Edits a picking's public comments and private notes as a wizard step. The constructor loads both
 * text areas from the VO, and beforeLeave writes them back. A null VO leaves the areas empty and
 * skips the write-back.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingVO;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.VerticalLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWNonproductivePickingDescriptionPane extends JPanel implements
		UpdateStep {

	

	private JTextArea txtComments = new JTextArea(3, 3);
	private JTextArea txtPrivateNotes = new JTextArea(3, 3);
	/**
	 * Kept only when non-null; beforeLeave uses it to decide whether to save.
	 */
	private NonproductivePickingVO vo = null;

	public UWNonproductivePickingDescriptionPane(NonproductivePickingVO vo) {
		setLayout(new VerticalLayout());
		add(new JLabel(GeneralUtil.getString("General.CommentsColon")));
		add(new JScrollPane(txtComments));
		add(new JLabel(GeneralUtil.getString("General.PrivateNotesColon")));
		add(new JScrollPane(txtPrivateNotes));
		if (vo != null) {
			this.vo = vo;
			txtComments.setText(vo.getComments());
			txtPrivateNotes.setText(vo.getNotes());
		}
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public boolean beforeLeave() {
		if (vo != null) {
			// Comments and notes are stored under separate VO properties, so the two areas never
			// overwrite each other.
			vo.setComments(txtComments.getText());
			vo.setNotes(txtPrivateNotes.getText());
		}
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
