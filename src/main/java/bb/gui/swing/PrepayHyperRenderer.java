/*
 * Centered hyperlink renderer whose link is enabled by the status in the column just left of it. A
 * null status, or CLOSED or CANCELLED in any case, shows no link.
 */
package bb.gui.swing;

import javax.swing.JTable;
import javax.swing.SwingConstants;

public class PrepayHyperRenderer extends DefaultHyperRenderer{
		
	public PrepayHyperRenderer() {
		super();
		setHorizontalAlignment(SwingConstants.CENTER);
	}
	
	public boolean isHyperLinkable(JTable table, int row, int col)
	{
		// Requires col of at least 1, because the status is read from col - 1.
		Object value = table.getValueAt(row, col-1);
		if(value == null)
		{
			return false;
		}else if(value instanceof String)
		{
			String status = (String)value;
			if(status.equalsIgnoreCase("CLOSED") 
					|| "CANCELLED".equalsIgnoreCase(status)){
				return false;
			}
			return true;
		}
		// Non-string status values leave the link enabled.
		return true;
	}
}
