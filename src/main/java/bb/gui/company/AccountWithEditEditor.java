/*
 * Table cell editor that pairs an editable text field with a pick button for account numbers.
 * Users type a number, or press the button to choose one in an account picker. A picked number
 * fills the field and ends editing at once. getCellEditorValue turns a cleared editor, or a blank
 * or whitespace-only field, into null.
 */
package bb.gui.company;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.swing.picker.AccountTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.event.ActionEvent;

import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.table.editor.TextActionTableCellEditor;

public class AccountWithEditEditor extends TextActionTableCellEditor {

	public AccountWithEditEditor() {
		// The default alignment comes from the TWaver table.alignment.color setting.
		this(TUIManager.getString("table.alignment.color"));
	}

	public AccountWithEditEditor(String alignment) {
		super(true, false, true, true);
		TWaverUtil.setHorizontalAlignment(textField, alignment);
		actionButton.setIcon(IconStore.PICK_PN_ICON);
	}
	
	public void actionPerformed(ActionEvent e) {

		PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(getWindow()), new AccountTarget());
		ui.setVisible(true);

		String accountNum = (String) ui.getSelectedObject();
		// If the picker returns nothing, the typed text stays and editing continues.
		if (accountNum != null) {
			textField.setText(accountNum);
			stopCellEditing();// stop editing right away.
		}
		
	}

	public void setComponentValue() {
		// Values that are not strings show as an empty field.
		if (value instanceof String) {
			textField.setText((String) value);
		} else {
			textField.setText(null);
		}
	}

	public Object getCellEditorValue() {
		if (isClear) {
			return null;
		} else {
			String text = textField.getText();
			if (text == null || text.trim().equals("")) {
				return null;
			} else {
				return text;
			}
		}
	}

}
