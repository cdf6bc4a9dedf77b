/*
 * When clicked, builds the engineering group detail UI for the pane's text and shows it as a tab.
 */
package bb.gui.swing.browserpane;

import bb.gui.AbstractMainUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.multicom.organization.PartOrganizationActionManger;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>This class provides how to display Engineering Group Browser Pane.</p>
 */

public class EngGroupBrowserPane extends BrowserPane {
	public EngGroupBrowserPane(){
		this.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The result goes straight to showTab without a null check.
				ClientUI ui = PartOrganizationActionManger.creatDetailUI(EngGroupBrowserPane.this, EngGroupBrowserPane.this.getText());
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}
}
