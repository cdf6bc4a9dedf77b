/*
 * Opens a payment document whose kind is chosen by the prefix of the pane's text.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.acc.apcashier.APCashierActionManager;
import bb.gui.acc.apcashier.APCheckRunActionManager;
import bb.gui.acc.arcashier.ARPaymentRunActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CheckRunBrowserPane extends BrowserPane {
	public CheckRunBrowserPane() {
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				String checkRunNumber = CheckRunBrowserPane.this.getText();
				// Empty text does nothing.
				if (ClientUtil.isNullObject(checkRunNumber)) {
					return;
				} else if (checkRunNumber.startsWith("CHECK_RUN")) {
					APCheckRunActionManager.createAPCheckRun(CheckRunBrowserPane.this, checkRunNumber);
				} else if (checkRunNumber.startsWith("AR_PAYMENT_RUN")) {
					ARPaymentRunActionManager.showARPaymentRun(CheckRunBrowserPane.this, checkRunNumber);
				} else {
					APCashierActionManager.showCheckUI(CheckRunBrowserPane.this, checkRunNumber);
				}
				
			}
		});
	}
}
