/*
 * Home page button that opens the add dialog for an ordinary, non-MECN engineering change, using
 * the same localized add text for the dialog title and the button label.
 */
package bb.gui.eng.ecn;

import bb.gui.base.AddActionPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class EcnHomePageAddEcnPane extends HomePageAddPane{

    
    public EcnHomePageAddEcnPane() {
        super();
       
    }
   


    public AddActionPane getAddActionPane(){
        return new EcnAddPane();
    }


    public String getAddUiTitle() {
        return EngineeringUtil.getString("EcnHomePage.AddECN");
    }


    public String getButtonText() {
        return EngineeringUtil.getString("EcnHomePage.AddECN");
    }
}
