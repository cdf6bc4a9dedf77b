/*
 * Home-page add button for part types: it supplies the PartTypeAddPane form and uses the same
 * localized text for the button and the add window's title.
 */
package bb.gui.company;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class AddPartType  extends HomePageAddPane {
	public AddActionPane getAddActionPane(){
		return new PartTypeAddPane();
	}
    public String getButtonText() {
        return CompanySettingsUtil.getString("PartTypeActionManager.2AddPartType");
    }

    public String getAddUiTitle() {
        return CompanySettingsUtil.getString("PartTypeActionManager.2AddPartType");
    }

}
