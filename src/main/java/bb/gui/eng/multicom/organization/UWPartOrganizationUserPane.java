/*
 * Update-wizard step for an engineering group user. The constructor copies the record into three
 * display fields and a comment area. beforeLeave writes the field values back into that same
 * record under a newly built key, so the record passed in must not be null if the step is ever
 * left.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupUserPK;
import bb.common.EngGroupUserVO;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWPartOrganizationUserPane extends UpdateStepPane {
	
	private 
		JLabel lbUserName 
			= new JLabel(EngineeringUtil.getString("UWPartOrganizationUserPane.UserName"));	
	private 
		JLabel lbEngGroup
			= new JLabel(EngineeringUtil.getString("UWPartOrganizationUserPane.EngGroup"));	
	private 
		JLabel lbEmployeeID
			= new JLabel(EngineeringUtil.getString("UWPartOrganizationUserPane.EmployeeID"));	
	private
		JLabel lbComment 
			= new JLabel(EngineeringUtil.getString("UWPartOrganizationUserPane.Comments"));	
	
	private 
		DisplayTextField txtEngGroup 
			= new DisplayTextField();	
	private 
		DisplayTextField txtEmployee
			= new DisplayTextField();
	private 
		DisplayTextField txtUserName
			= new DisplayTextField();
	private 
		JTextArea txtComments 
			= new JTextArea();
	
	private JScrollPane scrollPane 
					= new JScrollPane();
	
	/**
	 * The caller's record is held by reference, and beforeLeave changes it in place.
	 */
	private EngGroupUserVO vo;

	
	public UWPartOrganizationUserPane(EngGroupUserVO vo) {
		this.vo = vo;
		init();
		// With a null record the fields simply stay empty.
		if (vo!=null) {
			txtEngGroup.setText(vo.getPk().getEngGroupId());
			txtEmployee.setText(vo.getPk().getEmpId());
			txtUserName.setText(vo.getUserName());
			
			txtComments.setText(vo.getComments());
		}
		ClientUtil.setupWindow(this);
		
	}
	

	private void init () {
         
		// Labels and fields are added in pairs, so each label comes just before its value.
		setLayout(new TableLayout(0,10));
        
		setBorder(BorderFactory.createEmptyBorder());
        
        add(lbUserName, null);
		add(txtUserName, null);

		add(lbEngGroup, null);
		add(txtEngGroup, null);
		
		add(lbEmployeeID, null);
		add(txtEmployee, null);
		
		add(lbComment, null);
		add(scrollPane, null);
		
		txtComments.setWrapStyleWord(true);
		txtComments.setRows(3);
		txtComments.setLineWrap(true);
		// The text area sits in the scroll pane's viewport, so long comments scroll past three
		// wrapped rows.
		scrollPane.getViewport().add(txtComments);

		
	}
	
	public boolean beforeLeave() {
		// A new key object replaces the record's key, and both ids are trimmed. The user name and
		// comments are stored exactly as typed. No field is validated, so leaving always succeeds.
		EngGroupUserPK pk = new EngGroupUserPK();
		pk.setEmpId(txtEmployee.getText().trim());
		pk.setEngGroupId(txtEngGroup.getText().trim());
		vo.setPk(pk);
		vo.setUserName(txtUserName.getText());
		
		vo.setComments(txtComments.getText());
		
		return true;
	}
	
}
