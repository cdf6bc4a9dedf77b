/*
 * Add-pane subclass whose three hooks each return null, so it supplies no action pane, dialog
 * title or button text.
 */
package bb.gui.addr.cv;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class CVAddressHomePageAddCustomerPane extends HomePageAddPane {

	public AddActionPane getAddActionPane() {
		return null;
	}

	public String getAddUiTitle() {
		return null;
	}

	public String getButtonText() {
		return null;
	}

}
