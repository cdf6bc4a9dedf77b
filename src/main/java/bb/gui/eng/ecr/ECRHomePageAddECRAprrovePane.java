/*
 * Home-page add button that opens an ECRApproveAddPane, with its dialog title and button text
 * taken from the engineering resource strings.
 */
package bb.gui.eng.ecr;

import bb.gui.base.AddActionPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class ECRHomePageAddECRAprrovePane extends HomePageAddPane
{

  public ECRHomePageAddECRAprrovePane(){
  }


  public AddActionPane getAddActionPane()
  {
    return new ECRApproveAddPane();
  }

  public String getAddUiTitle()
  {
    return EngineeringUtil.getString("ECRHomePageAddECRAprrovePane.AddECRControlTitle");
  }

  public String getButtonText()
  {
    return EngineeringUtil.getString("ECRHomePageAddECRAprrovePane.2AddECRApproval");
  }
}
