/*
 * On a click, passes the cell value's string to DMActionManager.showDM, with the clicked component
 * as parent.
 */
package bb.gui.swing.renderer;

import bb.gui.acc.dm.DMActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class DMRenderer extends CenteredHyperRenderer implements ActionRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        DMActionManager.showDM(parent, value.toString());
    }
}
