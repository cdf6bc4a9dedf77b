/*
 * Search pane for a payable by ID; it passes its button text and canEmpty flag straight to the
 * parent.
 */
package bb.gui.acc.apr;

import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class APRHomepageSearchAPRByIDPane extends HomePageSingleTextFieldSearchPane{

	public APRHomepageSearchAPRByIDPane(String buttonText, boolean canEmpty) {
		super(buttonText, canEmpty);
	}

}
