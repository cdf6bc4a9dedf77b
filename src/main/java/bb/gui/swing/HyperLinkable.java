package bb.gui.swing;

import java.awt.Color;

import javax.swing.JTable;

/**
 * A cell renderer whose cells can be links. The table underlines such cells and calls the
 * column's HyperLinkAction when one is clicked.
 */
public interface HyperLinkable {

	/**
	 * Background of the link cell under the mouse.
	 */
	Color FOCUS_COLOR = new Color(255, 255, 204);

	boolean isHyperLinkable(JTable table, int row, int column);
}
