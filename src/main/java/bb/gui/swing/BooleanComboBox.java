package bb.gui.swing;

import bb.gui.i18n.BB2Translator;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Combo box of an empty choice, true and false; the items are Booleans, shown as yes and no.
 */
public class BooleanComboBox extends JComboBox {

	public BooleanComboBox() {
		setModel(new DefaultComboBoxModel(new Object[] { null, Boolean.TRUE, Boolean.FALSE }));
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value == null) {
					setText(" ");
				} else {
					setText(BB2Translator.getString(Boolean.TRUE.equals(value) ? "BooleanComboBox.Yes" : "BooleanComboBox.No"));
				}
				return this;
			}
		});
	}
}
