/*
 * False is preselected. setValue and getValue convert between the Boolean items and a primitive
 * boolean.
 */
package bb.gui.man.oi.ir;

import bb.gui.man.ManufacturingUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Yes/no choice of whether an operating environment is required; the values are Boolean, shown as
 * "OperatingEnvironmentComboBox.true" and ".false".
 */
public class OperatingEnvironmentComboBox extends JComboBox {

	public OperatingEnvironmentComboBox() {
		super(new Object[] { Boolean.TRUE, Boolean.FALSE });
		setSelectedItem(Boolean.FALSE);
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				// A null value, as when nothing is selected, is drawn as an empty string instead
				// of being looked up.
				return super.getListCellRendererComponent(list, value == null ? ""
						: ManufacturingUtil.getString("OperatingEnvironmentComboBox." + value), index, isSelected, cellHasFocus);
			}
		});
	}

	public void setValue(boolean value) {
		setSelectedItem(Boolean.valueOf(value));
	}

	public boolean getValue() {
		// Any selection other than Boolean.TRUE, including no selection, reads as false.
		return Boolean.TRUE.equals(getSelectedItem());
	}
}
