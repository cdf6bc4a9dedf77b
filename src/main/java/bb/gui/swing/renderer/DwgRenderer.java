/*
 * Centered link renderer that opens a part drawing on click: a PartPK opens directly, and a
 * BB2Part opens as a part drawing or a tool drawing depending on where it came from.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class DwgRenderer extends CenteredHyperRenderer implements MRPActionRenderer {
    public void actionPerformed(Component parent, Object value){
        if (value instanceof PartPK){
            PartActionManager.showPartDrawing((PartPK) value);
        }else if (value instanceof BB2Part){
            BB2Part part = (BB2Part) value;
            // The source is compared ignoring case; parts from any other source do nothing, and a
            // null source throws.
            if (part.getPartFrom().equalsIgnoreCase("INVENTORY"))
                PartActionManager.showPartDrawing(part.getPartPk());
            else if (part.getPartFrom().equalsIgnoreCase("TOOL ROOM")){
                // Only the tool drawing call receives the parent component.
                ToolActionManager.showToolDrawing(parent, part.getPartPk());
            }

        }
    }
}
