package bb.gui.swing;

/**
 * Called when a link cell of a table column is clicked. In a HyperTable value is the cell value;
 * in a HyperElementTable or HyperTTreeTable it is the row's value object, the user object of the
 * row's element.
 */
public interface HyperLinkAction {

	void hyperLinkClicked(int row, int column, Object value);
}
