/*
 * Clicking the hyperlink cell passes the parent component and the cell value's text to
 * ARPaymentRunActionManager.showARPaymentRun.
 */
package bb.gui.swing.renderer;

import bb.gui.acc.arcashier.ARPaymentRunActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class ARPaymentRunRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public void actionPerformed(Component parent, Object value) {
		ARPaymentRunActionManager.showARPaymentRun(parent, value.toString());
	}

}
