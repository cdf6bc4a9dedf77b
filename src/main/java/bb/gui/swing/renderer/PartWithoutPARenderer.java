/*
 * Renders a PartPK as its part number, drawn as a hyperlink only when that number can be opened.
 * On click it opens the part screen found by reflection.
 */
package bb.gui.swing.renderer;

import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

import javax.swing.JTable;

public class PartWithoutPARenderer extends DefaultHyperRenderer implements ActionRenderer
{

	@Override
	public void actionPerformed(Component parent, Object value)
	{
		// Any non-null value that is not a PartPK throws ClassCastException here; null, empty or
		// "NA" numbers return without opening anything.
		PartPK pk = (PartPK) value;
		if (pk == null || pk.getPartNumber() == null || pk.getPartNumber().equalsIgnoreCase("NA")
				|| pk.getPartNumber().equalsIgnoreCase(""))
		{
			return;
		}

		String className = AbstractMainUI.getInstance().getGUIMainPackage()
				+ ".eng.part.PartActionManager";
		try
		{
			Class clazz = Class.forName(className);
			Method m = clazz.getMethod("showPart", new Class[]
			{ Component.class, PartPK.class });
			m.invoke(clazz, parent, pk);
		}
		catch (Exception e)
		{
			ClientUtil.showException(e);
		}

	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value instanceof PartPK)
		{
			PartPK pk = (PartPK) value;
			String partNumber = pk.getPartNumber();
			String text = pk.getPartNumber();
			// Uses the same blank test as actionPerformed, so plain text marks exactly the cells
			// whose click does nothing; a null number sets null text.
			if (partNumber == null || "".equalsIgnoreCase(partNumber)
					|| "NA".equalsIgnoreCase(partNumber))
			{
				setText(text);
			}
			else
			{
				setText(getRendererHtmlText(text, isSelected));
			}
		}
		return this;
	}

}
