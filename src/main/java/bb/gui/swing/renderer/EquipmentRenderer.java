/*
 * Centered link renderer whose click opens the equipment screen for the value's text; null throws.
 */
package bb.gui.swing.renderer;

import bb.gui.man.equipment.EquipmentActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class EquipmentRenderer extends CenteredHyperRenderer implements ActionRenderer{
    public void actionPerformed(Component parent, Object value) {
        EquipmentActionManager.showEquipment(parent,value.toString());
    }    
}
