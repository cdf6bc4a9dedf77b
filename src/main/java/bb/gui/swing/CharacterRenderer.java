/*
 * Table cell renderer that differs from the default only in centring the cell content
 * horizontally.
 */
package bb.gui.swing;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class CharacterRenderer extends DefaultTableCellRenderer
{
    public CharacterRenderer()
    {
	this.setHorizontalAlignment(SwingConstants.CENTER);
    }

}
