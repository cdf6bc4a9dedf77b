/*
 * Combo box of chart-of-account type codes, taken from the balance-sheet subset when the report
 * type is "BS" in any case and from all types otherwise. A prefix can limit the list to codes
 * starting with it. Items remain raw codes, so getSelectedType returns a code, while the renderer
 * shows "CODE - DESCRIPTION" upper-cased.
 */
package bb.gui.swing;

import bb.common.Constant;
import bb.gui.acc.AccountingUtil;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class ChartOfAccountTypeComboBox extends JComboBox {

	public ChartOfAccountTypeComboBox() {
		this("", "");
	}

	public ChartOfAccountTypeComboBox(String prefix) {
		this(prefix, "");
	}

	public ChartOfAccountTypeComboBox(String prefix, String categoryReportType) {
		super(getAllMatchValues(prefix, categoryReportType));
		setRenderer(new DefaultListCellRenderer() {

			@Override
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index,
						isSelected, cellHasFocus);
				if(value instanceof String){
					String type=(String)value;
					
					// Example: code "A" renders as "A - " plus the text under
					// "BalanceSheetReportUI.A", all upper-cased.
					type+=" - " + AccountingUtil
					.getString("BalanceSheetReportUI." + type);
					type=type.toUpperCase();
					setText(type);
				}
				return this;
			}

		});
	}

	public String getSelectedType(){
		
		return getSelectedItem().toString();
	}

	private static Object[] getAllMatchValues(String prefix, String categoryReportType) {
		String[] values = null;
		if ("BS".equalsIgnoreCase(categoryReportType)) {
			values = Constant.ChartOfAccountType.getAllBSValues();
		} else {
			values = Constant.ChartOfAccountType.getAllValues();
		}
		// A null or empty prefix returns the whole array; otherwise the filter keeps the original
		// order. Prefix "A", for example, keeps only codes beginning with A, and a prefix matching
		// nothing leaves the box empty.
		if (prefix == null || prefix.isEmpty()) {
			return values;
		}
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0, length = values.length; i < length; i++) {
			if (values[i].startsWith(prefix)) {
				list.add(values[i]);
			}
		}

		return list.toArray();
	}
	
	/**
	 * Codes starting with A, L or Q count as balance-sheet types; null gives false.
	 */
	public static boolean isBalanceSheet(String type){
		return type != null && (type.startsWith("A")||type.startsWith("L")||type.startsWith("Q"));
	}
}
