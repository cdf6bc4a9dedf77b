/*
 * Opens the tool detail view for a clicked PartPK cell value.
 */
package bb.gui.swing.renderer;

import bb.common.PartPK;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class ToolRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public void actionPerformed(Component parent, Object value) {
		PartPK pk = (PartPK) value;
		// A null key, or a null or empty part number, returns early, so blank cells open no tool
		// view.
		if (pk == null || pk.getPartNumber() == null|| pk.getPartNumber().equalsIgnoreCase("")) 
		{
			return;
		}
		ToolActionManager.showTool(parent, (PartPK) value);
	}

}
