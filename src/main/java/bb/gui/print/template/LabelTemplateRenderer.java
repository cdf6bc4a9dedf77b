/*
 * Centered hyperlink renderer for template ids. An action on a cell treats the value as an Integer
 * ii and opens that template's detail view as a new main tab.
 */
package bb.gui.print.template;

import bb.gui.AbstractMainUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class LabelTemplateRenderer extends CenteredHyperRenderer implements ActionRenderer
{
	public LabelTemplateRenderer()
	{
		super(false);
	}

	public void actionPerformed(Component parent, Object value)
	{
		AbstractMainUI.getInstance().showTab(LabelTemplateActionManager.createDetailUI(parent, (Integer) value));
	}
}
