/*
 * Home page add entry that opens AddARWithShipperItemsPane and takes its title from that pane's
 * static getAddTitle.
 */
package bb.gui.acc.ar;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class ARHomePageAddARWithShipperItemsPane extends HomePageAddPane {

	public AddActionPane getAddActionPane() {
		return new AddARWithShipperItemsPane();
	}

	public String getAddUiTitle() {
		return AddARWithShipperItemsPane.getAddTitle();
	}
}
