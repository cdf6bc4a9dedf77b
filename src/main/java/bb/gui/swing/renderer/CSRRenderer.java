/*
 * A linked cell that passes the value's string form and its parent component to
 * SGCustomerServiceRequestActionManager.showCSRDetailUI.
 */
package bb.gui.swing.renderer;

import bb.gui.sales.so.SGCustomerServiceRequestActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class CSRRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        String csrNumber = value.toString();
        SGCustomerServiceRequestActionManager.showCSRDetailUI(parent, csrNumber);
    }
}
