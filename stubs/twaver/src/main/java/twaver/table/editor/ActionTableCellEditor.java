// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

/**
 * An editor that shows the cell through a renderer beside a "..." button; the button runs
 * actionPerformed, which may set a new value and stop editing.
 */
public class ActionTableCellEditor extends AbstractCellEditor implements ActionListener {

	protected JButton actionButton = new JButton("...");

	protected Object value;

	protected JTable table;

	private final TableCellRenderer renderer;

	private final JPanel panel = new JPanel(new BorderLayout());

	public ActionTableCellEditor(TableCellRenderer renderer, boolean showButton) {
		super(new JPanel(new BorderLayout()));
		this.renderer = renderer;
		actionButton.setPreferredSize(new Dimension(20, 16));
		actionButton.setVisible(showButton);
		actionButton.addActionListener(this);
		component = panel;
	}

	public void actionPerformed(ActionEvent e) {
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * The window of the table being edited.
	 */
	public Component getWindow() {
		return table == null ? null : SwingUtilities.getWindowAncestor(table);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		this.table = table;
		this.value = value;
		panel.removeAll();
		if (renderer != null) {
			panel.add(renderer.getTableCellRendererComponent(table, value, true, true, row, column), BorderLayout.CENTER);
		}
		panel.add(actionButton, BorderLayout.EAST);
		return panel;
	}

	public Object getCellEditorValue() {
		return value;
	}
}
