/*
 * Backs a picker over general-ledger approval records. Two radio buttons choose whether the search
 * runs by employee ID or by user name, and the picker returns only the chosen record's user name.
 * setupComponent needs this target already in the picker's map, since it adds the radio panel to
 * that entry's input pane.
 */
package bb.gui.swing.picker;

import bb.common.GeneralLedgerApprovalVO;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AccountingServerActionManager;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import twaver.ElementAttribute;

public class GLApprovedByTarget implements PickerTarget {
	JPanel searchBy = new JPanel(new BorderLayout());
	JRadioButton rbByID = new JRadioButton(BB2Translator.getString("GLApprovedByTarget.ID"));
	JRadioButton rbByName = new JRadioButton(BB2Translator.getString("GLApprovedByTarget.Name"));
	ButtonGroup group = new ButtonGroup();
	
	public GLApprovedByTarget(){
		group.add(rbByID);
		group.add(rbByName);
		// ID search is the default. No listener is attached, so a switch is used only by the next
		// getObjects or getObjectsCount call.
		rbByID.setSelected(true);
		searchBy.add(rbByID, BorderLayout.WEST);
		searchBy.add(rbByName, BorderLayout.EAST);
	}

	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
		columns.add(PickerUI.createColumn("bb2.employeeId", BB2Translator.getString("GLApprovedByTarget.ID"), false));
		columns.add(PickerUI.createColumn("bb2.userName", BB2Translator.getString("GLApprovedByTarget.Name"), true));
		return columns;
	}

	public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
		if (rbByID.isSelected()) {
			// Rows start at pageCount * pageSize, so page 0 starts at row 0.
			return AccountingServerActionManager.getInstance().findGeneralLedgerApprovalById(input,  pageCount * pageSize, pageSize);
		}else{
			return  AccountingServerActionManager.getInstance().findGeneralLedgerApprovalByName(input, pageCount * pageSize, pageSize);
		}

	}

	public int getObjectsCount(String input) throws Exception {
		// Uses the same radio test as getObjects, so the count matches the search mode.
		if (rbByID.isSelected()) {
			return AccountingServerActionManager.getInstance().getGeneralLedgerApprovalByIdCount(input);
		}else{
			return AccountingServerActionManager.getInstance().getGeneralLedgerApprovalByNameCount(input);
		}
	}

	public Object getResult(Object selectedObject) {
		if (selectedObject instanceof GeneralLedgerApprovalVO) {
			// Returns the user name rather than the record, so callers receive a String.
			return ((GeneralLedgerApprovalVO) selectedObject).getUserName();
		}else{
			return null;
		}

	}

	public String getWindowTitle() {
		return BB2Translator.getString("GLApprovedByTarget.PickGLApprovedBy");
	}

	public void setupComponent(PickerUI ui) {
		ui.getMap().get(this).getInputPane().add(searchBy, BorderLayout.WEST);
	}

}
