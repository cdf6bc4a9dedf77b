/*
 * Base for table renderers drawn as a panel holding two text fields: an ID field 6 columns wide on
 * the left and a white, read-only name field filling the rest. Subclasses implement
 * getTableCellRendererComponent to fill both fields for each cell.
 */
package bb.gui.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.io.Serializable;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

public abstract class TwoFieldsRenderer extends JPanel implements TableCellRenderer,Serializable {
	protected JTextField txtID;
	protected JTextField txtName;

	public TwoFieldsRenderer() {
		initComponents();
	}

	private void initComponents() {
		this.setLayout(new BorderLayout());
		txtName = new JTextField();
		txtName.setEditable(false);
		txtName.setBackground(Color.white);
		// Added with no constraint, it goes to the BorderLayout centre and takes the remaining
		// width.
		add(txtName);

		txtID = new JTextField();
		txtID.setColumns(getFirstTxtColumn());
		add(txtID, BorderLayout.WEST);
	}

	private int getFirstTxtColumn() {
		return 6;
	}

	public abstract Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,int row, int column);
}
