package bb.gui.swing.renderer;

import bb.gui.sales.so.boilerplate.SOBoilerPlateActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

/**
 * The renderer is for the sales order boiler plate
 * 
 */
public class SOBPRenderer extends CenteredHyperRenderer implements ActionRenderer {

    /**
     * The whole cell text is the boilerplate key.
     */
    public void actionPerformed(Component parent, Object value) {
        SOBoilerPlateActionManager.ShowBPUI(parent, value.toString());
    }


}
