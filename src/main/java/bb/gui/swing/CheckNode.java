package bb.gui.swing;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node with a check box, drawn by CheckBoxTreeCellRenderer.
 */
public class CheckNode extends DefaultMutableTreeNode {

	private boolean checked = false;

	public CheckNode() {
		super();
	}

	public CheckNode(Object userObject) {
		super(userObject);
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * Checking a node checks or unchecks its children too.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		if (children != null) {
			for (int i = 0; i < children.size(); i++) {
				Object child = children.get(i);
				if (child instanceof CheckNode) {
					((CheckNode) child).setChecked(checked);
				}
			}
		}
	}
}
