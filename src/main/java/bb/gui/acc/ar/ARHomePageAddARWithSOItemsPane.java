/*
 * Home page add entry that opens AddARWithSOItemsPane and takes its title from that pane's static
 * getAddTitle.
 */
package bb.gui.acc.ar;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class ARHomePageAddARWithSOItemsPane extends HomePageAddPane {

	public AddActionPane getAddActionPane() {
		return new AddARWithSOItemsPane();
	}

	public String getAddUiTitle() {
		return AddARWithSOItemsPane.getAddTitle();
	}
}
