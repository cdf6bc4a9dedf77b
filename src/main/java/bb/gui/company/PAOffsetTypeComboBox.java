/*
 * A combo box offering only Constant.PAOffsetType.NEGATIVE, with each entry shown as its localized
 * label from getLabelText.
 */
package bb.gui.company;

import bb.common.Constant;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class PAOffsetTypeComboBox extends JComboBox {

	public PAOffsetTypeComboBox() {
		super(new String[] { Constant.PAOffsetType.NEGATIVE });
		setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				setText(PAOffsetTypeComboBox.getLabelText(value));
				return this;
			}
		});
	}

	/**
	 * Null or empty values give an empty label. Any other value is looked up under
	 * "PAOffsetTypeComboBox." plus its text with spaces removed, so "A B" looks up
	 * "PAOffsetTypeComboBox.AB".
	 */
	public static String getLabelText(Object value) {
		if (value == null || value.toString().isEmpty())
			return "";
		return CompanySettingsUtil.getString("PAOffsetTypeComboBox." + value.toString().replaceAll(" ", ""));
	}
}
