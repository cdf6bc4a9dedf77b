/*
 * Centered hyperlink cell that opens a proforma receiver detail screen as a tab.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.pr.PRActionManager;

import java.awt.Component;

public class ProformaReceiverRenderer extends CenteredHyperRenderer implements ActionRenderer {
	
	public ProformaReceiverRenderer() {
		
	}

	public void actionPerformed(Component parent, Object value) {
		// Only the text before the first dot is used, so an item reference opens its parent
		// receiver.
		String[] number=value.toString().split("\\.");
		ClientUI ui=PRActionManager.createPRDetailUI(parent,number[0]);
		AbstractMainUI.getInstance().showTab(ui);
	}
}
