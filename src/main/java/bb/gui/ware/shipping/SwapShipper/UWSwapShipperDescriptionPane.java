/*
 * A wizard step for editing a swap shipper's comments and private notes in two scrolling text
 * areas. The constructor loads both values from the record, showing null as empty text, and
 * beforeLeave writes the text back to that same record. When the pane is built with a null record,
 * nothing is loaded and nothing is saved.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.SwapShipperVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.VerticalLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWSwapShipperDescriptionPane extends JPanel implements UpdateStep {
	private SwapShipperVO vo = null;
	/**
	 * The areas are created with 3 rows and 3 columns as their preferred size; the scroll panes
	 * around them handle longer text.
	 */
	private JTextArea txtShipperComments = new JTextArea(3, 3);
	private JTextArea txtShipperPrivateNotes = new JTextArea(3, 3);

	public UWSwapShipperDescriptionPane(SwapShipperVO vo) {
		this.setLayout(new VerticalLayout());
		this.add(new JLabel(GeneralUtil.getString("General.CommentsColon")));
		this.add(new JScrollPane(txtShipperComments));
		this.add(new JLabel(GeneralUtil
				.getString("General.PrivateNotesColon")));
		this.add(new JScrollPane(txtShipperPrivateNotes));

		if (vo != null) {
			this.vo = vo;
			txtShipperComments.setText(ClientUtil.getStringWithoutNull(vo.getComments()));
			txtShipperPrivateNotes.setText(ClientUtil.getStringWithoutNull(vo.getNotes()));
		}
	}

	
	/**
	 * Always returns true, so leaving is never blocked. An area left empty stores an empty string,
	 * not null.
	 */
	public boolean beforeLeave() {
		if (vo != null) {
			vo.setComments(txtShipperComments.getText());
			vo.setNotes(txtShipperPrivateNotes.getText());
		}
		return true;
	}

	
	public boolean beforeFinish() {
		return true;
	}

	
	public void afterActive() {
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
