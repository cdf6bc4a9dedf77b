/*
 * Centered hyperlink cell whose click passes the cell value's text, as a message number, to the
 * purchase order manager's message view.
 */
package bb.gui.swing.renderer;

import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class PoMessageRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public PoMessageRenderer() {
	}

	public void actionPerformed(Component parent, Object value) {
		PurchaseOrderActionManager.showPoMessageByMessageNumber(parent, value.toString());
	}
}
