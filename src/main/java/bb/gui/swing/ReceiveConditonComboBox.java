/*
 * Combo box of the four receive conditions from Constant.ReceiveCondition, each shown through its
 * translated label.
 */
package bb.gui.swing;

import bb.common.Constant;
import bb.gui.base.GeneralUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class ReceiveConditonComboBox extends JComboBox {
	public ReceiveConditonComboBox() {
		super(new String[] {Constant.ReceiveCondition.NOT_CHECKED, Constant.ReceiveCondition.NO_DAMAGE_NOTICE,
				Constant.ReceiveCondition.OUTSIDE_DAMAGE_NOTICE, Constant.ReceiveCondition.SENT_TO_QC});
		this
		.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index,
						isSelected, cellHasFocus);
				if (value != null)
					setText(getLabelString(value.toString()));
				return this;
			}
		});
	}

	/**
	 * Strips spaces and slashes and looks up "ReceiveConditonComboBox." plus the result. When
	 * GeneralUtil returns that key unchanged, the original text is returned, so conditions without
	 * a translation show as stored. ReceiveConditonTextField uses the same lookup.
	 */
	public static String getLabelString(String text) {
		String s = text.replaceAll(" ", "").replaceAll("/", "");
		s = "ReceiveConditonComboBox." + s;
		String label = GeneralUtil.getString(s);
		if (label.equals(s)) {
			return text;
		}
		return label;
	}
}
