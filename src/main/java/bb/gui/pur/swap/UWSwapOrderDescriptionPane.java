/*
 * Wizard step for editing a swap order's comments and private notes. The constructor loads both
 * texts from the order, and beforeLeave writes them back into the same order object when the step
 * is left. With a null order the text areas stay empty and nothing is written. The step never
 * blocks finishing, cancelling or leaving.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderVO;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.VerticalLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWSwapOrderDescriptionPane extends JPanel implements UpdateStep{
	private JTextArea txtComments = new JTextArea(3, 3);
	private JTextArea txtPrivateNotes = new JTextArea(3, 3);
	/**
	 * The order being edited; it stays null when none was passed, and then edits are not kept.
	 */
	private SwapOrderVO vo = null;

	public UWSwapOrderDescriptionPane(SwapOrderVO vo){
		// VerticalLayout stacks each label directly above its scrollable text area.
		this.setLayout(new VerticalLayout());
		
		add(new JLabel(GeneralUtil.getString("General.CommentsColon")));
		add(new JScrollPane(txtComments));
		
		add(new JLabel(GeneralUtil.getString("General.PrivateNotesColon")));
		add(new JScrollPane(txtPrivateNotes));
		
		if(vo != null){
			this.vo = vo;
			txtComments.setText(vo.getComments());
			txtPrivateNotes.setText(vo.getNotes());
		}
	}
	
	public void afterActive() {}

	public boolean beforeFinish() {
		return true;
	}

	public boolean beforeLeave() {
		// Copies both text areas back into the order and returns true, so the wizard can always
		// move on.
		if(vo != null){
			vo.setComments(txtComments.getText());
			vo.setNotes(txtPrivateNotes.getText());
		}
		return true;
	}

	public void doHelp() {}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

}
