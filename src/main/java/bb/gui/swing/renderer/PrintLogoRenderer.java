/*
 * Centered hyperlink cell whose click passes the cell value's text to the print logo manager's
 * detail view.
 */
package bb.gui.swing.renderer;

import bb.gui.company.printlogo.PrintLogoActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class PrintLogoRenderer extends CenteredHyperRenderer implements ActionRenderer {
	

	public PrintLogoRenderer() {
	}
	
	public void actionPerformed(Component parent, Object value) {
		PrintLogoActionManager.showDetailUI(parent, value.toString());
	}
	
}
