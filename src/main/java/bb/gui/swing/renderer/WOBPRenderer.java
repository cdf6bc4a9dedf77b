/*
 * Opens the boilerplate screen for a clicked cell, using the cell value's string form as its key.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.wo.boilerplate.WOBoilerPlateActionManager;

import java.awt.Component;

public class WOBPRenderer  extends CenteredHyperRenderer implements ActionRenderer{

	@Override
	public void actionPerformed(Component parent, Object value) {
		// A null cell does nothing.
		if(value!=null){
			WOBoilerPlateActionManager.ShowBPUI(parent,value.toString());
		}
	}

}
