/*
 * Responds to a click on a work-instruction cell by opening the default work instruction for the
 * clicked part, given either a part key or a part object; other value types are ignored.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.CommonUI;
import bb.gui.man.wi.WorkInstructionActionManager;
import bb.gui.swing.BooleanHyperRenderer;

import java.awt.Component;

public class WIRenderer extends BooleanHyperRenderer implements MRPActionRenderer{

	public void actionPerformed(Component parent, Object value){

		if(value instanceof PartPK)
		{
			WorkInstructionActionManager.showDefaultWorkInstruction(parent, (PartPK)value,
					false);

		}else if(value instanceof BB2Part)
		{
			BB2Part part=(BB2Part)value;
			// Sources compare case-insensitively, and only inventory and tool-room parts open an
			// instruction (the tool-room branch passes true). Any other source shows an error
			// message naming it.
			if(part.getPartFrom().equalsIgnoreCase("INVENTORY"))
			{
				WorkInstructionActionManager.showDefaultWorkInstruction(parent, part.getPartPk(), false);

			}else if(part.getPartFrom().equalsIgnoreCase("TOOL ROOM"))
			{
				WorkInstructionActionManager.showDefaultWorkInstruction(parent, part.getPartPk(), true);
			}else
			{
				CommonUI.showMessage(parent, "Invalid Part From: '"+part.getPartFrom()+"'");
			}
		}
	}
}
