/*
 * A table cell renderer whose action handler opens the detail window of the employee whose id is
 * the cell value's string form.
 */
package bb.gui.hr.custom;

import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class CustomEmployeeIDRenderer extends CenteredHyperRenderer implements ActionRenderer {
    public CustomEmployeeIDRenderer() {
        super();
    }

    public void actionPerformed(Component tableUI, Object objValue) {
        CustomEmployeeActionManager.showDetailUI(tableUI, objValue.toString());
    }
}
