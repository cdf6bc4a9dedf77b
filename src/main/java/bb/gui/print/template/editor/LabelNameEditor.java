package bb.gui.print.template.editor;

import bb.gui.ware.WareHouseUtil;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

import twaver.swing.TComboBox;

/**
 * Combo editor over the field names that a label of one type can print; each name shows the text
 * of "LabelNameRenderer." plus the name.
 */
public class LabelNameEditor extends DefaultCellEditor {

	public LabelNameEditor(Object[] names) {
		super(new TComboBox(names));
		JComboBox comboBox = (JComboBox) getComponent();
		comboBox.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value != null) {
					setText(WareHouseUtil.getString("LabelNameRenderer." + value));
				}
				return this;
			}
		});
	}
}
