/*
 * Builds the work instruction approval detail screen for the clicked value and shows it as a tab
 * in the main window.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.base.ClientUI;
import bb.gui.man.wi.wiapproval.WorkInstructionApprovalActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

/**
 * Approval renderer of WI Approval search engine.
 */
public class WIApprovalRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public void actionPerformed(Component parent, Object value) {
		ClientUI ui = WorkInstructionApprovalActionManager.createDetailUI(value.toString(), parent);
		// When the manager returns no screen, no tab is opened.
		if (ui != null) {
			AbstractMainUI.getInstance().showTab(ui);
		}
	}

}
