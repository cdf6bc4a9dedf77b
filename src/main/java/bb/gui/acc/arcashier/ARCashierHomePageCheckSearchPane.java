/*
 * A single text-field search pane with the check-search label; it passes true to the base
 * constructor and overrides no search behaviour.
 */
package bb.gui.acc.arcashier;

import bb.gui.acc.AccountingUtil;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class ARCashierHomePageCheckSearchPane extends HomePageSingleTextFieldSearchPane {

	
	public ARCashierHomePageCheckSearchPane(){
		super(AccountingUtil.getString("ARCashierHomePageCheckSearchPane.2Search"),true);
	}
	
}
