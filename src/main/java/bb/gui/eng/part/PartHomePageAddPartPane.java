/*
 * Home page entry whose button, shown as blue HTML text, opens a new part form titled from the
 * engineering strings.
 */
package bb.gui.eng.part;

import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class PartHomePageAddPartPane extends HomePageAddPane {

	
	public AddActionPane getAddActionPane() {
		
		try {
			return new AddPartPane();
		} catch (Exception  e) {
			// If building the form throws, the error is shown and null is returned in place of a
			// form.
			ClientUtil.showException(e);
			return null;
		}
	} 
    
    public String getAddUiTitle() {
        return EngineeringUtil.getString("PartHomePage.AddNewPart");
    }
    
    public String getButtonText() {
        return "<html><font color=blue>" + 
        	EngineeringUtil.getString("PartHomePage.AddPart") + 
        	"</font></html>";
    }
}
