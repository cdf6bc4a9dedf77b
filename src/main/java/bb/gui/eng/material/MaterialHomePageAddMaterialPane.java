/*
 * Home-page add button that hands out a new MaterialAddPane each time, with the dialog title and
 * button text taken from localized resources.
 */
package bb.gui.eng.material;

import bb.gui.base.AddActionPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class MaterialHomePageAddMaterialPane extends HomePageAddPane {

    @Override
    public AddActionPane getAddActionPane() {
        return new MaterialAddPane();
    }

    @Override
    public String getAddUiTitle() {
        return EngineeringUtil.getString("MaterialHomePage.2AddMaterial");
    }

    @Override
    public String getButtonText() {
        return EngineeringUtil.getString("MaterialHomePage.AddMaterial");
    }
}
