/*
 * Home-page add pane for users: its button text and dialog title come from localized strings, and
 * each call returns a new AddUserUI as the form.
 */
package bb.gui.security.user;

import bb.gui.base.AddActionPane;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class UserHomePageAddUserPane extends HomePageAddPane
{
	public AddActionPane getAddActionPane()
	{
		return new AddUserUI();
	}
	public String getAddUiTitle() {
		return SecurityUtil.getString("AddUserUI.AddNewUser");
	}
    public String getButtonText()
    {
        return SecurityUtil.getString("UserHomePage.CreateNewUser");
    }
}
