/*
 * Wizard step that loads the BP, comments and private notes from an on-loan shipper VO into the
 * default description fields and writes the trimmed text back when the step is left.
 */
package bb.gui.ware.shipping;

import bb.common.OnloanShipperVO;
import bb.gui.ClientUtil;
import bb.gui.base.UWDefaultDescriptionPane;

/**
 * UnitWizard Panel showing on-loan Shipper description information.
 */
public class UWOnloanShipperDescriptionPane extends UWDefaultDescriptionPane {
	OnloanShipperVO vo = null;

	/**
	 * 
	 * @param vo
	 *            OnloanShipperVO
	 */
	public UWOnloanShipperDescriptionPane(OnloanShipperVO vo) {
		this.vo = vo;
		if (vo != null) {
			txtBP.setText(vo.getBp());
			// Only the comments go through getStringWithoutNull; BP and private notes are passed
			// to setText as they are.
			txtComments.setText(ClientUtil.getStringWithoutNull(vo.getShipperComments()));
			txtPrivateNotes.setText(vo.getShipperPrivateNotes());
		}
	}

	public boolean beforeLeave() {
		// Trimming before the copy means the VO gets the values without surrounding spaces.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			vo.setBp(txtBP.getText());
			vo.setShipperComments(txtComments.getText());
			vo.setShipperPrivateNotes(txtPrivateNotes.getText());
		}
		return true;
	}

}
