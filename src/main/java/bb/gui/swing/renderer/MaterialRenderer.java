/*
 * Boolean hyperlink renderer that, on click, opens the material view for the part key of a
 * PartBasicInfo value; other values are ignored.
 */
package bb.gui.swing.renderer;

import bb.common.PartBasicInfo;
import bb.gui.eng.material.MaterialActionManager;
import bb.gui.swing.BooleanHyperRenderer;

import java.awt.Component;

public class MaterialRenderer extends BooleanHyperRenderer implements CustomRenderer{

    public void actionPerformed(Component parent, Object value) {
         if (value instanceof PartBasicInfo) {
            MaterialActionManager.showMaterial(parent, ((PartBasicInfo)value).getPartPk());
        }
    }

    
}
