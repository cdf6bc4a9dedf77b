/*
 * Opens the part-use-type screen for a clicked cell, passing along the cell value's string form as
 * its key.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.wo.workorder.PartUseTypeActionManager;

import java.awt.Component;

public class WOPartUseTypeRenderer extends CenteredHyperRenderer implements ActionRenderer{

	@Override
	public void actionPerformed(Component parent, Object value) {
		PartUseTypeActionManager.showPartUseTypeUI(parent, value.toString());

	}

}
