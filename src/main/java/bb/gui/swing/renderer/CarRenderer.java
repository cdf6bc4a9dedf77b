/*
 * A linked cell that opens the record named by the value's string form through
 * CarActionManager.showCar.
 */
package bb.gui.swing.renderer;

import bb.gui.quality.car.CarActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class CarRenderer extends CenteredHyperRenderer implements ActionRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        CarActionManager.showCar(parent, value.toString());
    }
}
