// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.renderer;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a value as left aligned text.
 */
public class StringRenderer extends DefaultTableCellRenderer {

	public StringRenderer() {
		setHorizontalAlignment(SwingConstants.LEFT);
	}
}
