/*
 * Cell renderer whose action opens the detail window for the cell value's string form, the
 * category id.
 */
package bb.gui.hr.custom;

import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class CustomJobCategoryRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        CustomJobCategoryActionManager.showDetailUI(parent, value.toString());
    }
}
