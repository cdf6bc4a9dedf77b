package bb.gui.hr.custom;

import bb.gui.hr.HumanResourceUtil;

import twaver.swing.TComboBox;

/**
 * Editable combo of the education degree of an employee, holding the localized names; the leading
 * blank entry leaves the field unset.
 */
public class EducationComboBox extends TComboBox {
	private static final String[] KEYS = { "Doctor", "Master", "Bachelor", "College", "HighSchool", "Other" };

	public EducationComboBox() {
		addItem(" ");
		for (int i = 0; i < KEYS.length; i++)
			addItem(HumanResourceUtil.getString("EducationComboBox." + KEYS[i]));
		setEditable(true);
	}
}
