/*
 * Opens the work center view named by the cell value's text.
 */
package bb.gui.swing.renderer;

import bb.gui.man.workcenter.WorkCenterActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class WCRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public void actionPerformed(Component parent, Object value) {
		// The value must be non-null because its text is used as the work center key.
		WorkCenterActionManager.showWorkCenter(parent, value.toString());
	}


}
