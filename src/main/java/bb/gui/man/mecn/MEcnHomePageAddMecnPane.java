/*
 * Supplies the home page's add-MECN action: an EcnAddPane built with the flag true, a localized
 * window title and blue HTML button text.
 */
package bb.gui.man.mecn;

import bb.gui.base.AddActionPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecn.EcnAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class MEcnHomePageAddMecnPane extends HomePageAddPane
{
	public AddActionPane getAddActionPane()
	{
		return new EcnAddPane(true);
	}
	
	public String getAddUiTitle()
	{
		return EngineeringUtil.getString("MEcnHomePage.AddNewMECNTitle");
	}
	
	public String getButtonText()
	{
		return "<html><font color=blue>" + EngineeringUtil.getString("MEcnHomePage.AddMECN") + "</font></html>";		
	}

}
