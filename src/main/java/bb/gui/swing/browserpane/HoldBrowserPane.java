/*
 * Opens traceability for the part key set alongside the hold value; with no key set, clicks do
 * nothing.
 */
package bb.gui.swing.browserpane;

import bb.common.PartPK;
import bb.gui.eng.part.PartActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class HoldBrowserPane extends BrowserPane{
	PartPK pk = null;
	public HoldBrowserPane() {
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				if(pk != null){
					PartActionManager.showPartTraceable(HoldBrowserPane.this, pk);
				}
			}
		});
	}
	
	public void setPartPK(PartPK pk, String hold) {
		this.pk = pk;
		this.setValue(hold);
	}
}
