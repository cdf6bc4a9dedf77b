package bb.gui.man.workcenter;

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
					text = WorkCenterTypeRenderer.getTypeText(value);
				}
				return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
			}
		});
	}
}
