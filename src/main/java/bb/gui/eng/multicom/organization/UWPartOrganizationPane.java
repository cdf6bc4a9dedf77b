/*
 * Update-wizard step that wraps a general organization pane, built with the argument 1, for one
 * engineering group record. The step will not let the user move on while the organization id field
 * is blank.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupVO;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;

public class UWPartOrganizationPane extends UpdateStepPane {

	private PartOrganizationGeneralPane pane = new PartOrganizationGeneralPane(1);
	
	public UWPartOrganizationPane(EngGroupVO vo) {
		
		setLayout(new BorderLayout());
		add(pane,BorderLayout.CENTER);
		pane.setVO(vo);
		
	}
	
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		pane.getVO();
		if (ClientUtil.isNullString(
			EngineeringUtil.getString("PartOrganizationGeneralPane.OrganizationId"),pane.txtId,this)) {
			return false;
		}
		return true;
	}		
	
}
