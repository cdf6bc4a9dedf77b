/*
 * Renders a centered hyperlink-style cell whose action opens a detail tab for the report number
 * held in the cell.
 */
package bb.gui.man.oi.ir;

import bb.gui.AbstractMainUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class InspectionReportRenderer extends CenteredHyperRenderer implements ActionRenderer
{
	public void actionPerformed(Component parent, Object value)
	{
		AbstractMainUI.getInstance().showTab(InspectionReportActionManager.createDetailUI(parent, (String)value));
	}	
}
