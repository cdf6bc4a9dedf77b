/*
 * Opens the engineering change named by the pane's text when clicked.
 */
package bb.gui.swing.browserpane;

import bb.gui.eng.ecn.EcnActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ECNBrowserPane extends BrowserPane {

	public ECNBrowserPane(){
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				EcnActionManager.showEngineeringChange(ECNBrowserPane.this, ECNBrowserPane.this.getText());
			}
		});
	}

}
