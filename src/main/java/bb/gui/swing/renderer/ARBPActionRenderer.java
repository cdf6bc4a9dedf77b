/*
 * Clicking the hyperlink cell passes the parent component and the cell value's text to
 * ARBPActionManager.showArBpUI.
 */
package bb.gui.swing.renderer;

import bb.gui.acc.ar.bp.ARBPActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class ARBPActionRenderer extends CenteredHyperRenderer implements
		ActionRenderer {

	public void actionPerformed(Component parent, Object value) {
		ARBPActionManager.showArBpUI(parent, value.toString());
	}

}
