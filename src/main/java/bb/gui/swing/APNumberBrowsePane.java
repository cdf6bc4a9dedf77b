/*
 * Opens an accounts-payable record from the browse pane, dropping everything from the first colon,
 * so "A100:2" opens "A100".
 */
package bb.gui.swing;

import bb.gui.acc.ap.APActionManager;

public class APNumberBrowsePane extends MultipleOrderNumberBrowserPane {

   
	public void goTo(String orderNumber) {
		if(orderNumber.indexOf(":") != -1){
			orderNumber = orderNumber.substring(0,orderNumber.indexOf(":"));
		}
		APActionManager.showAPayble(this, orderNumber);
	}
   
}
