/*
 * Payable by-date search pane that only passes its button text up to the multi-row parent.
 */
package bb.gui.acc.apr;

import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

public class APRHomePageByDateSearchPane extends HomePageMultiRowSearchPane {
	
	public APRHomePageByDateSearchPane(String buttonText) {
		super(buttonText);
	}
}
