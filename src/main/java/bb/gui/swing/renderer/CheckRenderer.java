/*
 * A linked cell that opens the check UI through APCashierActionManager.showCheckUI, with the value
 * cast to String.
 */
package bb.gui.swing.renderer;

import bb.gui.acc.apcashier.APCashierActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class CheckRenderer extends CenteredHyperRenderer implements ActionRenderer{

    public void actionPerformed(Component parent, Object value) {
        APCashierActionManager.showCheckUI(parent, (String)value);
    }

}
