/*
 * Centred hyperlink cell; a click calls BPActionManager.showBpUI with the parent component and the
 * cell value's string form, so the value must be non-null.
 */
package bb.gui.swing.renderer;

import bb.gui.pur.bp.BPActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class POBPRenderer extends CenteredHyperRenderer implements ActionRenderer {

	/* (non-Javadoc)
	 * @see bb.gui.swing.ActionRenderer#actionPerformed(java.awt.Component, java.lang.Object)
	 */
	public void actionPerformed(Component parent, Object value) {
		BPActionManager.showBpUI(parent, value.toString());
	}

}
