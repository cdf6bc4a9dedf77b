/*
 * Opens a drawing for the clicked cell value. A PartPK goes straight to the tool drawing, while a
 * BB2Part is routed by its part source, matched ignoring case, to either the part drawing or the
 * tool drawing.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class ToolDwgRenderer extends CenteredHyperRenderer implements
		MRPActionRenderer {

	public void actionPerformed(Component parent, Object value) {
		if (value instanceof PartPK) {
			ToolActionManager.showToolDrawing(parent, (PartPK) value);
		} else if (value instanceof BB2Part) {
			BB2Part part = (BB2Part) value;
			// Part sources other than these two, and values of any other type, open nothing.
			if (part.getPartFrom().equalsIgnoreCase(
					"INVENTORY")) {
				PartActionManager.showPartDrawing(part.getPartPk());
			} else if (part.getPartFrom().equalsIgnoreCase(
					"TOOL ROOM")) {
				ToolActionManager.showToolDrawing(parent, part.getPartPk());
			}
		}
	}
}
