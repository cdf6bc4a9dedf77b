/*
 * Renders the template id as a centred link in the list table. Activating the link opens that
 * template's detail view in a main-window tab, with the value cast to Integer.
 */
package bb.gui.ware.label.format;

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
        AbstractMainUI.getInstance().showTab(LabelTemplateActionManager.createDetailUI(parent, (Integer)value));
    }

}
