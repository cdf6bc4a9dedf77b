/*
 * Centred hyperlink cell; a click calls ParActionManager.showPar with the parent component and the
 * cell value's string form.
 */
package bb.gui.swing.renderer;

import bb.gui.quality.par.ParActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class ParRenderer extends CenteredHyperRenderer  implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
       ParActionManager.showPar(parent, value.toString());
    }

}
