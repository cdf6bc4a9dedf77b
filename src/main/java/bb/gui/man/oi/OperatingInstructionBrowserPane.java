package bb.gui.man.oi;

import bb.gui.AbstractMainUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The browse action opens the detail tab for the operating instruction number in the field.
 */
public class OperatingInstructionBrowserPane extends BrowserPane {
	public OperatingInstructionBrowserPane() {
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = OperatingInstructionsActionManager.createDetailUI(OperatingInstructionBrowserPane.this,
						OperatingInstructionBrowserPane.this.getText());
				if (ui != null) {
					AbstractMainUI.getInstance().showTab(ui);
				}
			}
		});
	}
}
