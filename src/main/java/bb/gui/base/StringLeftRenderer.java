package bb.gui.base;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer that shows the value as left-aligned text.
 */
public class StringLeftRenderer extends DefaultTableCellRenderer {

    public StringLeftRenderer() {
        super();
        setHorizontalAlignment(SwingConstants.LEFT);
    }
}
