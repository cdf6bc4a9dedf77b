/*
 * Builds the dialog content for creating the operating-instructions principal record from two text
 * fields. add checks that the QC field holds non-blank text, then sends a new record to the server
 * through ManServerActionManager. getFollowingUI fetches the stored record again from the server
 * and opens it in OperatingInstructionsPrincipalEditPane.
 */
package bb.gui.man.oi;

import bb.common.OIPrincipalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.WindowUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OperatingInstructionsPrincipalAddPane extends AddActionPane {
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel(new BorderLayout(10,10));
	TableLayout mainPaneLayout = new TableLayout(5,5,true);
	
	JPanel infoPane = new JPanel();
	JLabel lbItem = new JLabel(ManufacturingUtil.getString("OperatingInstructionsPrincipalAddPane.Responsibility"));
	JTextField txtItem = new JTextField();
	
	/**
	 * The label is passed through getRequisiteLabelString, matching add, which rejects an empty QC
	 * field but accepts an empty item field.
	 */
	JLabel lbQC = new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("OperatingInstructionsPrincipalAddPane.ResolveResultSign")));
	JTextField txtQC = new JTextField();
	
	private OIPrincipalVO vo = null;
	
	public OperatingInstructionsPrincipalAddPane() {
		this.setLayout(layout);
		infoPane.setLayout(mainPaneLayout);
		
		this.add(mainPane);
		mainPane.add(infoPane);
				
		infoPane.add(lbItem, null);
		infoPane.add(txtItem, null);
		infoPane.add(lbQC, null);
		infoPane.add(txtQC, null);
		WindowUtil.setRequestFocus(txtItem);
	}
	
	@Override
	public boolean add() throws Exception {
		// Only the QC field is required; the item field may be left empty. Trimmed here, so a
		// value of spaces does not pass.
		if (txtQC.getText().trim().equals("")) {
			CommonUI.showMessage(this,ManufacturingUtil.getString("OperatingInstructionsPrincipalEditPane.pleaseinputQC"));
			txtQC.requestFocus();
			return false;
		}
		
		// The item text is stored exactly as typed, spaces included, because only the QC check
		// trims.
		vo = new OIPrincipalVO();
		vo.setItemPrincipal(txtItem.getText());
		vo.setQCPrincipal(txtQC.getText());
		// The field takes whatever the server returns, but getFollowingUI does not read it.
		vo = ManServerActionManager.getInstance().addOIPrincipal(vo);
		return true;
	}
	
	@Override
	public ClientUI getFollowingUI() throws Exception {
		// The record is fetched afresh rather than taken from the field set in add, so the edit
		// pane shows what the server holds.
		OIPrincipalVO vo = ManServerActionManager.getInstance().getOIPrincipal();
		return new OperatingInstructionsPrincipalEditPane (vo);

	}
}
