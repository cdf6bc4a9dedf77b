/*
 * Single step of the update wizard. It shows the ii read-only and an editable description filled
 * from the given VO. beforeLeave trims the fields, blocks leaving while the description is empty,
 * and otherwise writes the text into that same VO object, which createUpdateUI also hands to its
 * finish action.
 */
package bb.gui.man.oi.method;

import bb.common.InspectionReportInspectMethodVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class UWInspectionReportInspectMethodPane extends UpdateStepPane {
	private DisplayTextField txtId = new DisplayTextField();
	private JTextField txtDescription = new JTextField();
	private InspectionReportInspectMethodVO vo=null;

	public UWInspectionReportInspectMethodPane(InspectionReportInspectMethodVO vo) {
		this.vo = vo;
		init();
		txtId.setText(""+vo.getIi());
		txtDescription.setText(vo.getDescription());
	}

	private void init() {
		setLayout(new TableLayout());		
		add(new JLabel(ManufacturingUtil.getString("UWInspectionReportInspectMethodPane.Id")));
		add(txtId);		
		add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("InspectionReportInspectMethodAddPane.Description"))));
		add(txtDescription);
	}
	
	/**
	 * Returning false keeps the wizard on this step, and the VO stays unchanged until the check
	 * passes.
	 */
	public boolean beforeLeave(){
		ClientUtil.trimWindowTextFields(this);
		if(ClientUtil.isNullString(ManufacturingUtil.getString("InspectionReportInspectMethodAddPane.Description"), txtDescription, this)) {
			return false;
		}
		// Only the description is written back; the ii in the VO is never changed here.
		vo.setDescription(txtDescription.getText());
		return true;
	}
}
