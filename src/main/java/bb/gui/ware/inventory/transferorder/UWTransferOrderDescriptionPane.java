/*
 * Lets the user edit a transfer order's comments and private notes as one step of a multi-step
 * editor. The constructor fills two text areas from the order, and beforeLeave writes the edited
 * text back into that same order object. With a null order the areas start empty and nothing is
 * written back.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderVO;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.VerticalLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWTransferOrderDescriptionPane extends JPanel implements UpdateStep{

	JTextArea txtComments = new JTextArea(3,3);
	JTextArea txtPrivateNotes = new JTextArea(3,3);
	 TransferOrderVO vo = null;
	public UWTransferOrderDescriptionPane(TransferOrderVO vo){
		this.setLayout(new VerticalLayout());
		add(new JLabel(GeneralUtil.getString("General.CommentsColon")));
		add(new JScrollPane(txtComments));
		add(new JLabel(GeneralUtil.getString("General.PrivateNotesColon")));
		add(new JScrollPane(txtPrivateNotes));
		if(vo != null){
			this.vo = vo;
			txtComments.setText(vo.getComments());
			txtPrivateNotes.setText(vo.getPrivateNotes());
		}
	}
	@Override
	public boolean beforeFinish() {
		return true;
	}

	@Override
	public boolean beforeLeave() {
		 // Needed because a pane built without an order has nothing to write into; the step still
		 // reports success so navigation goes on.
		 if(vo != null){
			 vo.setComments(txtComments.getText());
			 vo.setPrivateNotes(txtPrivateNotes.getText());
		 }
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

	@Override
	public void afterActive() {
		
	}

}
