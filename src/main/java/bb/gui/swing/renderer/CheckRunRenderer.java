/*
 * A linked cell whose action passes the value's string form and the given parent to
 * APCheckRunActionManager.createAPCheckRun.
 */
package bb.gui.swing.renderer;

import bb.gui.acc.apcashier.APCheckRunActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class CheckRunRenderer extends CenteredHyperRenderer implements ActionRenderer{

    public void actionPerformed(Component parent, Object value) {
        APCheckRunActionManager.createAPCheckRun(parent, value.toString());
    }

}
