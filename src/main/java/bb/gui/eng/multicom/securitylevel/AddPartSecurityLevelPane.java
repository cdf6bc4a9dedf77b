/*
 * Content pane for the add-security-level dialog. add() reads the typed level, rejects it if the
 * id is empty, longer than one character, or already on the server, and otherwise creates it on
 * the server. It then clears the shared level cache so combo boxes and panes reload it. After a
 * successful add, getFollowingUI opens the edit window for the same id.
 */
package bb.gui.eng.multicom.securitylevel;

import bb.common.PartSecurityLevelVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;

import java.awt.BorderLayout;

import javax.swing.JTextField;

public class AddPartSecurityLevelPane extends AddActionPane {

	private PartSecurityGeneralPane 	pane 
									= new PartSecurityGeneralPane(PartSecurityGeneralPane.ADDUI);
		
	public AddPartSecurityLevelPane() {
		
		setLayout(new BorderLayout());
		add(pane,BorderLayout.CENTER);
		
	}	
	
	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		PartSecurityLevelVO vo = pane.getVO();
		
		if (ClientUtil.isNullString(
			CompanySettingsUtil.getString("AddSecurityLevelUI.LevelId"),pane.txtLevelId,this)) {
			return false;
		} 
		// The id comes from the field text via getVO, so "A" passes this check and "AB" is
		// rejected.
		if (vo.getLevelId().length()>1)	{
			ClientUtil.showMessage(this, EngineeringUtil.getString("AddSecurityLevelUI.Length"));
			pane.txtLevelId.requestFocus();
			return false;
		}				
		// The server lookup by id returns non-null only when the level already exists, and in that
		// case the duplicate is refused.
		if (	EngServerActionManager.getInstance().getPartSecurityLevelByPk(vo.getLevelId())
				!= null) {
			ClientUtil.showMessage(this,
				CompanySettingsUtil.getString("AddSecurityLevelUI.LevelIDExist",pane.txtLevelId.getText()));
			pane.txtLevelId.requestFocus();
			return false;
		}	
		
		EngServerActionManager.getInstance().addPartSecurityLevel(vo);
		// Clearing the cache makes the next getPartSecurityLevels call fetch the list again, so
		// the new level appears there.
		PartSecurityLevelActionManger.clearCache();
		return true;
	}
	
	public ClientUI getFollowingUI() throws Exception {
		return PartSecurityLevelActionManger.creatEditUI(this,pane.txtLevelId.getText());
	}
	
	/**
	 * Gives outside code access to the id field, for example to focus it or read it.
	 */
	public JTextField getTxtLevelId() {
		return pane.txtLevelId;
	}
	
}
