/*
 * Home-page add button that opens an EcrAddPane; the same resource string is used as both the
 * dialog title and the button text.
 */
package bb.gui.eng.ecr;

import bb.gui.base.AddActionPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class EcrHomePageAddEcrPane
    extends HomePageAddPane
{
  public EcrHomePageAddEcrPane()
  {
    super();
  }

  public AddActionPane getAddActionPane()
  {
    return new EcrAddPane();
  }

  public String getAddUiTitle()
  {
    return EngineeringUtil.getString("EcrHomePage.AddECR");
  }

  public String getButtonText()
  {
    return EngineeringUtil.getString("EcrHomePage.AddECR");
  }
}
