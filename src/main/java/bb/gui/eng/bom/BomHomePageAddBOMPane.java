/*
 * Home-page add pane for a new BOM: the base class gets an AddBomPane as its action pane, plus a
 * window title and button text looked up from the engineering strings.
 */
package bb.gui.eng.bom;

import bb.gui.base.AddActionPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class BomHomePageAddBOMPane extends HomePageAddPane{

	public BomHomePageAddBOMPane() {
		super();
	}

	public AddActionPane getAddActionPane() {
		return new AddBomPane();
	}

	public String getAddUiTitle() {
		return EngineeringUtil.getString("BomHomePage.AddNewBOMTitle");
	}

	public String getButtonText() {
		return EngineeringUtil.getString("BomHomePage.Addbom");
	}
}
