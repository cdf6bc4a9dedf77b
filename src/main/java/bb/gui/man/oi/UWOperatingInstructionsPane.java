/*
 * An update-wizard step that stacks three operating-instruction sub-panes vertically: general,
 * content and result. It fills them from one OperatingInstructionsVO. The constructor sets
 * editability from permissions, then adjusts it by status, then lays out the panes and loads the
 * VO. Leaving the step trims every text field and succeeds only if all three panes accept their
 * getVO.
 */
package bb.gui.man.oi;

import bb.common.OperatingInstructionsVO;
import bb.gui.ClientUtil;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.UpdateStepPane;
import bb.gui.swing.VerticalLayout;

import java.awt.Color;

public class UWOperatingInstructionsPane extends UpdateStepPane{
	private OperatingInstructionsGeneralPane generalPane = new OperatingInstructionsGeneralPane(true);
	private OperatingInstructionContentPane contentPane = new OperatingInstructionContentPane(true);
	private OperatingInstructionsResultPane resultPane = new OperatingInstructionsResultPane(true,null);
	
	
	public UWOperatingInstructionsPane(OperatingInstructionsVO vo,OperatingInstructionAction oAction) {
		this.setEnabled(false);
		generalPane.setEditable(PermissionPanel.containPermission("ADD_OPERATING_INSTRUCTION"));
		contentPane.setEditable(PermissionPanel.containPermission("EDIT_OPERATING_INSTRUCTION"));	
		resultPane.setEditable(PermissionPanel.containPermission("UPDATE_INSPECTION_REPORT"));	
		// The status comparison ignores case. In any other status the general and content panes
		// become editable whatever the permission checks above decided. In both branches the two
		// sign buttons are hidden.
		if("FINISHINSPECTION".equalsIgnoreCase(vo.getStatus())){
			contentPane.txtRelatedInspectorSign.btnSign.setVisible(false);
			contentPane.txtStaffSign.btnSign.setVisible(false);
		}else{
			generalPane.setEditable(true);
			contentPane.setEditable(true);
			contentPane.txtOperatingProcessNotes.setBackground(Color.WHITE);
			contentPane.txtOperatingProcessRecord.setBackground(Color.WHITE);


			contentPane.txtRelatedInspectorSign.btnSign.setVisible(false);
			contentPane.txtStaffSign.btnSign.setVisible(false);
		}
		
		init();
		generalPane.setVO(vo);
		contentPane.setVO(vo,oAction);
		resultPane.setVO(vo);
	}
	
	private void init(){
	    this.setLayout(new VerticalLayout(10));

	    add(generalPane);
	    add(contentPane);
	    add(resultPane);
	    
	}

	@Override
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		// The && chain stops at the first pane that refuses, so later panes' getVO is not called
		// in that case.
		if(generalPane.getVO() &&
				contentPane.getVO() &&
				resultPane.getVO()){
			return true;
		}
		return false;
	}

	
}
