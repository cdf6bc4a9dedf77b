/*
 * Shows only the part type of a PartPK as a centered hyperlink and opens the part screen through
 * PartActionManager on click.
 */
package bb.gui.swing.renderer;

import bb.common.PartPK;
import bb.gui.eng.part.PartActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

import javax.swing.JTable;

public class PartTypeRenderer extends CenteredHyperRenderer implements ActionRenderer
{

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		if (value instanceof PartPK)
		{
			setText(getRendererHtmlText(((PartPK) value).getPartType(), isSelected));
		}
		return c;
	}

	@Override
	public void actionPerformed(Component parent, Object value)
	{
		// A null value passes the cast and stops at the blank check, while a non-PartPK value
		// throws ClassCastException. Empty or "NA" numbers open nothing.
		PartPK pk = (PartPK) value;
		if (pk == null || pk.getPartNumber() == null || pk.getPartNumber().equalsIgnoreCase("NA")
				|| pk.getPartNumber().equalsIgnoreCase(""))
		{
			return;
		}
		PartActionManager.showPart(parent, (PartPK) value);
	}
}
