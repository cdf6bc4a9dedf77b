/*
 * Home-page add pane whose add action pane and title are both null.
 */
package bb.gui.acc.apr;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

/**
 * APR Add Pane
 *
 */
public class APRHomePageAddAPRWithReceiverItemsPane extends HomePageAddPane {
	@Override
	public AddActionPane getAddActionPane() {
		return null;
	}
	
	public String getAddUiTitle() {
		return null;
	}


}
