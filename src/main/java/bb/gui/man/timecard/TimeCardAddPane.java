/*
 * Collects one employee id, checks that it is filled in and names an existing employee, and then
 * offers an UpdateTimeCardUI for that id as the screen shown after a successful add. add must run
 * before getFollowingUI, because the id it stores is what the follow-up screen is opened for.
 */
package bb.gui.man.timecard;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TimeCardAddPane extends AddActionPane {
	VerticalLayout layout = new VerticalLayout(4);
	JLabel jLabel1 = new JLabel();
	EmployeePickerPane txtEmployeeID = new EmployeePickerPane();
	JPanel idPane = new JPanel(new BorderLayout());
	/**
	 * Written by every call to add, including failed ones, and read by getFollowingUI.
	 */
	String id=null;

	public TimeCardAddPane() {
		try {
			init();
		}
		catch(Exception ex){
			ClientUtil.showException(ex);
		}
	}

	private void init() {
		jLabel1.setText(ManufacturingUtil.getString("TimeCardAddPane.EmployeeID"));
		this.setLayout(layout);
		txtEmployeeID.setPreferredSize(new Dimension(120, 22));
		this.add(jLabel1, null);
		this.add(txtEmployeeID, null);
	}

	public boolean add() throws Exception {
		id = txtEmployeeID.getText().trim();
		// An entry of only spaces trims to empty and is rejected here, with focus returned to the
		// picker.
		if (id==null || id.length()==0) {
			CommonUI.showMessage(this,
				ManufacturingUtil.getString("TimeCardAddPane.MissingEmployeeIDMessage"));
			txtEmployeeID.requestFocus();
			return false;
		}

		
		// On an unknown id the text is selected so the user can type straight over it.
		if (!EmployeeActionManager.isEmployeeExist(id)){
			CommonUI.showMessage(this,ManufacturingUtil.getString("TimeCardAddPane.EmployeeIDNotExist"));
			txtEmployeeID.getTextField().selectAll();
			txtEmployeeID.requestFocus();
			return false;
		}	

		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		UpdateTimeCardUI ui = new UpdateTimeCardUI();
		ui.setVO(id);
		return ui;
	}
}
