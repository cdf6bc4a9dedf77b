/*
 * Opens the employee card for the clicked value through TemporaryActionManager; the value is
 * converted with toString, so it must not be null.
 */
package bb.gui.swing.renderer;

import bb.gui.hr.TemporaryActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.LeftHyperRenderer;

import java.awt.Component;

public class TemporaryRenderer extends LeftHyperRenderer implements ActionRenderer {
	@Override
	public void actionPerformed(Component parent, Object value) {
		TemporaryActionManager.showEmployeeCard(parent, value.toString());
		
	}

}
