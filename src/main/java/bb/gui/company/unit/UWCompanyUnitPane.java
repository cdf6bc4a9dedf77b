/*
 * Editable step for changing a company unit: the ID is shown read-only, while name, type and
 * comments can be edited. The constructor fills the fields from the given VO. beforeLeave trims
 * the text fields, requires name and type, and only then writes the three values back into that
 * same VO. Cancelling asks the user to confirm first.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.swing.LabelValueLayout;

public class UWCompanyUnitPane extends JPanel implements UpdateStep{
	
	private DisplayTextField txtID = new DisplayTextField();
	private JTextField txtName = new JTextField();
	private JTextField txtType = new JTextField();
	private JTextArea txtComments = new JTextArea();
	
	private CompanyUnitVO vo = null;
	
	public UWCompanyUnitPane(CompanyUnitVO vo){
		init();
		// init runs first so the fields exist; a null VO leaves them empty, and beforeLeave then
		// copies nothing back.
		this.vo = vo;
		if(vo != null){
			txtID.setText(vo.getId());
			txtName.setText(vo.getName());
			txtType.setText(vo.getType());
			txtComments.setText(vo.getComments());
		}
	}
	
	private void init(){
		setLayout(new LabelValueLayout(false));
		add(new JLabel(CompanySettingsUtil.getString("UWCompanyUnitPane.ID")));
		add(txtID);
		add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("UWCompanyUnitPane.Name"))));
		add(txtName);
		add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("UWCompanyUnitPane.Type"))));
		add(txtType);
		add(new JLabel(CompanySettingsUtil.getString("UWCompanyUnitPane.Comments")));
		// Eight rows tall, wrapping at any character rather than at word boundaries, and placed
		// inside a scroll pane.
		txtComments.setRows(8);
		txtComments.setLineWrap(true);
		txtComments.setWrapStyleWord(false);
		add(new JScrollPane(txtComments));
	}
	
	public void afterActive() {
	}

	public boolean beforeCancel() {
		// Cancelling goes ahead only on a YES answer; any other choice keeps the step open.
		int answer = CommonUI.showCancelWarningMessage(this);
		return answer == JOptionPane.YES_OPTION;
	}

	public boolean beforeFinish() {
		return true;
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
		ClientUtil.trimWindowTextFields(this);
		// When the required-input check fails, the user stays on this step and vo is left
		// untouched.
		if(!CommonUI.showInputRequired(
				new JTextField[]{txtName, txtType}, 
				new String[]{
						StringUtil.removeLastColon(CompanySettingsUtil.getString("UWCompanyUnitPane.Name")),
						StringUtil.removeLastColon(CompanySettingsUtil.getString("UWCompanyUnitPane.Type"))})){
			return false;
		}
		// The edited values go into the VO passed to the constructor, so the caller sees them
		// through its own reference.
		if(vo != null){
			vo.setName(txtName.getText());
			vo.setType(txtType.getText());
			vo.setComments(txtComments.getText());
		}
		return true;
	}
}
