package bb.gui.swing;

/**
 * Called when a link cell of a table column is clicked; value is the cell value.
 */
public interface HyperLinkAction {

	void hyperLinkClicked(int row, int column, Object value);
}
