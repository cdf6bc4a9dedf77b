// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * A check box editor of Boolean values.
 */
public class BooleanEditor extends AbstractCellEditor {

	public BooleanEditor() {
		super(new JCheckBox());
		final JCheckBox checkBox = (JCheckBox) getComponent();
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		checkBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopCellEditing();
			}
		});
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		((JCheckBox) getComponent()).setSelected(Boolean.TRUE.equals(value));
		return getComponent();
	}

	public Object getCellEditorValue() {
		return Boolean.valueOf(((JCheckBox) getComponent()).isSelected());
	}
}
