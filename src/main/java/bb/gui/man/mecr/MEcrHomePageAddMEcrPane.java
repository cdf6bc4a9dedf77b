/*
 * Home-page add button that creates a new MEcrAddPane on each request and supplies the localized
 * title and button text.
 */
package bb.gui.man.mecr;

import bb.gui.base.AddActionPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class MEcrHomePageAddMEcrPane extends HomePageAddPane
{
	public AddActionPane getAddActionPane()
	{
		// A new instance each time means the ecr field from an earlier add is never reused.
		return new MEcrAddPane();
	}
	
	public String getAddUiTitle()
	{
		return EngineeringUtil.getString("MEcrHomePage.AddNewMECRTitle");
	}
	
	public String getButtonText()
	{
		return EngineeringUtil.getString("MEcrHomePage.AddMECR");
	}
	
}
