/*
 * Home page add entry that opens AddARBPPane, using the same localized text for the window title
 * and the button.
 */
package bb.gui.acc.ar;

import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.bp.AddARBPPane;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class ARHomePageAddARBPPane extends HomePageAddPane {

	public AddActionPane getAddActionPane() {
		return new AddARBPPane();
	}

	public String getAddUiTitle() {
		return AccountingUtil.getString("ARHomePage.2AddARBP");
	}
	
	public String getButtonText() {
		return AccountingUtil.getString("ARHomePage.2AddARBP");
	}
}
