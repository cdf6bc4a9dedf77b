package bb.gui.hr.custom;

import bb.gui.hr.HumanResourceUtil;

import twaver.swing.TComboBox;

/**
 * Editable combo of the political status of an employee, holding the localized names; the leading
 * blank entry leaves the field unset.
 */
public class PolityVisageComboBox extends TComboBox {
	private static final String[] KEYS = { "PartyMember", "LeagueMember", "Masses", "Other" };

	public PolityVisageComboBox() {
		addItem(" ");
		for (int i = 0; i < KEYS.length; i++)
			addItem(HumanResourceUtil.getString("PolityVisageComboBox." + KEYS[i]));
		setEditable(true);
	}
}
