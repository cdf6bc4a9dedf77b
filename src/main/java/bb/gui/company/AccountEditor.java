/*
 * Table cell editor whose button opens an account picker limited to one company unit.
 * getTableCellEditorComponent runs first for each edit: it remembers the cell text and, for
 * credit/debit tables, the company unit ID taken from the row's debit or credit VO. editPerformed
 * then shows the picker for that unit and reads the selection once setVisible returns.
 */
package bb.gui.company;

import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.gui.ClientUtil;
import bb.gui.acc.gl.BaseCreditDebitTable;
import bb.gui.swing.picker.CompanyUnitAccountTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JTable;

import twaver.Element;
import twaver.table.editor.ButtonEditor;

public class AccountEditor extends ButtonEditor {
	private String text = "";
	/** 与此具体帐号相对应的公司单位ID **/
	private String companyUnitID = "0";

	private BaseCreditDebitTable cdTable = null;
	private Element element = null;

	public void editPerformed() {
		// 使用公司单位和帐号对 根据公司单位过滤帐号
		CompanyUnitAccountTarget target = new CompanyUnitAccountTarget(companyUnitID, null, null, true);
		// The unit combo is disabled so the picker cannot switch to another unit's accounts.
		target.getCompanyUnitComboBox().setEnabled(false);
		
		Window parent = ClientUtil.getWindowForComponent(table);
		PickerUI ui = new PickerUI(parent, target);

		ui.setVisible(true);
		String account = (String) ui.getSelectedObject();
		if (account != null) {
			value = account;
		} else {
			// With no selection, the text the cell held when editing began is restored.
			value = text;
		}
		if (value != null) {
			button.setText(value.toString());
		}
	}

	public void okPerformed() {
	}

	public void cancelPerformed() {
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		text = value == null ? "" : value.toString();

		// Reset on each edit so that a plain JTable does not carry over the row element or table
		// from an earlier edit.
		cdTable = null;
		element = null;
		if (table instanceof BaseCreditDebitTable) {
			cdTable = (BaseCreditDebitTable) table;
			element = cdTable.getElementByRowIndex(row);
			Object userObject = element.getUserObject();
			if (userObject instanceof AccountDebitVO) {
				companyUnitID = ((AccountDebitVO) userObject).getCompanyUnitId();
			}
			if (userObject instanceof AccountCreditVO) {
				companyUnitID = ((AccountCreditVO) userObject).getCompanyUnitId();
			}
		}
		
		button.setText(value == null ? "" : value.toString());
		return super.getTableCellEditorComponent(table, value, isSelected, row,
				column);
	}
}
