/*
 * Display field that keeps the raw type code for getText while showing "CODE - DESCRIPTION"
 * upper-cased, so callers read back the code they set rather than the label.
 */
package bb.gui.swing;

import bb.gui.acc.AccountingUtil;

public class ChartOfAccountTypeTextField extends DisplayTextField {
	private String value;

	public void setText(String t) {

		value = t;
		super.setText(getLabelText(t));

	}

	public String getText() {
		return value;
	}

	public static String getLabelText(String value) {
		String type = value;

		type += " - " + AccountingUtil.getString("BalanceSheetReportUI." + type);
		type = type.toUpperCase();
		return type;
	}
}
