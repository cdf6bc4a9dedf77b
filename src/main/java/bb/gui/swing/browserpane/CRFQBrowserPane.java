/*
 * Opens the customer RFQ named by the pane's text in a tab when clicked.
 */
package bb.gui.swing.browserpane;

import bb.gui.AbstractMainUI;
import bb.gui.sales.quote.CRfqActionManager;
import bb.gui.sales.quote.CRfqUI;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CRFQBrowserPane extends BrowserPane {
	public CRFQBrowserPane() {
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				CRfqUI ui = CRfqActionManager.getCRfqUI(CRFQBrowserPane.this, CRFQBrowserPane.this.getText());
				// No tab is opened when the lookup returns no UI.
				if(ui != null){
					AbstractMainUI.getInstance().showTab(ui);
				}
			}
		});
	}
}
