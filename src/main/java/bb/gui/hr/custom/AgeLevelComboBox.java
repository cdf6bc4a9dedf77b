/*
 * Fills a combo with the age levels and draws each entry with AgeLevelRenderer's level text, so
 * the combo and the table column use the same wording.
 */
package bb.gui.hr.custom;

import bb.gui.hr.HumanResourceUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import twaver.swing.TComboBox;

/**
 * Combo of the age levels as Integers; level 0 stands for any age.
 */
public class AgeLevelComboBox extends TComboBox {
	public AgeLevelComboBox() {
		for (int i = 0; i <= AgeLevelRenderer.MAX_LEVEL; i++)
			addItem(new Integer(i));
		setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value instanceof Integer) {
					int level = ((Integer) value).intValue();
					// Level 0 gets its own text because getLevelText would show it as "0"; level 3
					// shows as 31~40.
					setText(level == 0 ? HumanResourceUtil.getString("AgeLevelComboBox.All") : AgeLevelRenderer.getLevelText(level));
				}
				return this;
			}
		});
	}
}
