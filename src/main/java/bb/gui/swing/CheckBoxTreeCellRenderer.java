/*
 * Draws each tree row as one reused panel holding a check box to the left of a text label,
 * coloured with the look-and-feel tree colours for selected and unselected rows. The box appears
 * only for leaf CheckNode values and mirrors their checked flag; other values show the label
 * alone.
 */
package bb.gui.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 *
 * 改变例子树结构的单元渲染
 */
public class CheckBoxTreeCellRenderer extends JPanel implements TreeCellRenderer {

	protected JCheckBox checkbox;

	protected JLabel label;

	public CheckBoxTreeCellRenderer() {
		checkbox = new JCheckBox();
		label = new JLabel();
		setLayout(new BorderLayout());
		setBorder(null);
		add(checkbox, BorderLayout.WEST);
		add(label, BorderLayout.CENTER);
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		Color fore;
		Color back;

		if (selected) {
			fore = UIManager
					.getColor("Tree.selectionForeground");
			back = UIManager
					.getColor("Tree.selectionBackground");
		} else {
			fore = UIManager.getColor("Tree.textForeground");
			back = UIManager.getColor("Tree.textBackground");
		}

		this.setForeground(fore);
		checkbox.setForeground(fore);
		label.setForeground(fore);

		this.setBackground(back);
		// The box keeps the plain tree background even on selected rows, unlike the panel and
		// label.
		checkbox.setBackground(UIManager.getColor("Tree.background"));
		label.setBackground(back);

		// Hidden first on every call because the same panel serves all rows; only a leaf CheckNode
		// makes it visible again.
		checkbox.setVisible(false);
		// A null value leaves the label text from the previously rendered row.
		if (value != null) {
			label.setText(value.toString());
			// defaulte check
			checkbox.setSelected(true);

			if (value instanceof CheckNode) {
				CheckNode node = (CheckNode) value;

				// Non-CheckNode values leave the box selected but hidden.
				checkbox.setSelected(node.isChecked());
				//是叶子节点节点时, 显示选择框
				checkbox.setVisible(node.isLeaf());
			}
		}

		revalidate();
		return this;
	}

}
