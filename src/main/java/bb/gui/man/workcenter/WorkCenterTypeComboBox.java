package bb.gui.man.workcenter;

import bb.gui.man.ManufacturingUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Combo box of work center types: the type codes are the values, shown by their translated names
 * as WorkCenterTypeRenderer shows them.
 */
public class WorkCenterTypeComboBox extends JComboBox {

	private static final String[] TYPES = { "LABOR", "MACHINE", "LABOR/MACHINE" };

	public WorkCenterTypeComboBox() {
		super(TYPES);
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				String text = "";
				if (value != null) {
					// A lookup that returns its own key is taken as missing, so the code is shown.
					String key = "WorkCenterTypeComboBox." + value.toString();
					text = ManufacturingUtil.getString(key);
					if (text.equals(key)) {
						text = value.toString();
					}
				}
				return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
			}
		});
	}
}
