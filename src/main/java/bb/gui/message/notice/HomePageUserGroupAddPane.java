/*
 * Home page entry that opens an AddUserGroupPane with that pane's title.
 */
package bb.gui.message.notice;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class HomePageUserGroupAddPane extends HomePageAddPane{
	
	public HomePageUserGroupAddPane() {
	}

	public AddActionPane getAddActionPane() {
		return new AddUserGroupPane();
	}
	
	public String getAddUiTitle() {
		return AddUserGroupPane.getTitle();
	}
}
