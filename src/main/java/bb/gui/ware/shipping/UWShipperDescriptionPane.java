/*
 * Edits three free-text parts of a shipper as one wizard step: comments, private notes and a BP
 * text. Each is a word-wrapped text area under a label, and the three are stacked in a one-column,
 * three-row grid. setVO loads the text and clears the change flag. The constructor registers the
 * panel for change tracking only after that first load. beforeLeave records whether anything
 * changed, trims the fields and copies the text back into the value object, and callers then read
 * the result through isNeedUpdate.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperVO;
import bb.gui.ClientUtil;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * 
 * Description: For updating shippers
 */

public class UWShipperDescriptionPane extends JPanel implements UpdateStep
{
	
	/**
	 * Set in init to one column and three rows with a 5-pixel vertical gap, so the three sections
	 * share the height equally.
	 */
	GridLayout layout = new GridLayout();
	JPanel commentsPane = new JPanel();
	JPanel bpPane = new JPanel();
	JPanel notesPane = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea txtComments = new JTextArea();
	JTextArea txtPrivateNotes = new JTextArea();
	JScrollPane jScrollPane2 = new JScrollPane();
	JLabel jLabel2 = new JLabel();
	JTextArea txtBP = new JTextArea();
	JScrollPane jScrollPane3 = new JScrollPane();
	JLabel jLabel3 = new JLabel();
	
	ShipperVO vo = null;

	/**
	 * Set only by beforeLeave from the change tracker and reset to false on every setVO, so it
	 * reflects edits since the last load.
	 */
	private boolean needUpdate = false;
	public UWShipperDescriptionPane(ShipperVO vo){
		init();
		setVO(vo);
		ClientUtil.addChangeLisetener(this);
	}
	
	public void setVO(ShipperVO vo){
		this.vo = vo;
		needUpdate = false;
		if(vo != null){
			// BP text is set as returned, while comments and private notes pass through
			// getStringWithoutNull first.
			txtBP.setText(vo.getBp());
			txtComments.setText(
					ClientUtil.getStringWithoutNull(vo.getShipperComments()));
			txtPrivateNotes.setText(ClientUtil.getStringWithoutNull(
					vo.getShipperPrivateNotes()));
		}
	}
	
	private void init(){
        layout.setColumns(1);
        layout.setRows(3);
        layout.setVgap(5);
        this.setLayout(layout);
        bpPane.setLayout(borderLayout1);
        notesPane.setLayout(borderLayout2);
        commentsPane.setLayout(borderLayout3);
        // Each section keeps a 5-pixel gap between its label and its scrolling text area.
        borderLayout3.setVgap(5);
        borderLayout2.setVgap(5);
        borderLayout1.setVgap(5);
        jLabel1.setText(
        		WareHouseUtil.getString("UWShipperDescriptionPane.Comments")); //$NON-NLS-1$
        txtComments.setText(""); //$NON-NLS-1$
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtPrivateNotes.setLineWrap(true);
        txtPrivateNotes.setWrapStyleWord(true);
        txtPrivateNotes.setText(""); //$NON-NLS-1$
        jLabel2.setText(WareHouseUtil.getString(
        		"UWShipperDescriptionPane.PrivateNotes")); //$NON-NLS-1$
        txtBP.setLineWrap(true);
        txtBP.setWrapStyleWord(true);
        txtBP.setText(""); //$NON-NLS-1$
        jLabel3.setText(WareHouseUtil.getString("UWShipperDescriptionPane.BP")); //$NON-NLS-1$
        // The order of these add calls fixes the top-to-bottom order in the grid: comments, then
        // private notes, then BP.
        this.add(commentsPane, null);
        commentsPane.add(jLabel1, BorderLayout.NORTH);
        commentsPane.add(jScrollPane1, BorderLayout.CENTER);
        // Text areas are added to the scroll pane's viewport so long text scrolls inside its third
        // of the panel.
        jScrollPane1.getViewport().add(txtComments, null);
        this.add(notesPane, null);
        notesPane.add(jScrollPane2, BorderLayout.CENTER);
        notesPane.add(jLabel2, BorderLayout.NORTH);
        jScrollPane2.getViewport().add(txtPrivateNotes, null);
        this.add(bpPane, null);
        bpPane.add(jScrollPane3, BorderLayout.CENTER);
        bpPane.add(jLabel3, BorderLayout.NORTH);
        jScrollPane3.getViewport().add(txtBP, null);
	}

	public void afterActive() {
		
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return WareHouseUtil.getString(
				"UWShipperDescriptionPane.Description",vo.getShipperNumber());
	}

	public String getTitle() {
		return WareHouseUtil.getString("UWShipperDescriptionPane.ReturnText");
	}

	public void doHelp() {
		
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		// Change detection runs before trimming, so it compares the text as typed.
		needUpdate = ClientUtil.isChanged(this);
		ClientUtil.trimWindowTextFields( this ) ;
		if( vo != null ){
			// Stores the trimmed text; with a null vo the step still returns true and stores
			// nothing.
			vo.setBp(txtBP.getText());
			vo.setShipperComments(txtComments.getText());
			vo.setShipperPrivateNotes(txtPrivateNotes.getText());
		}
		return true;
	}
	/**
	 * @return needUpdate whether the fields were changed when leaving this step
	 */
	public boolean isNeedUpdate() {
		return needUpdate;
	}

}
