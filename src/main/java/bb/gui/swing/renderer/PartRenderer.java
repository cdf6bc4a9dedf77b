/*
 * Makes a PartPK cell a hyperlink that opens the part screen, which is located by reflection at
 * click time; values of any other type are ignored.
 */
package bb.gui.swing.renderer;

import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class PartRenderer extends DefaultHyperRenderer implements ActionRenderer
{

	@Override
	public void actionPerformed(Component parent, Object value)
	{
		if (value instanceof PartPK)
		{
			PartPK pk = (PartPK) value;
			showPart(parent, pk);
		}
	}

	private void showPart(Component parent, PartPK pk)
	{
		// Null, empty or "NA" part numbers (any case) open nothing. Reflection failures are
		// reported through ClientUtil.showException rather than thrown.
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
}
